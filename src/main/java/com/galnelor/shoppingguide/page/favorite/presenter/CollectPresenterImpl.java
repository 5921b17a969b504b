package com.galnelor.shoppingguide.page.favorite.presenter;

import com.galnelor.shoppingguide.page.favorite.CollectView;

public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int type) {
    }
}
