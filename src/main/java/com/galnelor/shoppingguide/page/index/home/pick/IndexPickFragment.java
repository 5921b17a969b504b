/*
 * Hosts the pick page's grid, refresh layout and float button, and forwards every load to
 * IndexPickPresenter: once at setup, on a pull refresh and on a new intent. It implements the
 * presenter's view contract with lookups into its inflated layout. The refresh layout and the list
 * are kept from inflation; the other views are searched for on each call.
 */
package com.galnelor.shoppingguide.page.index.home.pick;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.galnelor.shoppingguide.page.index.home.IndexRecyclerView;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.util.recycler.FloatButtonHelper;

/** Page 0 of the home tab: the modules, the saving header and the pick goods. */
public class IndexPickFragment extends BaseChildFragment implements IndexRecyclerView, OnRefreshListener {
    private SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private IndexPickPresenter presenter;

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_pick, container, false);
        // Kept from inflation because setupViews uses them before the presenter runs.
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.a00);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.a03);
    }

    @Override
    public void createPresenter() {
        presenter = new IndexPickPresenter(this);
    }

    @Override
    protected void setupViews() {
        // Two columns; the presenter binds its adapter itself on the first load.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(this);
        // Uses the home fragment's float button, reached through its static getter, and attaches
        // it to this list.
        new FloatButtonHelper(IndexHomeFragment.getRelativeFloatBtn()).attach(recyclerView);
        // The first load happens during setup; unlike the goods-list pages, this page has no lazy
        // load.
        presenter.load();
    }

    /** A type-13 push, or the home tab's Reload, reloads the page. */
    @Override
    public void onNewIntent(Intent intent) {
        // The intent's contents are not read; any new intent runs the same full reload as a
        // refresh.
        presenter.load();
    }

    @Override
    public void onRefresh() {
        presenter.load();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return (LinearLayout) rootView.findViewById(R.id.q9);
    }

    @Override
    public RelativeLayout getNetErrorLayout() {
        return (RelativeLayout) rootView.findViewById(R.id.pick_net_error);
    }

    @Override
    public LinearLayout getTopLayout() {
        return (LinearLayout) rootView.findViewById(R.id.pick_top);
    }

    @Override
    public TextView getPrimaryText() {
        return (TextView) rootView.findViewById(R.id.pick_primary);
    }

    @Override
    public TextView getSecondaryText() {
        return (TextView) rootView.findViewById(R.id.pick_secondary);
    }

    @Override
    public LinearLayout getBottomLayout() {
        return (LinearLayout) rootView.findViewById(R.id.pick_bottom);
    }

    @Override
    public View getCutLine() {
        return rootView.findViewById(R.id.pick_cut_line);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public boolean isRefreshing() {
        // The presenter reads this to skip its loading layout during a pull refresh.
        return refreshLayout.isRefreshing();
    }
}
