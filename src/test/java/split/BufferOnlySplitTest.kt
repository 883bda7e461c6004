/*
 * Checks that BufferOnlySplit, given bytes already cached under a key, passes the cached bytes
 * followed by the new ones to its callback as one frame, and then removes that key from the cache.
 */
package split

import com.app.debugger.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BufferOnlySplitTest {

    @Test
    fun buffered_bytes_go_out_with_the_new_ones_as_one_frame() {
        val frames = mutableListOf<Pair<String, ByteArray>>()
        BufferOnlySplit.callback = object : SplitBuffer.ResultCallback {
            override fun onResult(key: String, data: ByteArray) {
                frames += key to data
            }
        }
        // Pre-fills the cache as if bytes 1 and 2 had arrived earlier for "dev".
        BufferOnlySplit.cache["dev"] = byteArrayOf(1, 2)
        BufferOnlySplit.process("dev", byteArrayOf(3))

        assertEquals("dev", frames.single().first)
        assertArrayEquals(byteArrayOf(1, 2, 3), frames.single().second)
        // Once the frame has gone out, the key is gone from the cache, so the next bytes for "dev"
        // start afresh.
        assertFalse(BufferOnlySplit.cache.containsKey("dev"))
        // Also checks that the app's string resources resolve under Robolectric.
        assertEquals("eDebugger", RuntimeEnvironment.getApplication().getString(R.string.app_name))
        BufferOnlySplit.callback = SplitManager // SplitManager outlives the test: give its strategy back
    }
}
