/*
 * Caps the height offered by the parent during measuring at maxHeight, keeps the parent's measure
 * mode, and lets LinearLayout measure as usual. A new value from setMaxHeight applies at the next
 * measure pass.
 */
package com.e.debugger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import util.DimenHelper;

/**
 * 自定义一个限制高度的线性布局，使其高度不超过设定的最大高度
 */
public class HeightLimitedLinearLayout extends LinearLayout {

    /**
     * Read once, when the class is initialised.
     */
    public static final float DEFAULT_MAX_HEIGHT = DimenHelper.INSTANCE.getMaxHeight();
    public float maxHeight = DEFAULT_MAX_HEIGHT;

    public HeightLimitedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // All three modes clamp the same way: EXACTLY 800 with maxHeight 600 becomes EXACTLY 600.
        // A fractional cap truncates, so 600.7 gives 600.
        if (heightMode == MeasureSpec.EXACTLY && !(heightSize <= maxHeight)) {
            heightSize = (int) maxHeight;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED && !(heightSize <= maxHeight)) {
            heightSize = (int) maxHeight;
        }
        if (heightMode == MeasureSpec.AT_MOST && !(heightSize <= maxHeight)) {
            heightSize = (int) maxHeight;
        }
        // The spec is rebuilt with the original mode, so only its size changes.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

}
