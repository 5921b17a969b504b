// Stand-in for SwipeToLoadLayout (the library is not served), written from this app's calls:
// a layout around one scrolling child that refreshes when the child, at its top, is pulled down far enough.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private final int refreshDistance;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starting a refresh tells the listener; ending one puts the content back. */
    public void setRefreshing(boolean refreshing) {
        boolean started = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (!refreshing) {
            setContentOffset(0);
        } else if (started && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private boolean canPull() {
        // This stub pulls its first child, whereas the library takes as its content the child
        // whose id is swipe_target.
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return refreshEnabled && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    private void setContentOffset(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || canPull();
                setContentOffset(Math.max(0, (ev.getY() - downY) / 2));
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = dragging && (ev.getY() - downY) / 2 >= refreshDistance;
                dragging = false;
                setContentOffset(0);
                if (pulled) {
                    setRefreshing(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
