/*
 * Draws the horizontal offsets between an item and the item before it in the grid view's sorted
 * list, then flags the view as aligned when they line up. CustomGridView.drawHorizontalAlign
 * builds it and calls run() directly during onDraw. With no previous item, nothing happens.
 */
package com.e.debugger.widget

import android.graphics.Canvas
import com.e.debugger.widget.CustomGridView.Companion
import app.json.RectOrder

class AlignHorizontalFirstRunnable(
    private val prev: RectOrder?,
    private val canvas: Canvas,
    private val rect: RectOrder,
    private val view: CustomGridView,
    private val yPos:Int
) : Runnable {
    override fun run() {
        if (prev !== null) {
            // The label is this left edge minus the previous one: 120 against 100 prints 20. It is
            // centred textOffset to the left of the edge, and yPos moves the baseline so the text
            // sits on centreY.
            canvas.drawText((rect.rect.left - prev.rect.left).toString(),
                (rect.rect.left - Companion.getTextOffset(view)).toFloat(),
                (rect.rect.centerY()+yPos).toFloat(),
                Companion.getTextPaint(view)
            );
            canvas.drawText((rect.rect.right - prev.rect.right).toString(),
                (rect.rect.right + Companion.getTextOffset(view)).toFloat(),
                (rect.rect.centerY()+yPos).toFloat(),Companion.getTextPaint(view));
            /**判断对齐**/
            if(rect.rect.left -prev.rect.left==0 || rect.rect.right-prev.rect.right==0){
                Companion.setHitAligned(view,true)
            }
            if(rect.rect.centerX()==prev.rect.centerX() || rect.rect.centerY()==prev.rect.centerY() ){
                Companion.setHitAligned(view,true)
            }
        }
    }

}
