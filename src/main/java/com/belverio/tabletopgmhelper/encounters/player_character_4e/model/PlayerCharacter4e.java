/*
 * Models a player character under the 4e rules, stored through DBFlow and passed between
 * components through Parceler, and derives its combat numbers from rules data. classId names
 * either one BaseClass or two HybridClass ids joined by CLASS_ID_SEPARATOR, and isSingleClass
 * chooses which branch getHealingSurges, getHp and getClassPrintable take. Class numbers are read
 * from rule nodes whose text getNumberFromPrintable parses up to the first '+'. The
 * update*Features methods sync this character's saved FeatureTaken rows with the theme, paragon
 * path and epic destiny on its character sheet. They read level and those choices at call time, so
 * their result reflects whatever values were set before the call.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClassTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeatureAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestinyAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClassAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPathAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Theme;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ThemeAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class PlayerCharacter4e extends AbstractPlayerCharacter<CharacterSheet4eInfo, ItemTaken, Pcm4eStatBonus, Pcm4eItemBonus, PlayerCharacter4e> {

    /**
     * These labels stand for the built-in ability choice. getHp compares the sheet's HP ability
     * score with DEFAULT_HP_ABILITY_SCORE to decide whether another stat replaces constitution.
     */
    public static final String DEFAULT_INITIATIVE_ABILITY_SCORE = "Default (Dex)";
    public static final String DEFAULT_HP_ABILITY_SCORE = "Default (Con)";
    public static final String DEFAULT_AC_ABILITY_SCORE = "Default (Dex/Int)";
    /**
     * Node titles looked up in class rules through getSpecificNode; they must match the stored
     * titles exactly.
     */
    private static final String HEALING_SURGES = "Healing Surges";
    private static final String HP_AT_1ST_LEVEL = "Hit Points at 1st Level";
    private static final String HP_PER_LEVEL_GAINED = "Hit Points per Level Gained";
    /**
     * Checked literally by contains but escaped in getHybridClasses, because split takes a regex
     * in which a bare "|" is alternation.
     */
    public static final String CLASS_ID_SEPARATOR = "|";
    private static final long serialVersionUID = -5641832199449621025L;

    private String classId;

    /**
     * New characters start at level 1, the value from which getHp counts levels gained.
     */
    private int level = 1;

    /**
     * querySingle gives null when no row has this pk.
     */
    public static PlayerCharacter4e getFromRepo(int id) {
        return new Select()
                .from(PlayerCharacter4e.class)
                .where(PlayerCharacter4eTable.pkProperty.eq(id))
                .querySingle();
    }

    public int getBloodiedValue() {
        // Integer division rounds down: a maximum of 45 HP gives a bloodied value of 22.
        return CharacterSheet4eStatsType.MAX_HIT_POINTS.getIntegerValue(this) / 2;
    }

    @Override
    protected Class<CharacterSheet4eInfo> getCharacterSheetInfoTableClass() {
        return CharacterSheet4eInfo.class;
    }

    public String getClassId() {
        return classId;
    }

    @Override
    protected CharacterSheet4eInfo createBlankCharacterSheetInfo() {
        // Each ability starts at 10 and speed at 6. Background, paragon path and epic destiny
        // start at "None", which the update*Features methods read as nothing chosen.
        CharacterSheet4eInfo characterSheet4eInfo = new CharacterSheet4eInfo();
        characterSheet4eInfo.setName(getName());
        characterSheet4eInfo.setPk(pk);
        characterSheet4eInfo.setSpeed(6);
        characterSheet4eInfo.setStrength(10);
        characterSheet4eInfo.setDexterity(10);
        characterSheet4eInfo.setConstitution(10);
        characterSheet4eInfo.setIntelligence(10);
        characterSheet4eInfo.setWisdom(10);
        characterSheet4eInfo.setCharisma(10);
        characterSheet4eInfo.setBackground("None");
        characterSheet4eInfo.setParagonPath("None");
        characterSheet4eInfo.setEpicDestiny("None");

        return characterSheet4eInfo;
    }

    public String getClassPrintable() {
        if (isSingleClass()) {
            return getSingleClass().getName();
        } else {
            // The hybrid branch relies on getHybridClasses returning the two classes in classId
            // order, shown as "First / Second".
            HybridClass hybridClass = getHybridClasses().get(0);
            HybridClass hybridClass1 = getHybridClasses().get(1);
            return hybridClass.getName() + " / " + hybridClass1.getName();
        }
    }

    @Override
    public ModuleType getEncounterType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER_4E;
    }

    @Override
    public Class<ItemTaken> getEquipListItemTableClass() {
        return ItemTaken.class;
    }

    public int getHalfLevel() {
        // Integer division: level 7 gives 3.
        return getLevel() / 2;
    }

    public int getHealingSurges() {
        if (isSingleClass()) {
            BaseClass singleClass = getSingleClass();
            // The class value is parsed from the node text before any '+', so a content of "9+"
            // counts as 9. The modifier AbilityUtils derives from the constitution score is then
            // added.
            return (int) getNumberFromPrintable(singleClass.getSpecificNode(HEALING_SURGES).getContent())
                    + AbilityUtils.getAbilityModifier(getCharacterSheetInfo()
                    .getConstitution());
        } else {
            List<HybridClass> hybridClasses = getHybridClasses();
            // A hybrid adds both classes' values first, so the constitution modifier is added only
            // once.
            int healingSurges = (int) (getNumberFromPrintable(hybridClasses.get(0).getSpecificNode(HEALING_SURGES).getContent()) + getNumberFromPrintable(hybridClasses.get(1).getSpecificNode(HEALING_SURGES).getContent()));
            return healingSurges + AbilityUtils.getAbilityModifier(getCharacterSheetInfo().getConstitution());
        }
    }

    public int getHp() {
        int conModifier;
        String hpAbilityScoreName = getCharacterSheetInfo().getHpAbilityScore();

        // A null or default choice falls back to the constitution score itself. Any other name is
        // resolved to a stat type, whose integer value for this character is used instead.
        if (hpAbilityScoreName != null && !hpAbilityScoreName.equals(DEFAULT_HP_ABILITY_SCORE)) {
            CharacterSheet4eStatsType hpAbilityScore = CharacterSheet4eStatsType.forName(hpAbilityScoreName);
            conModifier = hpAbilityScore.getIntegerValue(this);
        } else {
            conModifier = getCharacterSheetInfo().getConstitution();
        }

        if (isSingleClass()) {
            BaseClass singleClass = getSingleClass();
            // For example, a base of 12, a chosen value of 14 and 5 per level at level 4 give 12 +
            // 14 + 5 * 3 = 41.
            int hp = (int) getNumberFromPrintable(singleClass.getSpecificNode(HP_AT_1ST_LEVEL).getContent()) + conModifier;
            if (level == 1) {
                return hp;
            }
            // This content goes through Integer.parseInt, so it must be a plain integer; a '+' or
            // other text throws NumberFormatException.
            int hpPerLevelGained = Integer.parseInt(singleClass.getSpecificNode(HP_PER_LEVEL_GAINED).getContent());
            return hp + hpPerLevelGained * (level - 1);
        } else {
            List<HybridClass> hybridClasses = getHybridClasses();
            int hp = (int) (getNumberFromPrintable(hybridClasses.get(0).getSpecificNode(HP_AT_1ST_LEVEL).getContent()) + getNumberFromPrintable(hybridClasses.get(1).getSpecificNode(HP_AT_1ST_LEVEL).getContent())) + conModifier;
            if (level == 1) {
                return hp;
            }
            int hpPerLevelGained = (int) (getNumberFromPrintable(hybridClasses.get(0).getSpecificNode(HP_PER_LEVEL_GAINED).getContent()) + getNumberFromPrintable(hybridClasses.get(1).getSpecificNode(HP_PER_LEVEL_GAINED).getContent()));
            return hp + hpPerLevelGained * (level - 1);
        }
    }

    public int getHsValue() {
        // Integer division: a maximum of 45 HP gives a healing surge value of 11.
        return CharacterSheet4eStatsType.MAX_HIT_POINTS.getIntegerValue(this) / 4;
    }

    public List<HybridClass> getHybridClasses() {
        List<HybridClass> hybridClasses = new ArrayList<>();
        // a hybrid classId holds both class ids joined by the separator
        String[] ids = classId.split("\\" + CLASS_ID_SEPARATOR);
        // ids[1] exists only when classId contains the separator; with a single id it throws
        // ArrayIndexOutOfBoundsException, which is why the class getters branch on isSingleClass
        // first.
        hybridClasses.add(findHybridClass(ids[0]));
        hybridClasses.add(findHybridClass(ids[1]));

        return hybridClasses;
    }

    @Override
    public Class<Pcm4eItemBonus> getItemBonusTableClass() {
        return Pcm4eItemBonus.class;
    }

    public int getLevel() {
        return level;
    }

    public BaseClass getSingleClass() {
        return new Select()
                .from(BaseClass.class)
                .where(BaseClassTable.internalIdProperty.eq(classId))
                .querySingle();
    }

    @Override
    public Class<Pcm4eStatBonus> getStatBonusTableClass() {
        return Pcm4eStatBonus.class;
    }

    public int getTier() {
        // Ten levels per tier: levels 1 to 10 give 1, 11 to 20 give 2, and 21 to 30 give 3.
        return (level - 1) / 10 + 1;
    }

    public boolean isSingleClass() {
        return !classId.contains(CLASS_ID_SEPARATOR);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void updateAllClassFeatures() {
        // The three updates are independent, because each one loads and deletes only FeatureTaken
        // rows of its own FeatureType.
        updateThemeFeatures();
        updateParagonFeatures();
        updateEpicFeatures();

    }

    public void updateEpicFeatures() {
        CharacterSheet4eInfo characterSheetInfo = getCharacterSheetInfo();
        List<String> featuresIds = Collections.emptyList();
        String name = characterSheetInfo.getEpicDestiny();

        // Epic destiny features apply only above level 20. Below that the empty list is passed on,
        // which deletes any epic features saved earlier.
        if (level > 20 && name != null && !name.equals("None")) {
            EpicDestiny epicDestiny = new Select()
                    .from(EpicDestiny.class)
                    .where(EpicDestinyAdapter.NAME.eq(name))
                    .querySingle();

            if (epicDestiny == null) {
                // An unknown saved name is reported and the method returns, leaving existing rows
                // untouched, unlike the empty-list case.
                UiUtils.reportErrorLegacy("User have saved Epic Destiny named: " + name, null);
                return;
            }

            featuresIds = epicDestiny.getFeaturesIds();
        }
        updateFeatures(featuresIds, FeatureType.EPIC_DESTINY);
    }

    public void updateParagonFeatures() {
        CharacterSheet4eInfo characterSheetInfo = getCharacterSheetInfo();
        List<String> featuresIds = Collections.emptyList();
        String name = characterSheetInfo.getParagonPath();

        // Paragon features begin above level 10, that is, from level 11.
        if (level > 10 && name != null && !name.equals("None")) {
            ParagonPath paragonPath = new Select()
                    .from(ParagonPath.class)
                    .where(ParagonPathAdapter.NAME.eq(name))
                    .querySingle();

            if (paragonPath == null) {
                UiUtils.reportErrorLegacy("User have saved Paragon Path named: " + name, null);
                return;
            }

            featuresIds = paragonPath.getFeaturesIds();
        }
        updateFeatures(featuresIds, FeatureType.PARAGON_PATH);
    }

    public void updateThemeFeatures() {
        CharacterSheet4eInfo characterSheetInfo = getCharacterSheetInfo();
        List<String> featuresIds = Collections.emptyList();

        String name = characterSheetInfo.getBackground();
        // Themes have no level gate, and a blank name also counts as none. An unknown theme
        // returns quietly, without a report and without changing saved rows.
        if (name != null && !name.trim().isEmpty() && !name.equals("None")) {
            Theme theme = new Select()
                    .from(Theme.class)
                    .where(ThemeAdapter.NAME.eq(name))
                    .querySingle();

            if (theme == null) {
                return;
            }

            featuresIds = theme.getFeaturesIds();
        }
        updateFeatures(featuresIds, FeatureType.THEME);
    }

    private HybridClass findHybridClass(String id) {
        return new Select()
                .from(HybridClass.class)
                .where(HybridClassAdapter.internalIdProperty.eq(id))
                .querySingle();
    }


    // Parses the number written before the first '+' of the printable value.
    private float getNumberFromPrintable(String printable) {
        StringBuilder num = new StringBuilder();
        int i = 0;
        // Copies characters until a '+' or the end of the text: "12+" gives 12 and "5" gives 5. An
        // empty string throws at charAt(0), and non-numeric text makes parseFloat throw.
        while (printable.charAt(i) != '+') {
            num.append(printable.charAt(i));
            i++;
            if (i >= printable.length()) {
                break;
            }
        }
        return Float.parseFloat(num.toString());
    }

    private void updateFeatures(List<String> featuresTakenSourceIds, FeatureType featureType) {
        // Loads only this character's rows of the one feature type, so rows of the other types are
        // kept.
        List<FeatureTaken> allFeaturesTakenList = new Select()
                .from(FeatureTaken.class)
                .where(FeatureTakenAdapter.encounterIdProperty.eq(pk))
                .and(FeatureTakenAdapter.featureTypeNameProperty.eq(featureType.toString()))
                .queryList();

        Map<String, FeatureTaken> idToFeatureTaken = Stream.of(allFeaturesTakenList)
                .collect(com.annimon.stream.Collectors.toMap(RulesElement::getInternalId, ft -> ft));

        // Each source feature the level reaches is saved if absent and then dropped from the map;
        // whatever remains is deleted. For example, saved {A, B} with sources [A, C] saves C,
        // keeps A and deletes B.
        for (String featureId : featuresTakenSourceIds) {
            ClassFeature classFeature = new Select()
                    .from(ClassFeature.class)
                    .where(ClassFeatureAdapter.INTERNAL_ID.eq(featureId))
                    .querySingle();

            // Features that are not found, or whose level is above the current one, stay in the
            // map, so they are deleted; lowering the level removes them.
            if (classFeature != null && classFeature.getLevelNumber() <= level) {
                if (!idToFeatureTaken.containsKey(featureId)) {
                    TakenMapper.classFeatureToTaken(classFeature, pk).save();
                }
                idToFeatureTaken.remove(featureId);
            }
        }

        Stream.of(idToFeatureTaken.values()).forEach(BaseModel::delete);
    }

    /**
     * Takes level and modifier as arguments rather than the field and the sheet, and above level 1
     * adds the per-level amount times the given level.
     */
    private int getHpForLevel(int level, int conModifier) {
        if (isSingleClass()) {
            BaseClass singleClass = getSingleClass();
            float hp1stLvl = getNumberFromPrintable(singleClass.getSpecificNode(HP_AT_1ST_LEVEL).getContent());
            int hp = (int) hp1stLvl + conModifier;
            if (level == 1) {
                return hp;
            } else {
                int hpPerLName = Integer.parseInt(singleClass.getSpecificNode(HP_PER_LEVEL_GAINED).getContent());
                hp += hpPerLName * level;
                return hp;
            }
        } else {
            List<HybridClass> hybridClasses = getHybridClasses();
            int hp = (int) (getNumberFromPrintable(hybridClasses.get(0).getSpecificNode(HP_AT_1ST_LEVEL).getContent()) + getNumberFromPrintable(hybridClasses.get(1).getSpecificNode(HP_AT_1ST_LEVEL).getContent())) + conModifier;
            if (level == 1) {
                return hp;
            } else {
                int hpPerLevGained = (int) (getNumberFromPrintable(hybridClasses.get(0).getSpecificNode(HP_PER_LEVEL_GAINED).getContent()) + getNumberFromPrintable(hybridClasses.get(1).getSpecificNode(HP_PER_LEVEL_GAINED).getContent()));
                hp += hpPerLevGained * level;
                return hp;
            }
        }
    }
}
