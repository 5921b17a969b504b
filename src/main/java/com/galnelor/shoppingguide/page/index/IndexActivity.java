/*
 * Main screen that keeps all six tab fragments alive in a pager and mirrors the current page in a
 * bottom bar of text tabs named from index_tabs. currentTab is the one piece of state. A page
 * change tells the old tab it is hidden and then selects the new one, and new intents and key
 * presses go to the tab that currentTab names. Bar clicks, swipes and showTab all move between
 * tabs through the pager.
 */
package com.galnelor.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galnelor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galnelor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galnelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.galnelor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galnelor.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galnelor.shoppingguide.ui.widget.HackyViewPager;

/** The main screen: the six tabs in a pager over a bottom tab bar. */
public class IndexActivity extends AppCompatActivity {
    /**
     * Pager positions. They index both the tabs array and the index_tabs names, which must have at
     * least six entries.
     */
    public static final int TAB_HOME = 0, TAB_CATEGORY = 1, TAB_DDQ = 2, TAB_NINE = 3, TAB_FAVORITE = 4, TAB_PERSONAL = 5;

    private HackyViewPager viewPager;
    private LinearLayout tabBar;
    private BaseChildFragment[] tabs;
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String[] names = getResources().getStringArray(R.array.index_tabs);
        tabs = new BaseChildFragment[]{
                IndexHomeFragment.newInstance(names[TAB_HOME]),
                IndexCategoryPro1Fg.newInstance(names[TAB_CATEGORY]),
                IndexDdqNewFragment.newInstance(names[TAB_DDQ]),
                IndexNineNewFragment.newInstance(names[TAB_NINE]),
                IndexCollectFragment.newInstance(names[TAB_FAVORITE]),
                IndexPersonalFragment.newInstance(names[TAB_PERSONAL])};
        viewPager = (HackyViewPager) findViewById(R.id.index_pager);
        // Keeps five off-screen pages, so no tab fragment is destroyed while another is shown.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above rather than new ones.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        tabBar = (LinearLayout) findViewById(R.id.index_tab_bar);
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            // Inflated with the bar as parent so it gets the right layout params, but not
            // attached; it is added below.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.index_tab, tabBar, false);
            tab.setText(names[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without animation; the page-change listener updates the bar.
                    viewPager.setCurrentItem(position, false);
                }
            });
            tabBar.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Must run before selectTab, while currentTab still names the tab being left.
                tabs[currentTab].onPageHide();
                selectTab(position);
            }
        });
        // Marks the home tab in the bar to match the pager's first page.
        selectTab(TAB_HOME);
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Exactly one child of the bar is selected: the one at position.
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }

    public void showTab(int position) {
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the visible tab receives the new intent.
        tabs[currentTab].onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the home, DDQ, nine and personal tabs are asked; the category and favorite tabs
        // fall to the default of false.
        switch (currentTab) {
            case TAB_HOME:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_NINE:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // a back key that the tab has dealt with (the home tab's category float) goes no further
        if (keyCode == KeyEvent.KEYCODE_BACK && handled) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
