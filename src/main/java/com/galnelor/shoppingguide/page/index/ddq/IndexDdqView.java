/*
 * Contract that IndexDdqNewFragment implements and passes to IndexDdqPresenterImpl, giving it the
 * tab background, indicator, view pager, loading and error views, and a fragment manager.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnelor.shoppingguide.ui.widget.HackyViewPager;
import com.galnelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import rx.subscriptions.CompositeSubscription;

public interface IndexDdqView {

    RelativeLayout getRelativeTabBackground();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLinearLoading();

    Activity getHostActivity();

    /**
     * A CompositeSubscription groups RxJava subscriptions so they can be unsubscribed together.
     */
    CompositeSubscription getSubscriptions();

    FragmentManager getFragManager();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();
}
