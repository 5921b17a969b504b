package com.galnelor.shoppingguide.page.personal.login;

import com.galnelor.shoppingguide.ui.activity.DestinationActivity;

/** Stand-in for the sign-in service's page: opens and shows its title; no account is made here. */
public class UserLoginActivity extends DestinationActivity {
}
