/*
 * Builds explicit intents for the search and web pages and starts them from the given context. The
 * extras are put under the key constants here.
 */
package com.galnelor.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.galnelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnelor.shoppingguide.page.search.SearchActivity;
import com.galnelor.shoppingguide.page.web.WebActivity;

public class IntentUtil {
    /**
     * The extra key names the receiving pages look up; changing a value here changes it for the
     * readers too.
     */
    public static final String EXTRA_FROM = "intent_type";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_URL = "url";

    /** Opens the search page with the hot word's name as its keyword. */
    public static void startSearch(Context context, String from, Goods_Search_Hot_New hotSearch) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        // A null hot word still opens the search page, with a null keyword extra.
        intent.putExtra(EXTRA_KEYWORD, hotSearch == null ? null : hotSearch.getName());
        context.startActivity(intent);
    }

    /** Opens the web page with {@code url}. */
    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }
}
