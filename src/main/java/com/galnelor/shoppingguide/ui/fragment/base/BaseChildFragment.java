package com.galnelor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tab fragments and their pages: inflates once, binds the views, makes the presenter,
 * then loads lazily when the page is both visible and prepared.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and holds the last attached activity.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    private boolean firstVisible = true;
    /** The page's requests under way: their answers would find its views unbound once it is destroyed. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once per fragment.
        if (rootView == null) {
            inflateViews(inflater, container, savedInstanceState);
            ButterKnife.bind(this, rootView);
            createPresenter();
            setupViews();
            // Marked prepared before onVisible, so lazyLoad can rely on it.
            isPrepared = true;
            // A visible hint that came before the view existed is acted on here.
            if (isVisibleToUser) {
                onVisible();
            }
        } else {
            // A reused view must leave its old parent before it is returned, since a view can have
            // only one parent.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before the view exists the hint is only recorded.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public Activity getHostActivity() {
        return activity;
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    /** Cancels the page's requests; a tab, which lives as long as the activity, also lets go of the activity. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear unsubscribes the pending requests but leaves the composite usable.
        subscriptions.clear();
        // Only a fragment with no parent clears the shared activity.
        if (getParentFragment() == null) {
            activity = null;
        }
    }

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setupViews();

    public void createPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // onFirstVisible runs once per instance; lazyLoad runs on every visible.
        if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        }
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPageHide() {
    }
}
