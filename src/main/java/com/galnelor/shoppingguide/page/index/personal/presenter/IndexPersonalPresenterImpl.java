package com.galnelor.shoppingguide.page.index.personal.presenter;

import com.galnelor.shoppingguide.page.index.personal.IndexPersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadUserInfo() {
    }

    @Override
    public void openMyPage(int code) {
    }

    @Override
    public void openPage(int code) {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOld() {
    }

    @Override
    public void updatePro() {
    }
}
