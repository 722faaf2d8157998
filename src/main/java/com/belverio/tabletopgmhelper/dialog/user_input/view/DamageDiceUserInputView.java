/*
 * Input view for a dice expression split into two text fields, a multiplier and a die, shown under
 * a hint. initViews fills the fields from the initial content by splitting it on "d". getInput
 * joins the two fields back with "d" between them.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;

public class DamageDiceUserInputView extends UserInputView<UserInputData> {

    public static String defaultDice = "1d4";

    @BindView(R.id.multiplierEditText)
    EditText multiplierEditText;
    @BindView(R.id.diceEditText)
    EditText diceEditText;
    @BindView(R.id.hintTextView)
    TextView hintTextView;

    public DamageDiceUserInputView(UserInputDialogFragment userInputDialogFragment, UserInputData damageDice) {
        super(userInputDialogFragment, damageDice);
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        String input = data.getInitialContent();
        if (input != null) {
            // For example, "2d6" gives ["2", "6"] and fills both fields, and "d6" gives ["", "6"]
            // and leaves the multiplier empty. "2d" gives ["2"] because split drops trailing empty
            // strings, and "1d4d2" gives three chunks; neither is two chunks, so the fields stay
            // unchanged.
            String[] chunks = input.split("d");
            if (chunks.length == 2) {
                this.multiplierEditText.setText(chunks[0]);
                this.diceEditText.setText(chunks[1]);
            }
        }
        hintTextView.setText(data.getHint());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_damage_dice_user_input;
    }

    @Override
    public String getInput() {
        // No validation happens: fields holding "3" and "8" give "3d8", and two empty fields give
        // just "d".
        return multiplierEditText.getText().toString() + "d" + diceEditText.getText().toString();
    }

    @Override
    public View[] getUniqueViews() {
        // Both fields are returned, in the same order that getInput reads them.
        return new View[]{multiplierEditText, diceEditText};
    }

    @Override
    public boolean requestFocus(int i, Rect rect) {
        return this.multiplierEditText.requestFocus();
    }

    @Override
    public void setEnabled(boolean b) {
        this.diceEditText.setEnabled(b);
        this.multiplierEditText.setEnabled(b);
    }
}
