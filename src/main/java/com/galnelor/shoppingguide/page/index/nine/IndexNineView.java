/*
 * Gives the nine tab's presenter the host activity, the subscription set its requests join, and
 * the widgets it drives: the tab strip, pager, swipe layout, navigation list, and the loading,
 * error and reload views.
 */
package com.galnelor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import rx.subscriptions.CompositeSubscription;

public interface IndexNineView {
    Activity getHostActivity();

    CompositeSubscription getSubscriptions();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * The manager on which the category pager's adapter is built.
     */
    FragmentManager getFragManager();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
