/*
 * Custom view that draws a grid centred on the view and, over it, a sorted list of rectangles
 * labelled with the distances between neighbours. setRows copies and sorts the items, and that
 * order decides each item's previous and next neighbour. onDraw clears hitAligned, then passes
 * each visible item to one of four align runnables. The runnables read the paints and set the flag
 * through the companion accessors. If a pass ends aligned, the callback fires and a throttled
 * haptic pulse plays.
 */
package com.e.debugger.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import com.app.debugger.R
import app.json.RectOrder
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import kotlin.math.abs

class CustomGridView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val gridPaint = Paint()
    private val outlinePaint = Paint()
    private val gridSpacing = DimenHelper.dp(16)
    private val textOffset = DimenHelper.dp(10)
    private var showGrid = true
    private val items = ArrayList<RectOrder>()
    private val boundsRect = RectF()
    private var hitAlignCallback: ((Int) -> Unit)? = null
    /**
     * Per-draw result: cleared in onDraw and read at the end of the same pass.
     */
    private var hitAligned=false
    private val textPaint=Paint()
    /**
     * Time of the last haptic pulse, so pulses come at most once every 500 ms.
     */
    private var lastHapticTime=0L
    fun setRows(rows: ArrayList<RectOrder>) {
        items.clear()
        items.addAll(rows)
        // Sorting requires RectOrder to be comparable. The resulting order decides which items are
        // prev and next in onDraw.
        items.sort()
        invalidate()
    }

    private fun initPaints() {
        gridPaint.color = ResourceHelper.getColor(R.color.f)
        gridPaint.isAntiAlias = true
        gridPaint.strokeWidth = DimenHelper.dp(1).toFloat()

        outlinePaint.color = ResourceHelper.getColor(R.color.k)
        outlinePaint.isAntiAlias = true
        outlinePaint.strokeWidth = DimenHelper.dp(1).toFloat()
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.pathEffect = DashPathEffect(floatArrayOf(
            DimenHelper.dp(8).toFloat(),
            DimenHelper.dp(4).toFloat()
        ), 0f)
        textPaint.textSize=DimenHelper.sp(10).toFloat()
        textPaint.isAntiAlias=true
        textPaint.color=ResourceHelper.getColor(R.color.p)
        // Centre alignment makes every x passed to drawText the middle of the label.
        textPaint.textAlign=Paint.Align.CENTER
    }

    var hidden=false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height

        if (showGrid) {
            gridPaint.color = ResourceHelper.getColor(R.color.f)
            // Draw horizontal grid lines
            var y = height / 2
            // Lines start on the centre and step outward by gridSpacing, so the grid is symmetric
            // about the middle. For example, height 100 with a spacing of 16 draws y = 50, 34, 18,
            // 2 and then 66, 82, 98, 114.
            while (y >= 0) {
                canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), gridPaint)
                y -= gridSpacing
            }
            y = height / 2
            while (y <= height) {
                y += gridSpacing
                canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), gridPaint)
            }
            // Draw vertical grid lines
            var x = width / 2
            while (x >= 0) {
                canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), gridPaint)
                x -= gridSpacing
            }
            x = width / 2
            while (x <= width) {
                x += gridSpacing
                canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), gridPaint)
            }
        }

        // hidden skips all item drawing but keeps the grid. It also leaves hitAligned as the
        // previous pass left it.
        if(hidden){
            return;
        }
        val metrics=textPaint.fontMetrics
        // Offset from a vertical centre to the text baseline. With top -30 and bottom 8, (38 / 2)
        // - 8 = 11, so drawing at centre + 11 centres the label.
        val yPos=((metrics.bottom - metrics.top) / 2 - metrics.bottom).toInt()
        hitAligned=false
        for (i in items.indices) {
            val rect = items[i]
            boundsRect.left = rect.rect.left.toFloat()
            boundsRect.top = rect.rect.top.toFloat()
            boundsRect.right = rect.rect.right.toFloat()
            boundsRect.bottom = rect.rect.bottom.toFloat()
            if (!rect.visible) {
                // The corner radius is a sixteenth of the height: a 64 px high item gives 4.
                val cor =( boundsRect.height().toInt() shr 4).toFloat()
                canvas.drawRoundRect(boundsRect, cor, cor, outlinePaint)
            }
            if (rect.visible) {
                val prev=items.getOrNull(i-1)
                val next=items.getOrNull(i+1)
                // Each visible item can only add to the result, so any item centred on the view
                // counts. The runnables can only set it to true.
                hitAligned=hitAligned || rect.rect.centerX()==width /2 || rect.rect.centerY()==height/2;
                // axis 0 sends the item to the vertical offset runnables; any other value sends it
                // to the horizontal ones.
                if(rect.axis==0){
                    drawVerticalAlign(prev,next,rect,canvas,yPos)
                }else{
                    drawHorizontalAlign(prev,next,rect,canvas,yPos)
                }
            }
            // A gap label is drawn for every adjacent pair, visible or not, at the midpoint of
            // their centres. For example, right 100 and a next left of 130 print 30.
            val nextRect=items.getOrNull(i+1);
            if(nextRect!==null){
                val x=(rect.rect.centerX()+nextRect.rect.centerX())/2;
                val y=(rect.rect.centerY()+nextRect.rect.centerY())/2;
                if(rect.axis==0){
                    canvas.drawText((nextRect.rect.left-rect.rect.right).toString(),x.toFloat(),y.toFloat()+yPos,textPaint);
                }else{
                    canvas.drawText((nextRect.rect.top-rect.rect.bottom).toString(),x.toFloat(),y.toFloat()+yPos,textPaint);
                }
            }
        }
        if(hitAligned){
            if(hitAlignCallback!=null){
                // Fires on every pass that ends aligned, so it can repeat each frame while the
                // items stay lined up.
                hitAlignCallback!!.invoke(0)
            }
            if(System.currentTimeMillis()-lastHapticTime>500){
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                lastHapticTime=System.currentTimeMillis()
            }
        }
    }

    private fun drawVerticalAlign(
        prev: RectOrder?,
        next: RectOrder?,
        rect: RectOrder,
        canvas: Canvas,
        yPos: Int
    ) {
        val prevTask= AlignVerticalFirstRunnable(prev,canvas,rect,yPos,this);
        val nextTask=AlignVerticalSecondRunnable(next,canvas,rect,yPos,this);
        if(prev!==null && next!==null){
            // Picks the previous item when its centreY distance is no larger than the next item's
            // centreY distance to this item's bottom. Ties go to prev.
            if(abs(prev.rect.centerY()-rect.rect.centerY())<=abs(next.rect.centerY()- rect.rect.bottom)){
                prevTask.run()
            }else{
                nextTask.run()
            }
        }else if(prev!==null){
            prevTask.run()
        }else if(next!==null){
            nextTask.run()
        }
    }

    private fun drawHorizontalAlign(
        prev: RectOrder?,
        next: RectOrder?,
        rect: RectOrder,
        canvas: Canvas,
        yPos: Int
    ) {
        val prevTask= AlignHorizontalFirstRunnable(prev,canvas,rect,this,yPos);
        val nextTask=AlignHorizontalSecondRunnable(next,canvas,rect,this,yPos);
        if(prev!==null && next!==null){
            // Applies the same centreY test as drawVerticalAlign, so only one of the two runnables
            // runs for each item.
            if(abs(prev.rect.centerY()-rect.rect.centerY())<=abs(next.rect.centerY()- rect.rect.bottom)){
                prevTask.run()
            }else{
                nextTask.run()
            }
        }else if(prev!==null){
            prevTask.run()
        }else if(next!==null){
            nextTask.run()
        }
    }

    fun setShowGrid(show: Boolean) {
        showGrid = show
        invalidate()
    }

    fun getHitAlignCallback(): ((Int) -> Unit)? {
        return hitAlignCallback
    }

    fun setHitAlignCallback(callback: ((Int) -> Unit)?){
        // The callback is only read at the end of onDraw, so a change takes effect on the next
        // draw.
        hitAlignCallback=callback
    }
    init {
        // This block follows every property initializer, so the paints exist before initPaints
        // configures them.
        initPaints()
    }

    // Accessors used by the alignment runnables
    companion object {
        /**
         * These accessors let the align runnables reach private fields. setHitAligned writes the
         * same flag that onDraw reads after its loop.
         */
        @JvmStatic
        fun getTextOffset(view: CustomGridView): Int {
            return view.textOffset
        }

        @JvmStatic
        fun getTextPaint(view: CustomGridView): Paint {
            return view.textPaint
        }

        @JvmStatic
        fun setHitAligned(view: CustomGridView, aligned: Boolean) {
            view.hitAligned = aligned
        }
    }
}
