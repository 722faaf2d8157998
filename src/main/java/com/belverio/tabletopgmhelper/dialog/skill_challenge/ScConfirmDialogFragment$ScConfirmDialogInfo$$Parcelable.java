/*
 * Flattens a ScConfirmDialogInfo into an Android Parcel and rebuilds it, so the confirm dialog can
 * carry its player, skill and difficulty check inside a Bundle. The static write and read methods
 * do the work. writeToParcel and CREATOR each start them with a new IdentityCollection, while the
 * wrapper itself only holds the object and hands it back through getParcel. Each object is
 * preceded by an identity int, so an object already seen in the same collection is written as that
 * int alone and read back as the same instance. Fields go out and come back in one fixed order:
 * skill, difficultyCheck, player.
 */
package com.belverio.tabletopgmhelper.dialog.skill_challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer$$Parcelable;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ScConfirmDialogFragment.ScConfirmDialogInfo>
{

    private ScConfirmDialogFragment.ScConfirmDialogInfo scConfirmDialogInfo$$0;

    /**
     * Android calls this to rebuild the wrapper from a parcel; a fresh IdentityCollection per
     * parcel keeps identity numbers local to that one read.
     */
    public final static Parcelable.Creator<ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable> CREATOR = new Parcelable.Creator<ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable>() {


        @Override
        public ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable[] newArray(int size) {
            return new ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable[size] ;
        }

    }
    ;

    public ScConfirmDialogFragment$ScConfirmDialogInfo$$Parcelable(ScConfirmDialogFragment.ScConfirmDialogInfo scConfirmDialogInfo$$2) {
        scConfirmDialogInfo$$0 = scConfirmDialogInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(scConfirmDialogInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Fields are fetched by name through reflection, so the strings here must match
     * ScConfirmDialogInfo's field names. The context is passed on to ScPlayer$$Parcelable, so a
     * player shared with other objects in the same parcel is written once.
     */
    public static void write(ScConfirmDialogFragment.ScConfirmDialogInfo scConfirmDialogInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection context$$0) {
        int identity$$0 = context$$0 .getKey(scConfirmDialogInfo$$1);
        if ((identity$$0 != (-1))) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = context$$0 .put(scConfirmDialogInfo$$1);
            parcel$$1 .writeInt(identity$$0);
            ScSkill scSkill$$0 = InjectionUtil.getField(ScSkill.class, ScConfirmDialogFragment.ScConfirmDialogInfo.class, scConfirmDialogInfo$$1, "skill");
            // The enum is stored by its name; a null skill is written as a null string and read
            // back as null.
            parcel$$1 .writeString(((scSkill$$0 == null)? null: scSkill$$0 .name()));
            parcel$$1 .writeInt(InjectionUtil.getField(int.class, ScConfirmDialogFragment.ScConfirmDialogInfo.class, scConfirmDialogInfo$$1, "difficultyCheck").intValue());
            ScPlayer$$Parcelable.write((ScPlayer) InjectionUtil.getField(ScPlayer.class, ScConfirmDialogFragment.ScConfirmDialogInfo.class, scConfirmDialogInfo$$1, "player"), parcel$$1, flags$$0, context$$0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public ScConfirmDialogFragment.ScConfirmDialogInfo getParcel() {
        return scConfirmDialogInfo$$0;
    }

    /**
     * Must consume exactly what write produced, in the same order, or every later value in the
     * parcel is misread.
     */
    public static ScConfirmDialogFragment.ScConfirmDialogInfo read(Parcel parcel$$3, IdentityCollection context$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (context$$2 .containsKey(identity$$1)) {
            // A known identity that is still only reserved means an object is being read again
            // while its own construction is unfinished.
            if (context$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ScConfirmDialogFragment.ScConfirmDialogInfo) context$$2 .get(identity$$1));
        } else {
            ScConfirmDialogFragment.ScConfirmDialogInfo scConfirmDialogInfo$$3;
            // The empty instance is registered before its fields are read, so the nested player
            // read can resolve references back to it.
            int cardinalIdentity$$0 = context$$2 .reserve();
            scConfirmDialogInfo$$3 = new ScConfirmDialogFragment.ScConfirmDialogInfo();
            context$$2 .put(cardinalIdentity$$0, scConfirmDialogInfo$$3);
            String string$$0 = parcel$$3 .readString();
            // Enum.valueOf throws IllegalArgumentException for a name that ScSkill does not
            // declare.
            ScSkill scSkill$$1 = ((string$$0 == null)? null: ((ScSkill) Enum.valueOf(ScSkill.class, string$$0)));
            InjectionUtil.setField(ScConfirmDialogFragment.ScConfirmDialogInfo.class, scConfirmDialogInfo$$3, "skill", scSkill$$1);
            InjectionUtil.setField(ScConfirmDialogFragment.ScConfirmDialogInfo.class, scConfirmDialogInfo$$3, "difficultyCheck", parcel$$3 .readInt());
            ScPlayer player = (ScPlayer) ScPlayer$$Parcelable.read(parcel$$3, context$$2);
            InjectionUtil.setField(ScConfirmDialogFragment.ScConfirmDialogInfo.class, scConfirmDialogInfo$$3, "player", player);
            context$$2 .put(identity$$1, scConfirmDialogInfo$$3);
            return scConfirmDialogInfo$$3;
        }
    }

}
