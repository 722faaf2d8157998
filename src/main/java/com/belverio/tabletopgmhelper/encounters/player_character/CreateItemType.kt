/*
 * Defines the kinds of item a user can create, each supplying its own form fields and parsing the
 * answers back. addUserInputs appends inputs in a fixed order, and handleUserInputs must read
 * tokens from the TokenReader in that same order to fill the item's type, stats and weapon type.
 * fromItem picks the kind for an existing item, so an edit form uses the matching fields. OTHER
 * takes its type list from the companion, depending on whether the item is magic.
 */
package com.belverio.tabletopgmhelper.encounters.player_character

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList
import com.belverio.tabletopgmhelper.dialog.user_input.model.CheckBoxUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.CheckerUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.CompositeUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.SectionUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData
import com.belverio.tabletopgmhelper.encounters.player_character.model.ArmorClass
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponCategoryType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponRangeType
import app.dialog.forms.TokenReader
import com.annimon.stream.Optional

enum class CreateItemType(val label: String) {
    WEAPON("Weapon") {
        override fun addUserInputs(
            list: UserInputDataList,
            item: Optional<Pcm5eItem>,
            isMagic: Boolean
        ) {
            val sectionUserInputData = SectionUserInputData(false, "Weapon Characteristics")
            list.add(sectionUserInputData)
            // Inputs are read back in the order they are added: damage dice, damage type,
            // properties, category, then range.
            sectionUserInputData.addItem(UserInputData("damage_dice", Pcm5eItem::getWeaponDamage, "Weapon damage"))
            sectionUserInputData.items.addDefaultSpinnerData(
                item,
                Pcm5eItem::getWeaponDamageType,
                "Weapon damage type",
                listOf("slashing", "piercing", "bludgeoning")
            )
            // Existing properties become the checked defaults. With no item, nothing is
            // pre-checked.
            sectionUserInputData.addItem(
                CheckerUserInputData(
                    Pcm5eItem.getWeaponPropertyList(),
                    "Weapon properties",
                    item.orElse(null)?.getWeaponProperties()
                )
            )
            sectionUserInputData.items.addDefaultSpinnerData(
                item,
                Pcm5eItem::getWeaponCategory,
                "Weapon Category",
                listOf(WeaponCategoryType.SIMPLE.title, WeaponCategoryType.MARTIAL.title)
            )
            sectionUserInputData.items.addDefaultSpinnerData(
                item,
                Pcm5eItem::getWeaponRange,
                "Weapon Range",
                listOf(WeaponRangeType.MELEE.title, WeaponRangeType.RANGED.title)
            )
        }

        override fun handleUserInputs(
            item: Pcm5eItem,
            inputsIterator: TokenReader
        ) {
            item.type = "Weapon"
            // With dice "1d8" and type "slashing" this gives "1d8 slashing".
            val damage = "${inputsIterator.next()} ${inputsIterator.next()}"
            val weaponProperties =
                inputsIterator
                    .nextList(";")
                    .joinToString(", ") { it.lowercase() }
            // With properties "Finesse;Light" the stats read "1d8 slashing - finesse, light". With
            // none checked, only "1d8 slashing" is kept.
            item.stats = if (weaponProperties.isNotBlank()) "$damage - $weaponProperties" else damage
            // Category is read before range, matching the order the spinners were added.
            item.weaponType = "${inputsIterator.next()} weapon, ${inputsIterator.next()} weapon"
        }

    },
    ARMOR("Armor") {
        override fun addUserInputs(
            list: UserInputDataList,
            item: Optional<Pcm5eItem>,
            isMagic: Boolean
        ) {
            val sectionUserInputData = SectionUserInputData(false, "Armor Characteristics")
            list.add(sectionUserInputData)
            val acTypes = listOf("Light", "Medium", "Heavy")
            // singleOrNull gives null when there is no item, or when its type contains none or
            // more than one of these words. A type of "Medium armor" gives "Medium".
            val acType = acTypes
                .singleOrNull { item.orElse(null)?.type?.contains(it) == true }
            sectionUserInputData.addItem(SpinnerUserInputData(acType, "Armor Type", acTypes, null))
            // Without an item, acInfo is null, so AC is empty, the checkbox starts unchecked and
            // max Dex starts at 0.
            val acInfo: ArmorClass? = item.map { it.armorAcInfo }.orElse(null)
            sectionUserInputData.addItem(EditTextUserInputData("numeric_type", acInfo?.baseAc, "Armor AC", true, 2))
            sectionUserInputData
                .addItem(
                    CompositeUserInputData(
                        CheckBoxUserInputData(
                            acInfo?.maxDexBonus != null,
                            "Max Dexterity"
                        ), EditTextUserInputData(
                            "numeric_type",
                            acInfo?.maxDexBonus ?: 0,
                            "0 - doesn't benefit from Dex"
                        ),
                        "checkbox_double"
                    )
                )

        }

        override fun handleUserInputs(item: Pcm5eItem, inputsIterator: TokenReader) {
            // Picking "Medium" stores "Medium armor", which the spinner default above matches
            // again on edit.
            item.type = "${inputsIterator.next()} armor"
            val ac = "AC " + inputsIterator.next()
            // The composite gives the checkbox state first. One token is skipped in either branch,
            // and a max-Dex integer is read only when the box is checked.
            val dex = if (inputsIterator.nextBoolean()) {
                inputsIterator.skip()
                val maxDex = inputsIterator.nextInt()
                // With AC 14: max 2 gives "AC 14 + Dex (max 2)", max 0 gives "AC 14", and an
                // unchecked box gives "AC 14 + Dex".
                if (maxDex == 0) "" else " + Dex (max $maxDex)"
            } else {
                inputsIterator.skip()
                " + Dex"
            }
            item.stats = "$ac$dex"
        }

    },
    SHIELD("Shield") {
        override fun addUserInputs(
            list: UserInputDataList,
            item: Optional<Pcm5eItem>,
            isMagic: Boolean
        ) {
            // A single numeric field is the only input, so handleUserInputs reads exactly one
            // integer.
            list.addDefaultNumericData(item, Pcm5eItem::shieldAc, "Shield AC", true, 1)
        }

        override fun handleUserInputs(item: Pcm5eItem, inputsIterator: TokenReader) {
            item.type = "Armor (shield)"
            // A shield AC of 2 is stored as "AC +2".
            val ac = "AC +" + inputsIterator.nextInt()
            item.stats = ac
        }
    },

