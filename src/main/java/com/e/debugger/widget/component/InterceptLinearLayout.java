/*
 * A LinearLayout that claims every touch event in onInterceptTouchEvent, so its own touch handling
 * receives the gesture and no child view does.
 */
package com.e.debugger.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

//用来拦截点击事件
public class InterceptLinearLayout  extends LinearLayout{

    public InterceptLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;//拦截事件，子view得不到
    }
}
