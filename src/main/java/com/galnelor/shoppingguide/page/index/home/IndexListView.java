/*
 * The contract a goods-list page provides to code that fills and refreshes it. It exposes the host
 * activity, the pull-to-refresh layout, the recycler view with its grid layout manager and the
 * current sort order. It also exposes the empty, recommend, error and loading containers, the top
 * and bottom containers, the sort bar, an action button, the cut line and the tab name.
 */
package com.galnelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galnelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Unlike IndexRecyclerView, it adds a sort order, empty and recommend states, a sort bar, an
 * action button and a tab name, and it types the list as a BetterRecyclerView.
 */
public interface IndexListView {
    /**
     * 获取宿主Activity
     */
    Activity getHostActivity();

    /**
     * 获取SwipeToLoadLayout
     */
    SwipeToLoadLayout getRefreshLayout();

    /**
     * 获取排序方式
     */
    String getSortOrder();

    /**
     * 获取RecyclerView
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 获取GridLayoutManager
     */
    GridLayoutManager getGridLayoutManager();

    /**
     * 获取空容器
     */
    LinearLayout getEmptyLayout();

    /**
     * 获取推荐容器
     */
    RelativeLayout getRecommendLayout();

    /**
     * 获取错误
     */
    LinearLayout getErrorLayout();

    /**
     * 获取提示信息
     */
    TextView getPrimaryText();

    /**
     * 获取提示信息
     */
    TextView getSecondaryText();

    /**
     * 获取加载框
     */
    LinearLayout getLoadingLayout();

    /**
     * 获取顶层容器
     */
    LinearLayout getTopLayout();

    /**
     * 获取底层容器
     */
    LinearLayout getBottomLayout();

    /**
     * 获取商品列表排序设置栏
     */
    GoodsListOrderByView getOrderByView();

    /**
     * 获取按钮
     */
    Button getActionButton();

    /**
     * 获取分割线
     */
    View getCutLine();

    /**
     * 获取Tab名称
     */
    String getTabName();
}
