/*
 * Works out armor class from an item's stats text. parse matches the text against PATTERN to build
 * an ArmorClass, and getArmorClass adds a character's dexterity modifier, capped where the text
 * says so.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType
import com.belverio.tabletopgmhelper.utils.UiUtils
import java.util.regex.Pattern
import kotlin.math.min

class ArmorClass(val baseAc: Int, val maxDexBonus: Int?) {
    /**
     * A cap of 0 means Dex is ignored, and a null cap means Dex is uncapped; with base 13, cap 2
     * and a Dex modifier of 4 this gives min(4, 2) + 13 = 15.
     */
    fun getArmorClass(playerCharacter: PlayerCharacter) = if (maxDexBonus == 0) {
        baseAc
    } else {
        CharacterSheet5eStatsType.DEX_MOD.getIntegerValue(playerCharacter)
            .let { maxDexBonus?.let { min -> min(it, min) } ?: it } + baseAc
    }

    companion object {
        /**
         * Matches texts such as "AC 16", "AC 11 + Dex" or "AC 13 + Dex (max 2)".
         */
        private val PATTERN = Pattern.compile("""AC\s(\d*)(?:\s\+\s(Dex)(?:\s\(max\s(\d*)\))?)?""")

        fun parse(item: Pcm5eItem): ArmorClass? {
            return if (item.isArmor) {
                val stats = item.stats
                stats?.let {
                    UiUtils.matchFull(PATTERN, stats)
                        ?.let { matcher ->
                            ArmorClass(
                                matcher.group(1).toInt(),
                                if (matcher.group(2) != null) matcher.group(3)?.toInt() else 0
                            )
                        }
                }
            } else {
                null
            }
        }
    }

}
