/*
 * Finds which segment of a SegmentedByteString holds a byte index by binary-searching its
 * directory of cumulative segment ends.
 */
package bytes

import okio.SegmentedByteString

internal fun IntArray.binarySearch(
    element: Int,
    fromIndex: Int,
    toIndex: Int
): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midValue = this[mid]

        if (midValue < element) {
            low = mid + 1
        } else if (midValue > element) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

internal fun SegmentedByteString.segment(byteIndex: Int): Int {
    val i = directory.binarySearch(byteIndex + 1, 0, segments.size)
    // A miss returns -(insertion point + 1), so inv() gives the first segment whose end exceeds
    // byteIndex.
    return if (i < 0) i.inv() else i
}
