/*
 * Drives the main screen through AppHarness against the stub server. The first test checks the
 * bottom bar's six labels, then clicks each tab to check that its own view shows and its bar entry
 * is selected. The second test signs a user in and opens every tab while the server holds its
 * answers back. It then destroys the activity and only afterwards lets the answers arrive. No
 * crash must follow, and the static float-button references must be cleared.
 */
package com.galnelor.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.galnelor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galnelor.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Robolectric runs the activity and its views on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Rule
    public final AppHarness app = new AppHarness();

    @Test
    public void startShowsTheTabBarAndEachTabsLayout() {
        IndexActivity activity = app.start();
        assertEquals(Arrays.asList("Home", "Category", "Flash sale", "9.9", "Favorites", "Me"),
                AppHarness.shownTexts(activity.findViewById(R.id.index_tab_bar)));
        // One view id per tab, in bar order, taken from that tab's own layout.
        int[] ownViews = {R.id.a06, R.id.u3, R.id.wq, R.id.wt, R.id.a1v, R.id.yh};
        for (int tab = 0; tab < ownViews.length; tab++) {
            AppHarness.showTab(activity, tab);
            View page = AppHarness.tab(activity, tab).getView();
            assertTrue("tab " + tab, page.findViewById(ownViews[tab]).isShown());
            // The bar entry at the same index must be the selected one after the click.
            assertTrue("tab " + tab, ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(tab).isSelected());
        }
    }

    @Test
    public void leavingTheAppWhileEveryTabLoadsCrashesNothingAndReleasesItsViews() throws Exception {
        // A stored user id makes LoginUtil.isLogin true, so tabs that depend on sign-in take their
        // signed-in path.
        LoginUtil.prefs(RuntimeEnvironment.getApplication()).edit().putString(LoginUtil.KEY_USER_ID, "u1").commit();
        synchronized (app.server) { // its routes wait on this lock: every answer comes after the app is gone
            IndexActivity activity = app.start();
            // Home is already shown by start, so the loop opens the remaining tabs from category
            // to personal.
            for (int tab = IndexActivity.TAB_CATEGORY; tab <= IndexActivity.TAB_PERSONAL; tab++) {
                AppHarness.showTab(activity, tab);
            }
            // Tears the activity down while every request is still waiting on the lock held here.
            app.controller.pause().stop().destroy();
        }
        // Leaving the synchronized block frees the routes; the pause lets their answers reach the
        // app.
        Thread.sleep(1000);
        // Delivers the late callbacks on the main looper; any exception there becomes an
        // AssertionError through the harness handler.
        AppHarness.idle();
        // The static float-button references must be null after destroy, so they no longer hold
        // the destroyed activity's views.
        assertNull(IndexHomeFragment.getRelativeFloatBtn());
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
    }
}
