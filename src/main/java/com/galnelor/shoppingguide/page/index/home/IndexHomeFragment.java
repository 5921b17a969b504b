/*
 * Shows the home page: a ViewPager of child pages under a scrolling tab strip, a title bar that
 * opens search or browsing history, a pull-down category grid overlay, and a network-error area.
 * inflateViews inflates the layout and fills the static view fields, createPresenter creates the
 * HomeDataHolder, and ButterKnife fills the @Bind fields in onCreateView; setupViews needs all
 * three. The presenter reaches the views back through the IndexHomeView getters. The overlay's
 * state lives in floatState and floatVisible and is changed only through showCategoryFloat. Most
 * view references and the presenter are static so that static helpers such as handleBackKey and
 * reloadData work without an instance; they are null before inflateViews and createPresenter, and
 * again after onDestroy.
 */
package com.galnelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.aapush.bean.IntentDataBean;
import com.galnelor.shoppingguide.core.tracking.TrackingManager;
import com.galnelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galnelor.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.HackyViewPager;
import com.galnelor.shoppingguide.ui.widget.MyGridView;
import com.galnelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galnelor.shoppingguide.util.common.DimenUtil;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

/**
 * Implements IndexHomeView so that HomeDataHolder can reach this fragment's views, and
 * View.OnClickListener for the two title-bar buttons.
 */
