package com.galnelor.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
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
    private IndexDdqNewFragment ddq;

    private void openDdqTab() {
        ddq = app.openTab(IndexActivity.TAB_DDQ);
        AppHarness.idleUntil(() -> ddq.getViewPager().getAdapter() != null || ddq.getErrorLayout().isShown());
    }

    /** The shown texts of round {@code id}'s page once it has loaded. */
    private List<String> roundTexts(String id) {
        for (Fragment fragment : ddq.getChildFragmentManager().getFragments()) {
            IndexDdqNewListFragment page = (IndexDdqNewListFragment) fragment;
            if (page.getRoundBean().getId().equals(id)) {
                AppHarness.idleUntilLoaded(page.getView());
                return AppHarness.shownTexts(page.getView());
            }
        }
        throw new AssertionError("no page for round " + id);
    }

    @Test
    public void showsTheRoundsAndEachRoundsGoods() {
        openDdqTab();
        ViewGroup indicator = ddq.getRecIndicator();
        assertEquals(Arrays.asList("08:00", "12:00", "16:00", "20:00"), AppHarness.shownTexts(indicator));
        assertEquals(1, ddq.getViewPager().getCurrentItem());
        assertTrue(indicator.getChildAt(1).isSelected());
        assertEquals(Arrays.asList("Running shoes", "¥8.90"), roundTexts("r2").subList(0, 2));

        indicator.getChildAt(2).performClick();
        AppHarness.idle();
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        assertTrue(indicator.getChildAt(2).isSelected());
        assertEquals(Arrays.asList("Rain boots", "¥7.90"), roundTexts("r3").subList(0, 2));

        ddq.getViewPager().setCurrentItem(3);
        AppHarness.idle();
        assertTrue(indicator.getChildAt(3).isSelected());
        assertEquals(Arrays.asList("No goods in this round yet."), roundTexts("r4"));
    }

    @Test
    public void pullRefreshReloadsTheRound() {
        openDdqTab();
        roundTexts("r2");
        JsonObject first = app.server.data().getAsJsonArray("goods").get(2).getAsJsonObject();
        assertEquals("Running shoes", first.get("title").getAsString());
        first.addProperty("title", "Flash kettle");
        IndexDdqNewListFragment round = (IndexDdqNewListFragment) ddq.getChildFragmentManager().getFragments().stream()
                .filter(f -> ((IndexDdqNewListFragment) f).getRoundBean().getId().equals("r2")).findFirst().get();
        round.getSwipeLayout().setRefreshing(true);
        AppHarness.idleUntil(() -> AppHarness.shownTexts(round.getView()).contains("Flash kettle"));
        assertTrue(AppHarness.shownTexts(round.getView()).contains("Flash kettle"));
        assertFalse(round.getSwipeLayout().isRefreshing());
    }

    @Test
    public void aFailingServerShowsTheErrorLayoutAndReloadRecovers() {
        app.server.setFailing(true);
        openDdqTab();
        assertTrue(ddq.getErrorLayout().isShown());

        app.server.setFailing(false);
        ddq.getErrorReloadButton().performClick();
        AppHarness.idleUntil(() -> ddq.getViewPager().getAdapter() != null);
        assertFalse(ddq.getErrorLayout().isShown());
        assertEquals(Arrays.asList("Running shoes", "¥8.90"), roundTexts("r2").subList(0, 2));
    }
}
