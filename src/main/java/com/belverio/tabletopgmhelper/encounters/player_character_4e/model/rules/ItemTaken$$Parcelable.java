/*
 * Turns an ItemTaken into an Android Parcel and back, including the fields it inherits from
 * EquipListItem, CollectionListItem, ListedDefaultListItem and DefaultListItem. writeToParcel and
 * the creator start a fresh IdentityCollection and hand off to the static write and read, which
 * other wrappers can also share through a common context. An object is written as an int identity
 * and, the first time it is seen, its eight own fields, seven inherited private fields and pk.
 * read takes the same values in the same order and rebuilds the object through the no-argument
 * constructor.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ItemTaken$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken>
{

    /**
     * The wrapped object, returned unchanged by getParcel.
     */
    private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken itemTaken;
    /**
     * Android looks up this static field by name to rebuild the wrapper when reading a Parcel.
     */
    public final static Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken$$Parcelable> CREATOR = new Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken$$Parcelable>() {


        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read keeps identities from different
            // parcels apart.
            return new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken$$Parcelable[] newArray(int size) {
            // Returns an array of empty slots of the requested size, as Parcelable.Creator
            // requires.
            return new ItemTaken$$Parcelable[size] ;
        }

    }
    ;

    public ItemTaken$$Parcelable(ItemTaken itemTaken) {
        this.itemTaken = itemTaken;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(itemTaken, parcel, flags, new IdentityCollection());
    }

    public static void write(ItemTaken itemTaken, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means the object has not yet been written in this context. An ItemTaken already
        // written is sent as its identity alone, and read returns the first instance it rebuilt
        // for that identity.
        int identity = context .getKey(itemTaken);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The new identity is recorded before the fields, so any reference back to this object
            // while its fields are written is sent as an identity.
            identity = context .put(itemTaken);
            parcel .writeInt(identity);
            {
                // Private fields of ItemTaken are read by reflection, with ItemTaken named as the
                // declaring class.
                String ritualScrollId = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "ritualScrollId");
                parcel .writeString(ritualScrollId);
                // Integer.TYPE asks for the primitive int field; the boxed result is unboxed into
                // the local int.
                int weaponProficiency = InjectionUtil.<Integer> getField(Integer.TYPE, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "weaponProficiency");
                parcel .writeInt(weaponProficiency);
                String itemType = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "itemType");
                parcel .writeString(itemType);
                String normalItemId = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "normalItemId");
                parcel .writeString(normalItemId);
                int enhancement = InjectionUtil.<Integer> getField(Integer.TYPE, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "enhancement");
                parcel .writeInt(enhancement);
                int armorCheckPenalty = InjectionUtil.<Integer> getField(Integer.TYPE, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "armorCheckPenalty");
                parcel .writeInt(armorCheckPenalty);
                String magicItemId = InjectionUtil.<String> getField(String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "magicItemId");
                parcel .writeString(magicItemId);
                int armorBonus = InjectionUtil.<Integer> getField(Integer.TYPE, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken.class, itemTaken, "armorBonus");
                parcel .writeInt(armorBonus);
            }
            // Each inherited private field must be looked up on the class that declares it, so
            // each call names EquipListItem, CollectionListItem, ListedDefaultListItem or
            // DefaultListItem rather than ItemTaken.
            String slotEquipped = InjectionUtil.<String> getField(String.class, EquipListItem.class, itemTaken, "slotEquipped");
            parcel .writeString(slotEquipped);
            int amount = InjectionUtil.<Integer> getField(Integer.TYPE, CollectionListItem.class, itemTaken, "amount");
            parcel .writeInt(amount);
            int encounterId = InjectionUtil.<Integer> getField(Integer.TYPE, ListedDefaultListItem.class, itemTaken, "encounterId");
            parcel .writeInt(encounterId);
            String iconId = InjectionUtil.<String> getField(String.class, DefaultListItem.class, itemTaken, "iconId");
            parcel .writeString(iconId);
            String name = InjectionUtil.<String> getField(String.class, DefaultListItem.class, itemTaken, "name");
            parcel .writeString(name);
            String additionalInfo = InjectionUtil.<String> getField(String.class, DefaultListItem.class, itemTaken, "additionalInfo");
            parcel .writeString(additionalInfo);
            String description = InjectionUtil.<String> getField(String.class, DefaultListItem.class, itemTaken, "description");
            parcel .writeString(description);
            // pk is read directly after all the reflected fields and is the last value of the
            // record.
            int pk = itemTaken .pk;
            parcel .writeInt(pk);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken getParcel() {
        return itemTaken;
    }

    public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // A known identity is either finished, and is returned as the shared instance, or
        // reserved, meaning it is still under construction, which ends in an exception.
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ItemTaken) context .get(identity));
            }
        } else {
            // The slot is reserved before any field is read, so a loop back to this object during
            // construction is detected instead of returning a half-filled instance.
            int reservedId = context .reserve();
            ItemTaken itemTaken;
            itemTaken = new ItemTaken();
            context .put(reservedId, itemTaken);
            // Each read matches the type and position of its write. Swapping an int and a string,
            // or two fields, misreads every value that follows.
            String ritualScrollId = parcel .readString();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "ritualScrollId", ritualScrollId);
            int weaponProficiency = parcel .readInt();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "weaponProficiency", weaponProficiency);
            String itemType = parcel .readString();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "itemType", itemType);
            String normalItemId = parcel .readString();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "normalItemId", normalItemId);
            int enhancement = parcel .readInt();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "enhancement", enhancement);
            int armorCheckPenalty = parcel .readInt();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "armorCheckPenalty", armorCheckPenalty);
            String magicItemId = parcel .readString();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "magicItemId", magicItemId);
            int armorBonus = parcel .readInt();
            InjectionUtil.setField(ItemTaken.class, itemTaken, "armorBonus", armorBonus);
            String slotEquipped = parcel .readString();
            // Inherited fields are set on their declaring classes, as in write.
            InjectionUtil.setField(EquipListItem.class, itemTaken, "slotEquipped", slotEquipped);
            int amount = parcel .readInt();
            InjectionUtil.setField(CollectionListItem.class, itemTaken, "amount", amount);
            int encounterId = parcel .readInt();
            InjectionUtil.setField(ListedDefaultListItem.class, itemTaken, "encounterId", encounterId);
            String iconId = parcel .readString();
            InjectionUtil.setField(DefaultListItem.class, itemTaken, "iconId", iconId);
            String name = parcel .readString();
            InjectionUtil.setField(DefaultListItem.class, itemTaken, "name", name);
            String additionalInfo = parcel .readString();
            InjectionUtil.setField(DefaultListItem.class, itemTaken, "additionalInfo", additionalInfo);
            // Reflection writes straight into the fields and bypasses setters, so
            // ItemTaken.setDescription's mapping of null to an empty string does not run here, and
            // a null description comes back null.
            String description = parcel .readString();
            InjectionUtil.setField(DefaultListItem.class, itemTaken, "description", description);
            // pk is read last, matching its position in write.
            int pk = parcel .readInt();
            itemTaken .pk = pk;
            // Binds the identity from the parcel to the finished object so later references
            // resolve to it.
            context .put(identity, itemTaken);
            return itemTaken;
        }
    }

}
