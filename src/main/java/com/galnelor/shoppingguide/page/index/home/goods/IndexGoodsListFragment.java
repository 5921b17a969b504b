/*
 * Shows one category's goods in a two-column grid and hands every load to IndexGoodsListPresenter,
 * which it builds from the route and category id stored in its arguments. Each view getter
 * searches the inflated layout on every call. A first-page reload comes from a pull refresh, a
 * change of sort order, or the lazy load, which runs only while the list is still empty.
 */
package com.galnelor.shoppingguide.page.index.home.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.home.IndexListView;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galnelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/** A category's goods in the chosen order, page by page (the home and the nine tabs' pages). */
public class IndexGoodsListFragment extends BaseChildFragment implements IndexListView, OnRefreshListener {
    private GridLayoutManager layoutManager;
    private IndexGoodsListPresenter presenter;

    /** {@code route} is the goods-list route to ask for the category {@code cid}'s goods. */
    public static IndexGoodsListFragment newInstance(String route, String cid, String name) {
        // createPresenter and getTabName read back the keys route, cid and name, so the keys must
        // match there.
        Bundle args = new Bundle();
        args.putString("route", route);
        args.putString("cid", cid);
        args.putString("name", name);
        IndexGoodsListFragment fragment = new IndexGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set here before any of the view getters below run, because they all
        // search it.
        rootView = inflater.inflate(R.layout.goods_list, container, false);
    }

    @Override
    public void createPresenter() {
        presenter = new IndexGoodsListPresenter(this, getArguments().getString("route"), getArguments().getString("cid"));
    }

    @Override
    protected void setupViews() {
        // Built here and kept in a field, because the presenter's scroll listener reads it through
        // getGridLayoutManager to find the last visible item.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        getRecyclerView().setLayoutManager(layoutManager);
        getRefreshLayout().setOnRefreshListener(this);
        getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                // Any order change reloads from page one, and the presenter reads the new order
                // through getSortOrder when it builds the request.
                presenter.load(true);
            }
        });
        // init binds the adapter whose item count lazyLoad reads, so lazyLoad needs init to have
        // run first.
        presenter.init();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible, its views are prepared and nothing is loaded yet,
        // so returning to a filled page does not reload it.
        if (isVisibleToUser && isPrepared && getRecyclerView().getAdapter().getItemCount() == 0) {
            presenter.load(true);
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh always restarts at page one, and the presenter skips its loading layout
        // because the refresh indicator is already showing.
        presenter.load(true);
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return (SwipeToLoadLayout) rootView.findViewById(R.id.a00);
    }

    @Override
    public String getSortOrder() {
        // Read fresh for each request, so a load always uses the order currently chosen in the
        // bar.
        return getOrderByView().getOrder();
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return (BetterRecyclerView) rootView.findViewById(R.id.a03);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return (LinearLayout) rootView.findViewById(R.id.list_empty);
    }

    @Override
    public RelativeLayout getRecommendLayout() {
        return (RelativeLayout) rootView.findViewById(R.id.list_recommend);
    }

    @Override
    public LinearLayout getErrorLayout() {
        return (LinearLayout) rootView.findViewById(R.id.qe);
    }

    @Override
    public TextView getPrimaryText() {
        return (TextView) rootView.findViewById(R.id.list_primary);
    }

    @Override
    public TextView getSecondaryText() {
        return (TextView) rootView.findViewById(R.id.list_secondary);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return (LinearLayout) rootView.findViewById(R.id.q9);
    }

    @Override
    public LinearLayout getTopLayout() {
        return (LinearLayout) rootView.findViewById(R.id.list_top);
    }

    @Override
    public LinearLayout getBottomLayout() {
        return (LinearLayout) rootView.findViewById(R.id.list_bottom);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return (GoodsListOrderByView) rootView.findViewById(R.id.list_order);
    }

    @Override
    public Button getActionButton() {
        return (Button) rootView.findViewById(R.id.list_action);
    }

    @Override
    public View getCutLine() {
        return rootView.findViewById(R.id.list_cut_line);
    }

    @Override
    public String getTabName() {
        return getArguments().getString("name");
    }
}
