/*
 * Converts a PcmDtStatBonus to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read. Those two methods exchange an identity number, then dependency, bonus, encounterId,
 * iconId, name, additionalInfo, description and pk, in that order. A bonus already written in the
 * same context is sent as its number alone, and read returns the instance it already built for
 * that number.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

public class PcmDtStatBonus$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus>
{

  /**
   * Bonus that writeToParcel serializes and getParcel returns, stored as given by the constructor.
   */
  private com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus bonus;

  /**
   * Creator for rebuilding wrappers; each createFromParcel call uses its own IdentityCollection,
   * so back-references resolve only inside one parcel.
   */
  public static final android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable>()
  {


    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable[] newArray(int size)
    {
      return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus$$Parcelable[size];
    }
  };

  public PcmDtStatBonus$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus bonus) {
    this.bonus = bonus;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    write(bonus, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus bonus, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context)
  {
    // -1 means this bonus has not been written in this context; any other key is written alone as
    // a back-reference.
    int identity = context.getKey(bonus);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The newly assigned identity precedes the fields because read consumes it first to decide
    // between a back-reference and a full object.
    int assignedIdentity = context.put(bonus);
    parcel.writeInt(assignedIdentity);
    // These fields are declared on three ancestors, BonusListItem, ListedDefaultListItem and
    // DefaultListItem, so each access names the declaring class for InjectionUtil.
    String dependency = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.BonusListItem.class, bonus, "dependency");
    parcel.writeString(dependency);
    // The field is named bonus, the same as the parameter, so the local uses a different name.
    int bonusValue = org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.model.BonusListItem.class, bonus, "bonus").intValue();
    parcel.writeInt(bonusValue);
    int encounterId = org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.model.ListedDefaultListItem.class, bonus, "encounterId").intValue();
    parcel.writeInt(encounterId);
    String iconId = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "iconId");
    parcel.writeString(iconId);
    String name = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "name");
    parcel.writeString(name);
    String additionalInfo = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "additionalInfo");
    parcel.writeString(additionalInfo);
    String description = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "description");
    parcel.writeString(description);
    // pk is reached directly rather than through InjectionUtil; it is written last, so read must
    // also set it last.
    parcel.writeInt(bonus.pk);
  }

  @Override
  public int describeContents()
  {
    // Nothing written here is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus getParcel()
  {
    return bonus;
  }

  public static com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus read(android.os.Parcel parcel, org.parceler.IdentityCollection context)
  {
    int identity = parcel.readInt();
    // A known identity is a back-reference; an identity still marked reserved means that instance
    // is unfinished, so reading stops with an exception.
    if (context.containsKey(identity)) {
      if (context.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus) context.get(identity);
    }
    // The empty bonus is stored under a reservation before its fields are read, so a reference
    // reached during the reads could resolve to it.
    int reservation = context.reserve();
    // read always constructs a plain PcmDtStatBonus, and only the fields listed here are restored
    // on it.
    com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus bonus = new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus();
    context.put(reservation, bonus);
    // These reads mirror write's order exactly; reordering one side alone would put each string or
    // int into the wrong field.
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.BonusListItem.class, bonus, "dependency", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.BonusListItem.class, bonus, "bonus", parcel.readInt());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.ListedDefaultListItem.class, bonus, "encounterId", parcel.readInt());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "iconId", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "name", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "additionalInfo", parcel.readString());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.model.DefaultListItem.class, bonus, "description", parcel.readString());
    bonus.pk = parcel.readInt();
    // Registering under the parcel's identity lets later back-references with that number return
    // this same bonus.
    context.put(identity, bonus);
    return bonus;
  }
}
