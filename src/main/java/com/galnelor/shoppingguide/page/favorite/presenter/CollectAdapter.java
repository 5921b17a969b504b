/*
 * RecyclerView adapter over the parent GoodsAdapter's goods list that adds a manage mode.
 * Selection is kept as a set of item ids, and the two header boxes select all valid rows or all
 * expired rows. The counts split the list by expiry for the header numbers. CollectPresenterImpl
 * sets the mode flag and decides when the set is cleared.
 */
package com.galnelor.shoppingguide.page.favorite.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.model.NormGoodsBean;
import com.galnelor.shoppingguide.ui.adapter.GoodsAdapter;

import java.util.HashSet;
import java.util.Set;

/** Favorite rows; in manage mode each has a check box that selects it. */
class CollectAdapter extends GoodsAdapter {
    /**
     * Keyed by id, so items that share an id are selected together. The presenter clears it on
     * each load and on each mode change.
     */
    final Set<String> selected = new HashSet<>();
    boolean managing;

    /** Selects every item whose expiry is {@code expired}. */
    void selectAll(boolean expired, boolean select) {
        for (NormGoodsBean item : goods) {
            if (item.isExpired() == expired) {
                // With select false, the matching ids are removed instead.
                if (select) {
                    selected.add(item.getId());
                } else {
                    selected.remove(item.getId());
                }
            }
        }
        // Rebinds every row so the check boxes match the set.
        notifyDataSetChanged();
    }

    /**
     * Counts the items with the given expiry. For example, five items with two expired give
     * count(true) = 2 and count(false) = 3.
     */
    int count(boolean expired) {
        int count = 0;
        for (NormGoodsBean item : goods) {
            count += item.isExpired() == expired ? 1 : 0;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final NormGoodsBean item = goods.get(position);
        // Runs after the parent's binding, so the expired label replaces the price text.
        if (item.isExpired()) {
            holder.price.setText(R.string.expired);
        }
        // The check box shows only in manage mode. Its tick is read from the set on each bind,
        // because holders are recycled.
        holder.check.setVisibility(managing ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selected.contains(item.getId()));
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the id: remove returns false when the id was absent, and then it is
                // added.
                if (!selected.remove(item.getId())) {
                    selected.add(item.getId());
                }
            }
        });
    }
}
