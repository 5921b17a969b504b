/*
 * Robolectric tests of the nine tab, fed by the AppHarness rule's stub server: the navigation
 * strip and category tabs, the price ceiling on goods, refresh, a pushed url and error recovery.
 * openNineTab waits until the pager has an adapter, meaning the tabs arrived, or until the error
 * layout shows.
 */
package com.galnelor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.aapush.bean.IntentDataBean;
import com.galnelor.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineTabTest {
    @Rule
    public final AppHarness app = new AppHarness();
    private IndexNineNewFragment nine;

    private void openNineTab() {
        nine = app.openTab(IndexActivity.TAB_NINE);
        AppHarness.idleUntil(() -> nine.getViewPager().getAdapter() != null || nine.getErrorLayout().isShown());
    }

    @Test
    public void showsNavigationTabsAndOnlyGoodsAtNinePointNineOrLessAndRefreshReloads() {
        openNineTab();
        assertEquals(Arrays.asList("Snacks 9.9", "Free shipping"), AppHarness.shownTexts(nine.getNavigationRecycler()));
        assertEquals(Arrays.asList("Women", "Food", "Home"), AppHarness.shownTexts(nine.getTabLayout()));
        android.view.View page = nine.getViewPager().getChildAt(0);
        AppHarness.idleUntil(() -> AppHarness.shownTexts(page.findViewById(R.id.a03)).size() > 0);
        List<String> texts = AppHarness.shownTexts(page.findViewById(R.id.a03));
        // Shown texts alternate title and price, so odd indexes are prices; substring(1) drops the
        // ¥ sign, turning ¥8.90 into 8.90, which must be at most 9.9.
        for (int i = 1; i < texts.size(); i += 2) {
            assertTrue(texts.get(i), Double.parseDouble(texts.get(i).substring(1)) <= 9.9);
        }
        assertEquals(Arrays.asList("Running shoes", "¥8.90"), texts.subList(0, 2));

        // Editing the server's data in place changes what the next nine/index answer carries, so
        // the refresh can be seen to reload.
        app.server.data().getAsJsonArray("nine_navigation").get(0).getAsJsonObject().addProperty("title", "Snacks 5.9");
        // The stub layout calls its refresh listener as soon as refreshing starts, so no drag
        // gesture is needed; the wait ends when the tab turns refreshing off.
        nine.getSwipeLayout().setRefreshing(true);
        AppHarness.idleUntil(() -> !nine.getSwipeLayout().isRefreshing());
        assertEquals(Arrays.asList("Snacks 5.9", "Free shipping"), AppHarness.shownTexts(nine.getNavigationRecycler()));
    }

    @Test
    public void aPushedUrlOpensTheWebPage() {
        openNineTab();
        IntentDataBean push = new IntentDataBean();
        // No type is set here, unlike the home tab's type 6 push, yet the url is still expected to
        // open.
        push.setUrl("http://m.shop.example/nine/today");
        app.controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertEquals("http://m.shop.example/nine/today", shadowOf(app.activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aFailingServerShowsTheErrorLayoutAndReloadRecovers() {
        app.server.setFailing(true);
        openNineTab();
        assertTrue(nine.getErrorLayout().isShown());

        app.server.setFailing(false);
        nine.getReloadButton().performClick();
        AppHarness.idleUntil(() -> nine.getViewPager().getAdapter() != null);
        assertFalse(nine.getErrorLayout().isShown());
        assertEquals(Arrays.asList("Women", "Food", "Home"), AppHarness.shownTexts(nine.getTabLayout()));
    }
}
