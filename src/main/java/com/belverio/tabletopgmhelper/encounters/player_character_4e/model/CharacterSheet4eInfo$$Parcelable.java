package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import ge.a_2;
import ge.b_2;
import ge.f_2;

/**
 * Wraps a CharacterSheet4eInfo so it can pass through an Android Parcel. The parcel holds values
 * without names, so read must consume them in exactly the order write produced them. A single
 * swapped or missing line shifts every later value into the wrong field.
 */
public class CharacterSheet4eInfo$$Parcelable
    implements Parcelable, f_2<CharacterSheet4eInfo>
{

  public static final Parcelable.Creator<CharacterSheet4eInfo$$Parcelable> CREATOR = new Parcelable.Creator<CharacterSheet4eInfo$$Parcelable>() {


      // Each top-level unparcel starts with an empty identityMap, so identities only have meaning
      // within one parcel.
      public CharacterSheet4eInfo$$Parcelable createFromParcel(Parcel parcel) {
          return new CharacterSheet4eInfo$$Parcelable(read(parcel, new a_2()));
      }

      public CharacterSheet4eInfo$$Parcelable[] newArray(int size) {
          return new CharacterSheet4eInfo$$Parcelable[size];
      }
  }
  ;
  private CharacterSheet4eInfo characterSheet4eInfo;

  public CharacterSheet4eInfo$$Parcelable(CharacterSheet4eInfo info) {
      characterSheet4eInfo = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      // A fresh identityMap per top-level write matches the fresh one created in createFromParcel.
      write(characterSheet4eInfo, parcel, flags, new a_2());
  }

  /**
   * Layout: one identity int first. When the instance was already written, nothing else follows.
   * Otherwise 38 values follow in a fixed order: 9 strings, 11 ints and 18 booleans stored as
   * ints. This count matches the fields of CharacterSheet4eInfo.
   */
  public static void write(CharacterSheet4eInfo info, Parcel parcel, int flags, a_2 identityMap) {
      int identity = identityMap.c(info);
      if (identity != -1) {
        // Already written: only its identity goes into the parcel
        parcel.writeInt(identity);
      } else {
        parcel.writeInt(identityMap.e(info));
        // Strings may be null. Parcel.writeString accepts null and readString returns it as null.
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "epicDestiny"));
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "constitution"));
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "strength"));
        // Booleans become 1 or 0. On read, only exactly 1 maps back to true.
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "thievery") ? 1 : 0);
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "paragonPath"));
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "acAbilityScore"));
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "hpAbilityScore"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "endurance") ? 1 : 0);
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "speed"));
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "charisma"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "meaningfulSkillChecks") ? 1 : 0);
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "wisdom"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "perception") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "intimidate") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "dungeoneering") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "heal") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "stealth") ? 1 : 0);
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "initiativeAbilityScore"));
        // The only field written directly rather than looked up by name, because exp is
        // package-private.
        parcel.writeInt(info.exp);
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "AC"));
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "initiative"));
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "race"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "nature") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "streetwise") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "history") ? 1 : 0);
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "intelligence"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "acrobatics") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "religion") ? 1 : 0);
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "dexterity"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "insight") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "diplomacy") ? 1 : 0);
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "background"));
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "name"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "arcana") ? 1 : 0);
        parcel.writeInt(b_2.b(int.class, CharacterSheet4eInfo.class, info, "pk"));
        parcel.writeString(b_2.b(String.class, CharacterSheet4eInfo.class, info, "alignment"));
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "athletics") ? 1 : 0);
        parcel.writeInt(b_2.b(boolean.class, CharacterSheet4eInfo.class, info, "bluff") ? 1 : 0);
      }
  }

  @Override
  public int describeContents() {
      // 0 means the contents include no file descriptors.
      return 0;
  }

  @Override
  public CharacterSheet4eInfo getParcel() {
      return characterSheet4eInfo;
  }

  /**
   * Every readInt and readString here pairs with the write at the same position in write(). Both
   * methods must change together.
   */
  public static CharacterSheet4eInfo read(Parcel parcel, a_2 identityMap) {
      int identity = parcel.readInt();
      // An identity already present in identityMap yields that existing instance and reads no
      // fields. This is the counterpart of the identity-only entry that write() emits.
      if (identityMap.a(identity)) {
        if (identityMap.d(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        return (CharacterSheet4eInfo) identityMap.b(identity);
      }
      // Reserve a slot so that a loop back to this instance is detected while reading it
      int reservation = identityMap.g();
      // Requires CharacterSheet4eInfo to keep a no-argument constructor, because the instance
      // exists before any field is filled.
      CharacterSheet4eInfo info = new CharacterSheet4eInfo();
      identityMap.f(reservation, info);
      b_2.c(CharacterSheet4eInfo.class, info, "epicDestiny", parcel.readString());
      b_2.c(CharacterSheet4eInfo.class, info, "constitution", parcel.readInt());
      b_2.c(CharacterSheet4eInfo.class, info, "strength", parcel.readInt());
      // Any value other than 1, including a stray 2 or -1, reads as false.
      int thieveryFlag = parcel.readInt();
      boolean thievery;
      if (thieveryFlag == 1) {
        thievery = true;
      } else {
        thievery = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "thievery", thievery);
      b_2.c(CharacterSheet4eInfo.class, info, "paragonPath", parcel.readString());
      b_2.c(CharacterSheet4eInfo.class, info, "acAbilityScore", parcel.readString());
      b_2.c(CharacterSheet4eInfo.class, info, "hpAbilityScore", parcel.readString());
      int enduranceFlag = parcel.readInt();
      boolean endurance;
      if (enduranceFlag == 1) {
        endurance = true;
      } else {
        endurance = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "endurance", endurance);
      b_2.c(CharacterSheet4eInfo.class, info, "speed", parcel.readInt());
      b_2.c(CharacterSheet4eInfo.class, info, "charisma", parcel.readInt());
      int meaningfulSkillChecksFlag = parcel.readInt();
      boolean meaningfulSkillChecks;
      if (meaningfulSkillChecksFlag == 1) {
        meaningfulSkillChecks = true;
      } else {
        meaningfulSkillChecks = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "meaningfulSkillChecks", meaningfulSkillChecks);
      b_2.c(CharacterSheet4eInfo.class, info, "wisdom", parcel.readInt());
      int perceptionFlag = parcel.readInt();
      boolean perception;
      if (perceptionFlag == 1) {
        perception = true;
      } else {
        perception = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "perception", perception);
      int intimidateFlag = parcel.readInt();
      boolean intimidate;
      if (intimidateFlag == 1) {
        intimidate = true;
      } else {
        intimidate = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "intimidate", intimidate);
      int dungeoneeringFlag = parcel.readInt();
      boolean dungeoneering;
      if (dungeoneeringFlag == 1) {
        dungeoneering = true;
      } else {
        dungeoneering = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "dungeoneering", dungeoneering);
      int healFlag = parcel.readInt();
      boolean heal;
      if (healFlag == 1) {
        heal = true;
      } else {
        heal = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "heal", heal);
      int stealthFlag = parcel.readInt();
      boolean stealth;
      if (stealthFlag == 1) {
        stealth = true;
      } else {
        stealth = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "stealth", stealth);
      b_2.c(CharacterSheet4eInfo.class, info, "initiativeAbilityScore", parcel.readString());
      // Assigned directly, mirroring the direct write of info.exp.
      info.exp = parcel.readInt();
      b_2.c(CharacterSheet4eInfo.class, info, "AC", parcel.readInt());
      b_2.c(CharacterSheet4eInfo.class, info, "initiative", parcel.readInt());
      b_2.c(CharacterSheet4eInfo.class, info, "race", parcel.readString());
      int natureFlag = parcel.readInt();
      boolean nature;
      if (natureFlag == 1) {
        nature = true;
      } else {
        nature = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "nature", nature);
      int streetwiseFlag = parcel.readInt();
      boolean streetwise;
      if (streetwiseFlag == 1) {
        streetwise = true;
      } else {
        streetwise = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "streetwise", streetwise);
      int historyFlag = parcel.readInt();
      boolean history;
      if (historyFlag == 1) {
        history = true;
      } else {
        history = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "history", history);
      b_2.c(CharacterSheet4eInfo.class, info, "intelligence", parcel.readInt());
      int acrobaticsFlag = parcel.readInt();
      boolean acrobatics;
      if (acrobaticsFlag == 1) {
        acrobatics = true;
      } else {
        acrobatics = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "acrobatics", acrobatics);
      int religionFlag = parcel.readInt();
      boolean religion;
      if (religionFlag == 1) {
        religion = true;
      } else {
        religion = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "religion", religion);
      b_2.c(CharacterSheet4eInfo.class, info, "dexterity", parcel.readInt());
      int insightFlag = parcel.readInt();
      boolean insight;
      if (insightFlag == 1) {
        insight = true;
      } else {
        insight = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "insight", insight);
      int diplomacyFlag = parcel.readInt();
      boolean diplomacy;
      if (diplomacyFlag == 1) {
        diplomacy = true;
      } else {
        diplomacy = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "diplomacy", diplomacy);
      b_2.c(CharacterSheet4eInfo.class, info, "background", parcel.readString());
      b_2.c(CharacterSheet4eInfo.class, info, "name", parcel.readString());
      int arcanaFlag = parcel.readInt();
      boolean arcana;
      if (arcanaFlag == 1) {
        arcana = true;
      } else {
        arcana = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "arcana", arcana);
      b_2.c(CharacterSheet4eInfo.class, info, "pk", parcel.readInt());
      b_2.c(CharacterSheet4eInfo.class, info, "alignment", parcel.readString());
      int athleticsFlag = parcel.readInt();
      boolean athletics;
      if (athleticsFlag == 1) {
        athletics = true;
      } else {
        athletics = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "athletics", athletics);
      int bluffFlag = parcel.readInt();
      boolean bluff;
      if (bluffFlag == 1) {
        bluff = true;
      } else {
        bluff = false;
      }
      b_2.c(CharacterSheet4eInfo.class, info, "bluff", bluff);
      // Registers the finished instance under the identity taken from the parcel, after every
      // field is set. Later entries carrying that identity then resolve to this same object.
      identityMap.f(identity, info);
      return info;
  }
}
