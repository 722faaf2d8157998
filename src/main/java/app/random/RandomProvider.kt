package app.random

import java.util.Random

/**
 * Supplies the java.util.Random that random numbers are drawn from.
 */
abstract class RandomProvider {
    abstract fun getRandom(): Random
}
