package com.galnelor.shoppingguide.util.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.galnelor.shoppingguide.util.common.LogUtil;

/** Analytics is an outside service: page starts and events are logged. */
public class StatisticsUtil {
    public static void onPageStart(Context context, String page) {
        LogUtil.debug("page start: " + page);
    }

    public static void onEvent(Context context, String... values) {
        // onEvent(c, "a", "b") logs "event: a,b".
        LogUtil.debug("event: " + TextUtils.join(",", values));
    }
}
