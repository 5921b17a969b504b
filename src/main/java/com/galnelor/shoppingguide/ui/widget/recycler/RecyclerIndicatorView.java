/*
 * A horizontal RecyclerView of labels bound to a ViewPager. Each label is an inflated
 * indicator_item TextView, selected when its position equals the pager's current item. A tap pages
 * the pager to that label's position. Each page change rebinds every label and scrolls the row to
 * the new one.
 */
package com.galnelor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;

import java.util.List;

/** A horizontal row of page labels that follows a ViewPager: a tap shows its page, paging selects its label. */
public class RecyclerIndicatorView extends RecyclerView {
    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal linear layout is fixed in the constructor, so setViewPager only supplies
        // the adapter.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * labels is read live by the adapter, and its size is the item count, so it should hold one
     * entry per pager page.
     */
    public void setViewPager(final ViewPager pager, final List<String> labels) {
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated label.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.indicator_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView label = (TextView) holder.itemView;
                label.setText(labels.get(position));
                // Selection is worked out at bind time from the pager, which is why a page change
                // has to rebind the labels.
                label.setSelected(position == pager.getCurrentItem());
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's position is read when the click happens, not captured at
                        // bind time, so it stays correct after a rebind.
                        pager.setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return labels.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinding every label clears the old selection and marks the new page's label.
                getAdapter().notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
    }
}
