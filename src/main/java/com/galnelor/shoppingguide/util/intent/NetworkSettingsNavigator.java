/*
 * Opens the system wireless settings screen.
 */
package com.galnelor.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkSettingsNavigator {
    public static void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets a non-activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
