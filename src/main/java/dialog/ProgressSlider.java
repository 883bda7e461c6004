/*
 * Horizontal slider that maps the thumb's x position onto an integer range, -15 to 15 by default.
 * A drag starts only when the down event lands near the thumb, and then dispatchTouchEvent stops
 * the parent from taking the gesture. While dragging, the thumb moves by the finger's x delta and
 * is clamped to the track, and each new integer value goes to onProgressChanged. A 100 ms
 * main-looper handler commits the value while it keeps changing, and lifting the finger commits
 * once more and stops the loop. Programmatic setters post their work so the view width is known,
 * then either animate the thumb or move it at once.
 */
package dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.debugger.R;

import util.DimenHelper;
import app.ble.gatt.ResourceHelper;

public class ProgressSlider extends View implements ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {

    public interface OnProgressChangeListener {

        void onStart();

        /**
         * 滑动时进度变化会立即回调。
         */
        void onProgressChanged(int progress);

        /**
         * 滑动期间每 100ms 提交一次进度，抬起时再提交一次。
         */
        void onProgressCommitted(int progress);
    }


    public Paint paint;

    /**
     * Replaced in onSizeChanged by four fifths of the thumb radius.
     */
    public int trackHeight = DimenHelper.INSTANCE.dp(15);
    public final RectF trackRect = new RectF();
    public final RectF progressRect = new RectF();
    public final RectF hitRect = new RectF();

    public int minValue = -15;
    public int maxValue = 15;
    public int progress = 0;
    public final RectF thumbRect = new RectF();
    /**
     * Replaced in onSizeChanged by half the height, capped at a sixth of the width.
     */
    public int thumbRadius = DimenHelper.INSTANCE.dp(20);
    /**
     * Thumb center in pixels; it is -1 until onSizeChanged puts it at thumbRadius, the left end of
     * the track.
     */
    public int currentX = -1;
    /**
     * Finger x at the previous event, used to turn each move into a relative delta.
     */
    public int lastTouchX = -1;
    /**
     * Value most recently passed to onProgressCommitted by the repeating handler.
     */
    public int lastNotifiedProgress;
    public OnProgressChangeListener listener;


    public Handler handler;
    /**
     * Both stops are the same color, so the gradient paints the fill as one flat color.
     */
    public final int[] gradientColors = {
            Color.parseColor("#5f5f5f"),
            Color.parseColor("#5f5f5f")
    };

