package com.galnelor.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 增加了{@link Checkable}特性的{@link FrameLayout}
 * <p>
 */

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable {

    /**
     * Constructor
     *
     * @param context the {@link Context} to use
     */
    public CheckableFrameLayout(Context context) {
        super(context);
    }
}
