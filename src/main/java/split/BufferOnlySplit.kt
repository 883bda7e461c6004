/*
 * Passes each chunk straight on: bytes buffered for the key are prepended, the key's buffer is
 * removed and the result dispatched.
 */
package split

object BufferOnlySplit : SplitBuffer() {

    override fun process(key: String, data: ByteArray) {
        cache.getOrPut(key) { ByteArray(0) }

        var combined = cache[key]?.let { existing ->
            val result = if (data.isNotEmpty()) existing + data else existing
            cache.remove(key)
            result
        } ?: data

        dispatch(key, combined)
    }
}
