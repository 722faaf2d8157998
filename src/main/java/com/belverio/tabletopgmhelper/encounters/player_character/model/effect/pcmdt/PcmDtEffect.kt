/*
 * An Effect subclass with an extra untilResolved flag, which PcmDtEffectType.getActions reads to
 * offer a resolve test, and which survives parceling by being written after the base Effect
 * fields.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt

import android.os.Parcel
import android.os.Parcelable

import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

class PcmDtEffect(
    var untilResolved: Boolean = false
) : Effect() {
    override fun resolveEffect(rawType: String): EffectType {
        // Maps a stored type name back to a PcmDtEffectType constant; valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        return PcmDtEffectType.valueOf(rawType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the Effect fields, then the untilResolved flag as one int; createFromParcel must read
     * the same fields in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(if (untilResolved) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<PcmDtEffect> {
        override fun createFromParcel(parcel: Parcel): PcmDtEffect {
            // Reads the base fields into a fresh instance first, then the trailing int: any
            // non-zero value becomes true, matching the 1 or 0 written above.
            return Effect.readFromParcel(PcmDtEffect(), parcel).also { it.untilResolved = parcel.readInt() != 0 }
        }

        override fun newArray(size: Int): Array<PcmDtEffect?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PcmDtEffect> = ParcelCreator()
    }
}
