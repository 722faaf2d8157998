/*
 * Converts a SkillChallengeEncounter, including its list of ScPlayer objects, to and from an
 * Android Parcel for Parceler. The static write and read pass one IdentityCollection down to
 * ScPlayer$$Parcelable. Any object that appears more than once in one parcel is therefore written
 * once and then referenced by key. The encounter's own fields and the list are stored in a fixed
 * order, and write and read must match it.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class SkillChallengeEncounter$$Parcelable
        implements Parcelable, ParcelWrapper<SkillChallengeEncounter>
{

    private SkillChallengeEncounter skillChallengeEncounter$$0;
    public static final Creator<SkillChallengeEncounter$$Parcelable> CREATOR = new Creator<SkillChallengeEncounter$$Parcelable>() {
                public SkillChallengeEncounter$$Parcelable createFromParcel(Parcel parcel$$3) {
                    return new SkillChallengeEncounter$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

                public SkillChallengeEncounter$$Parcelable[] newArray(int size) {
                    return new SkillChallengeEncounter$$Parcelable[size];
                }
            }
    ;

    public SkillChallengeEncounter$$Parcelable(SkillChallengeEncounter skillChallengeEncounter$$2) {
        skillChallengeEncounter$$0 = skillChallengeEncounter$$2;
    }

    public void writeToParcel(Parcel parcel$$4,int flags) {
        write(skillChallengeEncounter$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * Follows the same identity protocol as the other wrappers: a known key returns the earlier
     * instance, a reserved key is a loop, and otherwise a new encounter is filled from the parcel.
     */
    public static SkillChallengeEncounter read(Parcel parcel$$6, IdentityCollection parcelContext$$2) {
        int int$$0 = parcel$$6.readInt();
        if (parcelContext$$2.containsKey(int$$0)) {
            if (parcelContext$$2.isReserved(int$$0)) {
                throw new ParcelerRuntimeException((new StringBuilder("").append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  ").append("This error is most likely due to using @ParcelConstructor or @ParcelFactory.")).toString());
            }
            return (SkillChallengeEncounter) parcelContext$$2.get(int$$0);
        }
        // The encounter is registered before its players are read. A player read through the same
        // context therefore cannot be mistaken for an unknown key.
        int int$$1 = parcelContext$$2.reserve();
        SkillChallengeEncounter skillChallengeEncounter$$1 = new SkillChallengeEncounter();
        parcelContext$$2.put(int$$1, skillChallengeEncounter$$1);
        // Read order is failuresNumber, players, successesNumber, order, iconId, name,
        // additionalInfo, description, pk. It mirrors write exactly.
        InjectionUtil.setField(SkillChallengeEncounter.class, skillChallengeEncounter$$1, "failuresNumber", parcel$$6.readInt());
        int int$$2 = parcel$$6.readInt();
        ArrayList<ScPlayer> arrayList$$0;
        // A count of -1 marks a null list, which is restored as null. A count of 0 gives an empty
        // ArrayList, so null and empty stay distinct after a round trip.
        if (int$$2 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<ScPlayer>(int$$2);
            for (int int$$3 =  0 ; int$$3 < int$$2; int$$3++) {
                // Each player is read with this encounter's context. A player written earlier as a
                // bare key resolves to the same instance.
                ScPlayer scPlayer$$0 = ScPlayer$$Parcelable.read(parcel$$6, parcelContext$$2);
                arrayList$$0.add(scPlayer$$0);
            }
        }
        // The list is always set as an ArrayList, whatever List type the encounter held before
        // writing.
        InjectionUtil.setField(SkillChallengeEncounter.class, skillChallengeEncounter$$1, "players", arrayList$$0);
        InjectionUtil.setField(SkillChallengeEncounter.class, skillChallengeEncounter$$1, "successesNumber", parcel$$6.readInt());
        // order is declared on BaseListItem, so setField targets that class and not
        // DefaultListItem.
        InjectionUtil.setField(BaseListItem.class, skillChallengeEncounter$$1, "order", parcel$$6.readInt());
        InjectionUtil.setField(DefaultListItem.class, skillChallengeEncounter$$1, "iconId", parcel$$6.readString());
        InjectionUtil.setField(DefaultListItem.class, skillChallengeEncounter$$1, "name", parcel$$6.readString());
        InjectionUtil.setField(DefaultListItem.class, skillChallengeEncounter$$1, "additionalInfo", parcel$$6.readString());
        InjectionUtil.setField(DefaultListItem.class, skillChallengeEncounter$$1, "description", parcel$$6.readString());
        // pk is set directly, not through InjectionUtil, because the field is reachable from here.
        skillChallengeEncounter$$1.pk = parcel$$6.readInt();
        // Also stored under the parcel's key so later references in this parcel resolve to this
        // object.
        parcelContext$$2.put(int$$0, skillChallengeEncounter$$1);
        return skillChallengeEncounter$$1;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the encounter's key followed by its fields in the order read expects. If the
     * encounter was already written in this context, only its key is written.
     */
    public static void write(SkillChallengeEncounter skillChallengeEncounter$$3, Parcel parcel$$7 ,int flags, IdentityCollection parcelContext$$3) {
        int int$$4 = parcelContext$$3.getKey(skillChallengeEncounter$$3);
        if (int$$4 ==  -1) {
            parcel$$7.writeInt(parcelContext$$3.put(skillChallengeEncounter$$3));
            parcel$$7.writeInt(InjectionUtil.<Integer> getField(int.class, SkillChallengeEncounter.class, skillChallengeEncounter$$3, "failuresNumber").intValue());
            // A null players field is written as the count -1 so read can restore null rather than
            // an empty list.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ScPlayer>>()
                    , SkillChallengeEncounter.class, skillChallengeEncounter$$3, "players") ==  null){
                parcel$$7.writeInt(-1);
            } else {
                // For a list of three players, this writes 3 and then three ScPlayer records. Each
                // record is either a full entry or just a key if that player was already written.
                parcel$$7.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ScPlayer>>()
                        , SkillChallengeEncounter.class, skillChallengeEncounter$$3, "players").size());
                for (ScPlayer sCPlayer$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<List<ScPlayer>>()
                        , SkillChallengeEncounter.class, skillChallengeEncounter$$3, "players")){
                    // Players share this context, so the same ScPlayer object appearing twice in
                    // the list is written in full only the first time.
                    ScPlayer$$Parcelable.write(sCPlayer$$0, parcel$$7, flags, parcelContext$$3);
                }
            }
            // These fields come after the player list in the stream. read consumes them only after
            // looping over the count written above.
            parcel$$7.writeInt(InjectionUtil.<Integer> getField(int.class, SkillChallengeEncounter.class, skillChallengeEncounter$$3, "successesNumber").intValue());
            parcel$$7.writeInt(InjectionUtil.<Integer> getField(int.class, BaseListItem.class, skillChallengeEncounter$$3, "order").intValue());
            parcel$$7.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, skillChallengeEncounter$$3, "iconId"));
            parcel$$7.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, skillChallengeEncounter$$3, "name"));
            parcel$$7.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, skillChallengeEncounter$$3, "additionalInfo"));
            parcel$$7.writeString(InjectionUtil.<String> getField(String.class, DefaultListItem.class, skillChallengeEncounter$$3, "description"));
            parcel$$7.writeInt(skillChallengeEncounter$$3.pk);
        } else {
            // An encounter already written in this context becomes just its key.
            parcel$$7.writeInt(int$$4);
        }
    }

    public SkillChallengeEncounter getParcel() {
        return skillChallengeEncounter$$0;
    }
}
