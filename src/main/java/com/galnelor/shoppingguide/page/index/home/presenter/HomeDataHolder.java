package com.galnelor.shoppingguide.page.index.home.presenter;

import com.galnelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnelor.shoppingguide.page.index.home.IndexHomeView;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/** The home tab's presenter; holds the hot search words that the other tabs read. */
public class HomeDataHolder {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;

    public HomeDataHolder(IndexHomeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void initTabs() {
    }

    public void initFloat() {
    }

    public void openSearch() {
    }

    public void loadCategoryGrid() {
    }

    public void openWebPage(String url) {
    }

    public BaseChildFragment getFragmentAt(int position) {
        return null;
    }
}
