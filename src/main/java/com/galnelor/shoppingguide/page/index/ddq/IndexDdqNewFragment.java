/*
 * Parent fragment of the page, holding a tab indicator, a view pager and loading and error views,
 * which the presenter built in createPresenter receives through the IndexDdqView getters. Data
 * loads lazily: setupViews marks the fragment prepared, and lazyLoad calls the presenter only
 * while the page is visible, prepared and the pager still has no adapter. inflateViews also copies
 * the float buttons, coordinator and app bar into static fields, and an app-bar listener keeps the
 * static scrollOffset current; IndexDdqNewListFragment reads these statics to reach the shared
 * header, and onDestroy clears them.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.galnelor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.HackyViewPager;
import com.galnelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    @Bind(R.id.xr)
    RelativeLayout relativeTabBac;
    @Bind(R.id.wq)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    /**
     * Created in createPresenter; lazyLoad dereferences it, so it must exist before lazyLoad first
     * passes its checks.
     */
    private IndexDdqPresenter presenter;


    /**
     * Returns true for every key code other than KEYCODE_BACK; the event argument is not
     * consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Static, so list fragments can reach the view without a reference to this instance; it holds
     * the views of whichever instance ran inflateViews last.
     */
    private static LinearLayout linearFloatBtnNum;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    private static RelativeLayout relativeFloatBtn;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    private static LinearLayout linearFloatBtnToTop;

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    public static CoordinatorLayout coordinatorLayout;

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout appBarLayout;

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Latest AppBarLayout vertical offset: 0 when the bar is fully expanded and negative as it
     * collapses, e.g. -120 after the header scrolls up by 120 px. IndexDdqNewListFragment expands
     * the bar when this is below 0.
     */
    public static int scrollOffset = 0;


    public static IndexDdqNewFragment newInstance(String tag) {

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        IndexDdqNewFragment myFragment = new IndexDdqNewFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        StatisticsUtil.onPageStart(getActivity(), "");


    }

    @Override
    protected void lazyLoad() {
        // Loading needs both flags, so a call made before setupViews or while the page is hidden
        // does nothing.
        if (isVisibleToUser && isPrepared) {
            try {

                // An adapter on the pager means data was already loaded, so returning to the page
                // does not fetch again.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisibleToUser) {

        }
    }


    @Override
    protected void setupViews() {

        // appBarLayout is assigned in inflateViews, which must have run first or this line throws
        // a NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });

        isPrepared = true;
        lazyLoad();

    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are found by hand rather than through @Bind and stored in the static fields
        // that the list fragments read.
        rootView = inflater.inflate(R.layout.br, container, false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.o_);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.oa);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a2p);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a2q);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);


    }

    @Override
    public void createPresenter() {

        presenter = new IndexDdqPresenterImpl(this);

    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }


    @Override
    public RelativeLayout getRelativeTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public FragmentManager getFragManager() {
        // The child manager keeps fragments added through it nested in this fragment and tied to
        // its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the generated binder; the static views stay set until
        // onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the statics drops this fragment's views; list fragments that ask for them
        // afterwards get null.
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }
}
