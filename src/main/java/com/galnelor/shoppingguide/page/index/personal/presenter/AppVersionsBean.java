/*
 * Holds the app/versions answer that the personal presenter reads: each Version gives a name to
 * show, a code to compare with the installed one, remind and notification texts, and a download
 * url.
 */
package com.galnelor.shoppingguide.page.index.personal.presenter;

/** The newest versions of this app ("old") and of the pro app, with where to download them. */
public class AppVersionsBean {
    private Version old;
    private Version pro;

    public Version getOld() {
        return old;
    }

    public Version getPro() {
        return pro;
    }

    public static class Version {
        private String version_name;
        /**
         * Compared against the installed versionCode; only a larger value counts as newer.
         */
        private int version_code;
        private String remind;
        private String notification;
        private String url;

        public String getVersion_name() {
            return version_name;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getRemind() {
            return remind;
        }

        public String getNotification() {
            return notification;
        }

        public String getUrl() {
            return url;
        }
    }
}
