/*
 * Contract for a goods-list presenter: one-time setup, loading by a type code, and showing a
 * position.
 */
package com.galnelor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {
    void init();

    void loadData(int type);

    void updatePosition(int position);
}
