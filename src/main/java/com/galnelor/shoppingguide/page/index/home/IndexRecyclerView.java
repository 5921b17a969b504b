/*
 * The contract a simpler recycler page provides: the host activity, the refresh layout, a plain
 * RecyclerView with its GridLayoutManager, the loading and network-error layouts, the top and
 * bottom containers, two prompt texts and the cut line.
 */
package com.galnelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * isRefreshing lets callers check whether a refresh is under way, for example before starting
 * another load.
 */
public interface IndexRecyclerView {
    /**
     * 获取宿主Activity
     */
    Activity getHostActivity();

    /**
     * 获取SwipeToLoadLayout
     */
    SwipeToLoadLayout getRefreshLayout();

    /**
     * 获取RecyclerView
     */
    RecyclerView getRecyclerView();

    /**
     * 获取加载框
     */
    LinearLayout getLoadingLayout();

    /**
     * 获取重新加载布局
     */
    RelativeLayout getNetErrorLayout();

    /**
     * 获取顶层容器
     */
    LinearLayout getTopLayout();

    /**
     * 获取提示信息
     */
    TextView getPrimaryText();

    /**
     * 获取提示信息
     */
    TextView getSecondaryText();

    /**
     * 获取底层容器
     */
    LinearLayout getBottomLayout();

    /**
     * 获取分割线
     */
    View getCutLine();

    /**
     * 获取GridLayoutManager
     */
    GridLayoutManager getGridLayoutManager();

    /**
     * 是否正在刷新
     */
    boolean isRefreshing();
}
