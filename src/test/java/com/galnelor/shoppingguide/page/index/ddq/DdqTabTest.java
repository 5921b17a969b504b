/*
 * Tests the flash-sale tab against the stub server's rounds. The tab shows one indicator label per
 * round and one list page per round. The tests check which round opens first, that label and page
 * follow each other, and that each page shows its own goods. They also cover the to-top button
 * with several scrolled rounds, pull-to-refresh and error recovery. Round pages are looked up by
 * round id among the tab's child fragments, not by pager position.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.AppHarness;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DdqTabTest {
    @Rule
    public final AppHarness app = new AppHarness();
    /**
     * Set by openDdqTab, so every test calls that before using the helpers.
     */
    private IndexDdqNewFragment ddq;

    private void openDdqTab() {
        ddq = app.openTab(IndexActivity.TAB_DDQ);
        // The pager gets an adapter once the rounds have loaded; the error layout covers the
        // failing case.
        AppHarness.idleUntil(() -> ddq.getViewPager().getAdapter() != null || ddq.getErrorLayout().isShown());
    }

    private IndexDdqNewListFragment round(String id) {
        // Every child fragment is treated as a round page and matched on its round's id.
        for (Fragment fragment : ddq.getChildFragmentManager().getFragments()) {
            if (((IndexDdqNewListFragment) fragment).getRoundBean().getId().equals(id)) {
                return (IndexDdqNewListFragment) fragment;
            }
        }
        // Reached when no page for that id has been created yet.
        throw new AssertionError("no page for round " + id);
    }

    /** The shown texts of round {@code id}'s page once it has loaded. */
    private List<String> roundTexts(String id) {
        // Looks the page up again after waiting, because the wait idles the looper.
        AppHarness.idleUntilLoaded(round(id).getView());
        return AppHarness.shownTexts(round(id).getView());
    }

    @Test
    public void showsTheRoundsAndEachRoundsGoods() {
        openDdqTab();
        ViewGroup indicator = ddq.getRecIndicator();
        assertEquals(Arrays.asList("08:00", "12:00", "16:00", "20:00"), AppHarness.shownTexts(indicator));
        // With the default data the second round, r2, opens first.
        assertEquals(1, ddq.getViewPager().getCurrentItem());
        assertTrue(indicator.getChildAt(1).isSelected());
        // The first two texts of a page are its first goods' title and price.
        assertEquals(Arrays.asList("Running shoes", "¥8.90"), roundTexts("r2").subList(0, 2));

        // A label tap must page the pager and move the selection to that label.
        indicator.getChildAt(2).performClick();
        AppHarness.idle();
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        assertTrue(indicator.getChildAt(2).isSelected());
        assertEquals(Arrays.asList("Rain boots", "¥7.90"), roundTexts("r3").subList(0, 2));

        // Paging directly must update the indicator as well.
        ddq.getViewPager().setCurrentItem(3);
        AppHarness.idle();
        assertTrue(indicator.getChildAt(3).isSelected());
        // r4 has no goods, so its page shows only the empty message.
        assertEquals(Arrays.asList("No goods in this round yet."), roundTexts("r4"));
    }

    @Test
    public void aLaterRoundUnderWayOpensAndAnEarlierRoundComesBack() {
        // Marking round 1 with state 0 and round 2 with state 1 makes the third round the one that
        // opens.
        app.server.data().getAsJsonArray("rounds").get(1).getAsJsonObject().addProperty("state", 0);
        app.server.data().getAsJsonArray("rounds").get(2).getAsJsonObject().addProperty("state", 1);
        openDdqTab();
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        // Waits until r1's page is no longer loading before asking for it.
        AppHarness.idleUntil(() -> round("r1").getLinearLoading().getVisibility() == View.GONE);
        ddq.getRecIndicator().getChildAt(0).performClick();
        AppHarness.idle();
        // Going back to the earlier round must still load and show its goods.
        assertEquals(Arrays.asList("Linen dress", "¥37.90"), roundTexts("r1").subList(0, 2));
    }

    @Test
    public void toTopServesTheRoundShown() {
        openDdqTab();
        RecyclerView r2 = round("r2").getRecyclerView();
        roundTexts("r2");
        // r2 is scrolled first, then r1; r1 is the list that scrolled last.
        r2.scrollBy(0, 400);
        ddq.getViewPager().setCurrentItem(0);
        roundTexts("r1");
        RecyclerView r1 = round("r1").getRecyclerView();
        r1.scrollBy(0, 400);
        ddq.getViewPager().setCurrentItem(1);
        AppHarness.idle();
        // Although r1 scrolled last, the tap must bring the round on screen, r2, back to the top
        // and leave r1 where it is.
        IndexDdqNewFragment.getRelativeFloatBtn().performClick();
        AppHarness.idle();
        assertFalse(r2.canScrollVertically(-1));
        assertTrue(r1.canScrollVertically(-1));
    }

    @Test
    public void pullRefreshReloadsTheRound() {
        openDdqTab();
        roundTexts("r2");
        // Goods entry 2 of the stub data is r2's first item, which the assertion below checks
        // before its title is changed.
        JsonObject first = app.server.data().getAsJsonArray("goods").get(2).getAsJsonObject();
        assertEquals("Running shoes", first.get("title").getAsString());
        first.addProperty("title", "Flash kettle");
        IndexDdqNewListFragment round = round("r2");
        // Starts a refresh; the page must then fetch again and show the new title.
        round.getSwipeLayout().setRefreshing(true);
        AppHarness.idleUntil(() -> AppHarness.shownTexts(round.getView()).contains("Flash kettle"));
        assertTrue(AppHarness.shownTexts(round.getView()).contains("Flash kettle"));
        // Once the new data shows, the refresh indicator must have stopped.
        assertFalse(round.getSwipeLayout().isRefreshing());
    }

    @Test
    public void aFailingServerShowsTheErrorLayoutAndReloadRecovers() {
        // A failing server leaves the pager without an adapter and shows the tab's error layout.
        app.server.setFailing(true);
        openDdqTab();
        assertTrue(ddq.getErrorLayout().isShown());

        app.server.setFailing(false);
        // Reload asks again once the server answers, and r2 then shows as usual.
        ddq.getErrorReloadButton().performClick();
        AppHarness.idleUntil(() -> ddq.getViewPager().getAdapter() != null);
        assertFalse(ddq.getErrorLayout().isShown());
        assertEquals(Arrays.asList("Running shoes", "¥8.90"), roundTexts("r2").subList(0, 2));
    }
}
