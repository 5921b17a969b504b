/*
 * Drives the favorites page through CollectView. initData attaches the CollectAdapter and wires
 * the manage toggle, the two select-all boxes, delete, reload and login; loadData checks login
 * before fetching. Both listing and deleting go through request, which reads the answer as the
 * remaining goods list, refills the adapter, resets the selection and updates the valid and
 * expired counts. The adapter's managing flag and selected set are shared state: this class
 * changes them and the rows read them. The loading panel is shown at the start of each request and
 * hidden again in done, on success or on failure.
 */
package com.galnelor.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.model.NormGoodsBean;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.favorite.CollectView;
import com.galnelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.common.LoginUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/** The saved user's favorites: valid and expired counts, manage mode with selection and delete. */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    /**
     * Made once per presenter; setGoods replaces its list on every answer.
     */
    private final CollectAdapter adapter = new CollectAdapter();

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getViewActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering or leaving manage mode always starts with nothing selected.
                adapter.managing = !adapter.managing;
                clearSelection();
                view.getTvCollectManage().setText(adapter.managing ? R.string.done : R.string.manage);
                int shown = adapter.managing ? View.VISIBLE : View.GONE;
                view.getLinearAllCbx().setVisibility(shown);
                view.getLinearInvalidCbx().setVisibility(shown);
                view.getLinearCollectDelete().setVisibility(shown);
                // Rows read managing when they bind, so they must be rebound to show or hide their
                // boxes.
                adapter.notifyDataSetChanged();
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's own checked state after the click decides between selecting and
                // unselecting, for non-expired rows only.
                adapter.selectAll(false, view.getCheckboxCollectAll().isChecked());
            }
        });
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same for expired rows.
                adapter.selectAll(true, view.getCheckboxCollectInvalid().isChecked());
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the selected ids joined by commas, so ids a and b become "a,b". With
                // nothing selected, the ids param is an empty string. The order follows the set's
                // iteration, which is not fixed.
                request(ApiParamsUtil.route(view.getViewActivity(), "favorites/delete", "ids", TextUtils.join(",", adapter.selected)));
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel's button reloads with the first-load code.
                loadData(70002);
            }
        });
        view.getLinearNotLogin().findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on that child of the not-logged-in panel opens UserLoginActivity.
                view.getViewActivity().startActivity(new Intent(view.getViewActivity(), UserLoginActivity.class));
            }
        });
    }

    /** 70002 is the first load, 70001 a reload (visible again or pull refresh). */
    @Override
    public void loadData(int type) {
        // Login is checked on each load, so a login or logout made elsewhere shows up the next
        // time the page loads.
        boolean login = LoginUtil.isLogin(view.getViewActivity());
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getSwipeToLoadLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            request(ApiParamsUtil.route(view.getViewActivity(), "favorites/list"));
        } else {
            // No request is made on this path, so the pull-refresh spinner is stopped here.
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    /** Asks for the favorites (listed, or left after a delete) and shows them. */
    private void request(Map<String, String> params) {
        view.getTvLoadingMessage().setText(R.string.loading_favorites);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        // The error panel is hidden first, so a retry does not show the loading and error panels
        // together.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Observable<ApiResponse<List<NormGoodsBean>>> favorites = ApiClient.api().getGoodsList(params);
        // The request runs on the io thread and the callbacks run on the main thread, where views
        // may be touched. The subscription is kept in the view's CompositeSubscription.
        view.getSubscriptions().add(favorites.compose(ApiClient.<ApiResponse<List<NormGoodsBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // Old ids are dropped because the new list may no longer hold them, for
                        // example after a delete.
                        clearSelection();
                        adapter.setGoods(response.getData());
                        view.getTvCollectAllNum().setText(String.valueOf(adapter.count(false)));
                        int expired = adapter.count(true);
                        view.getTvCollectInvalidNum().setText(String.valueOf(expired));
                        // The expired section shows only when at least one item is expired.
                        view.getLinearInvalidBase().setVisibility(expired > 0 ? View.VISIBLE : View.GONE);
                        done();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenterImpl-request-->" + throwable);
                        // Loading and refresh end before the error panel, with its reload button,
                        // is shown.
                        done();
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                }));
    }

    /** Nothing selected, both header boxes unticked. */
    private void clearSelection() {
        adapter.selected.clear();
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    private void done() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
