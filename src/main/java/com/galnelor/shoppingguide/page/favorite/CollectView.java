/*
 * The favorites page's screen as the presenter sees it: getters for its widgets, plus the activity
 * and a CompositeSubscription where requests are kept. The presenter wires listeners and switches
 * visibility through these.
 */
package com.galnelor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import rx.subscriptions.CompositeSubscription;

public interface CollectView {
    /**
     * Serves as the context for login checks, request params and the layout manager, and for
     * starting the login screen.
     */
    Activity getViewActivity();

    /**
     * The presenter adds each favorites request here.
     */
    CompositeSubscription getSubscriptions();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectManage();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearAllBase();

    /**
     * This row and the invalid check box row are shown only in manage mode.
     */
    LinearLayout getLinearAllCbx();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    /**
     * Hidden when the loaded list has no expired items.
     */
    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    RecyclerView getRecyclerGoodsList();

    LinearLayout getLinearCollectDelete();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    /**
     * Shown in place of the swipe layout when no user is logged in. A click on its child view
     * opens the login screen.
     */
    LinearLayout getLinearNotLogin();
}
