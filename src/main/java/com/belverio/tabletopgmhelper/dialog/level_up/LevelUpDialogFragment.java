/*
 * Dialog for leveling up a character. It lists one radio button per class the character already
 * has, disabled at level 20, then one per remaining class type, plus a field for the hit points
 * gained. Pressing OK validates the input and opens a confirmation dialog instead of closing. Only
 * when that dialog reports back with the confirmation_dialog tag does onDialogResult pass the
 * class type and hit points to the hosting activity or parent fragment and dismiss. Checked
 * buttons are mapped back to class types through classTypesById.
 */
package com.belverio.tabletopgmhelper.dialog.level_up;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import app.dialog.DialogCallback;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;

import com.annimon.stream.Stream;

import java.util.List;

import org.parceler.Parcels;

/**
 * Silences the lint warning for String.format calls that rely on the default locale.
 */
@SuppressLint("DefaultLocale")
public class LevelUpDialogFragment extends GenericDialogFragment implements DialogCallback {
    @BindView(R.id.classesRadioGroup)
    RadioGroup classesRadioGroup;

    @BindView(R.id.hpEditText)
    EditText hpEditText;

    /**
     * Keys are the radio button ids assigned in registerButton.
     */
    private final SparseArray<PlayerClassType> classTypesById = new SparseArray<>();

    /**
     * Set by the OK check and read when the confirmation result arrives; selectedClassType stays
     * null until an OK press passes validation.
     */
    private int pendingHitPoints;
    private PlayerClassType selectedClassType;

    private RadioButton createClassButton(final PlayerClass playerClass) {
        final RadioButton button = new RadioButton(getContext());
        button.setText(String.format("%s (level %d)",
                playerClass.getClassType().getName(),
                playerClass.getLevel()));
        registerButton(button, playerClass.getClassType());

        // A class already at level 20 stays in the list but cannot be picked.
        button.setEnabled(playerClass.getLevel() != 20);

        return button;
    }

    private RadioButton createTypeButton(final PlayerClassType classType){
        final RadioButton button = new RadioButton(getContext());
        button.setText(classType.getName());
        registerButton(button, classType);

        return button;
    }

    public static LevelUpDialogFragment newInstance(final List<PlayerClass> playerClasses) {
        final LevelUpDialogFragment fragment = new LevelUpDialogFragment();
        final Bundle args = new Bundle();
        args.putParcelable("player_classes", Parcels.wrap(playerClasses));
        args.putString("title", "Pick the class to level up and type the number of hit points gained");
        fragment.setArguments(args);

        return fragment;
    }

    // Button ids are used to look up the class type of the checked radio button
    private void registerButton(final RadioButton button, final PlayerClassType classType) {
        // Ids run 1, 2, 3 in creation order, so with two owned classes the first unowned type gets
        // id 3; none can equal RadioGroup.NO_ID, which is -1.
        final int buttonId = classTypesById.size() + 1;
        button.setId(buttonId);
        classTypesById.put(buttonId, classType);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final Bundle args = getArguments();

        if (args != null) {
            final List<PlayerClass> playerClasses = Parcels.unwrap(args.getParcelable("player_classes"));
            Stream.of(playerClasses).forEach(playerClass -> classesRadioGroup.addView(createClassButton(playerClass)));

            // Types the character already has are filtered out below, so no class appears twice.
            final List<PlayerClassType> addedTypes = Stream.of(playerClasses).map(PlayerClass::getClassType).toList();

            Stream.of(PlayerClassType.values())
                    .filter(classType -> !addedTypes.contains(classType))
                    .forEach(classType -> classesRadioGroup.addView(createTypeButton(classType)));
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_level_up;
    }

    @Override
    public void onDialogResult(final String tag) {
        // Only the confirmation dialog's result tag triggers the level up.
        if (tag.equals("confirmation_dialog")) {
            if (selectedClassType != null) {
                // The activity is tried before the parent fragment. If neither implements
                // LevelUpListener, the dialog still dismisses without reporting.
                if(getActivity() instanceof LevelUpListener) ((LevelUpListener) getActivity()).onLevelUpConfirmed(selectedClassType, pendingHitPoints);
                else if(getParentFragment() instanceof LevelUpListener) ((LevelUpListener) getParentFragment()).onLevelUpConfirmed(selectedClassType, pendingHitPoints);
                dismiss();
            }
        }
    }

    @Override
    protected ModalDialogFragment.DismissCondition getCloseCondition() {
        return new AlwaysTrueCondition();
    }

    @Override
    protected ModalDialogFragment.DismissCondition getOkCondition() {
        return () -> {
            try {
                final int checkedRadioButtonId = classesRadioGroup.getCheckedRadioButtonId();
                // Hit points are parsed before the class check. An empty or non-numeric field
                // therefore shows the hit-point warning even when no class is picked, while a
                // value such as "-2" parses and is accepted.
                final int hitPoints = Integer.parseInt(hpEditText.getText().toString());

                if (checkedRadioButtonId == RadioGroup.NO_ID) {
                    InfoDialogFragment.createDialogHelper(getParentFragmentManager())
                            .setTitle("No class was picked!")
                            .setMessage("Pick a class or cancel leveling up")
                            .setIcon(R.drawable.ic_warning_48dp)
                            .setTag("info_dialog_no_action")
                            .show();
                } else {
                    pendingHitPoints = hitPoints;
                    // For example, hit points "8" with the button of id 3 checked stores 8 and the
                    // type registered for id 3, which the confirmation message then names.
                    selectedClassType = classTypesById.get(checkedRadioButtonId);

                    InfoDialogFragment.createDialogHelper(getParentFragmentManager())
                            .setTitle("Confirm the following:")
                            .setMessage(String.format("Class to level up: %s\nAdditional hit points: %d",
                                    selectedClassType.getName(),
                                    pendingHitPoints))
                            .setIcon(R.drawable.ic_check_circle_48dp)
                            .setTag("question_dialog")
                            .setResultTag("confirmation_dialog")
                            .show();
                }
            } catch (final NumberFormatException ignore) {
                InfoDialogFragment
                        .createDialogHelper(getParentFragmentManager())
                        .setTitle("Type in the number of additional hit points!")
                        .setIcon(R.drawable.ic_warning_48dp)
                        .setTag("info_dialog_no_action")
                        .show();
            }

            // Always false, so OK never closes this dialog directly; closing happens in
            // onDialogResult after confirmation.
            return false;
        };
    }

    /**
     * Implemented by the activity or parent fragment that applies the level up.
     */
    public interface LevelUpListener{
        void onLevelUpConfirmed(final PlayerClassType playerClassType, final int hp);
    }
}
