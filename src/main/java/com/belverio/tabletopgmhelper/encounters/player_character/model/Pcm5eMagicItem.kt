/*
 * Magic variant of the 5e item that adds numeric bonuses, rarity and attunement text. Its parcel
 * form holds a single marker int, so an unparcelled copy is a fresh instance with no field values.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.utils.UiUtils
import java.util.regex.Pattern

class Pcm5eMagicItem : Pcm5eItem() {
    var saveBonus: Int? = null
    var attackBonus: Int? = null
    var spellBonus: Int? = null
    var armorBonus: Int? = null
    var rarity: String? = null
    var attunement: String? = null
    var saveBonusStat: String? = null

    /**
     * Evaluated once on first read, e.g. "requires attunement by a wizard" gives "a wizard". Later
     * changes to `attunement` aren't reflected.
     */
    val attunementBy: String? by lazy {
        if (attunement != null) {
            UiUtils.matchFull(ATTUNEMENT_PATTERN, attunement)?.group(1)
        } else {
            null
        }
    }

    val bonus: Int? by lazy {
        // First non-null wins in order attack, spell, armor, save, so attack null and spell 2
        // gives 2. The value is fixed after the first read.
        attackBonus ?: spellBonus ?: armorBonus ?: saveBonus
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // `createFromParcel` reads exactly this one int back, so writes and reads must stay
        // paired.
        out.writeInt(1);
    }

    companion object {
        private val ATTUNEMENT_PATTERN = Pattern.compile("requires attunement by (.*)")

        @JvmField
        val CREATOR: Parcelable.Creator<Pcm5eMagicItem> = object : Parcelable.Creator<Pcm5eMagicItem> {
            override fun createFromParcel(parcel: Parcel): Pcm5eMagicItem {
                parcel.readInt()

                return Pcm5eMagicItem()
            }

            override fun newArray(size: Int): Array<Pcm5eMagicItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
