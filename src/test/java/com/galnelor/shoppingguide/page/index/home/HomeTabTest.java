/*
 * Robolectric tests of the home tab, fed by the AppHarness rule's stub server: its search hint,
 * category tabs, pick page, float buttons, category float, push handling and error recovery. Pager
 * page 0 holds the pick page and category tab i sits at pager item i+1, so the Women tab is item 1
 * and Food at grid position 2 is item 2. startHome waits for the pager to hold more than the pick
 * page, or for the error layout, and then for the content to load. The helpers read prices from
 * the rows laid out, find the goods page being shown and check the network settings link.
 */
package com.galnelor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.aapush.bean.IntentDataBean;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.galnelor.shoppingguide.page.index.home.goods.IndexGoodsListFragment;
import com.galnelor.shoppingguide.page.index.home.pick.IndexPickFragment;
import com.galnelor.shoppingguide.page.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final AppHarness app = new AppHarness();
    private IndexHomeFragment home;

    private View startHome() {
        home = app.openTab(IndexActivity.TAB_HOME);
        // A count above one means the category pages have been added after the pick page; the
        // error check ends the wait when the load fails.
        AppHarness.idleUntil(() -> home.getViewPager().getAdapter().getCount() > 1 || home.getLinearErrorReload().isShown());
        AppHarness.idleUntilLoaded(home.getView());
        return home.getView();
    }

    /**
     * Reads only the children the RecyclerView has laid out, so rows scrolled out of view are not
     * included.
     */
    private static List<String> prices(RecyclerView list) {
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            prices.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.goods_price)).getText().toString());
        }
        return prices;
    }

    /**
     * Keeps the last IndexGoodsListFragment whose user-visible hint is true, or null when none is
     * shown.
     */
    private IndexGoodsListFragment shownGoodsPage() {
        IndexGoodsListFragment page = null;
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof IndexGoodsListFragment && fragment.getUserVisibleHint()) {
                page = (IndexGoodsListFragment) fragment;
            }
        }
        return page;
    }

    private void assertOpensNetworkSettings(View errorLayout) {
        errorLayout.findViewById(R.id.a4g).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void loadsTheTabsAndThePickPageShowsGoodsAndTheSavingHeader() {
        View view = startHome();
        assertEquals("green tea", home.getTvTitleSearchDesc().getText().toString());
        assertEquals(Arrays.asList("Women", "Food", "Home"), AppHarness.shownTexts(home.getTabLayout()));
        View pick = home.getViewPager().getChildAt(0);
        List<String> texts = AppHarness.shownTexts(pick);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Our users saved ¥128640", "342 coupons taken lately",
                "Today: Flash sale · 9.9", "Brands: Acme", "Silk scarf", "¥28.90")));
        assertTrue(home.getImageFloatContent().isShown());
        home.getLinearFloatClose().performClick();
        assertFalse(home.getImageFloatContent().isShown());

        view.findViewById(R.id.u3).performClick();
        assertEquals("green tea", shadowOf(app.activity).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void theFloatButtonShowsThePositionAndScrollsToTheTop() {
        startHome();
        RecyclerView list = (RecyclerView) home.getViewPager().getChildAt(0).findViewById(R.id.a03);
        // Scrolling the pick list down by 400 pixels must show the float button, whose total reads
        // 9 and whose current position is past 2.
        list.scrollBy(0, 400);
        AppHarness.idle();
        assertTrue(IndexHomeFragment.getRelativeFloatBtn().isShown());
        assertEquals("9", IndexHomeFragment.getTvFloatBtnNumTotal().getText().toString());
        assertTrue(Integer.parseInt(IndexHomeFragment.getTvFloatBtnNumCurrent().getText().toString()) > 2);

        IndexHomeFragment.getRelativeFloatBtn().performClick();
        AppHarness.idle();
        // canScrollVertically(-1) is false only at the top, so the click must have scrolled the
        // list all the way back.
        assertFalse(list.canScrollVertically(-1));
        assertFalse(IndexHomeFragment.getRelativeFloatBtn().isShown());
    }

    @Test
    public void aCategoryPagesOrderChangesTheGoodsOrder() {
        startHome();
        ((android.view.ViewGroup) home.getTabLayout().getChildAt(0)).getChildAt(0).performClick();
        AppHarness.idle();
        // Clicking the first tab selected Women, which is pager item 1 because item 0 is the pick
        // page.
        assertEquals(1, home.getViewPager().getCurrentItem());
        IndexGoodsListFragment women = shownGoodsPage();
        AppHarness.idleUntil(() -> women.getRecyclerView().getChildCount() > 0);
        assertEquals("¥37.90", prices(women.getRecyclerView()).get(0));

        ((android.view.ViewGroup) women.getOrderByView()).getChildAt(2).performClick();
        // The re-sorted page loads asynchronously, so the wait is on the first price changing; the
        // expected result has the lowest price, ¥1.90, first.
        AppHarness.idleUntil(() -> !prices(women.getRecyclerView()).get(0).equals("¥37.90"));
        List<String> sorted = prices(women.getRecyclerView());
        assertEquals("¥1.90", sorted.get(0));
        assertEquals("¥5.90", sorted.get(1));
    }

    @Test
    public void theCategoryFloatOpensSelectsAPageAndClosesOnBack() {
        View view = startHome();
        view.findViewById(R.id.ub).performClick();
        assertTrue(view.findViewById(R.id.n0).isShown());
        GridView grid = home.getGridCategory();
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Food", grid.getAdapter().getItem(2));
        // Position 2 is Food in a four-item grid, and with the pick page at item 0 it maps to
        // pager item 2.
        grid.performItemClick(null, 2, 2);
        AppHarness.idle();
        assertEquals(2, home.getViewPager().getCurrentItem());

        view.findViewById(R.id.ub).performClick();
        // onKeyDown returning true means the activity consumed back while the float was open;
        // isFinishing below confirms it did not close.
        assertTrue(app.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AppHarness.idleUntil(() -> !view.findViewById(R.id.n0).isShown());
        assertFalse(view.findViewById(R.id.n0).isShown());
        assertFalse(app.activity.isFinishing());
    }

    @Test
    public void aType6PushOpensTheWebPageWithItsUrl() {
        startHome();
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("http://m.shop.example/today");
        // newIntent delivers the push to the running activity; type 6 with a url is expected to
        // start WebActivity with that url.
        app.controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        Intent web = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/today", web.getStringExtra("url"));
    }

    @Test
    public void aFailingServerShowsTheErrorLayoutAndReloadRecovers() {
        app.server.setFailing(true);
        startHome();
        assertTrue(home.getLinearErrorReload().isShown());
        // The first child fragment is the pick page, whose own error layout carries the network
        // settings link.
        assertOpensNetworkSettings(((IndexPickFragment) home.getChildFragmentManager().getFragments().get(0)).getNetErrorLayout());

        app.server.setFailing(false);
        home.getLinearErrorReload().findViewById(R.id.b0).performClick();
        AppHarness.idleUntil(() -> home.getViewPager().getAdapter().getCount() > 1);
        assertFalse(home.getLinearErrorReload().isShown());
        assertEquals(Arrays.asList("Women", "Food", "Home"), AppHarness.shownTexts(home.getTabLayout()));
        View pick = home.getViewPager().getChildAt(0);
        AppHarness.idleUntilLoaded(pick);
        assertTrue(AppHarness.shownTexts(pick).contains("Silk scarf"));

        // Failing again after the recovery means only the goods page opened next fails, so its own
        // error layout is the one checked.
        app.server.setFailing(true);
        home.getViewPager().setCurrentItem(1);
        AppHarness.idleUntil(() -> shownGoodsPage().getErrorLayout().isShown());
        assertOpensNetworkSettings(shownGoodsPage().getErrorLayout());
    }
}
