/*
 * An Effect whose type names resolve through Pcm5eEffectType and which parcels only the inherited
 * Effect state.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e

import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

class Pcm5eEffect : Effect() {
    /**
     * valueOf throws IllegalArgumentException for a name that is not a Pcm5eEffectType constant.
     */
    override fun resolveEffect(rawType: String): EffectType = Pcm5eEffectType.valueOf(rawType)

    override fun describeContents() = 0

    // The class has no own state; only the Effect fields are written
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pcm5eEffect> {
            override fun createFromParcel(parcel: Parcel): Pcm5eEffect {
                // readFromParcel fills a fresh instance, reading the Effect fields in the order
                // they were written.
                return Effect.readFromParcel(Pcm5eEffect(), parcel)
            }

            // Android uses this to allocate typed arrays of parcelled effects.
            override fun newArray(size: Int) = arrayOfNulls<Pcm5eEffect>(size)
        }
    }
}
