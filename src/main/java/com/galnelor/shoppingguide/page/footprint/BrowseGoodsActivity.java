package com.galnelor.shoppingguide.page.footprint;

import com.galnelor.shoppingguide.ui.activity.DestinationActivity;

/** The footprint page: the goods the user has browsed. */
public class BrowseGoodsActivity extends DestinationActivity {
}
