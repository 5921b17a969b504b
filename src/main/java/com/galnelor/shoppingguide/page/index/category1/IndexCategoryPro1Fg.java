/*
 * Shows a two-level category browser: a vertical tab list of top categories beside a vertical
 * pager of subcategory pages, plus a search bar showing a hot keyword. inflateViews inflates the
 * layout, stores the tab layout, pager and activity in static fields, marks the fragment prepared
 * and calls lazyLoad. Once the fragment is both visible and prepared, lazyLoad shows the keyword
 * and, if the pager has no adapter yet, calls loadCategories. That method requests the category
 * data on an io thread and, back on the main thread, turns each top category into one tab entry
 * and one page list. A failed request shows a reload view, and the static fields are shared by
 * every instance until onDestroy clears them.
 */
package com.galnelor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnelor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galnelor.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.galnelor.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.galnelor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galnelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galnelor.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.galnelor.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.galnelor.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.util.common.DimenUtil;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.IntentUtil;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分组分级，不切换刷新
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener {


    /**
     * These fields are filled by the matching view binder and set back to null by
     * ButterKnife.unbind in onDestroyView, so code running after that must check them for null.
     */
    @Bind(R.id.u3)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.nj)
    LinearLayout linearCategoryBase;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.a7a)
    TextView tvSearch;



    /**
     * Static, so shared by all instances; the static showCategoryTabs and updateCategoryData read
     * these, and they stay null until inflateViews or loadCategories sets them.
     */
    static FragmentActivity activity;

    static XVerticalViewPager viewPager;
    static VerticalTabLayout tabLayout;

    /**
     * Replaced by a new, empty adapter on every call to loadCategories, then filled by
     * updateCategoryData once the response arrives.
     */
    static CategoryLevel2Adapter categoryAdapter;

    /**
     * The keyword item passed to the search screen when the search bar is tapped; it is null until
     * showHotSearch has run.
     */
    Goods_Search_Hot_New hotSearchItem;

    //关键词设置
    private void showHotSearch() {
        // Skipped while the views are unbound, which leaves hotSearchItem unchanged.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataHolder.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchItem = new Goods_Search_Hot_New();
            // The last item with assign equal to 1 wins: for items a(0), b(1), c(1) the result is
            // c. If none match, the fresh empty item from the line above is kept.
            for (Goods_Search_Hot_New hotSearch : hotSearchList) {
                if (hotSearch.getAssign() == 1) {
                    hotSearchItem = hotSearch;
                }
            }
            String name = hotSearchItem.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("");
            }
        }
    }

    /**
     * Links the two widgets both ways: choosing a tab moves the pager, and settling on a page
     * marks the tab. It dereferences the static tabLayout and viewPager, so it must run after
     * inflateViews has set them.
     */
    private void setupListeners() {


        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTab tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTab tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the loading view and hides the content with INVISIBLE, which keeps its layout space.
     * It then installs an empty adapter before the request. That non-null adapter also makes later
     * lazyLoad calls skip reloading.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> defaultList = new ArrayList<>();
        categoryAdapter = new CategoryLevel2Adapter(activity.getSupportFragmentManager(), defaultList);
        viewPager.setAdapter(categoryAdapter);
        // Pages are separated by an 80dp margin drawn in the colour resource below.
        viewPager.setPageMargin(DimenUtil.dpToPx(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.f0)));
        // Hides an earlier error view, so a reload from the error button starts from the loading
        // state.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The endpoint path travels as the value of an empty-key parameter, alongside type 0.
        params.put("", ApiParamsUtil.wrapParam("home/agg-class"));
        params.put("type", ApiParamsUtil.wrapParam("0"));
        // The request runs on Schedulers.io and its result is observed on the main thread, because
        // both handlers touch views; the subscription is kept in the base class's subscription
        // list.
        getSubscriptions().add(ApiClient.create("http://mapi.shop.example/")
                .getCategoryPro(ApiParamsUtil.buildParams(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + response.getStatus());
                        if (response != null) {
                            List<ResponseCategoryPro.DataBean> dataBeans = response.getData();
                            //设置一级栏目
                            List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                            //用于设置二级栏目
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                            //循环设置数据
                            for (int i = 0; i < dataBeans.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = dataBeans.get(i);
                                //添加所有的一级栏目
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1List.add(categoryLevel1);
                                String name = dataBean.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                //有分类名称时，先加入标题项
                                if (!TextUtils.isEmpty(name)) {
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(name);

                                    CategoryLevel2 level2item = new CategoryLevel2();
                                    level2item.setParentPosition(i);
                                    level2item.setC_id(dataBean.getCid());
                                    // Item types used here: 4 for the title, 2 for the banner and
                                    // 1 for each subclass; the page adapter is handed these
                                    // values.
                                    level2item.setItem_type(4);
                                    level2item.setTitle(dataBean.getName());
                                    level2item.setJump_type(dataBean.getJump_type());
                                    level2item.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(level2item);
                                }
                                //如果有banner，首先显示完banner在显示其他的二级分类
                                String bannerUrl = dataBean.getBanner();
                                if (!TextUtils.isEmpty(bannerUrl)) {
                                    CategoryLevel2 level2item = new CategoryLevel2();
                                    level2item.setParentPosition(i);
                                    level2item.setC_id(dataBean.getCid());
                                    level2item.setItem_type(2);
                                    level2item.setTitle(dataBean.getName());
                                    level2item.setPic(bannerUrl);
                                    level2item.setJump_type(dataBean.getJump_type());
                                    level2item.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(level2item);
                                }
                                //添加真正的二级栏目
                                List<CategoryLevel2> realCategoryLevel2List = new ArrayList<>();
                                List<ResponseCategoryPro.DataBean.SubClassBean> categoryLevel2s = dataBean.getSub_class();
                                // Subclass items carry the parent's cid but their own name, icon
                                // and jump data.
                                for (ResponseCategoryPro.DataBean.SubClassBean categoryLevel2 : categoryLevel2s) {
                                    CategoryLevel2 level2item = new CategoryLevel2();
                                    level2item.setParentPosition(i);
                                    level2item.setC_id(dataBean.getCid());
                                    level2item.setItem_type(1);
                                    level2item.setTitle(categoryLevel2.getName());
                                    level2item.setPic(categoryLevel2.getIcon());
                                    level2item.setJump_type(categoryLevel2.getJump_type());
                                    level2item.setJump_value(categoryLevel2.getJump_value());
                                    realCategoryLevel2List.add(level2item);
                                }
                                // Subclasses are appended after the title and banner items, so
                                // they always come last on the page.
                                categoryLevel2List.addAll(realCategoryLevel2List);
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2BaseList.add(categoryLevel2Base);
                            }
                            // Content is made visible before the tabs and pages are filled; both
                            // lists come from the same loop and so have equal length and order.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            showCategoryTabs(categoryLevel1List);
                            updateCategoryData(categoryLevel2BaseList);

                        } else {
                            showErrorView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request or from building the lists lands here and
                        // shows the reload view.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->"
                                + "异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Guarded by linearErrorReload being bound. The reload button calls loadCategories again,
     * which hides this view and resets the pager to an empty adapter.
     */
    private void showErrorView() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }


    /**
     * Each call builds a new tab adapter with 45dp tabs, replacing any earlier tabs; it needs
     * tabLayout and activity set.
     */
    public static void showCategoryTabs(List<CategoryLevel1> categoryLevel1List) {
        tabLayout.setTabHeight(DimenUtil.dpToPx(45.0F));
        CategoryLevel1Adapter categoryLevel1Adapter = new CategoryLevel1Adapter(activity, categoryLevel1List);
        tabLayout.setTabAdapter(categoryLevel1Adapter);
    }

    /**
     * Does nothing when categoryAdapter is null, for example after onDestroy has cleared it.
     */
    public static void updateCategoryData(List<CategoryLevel2Base> categoryList) {
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryList);
        }
    }

    /**
     * The tag is stored under the key "tag" in the fragment's arguments.
     */
    public static IndexCategoryPro1Fg newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view itself is produced through inflateViews rather than here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        // Requires both flags, so the call from inflateViews loads only if the fragment is already
        // visible; otherwise a later visibility change triggers it.
        if (isVisibleToUser && isPrepared) {
            showHotSearch();
            // Any exception during the load, such as a null static pager, is logged and swallowed.
            try {
                if (viewPager.getAdapter() == null)
                    loadCategories();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 页面起始动作
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page start with an empty page name.
        StatisticsUtil.onPageStart(getActivity(), "");
    }

    /**
     * 页面停止动作
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void setupViews() {
        // The click passes whatever hotSearchItem holds at tap time, so it reflects the latest
        // showHotSearch.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startSearch(activity, "intent_search_from_normal_start", hotSearchItem);
            }
        });
        setupListeners();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The tab layout and pager are found by id here rather than bound, because they are stored
        // in the static fields the static helpers read.
        rootView = inflater.inflate(R.layout.bo, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.a09);
        viewPager = (XVerticalViewPager) rootView.findViewById(R.id.a9m);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        // isPrepared must be set before lazyLoad, which checks it.
        isPrepared = true;
        lazyLoad();

    }


    @Override
    public void onPageHide() {

    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared here; the static fields stay set until onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics here makes updateCategoryData a no-op for any response that arrives
        // later.
        activity = null;
        viewPager = null;
        tabLayout = null;
        categoryAdapter = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
