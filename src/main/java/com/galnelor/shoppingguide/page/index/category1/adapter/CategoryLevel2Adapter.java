/*
 * Pager adapter that makes one CategoryLevel2Fragment per CategoryLevel2Base, giving one page per
 * level-1 category.
 */
package com.galnelor.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galnelor.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.galnelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/** One {@link CategoryLevel2Fragment} page per level-1 category. */
public class CategoryLevel2Adapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel2Base> list;

    public CategoryLevel2Adapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    public void setData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment each time, because the state adapter may destroy pages and later
        // recreate them.
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so after the notify in setData the pager rebuilds all
        // pages from the new list.
        return POSITION_NONE;
    }
}
