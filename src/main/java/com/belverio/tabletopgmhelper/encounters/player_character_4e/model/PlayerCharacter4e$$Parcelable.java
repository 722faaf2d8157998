/*
 * Packs a PlayerCharacter4e into an Android Parcel and rebuilds it, so a character can travel
 * between Android components inside Parceler's wrapper. write and read must handle the same nine
 * fields in the same order, because a Parcel is a flat stream with no field names. Both keep an
 * IdentityCollection, so an object already handled in one pass is written and read as a bare id
 * instead of twice. Private fields, including those inherited from BaseListItem and
 * DefaultListItem, go through InjectionUtil reflection, while portraitFilePath and pk are accessed
 * directly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class PlayerCharacter4e$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PlayerCharacter4e>
{
  /**
   * The wrapped character; getParcel hands back this same reference.
   */
  private PlayerCharacter4e playerCharacter4e$$0;

  public PlayerCharacter4e$$Parcelable(PlayerCharacter4e playerCharacter4e$$2)  {
    playerCharacter4e$$0 = playerCharacter4e$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write keeps identities scoped to this one
    // parcel.
    write(playerCharacter4e$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(PlayerCharacter4e playerCharacter4e$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection parcelContext$$0)
  {
    // getKey yields -1 for an object not yet written in this parcel; any other value is the id it
    // was given earlier.
    int identity$$0 = parcelContext$$0.getKey(playerCharacter4e$$1);
    if (identity$$0 != -1) {
      // Only the id is written, so read resolves it to the instance it already built.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new id. That id is written before the fields, so
      // the reader meets it first.
      parcel$$1.writeInt(parcelContext$$0.put(playerCharacter4e$$1));
      parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e.class, playerCharacter4e$$1, "classId"));
      parcel$$1.writeInt((org.parceler.InjectionUtil.getField(java.lang.Integer.TYPE, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e.class, playerCharacter4e$$1, "level")).intValue());
      parcel$$1.writeString((playerCharacter4e$$1).portraitFilePath);
      parcel$$1.writeInt((org.parceler.InjectionUtil.getField(java.lang.Integer.TYPE, com.belverio.tabletopgmhelper.model.BaseListItem.class, playerCharacter4e$$1, "order")).intValue());
      parcel$$1.writeString((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$1, "iconId"));
      parcel$$1.writeString((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$1, "name"));
      parcel$$1.writeString((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$1, "additionalInfo"));
      parcel$$1.writeString((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$1, "description"));
      parcel$$1.writeInt((playerCharacter4e$$1).pk);
    }
  }

  public static PlayerCharacter4e read(Parcel parcel$$2, org.parceler.IdentityCollection parcelContext$$1)
  {
    // The leading int is either the id of an object already read, or the id of a new object whose
    // fields follow.
    int isReplay$$3 = parcel$$2.readInt();
    PlayerCharacter4e playerCharacter4e$$3;
    if (parcelContext$$1.containsKey(isReplay$$3)) {
      // A reserved id that is still unfilled means the object is referenced while it is being
      // built, and deserialization stops with an exception.
      if (parcelContext$$1.isReserved(isReplay$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      playerCharacter4e$$3 = ((PlayerCharacter4e) parcelContext$$1.get(isReplay$$3));
    } else {
      // The instance is registered before its fields are read, so any reference to it met during
      // reading resolves to this object.
      int identity$$1 = parcelContext$$1.reserve();
      playerCharacter4e$$3 = new PlayerCharacter4e();
      parcelContext$$1.put(identity$$1, playerCharacter4e$$3);
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e.class, playerCharacter4e$$3, "classId", parcel$$2.readString());
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e.class, playerCharacter4e$$3, "level", parcel$$2.readInt());
      (playerCharacter4e$$3).portraitFilePath = parcel$$2.readString();
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.BaseListItem.class, playerCharacter4e$$3, "order", parcel$$2.readInt());
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$3, "iconId", parcel$$2.readString());
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$3, "name", parcel$$2.readString());
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$3, "additionalInfo", parcel$$2.readString());
      org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter4e$$3, "description", parcel$$2.readString());
      (playerCharacter4e$$3).pk = parcel$$2.readInt();
      // Also files the instance under the id read from the parcel, which is the id that later
      // repeats in the stream will carry.
      parcelContext$$1.put(isReplay$$3, playerCharacter4e$$3);
    }
    return playerCharacter4e$$3;
  }

  @Override
  public PlayerCharacter4e getParcel() {
    return playerCharacter4e$$0;
  }

  public static final Parcelable.Creator<PlayerCharacter4e$$Parcelable> CREATOR = new Parcelable.Creator<PlayerCharacter4e$$Parcelable>() {
    @Override
    public PlayerCharacter4e$$Parcelable[] newArray(int size) {
      return new PlayerCharacter4e$$Parcelable[size];
    }

    @Override
    public PlayerCharacter4e$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each createFromParcel starts its own IdentityCollection, mirroring writeToParcel.
      return new PlayerCharacter4e$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
    }
  };
}
