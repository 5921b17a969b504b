package com.galnelor.shoppingguide.core.tracking;

import com.galnelor.shoppingguide.util.common.LogUtil;

/** Tracking is an outside service: the position of the page on show ("-1" when none) is logged. */
public class TrackingManager {
    /**
     * Only logs the position; a null position is logged as the text null.
     */
    public static void update(String position) {
        LogUtil.debug("tracking position: " + position);
    }
}
