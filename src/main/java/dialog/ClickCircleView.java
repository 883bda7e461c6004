/*
 * Draws a square view holding a filled circle with centered text, and swaps the circle's fill
 * color while a finger is down on it. onMeasure forces equal width and height and derives the
 * radius and text size from that size. onTouchEvent flips the pressed flag and requests a redraw,
 * and onDraw reads the flag to pick one of two ResourceHelper colors.
 */
package dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.app.debugger.R;

import app.ble.gatt.ResourceHelper;

public class ClickCircleView extends View {

    public Paint circlePaint;
    public Paint textPaint;
    public String text = "Click";
    public boolean pressed = false;
    /**
     * Set only in onMeasure, so it stays 0 until the first measure pass.
     */
    public int radius;

    public ClickCircleView(Context context) {
        super(context);
        initPaints();
    }

    public final void initPaints() {
        // 圆路径画笔（蓝色背景）
        circlePaint = new Paint();
        circlePaint.setColor(0xFF0000FF); // 蓝色
        circlePaint.setAntiAlias(true);

        // 文字画笔（白色文字）
        textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF); // 白色
        // Only a starting value, because onMeasure replaces it with a size derived from the
        // radius.
        textPaint.setTextSize(30);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制圆形路径
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        if (pressed) {
            circlePaint.setColor(ResourceHelper.INSTANCE.getColor(R.color.k));
        } else {
            circlePaint.setColor(ResourceHelper.INSTANCE.getColor(R.color.c));
        }
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // 绘制居中的文字
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, centerX, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 保持宽高相等（圆形比例）
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
        radius = size / 2;
        // Integer math runs left to right: size 100 gives radius 50, then 50 / 3 = 16, then a text
        // size of 32.
        textPaint.setTextSize(radius / 3 * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true for the down event is what makes the matching up event arrive here.
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate(); // 重绘View以更新高亮效果
                return true;
            case MotionEvent.ACTION_UP:
                pressed = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 动态修改显示的文字
    public void setText(String text) {
        // The redraw is needed because onDraw reads text only when it paints.
        this.text = text;
        invalidate();
    }
}
