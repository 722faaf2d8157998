/*
 * Supplies the Dt character's skills to the shared grid of SkillsView, with one cell per
 * FendeDexSkillDtType constant in declaration order.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.skills_view

import android.content.Context
import android.util.AttributeSet
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexSkillDtType
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt
import app.fendedex.support.PlayerProperty

class PcmDtSkillsView(context: Context, attrs: AttributeSet?) :
    SkillsView<PlayerCharacterDt>(context, attrs) {

    /**
     * Generic types are erased at runtime, so this cast is never checked; an element that
     * mishandles a PlayerCharacterDt would only fail later, when the adapter calls getValue.
     */
    override val skills: List<PlayerProperty<PlayerCharacterDt>>
        // FendeDexSkillDtType implements the raw property interface; its methods take any character.
        @Suppress("UNCHECKED_CAST")
        get() = FendeDexSkillDtType.values().asList() as List<PlayerProperty<PlayerCharacterDt>>
}
