/*
 * Draws the vertical offsets between an item and the one before it in the sorted list, above its
 * top edge and below its bottom edge. It flags the view as aligned when the two share an edge or a
 * centre. drawVerticalAlign calls run() directly during onDraw.
 */
package com.e.debugger.widget

import android.graphics.Canvas
import com.e.debugger.widget.CustomGridView.Companion
import app.json.RectOrder

class AlignVerticalFirstRunnable(
    private val prev: RectOrder?,
    private val canvas: Canvas,
    private val rect: RectOrder,
    private val yPos: Int,
    private val view: CustomGridView
) : Runnable {
    override fun run() {
        if (prev !== null) {
            canvas.drawText(
                (rect.rect.top - prev.rect.top).toString(), rect.rect.centerX().toFloat(),
                (rect.rect.top + yPos - Companion.getTextOffset(view)).toFloat(),
                Companion.getTextPaint(view)
            );
            // The bottom offset sits textOffset below the bottom edge and the top offset sits
            // textOffset above the top edge. Both are drawn on the item's centre column.
            canvas.drawText(
                (rect.rect.bottom - prev.rect.bottom).toString(), rect.rect.centerX().toFloat(),
                (rect.rect.bottom + yPos + Companion.getTextOffset(view)).toFloat(),
                Companion.getTextPaint(view)
            );
            /**判断对齐**/
            if (rect.rect.top - prev.rect.top == 0 || rect.rect.bottom - prev.rect.bottom == 0) {
                Companion.setHitAligned(view, true)
            }
            if (rect.rect.centerX() == prev.rect.centerX() || rect.rect.centerY() == prev.rect.centerY()) {
                Companion.setHitAligned(view, true)
            }
        }
    }
}
