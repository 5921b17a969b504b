/*
 * Checks BaseChildFragment's visibility hooks with a fragment that only counts calls. A visible
 * hint set before the fragment has a view must not run onVisible, and attaching it must run
 * onVisible and lazyLoad once. Hiding and then showing it again must run onInvisible once and
 * onVisible and lazyLoad a second time, while onFirstVisible stays at one.
 */
package com.galnelor.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseChildFragmentTest {
    public static class CountingFragment extends BaseChildFragment {
        int firstVisible, visible, lazyLoads, invisible;

        @Override
        protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // rootView is set to a bare FrameLayout so the base class gets a view without any
            // layout resource.
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void setupViews() {
        }

        @Override
        protected void onFirstVisible() {
            firstVisible++;
        }

        @Override
        protected void onVisible() {
            visible++;
            // Passing on to the base keeps its own onVisible work, which the lazyLoads counts
            // below expect to follow each visible call.
            super.onVisible();
        }

        @Override
        protected void lazyLoad() {
            lazyLoads++;
        }

        @Override
        protected void onInvisible() {
            invisible++;
        }
    }

    @Test
    public void visibleRunsOnlyOnceTheViewExistsAndAgainWhenShownAgain() {
        CountingFragment fragment = new CountingFragment();
        fragment.setUserVisibleHint(true);
        assertEquals(0, fragment.visible);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the counts can be read straight after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.visible);
        assertEquals(1, fragment.lazyLoads);

        fragment.setUserVisibleHint(false);
        assertEquals(1, fragment.invisible);
        fragment.setUserVisibleHint(true);
        assertEquals(2, fragment.visible);
        assertEquals(2, fragment.lazyLoads);
        assertEquals(1, fragment.firstVisible);
    }
}
