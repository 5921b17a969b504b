/*
 * Builds a scrolling vertical column of tabs from an adapter and keeps at most one of them
 * checked. setTabAdapter clears the old tabs, wires each tab's click to select it or report a
 * reselect, and then selects the first tab. setTabSelected unchecks the old tab, checks the new
 * one, scrolls to it and notifies the listeners in the order they were added. Set the tab height
 * before the adapter, because it is read only while tabs are added.
 */
package com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** A scrolling column of {@link VerticalTab}s made by a {@link TabAdapter}; one tab is selected at a time. */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Index of the checked tab, or -1 when none is, as right after a new adapter is set.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        // Reset so that the first tab of the new set is not taken for the old selection and
        // skipped by setTabSelected's equality check.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTab tab = adapter.getTab(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the tab that is already selected only reports a reselect; it
                    // neither re-checks the tab nor scrolls.
                    if (position == selected) {
                        for (OnTabSelectedListener listener : listeners) {
                            listener.onTabReselected(tab, position);
                        }
                    } else {
                        setTabSelected(position);
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            // With an empty adapter nothing is selected, and selected stays -1.
            setTabSelected(0);
        }
    }

    public VerticalTab getTabAt(int position) {
        return (VerticalTab) container.getChildAt(position);
    }

    /** Selects the tab at {@code position}, scrolls it into view and tells the listeners. */
    public void setTabSelected(int position) {
        // Positions past the last tab are ignored, and so is re-selecting the current tab, so
        // listeners never hear the same selection twice.
        if (position == selected || position >= container.getChildCount()) {
            return;
        }
        if (selected >= 0) {
            getTabAt(selected).setChecked(false);
        }
        selected = position;
        VerticalTab tab = getTabAt(position);
        tab.setChecked(true);
        smoothScrollTo(0, tab.getTop());
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    public interface TabAdapter {
        int getCount();

        VerticalTab getTab(int position);
    }
}
