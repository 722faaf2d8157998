package app.functional;

import app.common.Result;

/**
 * Functional Supplier interface, similar to Java8's.
 */
public interface Supplier<R> extends Result<R> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    R get() ;
}
