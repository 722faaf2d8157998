package app.functional;

import kotlin.Function;

/**
 * Functional TriFunction interface, similar to Java8's BiFunction with a third argument.
 */
public interface TriFunction<P1, P2, P3, R> extends Function<R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param p1 the first function argument
     * @param p2 the second function argument
     * @param p3 the third function argument
     *
     * @return the function result
     */
    R apply(P1 p1, P2 p2, P3 p3) ;
}
