package app.functional;


/**
 * Functional Function interface, similar to Java8's.
 */
public interface Function<P1, R> extends kotlin.Function<R> {

    /**
     * Applies this function to the given argument.
     *
     * @param p1 the function argument
     * @return the function result
     */
    R apply(P1 p1) ;
}
