/*
 * Lists the cheat sheet kinds, each with a display name, an optional settings property and its own
 * fragment factory. Kinds with a null property are always shown, and the rest are shown only when
 * their setting is on. getCheatSheetFragment builds a new fragment on each call.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheet4eClassesFragment;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheet4eFragment;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheet4eMeaningfulSkillChecksFragment;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheet5eFragment;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.CheatSheetSectionsSettingsProperty;

import fragment.CheatSheetFragment;
import cheatsheetfragment.NotesFragment;

public enum CheatSheetType {
    DND_5E("D&D 5.0", null) {
        @Override
        public CheatSheetFragment getCheatSheetFragment() {
            return new CheatSheet5eFragment();
        }
    },
    DND_4E("D&D 4.0", null) {
        @Override
        public CheatSheetFragment getCheatSheetFragment() {
            return new CheatSheet4eFragment();
        }
    },
    NOTES("Your Notes", CheatSheetSectionsSettingsProperty.YOUR_NOTES) {
        @Override
        public CheatSheetFragment getCheatSheetFragment() {
            return new NotesFragment();
        }
    },
    DND_4E_CLASSES("D&D 4.0 Classes", CheatSheetSectionsSettingsProperty.DND_4_CLASSES) {
        @Override
        public CheatSheetFragment getCheatSheetFragment() {
            return new CheatSheet4eClassesFragment();
        }
    },
    DND_4E_MEANINGFUL_SKILL_CHECKS("D&D 4.0 Skill Checks Supplement", CheatSheetSectionsSettingsProperty.MEANINGFUL_SKILL_CHECKS) {
        @Override
        public CheatSheetFragment getCheatSheetFragment() {
            return new CheatSheet4eMeaningfulSkillChecksFragment();
        }
    }
    /**
     * values() yields these constants in declaration order, so reordering them changes any
     * iteration over the kinds and their ordinals.
     */
    ;

    /**
     * Display text for the kind, separate from the enum constant's own name().
     */
    private final String name;
    private final CheatSheetSectionsSettingsProperty settingsProperty;

    CheatSheetType(String name, CheatSheetSectionsSettingsProperty settingsProperty) {
        this.name = name;
        this.settingsProperty = settingsProperty;
    }

    public final String getName() {
        return name;
    }

    public abstract CheatSheetFragment getCheatSheetFragment();

    public CheatSheetSectionsSettingsProperty getSettingsProperty() {
        return settingsProperty;
    }

    /**
     * DND_5E has no property, so it returns true at once, while NOTES returns whatever the
     * YOUR_NOTES setting currently holds; the short-circuit keeps a null property from being
     * dereferenced.
     */
    public boolean shouldBeShown() {
        return settingsProperty == null || settingsProperty.getSettingsValue();
    }
}
