/*
 * Wraps a CharacterFeatureListItem so it can pass through an Android Parcel, using Parceler's
 * IdentityCollection to write each instance once and refer back to it later. write and read must
 * handle the same fields in the same order: order, amount, encounterId, iconId, name,
 * additionalInfo, description, then pk. Only these fields are carried. Inherited private fields
 * are reached through InjectionUtil by class and field name, so renaming one of them breaks this
 * copy only at run time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.ParcelerRuntimeException;

public class CharacterFeatureListItem$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem>
{

    private CharacterFeatureListItem characterFeatureListItem;

    /**
     * Android rebuilds the wrapper through this static CREATOR, and each top-level read starts
     * with a fresh IdentityCollection.
     */
    public static final Creator<CharacterFeatureListItem$$Parcelable> CREATOR = new Creator<CharacterFeatureListItem$$Parcelable>() {
        @Override
        public CharacterFeatureListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CharacterFeatureListItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CharacterFeatureListItem$$Parcelable[] newArray(int size) {
            return new CharacterFeatureListItem$$Parcelable[size];
        }
    };

    public CharacterFeatureListItem$$Parcelable(CharacterFeatureListItem item) {
        characterFeatureListItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means shared references are only recognised within
        // one write.
        write(characterFeatureListItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An item already in identityMap is written as just its identity key, so a repeated reference
     * costs one int and reads back as the same object. A new item writes its freshly assigned key
     * first, then its field values.
     */
    public static void write(CharacterFeatureListItem item, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(item));
        parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, CharacterFeatureListItem.class, item, "order"));
        parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, CollectionListItem.class, item, "amount"));
        parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, ListedDefaultListItem.class, item, "encounterId"));
        parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, item, "iconId"));
        parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, item, "name"));
        parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, item, "additionalInfo"));
        parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, item, "description"));
        parcel.writeInt(item.pk);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem getParcel() {
        return characterFeatureListItem;
    }

    /**
     * The first int is the identity. A known identity returns the stored instance, but if that
     * identity is still reserved the object is mid-construction, so reading throws. A new identity
     * reserves a slot and stores the empty item there before reading fields. After the fields are
     * read, the item is stored again under the identity that was read.
     */
    public static CharacterFeatureListItem read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CharacterFeatureListItem) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        CharacterFeatureListItem item = new CharacterFeatureListItem();
        identityMap.put(reservation, item);
        org.parceler.InjectionUtil.setField(CharacterFeatureListItem.class, item, "order", parcel.readInt());
        org.parceler.InjectionUtil.setField(CollectionListItem.class, item, "amount", parcel.readInt());
        org.parceler.InjectionUtil.setField(ListedDefaultListItem.class, item, "encounterId", parcel.readInt());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, item, "iconId", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, item, "name", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, item, "additionalInfo", parcel.readString());
        org.parceler.InjectionUtil.setField(DefaultListItem.class, item, "description", parcel.readString());
        item.pk = parcel.readInt();
        identityMap.put(identity, item);
        return item;
    }

}
