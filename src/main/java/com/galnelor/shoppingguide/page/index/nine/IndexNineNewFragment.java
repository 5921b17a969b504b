/*
 * Shows a screen built from a navigation RecyclerView, a tab strip over a view pager, and loading
 * and error layouts. IndexNinePresenter loads and refreshes the content and reaches these views
 * through the IndexNineView getters. inflateViews creates the root view and stores the swipe,
 * coordinator and app bar layouts in static fields. setupViews then uses those fields, adds the
 * tab strip, ties pull-to-refresh to the app bar offset and triggers lazyLoad. The presenter and
 * the floating button views also live in static fields shared by every instance, and onDestroy
 * clears them. Push intents reach the presenter as a URL jump.
 */
package com.galnelor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.aapush.bean.IntentDataBean;
import com.galnelor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.HackyViewPager;
import com.galnelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,IndexNineView {

    @Bind(R.id.wt)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.a06)
    FrameLayout indicatorBase;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    private CustomTabLayout tabLayout;

    /**
     * These fields are static, so any instance or outside class reads the most recently set
     * layout, and onDestroy of any instance nulls them for all instances.
     */
    public static SwipeToLoadLayout swipeLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    private String jumpUrl= "";
    /**
     * Set when a push intent supplies a URL and cleared once presenter.jumpByUrl has run.
     */
    private boolean jumpPending = false;//跳转未处理标志

    private static IndexNinePresenter presenter;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    /**
     * Holds the last vertical offset reported by the app bar: 0 when it is fully expanded and
     * negative as it collapses.
     */
    public static int scrollOffset = 0;         //纵向偏移量


    /**
     * 判断是否不是返回按键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode decides the result, and the event argument is not read, so every key except
        // back yields true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Stores the tag under the "tag" argument key, so it is kept with the fragment's arguments
     * when the fragment is recreated.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->"+intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        // Both the INTENT_FROM_TYPE extra and the intentBean extra must be present; an intent
        // lacking either is only logged and causes no jump.
        if (intent_from_type != null && intentBean != null) {
            jumpUrl = intentBean.getUrl();
            jumpPending = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (jumpPending) {
                // Hands the URL to the presenter, which must already exist from createPresenter,
                // and clears the pending flag after the call returns.
                presenter.jumpByUrl(jumpUrl);
                jumpPending = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only after setupViews has marked the views prepared and while the fragment is
        // visible. It also loads only while the pager has no adapter, so later visibility changes
        // do not reload once content is in place.
        if (isVisibleToUser && isPrepared) {
            try {
                if(viewpager.getAdapter()==null){
                    // Any exception from the check or the load is caught and ignored, so lazyLoad
                    // never throws to its callers.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page start through StatisticsUtil each time the fragment becomes visible.
        StatisticsUtil.onPageStart(getContext(),"");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isVisibleToUser){
        }
    }

    public void bindNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsNavigator.open(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void setupViews() {

        // The indicator layout is inflated with attachToRoot false, so addView attaches it exactly
        // once, and the tab strip found next comes from it.
        indicatorBase.addView(LayoutInflater
                .from(getActivity())
                .inflate(R.layout.h9, indicatorBase, false));

        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.cm);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // Pull-to-refresh starts disabled, and only the offset listener below turns it on.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.o_);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.oa);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a2p);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a2q);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so refresh is enabled only at the top. For example, an offset of -120 disables
                // it, and a return to 0 enables it again.
                if (scrollOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set before lazyLoad runs; otherwise the guard in lazyLoad skips the
        // first load.
        isPrepared = true;
        lazyLoad();
        bindNetErrorClick();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and the three static layouts must be set here before setupViews, which
        // dereferences rootView, swipeLayout and appBarLayout.
        rootView = inflater.inflate(R.layout.bv, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.a00);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);
    }

    @Override
    public void createPresenter() {
        // The presenter is stored in a static field, so a second instance replaces the presenter
        // used by every instance.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static views and the presenter so that nothing holds them after the fragment
        // is destroyed.
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        presenter = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    @Override
    public FragmentManager getFragManager() {
        // Returns the child fragment manager, so fragments added through it belong to this
        // fragment rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
