/*
 * Converts a ScPlayerPerformance to and from an Android Parcel for Parceler. Its SkillsUsed is
 * handed to SkillsUsed$$Parcelable with the same IdentityCollection, and activeNumber follows as
 * an int. The outer object uses the same key protocol as the other wrappers: the full fields on
 * first sight, and only the key after that.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.SkillsUsed;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.SkillsUsed$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ScPlayerPerformance$$Parcelable
        implements Parcelable, ParcelWrapper<ScPlayerPerformance>
{

    private ScPlayerPerformance scPlayerPerformance$$0;
    public static final Creator<ScPlayerPerformance$$Parcelable> CREATOR = new Creator<ScPlayerPerformance$$Parcelable>() {
                public ScPlayerPerformance$$Parcelable createFromParcel(Parcel parcel$$1) {
                    return new ScPlayerPerformance$$Parcelable(read(parcel$$1, new IdentityCollection()));
                }

                public ScPlayerPerformance$$Parcelable[] newArray(int size) {
                    return new ScPlayerPerformance$$Parcelable[size];
                }
            }
    ;

    public ScPlayerPerformance$$Parcelable(ScPlayerPerformance scPlayerPerformance$$2) {
        scPlayerPerformance$$0 = scPlayerPerformance$$2;
    }

    public void writeToParcel(Parcel parcel$$2,int flags) {
        write(scPlayerPerformance$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A known key returns the earlier instance, and a reserved key is a loop. Otherwise a new
     * object is registered and its two fields are filled from the parcel.
     */
    public static ScPlayerPerformance read(Parcel parcel$$4, IdentityCollection parcelContext$$2) {
        int int$$0 = parcel$$4.readInt();
        if (parcelContext$$2.containsKey(int$$0)) {
            if (parcelContext$$2.isReserved(int$$0)) {
                throw new ParcelerRuntimeException((new StringBuilder("").append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  ").append("This error is most likely due to using @ParcelConstructor or @ParcelFactory.")).toString());
            }
            return (ScPlayerPerformance) parcelContext$$2.get(int$$0);
        }
        // The constructor creates its own SkillsUsed and sets activeNumber to 0. Both are
        // overwritten below with the parcel's values.
        int int$$1 = parcelContext$$2.reserve();
        ScPlayerPerformance scPlayerPerformance$$1 = new ScPlayerPerformance();
        parcelContext$$2.put(int$$1, scPlayerPerformance$$1);
        // skillsUsed comes first in the stream, ahead of activeNumber, matching the order in
        // write.
        InjectionUtil.setField(ScPlayerPerformance.class, scPlayerPerformance$$1, "skillsUsed", SkillsUsed$$Parcelable.read(parcel$$4, parcelContext$$2));
        InjectionUtil.setField(ScPlayerPerformance.class, scPlayerPerformance$$1, "activeNumber", parcel$$4.readInt());
        // Registered under the parcel's key so later bare-key references in this parcel resolve to
        // this object.
        parcelContext$$2.put(int$$0, scPlayerPerformance$$1);
        return scPlayerPerformance$$1;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the key, then the SkillsUsed data, then activeNumber. An object already written
     * becomes its key alone.
     */
    public static void write(ScPlayerPerformance scPlayerPerformance$$3, Parcel parcel$$5 ,int flags, IdentityCollection parcelContext$$3) {
        int int$$3 = parcelContext$$3.getKey(scPlayerPerformance$$3);
        if (int$$3 ==  -1) {
            parcel$$5.writeInt(parcelContext$$3.put(scPlayerPerformance$$3));
            // The shared context also lets a SkillsUsed that is referenced more than once be
            // written once.
            SkillsUsed$$Parcelable.write(InjectionUtil.<SkillsUsed> getField(SkillsUsed.class, ScPlayerPerformance.class, scPlayerPerformance$$3, "skillsUsed"), parcel$$5, flags, parcelContext$$3);
            parcel$$5.writeInt(InjectionUtil.<Integer> getField(int.class, ScPlayerPerformance.class, scPlayerPerformance$$3, "activeNumber").intValue());
        } else {
            parcel$$5.writeInt(int$$3);
        }
    }

    public ScPlayerPerformance getParcel() {
        return scPlayerPerformance$$0;
    }
}
