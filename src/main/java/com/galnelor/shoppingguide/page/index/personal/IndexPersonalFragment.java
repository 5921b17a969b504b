/*
 * Shows the personal page of the index screen: user avatar, login and name text, a saved-money
 * figure, a set of entry rows and two app-update sections. Views are bound by ButterKnife, and the
 * fragment passes itself as IndexPersonalView to IndexPersonalPresenterImpl, which reads and fills
 * them through the getters here. presenter is assigned only in createPresenter, so that call must
 * come before setupViews, which wires click listeners, runs presenter.init, installs the scroll
 * listener, marks the fragment prepared and tries lazyLoad. Each visible pass refreshes the
 * presenter, while user info loading and the login redirect happen once per instance. Clicks on
 * the rows are routed by view id to presenter actions.
 */
package com.galnelor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.galnelor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.galnelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.galnelor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.NotifyingScrollView;
import com.galnelor.shoppingguide.util.TitleAlphaHelper;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.common.LoginUtil;
import com.galnelor.shoppingguide.util.tracking.StatisticsUtil;

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {
    /**
     * Dereferenced without a null check in setupViews, lazyLoad and onClick, while onVisible
     * checks it, so onVisible tolerates running before createPresenter.
     */
    private IndexPersonalPresenter presenter;
    @Bind(R.id.r8)              LinearLayout        linear_personal_title_base;
    @Bind(R.id.r9)              LinearLayout        linear_personal_to_setting;
    @Bind(R.id.yh)              NotifyingScrollView scrollPersonal;
    @Bind(R.id.hc)              ImageView           img_personal_user_logo;
    @Bind(R.id.a4y)             TextView            tv_personal_login_register;
    @Bind(R.id.a50)             TextView            tv_personal_user_name;
    @Bind(R.id.r4)              LinearLayout        linear_personal_save_money_base;
    @Bind(R.id.a4z)             TextView            tv_personal_save_money_value;
    @Bind(R.id.u8)              LinearLayout        linearToMyOrder;
    @Bind(R.id.u7)              LinearLayout        linearToMyCar;
    @Bind(R.id.r0)              LinearLayout        linear_personal_favorite;
    @Bind(R.id.r1)              LinearLayout        linearPersonalFoot;
    @Bind(R.id.r7)              LinearLayout        linearPersonalSuggestion;
    @Bind(R.id.r5)              LinearLayout        linearPersonalService;
    @Bind(R.id.r2)              LinearLayout        linear_personal_help;
    @Bind(R.id.r6)              LinearLayout        linearPersonalShare;
    @Bind(R.id.r_)              LinearLayout        linearPersonalUpdateOld;
    @Bind(R.id.us)                   LinearLayout linearVersionNameOld;
    @Bind(R.id.a55)                  TextView     tvPersonalVersionNameRemindOld;
    @Bind(R.id.a53)                  TextView     tvPersonalVersionNameOld;
    @Bind(R.id.a51)                  TextView     tvPersonalVersionNameNotificationOld;
    @Bind(R.id.ra)                   LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ut)                   LinearLayout linearVersionNamePro;
    @Bind(R.id.a56)                  TextView     tvPersonalVersionNameRemindPro;
    @Bind(R.id.a54)                  TextView     tvPersonalVersionNamePro;
    @Bind(R.id.a52)                  TextView     tvPersonalVersionNameNotificationPro;
    @Bind(R.id.o3)                   LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a4w)                  TextView     tv_personal_app_update_download_status;

    @Bind(R.id.qx)              LinearLayout        linearPersonalAboutUs;

    /**
     * Set to true by the first checkLoginState call whether or not the user was logged in, so the
     * login page is started at most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Guards presenter.loadUserInfo so it runs only on the first visible pass with a presenter;
     * refresh still runs on every pass.
     */
    private boolean dataLoaded = false;

    /** Returns true for every key except back. */
    public static boolean isNotBackKey(int keyCode, KeyEvent event){
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Hands each vertical scroll offset t and the previous offset oldt to
     * TitleAlphaHelper.updateTitle together with the title bar layout. It needs scrollPersonal
     * bound, so it is called from setupViews after ButterKnife has filled the fields.
     */
    private void setupScrollListener() {
        scrollPersonal
                .setOnScrollChangedListener( new NotifyingScrollView.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged(ScrollView who, int l, int t, int oldl,
                                                int oldt) {
                        TitleAlphaHelper.updateTitle(getContext(), t, oldt, linear_personal_title_base);
                    }
                } );
    }

    /**
     * Uses the inherited activity reference rather than getActivity(). If the user is not logged
     * in and activity is null, no login page starts, yet loginChecked is still set, so later
     * visible passes do not retry.
     */
    private void checkLoginState(){
        if (!loginChecked){
            if (!LoginUtil.isLogin(getContext())){
                if (activity != null){
                    Intent intent = new Intent( activity, UserLoginActivity.class );
                    activity.startActivity( intent );
                }
                loginChecked = true;
            }else {
                loginChecked = true;
            }
        }
    }

    /**
     * Reached only from a click on the setting row, which starts UserSettingActivity from the
     * activity currently returned by getActivity().
     */
    private void openSettingPage(){
        Intent intent = new Intent( getActivity(), UserSettingActivity.class );
        getActivity().startActivity( intent );
    }

    /**
     * The tag goes into the arguments Bundle under the key "tag"; the framework keeps fragment
     * arguments when the fragment is recreated.
     */
    public static IndexPersonalFragment newInstance(final String tag) {
        Bundle args = new Bundle();
        args.putString( "tag", tag );
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments( args );
        return fragment;
    }

    /**
     * Returns the inherited activity field, the same reference checkLoginState uses, so it can be
     * null whenever that field is.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View   view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected  void lazyLoad(){
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->"+e.toString());
            }
        }
    }

    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            if (presenter != null) {
                presenter.refresh();
                if (!dataLoaded) {
                    presenter.loadUserInfo();
                    dataLoaded = true;
                }
            }
            checkLoginState();
            StatisticsUtil.onPageStart( getContext(), "" );
        }
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    protected void setupViews() {
        linear_personal_to_setting.setOnClickListener( this );
        linearToMyOrder.setOnClickListener( this );
        linearToMyCar.setOnClickListener( this );
        linear_personal_favorite.setOnClickListener( this );
        linearPersonalFoot.setOnClickListener( this );
        linearPersonalSuggestion.setOnClickListener( this );
        linearPersonalService.setOnClickListener( this );
        linearPersonalAboutUs.setOnClickListener( this );
        linear_personal_help.setOnClickListener( this );
        linearPersonalShare.setOnClickListener( this );
        linearPersonalUpdateOld.setOnClickListener( this );
        linearPersonalUpdatePro.setOnClickListener( this );

        presenter.init();
        setupScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected  void inflateViews(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.bz, container, false);
    }

    @Override
    public void createPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameText() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.r9:
                openSettingPage();
                break;
            case R.id.u8:
                presenter.openMyPage( 30002 );
                break;
            case R.id.u7:
                presenter.openMyPage( 30001 );
                break;
            case R.id.r0:
                presenter.openPage( 20005 );
                break;
            case R.id.r1:
                presenter.openPage( 20006 );
                break;
            case R.id.r5:
                presenter.openPage( 20008 );
                break;
            case R.id.r7:
                presenter.openPage( 20007 );
                break;
            case R.id.qx:
                presenter.openPage( 20009 );
                break;
            case R.id.r2:
                presenter.openPage( 20010 );
                break;
            case R.id.r6:
                presenter.share();
                break;
            case R.id.r_:
                presenter.updateOld();
                break;
            case R.id.ra:
                presenter.updatePro();
                break;

            default:
                break;
        }
    }

    @Override
    public LinearLayout getVersionNameLayoutPro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getDownloadStatusLayoutPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusText() {
        return tv_personal_app_update_download_status;
    }
}
