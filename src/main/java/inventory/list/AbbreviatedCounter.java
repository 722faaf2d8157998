/*
 * Counter that shows amounts abbreviated in the main label and, when abbreviated, the exact figure
 * in a second label.
 */
package inventory.list;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.model.AmountHolder;

public class AbbreviatedCounter<T extends AmountHolder> extends AnimatedCounter<T> {

    private final TextView countLabel;

    public AbbreviatedCounter(TextView sizeLabel, TextView countLabel) {
        super(sizeLabel);
        this.countLabel = countLabel;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void showValue(int amount) {
        AmountScale scale = AmountScale.findScale(amount);

        textView.setText(scale.formatValue(amount));

        // Every scale but the first divides, so 250000 is shown abbreviated with "(250000)" beside
        // it. INVISIBLE hides the label but keeps its space in the layout.
        if (scale.divisor != 1) {
            countLabel.setText(String.format("(%d)", amount));
            countLabel.setVisibility(View.VISIBLE);
        } else {
            countLabel.setText("");
            countLabel.setVisibility(View.INVISIBLE);
        }
    }

}
