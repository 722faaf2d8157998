/*
 * Turns an ItemSet into an Android Parcel and back, so it can be passed in Intents or saved state.
 * writeToParcel and the creator's createFromParcel each start a fresh IdentityCollection and hand
 * off to the static write and read, which other wrappers can also call with a shared context. An
 * object is written as an int identity, followed by its fields only the first time it is seen.
 * read must take values in exactly the order write produced them: flavor, tier, lore, setItems,
 * benefitsJson, internalId, name, id, source.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ItemSet$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet>
{

    /**
     * The wrapped object, returned unchanged by getParcel.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet itemSet;
    /**
     * Android looks up this static field by name to rebuild the wrapper on the receiving side.
     */
    public final static Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet$$Parcelable> CREATOR = new Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet$$Parcelable>() {


        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so identities from one parcel
            // never resolve against another.
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet$$Parcelable[] newArray(int size) {
            return new ItemSet$$Parcelable[size] ;
        }

    }
    ;

    public ItemSet$$Parcelable(ItemSet itemSet) {
        this.itemSet = itemSet;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(itemSet, parcel, flags, new IdentityCollection());
    }

    public static void write(ItemSet itemSet, Parcel parcel, int flags, IdentityCollection context) {
        // getKey answers -1 when this object has not yet been written in this context. Otherwise
        // only its identity is written, so a second reference to the same ItemSet costs one int
        // and is read back as the same instance.
        int identity = context .getKey(itemSet);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the identity that read sees first and later maps to the rebuilt object.
            identity = context .put(itemSet);
            parcel .writeInt(identity);
            {
                // The private fields of ItemSet are read by reflection, with ItemSet named as the
                // declaring class.
                String flavor = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet.class, itemSet, "flavor");
                parcel .writeString(flavor);
                String tier = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet.class, itemSet, "tier");
                parcel .writeString(tier);
                String lore = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet.class, itemSet, "lore");
                parcel .writeString(lore);
                String setItems = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet.class, itemSet, "setItems");
                parcel .writeString(setItems);
                String benefitsJson = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet.class, itemSet, "benefitsJson");
                parcel .writeString(benefitsJson);
            }
            // internalId, name, id and source are accessed directly; their position after
            // benefitsJson must stay in step with read.
            String internalId = itemSet .internalId;
            parcel .writeString(internalId);
            String name = itemSet .name;
            parcel .writeString(name);
            int id = itemSet .id;
            parcel .writeInt(id);
            String source = itemSet .source;
            parcel .writeString(source);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet getParcel() {
        return itemSet;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // A known identity was either fully built earlier and is returned as the shared instance,
        // or is only reserved, meaning it is still being built.
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ItemSet) context .get(identity));
            }
        } else {
            // The slot is reserved before any field is read, so a lookup of it during construction
            // is caught as a loop rather than returning a half-filled object.
            int reservedId = context .reserve();
            ItemSet itemSet;
            itemSet = new ItemSet();
            context .put(reservedId, itemSet);
            // Reads mirror the write order one for one; reordering either side shifts every later
            // value into the wrong field.
            String flavor = parcel .readString();
            InjectionUtil.setField(ItemSet.class, itemSet, "flavor", flavor);
            String tier = parcel .readString();
            InjectionUtil.setField(ItemSet.class, itemSet, "tier", tier);
            String lore = parcel .readString();
            InjectionUtil.setField(ItemSet.class, itemSet, "lore", lore);
            String setItems = parcel .readString();
            InjectionUtil.setField(ItemSet.class, itemSet, "setItems", setItems);
            String benefitsJson = parcel .readString();
            InjectionUtil.setField(ItemSet.class, itemSet, "benefitsJson", benefitsJson);
            String internalId = parcel .readString();
            itemSet .internalId = internalId;
            String name = parcel .readString();
            itemSet .name = name;
            int id = parcel .readInt();
            itemSet .id = id;
            String source = parcel .readString();
            itemSet .source = source;
            // Binds the identity from the parcel to the finished object, so later references to it
            // resolve to this instance.
            context .put(identity, itemSet);
            return itemSet;
        }
    }

}
