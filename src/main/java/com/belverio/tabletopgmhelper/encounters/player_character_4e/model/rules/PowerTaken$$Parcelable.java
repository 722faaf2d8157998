/*
 * Parcels a PowerTaken the same way Power$$Parcelable parcels a Power. It writes the two
 * PowerTaken fields first, then every field Power and its bases carry, in the same order Power's
 * wrapper uses, and read restores them in that order. One IdentityCollection per parcel turns
 * shared or cyclic references into integer identities. The child power is handed to
 * Power$$Parcelable with the same context, so it is rebuilt as a plain Power.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.List;

/**
 * Holds one PowerTaken for transport; getParcel returns the same instance that was wrapped.
 */
public class PowerTaken$$Parcelable
    implements Parcelable, ParcelWrapper<PowerTaken>
{

    private PowerTaken wrappedPowerTaken;

    /**
     * Android calls this to unparcel. A new IdentityCollection per parcel keeps identity numbers
     * from different parcels apart.
     */
    public static final Parcelable.Creator<PowerTaken$$Parcelable> CREATOR = new Parcelable.Creator<PowerTaken$$Parcelable>() {


        public PowerTaken$$Parcelable createFromParcel(Parcel parcel) {
            return new PowerTaken$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PowerTaken$$Parcelable[] newArray(int size) {
            return new PowerTaken$$Parcelable[size] ;
        }

    }
    ;

    public PowerTaken$$Parcelable(PowerTaken powerTaken) {
        wrappedPowerTaken = powerTaken;
    }

    public PowerTaken getParcel() {
        return wrappedPowerTaken;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedPowerTaken, parcel, flags, new IdentityCollection());
    }

    /**
     * Always writes an identity first. A PowerTaken already written in this context emits only
     * that number. A new one gets a fresh identity, then used, encounterId, and all inherited
     * fields.
     */
    public static void write(PowerTaken input, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(input);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            int assignedIdentity = context.put(input);
            parcel.writeInt(assignedIdentity);
            // The boolean goes out as an int, 1 for true and 0 for false, because the matching
            // read below expects an int.
            parcel.writeInt((((boolean) ((boolean) InjectionUtil.getField(boolean.class, PowerTaken.class, input, "used"))) ? 1 : 0));
            parcel.writeInt(((int) InjectionUtil.getField(int.class, PowerTaken.class, input, "encounterId")));
            // These private fields are declared on Power, so the reflective lookup has to name
            // Power.class, not PowerTaken.class. Renaming any of them breaks this only at runtime.
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "flavor")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "actionType")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "classId")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "keywords")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "attackType")));
            parcel.writeInt(((int) InjectionUtil.getField(int.class, Power.class, input, "level")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "powerUsage")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "display")));
            // Written by constant name, or null when getPowerUsageType was never called to resolve
            // and cache it.
            PowerUsageType t = ((PowerUsageType) InjectionUtil.getField(PowerUsageType.class, Power.class, input, "powerUsageType"));
            parcel.writeString((t == null? null : t.name()));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "powerType")));
            parcel.writeString(input.nodesJson);
            // -1 stands for a null list; otherwise the size is written, then each node through the
            // shared context.
            if (input.nodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(input.nodes.size());
                for (Node node : input.nodes) {
                    Node$$Parcelable.write((Node) node, parcel, flags, context);
                }
            }
            // Going through Power's wrapper keeps identity numbering shared with this object. A
            // child that is itself a PowerTaken is therefore written without used or encounterId.
            Power$$Parcelable.write((Power) input.childPower, parcel, flags, context);
            parcel.writeString(input.internalId);
            parcel.writeString(input.name);
            parcel.writeInt(input.id);
            parcel.writeString(input.source);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors write field for field. A known identity returns the instance already built, and one
     * still flagged as reserved raises the loop exception.
     */
    public static PowerTaken read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PowerTaken) context.get(identity));
        }
        // Registered before its fields are filled, so nested node or child reads that refer back
        // to this object get the same instance.
        int self = context.reserve();
        PowerTaken entity = new PowerTaken();
        context.put(self, entity);
        // Only the value 1 reads as true; any other int gives false.
        InjectionUtil.setField(PowerTaken.class, entity, "used", ((boolean) (parcel.readInt() == 1)));
        InjectionUtil.setField(PowerTaken.class, entity, "encounterId", parcel.readInt());
        InjectionUtil.setField(Power.class, entity, "flavor", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "actionType", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "classId", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "keywords", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "attackType", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "level", parcel.readInt());
        InjectionUtil.setField(Power.class, entity, "powerUsage", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "display", parcel.readString());
        String s = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no current constant.
        InjectionUtil.setField(Power.class, entity, "powerUsageType", (s == null? null : Enum.valueOf(PowerUsageType.class, s)));
        InjectionUtil.setField(Power.class, entity, "powerType", parcel.readString());
        entity.nodesJson = parcel.readString();
        java.util.List list = null;
        int int1 = parcel.readInt();
        // A negative count, such as the -1 null marker, leaves nodes null.
        if (int1 >= 0) {
            list = new java.util.ArrayList(int1);
            for (int int2 = 0; int2 <int1; int2 ++) {
                list .add(Node$$Parcelable.read((Parcel) parcel, (IdentityCollection) context) );
            }
        }
        entity.nodes = ((List) list);
        // Always comes back as a Power instance, or as an object already built in this context.
        entity.childPower = Power$$Parcelable.read((Parcel) parcel, (IdentityCollection) context);
        entity.internalId = parcel.readString();
        entity.name = parcel.readString();
        entity.id = parcel.readInt();
        entity.source = parcel.readString();
        // Also stored under the identity from the parcel, so later back-references with that
        // number resolve to this entity.
        context.put(identity, entity);
        return entity;
    }



}
