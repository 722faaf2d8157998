/*
 * A 5th-edition player character that is stored in the database and can be parcelled, adding a
 * class list and hit points to AbstractPlayerCharacter. The PlayerClass rows whose encounter id
 * equals this pk are loaded on first access and cached until invalidate clears them. Level,
 * proficiency bonus and spellcasting are all derived from that cached list. save writes the
 * classes before the base save, and saveSpecificData clears the stored classes, items and features
 * before writing the in-memory classes back.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import bonuses.BonusesRepository;
import bonuses.Pcm5eBonusesRepository;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.SpellCasting;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5eAdapter;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PlayerCharacter extends AbstractPlayerCharacter<CharacterSheetInfo, ItemTaken5e,
        Pcm5eStatBonus, Pcm5eItemBonus, PlayerCharacter> {
    private static final long serialVersionUID = -2110236625757502580L;
    private List<PlayerClass> playerClasses;
    private int hp;

    /**
     * Transient, so Java serialization skips it. It is built lazily by getItemTakenRepo and
     * dropped by invalidateBonuses.
     */
    private transient ItemTakenRepo itemTakenRepo;

    /**
     * Looks up a single character by primary key; DBFlow's querySingle yields null when no row has
     * that key.
     */
    public static PlayerCharacter getFromRepo(int pk) {
        return new com.raizlabs.android.dbflow.sql.language.Select().from(PlayerCharacter.class).
                where(PlayerCharacterAdapter.pkColumn.eq(pk)).querySingle();
    }

    private List<PlayerClass> getPlayerClassesFromRepo() {
        // Classes belong to this character through their encounterId column and are returned in
        // ascending pk order, which is the order they were inserted.
        return new com.raizlabs.android.dbflow.sql.language.Select().from(PlayerClass.class).where(PlayerClassAdapter.encounterIdColumn.eq(pk)).
                orderBy(PlayerClassAdapter.pkColumn, true).queryList();
    }

    @Override
    protected BonusesRepository<PlayerCharacter, ItemTaken5e, Pcm5eStatBonus, Pcm5eItemBonus> createBonusesRepository() {
        // The repository is bound to this instance and to the pk value at creation time.
        return new Pcm5eBonusesRepository(this, this.pk);
    }

    public void deleteCurrentClasses() {
        // Deletes the classes in the in-memory list, loading them first if they were never loaded.
        // deleteSpecificData, by contrast, deletes what is currently stored.
        deleteList(getPlayerClasses());
    }

    @Override
    public void deleteSpecificData() {
        // Fetches the stored rows fresh instead of using the cached list, so classes already
        // removed from memory are still deleted from the table.
        deleteList(getPlayerClassesFromRepo());
        deleteList(ItemTaken5e.getFromRepo(pk));
        deleteList(CharacterFeatureListItem.getFromRepo(pk));
    }

    /**
     * The character's custom resources go with it, so a later character given the same pk does
     * not inherit them.
     */
    @Override
    public boolean delete() {
        // Loads every custom resource whose encounter id is this pk and deletes each one before
        // the base delete runs.
        com.annimon.stream.Stream.of(new com.raizlabs.android.dbflow.sql.language.Select().from(CustomCharacterResource5e.class)
                .where(CustomCharacterResource5eAdapter.ENCOUNTER_ID.eq(pk)).queryList()).forEach(CustomCharacterResource5e::delete);
        return super.delete();
    }

    @Override
    protected Class<CharacterSheetInfo> getCharacterSheetInfoTableClass() {
        return CharacterSheetInfo.class;
    }

    @Override
    public ModuleType getEncounterType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER;
    }

    @Override
    public Class<ItemTaken5e> getEquipListItemTableClass() {
        return ItemTaken5e.class;
    }

    public int getHp() {
        return hp;
    }

    @Override
    public Class<Pcm5eItemBonus> getItemBonusTableClass() {
        return Pcm5eItemBonus.class;
    }

    public ItemTakenRepo getItemTakenRepo() {
        if (itemTakenRepo == null) {
            itemTakenRepo = new ItemTakenRepo(this);
        }
        return itemTakenRepo;
    }

    public int getLevel() {
        // Character level is the sum of all class levels; for example, class levels 3 and 2 give
        // 5.
        return com.annimon.stream.Stream.of(getPlayerClasses())
                .mapToInt(PlayerClass::getLevel).sum();
    }

    public PlayerClass getPlayerClass(PlayerClassType classType) {
        for (PlayerClass playerClass : getPlayerClasses()) {
            if (playerClass.getClassType() == classType) {
                return playerClass;
            }
        }
        return null;
    }

    public List<PlayerClassType> getPlayerClassTypes() {
        return com.annimon.stream.Stream.of(getPlayerClasses())
                .map(PlayerClass::getClassType)
                .toList();
    }

    public List<PlayerClass> getPlayerClasses() {
        if (playerClasses == null) {
            playerClasses = getPlayerClassesFromRepo();
        }
        return playerClasses;
    }

    public int getProficiencyBonus() {
        // Proficiency is ceil(level / 4) + 1. Level 4 gives 1 + 1 = 2, level 5 gives ceil(1.25) +
        // 1 = 3, and level 0 gives 1.
        return (int) Math.ceil(getLevel() / 4f) + 1;
    }

    public SpellCasting getSpellCasting() {
        List<PlayerClass> spellCastingClasses = getSpellCastingClasses();
        if (spellCastingClasses.size() == 0) {
            return SpellCasting.NONE;
        }
        if (spellCastingClasses.size() == 1) {
            // With exactly one casting class, that class's effective spellcasting is reported.
            return spellCastingClasses.get(0).getEffectiveSpellCasting();
        }
        // Two or more casting classes always report FULL, whatever each class's own kind is.
        return SpellCasting.FULL;
    }

    public List<PlayerClass> getSpellCastingClasses() {
        // Classes whose effective spellcasting is NONE or CLASS_ABILITIES do not count as casting
        // classes here.
        return com.annimon.stream.Stream.of(getPlayerClasses())
                .filter(playerClass -> playerClass.getEffectiveSpellCasting() != SpellCasting.NONE && playerClass.getEffectiveSpellCasting() != SpellCasting.CLASS_ABILITIES)
                .toList();
    }

    public int getSpellCastingLevel() {

        List<PlayerClass> spellCastingClasses = getSpellCastingClasses();
        if (spellCastingClasses.size() == 0) {
            return 0;
        }
        if (spellCastingClasses.size() == 1) {
            // A single casting class contributes its plain level.
            return spellCastingClasses.get(0).getLevel();
        }

        // With several casting classes, each contributes its multiclass spellcasting level and the
        // sum is capped at 20; contributions of 12 and 10 give 20.
        int val = 0;
        for (PlayerClass spellCastingClass : spellCastingClasses) {
            val += spellCastingClass.getMulticlassSpellcastingLevel();
        }
        return val > 20 ? 20 : val;
    }

    @Override
    public Class<Pcm5eStatBonus> getStatBonusTableClass() {
        return Pcm5eStatBonus.class;
    }

    public void increaseHpBy(int val) {
        hp += val;
    }

    @Override
    public void invalidate() {
        // Dropping the cached list makes the next getPlayerClasses call reload it from the table.
        playerClasses = null;
    }

    @Override
    public void invalidateBonuses() {
        super.invalidateBonuses();
        // The item repository is cleared along with the inherited bonus state so it is rebuilt on
        // next use.
        itemTakenRepo = null;
    }

    public boolean isMultiClassing() {
        return getPlayerClasses().size() > 1;
    }

    public boolean isSpellCasting() {
        return getSpellCastingClasses().size() != 0;
    }

    public void levelUp(PlayerClassType classType, String subclassName) {
        // findSingle followed by get throws when no class of that type is present, and findSingle
        // throws when more than one matches, so the character must already hold exactly one class
        // of classType.
        PlayerClass playerClass = com.annimon.stream.Stream.of(getPlayerClasses())
                .filter(x -> x.getClassType() == classType)
                .findSingle()
                .get();
        playerClass.levelUp();
        // A null subclass name levels the class up without touching its subclass.
        if (subclassName != null) {
            playerClass.setSubclass(subclassName);
        }
    }

    @Override
    public boolean save() {
        // getPlayerClasses loads the stored classes if they were never loaded, so they are written
        // back before the base save.
        saveList(getPlayerClasses());

        return super.save();
    }

    @Override
    public void saveSpecificData() {
        // Stored classes, items and features are removed first, then the in-memory class list is
        // written, so the table ends up holding exactly the current list.
        deleteSpecificData();
        saveList(playerClasses);
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setPlayerClasses(List<PlayerClass> playerClasses) {
        this.playerClasses = playerClasses;
    }

    @Override
    protected CharacterSheetInfo createBlankCharacterSheetInfo() {
        // A new sheet copies this character's name and pk and starts with speed 6 and all six
        // ability scores at 10.
        CharacterSheetInfo csi = new CharacterSheetInfo();
        csi.setName(getName());
        csi.setPk(pk);
        csi.setSpeed(6);
        csi.setStrength(10);
        csi.setDexterity(10);
        csi.setConstitution(10);
        csi.setIntelligence(10);
        csi.setWisdom(10);
        csi.setCharisma(10);
        return csi;
    }
}
