package com.galnelor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;

/**
 * The float button of a goods list: away from the top it shows; while the list scrolls it shows the position
 * (current / total), at rest its to-top part, and a tap scrolls the list back to the top.
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {
    private final View box;
    private final View numbers;
    private final View toTop;
    private final TextView current;
    private final TextView total;
    /**
     * The list that scrolled last; the click listener is set only once it is known.
     */
    private RecyclerView list;

    /** {@code box} is the float button (x1) with its parts: numbers o_ (a2p / a2q) and to-top oa. */
    public FloatButtonHelper(View box) {
        this.box = box;
        numbers = box.findViewById(R.id.o_);
        toTop = box.findViewById(R.id.oa);
        current = (TextView) box.findViewById(R.id.a2p);
        total = (TextView) box.findViewById(R.id.a2q);
    }

    public void attach(RecyclerView list) {
        // Only listens: the list and the click are set by the first scroll.
        list.addOnScrollListener(this);
    }

    @Override
    public void onClick(View v) {
        list.scrollToPosition(0);
        // Hides at once rather than waiting for the next scroll to decide.
        box.setVisibility(View.GONE);
    }

    public void showPosition(int position, int count) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(count));
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int state) {
        // Dragging or settling both count as scrolling and show the numbers.
        boolean scrolling = state != RecyclerView.SCROLL_STATE_IDLE;
        numbers.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        // pages share the button: it serves the list that scrolled last
        this.list = list;
        box.setOnClickListener(this);
        // The list needs a LinearLayoutManager or a subclass of it.
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // Shown only once the first item has scrolled off.
        box.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        // Items 0 to 9 visible out of 40 show 10 / 40.
        showPosition(manager.findLastVisibleItemPosition() + 1, list.getAdapter().getItemCount());
    }
}
