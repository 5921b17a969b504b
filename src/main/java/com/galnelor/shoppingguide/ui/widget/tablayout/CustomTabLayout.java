/*
 * A horizontally scrolling strip of TextView tabs, one for each pager page from firstPage up to
 * the adapter's count. Tab index i stands for page i + firstPage. A tap moves the pager, and each
 * page change restyles every tab: the selected one gets colour bo and selectedTextSize, the rest
 * colour al and textSize. The strip also scrolls the selected tab into view. setTabTextSize and
 * setScrollOffset only take effect at the next selection, so they belong before setViewPager.
 */
package com.galnelor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.util.common.DimenUtil;

/** A scrolling row of tabs, one for each page of a ViewPager from a first page on. */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The only child of the scroll view, holding the tabs in page order.
     */
    private final LinearLayout strip;
    /**
     * Text sizes are in sp; both start at 14.
     */
    private float textSize = 14F;
    private float selectedTextSize = 14F;
    /**
     * Pixels added to the selected tab's left edge to give the scroll target; it may be negative
     * to leave room before the tab.
     */
    private int scrollOffset;
    /**
     * The page shown by the first tab; pages below it have no tab.
     */
    private int firstPage;
    /**
     * Remembered so that a page listener is added only once for each pager.
     */
    private ViewPager pager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /** Shows a tab for each page of the pager from {@code firstPage} on; tab and page select each other. */
    public void setViewPager(final ViewPager pager, int firstPage) {
        this.firstPage = firstPage;
        // Tabs are rebuilt on every call, so calling again after the adapter changes refreshes the
        // titles.
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With firstPage 1 and five pages, the tabs are for pages 1 to 4.
        for (int page = firstPage; page < adapter.getCount(); page++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(page));
            tab.setGravity(Gravity.CENTER);
            int padding = DimenUtil.dpToPx(12);
            tab.setPadding(padding, 0, padding, 0);
            final int target = page;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(target, true);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Calling again with the same pager rebuilds the tabs without stacking a second page
        // listener.
        if (this.pager != pager) {
            this.pager = pager;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        // Styles the tabs for the page already showing, since onPageSelected only fires on later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // With firstPage 1 and page 3 selected, tab 2 matches; a page below firstPage matches
            // no tab, so every tab stays unselected and nothing scrolls.
            boolean selected = i + firstPage == position;
            tab.setTextColor(getResources().getColor(selected ? R.color.bo : R.color.al));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            if (selected) {
                // A tab at 300px with offset -100 scrolls to 200, leaving 100px ahead of it;
                // HorizontalScrollView clamps the target to its scroll range.
                smoothScrollTo(tab.getLeft() + scrollOffset, 0);
            }
        }
    }
}
