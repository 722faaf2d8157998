/*
 * Writes a PerkDt into an Android Parcel and reads it back for Parceler, with one
 * IdentityCollection per top-level call so a repeated instance is stored once as an integer key
 * and restored as one object. Fields are accessed directly, and write and read must keep the same
 * order: class, cost, domain, skill, description, requirement, starting, name, id, source.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PerkDt$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt>
{

  private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt perkDt;

  public static final Parcelable.Creator<PerkDt$$Parcelable> CREATOR = new Parcelable.Creator<PerkDt$$Parcelable>() {


      @Override
      public PerkDt$$Parcelable createFromParcel(Parcel parcel$$0) {
          return new PerkDt$$Parcelable(PerkDt$$Parcelable.read(parcel$$0, new IdentityCollection()));
      }

      @Override
      public PerkDt$$Parcelable[] newArray(int size) {
          return new PerkDt$$Parcelable[size] ;
      }

  };

  public PerkDt$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt perkDt$$2) {
    this.perkDt = perkDt$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    write(perkDt, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt perkDt$$3, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$0) {
    // getKey gives -1 for an object not yet in this parcel; any other value is a back-reference,
    // written as its key alone.
    int identity$$1 = parcelContext$$0.getKey(perkDt$$3);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      parcel$$4.writeInt(parcelContext$$0.put(perkDt$$3));
      parcel$$4.writeString(perkDt$$3.playerClass);
      parcel$$4.writeString(perkDt$$3.cost);
      parcel$$4.writeString(perkDt$$3.domain);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$4.writeInt(perkDt$$3.skill ? 1: 0);
      parcel$$4.writeString(perkDt$$3.description);
      parcel$$4.writeString(perkDt$$3.requirement);
      parcel$$4.writeInt(perkDt$$3.starting ? 1: 0);
      parcel$$4.writeString(perkDt$$3.name);
      parcel$$4.writeInt(perkDt$$3.id);
      parcel$$4.writeString(perkDt$$3.source);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt getParcel() {
    return perkDt;
  }

  /**
   * Returns the already built instance when the leading key was seen before, and throws when that
   * key is still reserved.
   */
  public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt read(android.os.Parcel parcel$$6, IdentityCollection parcelContext$$1) {
    int identity$$2 = parcel$$6.readInt();
    if (parcelContext$$1.containsKey(identity$$2)) {
        if (parcelContext$$1.isReserved(identity$$2)) {
            throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt) parcelContext$$1.get(identity$$2);
    }
    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt perkDt$$5;
    // The object is entered into the table before its fields are read so that nested
    // back-references can find it.
    int identity$$3 = parcelContext$$1.reserve();
    perkDt$$5 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt();
    parcelContext$$1.put(identity$$3, perkDt$$5);
    perkDt$$5.playerClass = parcel$$6.readString();
    perkDt$$5.cost = parcel$$6.readString();
    perkDt$$5.domain = parcel$$6.readString();
    perkDt$$5.skill = parcel$$6.readInt() == 1;
    perkDt$$5.description = parcel$$6.readString();
    perkDt$$5.requirement = parcel$$6.readString();
    perkDt$$5.starting = parcel$$6.readInt() == 1;
    perkDt$$5.name = parcel$$6.readString();
    perkDt$$5.id = parcel$$6.readInt();
    perkDt$$5.source = parcel$$6.readString();
    // Records the object under the key taken from the parcel.
    parcelContext$$1.put(identity$$2, perkDt$$5);
    return perkDt$$5;
  }

}
