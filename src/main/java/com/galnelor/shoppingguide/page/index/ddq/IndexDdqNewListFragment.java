/*
 * List page for one round: the RushBuyRoundBean and page index arrive as arguments from
 * newInstance, and IndexDdqListPresenterImpl gets this fragment as its IndexDdqListView.
 * setupViews configures the recycler view, marks the fragment prepared and calls lazyLoad, which
 * starts the first load with code 70004 only when the page is visible and the list has no adapter;
 * a pull-to-refresh loads with 70001. The header belongs to the parent IndexDdqNewFragment, so the
 * header getters and the touch handler read that class's static views and scrollOffset, expanding
 * the app bar before a downward pull is allowed to refresh.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.model.RushBuyRoundBean;
import com.galnelor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.galnelor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

public class IndexDdqNewListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, IndexDdqListView {

    @Bind(R.id.a03)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.x0)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    /**
     * Raw screen coordinates of the previous touch event, which the touch listener uses to get the
     * distance of each move.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    private IndexDdqListPresenter presenter;

    /**
     * Starts as an empty bean so it is never null before inflateViews replaces it with the
     * "page_obj" argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    private String roundShow; //轮次
    private int pageIndex; //页数

    private int pendingPage = 0;

    /**
     * Static and shared by every instance: onPause sets it to 1 and onResume sets it to 0.
     */
    public static int pageVisible = 0;

    /**
     * 实例化
     *
     * @return
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("page_obj", roundBean);
        // pageIndex is boxed to an Integer here; getInt in inflateViews reads it back because it
        // accepts boxed Integer values.
        bundle.putSerializable("page_index", pageIndex);

        IndexDdqNewListFragment myFragment = new IndexDdqNewListFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser && roundBean.getRound_show() !=null) {
        }
    }


    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Sends position 1 first; when the list already has an adapter, it is then replaced
            // with the first visible item position, which is -1 if no item is laid out.
            presenter.updatePosition(1);

            // No adapter means the first visit, so init runs and then the initial load; the check
            // on the inherited activity field skips loading while it is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity !=null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }

        }
    }

    @Override
    public void createPresenter() {

        presenter = new IndexDdqListPresenterImpl(this);

    }

    @Override
    public Activity getHostActivity() {

        return this.activity;

    }


    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getTitleText() {
        // Returns null, so callers of getTitleText and getSubtitleText must handle null.
        return null;
    }

    @Override
    public String getSubtitleText() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Read from IndexDdqNewFragment's statics, so these five getters return null unless that
        // fragment has inflated its layout and has not yet been destroyed.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {

        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager must be set before the lazyLoad call below, whose revisit branch
        // calls findFirstVisibleItemPosition on it.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));


        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN only records the start point, so the first move measures
                        // from where the finger landed.
                        lastTouchX = (int) ev.getRawX();
                        lastTouchY = (int) ev.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int x = (int) ev.getRawX();
                        final int y = (int) ev.getRawY();

                        // Delta since the previous event; the stored point is then advanced so
                        // each move measures only its own step. Example: down at y 500 and a move
                        // to y 520 give offsetY 20, a downward pull.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;

                        lastTouchX = x;
                        lastTouchY = y;

                        //手指下拉
                        if (offsetY > 0) {
                            // A negative offset means the header is partly collapsed, so the bar
                            // is expanded with animation and refresh is disabled, letting this
                            // pull open the header first. Once the offset is back to 0, a later
                            // move turns refresh on again: scrollOffset -120 blocks refresh and 0
                            // allows it.
                            if (IndexDdqNewFragment.scrollOffset < 0) {

                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);

                        break;
                }

                // Returning false leaves the event unconsumed, so the swipe layout still handles
                // the drag itself.
                return false;
            }

        });

    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bs, container, false);

        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        // Requires a non-null "page_obj" argument, because its round label is read at once.
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isVisibleToUser) {

            // Re-reads the arguments if roundBean is null, repeating the steps in inflateViews.
            if (roundBean ==null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            StatisticsUtil.onPageStart(getActivity(), "" + roundShow);

            // Reports a one-based page number, e.g. pageIndex 0 is sent as "1", together with the
            // round label; a null roundShow becomes the text "null".
            StatisticsUtil.onEvent(getActivity(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        pageVisible = 1;

    }

    @Override
    public void onResume() {
        super.onResume();

        pageVisible = 0;

    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh reloads with code 70001 instead of the 70004 used for the first load.
        presenter.loadData(70001);

    }
}
