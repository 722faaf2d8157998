/*
 * Enumerates the app's modules, each tying together a display title, a short prefix used both as
 * abbreviation and as resource-name stem, a storage directory, the classes of its list, encounter,
 * create/edit, manager and settings screens, and shortcut and settings flags. Resource ids for
 * graphics, icons and help strings are found at runtime by appending a suffix constant to the
 * prefix, e.g. "pcm" plus "_icon" gives "pcm_icon". fromAbbreviation maps a prefix back to its
 * constant, and getAvailableTypes drops modules whose isAvailable returns false, which only the DT
 * entry overrides.
 */
package com.belverio.tabletopgmhelper.encounters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheetActivity;
import com.belverio.tabletopgmhelper.activity.settings.view.CheatSheetSettingsActivity;
import com.belverio.tabletopgmhelper.activity.settings.view.ModuleSettingsActivity;
import com.belverio.tabletopgmhelper.activity.settings.view.Pcm4eSettingsActivity;
import com.belverio.tabletopgmhelper.activity.settings.view.Pcm5eSettingsActivity;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter.InitiativeTrackerEncounterManager;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.CreateEditItEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ItModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PcmEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character.view.CreateEditPcmEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.Pcm4eEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.CreateEditPcm4eEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.PcmDtEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.CreateEditPcmDtEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtEncountersListActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtModuleActivity;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.SkillChallengeEncounterManager;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.view.CreateEditScEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.view.ScModuleActivity;
import com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.TdEncounterManager;
import com.belverio.tabletopgmhelper.encounters.tower_defense.view.CreateEditTdEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.tower_defense.view.TdModuleActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.initiative_tracker.activity.ItEncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character.activity.PcmEncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity.Pcm4eEncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.skill_challenge.activity.ScEncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.tower_defense.activity.TdEncountersListActivity;
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty;
import com.belverio.tabletopgmhelper.utils.ResourceUtils;

import com.annimon.stream.Stream;

import java.util.List;

public enum ModuleType {
    /**
     * Arguments follow the constructor order: title, prefix, directory, list, module, create/edit
     * activity, manager class, shortcut eligibility, settings activity, module-specific settings
     * flag.
     */
    PLAYER_CHARACTER_MANAGER("Player Character Manager (5e)",
            "pcm",
            "/player_character_manager/",
            PcmEncountersListActivity.class,
            PcmModuleActivity.class,
            CreateEditPcmEncounterActivity.class,
            PcmEncounterManager.class,
            true,
            Pcm5eSettingsActivity.class,
            true),
    /**
     * Its own prefix makes its resources resolve as "pcm4e_..." names, kept apart from the 5e
     * module's "pcm_..." ones.
     */
    PLAYER_CHARACTER_MANAGER_4E("Player Character Manager (4e)",
            "pcm4e",
            "/player_character_manager_4e/",
            Pcm4eEncountersListActivity.class,
            Pcm4EModuleActivity.class,
            CreateEditPcm4eEncounterActivity.class,
            Pcm4eEncounterManager.class,
            true,
            Pcm4eSettingsActivity.class,
            true),
    /**
     * Not shortcut-eligible and without a settings activity, so getSettingsActivity returns null
     * for this module.
     */
    INITIATIVE_TRACKER("Initiative tracker",
            "it",
            "/initiative_tracker/",
            ItEncountersListActivity.class,
            ItModuleActivity.class,
            CreateEditItEncounterActivity.class,
            InitiativeTrackerEncounterManager.class,
            false,
            null,
            false),
    /**
     * Same shape as the initiative tracker: no shortcut, no settings activity, no module-specific
     * settings.
     */
    SKILL_CHALLENGE("Skill Challenge Manager",
            "sc",
            "/skill_challenge/",
            ScEncountersListActivity.class,
            ScModuleActivity.class,
            CreateEditScEncounterActivity.class,
            SkillChallengeEncounterManager.class,
            false,
            null,
            false),
    TOWER_DEFENSE("Tower Defense",
            "td",
            "/tower_defense/",
            TdEncountersListActivity.class,
            TdModuleActivity.class,
            CreateEditTdEncounterActivity.class,
            TdEncounterManager.class,
            false,
            null,
            false),
    /**
     * The only constant whose availability can change: isAvailable follows the DT_ACTIVATED
     * preference, so getAvailableTypes lists it only while that setting is on.
     */
    PLAYER_CHARACTER_MANAGER_DT("Player Character Manager (DT)",
            "pcmdt",
            "/player_character_manager_dt",
            PcmDtEncountersListActivity.class,
            PcmDtModuleActivity.class,
            CreateEditPcmDtEncounterActivity.class,
            PcmDtEncounterManager.class,
            true,
            null,
            true) {
        @Override
        protected boolean isAvailable() {
            return BooleanPreferencesProperty.DT_ACTIVATED.getSettingsValue();
        }
    },
    /**
     * Directory, module activity, create/edit activity and manager class are null here, so those
     * getters return null; only the list and settings activities are set.
     */
    CHEAT_SHEET("Cheat Sheet",
            "cs",
            null,
            CheatSheetActivity.class,
            null,
            null,
            null,
            false,
            CheatSheetSettingsActivity.class,
            false);

