/*
 * Drives the personal tab through IndexPersonalView: init wires the login link, loadData asks
 * app/versions and fills the version rows, and refresh shows the saved login state and, once per
 * signed-in user, fetches that user's saving. The fetched versions are kept for updateOld and
 * updatePro; before that answer arrives, updateOld only shows the latest-version toast and
 * updatePro does nothing. Page codes map to a tab, an activity, or a web url read from a string
 * resource named after the code. Request errors are only logged.
 */
package com.galnelor.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.network.ApiParamsUtil;
import com.galnelor.shoppingguide.network.ApiResponse;
import com.galnelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.galnelor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.galnelor.shoppingguide.page.index.home.pick.IndexPickPresenter;
import com.galnelor.shoppingguide.page.index.personal.IndexPersonalView;
import com.galnelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.galnelor.shoppingguide.util.common.LogUtil;
import com.galnelor.shoppingguide.util.common.LoginUtil;
import com.galnelor.shoppingguide.util.intent.IntentUtil;

import rx.functions.Action1;

/** The personal tab: the login state and user, the page rows, sharing and the two apps' updates. */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    /**
     * One logger shared by both requests; a failure leaves the views as they were.
     */
    private static final Action1<Throwable> LOG_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("IndexPersonalPresenterImpl-->" + throwable);
        }
    };

    private final IndexPersonalView view;
    /**
     * Null until app/versions answers; updateOld and updatePro check it first.
     */
    private AppVersionsBean versions;
    /** The user whose name and saving are shown. */
    private String shownUserId = "";

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /**
     * Reads the host from the view at each call rather than keeping it.
     */
    private Activity activity() {
        return view.getHostActivity();
    }

    @Override
    public void init() {
        view.getLoginRegisterText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity().startActivity(new Intent(activity(), UserLoginActivity.class));
            }
        });
    }

    /** The version rows: this app's version, the newer one when the server has it, and the pro app's. */
    @Override
    public void loadData() {
        // Read before the request and captured by the callback, which compares its versionCode
        // with the server's.
        final PackageInfo info = packageInfo();
        view.getVersionNameOld().setText(info.versionName);
        view.getSubscriptions().add(ApiClient.api().getVersions(ApiParamsUtil.route(activity(), "app/versions"))
                .compose(ApiClient.<ApiResponse<AppVersionsBean>>onMain())
                .subscribe(new Action1<ApiResponse<AppVersionsBean>>() {
                    @Override
                    public void call(ApiResponse<AppVersionsBean> response) {
                        versions = response.getData();
                        AppVersionsBean.Version old = versions.getOld();
                        // E.g. a server code of 12 over an installed 11 shows the old app's remind
                        // and notification; a server code of 11 or less hides them.
                        int newer = old.getVersion_code() > info.versionCode ? View.VISIBLE : View.GONE;
                        view.getVersionNameRemindOld().setText(old.getRemind());
                        view.getVersionNameRemindOld().setVisibility(newer);
                        view.getVersionNameNotificationOld().setText(old.getNotification());
                        view.getVersionNameNotificationOld().setVisibility(newer);
                        // The pro rows are shown on every successful answer, with no version
                        // comparison.
                        AppVersionsBean.Version pro = versions.getPro();
                        view.getVersionNamePro().setText(pro.getVersion_name());
                        view.getVersionNameRemindPro().setText(pro.getRemind());
                        view.getVersionNameRemindPro().setVisibility(View.VISIBLE);
                        view.getVersionNameNotificationPro().setText(pro.getNotification());
                        view.getVersionNameNotificationPro().setVisibility(View.VISIBLE);
                    }
                }, LOG_ERROR));
    }

    /** Shows the login state as it is saved now; a user signed in and not shown yet gets their name and saving. */
    @Override
    public void refresh() {
        boolean login = LoginUtil.isLogin(activity());
        view.getLoginRegisterText().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getUserNameText().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        String userId = LoginUtil.getUserId(activity());
        // Skips fetching the name and saving when signed out or when this user is already shown,
        // so repeated refreshes for one user make one saving request. shownUserId is not cleared
        // on sign-out, so the same user signing in again is not fetched anew.
        if (!login || userId.equals(shownUserId)) {
            return;
        }
        shownUserId = userId;
        view.getUserNameText().setText(LoginUtil.getUserName(activity()));
        // The logo always gets the placeholder; no user picture is loaded.
        view.getUserLogo().setImageResource(R.drawable.placeholder_logo);
        view.getSubscriptions().add(ApiClient.api().getCouponTimes(ApiParamsUtil.route(activity(), "user/saving"))
                .compose(ApiClient.<ResponseGetCouponTimes>onMain())
                .subscribe(new Action1<ResponseGetCouponTimes>() {
                    @Override
                    public void call(ResponseGetCouponTimes saving) {
                        // The shown amount is IndexPickPresenter.latestCouponCount of the answer,
                        // formatted by the money string.
                        view.getSaveMoneyValue().setText(activity().getString(R.string.money,
                                IndexPickPresenter.latestCouponCount(saving)));
                    }
                }, LOG_ERROR));
    }

    @Override
    public void loadUserInfo() {
        // Same as refresh, including its early return for a user who is already shown.
        refresh();
    }

    /** 30001 cart, 30002 orders: their web pages. */
    @Override
    public void openMyPage(int code) {
        openWebPage(code);
    }

    /** 20005 the favorites tab, 20006 the footprint page, the others their web pages. */
    @Override
    public void openPage(int code) {
        // Code 20005 casts the host to IndexActivity, so this path needs that activity as host.
        if (code == 20005) {
            ((IndexActivity) activity()).showTab(IndexActivity.TAB_FAVORITE);
        } else if (code == 20006) {
            activity().startActivity(new Intent(activity(), BrowseGoodsActivity.class));
        } else {
            openWebPage(code);
        }
    }

    /** Opens the url that the string resource page_url_CODE gives. */
    private void openWebPage(int code) {
        // E.g. code 30001 looks up page_url_30001 in this package; getIdentifier gives 0 when no
        // such string exists, and getString(0) then throws Resources.NotFoundException.
        int urlId = activity().getResources().getIdentifier("page_url_" + code, "string", activity().getPackageName());
        IntentUtil.openWeb(activity(), activity().getString(urlId));
    }

    @Override
    public void share() {
        // Sends share_text as plain text through a chooser titled with the share string.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity().getString(R.string.share_text));
        activity().startActivity(Intent.createChooser(send, activity().getString(R.string.share)));
    }

    @Override
    public void updateOld() {
        // Downloads only when a versions answer exists and its old code is higher than the
        // installed one; otherwise, including before any answer, it shows the latest-version
        // toast.
        if (versions != null && versions.getOld().getVersion_code() > packageInfo().versionCode) {
            download(versions.getOld());
        } else {
            Toast.makeText(activity(), R.string.latest_version, Toast.LENGTH_SHORT).show();
        }
    }

    private PackageInfo packageInfo() {
        try {
            // Looks up this app's own package; the checked exception is rethrown unchecked.
            return activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void updatePro() {
        // Without a versions answer the call does nothing; with one, the pro app is downloaded
        // whatever is installed, and the status row names its version.
        if (versions != null) {
            download(versions.getPro());
            view.getDownloadStatusLayoutPro().setVisibility(View.VISIBLE);
            view.getDownloadStatusText().setText(activity().getString(R.string.downloading, versions.getPro().getVersion_name()));
        }
    }

    private void download(AppVersionsBean.Version version) {
        DownloadManager manager = (DownloadManager) activity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The request carries only the url; the system DownloadManager runs the download outside
        // this presenter.
        manager.enqueue(new DownloadManager.Request(Uri.parse(version.getUrl())));
    }
}
