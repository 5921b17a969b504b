package com.galnelor.shoppingguide.util;

import android.content.Context;
import android.view.View;

public class TitleAlphaHelper {
    public static void updateTitle(Context context, int scrollY, int oldScrollY, View title) {
    }
}
