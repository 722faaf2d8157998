package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.ParcelerRuntimeException;

import ge.a_2;
import ge.b_2;
import ge.f_2;

/**
 * Wraps an Equipment4eListItem for an Android Parcel. Fields declared up the hierarchy are named
 * together with the class passed beside them: CollectionListItem, ListedDefaultListItem or
 * DefaultListItem. Moving a field to another class means changing that argument in both write and
 * read.
 */
public class Equipment4eListItem$$Parcelable
    implements Parcelable, f_2<Equipment4eListItem>
{

  public static final Parcelable.Creator<Equipment4eListItem$$Parcelable> CREATOR = new Parcelable.Creator<Equipment4eListItem$$Parcelable>() {


      public Equipment4eListItem$$Parcelable createFromParcel(Parcel parcel) {
          return new Equipment4eListItem$$Parcelable(read(parcel, new a_2()));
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
      write(equipment4eListItem, parcel, flags, new a_2());
  }

  /**
   * Layout: identity int, then order, amount, encounterId, iconId, name, additionalInfo,
   * description and pk. When the item was already written, only the identity is stored. read()
   * consumes the same sequence.
   */
  public static void write(Equipment4eListItem item, Parcel parcel, int flags, a_2 identityMap) {
      int identity = identityMap.c(item);
      if (identity != -1) {
        // Already written: only its identity goes into the parcel
        parcel.writeInt(identity);
      } else {
        parcel.writeInt(identityMap.e(item));
        parcel.writeInt(b_2.b(int.class, Equipment4eListItem.class, item, "order"));
        parcel.writeInt(b_2.b(int.class, CollectionListItem.class, item, "amount"));
        parcel.writeInt(b_2.b(int.class, ListedDefaultListItem.class, item, "encounterId"));
        parcel.writeString(b_2.b(String.class, DefaultListItem.class, item, "iconId"));
        parcel.writeString(b_2.b(String.class, DefaultListItem.class, item, "name"));
        parcel.writeString(b_2.b(String.class, DefaultListItem.class, item, "additionalInfo"));
        parcel.writeString(b_2.b(String.class, DefaultListItem.class, item, "description"));
        // Accessed directly, not by name string, so this line depends on pk staying visible from
        // this package.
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

  public static Equipment4eListItem read(Parcel parcel, a_2 identityMap) {
      int identity = parcel.readInt();
      if (identityMap.a(identity)) {
        if (identityMap.d(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        return (Equipment4eListItem) identityMap.b(identity);
      }
      // Reserve a slot so that a loop back to this instance is detected while reading it
      int reservation = identityMap.g();
      // The -1 default for order is immediately overwritten by the parcelled value, so a parcelled
      // item never keeps it unless -1 was what was written.
      Equipment4eListItem item = new Equipment4eListItem();
      identityMap.f(reservation, item);
      b_2.c(Equipment4eListItem.class, item, "order", parcel.readInt());
      b_2.c(CollectionListItem.class, item, "amount", parcel.readInt());
      b_2.c(ListedDefaultListItem.class, item, "encounterId", parcel.readInt());
      b_2.c(DefaultListItem.class, item, "iconId", parcel.readString());
      b_2.c(DefaultListItem.class, item, "name", parcel.readString());
      b_2.c(DefaultListItem.class, item, "additionalInfo", parcel.readString());
      b_2.c(DefaultListItem.class, item, "description", parcel.readString());
      item.pk = parcel.readInt();
      // Registers the completed item under its parcel identity, so later references within the
      // same parcel return this instance.
      identityMap.f(identity, item);
      return item;
  }
}
