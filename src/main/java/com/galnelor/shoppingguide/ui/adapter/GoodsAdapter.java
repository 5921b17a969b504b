/*
 * Keeps its own list of goods, which setGoods replaces and addGoods appends to, and binds each
 * row's title and formatted price from that list.
 */
package com.galnelor.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/** Goods rows: a placeholder picture, the title and the price. */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
    /**
     * Owned by the adapter: the callers' elements are copied in and their lists are not kept, so
     * later changes to those lists do not reach the rows.
     */
    protected final List<NormGoodsBean> goods = new ArrayList<>();

    public void setGoods(List<NormGoodsBean> list) {
        goods.clear();
        // Clearing first and then reusing addGoods means a null list empties the rows.
        addGoods(list);
    }

    public void addGoods(List<NormGoodsBean> list) {
        if (list != null) {
            goods.addAll(list);
        }
        // Notifies even when the list is null, redrawing all rows rather than only the appended
        // ones.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // The price goes through the price string resource, with the item's price as its argument.
        holder.price.setText(holder.price.getResources().getString(R.string.price, item.getPrice()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final CheckBox check;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.goods_title);
            price = (TextView) view.findViewById(R.id.goods_price);
            check = (CheckBox) view.findViewById(R.id.goods_check);
        }
    }
}
