/*
 * Fills every view field of an IndexCollectFragment from its layout and later clears those same
 * fields. bind looks up each id with the ButterKnife Finder's findRequiredView, then castView
 * casts the view to the field's declared type and stores it on the target. unbind sets the same 33
 * fields back to null. bind needs a view hierarchy that holds every listed id. unbind belongs
 * after that hierarchy is torn down, so the fragment keeps no references into a destroyed view
 * tree.
 */
package com.galnelor.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app422184.R;

/**
 * T is bounded by IndexCollectFragment, so a subclass of the fragment can use this binder and get
 * the same fields filled.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This single variable is reused for every lookup and holds only the most recent view found.
    View view;
    // tvGoodsListTitle and mSwipeToLoadLayout are dereferenced directly in the fragment's
    // setupViews. bind must finish before setupViews runs, or those calls hit null fields.
    view = finder.findRequiredView(source, R.id.a37, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.a37, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.q6, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.q6, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.nq, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.nq, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.a1v, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.a1v, "field 'tv_collect_manage'");
    view = finder.findRequiredView(source, R.id.pl, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.pl, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.pm, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.pm, "field 'linear_invalid_cbx'");
    // Both checkboxes, the invalid one here and the all one below, go to the presenter through the
    // fragment's getters. Their cast target is CheckBox, so the layout must hold CheckBox views at
    // these ids.
    view = finder.findRequiredView(source, R.id.bi, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.bi, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.a1u, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.a1u, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.a1r, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.a1r, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.a1t, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.a1t, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.a1s, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.a1s, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.nb, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.nb, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.nc, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.nc, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.bh, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.bh, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.a1q, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.a1q, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.a1n, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.a1n, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.a1p, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.a1p, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.a1o, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.a1o, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.np, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.np, "field 'linear_collect_delete'");
    // The recycler and the swipe layout are both handed to the presenter through the fragment's
    // getters. Binding them fixes which list and which refresh container the presenter drives.
    view = finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.a03, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.a00, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.x1, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.x1, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.o_, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.o_, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.a2p, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a2p, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.a2q, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.a2q, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.oa, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.oa, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    // btnErrorReload is cast to Button, because castView infers its result type from the field
    // being assigned.
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.ck, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.ck, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.qh, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.qh, "field 'linear_not_login'");
    // btn_to_login is declared as a TextView in the fragment, so this cast checks only for
    // TextView. Any TextView subclass found at this id is accepted.
    view = finder.findRequiredView(source, R.id.b4, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.b4, "field 'btn_to_login'");
  }

  /**
   * unbind only drops the references; it does not change the views themselves. Afterwards every
   * view getter on the fragment returns null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
