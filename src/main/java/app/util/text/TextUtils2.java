/*
 * Returns true only for a non-null string with at least one character.
 */
package app.util.text;

public class TextUtils2 {
    public static boolean isNotEmpty(final String value) {
        return value != null && !value.equals("") && value.length() > 0;
    }
}
