/*
 * A flash-sale round read from the API: its id, its shown label, its start time and its state.
 * Being serializable, it can be put into a bundle or an intent.
 */
package com.galnelor.shoppingguide.model;

import java.io.Serializable;

/** A flash-sale round. */
public class RushBuyRoundBean implements Serializable {
    private String id;
    private String round_show;
    private long start_time;
    private int state;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getState() {
        return state;
    }
}
