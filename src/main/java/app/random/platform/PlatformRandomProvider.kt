/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread uses its own generator.
 */
package app.random.platform

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandomProvider : RandomProvider() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
