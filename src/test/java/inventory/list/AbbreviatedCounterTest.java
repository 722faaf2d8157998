/*
 * Robolectric tests that drive AbbreviatedCounter through real TextViews and a plain AmountHolder.
 * An increment or decrement given as text changes the held amount and updates two labels: an
 * abbreviated size and, for large amounts, the exact count in parentheses. The tests also check
 * that the amount is clamped to 999999 and that unparseable text, or a validator that refuses the
 * new value, leaves the amount unchanged.
 */
package inventory.list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.model.AmountHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AbbreviatedCounterTest {

    private static class Coins implements AmountHolder {
        int amount;

        @Override
        public int getAmount() {
            return amount;
        }

        @Override
        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    private TextView sizeLabel;
    private TextView countLabel;
    private AbbreviatedCounter<Coins> counter;
    private final Coins coins = new Coins();

    @Before
    public void setUp() {
        // Fixes the default locale so that the expected text "150.0k" does not depend on the
        // machine running the test.
        Locale.setDefault(Locale.US);
        sizeLabel = new TextView(RuntimeEnvironment.getApplication());
        countLabel = new TextView(RuntimeEnvironment.getApplication());
        counter = new AbbreviatedCounter<>(sizeLabel, countLabel);
    }

    @Test
    public void largeAmountIsAbbreviatedAndExactAmountShown() {
        counter.increment("150000", coins);

        assertEquals(150000, coins.amount);
        assertEquals("150.0k", sizeLabel.getText().toString());
        assertEquals("(150000)", countLabel.getText().toString());
        assertEquals(View.VISIBLE, countLabel.getVisibility());

        counter.decrement("149990", coins);

        // 150000 minus 149990 leaves 10, which is shown unabbreviated; the exact-count label is
        // hidden but keeps its space (INVISIBLE, not GONE).
        assertEquals("10", sizeLabel.getText().toString());
        assertEquals(View.INVISIBLE, countLabel.getVisibility());
    }

    @Test
    public void amountIsClampedAndBadTextOrRejectionIgnored() {
        counter.increment(String.valueOf(Integer.MAX_VALUE), coins);
        assertEquals(999999, coins.amount);

        counter.increment("many", coins);
        assertEquals(999999, coins.amount);

        counter.setValidator((entity, newValue) -> newValue >= 0);
        // 999999 minus 1000000 gives -1, which the validator refuses, so the amount stays at
        // 999999.
        counter.decrement("1000000", coins);
        assertEquals(999999, coins.amount);
    }
}
