/*
 * Favorites presenter contract: initData wires the page once, and loadData fetches the list with a
 * load-type code.
 */
package com.galnelor.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void initData();

    void loadData(int type);
}
