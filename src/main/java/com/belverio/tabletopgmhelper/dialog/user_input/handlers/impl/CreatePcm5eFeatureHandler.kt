/*
 * Converts between a custom feature and a three-field form (name, type, description).
 * `toUserInputDataList` builds the fields, optionally prefilled from an existing feature.
 * `convertFrom` reads the answers back as positional tokens. Because the tokens are read by
 * position, the order of the `next()` calls must match the order the fields are added.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.handlers.impl

import app.dialog.forms.TokenReader
import app.userinput.UserInputConverter
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterInfo
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature

class CreatePcm5eFeatureHandler : UserInputConverter<Pcm5eFeature>() {
    override fun convertFrom(inputs: TokenReader): Pcm5eFeature {
        val feature = Pcm5eFeature()
        feature.name = inputs.next()
        feature.type = inputs.next()
        // The description is stored as a single node whose first argument is null.
        // `toUserInputDataList` reads it back from `nodes[0].code`, so both sides agree on where
        // the text lives.
        feature.nodes = listOf(CharacterInfo(null, inputs.next()))
        // Every feature built here is marked as user-made with the fixed source "Custom", whether
        // it is new or being edited.
        feature.custom = true
        feature.source = "Custom"
        return feature
    }

    override fun toUserInputDataList(input: Pcm5eFeature?): UserInputDataList {
        val inputData = UserInputDataList()
        // For a new feature `input` is null, so each safe call passes a null value to the field.
        inputData.add(EditTextUserInputData("short_text", input?.name,
                "Name", true, -1))
        inputData.add(EditTextUserInputData("short_text",
                input?.type, "Type", false, -1))
        inputData.add(EditTextUserInputData("long_text", input?.nodes?.get(0)?.code,
                "Description", true, -1))

        return inputData
    }
}
