/*
 * Provides the create/edit form for a player character by adding a class list and a health points
 * field to the base form. onPostCreate seeds the classes view with a single Fighter class. Both
 * persistItem overloads cast their argument and delegate to populateCharacter. That method first
 * lets the base class fill the common fields, then sets health points, then prepares and stores
 * the class list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.ClassesView;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import java.util.Collections;
import java.util.List;

public class CreateEditPcmEncounterActivity extends BaseInjectedPcmEncounterActivity {

    /**
     * Both views are assigned by CreateEditPcmEncounterActivity_ViewBinding, not in this class.
     */
    @BindView(R.id.classesView)
    ClassesView classesView;

    @BindView(R.id.hpEditText)
    EditText hpEditText;

    @Override
    public CreateEditDataActivity<PlayerCharacter>.DataFormBinder createFormBinder() {
        return new DefaultDataFormBinder();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // When the activity is created, the classes view starts with exactly one Fighter class,
        // and updateSummaryText refreshes the summary to match it.
        PlayerClass playerClass = new PlayerClass();
        playerClass.setClassType(PlayerClassType.FIGHTER);
        classesView.setEditableValue(Collections.singletonList(playerClass));
        classesView.updateSummaryText();
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER;
    }

    /**
     * The cast fails with ClassCastException if the item is not a PlayerCharacter.
     */
    @Override
    public void persistItem(DefaultListItem listItem) throws CreateEditDataException {
        populateCharacter((PlayerCharacter) listItem);
    }

    @Override
    public void persistItem(AbstractPlayerCharacter abstractPlayerCharacter) throws CreateEditDataException {
        populateCharacter((PlayerCharacter) abstractPlayerCharacter);
    }

    @Override
    public PlayerCharacter createItem() {
        return new PlayerCharacter();
    }

    /**
     * This calls super.persistItem rather than persistItem; the overrides in this class route back
     * here, so calling them would recurse.
     */
    public void populateCharacter(final PlayerCharacter character) throws CreateEditDataException {
        super.persistItem(character);
        // The minimum is 1, so zero is rejected with the message. If parsing throws, the
        // base fields are already filled but the classes are left unset.
        character.setHp(parseMinIntField(hpEditText, "Health points fields needs to be be a number", 1, "Health points fields can't be 0 or less"));
        List<PlayerClass> playerClasses = classesView.getEditableValue();
        // Each class gets its base spellcasting set before the list is stored on the character.
        for (PlayerClass playerClass : playerClasses) {
            playerClass.setBaseSpellcasting();
        }

        // The list taken from the view is stored directly on the character.
        character.setPlayerClasses(playerClasses);
    }

    @Override
    public int getSpecificDataLayoutId() {
        return R.layout.create_pcm_encounter_data;
    }

    @Override
    public String getIconDialogTag() {
        return  "Choose image of your character";
    }
}
