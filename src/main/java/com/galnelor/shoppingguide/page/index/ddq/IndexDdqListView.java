/*
 * Contract that IndexDdqNewListFragment implements and hands to IndexDdqListPresenterImpl's
 * constructor, exposing the list page's round data, recycler view, swipe-to-refresh layout, and
 * empty, error and loading layouts. The float-button, coordinator and app-bar getters are answered
 * from IndexDdqNewFragment's static fields, so they yield null before that fragment inflates its
 * layout and after its onDestroy.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.shoppingguide.model.RushBuyRoundBean;
import com.galnelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getTitleText();

    String getSubtitleText();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLinearLoading();

    Button getErrorReloadButton();

}
