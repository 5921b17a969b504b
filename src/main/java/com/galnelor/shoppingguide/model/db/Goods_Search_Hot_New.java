package com.galnelor.shoppingguide.model.db;

/** A hot search word; the one with {@code assign == 1} is shown in the search bars. */
public class Goods_Search_Hot_New {
    /**
     * A missing name stays null and a missing assign reads as 0.
     */
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
