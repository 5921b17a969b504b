/*
 * Loads the pick page with three requests combined by Observable.zip. The page updates only once
 * the modules, the pick goods and the coupon counts have all arrived, and a failure in any one
 * shows the network error layout instead. On success it rebuilds the module rows, fills the saving
 * and coupon-count header, replaces the goods and shows the bottom layout. This presenter owns the
 * goods adapter and binds it to the list only on the first load.
 */
package com.galnelor.shoppingguide.page.index.home.pick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.network.ApiService;
import com.galnelor.shoppingguide.page.index.home.IndexRecyclerView;
import com.galnelor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.galnelor.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.galnelor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galnelor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.galnelor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.galnelor.shoppingguide.ui.adapter.GoodsAdapter;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.NetworkSettingsNavigator;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

/** Loads the pick page: modules, pick goods and coupon counts together. */
public class IndexPickPresenter {
    private final IndexRecyclerView view;
    private final GoodsAdapter adapter = new GoodsAdapter();

    public IndexPickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    public void load() {
        // The adapter is bound only while the list has none, so repeated loads reuse it instead of
        // resetting the list.
        if (view.getRecyclerView().getAdapter() == null) {
            view.getRecyclerView().setAdapter(adapter);
        }
        // During a pull refresh the refresh indicator already shows, so the full loading layout
        // stays hidden.
        if (!view.isRefreshing()) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getNetErrorLayout().setVisibility(View.GONE);
        Context context = view.getHostActivity();
        ApiService api = ApiClient.api();
        // zip emits once, after each request has emitted; an error from any one of them skips the
        // success path entirely.
        Observable.zip(api.getModules(ApiParamsUtil.route(context, "home/modules")),
                api.getPickGoods(ApiParamsUtil.route(context, "home/pick-goods", "page", 1)),
                api.getCouponTimes(ApiParamsUtil.route(context, "home/coupon-times")),
                new Func3<ApiResponse<List<HomePageModulesListBean>>, ApiResponse<HomePickGoods>, ResponseGetCouponTimes, Object[]>() {
                    @Override
                    public Object[] call(ApiResponse<List<HomePageModulesListBean>> modules,
                                         ApiResponse<HomePickGoods> goods, ResponseGetCouponTimes couponTimes) {
                        // Packs the three results by position. The subscriber casts slot 0 to the
                        // module list, slot 1 to the pick goods and slot 2 to the coupon-time
                        // response, so this order must match.
                        return new Object[]{modules.getData(), goods.getData(), couponTimes};
                    }
                })
                .compose(ApiClient.<Object[]>onMain())
                .subscribe(new Action1<Object[]>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void call(Object[] data) {
                        showModules((List<HomePageModulesListBean>) data[0]);
                        HomePickGoods goods = (HomePickGoods) data[1];
                        view.getPrimaryText().setText(view.getHostActivity().getString(R.string.saving, goods.getSaving()));
                        view.getSecondaryText().setText(view.getHostActivity().getString(R.string.coupon_count,
                                latestCouponCount((ResponseGetCouponTimes) data[2])));
                        adapter.setGoods(goods.getList());
                        view.getBottomLayout().setVisibility(View.VISIBLE);
                        done();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexPickPresenter-load-->" + throwable);
                        done();
                        view.getNetErrorLayout().setVisibility(View.VISIBLE);
                        // Both buttons get fresh listeners on each failure; each replaces the
                        // listener set before, so repeated failures do not stack retries.
                        view.getNetErrorLayout().findViewById(R.id.a4g).setOnClickListener(v -> NetworkSettingsNavigator.open(view.getHostActivity()));
                        view.getNetErrorLayout().findViewById(R.id.b0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                load();
                            }
                        });
                    }
                });
    }

    /**
     * Runs on both the success and the failure path, so the loading layout and the refresh
     * indicator never stay up after a load ends.
     */
    private void done() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
    }

    /** The coupon count of the latest time. */
    public static long latestCouponCount(ResponseGetCouponTimes couponTimes) {
        ResponseGetCouponTimes.DataBean.TotalSavingBean latest = null;
        // Keeps the entry with the greatest time, and on a tie keeps the earlier one; e.g. times
        // 100, 300 and 200 pick the entry at 300 and return its coupon count.
        for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : couponTimes.getData().getTotal_saving()) {
            if (latest == null || saving.getTime() > latest.getTime()) {
                latest = saving;
            }
        }
        // An empty list leaves latest null and returns 0.
        return latest == null ? 0 : latest.getCoupon_num();
    }

    /** One row per module: its title (or name when the title is hidden) and its entries. */
    private void showModules(List<HomePageModulesListBean> modules) {
        LinearLayout container = (LinearLayout) view.getTopLayout().findViewById(R.id.pick_modules);
        // Clears the old rows first, so a reload does not repeat them.
        container.removeAllViews();
        for (HomePageModulesListBean module : modules) {
            HomePageModulesInfoBean info = module.getModule_info();
            List<String> entries = new ArrayList<>();
            for (HomePageModulesDataBean entry : module.getModule_data()) {
                entries.add(entry.getTitle());
            }
            TextView row = (TextView) View.inflate(view.getHostActivity(), R.layout.module_row, null);
            // A title_visible of 1 uses the module's title, and any other value its name; e.g.
            // title "Deals" with entries "A" and "B" gives "Deals: A · B", and no entries give
            // "Deals: ".
            row.setText((info.getTitle_visible() == 1 ? info.getTitle() : module.getModule_name())
                    + ": " + TextUtils.join(" · ", entries));
            container.addView(row);
        }
    }
}
