package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e

import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

class Pcm5eEffect : Effect() {
    override fun resolveEffect(rawType: String): EffectType = Pcm5eEffectType.valueOf(rawType)

    override fun describeContents() = 0

    // The class has no own state; a single marker value is written
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pcm5eEffect> {
            override fun createFromParcel(parcel: Parcel): Pcm5eEffect {
                // The marker is read and discarded so reads stay in step with writeToParcel;
                // dropping either side would shift later reads.
                parcel.readInt()
                return Pcm5eEffect()
            }

            override fun newArray(size: Int) = arrayOfNulls<Pcm5eEffect>(size)
        }
    }
}
