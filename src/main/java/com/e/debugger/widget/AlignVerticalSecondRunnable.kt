/*
 * Vertical counterpart that measures against the following item in the sorted list.
 * drawVerticalAlign runs it when the next item is the chosen or only neighbour. Nothing is drawn
 * when next is null.
 */
package com.e.debugger.widget

import android.graphics.Canvas
import com.e.debugger.widget.CustomGridView.Companion
import app.json.RectOrder

class AlignVerticalSecondRunnable(
    private val next: RectOrder?,
    private val canvas: Canvas,
    private val rect: RectOrder,
    private val yPos: Int,
    private val view: CustomGridView
) : Runnable {
    override fun run() {
        if (next !== null) {
            // Top offset to the next item: top 40 against 60 prints -20, drawn textOffset above
            // this item's top edge.
            canvas.drawText(
                (rect.rect.top - next.rect.top).toString(), rect.rect.centerX().toFloat(),
                (rect.rect.top + yPos - Companion.getTextOffset(view)).toFloat(),
                Companion.getTextPaint(view)
            );
            canvas.drawText(
                (rect.rect.bottom - next.rect.bottom).toString(), rect.rect.centerX().toFloat(),
                (rect.rect.bottom + yPos + Companion.getTextOffset(view)).toFloat(),
                Companion.getTextPaint(view)
            );
            /**判断对齐**/
            if (rect.rect.top - next.rect.top == 0 || rect.rect.bottom - next.rect.bottom == 0) {
                Companion.setHitAligned(view, true)
            }
            // Equal centres on either axis also count, so two items that only share centreY still
            // pass this vertical check.
            if (rect.rect.centerX() == next.rect.centerX() || rect.rect.centerY() == next.rect.centerY()) {
                Companion.setHitAligned(view, true)
            }
        }
    }
}
