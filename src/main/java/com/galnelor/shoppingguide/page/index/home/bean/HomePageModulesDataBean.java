package com.galnelor.shoppingguide.page.index.home.bean;

/** One entry of a home module: its title and where it jumps. */
public class HomePageModulesDataBean {
    private String title;
    private String jump_value;

    /**
     * The pick page joins these titles into its module rows.
     */
    public String getTitle() {
        return title;
    }

    public String getJump_value() {
        return jump_value;
    }
}
