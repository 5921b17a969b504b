/*
 * Actions the personal tab's view calls on its presenter; IndexPersonalPresenterImpl carries them
 * out over IndexPersonalView.
 */
package com.galnelor.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {
    void init();

    void loadData();

    void refresh();

    void loadUserInfo();

    void openMyPage(int code);

    void openPage(int code);

    void share();

    void updateOld();

    void updatePro();
}
