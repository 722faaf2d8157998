/*
 * Builds the item form and parses its answers back into a normal or magic item. The `magical` flag
 * picks the concrete class and decides whether the "Magical Properties" section exists.
 * `createItemType` contributes its own fields after that section, and the description always comes
 * last. `convertFrom` consumes tokens in the exact order `toUserInputDataList` adds fields: name,
 * weight, cost, the attunement pair, the bonus group, the type fields, then the description.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl

import app.dialog.forms.TokenReader
import app.userinput.UserInputConverter
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList
import com.belverio.tabletopgmhelper.dialog.user_input.model.CheckBoxUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.CheckboxDoubleUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.MultiUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.SectionUserInputData
import com.belverio.tabletopgmhelper.encounters.player_character.CreateItemType
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemListResponse
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.annimon.stream.Optional
import com.belverio.tabletopgmhelper.utils.StringUtils

class CreatePcm5eItemHandler(
    private val magical: Boolean,
    private val createItemType: CreateItemType
)
    : UserInputConverter<Pcm5eItem>() {



    override fun convertFrom(inputs: TokenReader): Pcm5eItem {
        // The magic-only parsing below runs only for a `Pcm5eMagicItem`, which exists only when
        // `magical` is true.
        val item: Pcm5eItem = if (magical) Pcm5eMagicItem() else Pcm5eNormalItem()
        item.name = inputs.next()
        item.weight = inputs.nextStringOrNull()
        item.cost = inputs.nextStringOrNull()
        if (item is Pcm5eMagicItem) {
            // When the box is checked, a `skip()` comes before the optional text is read. When
            // unchecked, a single `skip()` stands in for that whole read.
            if (inputs.nextBoolean()) {
                inputs.skip()
                var value = "requires attunement"
                val attunementBy = inputs.nextStringOrNull()
                if (attunementBy != null) {
                    value = value + ' '
                    // The prefix check ignores case, so "By the cleric" gives "requires attunement
                    // " plus the normalized text, while "cleric" gives "requires attunement by "
                    // plus the normalized text. Empty text leaves plain "requires attunement".
                    value += if (attunementBy.startsWith("by ", true)) {
                        StringUtils.normalizeName(attunementBy)
                    } else {
                        "by " + StringUtils.normalizeName(attunementBy)
                    }
                }
                item.attunement = value
            } else {
                inputs.skip()
            }
            if (inputs.nextBoolean()) {
                inputs.skip()
                // One number is shared by both bonuses, and each following checkbox decides
                // whether it applies to AC or to saves. For example, 2 with only "to AC" checked
                // gives `armorBonus` 2 and `saveBonus` null.
                val value = inputs.nextInt()
                item.armorBonus = if (inputs.nextBoolean()) {
                    value
                } else {
                    null
                }
                item.saveBonus = if (inputs.nextBoolean()) {
                    value
                } else {
                    null
                }
            } else {
                inputs.skip()
            }
        }
        // Type-specific tokens are consumed here, so this must mirror what `addUserInputs` added.
        createItemType.handleUserInputs(item, inputs)

        val code = inputs.nextStringOrNull()
        // Nodes are replaced only when a description was entered.
        if (code != null) {
            item.setNodes(listOf(ItemListResponse(null, code)))
        }
        item.custom = true
        return item
    }

    override fun toUserInputDataList(input: Pcm5eItem?): UserInputDataList {
        // `Optional` lets the shared helper functions handle a null item, which is the new-item
        // case.
        val opt = Optional.ofNullable<Pcm5eItem>(input)
        val inputData = UserInputDataList()
        inputData.addDefaultShortTextData(opt, {item: Pcm5eItem -> item.name}, "Name", true)
        inputData.addDefaultShortTextData(opt, {item: Pcm5eItem -> item.weight}, "Weight")
        inputData.addDefaultShortTextData(opt, {item: Pcm5eItem -> item.cost}, "Cost")
        if (magical) {
            val section = SectionUserInputData(false, "Magical Properties")
            inputData.add(section)

            var attunement = false
            var attunementBy: String? = null
            // Attunement is prefilled only for an existing magic item whose `attunement` is set.
            if (input != null && input.isMagic) {
                val magicItem = input as Pcm5eMagicItem
                if (magicItem.attunement != null) {
                    attunement = true
                    attunementBy = input.attunementBy
                }
            }
            val checkBox = CheckBoxUserInputData(attunement, "Requires attunement")
            val editTextUserInputData = EditTextUserInputData("short_text", attunementBy,
                    "By ... (optional)")
            section.addItem(CheckboxDoubleUserInputData(checkBox, editTextUserInputData))

            // The safe cast yields a null bonus for null or non-magic input. The bonus box then
            // starts unchecked and the number defaults to 1.
            val magicItem = input as? Pcm5eMagicItem
            val bonus: Int? = magicItem?.bonus
            val checkBoxData = CheckBoxUserInputData(bonus != null, "Bonus")
            val multiData = MultiUserInputData()
            // The order of number, "to AC", then "to saving throws" matches the three reads in
            // `convertFrom`.
            multiData.addItem(EditTextUserInputData("numeric_type", bonus ?: 1, "Bonus", true, 2))
            multiData.addItem(CheckBoxUserInputData(magicItem?.armorBonus != null, "to AC"))
            multiData.addItem(CheckBoxUserInputData(magicItem?.saveBonus != null, "to saving throws"))
            section.addItem(CheckboxDoubleUserInputData(checkBoxData, multiData))
        }

        createItemType.addUserInputs(inputData, opt, magical)

        // The description is read from the first node's code, mirroring how `convertFrom` stores
        // it.
        inputData.add(EditTextUserInputData("long_text",
                input?.getNodes()?.get(0)?.code, "Description", false, -1))

        return inputData
    }

}
