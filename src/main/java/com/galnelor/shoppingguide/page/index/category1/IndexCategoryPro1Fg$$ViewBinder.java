/*
 * Binds the seven view fields of the category fragment to views found under the given source by
 * resource id, and clears them on unbind. For each field, bind first looks up the view as required
 * and then casts it to the field's declared type. A missing id or a view of the wrong type
 * therefore fails during binding, not at first use. unbind nulls exactly the same seven fields, so
 * the fragment drops its references to views that are being torn down.
 */
package com.galnelor.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message ButterKnife raises if the id is
    // absent from the source view.
    view = finder.findRequiredView(source, R.id.u3, "field 'linearSearchKeywordBac'");
    // castView returns the view typed to the field's declared type, such as LinearLayout here,
    // reporting the same field name if the cast fails.
    target.linearSearchKeywordBac = finder.castView(view, R.id.u3, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.a7a, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.nj, "field 'linearCategoryBase'");
    target.linearCategoryBase = finder.castView(view, R.id.nj, "field 'linearCategoryBase'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so adding a bound field means adding it to both
    // methods.
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearLoading = null;
    target.linearCategoryBase = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
