/*
 * Splits a weapon item's type text into damage dice, damage type and known property names. parse
 * returns null for non-weapons and for text the pattern does not fully match.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.belverio.tabletopgmhelper.utils.UiUtils
import java.util.regex.Pattern

class WeaponInfo(val damage: String?, val damageType: String?, val properties: List<String>?) {

    companion object {
        /**
         * Every part is optional: for "1d8 slashing - Finesse, Light" the groups are 1d8, slashing
         * and "Finesse, Light".
         */
        private val PATTERN = Pattern.compile("""(?:(\d*d\d*) (\w*))?(?: - )?(.*)""")

        fun parse(item: Pcm5eItem): WeaponInfo? {
            if (!item.isWeapon) {
                return null
            }

            return UiUtils.matchFull(PATTERN, item.type)
                    ?.let {
                        // Each comma-separated part is trimmed and kept only if exactly one known
                        // property equals it ignoring case, in that list's spelling; an empty
                        // result becomes null.
                        WeaponInfo(it.group(1), it.group(2), it.group(3)
                                ?.split(",")
                                ?.mapNotNull { name ->
                                    Pcm5eItem.getWeaponPropertyList().singleOrNull { it.equals(name.trim(), true) }
                                }
                                ?.takeIf(List<String>::isNotEmpty)
                        )
                    }
        }

    }
}
