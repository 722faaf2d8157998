/*
 * Converts a PlayerClass to and from an Android Parcel with the Parceler library, so the object
 * can travel in Bundles and Intents. Each instance wraps one PlayerClass. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read methods, which must visit the fields in exactly the same order. The identity collection
 * lets an instance met again in the same pass be stored as its key alone, and restored as the same
 * object.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerClass$$Parcelable implements Parcelable, ParcelWrapper<PlayerClass> {

  private PlayerClass playerClass;

  /**
   * Android calls this to rebuild the wrapper. A new IdentityCollection per call means identities
   * are shared only within one parcel read.
   */
  public static final Parcelable.Creator<PlayerClass$$Parcelable> CREATOR = new Parcelable.Creator<PlayerClass$$Parcelable>() {
    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass$$Parcelable[] newArray(
        int size) {
      return new com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass$$Parcelable[size];
    }
  };

  public PlayerClass$$Parcelable(PlayerClass playerClass) {
    this.playerClass = playerClass;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(playerClass, parcel, flags, new IdentityCollection());
  }

  /**
   * The identity key always comes first. An instance already in the map is written as that key
   * alone; otherwise it is registered and its fields follow. Adding, removing or reordering a
   * field here without the same change in read shifts every later value.
   */
  public static void write(PlayerClass playerClass, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(playerClass);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(playerClass);
      parcel.writeInt(identity);
      parcel.writeInt(playerClass.level);
      parcel.writeString(playerClass.subclass);
      // Enums travel by constant name, with null written as a null string so read can restore
      // null. A name with no matching constant makes Enum.valueOf throw when reading.
      parcel.writeString(playerClass.classType == null ? null : playerClass.classType.name());
      parcel.writeString(playerClass.spellCasting == null ? null : playerClass.spellCasting.name());
      parcel.writeString(playerClass.spellCastingAbilityScore);
      // Inherited fields are reached by reflection through InjectionUtil, naming the class that
      // declares them: encounterId is in ListedDefaultListItem and the four strings are in
      // DefaultListItem. The name strings must match the real field names.
      parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, com.belverio.tabletopgmhelper.model.ListedDefaultListItem.class, playerClass, "encounterId"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "iconId"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "name"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "additionalInfo"));
      parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "description"));
      parcel.writeInt(playerClass.pk);
    }
  }

  /**
   * Reads the identity key first. A known key returns the object already built, so one instance
   * written twice comes back as one shared object. A new object is registered under a reserved
   * slot before its fields are read. It is stored under the parcel's key only after its last field
   * is read.
   */
  public static PlayerClass read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means that object is still being read, so returning it would hand out a
      // half-built instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PlayerClass) identityMap.get(identity);
    }
    PlayerClass playerClass = new PlayerClass();
    int reservation = identityMap.reserve();
    identityMap.put(reservation, playerClass);
    playerClass.level = parcel.readInt();
    playerClass.subclass = parcel.readString();
    String enumName = parcel.readString();
    playerClass.classType = enumName == null ? null : Enum.valueOf(PlayerClassType.class, enumName);
    enumName = parcel.readString();
    playerClass.spellCasting = enumName == null ? null : Enum.valueOf(SpellCasting.class, enumName);
    playerClass.spellCastingAbilityScore = parcel.readString();
    InjectionUtil.setField(com.belverio.tabletopgmhelper.model.ListedDefaultListItem.class, playerClass, "encounterId", parcel.readInt());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "iconId", parcel.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "name", parcel.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "additionalInfo", parcel.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerClass, "description", parcel.readString());
    playerClass.pk = parcel.readInt();
    identityMap.put(identity, playerClass);
    return playerClass;
  }

  /**
   * Zero means the parcel holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PlayerClass getParcel() {
    return playerClass;
  }
}
