/*
 * A swipe menu layout that calls resetMenu before the parent's own detach handling runs.
 */
package com.e.debugger.widget;

import android.content.Context;
import android.util.AttributeSet;

import swipemenu.SwipeMenuLayout;

/**
 * 定制滑动菜单
 */
public final class ExSwipeMenuLayout extends SwipeMenuLayout {

    public ExSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        // 脱离窗口前先复位菜单
        resetMenu();
        super.onDetachedFromWindow();
    }

}
