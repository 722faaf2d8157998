/*
 * Shows an entity's amount in a TextView and changes it by deltas parsed from text. It clamps the
 * result to a configurable range, consults an optional validator, and pulses the label only when
 * the value actually changes. Subclasses change the presentation by overriding showValue.
 */
package inventory.list;

import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.model.AmountHolder;

public class AnimatedCounter<T extends AmountHolder> {
    /**
     * Default bounds for clamping in applyDelta; the setters can change them.
     */
    private int maxValue = 999999;
    private int minValue = -99999;
    protected final TextView textView;
    private AmountValidator<T> validator;

    /**
     * Text that is not a valid integer is ignored and leaves the entity untouched.
     */
    public void increment(String amountText, T entity) {
        try {
            int amount = Integer.parseInt(amountText);

            applyDelta(amount, entity);
        } catch (NumberFormatException exception) {
            // Ignored
        }
    }

    public void decrement(String amountText, T entity) {
        try {
            int amount = -Integer.parseInt(amountText);

            applyDelta(amount, entity);
        } catch (NumberFormatException exception) {
            // Ignored
        }
    }

    private void applyDelta(int amount, T entity) {
        // Adds in long so a large delta cannot wrap around int before clamping. With the default
        // maximum, 999990 plus 20 gives 1000010, which is clamped to 999999.
        long newValue = (long) entity.getAmount() + amount;

        if (newValue > getMaxValue()) {
            newValue = getMaxValue();
        } else if (newValue < getMinValue()) {
            newValue = getMinValue();
        }

        // The validator sees the clamped value and can veto the change, in which case nothing is
        // stored or redrawn.
        if (validator != null && !validator.validate(entity, (int) newValue)) {
            return;
        }

        // Nothing is stored, redrawn or pulsed when clamping leaves the value unchanged, for
        // example when incrementing at the maximum.
        if (newValue != entity.getAmount()) {
            entity.setAmount((int) newValue);
            showValue((int) newValue);
            playPulse();
        }
    }

    public void setValidator(AmountValidator<T> validator) {
        this.validator = validator;
    }

    /**
     * Scales the label to twice its size over 400 ms, then back to normal size over another 400
     * ms.
     */
    public void playPulse() {
        textView.clearAnimation();
        textView.animate()
                .scaleX(2f)
                .scaleY(2f)
                .setDuration(400)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> scaleText(1))
                .start();
    }

    private void scaleText(float ratio) {
        textView.animate()
                .scaleX(ratio)
                .scaleY(ratio)
                .setDuration(400)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public AnimatedCounter(TextView textView) {
        this.textView = textView;
    }

    private int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int limit) {
        this.maxValue = limit;
    }

    private int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    protected void showValue(int amount) {
        textView.setText(String.valueOf(amount));
    }

    /**
     * Redraws without changing the entity or animating, for amounts changed elsewhere.
     */
    public void redraw(int amount) {
        showValue(amount);
    }

    public interface AmountValidator<T> {
        boolean validate(T entity, int newAmount);
    }
}
