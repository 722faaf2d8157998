/*
 * Carries a CharacterSheet4eInfo across an Android Parcel by writing an identity number and then
 * its 38 field values, and rebuilds it from that same sequence. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read methods. Other wrappers can also call write and read with a shared map, so an instance
 * met twice is stored once and comes back as one object. Private fields are reached by name
 * through InjectionUtil, so write and read must list the same fields in the same order and types,
 * and a renamed field in CharacterSheet4eInfo fails only at runtime.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Holds one CharacterSheet4eInfo reference and serves two roles: the Parcelable that Android
 * handles, and through getParcel, the way back to the model object.
 */
public class CharacterSheet4eInfo$$Parcelable
    implements Parcelable, ParcelWrapper<CharacterSheet4eInfo>
{

  /**
   * Android uses this to rebuild wrappers; each createFromParcel call gets its own
   * IdentityCollection, so identity numbers in one parcel never resolve against objects from
   * another read.
   */
  public static final Parcelable.Creator<CharacterSheet4eInfo$$Parcelable> CREATOR = new Parcelable.Creator<CharacterSheet4eInfo$$Parcelable>() {


      public CharacterSheet4eInfo$$Parcelable createFromParcel(Parcel parcel) {
          return new CharacterSheet4eInfo$$Parcelable(read(parcel, new IdentityCollection()));
      }

      // Only allocates an array of the requested size, filled with nulls by Java; no parcel data
      // is read here.
      public CharacterSheet4eInfo$$Parcelable[] newArray(int size) {
          return new CharacterSheet4eInfo$$Parcelable[size];
      }
  }
  ;
  /**
   * Set once by the constructor and returned unchanged by getParcel; writeToParcel serialises this
   * exact instance.
   */
  private CharacterSheet4eInfo characterSheet4eInfo;

  public CharacterSheet4eInfo$$Parcelable(CharacterSheet4eInfo info) {
      characterSheet4eInfo = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      // Because a new map is made on each call, identity sharing covers only objects written
      // during this one call, not separate writeToParcel calls.
      write(characterSheet4eInfo, parcel, flags, new IdentityCollection());
  }

  /**
   * The parcel holds no field names, only values in this fixed sequence, so the data can be
   * decoded only by read with a map built the same way. Example: writing one sheet twice into the
   * same identityMap writes its new key and 38 values the first time, and only that key the second
   * time.
   */
  public static void write(CharacterSheet4eInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
      // getKey answers -1 for an instance not yet written with this map; any other value is the
      // key it was given earlier.
      int identity = identityMap.getKey(info);
      if (identity != -1) {
        // Already written: only its identity goes into the parcel
        parcel.writeInt(identity);
      } else {
        // put gives the instance its key and returns it, and the key goes out before the fields so
        // read meets it first.
        parcel.writeInt(identityMap.put(info));
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "epicDestiny"));
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "constitution"));
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "strength"));
        // Booleans travel as ints, 1 for true and 0 for false, and read turns them back using the
        // same convention.
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "thievery") ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "paragonPath"));
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "acAbilityScore"));
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "hpAbilityScore"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "endurance") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "speed"));
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "charisma"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "meaningfulSkillChecks") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "wisdom"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "perception") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "intimidate") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "dungeoneering") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "heal") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "stealth") ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "initiativeAbilityScore"));
        // exp is the one field handled without reflection because it is package-private and this
        // class shares its package; every other field here is private to CharacterSheet4eInfo.
        parcel.writeInt(info.exp);
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "AC"));
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "initiative"));
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "race"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "nature") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "streetwise") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "history") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "intelligence"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "acrobatics") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "religion") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "dexterity"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "insight") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "diplomacy") ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "background"));
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "name"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "arcana") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(int.class, CharacterSheet4eInfo.class, info, "pk"));
        parcel.writeString(InjectionUtil.getField(String.class, CharacterSheet4eInfo.class, info, "alignment"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "athletics") ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, CharacterSheet4eInfo.class, info, "bluff") ? 1 : 0);
      }
  }

  @Override
  public int describeContents() {
      // Zero declares that the parcel contents hold no special objects such as file descriptors.
      return 0;
  }

  @Override
  public CharacterSheet4eInfo getParcel() {
      // Returns the wrapped instance itself, so a wrapper rebuilt by createFromParcel yields the
      // very object that read built.
      return characterSheet4eInfo;
  }

  /**
   * Mirrors write step for step; reading a field out of turn shifts every later value into the
   * wrong field or type. Returns the cached object when this identity was already read with the
   * same map, which is how a sheet written twice comes back as one shared instance.
   */
  public static CharacterSheet4eInfo read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
        // A reserved key means that instance is still being built further up the call chain, so
        // returning it would hand out a half-filled object; the read stops with an exception
        // instead.
        if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        return (CharacterSheet4eInfo) identityMap.get(identity);
      }
      // Reserve a slot so that a loop back to this instance is detected while reading it
      int reservation = identityMap.reserve();
      // Built with the no-argument constructor, so every field holds its Java default (0, false or
      // null) until it is overwritten below.
      CharacterSheet4eInfo info = new CharacterSheet4eInfo();
      // The empty object is registered under the reserved key before any field value is read.
      identityMap.put(reservation, info);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "epicDestiny", parcel.readString());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "constitution", parcel.readInt());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "strength", parcel.readInt());
      int thieveryFlag = parcel.readInt();
      boolean thievery;
      // Only exactly 1 reads as true; 0 or any other int gives false. Each boolean below uses the
      // same test.
      if (thieveryFlag == 1) {
        thievery = true;
      } else {
        thievery = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "thievery", thievery);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "paragonPath", parcel.readString());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "acAbilityScore", parcel.readString());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "hpAbilityScore", parcel.readString());
      int enduranceFlag = parcel.readInt();
      boolean endurance;
      if (enduranceFlag == 1) {
        endurance = true;
      } else {
        endurance = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "endurance", endurance);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "speed", parcel.readInt());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "charisma", parcel.readInt());
      int meaningfulSkillChecksFlag = parcel.readInt();
      boolean meaningfulSkillChecks;
      if (meaningfulSkillChecksFlag == 1) {
        meaningfulSkillChecks = true;
      } else {
        meaningfulSkillChecks = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "meaningfulSkillChecks", meaningfulSkillChecks);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "wisdom", parcel.readInt());
      int perceptionFlag = parcel.readInt();
      boolean perception;
      if (perceptionFlag == 1) {
        perception = true;
      } else {
        perception = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "perception", perception);
      int intimidateFlag = parcel.readInt();
      boolean intimidate;
      if (intimidateFlag == 1) {
        intimidate = true;
      } else {
        intimidate = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "intimidate", intimidate);
      int dungeoneeringFlag = parcel.readInt();
      boolean dungeoneering;
      if (dungeoneeringFlag == 1) {
        dungeoneering = true;
      } else {
        dungeoneering = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "dungeoneering", dungeoneering);
      int healFlag = parcel.readInt();
      boolean heal;
      if (healFlag == 1) {
        heal = true;
      } else {
        heal = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "heal", heal);
      int stealthFlag = parcel.readInt();
      boolean stealth;
      if (stealthFlag == 1) {
        stealth = true;
      } else {
        stealth = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "stealth", stealth);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "initiativeAbilityScore", parcel.readString());
      // Assigned directly, matching the direct write of exp at the same position in the sequence.
      info.exp = parcel.readInt();
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "AC", parcel.readInt());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "initiative", parcel.readInt());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "race", parcel.readString());
      int natureFlag = parcel.readInt();
      boolean nature;
      if (natureFlag == 1) {
        nature = true;
      } else {
        nature = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "nature", nature);
      int streetwiseFlag = parcel.readInt();
      boolean streetwise;
      if (streetwiseFlag == 1) {
        streetwise = true;
      } else {
        streetwise = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "streetwise", streetwise);
      int historyFlag = parcel.readInt();
      boolean history;
      if (historyFlag == 1) {
        history = true;
      } else {
        history = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "history", history);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "intelligence", parcel.readInt());
      int acrobaticsFlag = parcel.readInt();
      boolean acrobatics;
      if (acrobaticsFlag == 1) {
        acrobatics = true;
      } else {
        acrobatics = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "acrobatics", acrobatics);
      int religionFlag = parcel.readInt();
      boolean religion;
      if (religionFlag == 1) {
        religion = true;
      } else {
        religion = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "religion", religion);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "dexterity", parcel.readInt());
      int insightFlag = parcel.readInt();
      boolean insight;
      if (insightFlag == 1) {
        insight = true;
      } else {
        insight = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "insight", insight);
      int diplomacyFlag = parcel.readInt();
      boolean diplomacy;
      if (diplomacyFlag == 1) {
        diplomacy = true;
      } else {
        diplomacy = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "diplomacy", diplomacy);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "background", parcel.readString());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "name", parcel.readString());
      int arcanaFlag = parcel.readInt();
      boolean arcana;
      if (arcanaFlag == 1) {
        arcana = true;
      } else {
        arcana = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "arcana", arcana);
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "pk", parcel.readInt());
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "alignment", parcel.readString());
      int athleticsFlag = parcel.readInt();
      boolean athletics;
      if (athleticsFlag == 1) {
        athletics = true;
      } else {
        athletics = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "athletics", athletics);
      int bluffFlag = parcel.readInt();
      boolean bluff;
      if (bluffFlag == 1) {
        bluff = true;
      } else {
        bluff = false;
      }
      InjectionUtil.setField(CharacterSheet4eInfo.class, info, "bluff", bluff);
      // Registers the finished object under the identity number taken from the parcel, so later
      // back-references carrying that number in this read resolve to it.
      identityMap.put(identity, info);
      return info;
  }
}
