package app.functional;

import kotlin.Function;

/**
 * Functional Supplier interface, similar to Java8's.
 */
public interface Supplier<R> extends Function<R> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    R get() ;
}
