/*
 * An editable text view for a 4e character's paragon or epic class. Picking a value goes through a
 * searchable list dialog, and the info button opens the class info dialog for the current value.
 * getDialogFragment chooses the list from the info type the view is bound to. showInfo attaches a
 * listener that looks the value up by exact name on each tap.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItemTable;
import com.belverio.tabletopgmhelper.dialog.SearchableListDialogFragment;
import com.belverio.tabletopgmhelper.dialog.class_info.ClassInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.single_view.ListViewType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eInfoType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.ui.editable_view.InfoOptionsEditableTextView;

import com.raizlabs.android.dbflow.sql.language.Select;

public class ClassInfoEditableTextView extends InfoOptionsEditableTextView<PlayerCharacter4e> {
    public ClassInfoEditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showClassInfo(PlayerCharacter4e playerCharacter4e, FragmentManager supportFragmentManager, View view) {
        String value = dataSource.getValue(playerCharacter4e);
        // Unlike the base-class view, this does no slash splitting or trimming. A value with no
        // matching ClassListItem row opens nothing.
        ClassListItem classListItem = new Select().from(ClassListItem.class).where(ClassListItemTable.NAME.eq(value)).querySingle();
        if(classListItem != null) {
            ClassInfoDialogFragment.newInstance(classListItem, playerCharacter4e.getPk()).show(supportFragmentManager, uniqueId);
        }
    }

    @Override
    protected DialogFragment getDialogFragment() {
        // Only PARAGON selects the paragon list. Any other dataSource, including null, falls back
        // to the epic list.
        return SearchableListDialogFragment
                .newInstance(dataSource == CharacterSheet4eInfoType.PARAGON ? ListViewType.PARAGONS : ListViewType.EPICS);
    }

    @Override
    public void showInfo(PlayerCharacter4e playerCharacter4e, FragmentManager supportFragmentManager) {
        infoButton.setOnClickListener(v -> showClassInfo(playerCharacter4e, supportFragmentManager, v));
    }
}
