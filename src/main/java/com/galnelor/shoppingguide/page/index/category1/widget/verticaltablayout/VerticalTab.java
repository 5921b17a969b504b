/*
 * A checkable tab made of one centred title that fills the frame. setChecked stores the flag and
 * restyles the background and title colour from a selected or an unselected pair of colour
 * resources, and toggle goes through the same path.
 */
package com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.category2.widget.verticaltablayout.CheckableFrameLayout;

/** One tab of a {@link VerticalTabLayout}: a title that looks selected while checked. */
public class VerticalTab extends CheckableFrameLayout {
    private final TextView title;
    private boolean checked;

    public VerticalTab(Context context, CharSequence text) {
        super(context);
        title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the unselected colours at construction, so a new tab looks unselected before any
        // layout checks it.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundResource(checked ? R.color.tab_selected_background : R.color.f0);
        // getColor turns the colour resource into a colour value, which setTextColor needs rather
        // than a resource id.
        title.setTextColor(getResources().getColor(checked ? R.color.bo : R.color.al));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
