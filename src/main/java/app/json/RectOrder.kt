/*
 * Orders rectangles along one axis by their center, carrying a visibility flag alongside.
 */
package app.json

import android.graphics.Rect

class RectOrder(var rect: Rect, var visible: Boolean, var axis: Int) :
    Comparable<RectOrder> {

    // Axis 0 orders by the horizontal center, any other axis by the vertical center.
    override fun compareTo(other: RectOrder): Int {
        // Only the receiver's axis is read, so items sorted together should share one axis. For
        // example, on axis 0, centers x=5 and x=25 give -1, and equal centers give 0.
        return if (axis == 0) {
            if (rect.centerX() < other.rect.centerX()) {
                -1
            } else if (rect.centerX() > other.rect.centerX()) {
                1
            } else {
                0
            }
        } else {
            if (rect.centerY() < other.rect.centerY()) {
                -1
            } else if (rect.centerY() > other.rect.centerY()) {
                1
            } else {
                0
            }
        }
    }

    companion object
}
