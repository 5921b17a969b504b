package com.galnelor.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager paged by vertical swipes (with {@link VerticalPageTransformer} laying the pages out vertically). */
public class XVerticalViewPager extends ViewPager {

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds rather than replaces, so every listener passed in earlier keeps hearing page changes.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /** Turns a vertical swipe into the horizontal one that ViewPager pages by. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps each axis onto the other, scaled to the view's size: on a 1080x1920 view, y=960
        // becomes x=540.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps the event back, since swapping twice restores the original coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
