package com.galnelor.shoppingguide.aapush.bean;

import java.io.Serializable;

/** What a push hands the app: the kind of jump and its url. */
public class IntentDataBean implements Serializable {
    /**
     * Serializable so it can travel in an Intent's extras; url stays null until set.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
