/*
 * Copies a DtInventoryItem into an Android Parcel and rebuilds it, using the same identity scheme
 * as the other wrappers: an item met again in one pass is written only as its key. Most fields are
 * declared in DtInventoryItem's superclasses, and order is private, so these are reached through
 * Parceler's InjectionUtil by declaring class and field name; only type and pk are accessed
 * directly. Those name lookups are checked only when they run, so renaming or moving a field in
 * EquipListItem, CollectionListItem, ListedDefaultListItem or DefaultListItem breaks parceling at
 * run time, not at compile time. write and read must keep their ten fields in the same order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DtInventoryItem$$Parcelable implements Parcelable, ParcelWrapper<DtInventoryItem> {

  /**
   * The wrapped item; writeToParcel serializes it and getParcel returns it.
   */
  private DtInventoryItem dtInventoryItem$$18;

  public static final Parcelable.Creator<DtInventoryItem$$Parcelable> CREATOR = new Parcelable.Creator<DtInventoryItem$$Parcelable>() {
    @Override
    public DtInventoryItem$$Parcelable createFromParcel(Parcel parcel) {
      // Each rebuild reads with a fresh IdentityCollection, so keys resolve only within that
      // parcel.
      return new DtInventoryItem$$Parcelable(DtInventoryItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public DtInventoryItem$$Parcelable[] newArray(int size) {
      return new DtInventoryItem$$Parcelable[size];
    }
  };

  public DtInventoryItem$$Parcelable(DtInventoryItem dtInventoryItem$$18) {
    this.dtInventoryItem$$18 = dtInventoryItem$$18;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dtInventoryItem$$18, parcel, flags, new IdentityCollection());
  }

  public static void write(DtInventoryItem dtInventoryItem$$18, Parcel parcel, int flags, IdentityCollection context) {
    // A value of -1 means the item has not yet been written in this pass.
    int identity = context.getKey(dtInventoryItem$$18);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // A new key is written before the fields so read can register the item under it first.
      parcel.writeInt(context.put(dtInventoryItem$$18));
      parcel.writeString(dtInventoryItem$$18.type);
      // order is private in DtInventoryItem, so it goes through InjectionUtil and the boxed int is
      // unwrapped here.
      parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, DtInventoryItem.class, dtInventoryItem$$18, "order").intValue());
      // Each lookup names the superclass in which that field is declared.
      parcel.writeString(org.parceler.InjectionUtil.getField(String.class, EquipListItem.class, dtInventoryItem$$18, "slotEquipped"));
      parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, CollectionListItem.class, dtInventoryItem$$18, "amount").intValue());
      parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, ListedDefaultListItem.class, dtInventoryItem$$18, "encounterId").intValue());
      parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, dtInventoryItem$$18, "iconId"));
      parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, dtInventoryItem$$18, "name"));
      parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, dtInventoryItem$$18, "additionalInfo"));
      parcel.writeString(org.parceler.InjectionUtil.getField(String.class, DefaultListItem.class, dtInventoryItem$$18, "description"));
      // pk is written directly, without InjectionUtil, and read back the same way.
      parcel.writeInt(dtInventoryItem$$18.pk);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DtInventoryItem getParcel() {
    return dtInventoryItem$$18;
  }
  
  public static DtInventoryItem read(Parcel parcel, IdentityCollection context) {
    int identity = parcel.readInt();
      // A key that is only reserved throws ParcelerRuntimeException; a finished one returns the
      // item already rebuilt in this pass.
      if (context.containsKey(identity)) {
        if (context.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
        return (DtInventoryItem)context.get(identity);
      }
      } else {
      // The empty item is stored under a reserved key before its fields are read, and again under
      // the parcel's key at the end.
      int key = context.reserve();
      DtInventoryItem dtInventoryItem$$18  = new DtInventoryItem();
      context.put(key, dtInventoryItem$$18);
      // Reads follow the write order one for one; a mismatch would shift every later value into
      // the wrong field.
      dtInventoryItem$$18.type = parcel.readString();
      org.parceler.InjectionUtil.setField(DtInventoryItem.class, dtInventoryItem$$18, "order", parcel.readInt());
      org.parceler.InjectionUtil.setField(EquipListItem.class, dtInventoryItem$$18, "slotEquipped", parcel.readString());
      org.parceler.InjectionUtil.setField(CollectionListItem.class, dtInventoryItem$$18, "amount", parcel.readInt());
      org.parceler.InjectionUtil.setField(ListedDefaultListItem.class, dtInventoryItem$$18, "encounterId", parcel.readInt());
      org.parceler.InjectionUtil.setField(DefaultListItem.class, dtInventoryItem$$18, "iconId", parcel.readString());
      org.parceler.InjectionUtil.setField(DefaultListItem.class, dtInventoryItem$$18, "name", parcel.readString());
      org.parceler.InjectionUtil.setField(DefaultListItem.class, dtInventoryItem$$18, "additionalInfo", parcel.readString());
      org.parceler.InjectionUtil.setField(DefaultListItem.class, dtInventoryItem$$18, "description", parcel.readString());
      dtInventoryItem$$18.pk = parcel.readInt();
      context.put(identity, dtInventoryItem$$18);
      return dtInventoryItem$$18;
    }
  }
}
