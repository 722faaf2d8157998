package app.functional;

import kotlin.Function;

/**
 * Functional BiFunction interface, similar to Java8's.
 */
public interface BiFunction<P1, P2, R> extends Function<R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param p1 the first function argument
     * @param p2 the second function argument
     *
     * @return the function result
     */
    R apply(P1 p1, P2 p2) ;
}
