/*
 * Drives one round's goods list. init binds the adapter, the float button and the error reload
 * button; loadData fetches the round's goods into the adapter; updatePosition forwards a position
 * to the float button. The type passed to loadData only decides whether the full loading layout
 * shows. init must run first, because updatePosition does nothing until init creates the float
 * button.
 */
package com.galnelor.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.galnelor.shoppingguide.model.NormGoodsBean;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.galnelor.shoppingguide.ui.adapter.GoodsAdapter;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

/** Loads one flash-sale round's goods; 70004 is the first load, 70001 a pull refresh. */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    private final IndexDdqListView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    private FloatButtonHelper floatButton;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setAdapter(adapter);
        floatButton = new FloatButtonHelper(view.getRelativeFloatBtn());
        floatButton.attach(view.getRecyclerView());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying uses the first-load type, so the loading layout shows again during the
                // retry.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only type 70004 shows the loading layout; any other type, such as the pull refresh,
        // relies on the swipe layout's own indicator.
        if (type == 70004) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        ApiClient.api().getGoodsList(ApiParamsUtil.route(view.getHostActivity(), "ddq/goods", "round", view.getRoundBean().getId()))
                .compose(ApiClient.<ApiResponse<List<NormGoodsBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        adapter.setGoods(response.getData());
                        view.getEmptyLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // done hides both the loading layout and the refresh indicator, whichever
                        // of them this load started.
                        done();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqListPresenterImpl-loadData-->" + throwable);
                        // Clears the indicators before showing the error layout, so a failed load
                        // ends in the same idle state as a successful one.
                        done();
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void done() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    /** Serves the round's list with the float button and shows {@code position} of its goods. */
    @Override
    public void updatePosition(int position) {
        if (floatButton != null) {
            floatButton.onScrolled(view.getRecyclerView(), 0, 0);
            floatButton.showPosition(position, adapter.getItemCount());
        }
    }
}
