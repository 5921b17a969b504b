/*
 * ButterKnife binder that fills IndexDdqNewFragment's @Bind view fields from a source and clears
 * them again. bind looks up each view by its resource id through the Finder and casts it to the
 * field's declared type; unbind sets the same seven fields back to null so the fragment stops
 * holding those views.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.ui.widget.HackyViewPager;
import com.galnelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, so every field
        // is non-null once bind returns; the quoted string only names the field in that error
        // message.
        target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.xr, "field 'relativeTabBac'"), R.id.xr, "field 'relativeTabBac'");
        target.recIndicator = finder.castView(finder.findRequiredView(source, R.id.wq, "field 'recIndicator'"), R.id.wq, "field 'recIndicator'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a_e, "field 'viewpager'"), R.id.a_e, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
