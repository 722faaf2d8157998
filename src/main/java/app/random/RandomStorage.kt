package app.random

import java.util.Random

/**
 * Keeps one Random per thread, created on the thread's first get().
 */
class RandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
