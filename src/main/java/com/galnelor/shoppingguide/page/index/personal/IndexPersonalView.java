/*
 * Contract through which the personal-page presenter reaches the host activity, an Rx subscription
 * container, and the individual views it reads or fills. IndexPersonalFragment backs each view
 * getter with a ButterKnife-bound field, so those getters return null after the fragment's view is
 * unbound.
 */
package com.galnelor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.subscriptions.CompositeSubscription;

public interface IndexPersonalView {
    Activity getHostActivity();

    /**
     * Gives the presenter one container for its Rx subscriptions so they can be unsubscribed
     * together.
     */
    CompositeSubscription getSubscriptions();

    TextView getVersionNameNotificationOld();

    TextView getVersionNameRemindPro();

    ImageView getUserLogo();

    TextView getLoginRegisterText();

    TextView getUserNameText();


    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValue();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameRemindOld();

    TextView getVersionNameOld();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameLayoutPro();

    TextView getVersionNamePro();

    TextView getVersionNameNotificationPro();

    LinearLayout getDownloadStatusLayoutPro();

    TextView getDownloadStatusText();
}
