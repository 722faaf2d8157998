/*
 * Abbreviates integer amounts with a suffix picked by threshold. Below 100000 the number is shown
 * whole; from 100000 it is divided by 1000 and gets "k", and "M" and "B" take over at one million
 * and one billion.
 */
package inventory.list;

import java.util.ArrayList;
import java.util.List;

public class AmountScale {
    public final int threshold;
    public final float divisor;
    public final String suffix;

    /**
     * Must stay sorted by ascending threshold with a zero-threshold entry first, since findScaleIn
     * stops at the first threshold it misses and otherwise falls back to the first element.
     */
    private static final List<AmountScale> SCALES = new ArrayList<>();

    static {
        SCALES.add(new AmountScale(0, 1f, ""));
        SCALES.add(new AmountScale(100000, 1000f, "k"));
        SCALES.add(new AmountScale(1000000, 1000000f, "M"));
        SCALES.add(new AmountScale(1000000000, 1000000000f, "B"));
    }

    public AmountScale(int threshold, float divisor, String suffix) {
        this.threshold = threshold;
        this.divisor = divisor;
        this.suffix = suffix;
    }

    public static String abbreviate(int amount) {
        return abbreviateWithScales(amount, SCALES);
    }

    public static String abbreviateWithScales(int amount, List<AmountScale> scales) {
        AmountScale scale = findScaleIn(amount, scales);

        return scale.formatValue(amount);
    }

    public static AmountScale findScale(int amount) {
        return findScaleIn(amount, SCALES);
    }

    /**
     * Works on absolute values, so negative amounts pick the same scale as positive ones. For
     * 1500000 the loop passes 0, 100000 and 1000000, breaks at 1000000000 and returns the "M"
     * scale. The list must be non-empty.
     */
    public static AmountScale findScaleIn(int amount, List<AmountScale> scales) {
        AmountScale scale = scales.get(0);

        for (AmountScale s : scales) {
            if (Math.abs(amount) >= s.threshold) {
                scale = s;
            } else {
                break;
            }
        }

        return scale;
    }

    /**
     * With divisor 1 the number is printed unchanged. Otherwise it is formatted with one decimal
     * in the default locale, a trailing ",0" is removed and the suffix is appended. For example,
     * 250000 becomes "250.0k", or "250k" where the locale writes "250,0".
     */
    public String formatValue(int amount) {
        if (divisor != 1) {
            String formattedValue = String.format("%.1f", amount / divisor);
            if (formattedValue.endsWith(",0")) {
                formattedValue = formattedValue.replace(",0", "");
            }
            return formattedValue + this.suffix;
        } else {
            return String.valueOf(amount);
        }
    }

}
