/*
 * Tests the category tab against the stub server. The first test swaps in its own two categories
 * and checks the vertical tabs and the first page, that tab and page follow each other, and that
 * u3 starts the search page. The second test uses the server's default data to check where a
 * sub-class and the banner lead. The third starts with a failing server and checks the error
 * layout and recovery through reload.
 */
package com.galnelor.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.galnelor.shoppingguide.page.search.SearchActivity;
import com.galnelor.shoppingguide.page.web.WebActivity;
import com.galnelor.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    /**
     * Toys has a banner and two sub-classes; Books has an empty banner and one sub-class, parsed
     * by Gson into a JsonArray.
     */
    private static final String CATEGORIES = "["
            + "{cid: '7', type: 0, name: 'Toys', banner: 'b.png', sub_class: [{name: 'Blocks'}, {name: 'Dolls'}]},"
            + "{cid: '8', type: 0, name: 'Books', banner: '', sub_class: [{name: 'Novels'}]}]";
    @Rule
    public final AppHarness app = new AppHarness();

    private View openCategoryTab() {
        View page = app.openTab(IndexActivity.TAB_CATEGORY).getView();
        // Waits until either nj, the view shown once data has loaded, or the error layout qe
        // appears; idleUntil gives up quietly after about ten seconds, so the assertions that
        // follow report the failure.
        AppHarness.idleUntil(() -> page.findViewById(R.id.nj).isShown() || page.findViewById(R.id.qe).isShown());
        return page;
    }

    @Test
    public void showsTheServersTabsAndFirstPageAndTabAndPageSelectEachOther() throws Exception {
        // Replaces the server's categories before the tab is opened, so the first request already
        // gets them.
        app.server.data().add("categories", new Gson().fromJson(CATEGORIES, JsonArray.class));
        View page = openCategoryTab();
        VerticalTabLayout tabs = (VerticalTabLayout) page.findViewById(R.id.a09);
        XVerticalViewPager pager = (XVerticalViewPager) page.findViewById(R.id.a9m);
        assertEquals(Arrays.asList("Toys", "Books"), AppHarness.shownTexts(tabs));
        assertTrue(tabs.getTabAt(0).isChecked());
        // the first page: its title row, its banner and its sub-classes
        assertEquals(Arrays.asList("Toys", "Blocks", "Dolls"), AppHarness.shownTexts(pager.getChildAt(0)));

        // Clicking a tab must page the vertical pager to it.
        tabs.getTabAt(1).performClick();
        AppHarness.idle();
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager must check the matching tab and uncheck the other.
        pager.setCurrentItem(0);
        AppHarness.idle();
        assertTrue(tabs.getTabAt(0).isChecked());
        assertTrue(!tabs.getTabAt(1).isChecked());

        page.findViewById(R.id.u3).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubClassSearchesItsKeywordAndTheBannerOpensItsWebPage() {
        // Child 0 is the first page's title row, child 1 its banner and child 2 its first
        // sub-class, all from the server's default data.
        ViewGroup items = (ViewGroup) ((ViewGroup) openCategoryTab().findViewById(R.id.a9m)).getChildAt(0);
        items.getChildAt(2).performClick();
        Intent search = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The keyword is the sub-class name held in the server's default data.
        assertEquals("dresses", search.getStringExtra("keyword"));
        items.getChildAt(1).performClick();
        Intent web = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/women", web.getStringExtra("url"));
    }

    @Test
    public void unreachableServerShowsTheErrorLayoutAndReloadRecovers() throws Exception {
        // With the server failing, loading ends on the error layout, not the content.
        app.server.setFailing(true);
        View page = openCategoryTab();
        assertTrue(page.findViewById(R.id.qe).isShown());

        app.server.setFailing(false);
        // b0 is the reload button on the error layout; the next request succeeds and the default
        // categories appear.
        page.findViewById(R.id.b0).performClick();
        AppHarness.idleUntil(() -> page.findViewById(R.id.nj).isShown());
        assertTrue(!page.findViewById(R.id.qe).isShown());
        assertEquals(Arrays.asList("Women", "Food", "Home"), AppHarness.shownTexts(page.findViewById(R.id.a09)));
    }
}
