/*
 * ButterKnife binder for IndexDdqNewListFragment, run by the ButterKnife.bind call in that
 * fragment's onCreateView. bind resolves each of the seven @Bind fields by resource id through the
 * Finder, which fails when a required view is missing and names the quoted field in its message,
 * then casts the view to the field's type. unbind resets the same fields to null.
 */
package com.galnelor.shoppingguide.page.index.ddq;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'"), R.id.a03, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'"), R.id.a00, "field 'mSwipeToLoadLayout'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        // relativeEmptyBase is the empty-state layout that the fragment returns from
        // getEmptyLayout.
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.x0, "field 'relativeEmptyBase'"), R.id.x0, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every getter backed by these fields, such as getRecyclerView and
        // getSwipeLayout, returns null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