    public Shader gradientShader;
    /**
     * Its start and end values are replaced on every updateProgress call.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(0, 0);


    public ProgressSlider(Context context) {
        this(context, null);
    }

    public ProgressSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The parent may intercept the gesture unless the down lands on the thumb.
            getParent().requestDisallowInterceptTouchEvent(isThumbTouched(event));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    public final void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        lastNotifiedProgress = 0;
        // Commits only if progress changed since the last commit, then schedules itself again, so
        // it loops every 100 ms until the up event removes its messages.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (listener != null && lastNotifiedProgress != progress) {
                    listener.onProgressCommitted(progress);
                }
                lastNotifiedProgress = progress;
                scheduleProgressNotify();
            }
        };

        animator.setDuration(300);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    public final boolean isThumbTouched(MotionEvent event) {
        float height = getHeight();
        // The hit box reaches 10 dp past the thumb on the left and right, starts that far above
        // the vertical center, and runs down to the bottom of the view.
        float bound = thumbRadius + DimenHelper.INSTANCE.dp(10);
        hitRect.left = currentX - bound;
        hitRect.top = (height / 2f) - bound;
        hitRect.right = currentX + bound;
        hitRect.bottom = height;
        return hitRect.contains(event.getX(), event.getY());
    }

    public void scheduleProgressNotify() {
        // Clearing first means only one commit message is ever pending.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 100);
    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Moves the thumb to the left end and sets progress to 0 without calling the listener.
        currentX = thumbRadius;
        progress = 0;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int position) {
        // Calls onProgressChanged and moves the thumb straight to its new spot.
        updateProgress(position, false, true);
    }

    public void setProgressImmediateWithoutEvent(int position) {
        // Animates the thumb over 300 ms and calls no listener method.
        updateProgress(position, true, false);
    }

    public final void updateProgress(final int position, final boolean immediate, final boolean notifyEvent) {
        // Posted so that getWidth() returns the laid-out width when the position is computed.
        post(new Runnable() {
            @Override
            public void run() {
                progress = position;
                if (position > maxValue) {
                    progress = maxValue;
                } else if (position < minValue) {
                    progress = minValue;
                }
                // With range -15 to 15 and progress 0, percent is 15 / 30 = 0.5; with width 300
                // and thumbRadius 20, x2 = 20 + 260 * 0.5 = 150.
                float percent = (progress - minValue) * 1.0f / (maxValue - minValue);
                int x1 = currentX;
                int x2 = (int) (thumbRadius + (getWidth() - thumbRadius * 2) * percent);
                if (notifyEvent && listener != null) {
                    listener.onProgressChanged(progress);
                }
                // Cancel first so a running animation cannot overwrite currentX, and start from
                // the thumb's current x.
                animator.cancel();
                animator.setIntValues(x1, x2);
                if (immediate) {
                    animator.start();
                } else {
                    currentX = x2;
                    invalidate();
                }
            }
        });
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animation frame moves the thumb and redraws.
        currentX = (int) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth(), height = getHeight();
        // The shader is cleared so the track uses the plain resource color.
        paint.setShader(null);
        paint.setColor(ResourceHelper.INSTANCE.getColor(R.color.a));
        int trackRadius = trackHeight / 2;
        {
            trackRect.left = thumbRadius;
            trackRect.top = (height - trackHeight) / 2f;
            trackRect.right = width - thumbRadius;
            trackRect.bottom = (height - trackHeight) / 2f + trackHeight;
            canvas.drawRoundRect(trackRect, trackHeight >> 1, trackRadius, paint);
        }

        paint.setShader(gradientShader);
        {
            progressRect.left = thumbRadius; // 0 position
            progressRect.top = (height - trackHeight) / 2f;
            // The fill runs from the left end of the track to the thumb center.
            progressRect.right = currentX;
            progressRect.bottom = (height - trackHeight) / 2f + trackHeight;
            canvas.drawRoundRect(progressRect, trackRadius, trackRadius, paint);
        }

        // The thumb is drawn last so it covers the rounded end of the fill.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2a2a2a"));
        paint.setShader(null);
        {
            int centerX = currentX, centerY = (height >> 1);
            float radius = thumbRadius;
            thumbRect.left = centerX - radius;
            thumbRect.top = centerY - radius;
            thumbRect.right = centerX + radius;
            thumbRect.bottom = centerY + radius;
            canvas.drawOval(thumbRect, paint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // Only the thumb position is saved and restored; progress is not.
        currentX = bundle.getInt("currentX");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putInt("currentX", currentX);
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For w 600 and h 80 the radius is 40 (limit 100) and the track is 32; for w 180 and h 80
        // the cap of 30 applies and the track is 24.
        thumbRadius = h / 2;
        int limitRadius = w / 6;
        if (thumbRadius > limitRadius) {
            thumbRadius = limitRadius;
        }
        trackHeight = thumbRadius * 4 / 5;
        // Any resize puts the thumb back at the left end.
        currentX = thumbRadius;

        // The gradient runs vertically from the bottom center to the top center.
        gradientShader = new LinearGradient(w >> 1, h, // center bottom
                w >> 1, 0, // center top
                gradientColors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isThumbTouched(event)) {
                lastTouchX = (int) event.getX();
                scheduleProgressNotify();
                if (listener != null) {
                    listener.onStart();
                }
            } else {
                // Returning false here means this view gets no further events from this gesture.
                return false;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Adding the finger's delta, rather than jumping to the finger, keeps the thumb from
            // snapping when it is grabbed off-center.
            currentX = (int) (this.currentX + (event.getX() - lastTouchX));
            if (this.currentX < thumbRadius) {
                this.currentX = thumbRadius;
            } else if (this.currentX > getWidth() - thumbRadius) {
                this.currentX = getWidth() - thumbRadius;
            }
            // This is the reverse of the mapping in updateProgress: width 300, thumbRadius 20 and
            // currentX 215 give ratio 195 / 260 = 0.75, so -15 + 30 * 0.75 = 7.5, which rounds to
            // 8.
            float ratio = (this.currentX * 1.0f - thumbRadius) / (getWidth() - thumbRadius * 2.0f);
            int value = Math.round(minValue + (maxValue - minValue) * ratio);
            // The listener hears about a move only when the rounded value changes.
            if (value != progress) {
                progress = value;
                if (listener != null) {
                    this.listener.onProgressChanged(progress);
                }
            }
            lastTouchX = (int) event.getX();
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Stops the 100 ms loop, then commits the final value even if it is unchanged.
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onProgressCommitted(progress);
            }
        }
        // Once a drag has started, its move and up events are consumed.
        return true;
    }


}
