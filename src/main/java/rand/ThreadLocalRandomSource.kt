/*
 * Supplies the calling thread's ThreadLocalRandom as the Random returned by c().
 */
package rand

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * 使用 ThreadLocalRandom 的随机数源
 */
class ThreadLocalRandomSource : l6.a_2() {
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }
}
