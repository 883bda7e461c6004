/*
 * Draws a dashed, rounded rectangle and lets one finger move it or resize it by an edge or corner.
 * onTouchEvent builds a square touch area around the finger, and hitTest picks a drag mode from it
 * on ACTION_DOWN. Later events go to handleDrag, which applies the per-event delta through the
 * drag and move helpers; these clamp rect to the view bounds and to the minimum size. Every change
 * is reported to OnRectChangedCallback with copies of rect and fingerRect, and the end of a
 * gesture is reported by onRectChangeEnd. rect is the state shared by touch handling,
 * setRect/resetRect and onDraw.
 */
package com.e.debugger.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DimenHelper;

public class UiRectView extends View {
    //画虚线框的画笔
    public final Paint paint;
    //当前的矩形区域
    public final Rect rect;
    /**
     * Lower limits in pixels (10dp) that the drag helpers enforce after clamping to the view
     * edges.
     */
    public int minWidth = DimenHelper.INSTANCE.dp(10);
    public int minHeight = DimenHelper.INSTANCE.dp(10);
    /**
     * Set only in onSizeChanged, so they stay 0 until the first layout; resetRect does nothing
     * while viewWidth is 0.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Height of the full-width strip that resetRect places at the bottom of the view.
     */
    public final int defaultHeight = DimenHelper.INSTANCE.dp(10);
    /**
     * Finger position from the previous processed event; handleDrag subtracts it to get the delta
     * and then overwrites it.
     */
    public int lastX;
    public int lastY;
    //表面画一个矩形
    public final RectF rectF;
    /**
     * Square of side 2 * touchRadius centred on the latest touch point, rebuilt on every event;
     * hitTest checks which corners of rect fall inside it.
     */
    public final Rect fingerRect;
    public OnRectChangedCallback callback;
    public final int strokeWidth = DimenHelper.INSTANCE.dp(1);
    /**
     * These flags are read only by hitTest, so changes take effect at the next ACTION_DOWN.
     */
    public boolean changeWidthEnable = true;
    public boolean changeHeightEnable = true;
    //只有用户触摸到四个角才能改变大小
    public boolean changeSizeOnlyCorner = true;
    // Touch mode constants
    private static final int NONE = 10;
    private static final int DRAG_TOP = 1;
    private static final int DRAG_LEFT = 2;
    private static final int DRAG_BOTTOM = 3;
    private static final int DRAG_RIGHT = 4;
    private static final int DRAG_LEFT_TOP = 5;
    private static final int DRAG_RIGHT_TOP = 6;
    private static final int DRAG_LEFT_BOTTOM = 7;
    private static final int DRAG_RIGHT_BOTTOM = 8;
    private static final int DRAG_MOVE = 9;
    /**
     * Chosen by hitTest on ACTION_DOWN and set back to NONE when the gesture ends; while it is
     * NONE, events go to the default View handling.
     */
    public int touchMode = NONE;
    /**
     * A touch within 10dp of a corner point counts as grabbing that corner.
     */
    public final int touchRadius = DimenHelper.INSTANCE.dp(10);
    /**
     * Pointer id captured on ACTION_DOWN, or -1 between gestures; after the down, only events
     * whose first pointer has this id are processed.
     */
    public int activePointerId = -1;

    /**
     * onRectChanged receives copies of rect and fingerRect, a flag that is true only for
     * ACTION_UP, the touch mode and the x/y delta. onRectTouchDown fires when a down lands outside
     * every zone. onRectChangeEnd fires after up, cancel or pointer-up.
     */
    public interface OnRectChangedCallback {
        void onRectChanged(Rect rect, Rect fingerRect, boolean recyclerMatrix,
                           int type, int absX, int absY);

        void onRectTouchDown(Rect rect);

        void onRectChangeEnd();
    }

