package app.range

/**
 * Computes the last element of a progression, as kotlin's own progression utilities do: the
 * greatest value not past the end that is reachable from the start in whole steps.
 */
internal object ProgressionUtils {
    // Modulo that is never negative, e.g. mod(-1, 3) == 2.
    private fun mod(a: Int, b: Int): Int {
        val mod = a % b
        return if (mod >= 0) mod else mod + b
    }

    // (a - b) mod c, computed without overflowing the subtraction.
    private fun differenceModulo(a: Int, b: Int, c: Int): Int {
        return mod(mod(a, c) - mod(b, c), c)
    }

    /**
     * For 1..10 step 3 this gives 10; for 1..9 step 3 it gives 7. A start already past the end
     * returns the end, which makes the progression empty.
     */
    fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
