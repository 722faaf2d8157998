/*
 * Converts a CharacterFeature4eListItem to an Android Parcel and back. Inherited fields are read
 * and written by reflection through InjectionUtil. read and write share one fixed order: identity,
 * amount, encounterId, iconId, name, additionalInfo, description, pk. An IdentityCollection lets
 * an instance met twice be written once and read back as the same object. CREATOR and
 * writeToParcel each start with a new IdentityCollection.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CharacterFeature4eListItem$$Parcelable implements Parcelable, ParcelWrapper<CharacterFeature4eListItem> {

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<CharacterFeature4eListItem$$Parcelable> CREATOR = new Parcelable.Creator<CharacterFeature4eListItem$$Parcelable>() {
        @Override
        public CharacterFeature4eListItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, so identities from other parcels
            // never match.
            return new CharacterFeature4eListItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CharacterFeature4eListItem$$Parcelable[] newArray(int size) {
            return new CharacterFeature4eListItem$$Parcelable[size];
        }
    };
    private CharacterFeature4eListItem characterFeature4eListItem;

    public CharacterFeature4eListItem$$Parcelable(CharacterFeature4eListItem listItem) {
        characterFeature4eListItem = listItem;
    }

    public static CharacterFeature4eListItem read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is always the identity that write stored before any field values.
        int identity = parcel.readInt();
        // Instance already met in this parcel: hand back the same object
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved means an instance is still being built, so the data
            // loops back on itself.
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (CharacterFeature4eListItem) identityMap.get(identity);
        }
        // The new object is stored under a fresh reserved key before any field is read. It is
        // stored under its stream identity only once complete, at the end.
        int reservation = identityMap.reserve();
        CharacterFeature4eListItem listItem = new CharacterFeature4eListItem();
        identityMap.put(reservation, listItem);
        // Reads must follow exactly the order used by write. Swapping, say, the iconId and name
        // reads would put the icon id into name and shift nothing else, since both are strings.
        // Swapping an int with a string breaks every later value.
        InjectionUtil.setField(CollectionListItem.class, listItem, "amount",
                parcel.readInt());
        InjectionUtil.setField(ListedDefaultListItem.class, listItem, "encounterId",
                parcel.readInt());
        InjectionUtil.setField(DefaultListItem.class, listItem, "iconId", parcel.readString());
        InjectionUtil.setField(DefaultListItem.class, listItem, "name", parcel.readString());
        InjectionUtil.setField(DefaultListItem.class, listItem, "additionalInfo",
                parcel.readString());
        InjectionUtil.setField(DefaultListItem.class, listItem, "description",
                parcel.readString());
        // pk is accessible directly, so it needs no reflection.
        listItem.pk = parcel.readInt();
        // Later references to this identity in the same parcel now return this object.
        identityMap.put(identity, listItem);
        return listItem;
    }

    public static void write(CharacterFeature4eListItem listItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass.
        int identity = identityMap.getKey(listItem);
        // Already written once: only its identity goes into the parcel
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity and returns it. It is written first, so read can tell
            // new data from a back-reference.
            parcel.writeInt(identityMap.put(listItem));
            parcel.writeInt(InjectionUtil.getField(int.class, CollectionListItem.class, listItem, "amount"));
            parcel.writeInt(InjectionUtil.getField(int.class, ListedDefaultListItem.class, listItem,
                    "encounterId"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, listItem,
                    "iconId"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, listItem,
                    "name"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, listItem,
                    "additionalInfo"));
            parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, listItem,
                    "description"));
            parcel.writeInt(listItem.pk);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Duplicates are collapsed only within one writeToParcel call, because each call gets a
        // fresh map.
        write(characterFeature4eListItem, parcel, flags, new IdentityCollection());
    }

    @Override
    public CharacterFeature4eListItem getParcel() {
        return characterFeature4eListItem;
    }

}