    OTHER("Other") {
        override fun addUserInputs(
            list: UserInputDataList,
            item: Optional<Pcm5eItem>,
            isMagic: Boolean
        ) {
            // The magic flag picks which companion list fills the spinner.
            list.addDefaultSpinnerData(
                item,
                Pcm5eItem::type,
                "Type",
                if (isMagic) MAGIC_ITEM_TYPES else NORMAL_ITEM_TYPES
            )
        }

        override fun handleUserInputs(item: Pcm5eItem, inputsIterator: TokenReader) {
            // Only the chosen type is stored. Stats are left as they were.
            item.type = inputsIterator.nextStringOrNull()
        }
    },
    ;

    /**
     * Appends this kind's fields to the form. The item is empty when a new item is being created.
     */
    abstract fun addUserInputs(
        list: UserInputDataList,
        item: Optional<Pcm5eItem>,
        isMagic: Boolean
    )

    /**
     * Must read tokens in the exact order addUserInputs added them, or values land in the wrong
     * fields.
     */
    abstract fun handleUserInputs(item: Pcm5eItem, inputsIterator: TokenReader)

    companion object {
        // Offered for the type spinner of OTHER when the item is magic.
        val MAGIC_ITEM_TYPES = listOf(
            "Ammunition",
            "Instrument",
            "Rod",
            "Wand",
            "Spellcasting focus",
            "Wondrous item",
            "Ring",
            "Potion"
        )
        // Offered for the type spinner of OTHER when the item is not magic.
        val NORMAL_ITEM_TYPES = listOf(
            "Spellcasting focus",
            "Ammunition",
            "Instrument",
            "Adventuring gear",
            "Tools",
            "Mount",
            "Vehicle",
            "Tack and harness"
        )

        // Checks run in this order, so an item flagged as both weapon and armor resolves to
        // WEAPON. Items matching no check fall to OTHER.
        fun fromItem(item: Pcm5eItem) =
            when {
                item.isWeapon -> WEAPON
                item.isArmor -> ARMOR
                item.isShield() -> SHIELD
                else -> OTHER
            }
    }
}
