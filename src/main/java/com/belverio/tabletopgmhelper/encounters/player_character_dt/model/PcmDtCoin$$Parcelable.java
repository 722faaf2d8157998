/*
 * Converts a PcmDtCoin to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and pass it to the static write and read. Those two
 * methods exchange an identity number first, then the coin's fields in a fixed order: amount,
 * visible, encounterId, type. A coin already written in the same context is sent as its identity
 * number alone, and read returns the instance it already built for that number.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

public class PcmDtCoin$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin>
{

  /**
   * Coin that writeToParcel serializes and getParcel returns; the constructor stores the reference
   * as given.
   */
  private com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin coin;

  /**
   * Creator for rebuilding wrappers; each createFromParcel call uses a new IdentityCollection, so
   * back-references resolve only within one parcel.
   */
  public static final android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable>()
  {


    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable[] newArray(int size)
    {
      return new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin$$Parcelable[size];
    }
  };

  public PcmDtCoin$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin coin) {
    this.coin = coin;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    write(coin, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin coin, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context)
  {
    // getKey returns -1 when this coin has not yet been written in this context; any other value
    // is written on its own as a back-reference.
    int identity = context.getKey(coin);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // On the first visit the coin is registered and its new identity goes ahead of its fields,
    // because read consumes the identity first.
    int assignedIdentity = context.put(coin);
    parcel.writeInt(assignedIdentity);
    // The fields are declared on Coin, so they are fetched through InjectionUtil by name rather
    // than accessed directly.
    int amount = org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "amount").intValue();
    parcel.writeInt(amount);
    boolean visible = org.parceler.InjectionUtil.getField(boolean.class, com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "visible").booleanValue();
    // The boolean is stored as 1 or 0; read treats only 1 as true.
    parcel.writeInt(visible? 1 : 0);
    int encounterId = org.parceler.InjectionUtil.getField(int.class, com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "encounterId").intValue();
    parcel.writeInt(encounterId);
    String type = org.parceler.InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "type");
    parcel.writeString(type);
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin getParcel()
  {
    return coin;
  }

  public static com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin read(android.os.Parcel parcel, org.parceler.IdentityCollection context)
  {
    int identity = parcel.readInt();
    // A known identity is a back-reference; if it is still only reserved, that instance is still
    // being built and reading stops with an exception.
    if (context.containsKey(identity)) {
      if (context.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin) context.get(identity);
    }
    // The empty coin is reserved and stored before its fields are read, so a reference reached
    // during the reads could resolve to it.
    int reservation = context.reserve();
    com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin coin = new com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin();
    context.put(reservation, coin);
    // Reads must follow write's exact order: amount, visible, encounterId, type; changing either
    // side alone assigns values to the wrong fields.
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "amount", parcel.readInt());
    boolean visible = parcel.readInt() == 1;
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "visible", visible);
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "encounterId", parcel.readInt());
    org.parceler.InjectionUtil.setField(com.belverio.tabletopgmhelper.money.model.Coin.class, coin, "type", parcel.readString());
    // Also stored under the identity read from the parcel, so later back-references carrying that
    // number return this coin.
    context.put(identity, coin);
    return coin;
  }
}
