/*
 * Carries an Equipment4eListItem across an Android Parcel as an identity number followed by eight
 * values, and rebuilds it from that sequence. writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection. The static write and read accept a shared one, so an item met
 * twice within one operation is stored once and read back as one object. The fields live on four
 * classes in the item's hierarchy, and each InjectionUtil call names the class that declares the
 * field it reaches.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Equipment4eListItem$$Parcelable
    implements Parcelable, ParcelWrapper<Equipment4eListItem>
{

  public static final Parcelable.Creator<Equipment4eListItem$$Parcelable> CREATOR = new Parcelable.Creator<Equipment4eListItem$$Parcelable>() {


      public Equipment4eListItem$$Parcelable createFromParcel(Parcel parcel) {
          return new Equipment4eListItem$$Parcelable(read(parcel, new IdentityCollection()));
      }

      public Equipment4eListItem$$Parcelable[] newArray(int size) {
          return new Equipment4eListItem$$Parcelable[size];
      }
  }
  ;
  private Equipment4eListItem equipment4eListItem;

  public Equipment4eListItem$$Parcelable(Equipment4eListItem item) {
      equipment4eListItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      write(equipment4eListItem, parcel, flags, new IdentityCollection());
  }

  /**
   * The sequence is order, amount, encounterId, the four DefaultListItem strings, then pk. It must
   * match read exactly, since the parcel stores no names.
   */
  public static void write(Equipment4eListItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
      int identity = identityMap.getKey(item);
      if (identity != -1) {
        // Already written: only its identity goes into the parcel
        parcel.writeInt(identity);
      } else {
        parcel.writeInt(identityMap.put(item));
        // The lookups name the declaring classes: Equipment4eListItem for order,
        // CollectionListItem for amount, ListedDefaultListItem for encounterId, and
        // DefaultListItem for the strings. A field moved to another class breaks its lookup at
        // runtime.
        parcel.writeInt(InjectionUtil.getField(int.class, Equipment4eListItem.class, item, "order"));
        parcel.writeInt(InjectionUtil.getField(int.class, CollectionListItem.class, item, "amount"));
        parcel.writeInt(InjectionUtil.getField(int.class, ListedDefaultListItem.class, item, "encounterId"));
        parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, item, "iconId"));
        parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, item, "name"));
        parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, item, "additionalInfo"));
        parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, item, "description"));
        // pk is accessed directly rather than by name, so it must stay visible to this package.
        parcel.writeInt(item.pk);
      }
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public Equipment4eListItem getParcel() {
      return equipment4eListItem;
  }

  public static Equipment4eListItem read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
        // A reserved key marks an item still under construction in this read; returning it would
        // expose a partial object, so the read stops.
        if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        return (Equipment4eListItem) identityMap.get(identity);
      }
      // Reserve a slot so that a loop back to this instance is detected while reading it
      int reservation = identityMap.reserve();
      // Starts from the no-argument constructor, so order is -1 until it is overwritten with the
      // parcel value just below.
      Equipment4eListItem item = new Equipment4eListItem();
      identityMap.put(reservation, item);
      InjectionUtil.setField(Equipment4eListItem.class, item, "order", parcel.readInt());
      InjectionUtil.setField(CollectionListItem.class, item, "amount", parcel.readInt());
      InjectionUtil.setField(ListedDefaultListItem.class, item, "encounterId", parcel.readInt());
      InjectionUtil.setField(DefaultListItem.class, item, "iconId", parcel.readString());
      InjectionUtil.setField(DefaultListItem.class, item, "name", parcel.readString());
      InjectionUtil.setField(DefaultListItem.class, item, "additionalInfo", parcel.readString());
      InjectionUtil.setField(DefaultListItem.class, item, "description", parcel.readString());
      item.pk = parcel.readInt();
      // Maps the parcel's identity number to the rebuilt item, so later references to it in this
      // read return the same object.
      identityMap.put(identity, item);
      return item;
  }
}
