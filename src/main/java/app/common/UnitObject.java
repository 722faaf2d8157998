/*
 * Singleton with a private constructor whose string form is "kotlin.Unit".
 */
package app.common;

public final class UnitObject {

    public static final UnitObject INSTANCE = new UnitObject();

    private UnitObject() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
