/*
 * Robolectric tests of the favorites tab, each run through the AppHarness rule, whose stub server
 * supplies the favorites data. openFavoritesTab writes the user id into LoginUtil's preferences
 * before the tab opens, so the fragment sees that login state when it first loads, and then waits
 * for the load to finish. The tests cover the logged-out redirect, the counts and the deletion of
 * expired favorites, and the error layout with its reload.
 */
package com.galnelor.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.galnelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.galnelor.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {
    @Rule
    public final AppHarness app = new AppHarness();
    private IndexCollectFragment favorites;

    private void openFavoritesTab(String user) {
        // commit() writes synchronously, so the id is stored before openTab creates the fragment.
        LoginUtil.prefs(RuntimeEnvironment.getApplication()).edit().putString(LoginUtil.KEY_USER_ID, user).commit();
        favorites = app.openTab(IndexActivity.TAB_FAVORITE);
        AppHarness.idleUntilLoaded(favorites.getView());
    }

    @Test
    public void loggedOutOpensTheLoginPageOnceAndShowsTheNotLoginLayout() {
        openFavoritesTab("");
        // getNextStartedActivity also takes the intent off Robolectric's queue, so the assertNull
        // below sees only activities started after this point; that is how "once" is checked.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(favorites.getLinearNotLogin().isShown());
        assertFalse(favorites.getRecyclerGoodsList().isShown());
        AppHarness.showTab(app.activity, IndexActivity.TAB_HOME);
        AppHarness.showTab(app.activity, IndexActivity.TAB_FAVORITE);
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void loggedInShowsBothCountsAndDeletingTheExpiredOnesDropsThem() {
        openFavoritesTab("u1");
        assertEquals("4", favorites.getTvCollectAllNum().getText().toString());
        assertEquals("2", favorites.getTvCollectInvalidNum().getText().toString());
        // Titles alternate with prices, and the expired third item shows Expired where its price
        // would be.
        assertEquals(Arrays.asList("Wool coat", "¥74.90", "Denim skirt", "¥65.90", "Sun hat", "Expired"),
                AppHarness.shownTexts(favorites.getRecyclerGoodsList()).subList(0, 6));

        favorites.getLinearCollectManage().performClick();
        assertEquals("Done", favorites.getTvCollectManage().getText().toString());
        assertTrue(favorites.getLinearCollectDelete().isShown());
        favorites.getCheckboxCollectInvalid().performClick();
        favorites.getLinearCollectDelete().performClick();
        // The delete goes through the server asynchronously, so the test waits for the invalid
        // section to hide before checking.
        AppHarness.idleUntil(() -> !favorites.getLinearInvalidBase().isShown());
        assertEquals("4", favorites.getTvCollectAllNum().getText().toString());
        assertFalse(AppHarness.shownTexts(favorites.getRecyclerGoodsList()).contains("Expired"));
        assertFalse(favorites.getCheckboxCollectInvalid().isChecked());
        // The stub server's own data now holds four ids for u1, which shows the delete reached the
        // server and did not only change the list on screen.
        assertEquals("[\"2\",\"5\",\"23\",\"33\"]", app.server.data().getAsJsonObject("favorites").get("u1").toString());
    }

    @Test
    public void aFailingServerShowsTheErrorLayoutAndReloadRecovers() {
        app.server.setFailing(true);
        openFavoritesTab("u1");
        assertTrue(favorites.getLinearErrorReload().isShown());

        app.server.setFailing(false);
        favorites.getBtnErrorReload().performClick();
        AppHarness.idleUntilLoaded(favorites.getView());
        assertFalse(favorites.getLinearErrorReload().isShown());
        assertEquals("4", favorites.getTvCollectAllNum().getText().toString());
    }
}
