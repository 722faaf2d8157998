/*
 * Drives the Info tab of a 4e character sheet. Its text fields come from every
 * CharacterSheet4eInfoType value, and the level-up button is shown only below level 30. A click
 * opens a confirmation dialog. Choosing yes calls onRaiseLevelConfirmed, then raiseLevel, which
 * runs LevelUpPresenter on the current character and then redraws.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.fendedex.support.PlayerProperty;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eInfoType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.LevelUpPresenter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.view.DefaultCharacterSheetInfoFragment;

import java.util.Arrays;
import java.util.List;

public class FendeDex4eInfoFragment extends DefaultCharacterSheetInfoFragment<PlayerCharacter4e> {

    @BindView(R.id.levelUpButton)
    View levelUpButton;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // No level-up offered from level 30 on
        if (getCharacter().getLevel() >= 30) {
            levelUpButton.setVisibility(View.GONE);
        } else {
            levelUpButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected List<PlayerProperty<PlayerCharacter4e>> getTextFields() {
        // Each enum constant becomes one field, in declaration order; Arrays.asList returns a
        // fixed-size list, so callers cannot add to it.
        return Arrays.asList(CharacterSheet4eInfoType.values());
    }

    /**
     * The click is wired to levelUpButton by FendeDex4eInfoFragment_ViewBinding, not by an id
     * here.
     */
    @OnClick
    public void levelUpButtonClick() {
        new AlertDialog.Builder(getContext())
                .setMessage(String.format("Raise level to %d?", getCharacter().getLevel() + 1))
                .setPositiveButton(R.string.yes, this::onRaiseLevelConfirmed)
                .setNegativeButton(R.string.no, null)
                .setCancelable(true)
                .create()
                .show();
    }

    private void onRaiseLevelConfirmed(DialogInterface dialogInterface, int i) {
        raiseLevel();
    }

    private void raiseLevel() {
        new LevelUpPresenter(getCharacter(), this).levelUp();
        // refresh2 runs after levelUp so the redraw reads the already raised level.
        refresh2();
    }

    @Override
    public String getTitle2() {
        return "Info";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_4e_info;
    }
}
