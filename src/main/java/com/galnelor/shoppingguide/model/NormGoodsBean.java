/*
 * A goods item as read from the API. The favorites page splits items by the expired flag for its
 * two counts, and shows an expiry label in place of the price.
 */
package com.galnelor.shoppingguide.model;

/** A goods item of the lists. */
public class NormGoodsBean {
    private String id;
    private String title;
    private double price;
    private boolean expired;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public boolean isExpired() {
        return expired;
    }
}
