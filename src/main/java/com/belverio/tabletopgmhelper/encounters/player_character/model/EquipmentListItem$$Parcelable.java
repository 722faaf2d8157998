/*
 * Wraps an EquipmentListItem for passing through an Android Parcel, writing each instance once per
 * IdentityCollection and any later reference as just its key. The field sequence must match
 * between write and read: attuned, type, order, slotEquipped, amount, encounterId, iconId, name,
 * additionalInfo, description, then pk. attuned, type, order and pk are accessed directly. The
 * other fields go through InjectionUtil by name, so renaming them breaks the copy only at run
 * time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.ParcelerRuntimeException;

public class EquipmentListItem$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<EquipmentListItem>
{

    private EquipmentListItem equipmentListItem;

    /**
     * Android rebuilds the wrapper through this static CREATOR, and each top-level read starts
     * with an empty IdentityCollection.
     */
    public static final Creator<EquipmentListItem$$Parcelable> CREATOR = new Creator<EquipmentListItem$$Parcelable>() {
        @Override
        public EquipmentListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new EquipmentListItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public EquipmentListItem$$Parcelable[] newArray(int size) {
            return new EquipmentListItem$$Parcelable[size];
        }
    };

    public EquipmentListItem$$Parcelable(EquipmentListItem item) {
        equipmentListItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call limits shared-reference tracking to this one write.
        write(equipmentListItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(EquipmentListItem item, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // A key other than -1 means this item was already written in this pass, so only its key
        // goes out.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(item));
        // attuned is stored as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(item.attuned ? 1 : 0);
        parcel.writeString(item.type);
        parcel.writeInt(item.order);
        parcel.writeString(org.parceler.InjectionUtil.getField(String.class, EquipListItem.class, item, "slotEquipped"));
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
        return 0;
    }

    @Override
    public EquipmentListItem getParcel() {
        return equipmentListItem;
    }

    /**
     * A known identity returns the earlier instance, or throws if that identity is still reserved
     * while its object is being built. A new identity reserves a slot, stores the empty item
     * there, reads fields in write order, then stores the item under the read identity.
     */
    public static EquipmentListItem read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EquipmentListItem) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        EquipmentListItem item = new EquipmentListItem();
        identityMap.put(reservation, item);
        item.attuned = parcel.readInt() == 1;
        item.type = parcel.readString();
        item.order = parcel.readInt();
        org.parceler.InjectionUtil.setField(EquipListItem.class, item, "slotEquipped", parcel.readString());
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
