/*
 * Wraps a Pcm4eStatBonus so it can travel through an Android Parcel, copying nine values in a
 * fixed order. perTier comes from Pcm4eStatBonus itself; dependency and bonus come from
 * BonusListItem; encounterId from ListedDefaultListItem; iconId, name, additionalInfo and
 * description from DefaultListItem; pk is copied directly. Reflective access names each field's
 * declaring class. The static read and write methods share an IdentityCollection that gives each
 * instance an integer id, so a bonus repeated within one pass is written once and comes back as
 * the same object.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Pcm4eStatBonus$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus>
{

  /**
   * The bonus that getParcel returns and writeToParcel writes.
   */
  private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus$$0;

  public final static Parcelable.Creator<Pcm4eStatBonus$$Parcelable> CREATOR = new Creator<Pcm4eStatBonus$$Parcelable>() {
    @Override
    public Pcm4eStatBonus$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh collection per top-level read keeps ids from different parcels apart.
      return new Pcm4eStatBonus$$Parcelable(Pcm4eStatBonus$$Parcelable.read(parcel, new IdentityCollection()));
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
    Pcm4eStatBonus$$Parcelable.write(pcm4eStatBonus$$0, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus getParcel() {
    return pcm4eStatBonus$$0;
  }

  public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus read(android.os.Parcel parcel, IdentityCollection context) {
    // This is either a new id from write or a back-reference to a bonus already read in this pass.
    int uuid = parcel.readInt();
    // an id already known to the context refers to an instance read earlier
    if (context.containsKey(uuid)) {
      // A reserved id belongs to an instance still being built, so the reference cannot be
      // resolved.
      if (context.isReserved(uuid)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus) context.get(uuid);
    }
    // The empty bonus is registered under a reserved key before any field is read.
    int uuid__0 = context.reserve();
    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus$$1 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus();
    context.put(uuid__0, pcm4eStatBonus$$1);
    // 1 means true; any other int means false.
    boolean boolean0 = parcel.readInt() == 1;
    // InjectionUtil must be given the class that declares each field, so the class argument
    // changes from line to line.
    InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus.class, pcm4eStatBonus$$1, "perTier", boolean0);
    InjectionUtil.setField(BonusListItem.class, pcm4eStatBonus$$1, "dependency", parcel.readString());
    InjectionUtil.setField(BonusListItem.class, pcm4eStatBonus$$1, "bonus", parcel.readInt());
    // encounterId lives on ListedDefaultListItem, between BonusListItem and DefaultListItem in the
    // field list.
    InjectionUtil.setField(ListedDefaultListItem.class, pcm4eStatBonus$$1, "encounterId", parcel.readInt());
    InjectionUtil.setField(DefaultListItem.class, pcm4eStatBonus$$1, "iconId", parcel.readString());
    InjectionUtil.setField(DefaultListItem.class, pcm4eStatBonus$$1, "name", parcel.readString());
    InjectionUtil.setField(DefaultListItem.class, pcm4eStatBonus$$1, "additionalInfo", parcel.readString());
    InjectionUtil.setField(DefaultListItem.class, pcm4eStatBonus$$1, "description", parcel.readString());
    // pk is assigned directly rather than through InjectionUtil, and it is always the last value
    // read.
    pcm4eStatBonus$$1.pk = parcel.readInt();
    // This makes later back-references to the parcel's id return this bonus.
    context.put(uuid, pcm4eStatBonus$$1);
    return pcm4eStatBonus$$1;
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus pcm4eStatBonus, android.os.Parcel parcel, int flags, IdentityCollection context) {
    int uuid = context.getKey(pcm4eStatBonus);
    // an instance written before is stored only by its id
    if (uuid != -1) {
      parcel.writeInt(uuid);
    } else {
      // The id from context.put comes first so read can spot repeated instances.
      parcel.writeInt(context.put(pcm4eStatBonus));
      // perTier is written as 1 or 0; the later fields must keep the same order that read uses.
      parcel.writeInt(InjectionUtil.getField(boolean.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus.class, pcm4eStatBonus, "perTier").booleanValue()?1:0);
      parcel.writeString(InjectionUtil.getField(String.class, BonusListItem.class, pcm4eStatBonus, "dependency"));
      parcel.writeInt(InjectionUtil.getField(int.class, BonusListItem.class, pcm4eStatBonus, "bonus").intValue());
      parcel.writeInt(InjectionUtil.getField(int.class, ListedDefaultListItem.class, pcm4eStatBonus, "encounterId").intValue());
      parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, pcm4eStatBonus, "iconId"));
      parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, pcm4eStatBonus, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, pcm4eStatBonus, "additionalInfo"));
      parcel.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, pcm4eStatBonus, "description"));
      // pk is written last, matching its position in read.
      parcel.writeInt(pcm4eStatBonus.pk);
    }
  }

}
