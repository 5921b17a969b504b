/*
 * Gives every RecyclerView item the same bottom gap and leaves the other sides at zero.
 */
package com.galnelor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnelor.shoppingguide.util.common.DimenUtil;

/** Leaves {@code spaceDp} below each item of a list. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        // The dp value is converted to pixels once, at construction.
        space = DimenUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included.
        outRect.bottom = space;
    }
}
