package com.galnelor.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.galnelor.shoppingguide.util.common.DimenUtil;

/** Fades a title bar's background in as the page scrolls down over its first 150dp, and out as it goes back. */
public class TitleAlphaHelper {
    private static final double FADE_DP = 150;

    public static void updateTitle(Context context, int scrollY, int oldScrollY, View title) {
        // At density 2, 150dp is 300px: scrollY 150 gives 127, and 300 or more gives 255.
        int alpha = (int) Math.min(255, Math.max(0, scrollY) * 255L / DimenUtil.dpToPx(FADE_DP));
        // mutate() keeps other users of the drawable unfaded.
        title.getBackground().mutate().setAlpha(alpha);
    }
}
