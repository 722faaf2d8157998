package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e

import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

class Pcm4eEffect(var untilSaved: Boolean = false) : Effect() {
    override fun resolveEffect(rawType: String): EffectType = Pcm4eEffectType.valueOf(rawType)

    override fun describeContents() = 0
    /**
     * The Effect fields, then untilSaved as 1 or 0. createFromParcel reads them back in the same
     * order, so a new field must be added to both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(if (untilSaved) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pcm4eEffect> {
            override fun createFromParcel(parcel: Parcel) =
                    Effect.readFromParcel(Pcm4eEffect(), parcel).also { it.untilSaved = parcel.readInt() != 0 }

            override fun newArray(size: Int) = arrayOfNulls<Pcm4eEffect>(size)
        }
    }
}
