/*
 * Two-argument function whose apply may throw any checked Exception.
 */
package util.function;

public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 b1, T2 b2) throws Exception;
}
