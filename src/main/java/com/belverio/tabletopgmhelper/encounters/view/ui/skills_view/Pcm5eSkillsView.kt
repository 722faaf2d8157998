/*
 * Supplies the 5e character's skills to the shared grid of SkillsView, with one cell for each
 * skill type.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.skills_view

import android.content.Context
import android.util.AttributeSet
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSkillType
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter
import app.fendedex.support.PlayerProperty

class Pcm5eSkillsView(context: Context, attrs: AttributeSet?) :
    SkillsView<PlayerCharacter>(context, attrs) {

    /**
     * Grid order is whatever sortedValues returns, and it is fetched on every access rather than
     * stored.
     */
    override val skills: List<PlayerProperty<PlayerCharacter>>
        get() = CharacterSheetSkillType.sortedValues()
}
