/*
 * Shows the items of one CategoryLevel2Base as a three-column grid in a RecyclerView made in code.
 * The base arrives serialized in the fragment's arguments under "level2". setupViews reads its
 * list once, and both the span lookup and the adapter index into that list, so they agree on
 * positions. The item type picks both the width and the view: sub-classes fill one column, while
 * banners and any other type fill a full row. A tap opens a web page or a search, depending on the
 * item's jump type.
 */
package com.galnelor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galnelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galnelor.shoppingguide.page.search.SearchActivity;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.util.common.DimenUtil;
import com.galnelor.shoppingguide.util.intent.IntentUtil;

import java.util.List;

/** The level-2 page of one category: its title row, its banner and a grid of its sub-classes. */
public class CategoryLevel2Fragment extends BaseChildFragment {
    /**
     * Columns per row; full-width items span all of them.
     */
    private static final int SPAN = 3;

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, unlike fields set through a constructor.
        args.putSerializable("level2", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no layout file; the root view is a bare RecyclerView.
        rootView = new RecyclerView(inflater.getContext());
    }

    @Override
    protected void setupViews() {
        final List<CategoryLevel2> items = ((CategoryLevel2Base) getArguments().getSerializable("level2")).getCategoryLevel2();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), SPAN);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, a title, a banner, then four sub-classes lay out as four rows: the
                // title; the banner; three sub-classes; one sub-class.
                return items.get(position).getItem_type() == 1 ? 1 : SPAN;
            }
        });
        RecyclerView list = (RecyclerView) rootView;
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return items.get(position).getItem_type();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                // Type 2 is the banner: a full-width 90dp image that shows the placeholder
                // drawable.
                if (viewType == 2) {
                    ImageView banner = new ImageView(parent.getContext());
                    banner.setScaleType(ImageView.ScaleType.FIT_XY);
                    banner.setImageResource(R.drawable.placeholder_banner);
                    banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(90)));
                    view = banner;
                } else {
                    TextView text = new TextView(parent.getContext());
                    int padding = DimenUtil.dpToPx(8);
                    text.setPadding(padding, padding, padding, padding);
                    // Sub-classes get centred text under an icon; title rows and other types stay
                    // plain text.
                    if (viewType == 1) {
                        text.setGravity(Gravity.CENTER);
                        text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.placeholder_icon, 0, 0);
                    }
                    text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    view = text;
                }
                // ViewHolder is abstract, so an empty anonymous subclass is made.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 item = items.get(position);
                // Banners are ImageViews and get no text.
                if (holder.itemView instanceof TextView) {
                    ((TextView) holder.itemView).setText(item.getTitle());
                }
                // jump type 6 is a web page; any other jump searches for its value
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getJump_type() == 6) {
                            IntentUtil.openWeb(getActivity(), item.getJump_value());
                        } else {
                            startActivity(new Intent(getActivity(), SearchActivity.class).putExtra(IntentUtil.EXTRA_KEYWORD, item.getJump_value()));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }
}
