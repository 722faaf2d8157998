/*
 * Consumer of one value whose accept may throw a checked Exception.
 */
package util.function;

public interface ThrowingConsumer<T> {
    void accept(T b) throws Exception;
}
