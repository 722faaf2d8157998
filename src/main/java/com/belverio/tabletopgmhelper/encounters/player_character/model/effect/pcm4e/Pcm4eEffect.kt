package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e

import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

class Pcm4eEffect(var untilSaved: Boolean = false) : Effect() {
    override fun resolveEffect(rawType: String): EffectType = Pcm4eEffectType.valueOf(rawType)

    override fun describeContents() = 0
    /**
     * Only untilSaved is written, as 1 or 0. createFromParcel reads it back in the same order, so
     * a new field must be added to both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (untilSaved) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pcm4eEffect> {
            override fun createFromParcel(parcel: Parcel) =
                    Pcm4eEffect(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<Pcm4eEffect>(size)
        }
    }
}
