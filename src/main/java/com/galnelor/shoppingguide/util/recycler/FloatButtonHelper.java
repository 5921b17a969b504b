package com.galnelor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The float button of a goods list: away from the top it shows; while the list scrolls it shows the position
 * (current / total), at rest its to-top part, and a tap scrolls the list back to the top.
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener {
    private final View box;
    private final View numbers;
    private final View toTop;
    private final TextView current;
    private final TextView total;

    public FloatButtonHelper(View box, View numbers, View toTop, TextView current, TextView total) {
        this.box = box;
        this.numbers = numbers;
        this.toTop = toTop;
        this.current = current;
        this.total = total;
    }

    public void attach(RecyclerView list) {
        list.addOnScrollListener(this);
    }

    public void showPosition(int position, int count) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(count));
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int state) {
        boolean scrolling = state != RecyclerView.SCROLL_STATE_IDLE;
        numbers.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrolled(final RecyclerView list, int dx, int dy) {
        // the button serves the list that scrolled last
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                box.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        box.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        showPosition(manager.findLastVisibleItemPosition() + 1, list.getAdapter().getItemCount());
    }
}
