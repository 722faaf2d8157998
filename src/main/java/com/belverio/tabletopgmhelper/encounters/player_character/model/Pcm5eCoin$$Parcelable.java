/*
 * Wraps a Pcm5eCoin for an Android Parcel. Each coin is written once per IdentityCollection, with
 * amount, visible, encounterId and type in that order, and read back in the same order. Later
 * references carry only the identity key. All four fields live in Coin and are reached by name
 * through InjectionUtil, so renaming them breaks the copy only at run time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.money.model.Coin;

import org.parceler.ParcelerRuntimeException;

public class Pcm5eCoin$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eCoin>
{

    private Pcm5eCoin pcm5eCoin;

    public static final Creator<Pcm5eCoin$$Parcelable> CREATOR = new Creator<Pcm5eCoin$$Parcelable>() {
        @Override
        public Pcm5eCoin$$Parcelable createFromParcel(Parcel parcel) {
            return new Pcm5eCoin$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Pcm5eCoin$$Parcelable[] newArray(int size) {
            return new Pcm5eCoin$$Parcelable[size];
        }
    };

    public Pcm5eCoin$$Parcelable(Pcm5eCoin coin) {
        pcm5eCoin = coin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pcm5eCoin, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An item already in identityMap is written as its key alone. Otherwise its new key is written
     * before the fields.
     */
    public static void write(Pcm5eCoin coin, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(coin);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(coin));
        parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, Coin.class, coin, "amount"));
        // visible travels as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, Coin.class, coin, "visible") ? 1 : 0);
        parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, Coin.class, coin, "encounterId"));
        parcel.writeString(org.parceler.InjectionUtil.getField(String.class, Coin.class, coin, "type"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eCoin getParcel() {
        return pcm5eCoin;
    }

    /**
     * A known identity returns the stored coin, or throws if it is still reserved
     * mid-construction. A new identity reserves a slot, fills an empty coin field by field, then
     * stores it under the read identity.
     */
    public static Pcm5eCoin read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Pcm5eCoin) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Pcm5eCoin coin = new Pcm5eCoin();
        identityMap.put(reservation, coin);
        org.parceler.InjectionUtil.setField(Coin.class, coin, "amount", parcel.readInt());
        org.parceler.InjectionUtil.setField(Coin.class, coin, "visible", parcel.readInt() == 1);
        org.parceler.InjectionUtil.setField(Coin.class, coin, "encounterId", parcel.readInt());
        org.parceler.InjectionUtil.setField(Coin.class, coin, "type", parcel.readString());
        identityMap.put(identity, coin);
        return coin;
    }

}
