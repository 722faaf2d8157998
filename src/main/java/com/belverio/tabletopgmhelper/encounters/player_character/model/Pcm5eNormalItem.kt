/*
 * Mundane variant of the 5e item. It adds no fields and writes only a marker int when parcelled,
 * so a restored item is a new empty instance.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import android.os.Parcel
import android.os.Parcelable

class Pcm5eNormalItem : Pcm5eItem() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must match the single `readInt` in `createFromParcel`, or later parcel reads shift.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pcm5eNormalItem> =
            object : Parcelable.Creator<Pcm5eNormalItem> {
                override fun createFromParcel(parcel: Parcel): Pcm5eNormalItem {
                    parcel.readInt()

                    return Pcm5eNormalItem()
                }

                override fun newArray(size: Int): Array<Pcm5eNormalItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
