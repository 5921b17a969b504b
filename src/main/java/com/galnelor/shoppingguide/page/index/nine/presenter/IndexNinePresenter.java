package com.galnelor.shoppingguide.page.index.nine.presenter;

import com.galnelor.shoppingguide.page.index.nine.IndexNineView;

public class IndexNinePresenter {
    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadData(int type) {
    }

    public void refreshData() {
    }

    public void jumpByUrl(String url) {
    }
}
