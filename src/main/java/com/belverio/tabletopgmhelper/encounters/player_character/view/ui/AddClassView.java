/*
 * A row for picking one class and its level. Two spinners show the classTypes and levels lists.
 * setClassType and setLevel preselect an entry by finding it in those lists, and getPlayerClass
 * reads the current choices back into a new PlayerClass. The row also keeps its index in its
 * parent and hands that index to the OnDeleteListener when the delete button is clicked.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;

import java.util.List;

public class AddClassView extends LinearLayout {

    @BindView(R.id.classTypeSpinner)
    AppCompatSpinner classTypeSpinner;
    @BindView(R.id.levelSpinner)
    AppCompatSpinner levelSpinner;

    List<PlayerClassType> classTypes;
    List<Integer> levels;
    int positionInParent;
    OnDeleteListener deleteListener;

    private void setupClassTypeSpinner(Context ctx){
        ArrayAdapter<PlayerClassType> classTypesAdapter = new ArrayAdapter<>(ctx, R.layout.support_simple_spinner_dropdown_item, classTypes);
        classTypeSpinner.setAdapter(classTypesAdapter);
    }

    private void setupLevelSpinner(Context ctx){
        ArrayAdapter<Integer> levelAdapter = new ArrayAdapter<Integer>(ctx, R.layout.support_simple_spinner_dropdown_item_small, levels);
        levelSpinner.setAdapter(levelAdapter);
    }

    /**
     * Spell casting is not chosen in this row; it is copied from the base value of the class type
     * currently selected.
     */
    public PlayerClass getPlayerClass(){
        PlayerClass playerClass = new PlayerClass();
        playerClass.setClassType((PlayerClassType)classTypeSpinner.getSelectedItem());
        playerClass.setLevel((Integer)levelSpinner.getSelectedItem());
        playerClass.setSpellCasting(playerClass.getClassType().getBaseSpellCasting());
        return playerClass;
    }

    @OnClick
    public void onDeleteClassButtonClick() {
        // The row reports positionInParent, so the parent must call setPositionInParent again
        // whenever rows shift, or the delete goes to the wrong index.
        deleteListener.onDelete(positionInParent);
    }

    public void setClassType(PlayerClassType playerClassType){
        // Selection goes by list position, so the given type has to be an element of classTypes,
        // matched with equals.
        classTypeSpinner.setSelection(classTypes.indexOf(playerClassType));
    }

    public interface OnDeleteListener{
        void onDelete(int position);
    }

    public void setLevel(int level){
        // The int is boxed to Integer for indexOf, so the match is by value, not by position. With
        // levels [1, 2, 3], setLevel(2) selects position 1.
        levelSpinner.setSelection(levels.indexOf(level));
    }

    public void setPositionInParent(int positionInParent) {
        this.positionInParent = positionInParent;
    }

    protected AddClassView(Context context) {
        super(context);
    }
}
