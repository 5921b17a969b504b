/*
 * Fetches the home index on each loadData call and spreads the answer over the home screen: the
 * hot search words go into the shared static list, the assigned word into the search title text,
 * the categories into pager pages, and the float image into its two views. The pager adapter is
 * built on the first initTabs and reads the pages and titles lists at call time, so later loads
 * only edit those lists and notify it. A failed load shows the error view, whose button retries
 * the load and hands the pick page a null intent.
 */
package com.galnelor.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galnelor.shoppingguide.page.index.home.IndexHomeView;
import com.galnelor.shoppingguide.page.index.home.bean.HomeIndexBean;
import com.galnelor.shoppingguide.page.index.home.goods.IndexGoodsListFragment;
import com.galnelor.shoppingguide.page.index.home.pick.IndexPickFragment;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** The home tab's presenter; holds the hot search words that the other tabs read. */
public class HomeDataHolder {
    /**
     * Replaced whole by each answer that carries hot words; an answer without them leaves the
     * previous list in place, and being static it outlives this holder.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /** Page 0 is the pick page, pages 1..n the category goods pages. */
    private final List<BaseChildFragment> pages = new ArrayList<>();
    /**
     * Kept the same length as pages, so titles.get(i) names pages.get(i).
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * Null until the first successful answer; until then initTabs builds only the pick page and
     * initFloat hides the float.
     */
    private HomeIndexBean data;

    public HomeDataHolder(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Hides the error view before asking again, so a retry starts from the plain screen.
     */
    public void loadData() {
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getSubscriptions().add(ApiClient.api().getHomeIndex(ApiParamsUtil.route(view.getHostActivity(), "home/index"))
                .compose(ApiClient.<ApiResponse<HomeIndexBean>>onMain())
                .subscribe(new Action1<ApiResponse<HomeIndexBean>>() {
                    @Override
                    public void call(ApiResponse<HomeIndexBean> response) {
                        data = response.getData();
                        if (data.getHot_words() != null) {
                            hotSearchList = data.getHot_words();
                        }
                        // Read after hotSearchList is replaced, so the title shows the new
                        // answer's assigned word, or empty text when no entry has assign 1.
                        Goods_Search_Hot_New assigned = assignedHotWord();
                        view.getTvTitleSearchDesc().setText(assigned == null ? "" : assigned.getName());
                        initTabs();
                        initFloat();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomeDataHolder-loadData-->" + throwable);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        // Each failure sets this listener anew, replacing the one before, so one
                        // tap starts one reload.
                        view.getLinearErrorReload().findViewById(R.id.b0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                                pages.get(0).onNewIntent(null);
                            }
                        });
                    }
                }));
    }

    /**
     * Scans the whole list and keeps the last entry whose assign is 1, so for assigns 0, 1, 1 it
     * returns the third; it returns null when none match or the list is empty.
     */
    private static Goods_Search_Hot_New assignedHotWord() {
        Goods_Search_Hot_New assigned = null;
        for (Goods_Search_Hot_New hotSearch : hotSearchList) {
            if (hotSearch.getAssign() == 1) {
                assigned = hotSearch;
            }
        }
        return assigned;
    }

    /** The pick page, then a goods page for each category of the home data. */
    public void initTabs() {
        // The adapter is made only once; because it reads pages and titles at call time, later
        // calls only edit the lists.
        if (pages.isEmpty()) {
            pages.add(new IndexPickFragment());
            titles.add(view.getHostActivity().getString(R.string.pick));
            view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }

                @Override
                public int getItemPosition(Object page) {
                    // On notifyDataSetChanged the pick page stays in place, while every category
                    // page reports POSITION_NONE and is dropped and requested again, which picks
                    // up the new list.
                    return page == pages.get(0) ? POSITION_UNCHANGED : POSITION_NONE;
                }
            });
        }
        // Drops the old category pages and titles but keeps index 0; e.g. pick plus 3 categories
        // followed by an answer with 2 gives pick plus 2, and a null data gives the pick page
        // alone.
        pages.subList(1, pages.size()).clear();
        titles.subList(1, titles.size()).clear();
        if (data != null) {
            for (ResponseCategoryPro.DataBean tab : data.getTabs()) {
                pages.add(IndexGoodsListFragment.newInstance("goods/list", tab.getCid(), tab.getName()));
                titles.add(tab.getName());
            }
        }
        // Must follow the list edits so that the pager re-reads getCount and each page's position.
        view.getViewPager().getAdapter().notifyDataSetChanged();
        view.getTabLayout().setViewPager(view.getViewPager(), 1);
    }

    /** Shows the float image when the home data gives one; its close button hides it. */
    public void initFloat() {
        // An empty or null float_image counts as none, which hides both the image and its close
        // button.
        final boolean shown = data != null && !TextUtils.isEmpty(data.getFloat_image());
        view.getImageFloatContent().setVisibility(shown ? View.VISIBLE : View.GONE);
        view.getLinearFloatClose().setVisibility(shown ? View.VISIBLE : View.GONE);
        view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(data.getFloat_url());
            }
        });
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getImageFloatContent().setVisibility(View.GONE);
                view.getLinearFloatClose().setVisibility(View.GONE);
            }
        });
    }

    public void openSearch() {
        // Hands the search page the last word with assign 1 from the latest list, or null when
        // there is none.
        IntentUtil.startSearch(view.getHostActivity(), "intent_search_from_normal_start", assignedHotWord());
    }

    /** The titles of all pages, pick first, so that an item's position is its page. */
    public void loadCategoryGrid() {
        // Reads titles as they stand, so a call before the first answer lists only the pick title.
        view.getGridCategory().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.grid_item, titles));
    }

    public void openWebPage(String url) {
        IntentUtil.openWeb(view.getHostActivity(), url);
    }

    public BaseChildFragment getFragmentAt(int position) {
        // Positions follow the pages list; a position past its end throws
        // IndexOutOfBoundsException.
        return pages.get(position);
    }
}
