package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import ge.a_2;
import ge.b_2;
import ge.f_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a Pcm4eStatBonus with fields from its whole class chain. read() and write() must list
 * them in the same order.
 */
public class Pcm4eStatBonus$$Parcelable
    implements Parcelable, f_2<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus>
{

  private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus$$0;

  public final static Parcelable.Creator<Pcm4eStatBonus$$Parcelable> CREATOR = new Creator<Pcm4eStatBonus$$Parcelable>() {
    @Override
    public Pcm4eStatBonus$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Pcm4eStatBonus$$Parcelable(Pcm4eStatBonus$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public Pcm4eStatBonus$$Parcelable[] newArray(int size) {
      return new Pcm4eStatBonus$$Parcelable[size];
    }
  };

  public Pcm4eStatBonus$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus$$2) {
    pcm4eStatBonus$$0 = pcm4eStatBonus$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    Pcm4eStatBonus$$Parcelable.write(pcm4eStatBonus$$0, parcel, flags, new a_2());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus getParcel() {
    return pcm4eStatBonus$$0;
  }

  public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus read(android.os.Parcel parcel, a_2 context) {
    int uuid = parcel.readInt();
    // an id already known to the context refers to an instance read earlier
    if (context.a(uuid)) {
      if (context.d(uuid)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus) context.b(uuid);
    }
    // The new instance is stored under a fresh id first, and under the id read from the parcel
    // only once every field and pk are set.
    int uuid__0 = context.g();
    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus$$1 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus();
    context.f(uuid__0, pcm4eStatBonus$$1);
    // The order is perTier, then BonusListItem's dependency and bonus, ListedDefaultListItem's
    // encounterId, DefaultListItem's iconId, name, additionalInfo and description, and pk last. A
    // Parcel has no field tags, so one shift corrupts every later value.
    boolean boolean0 = parcel.readInt() == 1;
    b_2.c(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus.class, pcm4eStatBonus$$1, "perTier", boolean0);
    b_2.c(BonusListItem.class, pcm4eStatBonus$$1, "dependency", parcel.readString());
    b_2.c(BonusListItem.class, pcm4eStatBonus$$1, "bonus", parcel.readInt());
    b_2.c(ListedDefaultListItem.class, pcm4eStatBonus$$1, "encounterId", parcel.readInt());
    b_2.c(DefaultListItem.class, pcm4eStatBonus$$1, "iconId", parcel.readString());
    b_2.c(DefaultListItem.class, pcm4eStatBonus$$1, "name", parcel.readString());
    b_2.c(DefaultListItem.class, pcm4eStatBonus$$1, "additionalInfo", parcel.readString());
    b_2.c(DefaultListItem.class, pcm4eStatBonus$$1, "description", parcel.readString());
    // pk is assigned directly rather than through a named field lookup.
    pcm4eStatBonus$$1.pk = parcel.readInt();
    context.f(uuid, pcm4eStatBonus$$1);
    return pcm4eStatBonus$$1;
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus, android.os.Parcel parcel, int flags, a_2 context) {
    int uuid = context.c(pcm4eStatBonus);
    // an instance written before is stored only by its id
    if (uuid != -1) {
      parcel.writeInt(uuid);
    } else {
      // The instance id goes first because read() consults it before any field.
      parcel.writeInt(context.e(pcm4eStatBonus));
      // perTier is written as 1 or 0, and read() treats only 1 as true.
      parcel.writeInt(b_2.b(boolean.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus.class, pcm4eStatBonus, "perTier").booleanValue()?1:0);
      parcel.writeString(b_2.b(String.class, BonusListItem.class, pcm4eStatBonus, "dependency"));
      parcel.writeInt(b_2.b(int.class, BonusListItem.class, pcm4eStatBonus, "bonus").intValue());
      parcel.writeInt(b_2.b(int.class, ListedDefaultListItem.class, pcm4eStatBonus, "encounterId").intValue());
      parcel.writeString(b_2.b(String.class, DefaultListItem.class, pcm4eStatBonus, "iconId"));
      parcel.writeString(b_2.b(String.class, DefaultListItem.class, pcm4eStatBonus, "name"));
      parcel.writeString(b_2.b(String.class, DefaultListItem.class, pcm4eStatBonus, "additionalInfo"));
      parcel.writeString(b_2.b(String.class, DefaultListItem.class, pcm4eStatBonus, "description"));
      // pk must stay last to match read().
      parcel.writeInt(pcm4eStatBonus.pk);
    }
  }

}
