/*
 * Fetches the list of rounds and builds one pager page per round, labels the indicator with each
 * round's text, and opens on the round under way. The request's subscription goes into the view's
 * subscription list. On failure the error layout shows, with a reload button that repeats the
 * whole fetch.
 */
package com.galnelor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.galnelor.shoppingguide.model.RushBuyRoundBean;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.galnelor.shoppingguide.page.index.ddq.IndexDdqView;
import com.galnelor.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** Loads the flash-sale rounds: one labelled page per round, the round under way selected. */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    /** The state of the round under way. */
    static final int STATE_UNDER_WAY = 1;

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getErrorLayout().setVisibility(View.GONE);
        // Keeps the subscription in the view's collection rather than here, so whoever owns that
        // collection controls when it ends.
        view.getSubscriptions().add(ApiClient.api().getRounds(ApiParamsUtil.route(view.getHostActivity(), "ddq/rounds"))
                .compose(ApiClient.<ApiResponse<List<RushBuyRoundBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl-loadData-->" + throwable);
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        // The click listener is set again on each failure; each call replaces the
                        // previous listener, so retries never stack.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                }));
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        List<String> labels = new ArrayList<>();
        // Defaults to the first page when no round is under way; if several are, the last one
        // wins, e.g. states 2, 1, 1 select index 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            labels.add(rounds.get(i).getRound_show());
            if (rounds.get(i).getState() == STATE_UNDER_WAY) {
                current = i;
            }
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a fragment only when it holds none for that
                // position, so each page's fragment is built once and then reused.
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Jumps without animation, so the pager opens directly on the round under way.
        view.getViewPager().setCurrentItem(current, false);
        // The labels are in round order, so they match the pages' positions.
        view.getRecIndicator().setViewPager(view.getViewPager(), labels);
        view.getRelativeTabBackground().setVisibility(View.VISIBLE);
    }
}
