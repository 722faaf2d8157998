/*
 * A labelled counter view that shows a current amount, and either " / max" or no cap at all. Every
 * change passes through applyCurrent, which clamps the target into [minAmount, maxAmount], skips
 * targets that equal the current value, and optionally pulses the number. In noMax mode, setMax is
 * ignored and the cap stays at Integer.MAX_VALUE, so only the minimum limits the value. The
 * max-changing helpers call setMax first, which re-clamps the current value, and then shift the
 * current value by the difference.
 */
package com.belverio.tabletopgmhelper.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import app.injection.StyleableIds;

@SuppressLint("DefaultLocale")
public class AmountControllerView extends LinearLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.currentAmountTextView)
    TextView currentAmountTextView;

    @BindView(R.id.maxAmountTextView)
    TextView maxAmountTextView;

    /**
     * Lower bound for clampToRange; it starts at 0.
     */
    private int minAmount = 0;

    private int maxAmount;

    /**
     * Starts at -1 so that init's applyCurrent(0, false) sees a change and draws "0".
     */
    private int currentAmount = -1;

    private boolean noMax;

    public AmountControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Second half of the pulse in applyCurrent: shrinks the number back from 2x to normal size
     * over 400 ms.
     */
    private void animateScale(float scale) {
        currentAmountTextView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(400)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.amount_controller_view, this);
        ButterKnife.bind(this);

        // Attribute index 0 is the name and index 1 is the noMax flag.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.AmountControllerView, defStyleAttr, 0);

        if (a.hasValue(0)) {
            setName(a.getString(0));
        }

        setNoMax(a.getBoolean(1, false));

        a.recycle();

        // In noMax mode this setMax call does nothing, so the max stays Integer.MAX_VALUE as set
        // by setNoMax.
        setMax(0);
        applyCurrent(0, false);
    }

    private void updateDisplay() {
        setDisplayText(String.valueOf(currentAmount));
    }

    /**
     * The minimum is tested first, so it wins if min exceeds max. With min 0 and max 5: 7 gives 5,
     * -2 gives 0 and 3 gives 3.
     */
    private int clampToRange(int target) {
        if (target <= minAmount)
            return minAmount;

        if (target >= maxAmount)
            return maxAmount;

        return target;
    }

    private void setDisplayText(String s) {
        if (noMax) {
            // In noMax mode the number gets three trailing spaces appended.
            s += "   ";
        }
        currentAmountTextView.setText(s);
    }

    public void decrement(int offset) {
        setCurrent(currentAmount - offset);
    }

    public void decrementOne() {
        decrement(1);
    }

    /**
     * Takes one away, as the remove icon of a resource does.
     */
    public void decrease() {
        decrementOne();
    }

    /**
     * Refills the amount to its max, as a rest does for a spent resource.
     */
    public void reset() {
        animateToMax();
    }

    /**
     * Same refill as reset.
     */
    public void restore() {
        animateToMax();
    }

    public void hideAmounts() {
        currentAmountTextView.setVisibility(GONE);
        maxAmountTextView.setVisibility(GONE);
    }

    public void increment(int offset) {
        setCurrent(currentAmount + offset);
    }

    /**
     * With keepCurrent, the current value moves along with the max; otherwise it is only
     * re-clamped.
     */
    public void changeMax(int offset, boolean keepCurrent) {
        if (keepCurrent) {
            growMax(offset);
        } else {
            setMax(maxAmount + offset);
        }
    }

    /**
     * Shifts the current value by the actual change in max. With max 5, current 3 and offset 2:
     * max becomes 7 and current becomes 5. With offset -3: max becomes 2, current is clamped to 2,
     * then shifted by -3 to -1 and clamped to 0.
     */
    public void growMax(int offset) {
        int oldMax = maxAmount;

        setMax(oldMax + offset);

        increment(-oldMax + maxAmount);
    }

    public int getCurrent() {
        return currentAmount;
    }

    public int getMax() {
        return maxAmount;
    }

    public void incrementOne() {
        increment(1);
    }

    /**
     * If the clamped value equals currentAmount, nothing is redrawn or animated. With animate, the
     * number scales to 2x over 400 ms and animateScale then brings it back.
     */
    public void applyCurrent(int target, boolean animate) {
        int displayedTxt = clampToRange(target);

        if (displayedTxt != currentAmount) {
            setDisplayText(String.valueOf(displayedTxt));
            currentAmount = displayedTxt;

            if (animate) {
                // Stops any running pulse before starting a new one.
                currentAmountTextView.clearAnimation();

                currentAmountTextView.animate()
                        .scaleX(2)
                        .scaleY(2)
                        .setDuration(400)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(() -> animateScale(1))
                        .start();
            }
        }
    }

    public void animateToMax() {
        applyCurrent(maxAmount, true);
    }

    public void showAmounts() {
        currentAmountTextView.setVisibility(VISIBLE);
        maxAmountTextView.setVisibility(VISIBLE);
    }

    public void setCurrent(int currentAmount) {
        applyCurrent(currentAmount, true);
    }

    /** Same as applyCurrent. */
    public void setCurrent(int currentAmount, boolean animate) {
        applyCurrent(currentAmount, animate);
    }

    public void setMax(int maxAmount) {
        // In noMax mode both the label and the cap stay untouched. Otherwise the current value is
        // re-clamped without animation, for example current 8 with new max 5 gives 5.
        if (!noMax) {
            this.maxAmountTextView.setText(String.format(" / %d", maxAmount));
            this.maxAmount = maxAmount;
            applyCurrent(currentAmount, false);
        }
    }

    public void setMaxWithCurrent(int maxAmount) {
        // The difference is taken before setMax overwrites this.maxAmount. For example, max 5 and
        // current 5 with a new max of 8 give a diff of 3, and current ends at 8.
        int diff = noMax ? 0 : maxAmount - this.maxAmount;
        setMax(maxAmount);
        increment(diff);
    }

    public void setMin(int minAmount) {
        // Only redraws; the current value is not re-clamped to the new minimum until the next
        // applyCurrent.
        this.minAmount = minAmount;
        updateDisplay();
    }

    public void setName(String name) {
        this.nameTextView.setText(name);
    }

    public void setNoMax(boolean noMax) {
        this.noMax = noMax;
        // Replaces any earlier max with Integer.MAX_VALUE or 0 and redraws without re-clamping.
        this.maxAmount = noMax ? Integer.MAX_VALUE : 0;
        this.maxAmountTextView.setVisibility(noMax ? GONE : VISIBLE);
        updateDisplay();
    }

    public void setToMax(boolean animate) {
        applyCurrent(maxAmount, animate);
    }
}