public class IndexHomeFragment extends BaseChildFragment
        implements
        View.OnClickListener, // 点击事件监听
        IndexHomeView {

    // 布局文件中的view
    public static HackyViewPager viewPager;
    /**
     * Static fields are shared by every instance, so creating a second IndexHomeFragment
     * overwrites the references held for the first.
     */
    private static MyGridView gridCategory;
    private static TextView tvOrderTip;
    private static View viewMaskClose;

    private static LinearLayout
            linearHeader,
            linearMask;
    private static LinearLayout
            linearFloatList,//浮层
            linearFloatBtnNum,
            linearFloatBtnToTop;
    private static TextView
            tvFloatBtnNumCurrent,
            tvFloatBtnNumTotal;
    private static RelativeLayout relativeFloatBtn;
    private static ImageView imageFloatArrow;
    /**
     * Cleared in onDestroyView together with the ButterKnife unbind.
     */
    public static boolean  initialized = false;

    /**
     * Written only by showCategoryFloat. Hiding sets it back to 0 only when the mask is on screen,
     * while floatVisible follows every call.
     */
    private static int floatState;//分类是否显示  0  不显示  1  显示

    /**
     * Public and static so other classes can read whether the category overlay was last asked to
     * be shown.
     */
    public static boolean floatVisible = false;
    private static View viewOverlay;
    /**
     * Presenter
     */
    private static HomeDataHolder presenter;
    /**
     * 分类浮层动画
     */
    private static Animation animArrow;
    /**
     * Replaced on every show and hide; only the hide animation gets a listener, which finishes
     * hiding the mask.
     */
    private static Animation animGrid;
    private static Animation animMask;
    private CustomTabLayout tabLayout;
    /**
     * Null-checked before every call in onVisible and onInvisible.
     */
    private VisibilityListener visibilityListener;

    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.fv)
    ImageView imageFloatContent;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.ob)
    LinearLayout linearFloatClose;
    @Bind(R.id.tt)
    LinearLayout linearTab;
    @Bind(R.id.u0)
    LinearLayout linearTitleFoot;
    @Bind(R.id.u3)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.ub)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tv)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a06)
    FrameLayout tab;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.a7a)
    TextView tvTitleSearchDesc;
    @Bind(R.id.a8e)
    TextView tv_tab_pick;
    @Bind(R.id.a9t)
    View viewCutLineIndicator;

    @Override
    protected void setupViews() {
        // 导航tab
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with attachToRoot false and then added by hand, so tab's layout params are used
        // without attaching the view twice.
        tab.addView(inflater.inflate(R.layout.h6, tab, false));
        // The tab strip is looked up inside tab, the container it was just added to.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.cm);
        tabLayout.setTabTextSize(14F, 14F);
        // The negative offset keeps a selected tab 28dp short of the strip's left edge when the
        // strip scrolls to it.
        int scrollOffset = -DimenUtil.dpToPx(28D);
        tabLayout.setScrollOffset(scrollOffset);
        // The presenter loads data, builds the tabs and sets up the floating panel before the
        // click handlers below are attached.
        presenter.loadData();
        presenter.initTabs();
        presenter.initFloat();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Starting at 0 means the first tap on linearTodayDeploy opens the overlay.
        floatState = 0;

        viewMaskClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryFloat(false);
            }
        });
        linearMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryFloat(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分类浮层中左右翻转动画
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageFloatArrow.setAnimation(animArrow);

                // 0 prepares the grid's click handler and opens the overlay; 1 closes it and also
                // makes the pager non-focusable.
                if (floatState == 0) {
                    setupGridClick();
                    showCategoryFloat(true);//打开
                } else if (floatState == 1) {
                    showCategoryFloat(false);//关闭
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the one the pick tab opens, so only page 0 gets colour bo on its label
                // and every other page gets al.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bo));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.al));
                }
            }
        });
        // Scrolls the tab strip back to its start and then goes to page 0; selectPage also closes
        // the overlay.
        linear_tab_pick.setOnClickListener(v -> {
            tabLayout.scrollTo(0, 0);
            selectPage(0);
        });

        setupNetErrorClick();
        }

    /**
     * 导航栏列表
     */
    private void selectPage(final int position) {
        // The overlay is closed before the smooth scroll, so a pick from the grid never leaves it
        // open over the new page.
        showCategoryFloat(false);
        viewPager.setCurrentItem(position, true);
    }

    // 返回键：分类浮层显示时先关闭浮层
    public static boolean handleBackKey(int keycode, KeyEvent event) {
        boolean isHandled = true;
        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (linearMask.isShown()) {
                showCategoryFloat(false);
            } else {
                isHandled = false;
            }
        }
        return isHandled;
    }

    /**
     * 打开搜索页面
     */
    private void openSearchPage() {
        // The overlay is closed first, then the presenter opens the search page.
        showCategoryFloat(false);
        presenter.openSearch();
    }

    /**
     * 打开历史足迹
     */
    private void openBrowseHistory() {
        showCategoryFloat(false);
        // Opens BrowseGoodsActivity from the fragment's activity after closing the overlay.
        Intent intent = new Intent(getActivity(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The static getters let code outside this fragment reach the floating-panel views; each
     * returns null after onDestroy.
     */
    public static View getViewOverlay() {
        return viewOverlay;
    }

    public static LinearLayout getLinearFloatList() {
        return linearFloatList;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 刷新数据
     */
    public static void reloadData() {
        // Static, so it needs createPresenter to have run and onDestroy not yet to have cleared
        // the presenter.
        presenter.loadData();
    }

    private void setupGridClick() {
        // The grid is filled before its listener is set. A grid position is used directly as the
        // pager page, so item 2 opens page 2. A pick also hides the floating button.
        presenter.loadCategoryGrid();
        // 配置点击事件
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The name is stored under the key "tag" in the fragment's arguments.
     */
    public static IndexHomeFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", name);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 分类浮层显示或隐藏动画
     */
    private static void showCategoryFloat(boolean isShow) {
        // floatVisible is updated on every call, even when the hide branch below does nothing.
        floatVisible = isShow;
        // Show path: start the arrow and grid animations, show the mask and order tip, set
        // floatState to 1, and hide the floating button and floating list while the grid is open.
        if (isShow) {
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageFloatArrow.startAnimation(animArrow);

            linearMask.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a3);
            gridCategory.startAnimation(animGrid);
            tvOrderTip.setVisibility(View.VISIBLE);
            floatState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
            linearFloatList.setVisibility(View.GONE);
        } else {
            // Hiding does anything only while the mask is on screen; otherwise floatState, the
            // animations and visibilities are left as they are.
            if (linearMask.isShown()) {
                // The floating list comes back at once, while the mask stays until the grid's hide
                // animation ends.
                linearFloatList.setVisibility(View.VISIBLE);
                //分类浮层左右翻转
                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a8);
                imageFloatArrow.startAnimation(animArrow);
                //分类浮层收起动画
                animGrid = AnimationUtils.loadAnimation(activity, R.anim.a2);
                gridCategory.startAnimation(animGrid);
                // Loaded here but not started or given a listener.
                animMask = AnimationUtils.loadAnimation(activity, R.anim.a0);
                animGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The order tip disappears as soon as the grid starts to collapse.
                        tvOrderTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The mask is hidden only once the grid animation ends, so the collapse
                        // stays visible over it.
                        viewMaskClose.setClickable(true);
                        linearMask.setVisibility(View.GONE);
                    }
                });
                // Reset at once, so a tap during the hide animation reopens the overlay.
                floatState = 0;
            }
        }
    }

    /**
     * These IndexHomeView getters return ButterKnife fields, so they yield null after
     * onDestroyView.
     */
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // super creates the view, and binding must follow because the views to bind exist only in
        // the view it returns.
        View view = super.onCreateView(inflater,
                container, savedInstanceState);
        // view绑定butterKnife
        ButterKnife.bind(this, view);
        // 打印日志
        LogUtil.debug("IndexTodayNewsFragment_onCreateView" +
                "---->");
        return view;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    /**
     * onAttach 方法
     */
    @Override
    public void onAttach(Context context) {
        // 执行父类方法
        super.onAttach(context);
    }

    /**
     * Handles a pushed intent. It needs both the INTENT_FROM_TYPE string and the serialised
     * intentBean, or it does nothing. Type 6 closes the overlay and opens the bean's URL. Type 13
     * jumps to page 0 without animation and passes the intent to that page's fragment. Any other
     * type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        // 打印日志
        LogUtil.debug("IndexHomeFragment" +
                "---onNewIntent--push--intent-->" +
                intent);
        // 接收页面类型
        String dataType = intent.getStringExtra("INTENT_FROM_TYPE");
        // 接收跳页数据
        IntentDataBean intentBean =
                (IntentDataBean)
                        intent.getSerializableExtra(
                                "intentBean");
        // 打印日志
        LogUtil.debug("IndexHomeFragment--onNewIntent" +
                "-push-intent_from_type-->" + dataType);
        if (dataType == null || intentBean == null) {
            return;
        }
        // 打开页面
        int type = intentBean.getType();
        if (type == 6) {
            String url = intentBean.getUrl();
            // 打开网页
            showCategoryFloat(false);
            presenter.openWebPage(url);
        } else if (type == 13) {
            viewPager.setCurrentItem(0, false);
            // The intent is forwarded only after page 0 is made current, so the child handles it
            // while it is the page on screen.
            presenter.getFragmentAt(0).onNewIntent(intent);
        }
    }

    /**
     * 首次显示时执行
     */
    @Override
    protected void onFirstVisible() {
    }

    /**
     * 当VIEW显示时的回调方法处理业务
     */
    @Override
    protected void onVisible() {
        // Starts page statistics under an empty page name, then tells the listener the page is
        // visible.
        super.onVisible();
        StatisticsUtil.onPageStart(getActivity(),
                "");
        // 通知监听当前VIEW已显示
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * 当VIEW隐藏时的回调方法处理业务
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 通知监听当前VIEW已隐藏
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // 打印日志
        if (isVisibleToUser) {
            LogUtil.debug("IndexTodayNewsFragment" +
                    "_onInvisible--END-->" +
                    "tab_today");
        }
    }

    public void setupNetErrorClick() {
        // 前往网络设置页
        tvNetErrorGoNetSetting.setOnClickListener((v) -> {
            // Tapping the error text opens the network settings through NetworkSettingsNavigator.
            NetworkSettingsNavigator.open(getActivity());
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater,
                                ViewGroup container, Bundle savedInstanceState) {
        // Sets the base class's rootView and every static view reference; the layout is inflated
        // without attaching, leaving that to the caller of the returned root.
        rootView = inflater.inflate(R.layout.bu, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a_e);
        linearMask = (LinearLayout) rootView.findViewById(R.id.n0);
        imageFloatArrow = (ImageView) rootView.findViewById(R.id.i8);
        gridCategory = (MyGridView) rootView.findViewById(R.id.f7);
        tvOrderTip = (TextView) rootView.findViewById(R.id.a8l);
        viewMaskClose = rootView.findViewById(R.id.a_1);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a2p);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a2q);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.o_);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.oa);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearHeader = (LinearLayout) rootView.findViewById(R.id.u4);
        linearFloatList = (LinearLayout) rootView.findViewById(R.id.d5);
        viewOverlay = rootView.findViewById(R.id.a9s);
    }

    @Override
    public void createPresenter() {
        // The presenter gets this fragment as its IndexHomeView, which is how it reaches the
        // views. It is replaced each time this runs because the field is static.
        presenter = new HomeDataHolder(this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 实现IndexHomeView接口回调
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        // Unbinding nulls all the @Bind fields, so only the static references remain until
        // onDestroy.
        super.onDestroyView();
        // viewButterKnife重置
        ButterKnife.unbind(this);

        // Passes "-1" to TrackingManager when the home view is torn down.
        TrackingManager.update("-1");

        initialized = false;
        // 打印日志
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView" +
                "---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics stops them from holding the destroyed view tree and presenter after
        // the fragment is gone. Until a new instance inflates again, the static getters and
        // handleBackKey see nulls.
        viewPager = null;
        gridCategory = null;
        tvOrderTip = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewMaskClose = viewOverlay = null;
        linearHeader = linearMask = linearFloatList = linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        imageFloatArrow = null;
        presenter = null;
    }

    @Override
    public MyGridView getGridCategory() {
        return gridCategory;
    }

    @Override
    public LinearLayout getFloatListContainer() {
        return linearFloatList;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: u0 opens browsing history and u3 opens search. Other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.u0:
                openBrowseHistory();
                break;
            case R.id.u3:
                openSearchPage();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 打印日志
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
