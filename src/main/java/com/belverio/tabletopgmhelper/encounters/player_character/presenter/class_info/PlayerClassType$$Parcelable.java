/*
 * Moves PlayerClassType values across an Android Parcel by wrapping one in this class.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Other Parceler wrappers can call those with a shared collection, so a repeated value
 * is written once and read back as the same instance.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PlayerClassType$$Parcelable implements Parcelable, ParcelWrapper<PlayerClassType> {
    private PlayerClassType playerClassType;

    public PlayerClassType$$Parcelable(PlayerClassType playerClassType) {
        this.playerClassType = playerClassType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playerClassType, parcel, flags, new IdentityCollection());
    }

    public static void write(PlayerClassType playerClassType, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A value already in the collection is written as its handle alone. A new value gets a
        // handle followed by its constant name, so read must consume the fields in this same
        // order.
        int handle = parcelContext.getKey(playerClassType);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            parcel.writeInt(parcelContext.put(playerClassType));
            // name() is the constant name, such as BLOOD_HUNTER, not the display name "Blood
            // Hunter"; this matches the Enum.valueOf lookup in read.
            parcel.writeString(playerClassType == null ? null : playerClassType.name());
        }
    }

    @Override
    public PlayerClassType getParcel() {
        return playerClassType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerClassType$$Parcelable> CREATOR = new Creator<PlayerClassType$$Parcelable>() {
        @Override
        public PlayerClassType$$Parcelable createFromParcel(Parcel parcel) {
            return new PlayerClassType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PlayerClassType$$Parcelable[] newArray(int size) {
            return new PlayerClassType$$Parcelable[size];
        }
    };

    public static PlayerClassType read(Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A handle seen before returns the stored instance. A handle that is only reserved signals
        // an instance loop, which the thrown exception reports.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlayerClassType) parcelContext.get(handle);
        }
        String name = parcel.readString();
        // A null name restores null, and an unknown name makes Enum.valueOf throw
        // IllegalArgumentException.
        PlayerClassType clT = name == null ? null : Enum.valueOf(PlayerClassType.class, name);
        parcelContext.put(handle, clT);
        return clT;
    }

}
