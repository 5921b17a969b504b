/*
 * Reads the signed-in user's id and name from the private "user" SharedPreferences file. A user
 * counts as signed in when the id is non-empty.
 */
package com.galnelor.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Reads the user that the sign-in saved. */
public class LoginUtil {
    public static final String PREFS = "user";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // A null context or a missing or empty id both count as signed out.
        return context != null && !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        // Returns "" when no id was saved.
        return prefs(context).getString(KEY_USER_ID, "");
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(KEY_USER_NAME, "");
    }
}
