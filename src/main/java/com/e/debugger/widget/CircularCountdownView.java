/*
 * Draws a white disc with a thin border, a progress ring that shrinks clockwise from the top as
 * time passes, and centred text on top. startCountdown posts startTimer, which replaces any
 * running timer with a CountdownTicker. The ticker writes elapsedAngle through the static setter
 * and calls invalidate, so onDraw repaints from that shared field. When it finishes, the ticker
 * notifies the optional callback. Detaching from the window cancels the timer.
 */
package com.e.debugger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.app.debugger.R;

import app.ble.gatt.ResourceHelper;
import util.DimenHelper;

/**
 * 自定义圆形倒计时控件
 */
public class CircularCountdownView extends View {

    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint textPaint;

    public int durationMillis = 5000;
    public int elapsedAngle = 0;
    /**
     * Kept in pixels because the ring's thickness and the drawing inset in onDraw both use this
     * value.
     */
    public int strokeWidth = DimenHelper.INSTANCE.dp(2);
    public CountDownTimer timer;

    public CircularCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Static accessors let CountdownTicker read the callback and write the angle.
     */
    public static FinishCallback getCountDownCallback(CircularCountdownView view) {
        return view.callback;
    }

    public static void setElapsedAngle(CircularCountdownView view, int elapsedAngle) {
        view.elapsedAngle = elapsedAngle;
    }

    /**
     * backgroundPaint set up here is changed again in every onDraw, so only progressPaint and
     * textPaint keep these settings.
     */
    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#f0f0f0"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(DimenHelper.INSTANCE.dp(1));
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFD700"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(ResourceHelper.INSTANCE.getColor(R.color.countdown_text));
        textPaint.setTextSize(DimenHelper.INSTANCE.sp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    public final void startTimer(int duration) {
        if (timer != null) {
            timer.cancel();
        }
        // Cancelling first means only one ticker writes elapsedAngle. It ticks every 25 ms, and
        // duration is both the run time and the divisor for the angle.
        timer = new CountdownTicker(CircularCountdownView.this,duration, 25,duration).start();
    }

    public void startCountdown(final int duration) {
        durationMillis = duration;
        // post runs startTimer later from the view's UI-thread queue rather than inside this call.
        this.post(()-> startTimer(duration));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks and the finish callback from reaching a view that is no longer attached.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Inset by the stroke width so the border stays inside the view: a 100x80 px view with a 4
        // px stroke gives radius 36.
        int radius = Math.min(width, height) / 2 - strokeWidth;

        // 绘制背景颜色
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The paint goes to fill for the disc and is then set back to stroke and border colour, so
        // this order must be kept each frame.
        backgroundPaint.setColor(Color.WHITE); // 设置背景颜色
        canvas.drawCircle(width >> 1, height >> 1, radius, backgroundPaint);
        // 绘制圆形边框
        backgroundPaint.setStyle(Paint.Style.STROKE);// 设置描边
        backgroundPaint.setColor(Color.parseColor("#f0f0f0"));// 设置边框颜色
        canvas.drawCircle(width >> 1, height >> 1, radius, backgroundPaint);
        // 绘制进度圈
        canvas.drawArc(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth, -90f, 360 - elapsedAngle, false, progressPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so this shifts the baseline down to centre the glyphs: ascent -12
        // and descent 3 on height 80 give 40 + 4.5 = 44.5.
        float textY = (height >> 1) - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText("跳过", width >> 1, textY, textPaint);
    }

    /**
     * May stay null; the ticker checks it before calling onFinish.
     */
    public FinishCallback callback;
    public void setOnCountDownCallback(FinishCallback callback) {
        this.callback = callback;
    }

    public interface FinishCallback {
        void onFinish();
    }

}
