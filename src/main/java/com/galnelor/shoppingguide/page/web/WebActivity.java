package com.galnelor.shoppingguide.page.web;

import com.galnelor.shoppingguide.ui.activity.DestinationActivity;

/** The web page: shows the url it was handed. */
public class WebActivity extends DestinationActivity {
}
