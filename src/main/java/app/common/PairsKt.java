/*
 * Static helper that builds a kotlin Pair from two values.
 */
package app.common;

import kotlin.Pair;

public final class PairsKt {

    public static <A extends Object, B extends Object> Pair<A, B> pairOf(A a, B b) {
        return new Pair<>(a, b);
    }
}
