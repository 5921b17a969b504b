package com.galnelor.shoppingguide.page.index.ddq.presenter;

import com.galnelor.shoppingguide.page.index.ddq.IndexDdqListView;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    private final IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
