package com.e.debugger.widget.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A joystick: the knob follows the finger inside the base circle and springs back on release.
 * angle is the knob's direction in degrees (0 right, 90 up, counter-clockwise), or -1 while it
 * rests in the centre.
 */
class RockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var angle: Double = -1.0
        private set

    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCFD8DC") }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF1E88E5") }
    private var knobX = 0f
    private var knobY = 0f

    /**
     * Maps an angle to 0 centre, 1 up, 2 left, 3 bottom, 4 right, 5 left-up, 6 right-up,
     * 7 left-bottom, 8 right-bottom; each direction covers 45 degrees around its axis.
     */
    fun getDirection(angle: Double): Int {
        if (angle < 0) return 0
        return when (((angle % 360 + 22.5) / 45).toInt() % 8) {
            0 -> 4
            1 -> 6
            2 -> 1
            3 -> 5
            4 -> 2
            5 -> 7
            6 -> 3
            else -> 8
        }
    }

    private fun radius() = min(width, height) / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        knobX = w / 2f
        knobY = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius()
        canvas.drawCircle(width / 2f, height / 2f, r, basePaint)
        canvas.drawCircle(knobX, knobY, r / 3, knobPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cx = width / 2f
        val cy = height / 2f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val dx = event.x - cx
                val dy = event.y - cy
                val distance = hypot(dx, dy)
                val limit = radius() * 2 / 3
                val scale = if (distance > limit && distance > 0) limit / distance else 1f
                knobX = cx + dx * scale
                knobY = cy + dy * scale
                // A touch within the inner fifth counts as the centre.
                angle = if (distance < radius() / 5) -1.0
                else (Math.toDegrees(atan2(-dy, dx).toDouble()) + 360) % 360
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                knobX = cx
                knobY = cy
                angle = -1.0
            }
        }
        invalidate()
        return true
    }
}
