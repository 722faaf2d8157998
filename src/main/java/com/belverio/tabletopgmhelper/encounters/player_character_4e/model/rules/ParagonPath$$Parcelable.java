/*
 * Flattens a ParagonPath into an Android Parcel and rebuilds it, serving as Parceler's
 * ParcelWrapper. write and read must keep the same field order, since the parcel holds only bare
 * values. An IdentityCollection passed through both, and on into the Node and Power wrappers,
 * gives each object an integer key, so an object seen before is written as just that key and read
 * back as the same instance. The CREATOR starts each top-level read with a fresh collection, as
 * writeToParcel does for writes.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class ParagonPath$$Parcelable
    implements Parcelable, ParcelWrapper<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath>
{

  /**
   * The wrapped instance, returned by getParcel and written by writeToParcel.
   */
  private com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath paragonPath;

  public static final Parcelable.Creator<ParagonPath$$Parcelable> CREATOR = new Parcelable.Creator<ParagonPath$$Parcelable>() {


      @Override
      public ParagonPath$$Parcelable createFromParcel(Parcel parcel$$0) {
          // Each unparcel gets its own identity table, so keys from another parcel cannot match.
          return new ParagonPath$$Parcelable(ParagonPath$$Parcelable.read(parcel$$0, new IdentityCollection()));
      }

      @Override
      public ParagonPath$$Parcelable[] newArray(int size) {
          return new ParagonPath$$Parcelable[size] ;
      }

  };

  public ParagonPath$$Parcelable(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath paragonPath$$2) {
    this.paragonPath = paragonPath$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(paragonPath, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * Parcel layout: key, then for a first occurrence classFeatures, powers, powerName, prereqs,
   * flavor, nodesJson, node count or -1, each node, childPower, internalId, name, id, source.
   */
  public static void write(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath paragonPath$$3, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$0) {
    int identity$$1 = parcelContext$$0.getKey(paragonPath$$3);
    // A known object is written as its key only; read finds that key in its table and returns the
    // instance it already built.
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      // put assigns the new key and records the object before its fields, so a nested reference
      // back to it is written as a key instead of recursing.
      parcel$$4.writeInt(parcelContext$$0.put(paragonPath$$3));
      // These fields are private to ParagonPath, so they go through InjectionUtil reflection
      // instead of direct access.
      parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$3, "classFeatures"));
      parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$3, "powers"));
      parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$3, "powerName"));
      parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$3, "prereqs"));
      // flavor is read and written against Class4e.class, the type this reflective access treats
      // as declaring the field.
      parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Class4e.class, paragonPath$$3, "flavor"));
      parcel$$4.writeString(paragonPath$$3.nodesJson);
      // -1 marks a null list, kept apart from 0 for an empty one, so a null cache survives the
      // trip and getNodes can still parse nodesJson.
      if (paragonPath$$3.nodes == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(paragonPath$$3.nodes.size());
        for (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node node$$2 : paragonPath$$3.nodes) {
          com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node$$Parcelable.write(node$$2, parcel$$4, flags$$0, parcelContext$$0);
        }
      }
      // childPower goes through the Power wrapper with the same identity table, so a Power shared
      // elsewhere in this parcel is stored once.
      com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power$$Parcelable.write(paragonPath$$3.childPower, parcel$$4, flags$$0, parcelContext$$0);
      parcel$$4.writeString(paragonPath$$3.internalId);
      parcel$$4.writeString(paragonPath$$3.name);
      parcel$$4.writeInt(paragonPath$$3.id);
      parcel$$4.writeString(paragonPath$$3.source);
    }
  }

  @Override
  public int describeContents() {
    // 0: no file descriptors are carried.
    return 0;
  }

  @Override
  public com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath getParcel() {
    return paragonPath;
  }

  /**
   * Reads in write's order. A key already in the table is a back-reference: it returns the
   * finished instance, or throws if that key is still marked reserved.
   */
  public static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath read(Parcel parcel$$6, IdentityCollection parcelContext$$1) {
    int identity$$2 = parcel$$6.readInt();
    if (parcelContext$$1.containsKey(identity$$2)) {
        if (parcelContext$$1.isReserved(identity$$2)) {
            throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      return (com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath) parcelContext$$1.get(identity$$2);
    }
    com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath paragonPath$$5;
    // The new instance is registered before its fields are read, so nested reads that refer to it
    // can resolve to it.
    int identity$$3 = parcelContext$$1.reserve();
    paragonPath$$5 = new com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath();
    parcelContext$$1.put(identity$$3, paragonPath$$5);
    InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$5, "classFeatures", (java.lang.String) parcel$$6.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$5, "powers", (java.lang.String) parcel$$6.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$5, "powerName", (java.lang.String) parcel$$6.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath.class, paragonPath$$5, "prereqs", (java.lang.String) parcel$$6.readString());
    InjectionUtil.setField(com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Class4e.class, paragonPath$$5, "flavor", (java.lang.String) parcel$$6.readString());
    paragonPath$$5.nodesJson = parcel$$6.readString();
    int int$$4 = parcel$$6.readInt();
    java.util.ArrayList<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node> list$$4;
    // A negative count restores a null list, matching the -1 write.
    if (int$$4 < 0) {
      list$$4 = null;
    } else {
      list$$4 = new java.util.ArrayList<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node node$$5;
        node$$5 = com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node$$Parcelable.read(parcel$$6, parcelContext$$1);
        list$$4.add(node$$5);
      }
    }
    paragonPath$$5.nodes = list$$4;
    paragonPath$$5.childPower = com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power$$Parcelable.read(parcel$$6, parcelContext$$1);
    paragonPath$$5.internalId = parcel$$6.readString();
    paragonPath$$5.name = parcel$$6.readString();
    paragonPath$$5.id = parcel$$6.readInt();
    paragonPath$$5.source = parcel$$6.readString();
    // Maps the key read from the parcel to the finished object for later back-references.
    parcelContext$$1.put(identity$$2, paragonPath$$5);
    return paragonPath$$5;
  }

}
