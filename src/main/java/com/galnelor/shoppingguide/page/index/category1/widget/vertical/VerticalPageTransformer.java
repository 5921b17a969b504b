package com.galnelor.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Lays the pages of a ViewPager out one under another instead of side by side. */
public class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // A page a full page or more from the centre is hidden, so its neighbours do not show
        // through.
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
        }
        // Cancels the ViewPager's sideways slide and slides by height instead: at position 0.5 the
        // page sits half a height down.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
