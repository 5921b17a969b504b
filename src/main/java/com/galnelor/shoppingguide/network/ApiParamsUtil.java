package com.galnelor.shoppingguide.network;

import android.content.Context;

import com.galnelor.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

public class ApiParamsUtil {
    /**
     * Null becomes the empty string so no param goes out as null.
     */
    public static String wrapParam(String value) {
        return value == null ? "" : value;
    }

    /** The params of a request to {@code route}, with more params as key, value, key, value... */
    public static Map<String, String> route(Context context, String route, Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        // The route goes under the empty key, as the single address of ApiService expects.
        params.put("", wrapParam(route));
        // Pairs are read two at a time. A last key without a value is dropped, and a repeated key
        // keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], wrapParam(String.valueOf(keysAndValues[i + 1])));
        }
        return buildParams(params, context);
    }

    /** The request's params as strings, with the saved user's id added when one is logged in. */
    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> built = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            built.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Added last, so a logged-in user's id replaces any user_id the caller passed.
        if (LoginUtil.isLogin(context)) {
            built.put("user_id", LoginUtil.getUserId(context));
        }
        return built;
    }
}
