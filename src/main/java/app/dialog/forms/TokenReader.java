/*
 * Reads a list of string tokens strictly in order and turns each one into a boolean, int, split
 * list or nullable string. Every read method uses up exactly one token through next(), so callers
 * must ask for values in the same order they were written.
 */
package app.dialog.forms;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Iterator;
import java.util.List;

public class TokenReader implements Iterator<String> {
    private final Iterator<String> tokens;

    public TokenReader(List<String> input) {
        this.tokens = input.iterator();
    }

    @Override
    public String next() {
        return tokens.next();
    }

    public boolean nextBoolean() {
        return Boolean.parseBoolean(next());
    }

    public int nextInt() {
        return TextFormatUtils.parseIntOrZero(next());
    }

    public List<String> nextList(String delimiter) {
        return UiUtils.concatArrays(next().split(delimiter));
    }

    /**
     * A token of exactly "0" becomes null; any other token gets a leading minus, so "5" becomes
     * "-5".
     */
    public String nextNegatedString() {
        String string = next();
        if (string.equals("0")) {
            return null;
        }
        return "-" + string;
    }

    public String nextStringOrNull() {
        String string = next();
        return TextFormatUtils.isBlank(string) ? null : string;
    }

    public String nextStringOrNullIfZero() {
        String string = next();
        return string.equals("0") ? null : string;
    }

    public void skip() {
        next();
    }

    @Override
    public boolean hasNext() {
        return tokens.hasNext();
    }
}
