/*
 * Robolectric tests of the personal tab, fed by the AppHarness rule's stub server. signIn writes a
 * user id and the name Mia into LoginUtil's preferences with a synchronous commit; openPersonalTab
 * signs in, opens the tab and waits until a54 shows text. The tests check the logged-out state and
 * its single login redirect, the name and saved money once logged in, where each row leads, the
 * Pro download and the title's fading on scroll.
 */
package com.galnelor.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.galnelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.galnelor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.galnelor.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {
    @Rule
    public final AppHarness app = new AppHarness();
    private View page;

    private static void signIn(String user) {
        LoginUtil.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(LoginUtil.KEY_USER_ID, user).putString(LoginUtil.KEY_USER_NAME, "Mia").commit();
    }

    private void openPersonalTab(String user) {
        signIn(user);
        page = app.openTab(IndexActivity.TAB_PERSONAL).getView();
        // The wait ends on any non-empty text, so it serves both logged-in and logged-out runs.
        AppHarness.idleUntil(() -> !((android.widget.TextView) page.findViewById(R.id.a54)).getText().toString().isEmpty());
    }

    /** Clicks the row and returns the activity that it started. */
    private Intent click(int row) {
        // getNextStartedActivity removes the intent it returns, so consecutive clicks each see
        // only their own start, and null when nothing started.
        page.findViewById(row).performClick();
        return shadowOf(app.activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsTheLoginTextAndOpensTheLoginPageOnce() {
        openPersonalTab("");
        assertTrue(page.findViewById(R.id.a4y).isShown());
        assertFalse(page.findViewById(R.id.a50).isShown());
        // Taking the login intent here leaves the queue empty, so the assertNull after the tab
        // switch shows the redirect happened once.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        AppHarness.showTab(app.activity, IndexActivity.TAB_HOME);
        AppHarness.showTab(app.activity, IndexActivity.TAB_PERSONAL);
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertEquals(UserLoginActivity.class.getName(), click(R.id.a4y).getComponent().getClassName());

        // After signing in, the tab is left and shown again and is then expected to show the name
        // and the ¥136 saving.
        signIn("u1");
        AppHarness.showTab(app.activity, IndexActivity.TAB_HOME);
        AppHarness.showTab(app.activity, IndexActivity.TAB_PERSONAL);
        AppHarness.idleUntil(() -> AppHarness.shownTexts(page).contains("¥136"));
        assertTrue(AppHarness.shownTexts(page).containsAll(java.util.Arrays.asList("Mia", "¥136")));
    }

    @Test
    public void loggedInShowsNameAndSavedMoneyAndEachRowOpensItsPage() {
        openPersonalTab("u1");
        AppHarness.idleUntil(() -> AppHarness.shownTexts(page).contains("¥136"));
        assertTrue(AppHarness.shownTexts(page).containsAll(java.util.Arrays.asList("Mia", "Money saved", "¥136", "1.0", "New", "Pro 2.0", "Try it", "Pro compares whole carts")));
        assertFalse(page.findViewById(R.id.a4y).isShown());

        assertEquals("http://m.shop.example/cart", click(R.id.u7).getStringExtra("url"));
        assertEquals("http://m.shop.example/help", click(R.id.r2).getStringExtra("url"));
        assertEquals(BrowseGoodsActivity.class.getName(), click(R.id.r1).getComponent().getClassName());
        assertEquals(UserSettingActivity.class.getName(), click(R.id.r9).getComponent().getClassName());
        // The started intent is a chooser, and the intent it wraps in EXTRA_INTENT carries the
        // share_text string as its text.
        Intent chooser = click(R.id.r6);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.activity.getString(R.string.share_text),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.r0).performClick();
        AppHarness.idle();
        // The tab pager is read from the activity, and its current item must now equal
        // TAB_FAVORITE.
        assertEquals(IndexActivity.TAB_FAVORITE, ((android.support.v4.view.ViewPager) app.activity.findViewById(R.id.index_pager)).getCurrentItem());
    }

    @Test
    public void updateProEnqueuesTheDownloadAndShowsItsStatus() {
        openPersonalTab("u1");
        page.findViewById(R.id.ra).performClick();
        DownloadManager downloads = (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's shadow DownloadManager records enqueued requests, so exactly one must have
        // been queued by the click.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(page.findViewById(R.id.o3).isShown());
        assertEquals("Downloading Pro 2.0…", ((android.widget.TextView) page.findViewById(R.id.a4w)).getText().toString());
    }

    @Test
    public void scrollingChangesTheTitlesAlpha() {
        openPersonalTab("u1");
        View title = page.findViewById(R.id.r8);
        page.findViewById(R.id.yh).scrollTo(0, 40);
        // Only a change in the background alpha between offsets 40 and 120 is checked, not its
        // direction.
        int alpha = title.getBackground().getAlpha();
        page.findViewById(R.id.yh).scrollTo(0, 120);
        assertNotEquals(alpha, title.getBackground().getAlpha());
    }
}
