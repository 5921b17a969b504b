/*
 * Feeds a VerticalTabLayout with one tab per CategoryLevel1, titled with the category's title; the
 * tab count follows the list's size.
 */
package com.galnelor.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.galnelor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.galnelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/** One vertical tab per level-1 category. */
public class CategoryLevel1Adapter implements VerticalTabLayout.TabAdapter {
    private final Activity activity;
    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(Activity activity, List<CategoryLevel1> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VerticalTab getTab(int position) {
        // A new VerticalTab is built on each call. The list is held by reference, so later changes
        // to it show up in later calls.
        return new VerticalTab(activity, list.get(position).getTitle());
    }
}
