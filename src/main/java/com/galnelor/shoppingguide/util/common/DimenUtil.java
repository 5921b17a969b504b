/*
 * Converts dp to whole pixels using the system display density, rounding non-negative values to
 * nearest: 12dp at density 2.0 gives 24px.
 */
package com.galnelor.shoppingguide.util.common;

import android.content.res.Resources;

public class DimenUtil {
    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
