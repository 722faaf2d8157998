/*
 * Lets a PlayerCharacter travel inside an Android Parcel by wrapping it as a Parceler
 * ParcelWrapper. write and read handle the character's fields in one fixed sequence and reach
 * private fields reflectively through InjectionUtil. An IdentityCollection is threaded through
 * each call and shared with nested PlayerClass wrappers, so an instance met again within the same
 * parcel is written as just its identity number.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BaseListItem;

import org.parceler.ParcelerRuntimeException;

public class PlayerCharacter$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter>
{

  /**
   * The wrapped character; set by the constructor, either with an instance to send or with one
   * rebuilt by read through CREATOR.
   */
  private com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter playerCharacter$$0;

  public PlayerCharacter$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter playerCharacter$$2) {
    playerCharacter$$0 = playerCharacter$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts with a fresh IdentityCollection, so identity numbers are scoped
    // to this one parcel.
    write(playerCharacter$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter playerCharacter$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection context) {
    // getKey gives -1 for an instance not yet written in this parcel. A known instance is written
    // as its identity number only, and read hands back the object it already built.
    int identity = context.getKey(playerCharacter$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // The instance is registered before its fields are written, so any later reference to it
      // within the same write becomes just its identity number.
      parcel$$1.writeInt(context.put(playerCharacter$$1));

      // A null class list is encoded as size -1. read turns any negative size back into null,
      // which keeps it distinct from an empty list written as size 0.
      if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass>>(), com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class, playerCharacter$$1, "playerClasses") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass>>(), com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class, playerCharacter$$1, "playerClasses").size());
        for (com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass playerClass$$2 : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass>>(), com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class, playerCharacter$$1, "playerClasses")) {
          // Each class is written by its own wrapper with the same parcel, flags and identity
          // context, so shared references stay deduplicated across the nested objects.
          com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass$$Parcelable.write(playerClass$$2, parcel$$1, flags, context);
        }
      }

      // The rest are written in this order: hp, portraitFilePath, order, iconId, name,
      // additionalInfo, description, pk. read consumes them in exactly this order, so reordering
      // either side corrupts every later field.
      parcel$$1.writeInt(org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class, playerCharacter$$1, "hp").intValue());
      parcel$$1.writeString(playerCharacter$$1.portraitFilePath);
      parcel$$1.writeInt(org.parceler.InjectionUtil.getField(int.class, BaseListItem.class, playerCharacter$$1, "order").intValue());
      parcel$$1.writeString((java.lang.String)org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$1, "iconId"));
      parcel$$1.writeString((java.lang.String)org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$1, "name"));
      parcel$$1.writeString((java.lang.String)org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$1, "additionalInfo"));
      parcel$$1.writeString((java.lang.String)org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$1, "description"));
      parcel$$1.writeInt(playerCharacter$$1.pk);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter getParcel() {
    return playerCharacter$$0;
  }

  @SuppressWarnings("unchecked")
  public static com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection context) {
    // The identity number comes first, mirroring write.
    int identity = parcel$$3.readInt();
    if (context.containsKey(identity)) {
      // A key that is reserved but still unfilled points to an object whose construction is still
      // in progress, so the read stops with an exception instead of returning it.
      if (context.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // An identity already seen in this parcel resolves to the instance built earlier, so shared
      // references come back as the same object.
      return (com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter) context.get(identity);
    }
    // The new instance is registered under a freshly reserved key before any field is read; it is
    // put under the identity number from the parcel only once all fields are set.
    int identity$$0 = context.reserve();
    com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter playerCharacter$$0 = new com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter();
    context.put(identity$$0, playerCharacter$$0);

    java.util.List<com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass> list$$0;
    int size$$0 = parcel$$3.readInt();
    // A negative size is the marker write uses for a null list.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        list$$0.add(com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass$$Parcelable.read(parcel$$3, context));
      }
    }
    // The class list and hp are private in PlayerCharacter, so they are set reflectively. Each
    // read call must happen in the same order as the matching write.
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class, playerCharacter$$0, "playerClasses", list$$0);
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter.class, playerCharacter$$0, "hp", parcel$$3.readInt());
    playerCharacter$$0.portraitFilePath = parcel$$3.readString();
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.BaseListItem.class, playerCharacter$$0, "order", parcel$$3.readInt());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$0, "iconId", parcel$$3.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$0, "name", parcel$$3.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$0, "additionalInfo", parcel$$3.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter$$0, "description", parcel$$3.readString());
    playerCharacter$$0.pk = parcel$$3.readInt();
    context.put(identity, playerCharacter$$0);
    return playerCharacter$$0;
  }

  /**
   * Android calls this to rebuild the wrapper. Each call reads with a new IdentityCollection,
   * matching the fresh one that writeToParcel uses.
   */
  public static final android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable>() {
    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      return new com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable.read(parcel$$4, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable[] newArray(int size) {
      return new com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter$$Parcelable[size];
    }
  };
}
