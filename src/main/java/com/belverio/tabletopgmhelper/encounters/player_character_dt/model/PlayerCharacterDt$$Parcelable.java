package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

/**
 * Parcel form of PlayerCharacterDt. The field order is battlePerkPoints, playerClass,
 * skillPerkPoints, portraitFilePath, order, iconId, name, additionalInfo, description, pk. classDt
 * is left out, so it is looked up again after a read.
 */
public class PlayerCharacterDt$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt>
{

  private com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt playerCharacter;

  public static final android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable>()
  {


    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      // A fresh IdentityCollection per top-level parcel means identities match only within this
      // one read.
      return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable[] newArray(int size)
    {
      return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt$$Parcelable[size];
    }
  };

  public PlayerCharacterDt$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt playerCharacter) {
    this.playerCharacter = playerCharacter;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    write(playerCharacter, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt playerCharacter, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context)
  {
    // -1 means the character has not been written in this context. A repeat is written as its
    // identity alone, so shared references stay a single instance.
    int identity = context.getKey(playerCharacter);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    int assignedIdentity = context.put(playerCharacter);
    parcel.writeInt(assignedIdentity);
    // Fields visible from this package are accessed directly. Private inherited fields go through
    // reflection by name below.
    int battlePerkPoints = playerCharacter.battlePerkPoints;
    parcel.writeInt(battlePerkPoints);
    String playerClass = playerCharacter.playerClass;
    parcel.writeString(playerClass);
    int skillPerkPoints = playerCharacter.skillPerkPoints;
    parcel.writeInt(skillPerkPoints);
    String portraitFilePath = playerCharacter.portraitFilePath;
    parcel.writeString(portraitFilePath);
    // order, iconId, name, additionalInfo and description are private to BaseListItem and
    // DefaultListItem and are reached by their string names. Renaming one breaks this at runtime,
    // not at compile time.
    int order = org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.model.BaseListItem.class, playerCharacter, "order").intValue();
    parcel.writeInt(order);
    String iconId = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "iconId");
    parcel.writeString(iconId);
    String name = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "name");
    parcel.writeString(name);
    String additionalInfo = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "additionalInfo");
    parcel.writeString(additionalInfo);
    String description = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "description");
    parcel.writeString(description);
    parcel.writeInt(playerCharacter.pk);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt getParcel()
  {
    return playerCharacter;
  }

  public static com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt read(android.os.Parcel parcel, org.parceler.IdentityCollection context)
  {
    int identity = parcel.readInt();
    if (context.containsKey(identity)) {
      // A reserved identity means that character is still under construction. Meeting it again is
      // a reference loop, and reading cannot continue.
      if (context.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt) context.get(identity);
    }
    // The identity is reserved before the fields are read, so a loop back to this character during
    // the read is caught above.
    int reservation = context.reserve();
    com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt playerCharacter = new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt();
    context.put(reservation, playerCharacter);
    // Fields must be read in the same order write emits them. One mismatch misreads every field
    // after it.
    playerCharacter.battlePerkPoints = parcel.readInt();
    playerCharacter.playerClass = parcel.readString();
    playerCharacter.skillPerkPoints = parcel.readInt();
    playerCharacter.portraitFilePath = parcel.readString();
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.BaseListItem.class, playerCharacter, "order", parcel.readInt());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "iconId", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "name", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "additionalInfo", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, playerCharacter, "description", parcel.readString());
    playerCharacter.pk = parcel.readInt();
    // The character is registered under its written identity, so back-references later in the
    // parcel resolve to this instance.
    context.put(identity, playerCharacter);
    return playerCharacter;
  }
}
