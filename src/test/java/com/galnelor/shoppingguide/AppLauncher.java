package com.galnelor.shoppingguide;

import android.view.View;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start under Robolectric (not a test: it asserts nothing). Starts the stub server, points the app at it,
 * starts IndexActivity, shows tab -Dtab=N (0 home .. 5 personal), waits until the screen has loaded, prints the
 * shown texts and writes target/screens/tab-N.png.  mvn test -Dtest=AppLauncher -Dtab=2
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Rule
    public final AppHarness app = new AppHarness();

    @Test
    public void launch() throws Exception {
        // Defaults to home when -Dtab is absent or not a number.
        int tab = Integer.getInteger("tab", IndexActivity.TAB_HOME);
        View page = app.openTab(tab).getView();
        IndexActivity activity = app.activity;
        // The result is not checked: a slow tab prints whatever it shows after about ten seconds.
        AppHarness.idleUntilLoaded(page);
        System.out.println("---- tab " + tab + " ----");
        for (String text : AppHarness.shownTexts(page)) {
            System.out.println(text);
        }
        System.out.println("---- tab bar: " + AppHarness.shownTexts(activity.findViewById(R.id.index_tab_bar)));
        // The decor view covers the whole window, tab bar included.
        View screen = activity.getWindow().getDecorView();
        File png = new File("target/screens/tab-" + tab + ".png");
        AppHarness.writePng(screen, png);
        System.out.println("---- screen written to " + png.getPath());
    }
}
