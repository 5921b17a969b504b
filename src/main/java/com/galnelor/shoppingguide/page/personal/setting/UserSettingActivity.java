package com.galnelor.shoppingguide.page.personal.setting;

import com.galnelor.shoppingguide.ui.activity.DestinationActivity;

/** The user's settings page. */
public class UserSettingActivity extends DestinationActivity {
}
