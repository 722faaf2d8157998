package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import android.os.Parcel;
import android.os.Parcelable;

import ge.a_2;
import ge.f_2;

import org.parceler.ParcelerRuntimeException;

public class PlayerClassType$$Parcelable implements Parcelable, f_2<PlayerClassType> {
    private PlayerClassType playerClassType;

    public PlayerClassType$$Parcelable(PlayerClassType playerClassType) {
        this.playerClassType = playerClassType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playerClassType, parcel, flags, new a_2());
    }

    /**
     * When c yields a handle other than -1, only that int is written. Otherwise the int from e is
     * followed by the enum constant's name(), or by null.
     */
    public static void write(PlayerClassType playerClassType, Parcel parcel, int flags, a_2 parcelContext) {
        int handle = parcelContext.c(playerClassType);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            parcel.writeInt(parcelContext.e(playerClassType));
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
            return new PlayerClassType$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public PlayerClassType$$Parcelable[] newArray(int size) {
            return new PlayerClassType$$Parcelable[size];
        }
    };

    /**
     * Reads in the same order that write uses: first the int, then the name string only if the
     * handle is not already known.
     */
    public static PlayerClassType read(Parcel parcel, a_2 parcelContext) {
        int handle = parcel.readInt();
        if (parcelContext.a(handle)) {
            if (parcelContext.d(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlayerClassType) parcelContext.b(handle);
        }
        String name = parcel.readString();
        // Resolves by the constant name, such as BLOOD_HUNTER, not the display name. A renamed
        // constant makes Enum.valueOf throw IllegalArgumentException for older parcels.
        PlayerClassType clT = name == null ? null : Enum.valueOf(PlayerClassType.class, name);
        parcelContext.f(handle, clT);
        return clT;
    }

}