    public UiRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The Paint and Rect objects are created once here and mutated in place afterwards; callers
     * only ever get copies of them.
     */
    public UiRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        rect = new Rect();
        rectF = new RectF();
        fingerRect = new Rect();
        initPaint();
    }

    /**
     * Returns a copy so callback code cannot change the view's own state through it.
     */
    private Rect getFingerRect() {
        return new Rect(fingerRect);
    }

    private Rect getRect() {
        return new Rect(rect);
    }
    //拖动上边
    public final void dragTop(int absY) {
        // The 0 clamp runs before the minimum-height rule. Example: bottom=100, top=95,
        // minHeight=30, absY=+20 gives top=115, height -15, so top becomes 70. If bottom <
        // minHeight, top can end negative.
        rect.top += absY;
        if (rect.top < 0)
            rect.top = 0;
        if ((rect.bottom - rect.top) < minHeight) {
            rect.top = rect.bottom - minHeight;
        }
    }


    /**
     * Black stroke 1dp wide, dashed 8dp on and 4dp off, anti-aliased.
     */
    public final void initPaint() {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        float intervals[] = new float[]{
                DimenHelper.INSTANCE.dp(8),
                DimenHelper.INSTANCE.dp(4)};
        paint.setPathEffect(new DashPathEffect(intervals, 0));
        paint.setAntiAlias(true);
    }

    /**
     * Example: a 1080x1920 view with defaultHeight 30 gives rect (0, 1890, 1080, 1920).
     */
    public final void resetRect() {
        if (viewWidth == 0) return;
        rect.left = 0;
        rect.right = viewWidth;
        rect.bottom = viewHeight;
        rect.top = rect.bottom - defaultHeight;
    }
    //同时改变宽和高
    public final boolean isChangeBothEnabled() {
        return changeWidthEnable && changeHeightEnable;
    }

    /**
     * Same as dragTop, applied to the left edge: clamp at 0, then keep the width at least
     * minWidth.
     */
    public final void dragLeft(int absX) {
        rect.left += absX;
        if (rect.left < 0)
            rect.left = 0;
        if ((rect.right - rect.left) < minWidth) {
            rect.left = rect.right - minWidth;
        }
    }

    //拖右边
    public final void dragRight(int absX) {
        // The minimum-width rule runs last, so right can pass viewWidth when left is within
        // minWidth of the right edge.
        rect.right += absX;
        if (rect.right > viewWidth)
            rect.right = viewWidth;
        if ((rect.right - rect.left) < minWidth) {
            rect.right = rect.left + minWidth;
        }
    }

    //拖底边
    public final void dragBottom(int absY) {
        // Mirrors dragRight for the bottom edge against viewHeight and minHeight.
        rect.bottom += absY;
        if (rect.bottom > viewHeight)
            rect.bottom = viewHeight;
        if ((rect.bottom - rect.top) < minHeight) {
            rect.bottom = rect.top + minHeight;
        }
    }

    //移动整个矩形
    public final void moveRect(int absX, int absY) {
        // Width and height are captured before the shift so clamping keeps the size. Example:
        // viewWidth 1080, left 1000, right 1060 and absX +50 give 1050..1110, then right=1080 and
        // left=1020. If the rect is wider than the view, the right-edge check wins because it runs
        // second.
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        rect.left += absX;
        rect.top += absY;
        rect.right += absX;
        rect.bottom += absY;

        if (rect.left < 0) {
            rect.left = 0;
            rect.right = width;
        }

        if (rect.right > viewWidth) {
            rect.right = viewWidth;
            rect.left = viewWidth - width;
        }

        if (rect.top < 0) {
            rect.top = 0;
            rect.bottom = height;
        }

        if (rect.bottom > viewHeight) {
            rect.bottom = viewHeight;
            rect.top = viewHeight - height;
        }
    }

    public final void handleDrag(MotionEvent event) {
        // Deltas are measured from the last processed event, not from the down point.
        int absX = ((int) event.getX() - lastX);
        int absY = (int) event.getY() - lastY;
        // absMinXY is the smaller of the two delta magnitudes, signed like absX; for example
        // absX=-12, absY=5 gives -5. In corner-only mode both sides move by this same amount, and
        // the negations for RIGHT_TOP and LEFT_BOTTOM make the top or bottom follow the direction
        // of the horizontal motion. For instance, absX=+8 with RIGHT_TOP moves right +3 and top -3
        // when absY=-3.
        int absMinXY = Math.min(Math.abs(absX), Math.abs(absY));
        absMinXY = absX < 0 ? -absMinXY : absMinXY;
        switch (touchMode) {
            case DRAG_TOP:
                dragTop(absY);
                break;
            case DRAG_LEFT:
                dragLeft(absX);
                break;
            case DRAG_BOTTOM:
                dragBottom(absY);
                break;
            case DRAG_RIGHT:
                dragRight(absX);
                break;
            case DRAG_LEFT_TOP:
                if (changeSizeOnlyCorner) {
                    dragLeft(absMinXY);
                    dragTop(absMinXY);
                } else {
                    dragLeft(absX);
                    dragTop(absY);
                }
                break;
            case DRAG_RIGHT_TOP:
                if (changeSizeOnlyCorner) {
                    dragRight(absMinXY);
                    dragTop(-absMinXY);
                } else {
                    dragRight(absX);
                    dragTop(absY);
                }
                break;
            case DRAG_LEFT_BOTTOM:
                if (changeSizeOnlyCorner) {
                    dragLeft(absMinXY);
                    dragBottom(-absMinXY);
                } else {
                    dragLeft(absX);
                    dragBottom(absY);
                }
                break;
            case DRAG_RIGHT_BOTTOM:
                if (changeSizeOnlyCorner) {
                    dragRight(absMinXY);
                    dragBottom(absMinXY);
                } else {
                    dragRight(absX);
                    dragBottom(absY);
                }
                break;
            case DRAG_MOVE:
                moveRect(absX, absY);
                break;
        }

        // Updated after applying the delta, so the next event is measured from this one.
        lastX = (int) event.getX();
        lastY = (int) event.getY();
        if (callback != null) {
            callback.onRectChanged(getRect(), getFingerRect(), event.getAction() == MotionEvent.ACTION_UP,
                    touchMode, absX, absY);
        }
    }
    //判断是点了哪个区域
    public final int hitTest(int x, int y) {
        if (fingerRect.contains(rect.left, rect.top) && (isChangeBothEnabled() || changeSizeOnlyCorner)) {
            return DRAG_LEFT_TOP;
        } else if (fingerRect.contains(rect.right, rect.top) && (isChangeBothEnabled() || changeSizeOnlyCorner)) {
            return DRAG_RIGHT_TOP;
        } else if (fingerRect.contains(rect.left, rect.bottom) && (isChangeBothEnabled() || changeSizeOnlyCorner)) {
            return DRAG_LEFT_BOTTOM;
        } else if (fingerRect.contains(rect.right, rect.bottom) && (isChangeBothEnabled() || changeSizeOnlyCorner)) {
            return DRAG_RIGHT_BOTTOM;
        } else if (changeSizeOnlyCorner) {
            if (x < rect.left || x > rect.right || y < rect.top || y > rect.bottom) {
                return NONE;
            }
            return DRAG_MOVE;
        }

        // An edge matches when fingerRect straddles it and the finger's centre lies within the
        // span of that edge; the order is left, top, right, bottom, each gated by its own enable
        // flag.
        if (fingerRect.left <= rect.left && fingerRect.right >= rect.left &&
                fingerRect.centerY() >= rect.top && fingerRect.centerY() <= rect.bottom && changeWidthEnable) {
            return DRAG_LEFT;
        } else if (fingerRect.top <= rect.top &&
                fingerRect.bottom >= rect.top && fingerRect.centerX() >= rect.left &&
                fingerRect.centerX() <= rect.right && changeHeightEnable) {
            return DRAG_TOP;
        } else if (fingerRect.left <= rect.right
                && fingerRect.right >= rect.right &&
                fingerRect.centerY() >= rect.top &&
                fingerRect.centerY() <= rect.bottom && changeWidthEnable) {
            return DRAG_RIGHT;
        } else if (fingerRect.top <= rect.bottom &&
                fingerRect.bottom >= rect.bottom &&
                fingerRect.centerX() >= rect.left &&
                fingerRect.centerX() <= rect.right &&
                changeHeightEnable) {
            return DRAG_BOTTOM;
        } else if (x < rect.left || x > rect.right ||
                y < rect.top || y > rect.bottom) {
            return NONE;
        }

        return DRAG_MOVE;
    }
    //隐藏边框
    public void hideStroke() {
        // Only the colour changes; the frame is still drawn, invisibly, until showStroke or
        // setRect restores black.
        paint.setColor(Color.TRANSPARENT);
        invalidate();
    }

    public void reset() {
        resetRect();
        invalidate();
    }

    //画一个矩形
    public final void drawFrame(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside rect; with a 3px stroke the inset
        // is 1px. The corner radius is height/16, so a 30px-tall rect gets radius 1.
        rectF.left = rect.left + (strokeWidth >> 1);//右移一位相当于除以2
        rectF.right = rect.right - (strokeWidth >> 1);
        rectF.top = rect.top + (strokeWidth >> 1);
        rectF.bottom = rect.bottom - (strokeWidth >> 1);
        canvas.drawRoundRect(rectF, rect.height() >> 4, rect.height() >> 4, paint);
    }

    /**
     * These setters only store the flags; no redraw or hit test happens here.
     */
    public void setChangeEnable(boolean changeWidthEnable, boolean changeHeightEnable) {
        this.changeWidthEnable = changeWidthEnable;
        this.changeHeightEnable = changeHeightEnable;
    }

    public void setChangeWidthEnable(boolean changeWidthEnable) {
        this.changeWidthEnable = changeWidthEnable;
    }

    public void setChangeHeightEnable(boolean changeHeightEnable) {
        this.changeHeightEnable = changeHeightEnable;
    }

    public void setChangeSizeOnlyCorner(boolean changeSizeOnlyCorner) {
        this.changeSizeOnlyCorner = changeSizeOnlyCorner;
    }

    //更新矩形区域
    public void setRect(Rect rect, boolean callback) {
        showStroke();
        // Null or zero-width input falls back to the default bottom strip. Other values are copied
        // field by field without clamping to the view bounds.
        if (rect == null || rect.width() == 0) {
            reset();
            return;
        }
        this.rect.left = rect.left;
        this.rect.top = rect.top;
        this.rect.right = rect.right;
        this.rect.bottom = rect.bottom;
        invalidate();
        if (callback && this.callback != null) {
            // Type 0 matches none of the touch-mode constants, and the final flag is false.
            this.callback.onRectChanged(getRect(), getFingerRect(),false, 0,
                    0, 10);
        }
    }

    public void showStroke() {
        paint.setColor(Color.BLACK);
        invalidate();
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Sends the current rect with the same fixed arguments that setRect uses.
     */
    public void notifyRectChanged() {
        if (callback != null) {
            callback.onRectChanged(getRect(), getFingerRect(),false, 0,
                    0, 10);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Only an empty rect is reset, so a rect set through setRect before layout, or one kept
        // across a resize, is left as it is.
        if (rect.width() == 0) {
            resetRect();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        // Rebuilt for every event so that hitTest and the callbacks see the current finger area.
        fingerRect.left = (int) (event.getX() - touchRadius);
        fingerRect.right = (int) (event.getX() + touchRadius);
        fingerRect.top = (int) (event.getY() - touchRadius);
        fingerRect.bottom = (int) (event.getY() + touchRadius);
        if (action == MotionEvent.ACTION_DOWN) {
            touchMode = hitTest((int) event.getX(), (int) event.getY());
        }
        // The second hitTest uses the same coordinates, so it can only give a different result if
        // onRectTouchDown changed rect or the flags, for example through setRect.
        if (action == MotionEvent.ACTION_DOWN && touchMode == NONE) {
            if (callback != null) {
                callback.onRectTouchDown(getFingerRect());
            }
            touchMode = hitTest((int) event.getX(), (int) event.getY());
        }

        if (touchMode == NONE) {
            return super.onTouchEvent(event);
        }

        // ACTION_DOWN always passes and records the pointer; later events pass only while their
        // first pointer is the recorded one.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) ||
                (event.getPointerId(0) == activePointerId)) {
            switch (action) {
                //操作开始
                case MotionEvent.ACTION_DOWN: {
                    activePointerId = event.getPointerId(0);
                    //记录当前坐标
                    lastX = ((int) event.getX());
                    lastY = ((int) event.getY());
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP://操作结束
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // The last delta is applied before the end is reported, then the mode and
                    // pointer are cleared so the next gesture starts fresh.
                    handleDrag(event);
                    if (callback != null) {
                        callback.onRectChangeEnd();
                    }
                    activePointerId = -1;
                    touchMode = NONE;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    handleDrag(event);
                    invalidate();
                    break;
                }
            }

        }
        // Once a mode is active, every event is consumed, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    public void setOnRectChangedCallback(OnRectChangedCallback callback) {
        this.callback = callback;
    }
}
