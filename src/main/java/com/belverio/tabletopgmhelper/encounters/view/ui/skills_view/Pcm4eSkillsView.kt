/*
 * Supplies the 4e character's skills to the shared grid of SkillsView, with one cell for each
 * CharacterSheet4eSkillType constant.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.skills_view

import android.content.Context
import android.util.AttributeSet
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eSkillType
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e
import app.fendedex.support.PlayerProperty

class Pcm4eSkillsView(context: Context, attrs: AttributeSet?) :
    SkillsView<PlayerCharacter4e>(context, attrs) {

    /**
     * The list follows the enum's declaration order, and a new list is built on every read.
     */
    override val skills: List<PlayerProperty<PlayerCharacter4e>>
        get() = CharacterSheet4eSkillType.values().asList()
}
