package com.galnelor.shoppingguide.page.index.nine.presenter;

import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galnelor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;

import java.util.List;

/** The nine tab's data: its navigation entries (title and jump url) and its categories. */
public class NineIndexBean {
    /**
     * Both lists are used as the answer gives them.
     */
    private List<HomePageModulesDataBean> navigation;
    private List<ResponseCategoryPro.DataBean> tabs;

    public List<HomePageModulesDataBean> getNavigation() {
        return navigation;
    }

    public List<ResponseCategoryPro.DataBean> getTabs() {
        return tabs;
    }
}
