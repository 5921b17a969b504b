/*
 * Requests the nine index and, on success, fills the horizontal navigation list and replaces the
 * category pager's adapter, then ends the loading and refresh indicators. On failure it also ends
 * the indicators and shows the error view, whose reload button starts a first-style load again.
 * Each load builds new adapters over the answer's lists, so nothing from an earlier answer is
 * kept.
 */
package com.galnelor.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galnelor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.galnelor.shoppingguide.page.index.home.goods.IndexGoodsListFragment;
import com.galnelor.shoppingguide.page.index.nine.IndexNineView;
import com.galnelor.shoppingguide.util.common.DimenUtil;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.IntentUtil;

import java.util.List;

import rx.functions.Action1;

/** Loads the nine tab: its navigation entries and a goods page (9.9 or less) per category. */
public class IndexNinePresenter {
    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** 70002 is the first load (with the loading view), 70001 a pull refresh. */
    public void loadData(final int type) {
        // Only the first load covers the screen with the loading view; a pull refresh relies on
        // the swipe layout's own indicator.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hidden before each request, so a retry after an error does not leave the old error over
        // the new content.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getSubscriptions().add(ApiClient.api().getNineIndex(ApiParamsUtil.route(view.getHostActivity(), "nine/index"))
                .compose(ApiClient.<ApiResponse<NineIndexBean>>onMain())
                .subscribe(new Action1<ApiResponse<NineIndexBean>>() {
                    @Override
                    public void call(ApiResponse<NineIndexBean> response) {
                        // Both lists come from one answer; done runs after them, so the indicators
                        // stop only once the views are filled.
                        showNavigation(response.getData().getNavigation());
                        showTabs(response.getData().getTabs());
                        done();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNinePresenter-loadData-->" + throwable);
                        // Stops the loading view and the swipe indicator before the error view
                        // appears, whichever load type failed.
                        done();
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retries as a first load, so the loading view shows again.
                                loadData(70002);
                            }
                        });
                    }
                }));
    }

    /**
     * Shared ending of both outcomes: hides the loading view and stops the pull-refresh indicator.
     */
    private void done() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    public void refreshData() {
        loadData(70001);
    }

    public void jumpByUrl(String url) {
        IntentUtil.openWeb(view.getHostActivity(), url);
    }

    /** One entry per navigation item: its name under a placeholder icon; a tap opens its jump. */
    private void showNavigation(final List<HomePageModulesDataBean> entries) {
        RecyclerView navigation = view.getNavigationRecycler();
        // The layout manager and adapter are set anew on every successful load and lay the entries
        // out as one horizontal row.
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView entry = new TextView(parent.getContext());
                entry.setGravity(Gravity.CENTER);
                // 12 dp converted to pixels and used on all four sides.
                int padding = DimenUtil.dpToPx(12);
                entry.setPadding(padding, padding, padding, padding);
                // The drawable slots run left, top, right, bottom, so the placeholder sits above
                // the text.
                entry.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.placeholder_nav, 0, 0);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the TextView.
                return new RecyclerView.ViewHolder(entry) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Final so that the click listener uses the entry of this bind; a recycled view
                // gets a new listener at each bind.
                final HomePageModulesDataBean entry = entries.get(position);
                ((TextView) holder.itemView).setText(entry.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpByUrl(entry.getJump_value());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }

    private void showTabs(final List<ResponseCategoryPro.DataBean> tabs) {
        // Makes a new adapter over the answer's tabs on each load; a page is built only when the
        // pager calls getItem, each with the nine/goods route and the tab's cid and name.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getFragManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexGoodsListFragment.newInstance("nine/goods", tabs.get(position).getCid(), tabs.get(position).getName());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager(), 0);
    }
}
