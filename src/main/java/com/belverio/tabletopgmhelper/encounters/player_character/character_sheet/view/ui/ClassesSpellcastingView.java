/*
 * Edits the spellcasting settings of each class a player character has, shown as a collapsible
 * list of ClassesSpellcastingRowView rows. bind loads the character's classes through
 * setEditableValue, which rebuilds one row per class. The rows are switched on and off together by
 * onEditingStarted and onEditingFinished. getEditableValue collects an edited copy from each row.
 * onValueChanged copies the spellcasting kind and ability score from those copies onto the
 * matching classes of the character.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

import app.fendedex.support.PlayerProperty;

import com.annimon.stream.Stream;

public class ClassesSpellcastingView extends EditableView<List<PlayerClass>, PlayerCharacter> {


    /**
     * Kept in the same order as the rows added to container; getEditableValue reads from this
     * list, not from container.
     */
    final List<ClassesSpellcastingRowView> rowViews = new ArrayList<>();
    @BindView(R.id.labelLayout)
    ViewGroup labelLayout;
    @BindView(R.id.container)
    ViewGroup container;

    public ClassesSpellcastingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static void enableRow(ClassesSpellcastingRowView view) {
        view.setEnabled(true);
    }


    private static void disableRow(ClassesSpellcastingRowView view) {
        view.setEnabled(false);
    }

    private void addRow(PlayerClass playerClass) {
        ClassesSpellcastingRowView rowView = new ClassesSpellcastingRowView(getContext());
        rowView.bind(playerClass);
        container.addView(rowView);
        rowViews.add(rowView);
        // New rows start read-only, even if they are added while editing; only onEditingStarted
        // enables them.
        rowView.setEnabled(false);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        new ExpandController(labelLayout, container, R.id.expandIndicatorImageView).setInitialState(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.classes_spellcasting_view;
    }

    @Override
    protected void onEditingStarted() {
        Stream.of(rowViews).forEach(ClassesSpellcastingView::enableRow);
    }

    @Override
    protected void onEditingFinished() {
        Stream.of(rowViews).forEach(ClassesSpellcastingView::disableRow);
    }

    @Override
    public void bind(PlayerProperty<PlayerCharacter> accessor, PlayerCharacter playerCharacter, UserInputCallbackRegistry userInputCallbackRegistry) {
        super.bind(accessor, playerCharacter, userInputCallbackRegistry);
        setEditableValue(playerCharacter.getPlayerClasses());
    }

    @Override
    protected void onValueChanged(PlayerCharacter playerCharacter, List<PlayerClass> playerClasses) {
        // Reads the current row copies and matches each one to the character's class by class
        // type.
        List<PlayerClass> editableValue = getEditableValue();
        for (PlayerClass playerClass : editableValue) {
            PlayerClass playerClassInModel = playerCharacter.getPlayerClass(playerClass.getClassType());
            // A class type the character does not have is skipped. Fields of the model class other
            // than these two stay unchanged.
            if (playerClassInModel != null) {
                playerClassInModel.setSpellCasting(playerClass.getSpellCasting());
                playerClassInModel.setSpellCastingAbilityScore(playerClass.getSpellCastingAbilityScore());
            }
        }
    }

    @Override
    public List<PlayerClass> getEditableValue() {
        return Stream.of(rowViews).map(ClassesSpellcastingRowView::getSelectedItem).toList();
    }

    @Override
    public void setEditableValue(List<PlayerClass> editableValue) {
        // Both the views and the list are cleared, so repeated calls replace the rows instead of
        // appending to them; an empty list leaves no rows.
        container.removeAllViews();
        rowViews.clear();
        Stream.of(editableValue).forEach(this::addRow);
    }
}
