/*
 * A row of equal-width, centred text choices built from the goods_orders string array, with
 * exactly one selected at a time. The position of the selected label doubles as the index into
 * ORDERS, so the labels array must list its choices in the same order as ORDERS. A tap moves the
 * selected state and passes the new order key to the listener, if one is set. The first choice
 * starts selected, and no listener call is made for it.
 */
package com.galnelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;

/** The sort-order bar of a goods list: one choice at a time, told to a listener. */
public class GoodsListOrderByView extends LinearLayout {
    /** The orders the goods-list route sorts by, in the bar's order. */
    public static final String[] ORDERS = {"default", "sales", "price"};

    /**
     * Index of the selected child, also used as the index into ORDERS; it starts at 0 to match the
     * child selected in the constructor.
     */
    private int selected;
    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = getResources().getStringArray(R.array.goods_orders);
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            TextView choice = new TextView(context);
            choice.setText(labels[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setTextColor(getResources().getColorStateList(R.color.tab_text));
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            // Zero width with weight 1 splits the bar evenly; three choices each take a third of
            // the width.
            addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The first choice is marked directly rather than through select, so building the view
        // never notifies a listener.
        getChildAt(0).setSelected(true);
    }

    public String getOrder() {
        return ORDERS[selected];
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        // Tapping the choice that is already selected changes nothing and sends no callback.
        if (position == selected) {
            return;
        }
        // The old choice is cleared before the new one is set, so only one child carries the
        // selected state.
        getChildAt(selected).setSelected(false);
        getChildAt(position).setSelected(true);
        selected = position;
        if (listener != null) {
            listener.onOrderChanged(getOrder());
        }
    }

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }
}
