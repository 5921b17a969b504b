// Stand-in for SwipeToLoadLayout's OnRefreshListener (the library is not served): written from this app's calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
