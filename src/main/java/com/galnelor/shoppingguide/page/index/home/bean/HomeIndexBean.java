/*
 * Read-only holder of the home tab's hot words, its category tabs, and the float image with its
 * link. It has no setters or constructor arguments, so its fields stay null until something
 * outside these methods fills them.
 */
package com.galnelor.shoppingguide.page.index.home.bean;

import com.galnelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.List;

/** The home tab's data: hot words, the category tabs and the float image. */
public class HomeIndexBean {
    private List<Goods_Search_Hot_New> hot_words;
    private List<ResponseCategoryPro.DataBean> tabs;
    private String float_image;
    private String float_url;

    public List<Goods_Search_Hot_New> getHot_words() {
        return hot_words;
    }

    public List<ResponseCategoryPro.DataBean> getTabs() {
        return tabs;
    }

    public String getFloat_image() {
        return float_image;
    }

    public String getFloat_url() {
        return float_url;
    }
}
