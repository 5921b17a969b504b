/*
 * Binds the view fields of an IndexHomeFragment to views in an inflated layout using ButterKnife's
 * finder, and clears them again. bind looks up each required view by resource id and casts it to
 * the type of the field it fills. unbind nulls the same fourteen fields. IndexHomeFragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so these fields hold
 * views only between those two calls.
 */
package com.galnelor.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;

/**
 * Generic over T so the same binder serves IndexHomeFragment and any subclass, since every field
 * it touches is declared there.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.u3, "field 'linearTitleSearchBac'");
    // castView converts the found view to the field's declared type, for example LinearLayout here
    // and FrameLayout for tab.
    target.linearTitleSearchBac = finder.castView(view, R.id.u3, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a7a, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.u0, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.u0, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.ub, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.ub, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.a06, "field 'tab'");
    target.tab = finder.castView(view, R.id.a06, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tt, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.tt, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tv, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.tv, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a8e, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a8e, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ob, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.ob, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.fv, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.fv, "field 'imageFloatContent'");
    view = finder.findRequiredView(source, R.id.a9t, "field 'viewCutLineIndicator'");
    // viewCutLineIndicator is declared as a plain View, so the found view is assigned without a
    // cast.
    target.viewCutLineIndicator = view;
  }

  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
