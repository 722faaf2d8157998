/*
 * Empty interface carrying two type parameters and declaring no methods.
 */
package util.function;

public interface ThrowingTypePair<T1, T2> {
}
