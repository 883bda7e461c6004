/*
 * Cuts each key's buffered stream into blocks of exactly length bytes and dispatches them in
 * order; length comes from AppPrefs, with 20 as the default.
 */
package split

import app.ble.gatt.AppPrefs

object FixedLengthSplit : SplitBuffer() {

    var length = 20

    override fun process(key: String, data: ByteArray) {
        if (!started) started = true
        cache.getOrPut(key) { ByteArray(0) }
        cache[key]?.let {
            if (data.isNotEmpty()) cache[key] = it + data
        }
        var pos = super.cache[key]?.size ?: 0
        // With length 20 and 45 bytes buffered, bytes 0–19 and 20–39 are dispatched and 5 stay
        // cached.
        while (pos >= length) {
            buffer = (super.cache[key]?.let { it.copyOfRange(0, length) }) ?: ByteArray(0)
            if (pos > length) {
                cache[key] = (super.cache[key]?.let { it.copyOfRange(length, pos) }) ?: ByteArray(0)
            } else {
                cache[key] = ByteArray(0)
            }
            dispatch(key, buffer)
            pos = super.cache[key]?.size ?: 0
        }
    }

    init {
        length = AppPrefs.getInt("split_package_length", 20)
    }
}
