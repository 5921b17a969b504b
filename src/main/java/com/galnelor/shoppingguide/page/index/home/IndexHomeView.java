/*
 * The contract through which HomeDataHolder, which is constructed with an IndexHomeView, reaches
 * the home page. It exposes the host activity, the fragment, an RxJava CompositeSubscription, the
 * pager and tab strip, the category grid, the floating panel and the error and title views.
 * IndexHomeFragment implements it, so the views it returns follow that fragment's lifecycle.
 */
package com.galnelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.shoppingguide.ui.widget.HackyViewPager;
import com.galnelor.shoppingguide.ui.widget.MyGridView;
import com.galnelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import rx.subscriptions.CompositeSubscription;

public interface IndexHomeView {
    /**
     * 获取宿主Activity
     */
    Activity getHostActivity();

    CompositeSubscription getSubscriptions();

    /**
     * 获取Fragment
     */
    Fragment getFragment();

    /**
     * 获取ViewPager
     */
    HackyViewPager getViewPager();

    /**
     * 获取分类浮层GirdView
     */
    MyGridView getGridCategory();

    /**
     * 获取分类浮层
     */
    LinearLayout getFloatListContainer();

    /**
     * 获取浮层图片
     */
    ImageView getImageFloatContent();

    /**
     * 获取TabLayout
     */
    CustomTabLayout getTabLayout();

    /**
     * In IndexHomeFragment these return ButterKnife-bound views, which are null after
     * onDestroyView.
     */
    LinearLayout getLinearErrorReload();
    TextView getTvTitleSearchDesc();

    /**
     * Returns the floating panel's close area, bound by ButterKnife in IndexHomeFragment.
     */
    LinearLayout getLinearFloatClose();
    /**
     * 获取分割线
     */
    View getViewCutLineIndicator();

}
