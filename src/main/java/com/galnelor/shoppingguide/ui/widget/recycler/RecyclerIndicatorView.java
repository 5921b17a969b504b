package com.galnelor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A horizontal row of page labels that follows a ViewPager. */
public class RecyclerIndicatorView extends RecyclerView {
    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
