/*
 * One-argument function whose apply may throw any checked Exception.
 */
package util.function;

public interface ThrowingFunction<T, R> {
    R apply(T b) throws Exception;
}
