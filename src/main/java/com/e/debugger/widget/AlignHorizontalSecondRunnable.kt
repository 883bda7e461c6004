/*
 * Does the same drawing as the first horizontal runnable, but measures against the item after this
 * one in the sorted list. drawHorizontalAlign runs it when that neighbour is chosen or is the only
 * one.
 */
package com.e.debugger.widget

import android.graphics.Canvas
import com.e.debugger.widget.CustomGridView.Companion
import app.json.RectOrder

class AlignHorizontalSecondRunnable(
    private val next: RectOrder?,
    private val canvas: Canvas,
    private val rect: RectOrder,
    private val view: CustomGridView,
    private val yPos:Int
) : Runnable {
    override fun run() {
        if (next !== null) {
            canvas.drawText((rect.rect.left - next.rect.left).toString(),
                (rect.rect.left - Companion.getTextOffset(view)).toFloat(),
                (rect.rect.centerY()+yPos).toFloat(),
                Companion.getTextPaint(view)
            );
            // Right-edge offset to the next item: right 80 against 95 prints -15, centred
            // textOffset to the right of the edge.
            canvas.drawText((rect.rect.right - next.rect.right).toString(),
                (rect.rect.right + Companion.getTextOffset(view)).toFloat(),
                (rect.rect.centerY()+yPos).toFloat(),Companion.getTextPaint(view));
            /**判断对齐**/
            if(rect.rect.left -next.rect.left==0 || rect.rect.right-next.rect.right==0){
                // A shared edge or centre line sets the view's flag to true. Nothing here clears
                // it; onDraw resets it before each pass.
                Companion.setHitAligned(view,true)
            }
            if(rect.rect.centerX()==next.rect.centerX() || rect.rect.centerY()==next.rect.centerY() ){
                Companion.setHitAligned(view,true)
            }
        }
    }

}
