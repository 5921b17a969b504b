/*
 * Fills the view fields of IndexPersonalFragment from a root view, and clears them again. bind
 * looks up each id through the Finder, casts the found view to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null so the fragment keeps no view
 * references once its view is gone. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, and setupViews relies on bind having filled every field
 * first. Each id and field pair here must match the @Bind annotation on the same field in the
 * fragment.
 */
package com.galnelor.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;

/**
 * The bound type parameter lets one binder serve IndexPersonalFragment and any subclass, since it
 * only writes fields the subclass inherits.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object the Finder searches, here the root view passed to ButterKnife.bind(this,
   * view) from onCreateView. Every lookup is required, so a layout that lacks any of these 29 ids
   * makes binding fail with an exception whose message carries the quoted field description. That
   * failure happens before setupViews runs, rather than as a later null dereference.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is used by the cast on the following line
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.r8, "field 'linear_personal_title_base'");
    // castView casts to the field's declared type, so an id placed on a view of the wrong class
    // fails here at bind time instead of at first use.
    target.linear_personal_title_base = finder.castView(view, R.id.r8, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.r9, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.r9, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.yh, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.yh, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.hc, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.hc, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.a4y, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.a4y, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.a50, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.a50, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.r4, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.r4, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.a4z, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.a4z, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.u8, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.u8, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.u7, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.u7, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.r0, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.r0, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.r1, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.r1, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.r7, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.r7, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.r5, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.r5, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.r2, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.r2, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.r6, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.r6, "field 'linearPersonalShare'");
    // The Old group (five views) and the Pro group (five views plus the download status layout and
    // its text) are bound as separate parallel sets, so the presenter can fill each update section
    // on its own through distinct getters.
    view = finder.findRequiredView(source, R.id.r_, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.r_, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.us, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.us, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.a53, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.a53, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.ra, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.ra, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.ut, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.ut, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.a54, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.a54, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
    view = finder.findRequiredView(source, R.id.o3, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.o3, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.a4w, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.a4w, "field 'tv_personal_app_update_download_status'");
    // Lookups are independent of each other; their order only decides which missing id is reported
    // first when a layout is incomplete.
    view = finder.findRequiredView(source, R.id.qx, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.qx, "field 'linearPersonalAboutUs'");
  }

  /**
   * Nulls exactly the 29 fields that bind set, and does not touch the views themselves. Afterwards
   * every view getter of the fragment returns null, so any presenter work that reaches those
   * getters after onDestroyView must cope with null.
   */
  @Override
  public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
