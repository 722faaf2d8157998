/*
 * Carries a PerkDtTaken across an Android Parcel for Parceler: writeToParcel and the CREATOR each
 * start a fresh IdentityCollection, and the static write and read walk the fields in one shared
 * order. The layout is the PerkDt field order with encounterId placed first, so a change to either
 * side must be mirrored in the other. Objects already met in the same parcel are stored as their
 * integer key only and come back as the same instance.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PerkDtTaken$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken>
{

  private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken perkDtTaken;

  public static final Parcelable.Creator<PerkDtTaken$$Parcelable> CREATOR = new Parcelable.Creator<PerkDtTaken$$Parcelable>() {


      @Override
      public PerkDtTaken$$Parcelable createFromParcel(Parcel parcel$$0) {
          return new PerkDtTaken$$Parcelable(PerkDtTaken$$Parcelable.read(parcel$$0, new IdentityCollection()));
      }

      @Override
      public PerkDtTaken$$Parcelable[] newArray(int size) {
          return new PerkDtTaken$$Parcelable[size] ;
      }

  };

  public PerkDtTaken$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken perkDtTaken$$2) {
    this.perkDtTaken = perkDtTaken$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    write(perkDtTaken, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A first occurrence writes a fresh key from put, then encounterId and the inherited fields; a
   * repeat writes only its existing key.
   */
  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken perkDtTaken$$3, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$0) {
    int identity$$1 = parcelContext$$0.getKey(perkDtTaken$$3);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      parcel$$4.writeInt(parcelContext$$0.put(perkDtTaken$$3));
      parcel$$4.writeInt(perkDtTaken$$3.encounterId);
      parcel$$4.writeString(perkDtTaken$$3.playerClass);
      parcel$$4.writeString(perkDtTaken$$3.cost);
      parcel$$4.writeString(perkDtTaken$$3.domain);
      // skill and starting are stored as 1 or 0.
      parcel$$4.writeInt(perkDtTaken$$3.skill ? 1: 0);
      parcel$$4.writeString(perkDtTaken$$3.description);
      parcel$$4.writeString(perkDtTaken$$3.requirement);
      parcel$$4.writeInt(perkDtTaken$$3.starting ? 1: 0);
      parcel$$4.writeString(perkDtTaken$$3.name);
      parcel$$4.writeInt(perkDtTaken$$3.id);
      parcel$$4.writeString(perkDtTaken$$3.source);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken getParcel() {
    return perkDtTaken;
  }

  /**
   * Mirrors write: a known key returns the existing object, a key still reserved aborts with a
   * ParcelerRuntimeException, and otherwise a new instance is filled in write's order.
   */
  public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken read(android.os.Parcel parcel$$6, IdentityCollection parcelContext$$1) {
    int identity$$2 = parcel$$6.readInt();
    if (parcelContext$$1.containsKey(identity$$2)) {
        if (parcelContext$$1.isReserved(identity$$2)) {
            throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken) parcelContext$$1.get(identity$$2);
    }
    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken perkDtTaken$$5;
    // The blank instance is registered before its fields are read, the same order the other
    // wrappers use.
    int identity$$3 = parcelContext$$1.reserve();
    perkDtTaken$$5 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken();
    parcelContext$$1.put(identity$$3, perkDtTaken$$5);
    perkDtTaken$$5.encounterId = parcel$$6.readInt();
    perkDtTaken$$5.playerClass = parcel$$6.readString();
    perkDtTaken$$5.cost = parcel$$6.readString();
    perkDtTaken$$5.domain = parcel$$6.readString();
    // Only 1 reads as true, matching the 1 or 0 write.
    perkDtTaken$$5.skill = parcel$$6.readInt() == 1;
    perkDtTaken$$5.description = parcel$$6.readString();
    perkDtTaken$$5.requirement = parcel$$6.readString();
    perkDtTaken$$5.starting = parcel$$6.readInt() == 1;
    perkDtTaken$$5.name = parcel$$6.readString();
    perkDtTaken$$5.id = parcel$$6.readInt();
    perkDtTaken$$5.source = parcel$$6.readString();
    // Stores the finished object under the parcel's key for later back-references.
    parcelContext$$1.put(identity$$2, perkDtTaken$$5);
    return perkDtTaken$$5;
  }

}
