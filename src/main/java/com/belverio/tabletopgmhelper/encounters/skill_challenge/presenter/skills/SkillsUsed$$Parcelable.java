/*
 * Writes a SkillsUsed into an Android Parcel and rebuilds it, using Parceler's InjectionUtil to
 * reach its private fields by name. write and read must stay in step. The order is an identity
 * int, then for a new object the last skill's constant name or null, the map size or -1 for a null
 * map, and for each entry the key name, a null marker and the count. One IdentityCollection spans
 * a whole write or read, so an object met twice is sent once and comes back as the same instance.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SkillsUsed$$Parcelable implements Parcelable, ParcelWrapper<SkillsUsed> {

  private SkillsUsed skillsUsed;

  public static final Creator<SkillsUsed$$Parcelable> CREATOR = new Creator<SkillsUsed$$Parcelable>() {
    @Override
    public SkillsUsed$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a fresh identity table, so shared instances are tracked
      // only within one parcel.
      return new SkillsUsed$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SkillsUsed$$Parcelable[] newArray(int size) {
      return new SkillsUsed$$Parcelable[size];
    }
  };

  public SkillsUsed$$Parcelable(SkillsUsed skillsUsed) {
    this.skillsUsed = skillsUsed;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(skillsUsed, parcel, flags, new IdentityCollection());
  }

  public static void write(SkillsUsed skillsUsed, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(skillsUsed);
    // This object was already written in this pass, so only its identity goes out, and read
    // resolves that identity to the earlier instance.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityCollection.put(skillsUsed);
      parcel.writeInt(identity);
      ScSkill lastUsedSkill = InjectionUtil.getField(
              ScSkill.class, SkillsUsed.class, skillsUsed, "lastUsedSkill");
      // Constants travel by name(), not by the Gson label, so a parcel written before a constant
      // is renamed cannot be read by Enum.valueOf after the rename.
      parcel.writeString(lastUsedSkill == null ? null : lastUsedSkill.name());
      if (InjectionUtil.getField(new InjectionUtil.GenericType<Map<ScSkill, Integer>>(), SkillsUsed.class, skillsUsed, "skillsUsedMap") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<Map<ScSkill, Integer>>(), SkillsUsed.class, skillsUsed, "skillsUsedMap").size());
        for (Map.Entry<ScSkill, Integer> entry : InjectionUtil.getField(new InjectionUtil.GenericType<Map<ScSkill, Integer>>(), SkillsUsed.class, skillsUsed, "skillsUsedMap").entrySet()) {
          ScSkill key = entry.getKey();
          parcel.writeString(key == null ? null : key.name());
          // For example, ARCANA used twice is written as the string "ARCANA", then 1, then 2. A
          // null count is written as just -1.
          if (entry.getValue() == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(1);
            parcel.writeInt(entry.getValue());
          }
        }
      }
    }
  }

  @Override
  public SkillsUsed getParcel() {
    return skillsUsed;
  }

  public static SkillsUsed read(Parcel parcel, IdentityCollection identityCollection) {
    SkillsUsed skillsUsed;
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A reserved identity means that object is still being rebuilt higher up in this same read,
      // so returning it would hand out a half-built instance.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SkillsUsed) identityCollection.get(identity);
    } else {
      // The slot is reserved and the new object registered before its fields are read, so nested
      // references back to it can be detected.
      int reservation = identityCollection.reserve();
      // The constructor prefills every skill with 0, but that map is replaced below by the one
      // read from the parcel. The replacement is null when -1 was written.
      skillsUsed = new SkillsUsed();
      identityCollection.put(reservation, skillsUsed);
      String lastUsedSkillName = parcel.readString();
      ScSkill lastUsedSkill = lastUsedSkillName == null ? null : (ScSkill) Enum.valueOf(
              ScSkill.class, lastUsedSkillName);
      InjectionUtil.setField(SkillsUsed.class, skillsUsed, "lastUsedSkill", lastUsedSkill);
      Map<ScSkill, Integer> skillsUsedMap = null;
      int mapSize = parcel.readInt();
      if (mapSize >= 0) {
        // The capacity is sized from the known count, so the map does not rehash while it is
        // filled.
        skillsUsedMap = new HashMap<>(MapsUtil.initialHashMapCapacity(mapSize));
        for (int i = 0; i < mapSize; i++) {
          String keyName = parcel.readString();
          ScSkill key = keyName == null ? null : (ScSkill) Enum.valueOf(
              ScSkill.class, keyName);
          // a negative marker stands for a null value, otherwise the value follows
          Integer value = parcel.readInt() < 0 ? null : parcel.readInt();
          skillsUsedMap.put(key, value);
        }
      }
      InjectionUtil.setField(SkillsUsed.class, skillsUsed, "skillsUsedMap", skillsUsedMap);
      // Registers the finished object under the identity the writer sent, so later occurrences of
      // that identity resolve to it.
      identityCollection.put(identity, skillsUsed);
    }
    return skillsUsed;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
