package com.galnelor.shoppingguide.page.search;

import com.galnelor.shoppingguide.ui.activity.DestinationActivity;

/** The search page: shows the keyword it was handed. */
public class SearchActivity extends DestinationActivity {
}