    /**
     * Suffixes for string resource names passed to getStringResourceId; e.g. this one with
     * SKILL_CHALLENGE looks up "sc_description".
     */
    public static final String RESOURCE_STRING_DESCRIPTION = "_description";
    public static final String RESOURCE_STRING_EXAMPLE = "_example";
    public static final String RESOURCE_STRING_GM_RULES = "_gm_rules";
    public static final String RESOURCE_STRING_GENERAL_RULES = "_general_rules";
    public static final String RESOURCE_STRING_WHATS_NEW = "_whats_new";
    public static final String RESOURCE_STRING_HOW_TO_USE = "_how_to_use";

    /**
     * Suffixes for drawable names; getModuleGraphic with TOWER_DEFENSE looks up "td_graphic".
     */
    public static final String RESOURCE_DRAWABLE_GRAPHIC = "_graphic";
    public static final String RESOURCE_DRAWABLE_ICON = "_icon";

    private final Class<? extends ModuleSettingsActivity> settingsActivity;
    private final String directory;
    private final Class<? extends EncounterActivity> moduleActivity;
    private final Class<? extends com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity> createEditDataActivity;
    private final String title;
    private final String resourcePrefix;
    private final Class<? extends EncounterManager> moduleManagerType;
    private final Class<? extends AppCompatActivity> modulesListActivity;
    private final boolean shortcutEligible;
    private final boolean moduleSpecificSettings;

    /**
     * Linear scan comparing each constant's prefix; returns the first match, e.g. "td" gives
     * TOWER_DEFENSE, and null for an unknown or null abbreviation.
     */
    public static ModuleType fromAbbreviation(String abbreviation) {
        for (ModuleType moduleType : values()) {
            if (moduleType.getModuleAbbreviation().equals(abbreviation)) {
                return moduleType;
            }
        }

        return null;
    }

    /**
     * The filter runs on every call, so the DT preference is read fresh each time and a new list
     * is returned.
     */
    public static List<ModuleType> getAvailableTypes() {
        return Stream.of(ModuleType.values()).filter(ModuleType::isAvailable).toList();
    }

    public Class<? extends com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity> getCreateEditDataActivity() {
        return createEditDataActivity;
    }

    public String getDirectory() {
        return directory;
    }

    /**
     * The abbreviation and the resource prefix are the same field.
     */
    public String getModuleAbbreviation() {
        return resourcePrefix;
    }

    public Class<? extends AppCompatActivity> getModuleActivity() {
        return moduleActivity;
    }

    /**
     * Builds the prefix plus "_graphic" name and resolves it through ResourceUtils; declared to
     * throw NotFoundException.
     */
    public int getModuleGraphic(Context context) throws Resources.NotFoundException {
        return ResourceUtils.getDrawableId(context, resourcePrefix + RESOURCE_DRAWABLE_GRAPHIC);
    }

    public int getModuleIcon(Context context) throws Resources.NotFoundException {
        return ResourceUtils.getDrawableId(context, resourcePrefix + RESOURCE_DRAWABLE_ICON);
    }

    public Drawable getModuleIconDrawable(Context context) throws Resources.NotFoundException {
        // Resolves the same "_icon" name as getModuleIcon, then loads the drawable for that id.
        return ContextCompat.getDrawable(context, ResourceUtils.getDrawableId(context, resourcePrefix + RESOURCE_DRAWABLE_ICON));
    }

    public Class<? extends EncounterManager> getModuleManagerType() {
        return moduleManagerType;
    }

    public Class<? extends AppCompatActivity> getModulesListActivity() {
        return modulesListActivity;
    }

    public Class<? extends ModuleSettingsActivity> getSettingsActivity() {
        return settingsActivity;
    }

    /**
     * The suffix is expected to be one of the RESOURCE_STRING constants; the full name is prefix
     * plus suffix.
     */
    public int getStringResourceId(String suffix, @SuppressWarnings("SameParameterValue") Context context) throws Resources.NotFoundException {
        return ResourceUtils.getStringId(context, resourcePrefix + suffix);
    }

    public String getTitle() {
        return title;
    }

    public boolean isModuleSpecificSettings() {
        return moduleSpecificSettings;
    }

    public boolean isShortcutEligible() {
        return shortcutEligible;
    }

    @Override
    public String toString() {
        return title;
    }

    /**
     * Only stores the arguments; nothing is checked, so null class arguments pass through to the
     * getters.
     */
    ModuleType(String title,
               String resourcePrefix,
               String directory,
               Class<? extends AppCompatActivity> modulesListActivity,
               Class<? extends EncounterActivity> moduleActivity,
               Class<? extends com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity> createEditDataActivity,
               Class<? extends EncounterManager> moduleManagerType,
               boolean shortcutEligible,
               Class<? extends ModuleSettingsActivity> settingsActivity,
               boolean moduleSpecificSettings) {
        this.title = title;
        this.resourcePrefix = resourcePrefix;
        this.directory = directory;
        this.modulesListActivity = modulesListActivity;
        this.moduleActivity = moduleActivity;
        this.createEditDataActivity = createEditDataActivity;
        this.moduleManagerType = moduleManagerType;
        this.shortcutEligible = shortcutEligible;
        this.settingsActivity = settingsActivity;
        this.moduleSpecificSettings = moduleSpecificSettings;
    }

    /**
     * Default is true; only PLAYER_CHARACTER_MANAGER_DT overrides it.
     */
    protected boolean isAvailable() {
        return true;
    }

}
