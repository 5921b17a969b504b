/*
 * Contract for a presenter with a single load that takes no arguments.
 */
package com.galnelor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    void loadData();
}
