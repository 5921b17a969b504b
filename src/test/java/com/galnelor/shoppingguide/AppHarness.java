package com.galnelor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app422184.R;
import com.galnelor.shoppingguide.network.ApiClient;
import com.galnelor.shoppingguide.page.index.IndexActivity;
import com.galnelor.shoppingguide.stubserver.StubServer;
import com.galnelor.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A rule that starts the stub server around each test, and the app the way a user would; reads the screen.
 * A crash on the main thread fails the test.
 */
public class AppHarness extends ExternalResource {
    public StubServer server;
    public ActivityController<IndexActivity> controller;
    public IndexActivity activity;

    @Override
    protected void before() throws IOException {
        server = StubServer.start();
        // The main looper runs on the test thread, so its crashes reach this handler and fail the
        // test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        // Set in before(), ahead of start(), so the app talks to the stub server from its first
        // request.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public IndexActivity start() {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // what they posted.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        return activity = controller.get();
    }

    /** Starts the app and shows tab {@code tab}; returns its fragment. */
    @SuppressWarnings("unchecked")
    public <T extends BaseChildFragment> T openTab(int tab) {
        showTab(start(), tab);
        // Unchecked: T must match the tab's fragment type, or the caller gets a
        // ClassCastException.
        return (T) tab(activity, tab);
    }

    /** Clicks tab {@code tab} of the bottom bar. */
    public static void showTab(IndexActivity activity, int tab) {
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        bar.getChildAt(tab).performClick();
        idle();
    }

    /** The fragment of tab {@code tab}, as the activity's pager tags it. */
    public static BaseChildFragment tab(IndexActivity activity, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; null if
        // the tab was never created.
        return (BaseChildFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.index_pager + ":" + tab);
    }

    /** Idles until the view shows no loading layout. */
    public static boolean idleUntilLoaded(View view) {
        return idleUntil(() -> {
            View loading = view.findViewById(R.id.q9);
            // Loaded once the loading layout is absent or hidden.
            return loading == null || !loading.isShown();
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; false after about ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // 200 rounds of 50ms is about ten seconds; the sleeps give background answers time to
        // arrive between idles.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The texts of the shown text views under {@code view}, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown checks every ancestor, so a hidden parent skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static void writePng(View view, File file) throws IOException {
        // The view must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
