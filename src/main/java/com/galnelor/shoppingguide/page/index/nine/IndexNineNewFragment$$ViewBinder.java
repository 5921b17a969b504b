/*
 * Connects the seven @Bind fields of IndexNineNewFragment to views in its layout and clears them
 * again. bind looks up each view id in the given source through the ButterKnife finder and casts
 * the view to the field's type, and unbind sets every one of those fields back to null.
 */
package com.galnelor.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these views stops binding rather than leaving a null field. castView then
    // narrows the View to the declared field type.
    view = finder.findRequiredView(source, R.id.wt, "field 'recyclerNineNewNavigation'");
    target.recyclerNineNewNavigation = finder.castView(view, R.id.wt, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.a06, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.a06, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.a_e, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a_e, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView leads here, and it drops the view
    // references once the view hierarchy is gone.
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
