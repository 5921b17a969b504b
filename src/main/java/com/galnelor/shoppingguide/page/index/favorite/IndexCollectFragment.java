/*
 * Drives a list screen in which a CollectPresenter loads and manages the data while the fragment
 * supplies the views. ButterKnife fills the @Bind fields in onCreateView, and the CollectView
 * getters pass those views to the presenter. setupViews marks the fragment prepared, hooks
 * pull-to-refresh, blanks the title and asks the presenter to initialise and load. Every later
 * visibility change or refresh triggers another load. Presenter calls and view access both depend
 * on createPresenter and the bind having run first. onDestroyView clears the bound fields again.
 */
package com.galnelor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.favorite.CollectView;
import com.galnelor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.galnelor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.galnelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.common.LoginUtil;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

import rx.subscriptions.CompositeSubscription;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener,
        CollectView {

    /**
     * Starts as "Title", but setupViews replaces it with an empty string before it is ever
     * displayed.
     */
    private String title = "Title";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind needs the root view returned here, because it searches that view for
        // every @Bind id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * The tag is stored in the arguments Bundle under the key "tag" rather than in a field,
     * because Android keeps a fragment's arguments when it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true before anything runs. isPrepared is set only in setupViews, so
        // any call made before setupViews passes through without effect.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {

            // This uses the same load code as onRefresh, so becoming visible and pulling down to
            // refresh make the same presenter request.
            presenter.loadData(70001);

            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();

            // The page is reported with an empty name on every visible transition.
            StatisticsUtil.onPageStart(getContext(), "");
        }
    }

    /**
     * The flag belongs to this instance only, so a newly created fragment checks the login state
     * again.
     */
    private boolean loginChecked = false;

    // Opens the login screen once if the user is not logged in.
    private void checkLogin() {
        // The flag is set in both branches, so the check runs at most once. For example, the first
        // visible event while logged out opens UserLoginActivity and sets the flag. A second
        // visible event then does nothing, even if the user is still logged out.
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                // The intent is built and started from the host activity, and it carries no
                // extras.
                Intent intent = new Intent(getHostActivity(), UserLoginActivity.class);
                getHostActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void setupViews() {
        // This flag is set first so that the lazyLoad call at the end of the method passes its
        // guard.
        isPrepared = true;

        // Registering here sends a pull-down gesture on the swipe layout to onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "";
        tvGoodsListTitle.setText(title);

        // initData runs before the first load. The setup load uses a different code from the one
        // used by onVisible and onRefresh.
        presenter.initData();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container does not receive the layout here. Each inflation
        // also creates a fresh CompositeSubscription.
        rootView = inflater.inflate(R.layout.bq, container, false);
        helper = new CompositeSubscription();
    }

    protected CompositeSubscription helper;

    @Override
    public void createPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    /**
     * This stays null until createPresenter runs, and every presenter call in this class
     * dereferences it without a check.
     */
    private CollectPresenter presenter;

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unbinds after the base teardown and nulls all bound fields, so presenter work that
        // touches views after this point receives null.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getViewActivity() {
        return getHostActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * These getters return the bound fields directly. Each one returns null before the bind in
     * onCreateView and after the unbind in onDestroyView.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isVisibleToUser) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Bind(R.id.ck)
    TextView tvLoadingMessage;
    @Bind(R.id.a37)
    TextView tvGoodsListTitle;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.a1p)
    TextView tv_collect_all_num;
    @Bind(R.id.a1t)
    TextView tv_collect_invalid_num;
    @Bind(R.id.q6)
    LinearLayout linearRightBack;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.qh)
    LinearLayout linear_not_login;
    @Bind(R.id.o_)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.oa)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.nq)
    LinearLayout linear_collect_manage;
    @Bind(R.id.pl)
    LinearLayout linear_invalid_base;
    @Bind(R.id.pm)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.nb)
    LinearLayout linear_all_base;
    @Bind(R.id.nc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.a03)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.x1)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.np)
    LinearLayout linear_collect_delete;

    @Bind(R.id.bh)
    CheckBox checkbox_collect_all;
    @Bind(R.id.bi)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.a1v)
    TextView tv_collect_manage;

    @Bind(R.id.a1q)
    TextView tv_collect_all_remind;
    @Bind(R.id.a1n)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.a1o)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.a1u)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.a1r)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.a1s)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.b0)
    Button btnErrorReload;


    /**
     * This field is declared as a TextView, so the binder casts the view at this id to TextView.
     */
    @Bind(R.id.b4)
    TextView btn_to_login;

    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.a2p)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a2q)
    TextView tvFloatBtnNumTotal;
}
