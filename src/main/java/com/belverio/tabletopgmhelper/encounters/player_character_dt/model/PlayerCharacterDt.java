/*
 * Character data with perk points, a class name and a portrait path on top of the shared
 * player-character base. The class name is resolved to a ClassDtV1 row by a database query that
 * runs lazily and is cached in a transient field. setPlayerClass and invalidate clear that cache,
 * and getBaseTotalHp uses it. The remaining methods name the table classes the base uses for this
 * character's sheet, inventory and bonuses.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.Optional;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class PlayerCharacterDt
        extends AbstractPlayerCharacter<CharacterSheetDtInfo, DtInventoryItem, PcmDtStatBonus, PcmDtItemBonus, PlayerCharacterDt>
{
    private static final long serialVersionUID = -1133662737993351311L;

    int battlePerkPoints;

    String playerClass;

    int skillPerkPoints;

    /**
     * Transient and not parceled, so a character rebuilt from a parcel starts with null here. Null
     * means not yet looked up; an empty Optional means a lookup already found no match.
     */
    transient Optional<ClassDtV1> classDt;

    public int getBaseTotalHp()
    {
        // The base is strength times 5.
        int result = getCharacterSheetInfo().getStrength() * 5;

        // Adds the leading number of the class HP value (the part before any '+')
        Optional<ClassDtV1> classDt = getClassDt();
        if (classDt.isPresent())
        {
            // Example: strength 3 and class HP "10+2" split on "+" give "10", so the result is 15
            // + 10 = 25; HP with no "+" uses the whole trimmed string.
            result += TextFormatUtils.parseIntOrZero(classDt.get().getHp().split("\\+")[0].trim());
        }

        return result;
    }

    public int getBattlePerkPoints()
    {
        return battlePerkPoints;
    }

    @Override
    protected Class<CharacterSheetDtInfo> getCharacterSheetInfoTableClass()
    {
        return CharacterSheetDtInfo.class;
    }

    // Looked up lazily; cleared whenever the class changes or the character is invalidated.
    public Optional<ClassDtV1> getClassDt() {
        // The query runs only while the cache is null, so a class with no matching row stays
        // cached as empty until setPlayerClass or invalidate resets it.
        if (classDt == null) {
            classDt = Optional.ofNullable(new Select()
                    .from(ClassDtV1.class)
                    .where(ClassDtV1Adapter.NAME.eq(playerClass))
                    .querySingle()
            );
        }

        return classDt;
    }

    @Override
    public Class<DtInventoryItem> getEquipListItemTableClass()
    {
        return DtInventoryItem.class;
    }

    @Override
    public Class<PcmDtItemBonus> getItemBonusTableClass()
    {
        return PcmDtItemBonus.class;
    }

    public String getPlayerClass()
    {
        return playerClass;
    }

    public int getSkillPerkPoints()
    {
        return skillPerkPoints;
    }

    @Override
    public Class<PcmDtStatBonus> getStatBonusTableClass()
    {
        return PcmDtStatBonus.class;
    }

    @Override
    public void invalidate() {
        classDt = null;
    }

    public void setBattlePerkPoints(int battlePerkPoints)
    {
        this.battlePerkPoints = battlePerkPoints;
    }

    public void setPlayerClass(String playerClass)
    {
        this.playerClass = playerClass;
        // The cached row belongs to the old class name, so it is cleared and the next getClassDt
        // queries again.
        this.classDt = null;
    }

    public void setSkillPerkPoints(int skillPerkPoints)
    {
        this.skillPerkPoints = skillPerkPoints;
    }

    @Override
    protected CharacterSheetDtInfo createBlankCharacterSheetInfo()
    {
        CharacterSheetDtInfo info = new CharacterSheetDtInfo();
        // The blank sheet takes this character's pk, linking the two records.
        info.setPk(pk);
        return info;
    }
}
