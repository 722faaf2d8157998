/*
 * Shows the class info dialog for a 4e character's base class when the info button is tapped.
 * showInfo only attaches a click listener. The lookup runs later, on each tap: it reads the
 * current value from dataSource, matches it against ClassListItem rows by name, and opens
 * ClassInfoDialogFragment with the character's primary key. A value containing a slash is treated
 * as two class names and opens a two-class dialog instead.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItemTable;
import com.belverio.tabletopgmhelper.dialog.class_info.ClassInfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.ui.editable_view.InfoEditableTextView;

import com.raizlabs.android.dbflow.sql.language.Select;

public class BaseClassInfoEditableTextView extends InfoEditableTextView<PlayerCharacter4e> {

    public BaseClassInfoEditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showClassInfo(PlayerCharacter4e playerCharacter4e, FragmentManager supportFragmentManager, View view) {
        String value = dataSource.getValue(playerCharacter4e);
        // With no slash, the whole value is matched exactly, without trimming. If no row has that
        // name, nothing is shown.
        if (!value.contains("/")) {
            ClassListItem classListItem = new Select().from(ClassListItem.class).where(ClassListItemTable.NAME.eq(value)).querySingle();
            if(classListItem != null) {
                ClassInfoDialogFragment.newInstance(classListItem, playerCharacter4e.getPk()).show(supportFragmentManager, uniqueId);
            }
        } else {
            // Hybrid characters store both class names separated by a slash
            String[] split = value.split("/", -1);
            ClassListItem classListItem = new Select().from(ClassListItem.class).where(ClassListItemTable.NAME.eq(split[0].trim())).querySingle();
            ClassListItem subclassListItem = new Select().from(ClassListItem.class).where(ClassListItemTable.NAME.eq(split[1].trim())).querySingle();
            // Both lookups must find a row, or no dialog appears.
            if(classListItem != null && subclassListItem != null) {
                ClassInfoDialogFragment.newInstanceWithSecondClass(classListItem, subclassListItem, playerCharacter4e.getPk()).show(supportFragmentManager, uniqueId);
            }
        }

    }

    @Override
    public void showInfo(PlayerCharacter4e playerCharacter4e, FragmentManager supportFragmentManager) {
        // The value is read when the button is tapped, not when the listener is attached.
        infoButton.setOnClickListener(v -> showClassInfo(playerCharacter4e, supportFragmentManager, v));
    }
}
