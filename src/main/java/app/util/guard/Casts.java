package app.util.guard;

/**
 * Casting.
 * <p>
 * Only use for casting of generic types which base implementation is type-erased.
 */
@SuppressWarnings("unchecked")
public final class Casts {

    /**
     * Casts an object without checking its type.
     * <p>
     * May as well fail at runtime.
     *
     * @param object object to cast
     * @return the cast object
     */
    public static <T> T uncheckedCast(final Object object) {
        // Nothing is checked here; a wrong type shows up later as a ClassCastException where the
        // result is used as T.
        return (T) object;
    }
}
