/*
 * Checks TimeStrategy and DelimiterSplit by collecting their frames through a test ResultCallback
 * instead of SplitManager. framesOf stops SplitManager and installs the collector. after moves the
 * Robolectric clock and runs due work on SplitManager's looper. The @After hook hands the
 * callbacks back to SplitManager. DelimiterSplit keeps a cache keyed by "dev" across tests, so the
 * plain-text test clears it first.
 */
package split

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SplitStrategyTest {

    // The strategies outlive the test: their results go back to SplitManager
    @After
    fun giveBackCallbacks() {
        TimeStrategy.callback = SplitManager
        DelimiterSplit.callback = SplitManager
    }

    // SplitManager registers itself as every strategy's callback when it starts, so it starts first
    private fun framesOf(split: SplitBuffer): MutableList<ByteArray> {
        SplitManager.stopAll()
        // A copy-on-write list, so the test can read it while callbacks add frames.
        val frames = CopyOnWriteArrayList<ByteArray>()
        split.callback = object : SplitBuffer.ResultCallback {
            override fun onResult(key: String, data: ByteArray) {
                frames += data
            }
        }
        return frames
    }

    private fun after(millis: Long) {
        // advanceBy moves the shadow clock, and idle() then runs every task posted to
        // SplitManager's handler that is due by the new time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        shadowOf(SplitManager.handler.looper).idle()
    }

    @Test
    fun time_strategy_makes_one_frame_of_bytes_that_arrive_less_than_the_gap_apart() {
        // Timeline: 1,2 arrive at 0 ms and 3 at 30 ms, and nothing is out at 60 ms. Byte 4 at 90
        // ms lands in a new frame, and by 150 ms both frames are out. So the gap is above 30 ms
        // and at most 60 ms.
        val frames = framesOf(TimeStrategy)
        TimeStrategy.process("dev", byteArrayOf(1, 2))
        after(30)
        TimeStrategy.process("dev", byteArrayOf(3))
        after(30)
        assertTrue(frames.isEmpty())

        after(30)
        TimeStrategy.process("dev", byteArrayOf(4))
        after(60)
        assertEquals(2, frames.size)
        assertArrayEquals(byteArrayOf(1, 2, 3), frames[0])
        assertArrayEquals(byteArrayOf(4), frames[1])
    }

    @Test
    fun delimiter_regexp_splits_text_and_keeps_the_unfinished_tail() {
        val frames = framesOf(DelimiterSplit)
        DelimiterSplit.setDivider("TEXT", "[;,]")
        DelimiterSplit.regexp = true
        // With regexp on, both ; and , divide. "a;b,c" yields a and b, and c stays cached because
        // no divider follows it yet.
        DelimiterSplit.process("dev", "a;b,c".toByteArray())
        assertEquals(listOf("a", "b"), frames.map { String(it) })

        // The leading ; completes c, and d becomes the new cached tail.
        DelimiterSplit.process("dev", ";d".toByteArray())
        assertEquals(listOf("a", "b", "c"), frames.map { String(it) })
        assertEquals("d", String(DelimiterSplit.cache["dev"]!!))
    }

    @Test
    fun delimiter_text_keeps_a_character_split_across_chunks() {
        val frames = framesOf(DelimiterSplit)
        DelimiterSplit.setDivider("TEXT", ";")
        DelimiterSplit.regexp = false
        // Drops any tail left by the regexp test so it does not prefix this input.
        DelimiterSplit.cache.remove("dev")
        // é is two bytes in UTF-8, so "a;é;" is 5 bytes and the cut after byte 3 falls inside é.
        // The frames must still decode to a and é, so the partial character has to be held until
        // its second byte arrives.
        val bytes = "a;é;".toByteArray()
        DelimiterSplit.process("dev", bytes.copyOfRange(0, 3))
        DelimiterSplit.process("dev", bytes.copyOfRange(3, bytes.size))
        assertEquals(listOf("a", "é"), frames.map { String(it) })
    }
}
