package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.ParcelerRuntimeException;

/**
 * Write and read must list the fields in the same order. The attuned, type and order fields are
 * read and written directly, the rest by field-name strings.
 */
public class EquipmentListItem$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<EquipmentListItem>
{

    private EquipmentListItem equipmentListItem;

    public static final Creator<EquipmentListItem$$Parcelable> CREATOR = new Creator<EquipmentListItem$$Parcelable>() {
        @Override
        public EquipmentListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new EquipmentListItem$$Parcelable(read(parcel, new ge.a_2()));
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
        write(equipmentListItem, parcel, flags, new ge.a_2());
    }

    /**
     * A repeated item is written as its identity alone, and read matches this by returning the
     * instance it already built.
     */
    public static void write(EquipmentListItem item, Parcel parcel, int flags, ge.a_2 identityMap) {
        int identity = identityMap.c(item);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.e(item));
        // The boolean is stored as 1 or 0. read treats any value other than 1 as false.
        parcel.writeInt(item.attuned ? 1 : 0);
        parcel.writeString(item.type);
        parcel.writeInt(item.order);
        parcel.writeString(ge.b_2.b(String.class, EquipListItem.class, item, "slotEquipped"));
        parcel.writeInt(ge.b_2.b(int.class, CollectionListItem.class, item, "amount"));
        parcel.writeInt(ge.b_2.b(int.class, ListedDefaultListItem.class, item, "encounterId"));
        parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, item, "iconId"));
        parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, item, "name"));
        parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, item, "additionalInfo"));
        parcel.writeString(ge.b_2.b(String.class, DefaultListItem.class, item, "description"));
        // pk goes last and must stay last in read too.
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
     * Every read must consume exactly what write produced for the same identity.
     */
    public static EquipmentListItem read(Parcel parcel, ge.a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                // Read stops here instead of returning a partly filled item.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EquipmentListItem) identityMap.b(identity);
        }
        int reservation = identityMap.g();
        EquipmentListItem item = new EquipmentListItem();
        identityMap.f(reservation, item);
        item.attuned = parcel.readInt() == 1;
        item.type = parcel.readString();
        item.order = parcel.readInt();
        ge.b_2.c(EquipListItem.class, item, "slotEquipped", parcel.readString());
        ge.b_2.c(CollectionListItem.class, item, "amount", parcel.readInt());
        ge.b_2.c(ListedDefaultListItem.class, item, "encounterId", parcel.readInt());
        ge.b_2.c(DefaultListItem.class, item, "iconId", parcel.readString());
        ge.b_2.c(DefaultListItem.class, item, "name", parcel.readString());
        ge.b_2.c(DefaultListItem.class, item, "additionalInfo", parcel.readString());
        ge.b_2.c(DefaultListItem.class, item, "description", parcel.readString());
        item.pk = parcel.readInt();
        identityMap.f(identity, item);
        return item;
    }

}
