package app.range

/**
 * A progression of values of type `Int`.
 */
public open class IntProgression
public constructor(rangeStart: Int, rangeEnd: Int, step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Rejected because toString negates step, and -Int.MIN_VALUE overflows.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Int = rangeStart

    /**
     * The last element in the progression.
     */
    public val last: Int = ProgressionUtils.getProgressionLastElement(rangeStart, rangeEnd, step)

    /**
     * The step of the progression.
     */
    public val step: Int = step

    // Iteration stops at last, which is already aligned to the step.
    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // Empty progressions are equal whatever their bounds or step, e.g. 5..1 step 1 equals 3 downTo
    // 9 step 2.
    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Empty progressions share hash -1 to stay consistent with equals.
    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (31 * first + last) + step)

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * Creates IntProgression within the specified bounds of a closed range.
         *
         * The last element is computed from [rangeStart], [rangeEnd] and [step].
         */
        public fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
    }
}
