/*
 * Pages a category's goods into one adapter. init binds the list, requests the next page when the
 * user scrolls near the end, and wires the reload and network-settings buttons. load builds each
 * request from the route, the category id, the view's sort order and a page number. The scroll
 * listener and the request callbacks share page, loading and hasMore.
 */
package com.galnelor.shoppingguide.page.index.home.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.model.NormGoodsBean;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.galnelor.shoppingguide.page.index.home.IndexListView;
import com.galnelor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galnelor.shoppingguide.ui.adapter.GoodsAdapter;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.galnelor.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

/** Loads a category's goods page by page in the order of the view's order bar. */
public class IndexGoodsListPresenter {
    /** The goods-list route's page size. */
    static final int PAGE_SIZE = 20;

    private final IndexListView view;
    private final String route;
    private final String cid;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Number of the last page loaded successfully; 0 until the first success.
     */
    private int page;
    /**
     * Set for the whole request and cleared in done on success or failure, so scrolling cannot
     * start an overlapping next-page load.
     */
    private boolean loading;
    private boolean hasMore = true;

    public IndexGoodsListPresenter(IndexListView view, String route, String cid) {
        this.view = view;
        this.route = route;
        this.cid = cid;
    }

    /** Sets the list up: its adapter, loading more near its end, the float button, the reload buttons. */
    public void init() {
        RecyclerView list = view.getRecyclerView();
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last visible item is within two of the end; with 20 items,
                // reaching index 18 requests page 2.
                if (!loading && hasMore && view.getGridLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load(false);
                }
            }
        });
        // Routes under nine/ use the nine tab fragment's float button; all other routes use the
        // home fragment's.
        new FloatButtonHelper(route.startsWith("nine/") ? IndexNineNewFragment.getRelativeFloatBtn()
                : IndexHomeFragment.getRelativeFloatBtn()).attach(list);
        View.OnClickListener reload = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        };
        view.getActionButton().setOnClickListener(reload);
        view.getErrorLayout().findViewById(R.id.b0).setOnClickListener(reload);
        view.getErrorLayout().findViewById(R.id.a4g).setOnClickListener(v -> NetworkSettingsNavigator.open(view.getHostActivity()));
    }

    /** Loads the first page ({@code first}) or the next one. */
    public void load(final boolean first) {
        loading = true;
        // page advances only when a request succeeds, so if loading page 3 fails, page stays at 2
        // and the next scroll asks for page 3 again.
        final int wanted = first ? 1 : page + 1;
        // A pull refresh already shows its own indicator, so the loading layout shows only for
        // other first-page loads.
        if (first && !view.getRefreshLayout().isRefreshing()) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        ApiClient.api().getGoodsList(ApiParamsUtil.route(view.getHostActivity(), route,
                        "cid", cid, "sort", view.getSortOrder(), "page", wanted))
                .compose(ApiClient.<ApiResponse<List<NormGoodsBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        List<NormGoodsBean> goods = response.getData();
                        page = wanted;
                        // A short page marks the end: 20 items keep hasMore true and 13 set it
                        // false. A last page of exactly 20 costs one more request, which comes
                        // back empty.
                        hasMore = goods.size() >= PAGE_SIZE;
                        if (first) {
                            adapter.setGoods(goods);
                        } else {
                            adapter.addGoods(goods);
                        }
                        view.getEmptyLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // The end-of-list footer shows only when no page is left and the list is
                        // not empty, so an empty result shows just the empty layout.
                        view.getBottomLayout().setVisibility(!hasMore && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        done();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexGoodsListPresenter-load-->" + throwable);
                        done();
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void done() {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
    }
}
