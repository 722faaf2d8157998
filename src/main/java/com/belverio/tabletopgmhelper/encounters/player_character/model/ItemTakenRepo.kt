/*
 * Works out a player character's armour class and saving-throw bonuses from the items equipped in
 * that character's encounter. The equipped list is loaded once, lazily, and both totals are
 * cached: armour class behind the -1 sentinel, each saving throw in its own EnumMap entry. Both
 * public methods are synchronized so the caches fill only once. Equipment changes made after the
 * first call are not reflected unless a new repo is created.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSavingThrowType
import com.raizlabs.android.dbflow.sql.language.Select
import java.util.EnumMap

class ItemTakenRepo(private val playerCharacter: PlayerCharacter)
{

    /**
     * Keeps only rows whose encounter id is the character's pk and whose slot is set.
     */
    private val equippedItems: List<ItemTaken5e> by lazy {
        Select().from(ItemTaken5e::class.java)
            .where(ItemTaken5eTable.encounterIdColumn.eq(playerCharacter.pk))
            .and(ItemTaken5eTable.slotEquippedColumn.isNotNull())
            .queryList()
    }

    private var cachedArmorClass = -1
    private var savingThrowBonuses: EnumMap<CharacterSheetSavingThrowType, Int> =
        EnumMap(CharacterSheetSavingThrowType::class.java)

    private fun getBaseArmorClass(equipment: List<ItemTaken5e>): Int
    {
        // The leading space matches types like "Light armor" but not "Armor (shield)". If zero or
        // several items match, singleOrNull returns null, and the base is 10.
        val armor = equipment
            .filter { item -> item.type?.contains(" armor", ignoreCase = true) ?: false }
            .singleOrNull()
        return armor?.item?.armorAcInfo?.getArmorClass(playerCharacter) ?: 10
    }

    private fun getShieldArmorClass(equipment: List<ItemTaken5e>): Int
    {
        val shield = equipment
            .filter { item -> item.type?.contains("Armor (shield)", ignoreCase = true) ?: false }
            .singleOrNull()
        return shield?.item?.shieldAc ?: 0
    }

    private fun getAttunementArmorBonus(it: ItemTaken5e): Int
    {
        if (it.attunement == null || it.attuned)
        {
            // The cast assumes a magic item; getTotalArmorClass calls this only for items flagged
            // magic.
            val item = it.item as Pcm5eMagicItem
            return item.armorBonus ?: 0
        }
        else
        {
            return 0
        }
    }

    private fun getMagicSaveBonus(it: ItemTaken5e, stat: CharacterSheetSavingThrowType): Int
    {
        val item = it.item as Pcm5eMagicItem
        // A null saveBonusStat applies the bonus to every saving throw; otherwise the bonus
        // applies only where it equals the throw's title.
        val saveBonus = if (item.saveBonusStat == null || item.saveBonusStat == stat.title)
            item.saveBonus else null
        return saveBonus ?: 0
    }

    @Synchronized
    fun getTotalArmorClass(): Int
    {
        if (cachedArmorClass == -1)
        {
            val baseArmor = getBaseArmorClass(equippedItems)
            val shield = getShieldArmorClass(equippedItems)
            var magicArmor = 0
            equippedItems
                .filter { it.magic }
                .forEach { magicArmor += getAttunementArmorBonus(it) }

            // For example, armour giving 12, a shield giving 2 and an attuned +1 ring give 15.
            cachedArmorClass = baseArmor + shield + magicArmor
        }
        return cachedArmorClass
    }

    @Synchronized
    fun getSavingThrowBonus(savingThrow: CharacterSheetSavingThrowType): Int
    {
        // Returns early if this saving throw is already cached, including a cached 0.
        savingThrowBonuses[savingThrow]?.let { return it }

        var savingThrowBonus = 0
        equippedItems
            .filter { it.magic }
            .filter { it.attunement == null || it.attuned }
            .forEach {
                savingThrowBonus += getMagicSaveBonus(it, savingThrow)
            }

        savingThrowBonuses[savingThrow] = savingThrowBonus
        return savingThrowBonus
    }
}
