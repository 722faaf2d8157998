/*
 * Flattens a Power into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so an object met twice is written in full once and afterwards only as its
 * integer identity. writeToParcel and CREATOR each start a fresh collection. From there, write and
 * read walk the fields in one fixed order, recursing through Node$$Parcelable for each node and
 * through themselves for childPower. Private Power fields are reached by name through
 * InjectionUtil, while the package-visible inherited fields are accessed directly. Read must
 * consume exactly what write produced, in the same order, or every later value is misread.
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
 * Wraps one Power so it can travel where a Parcelable is required; getParcel hands back the same
 * instance that was wrapped.
 */
public class Power$$Parcelable
    implements Parcelable, ParcelWrapper<Power>
{

    private Power wrappedPower;

    /**
     * Android calls this to unparcel; each parcel gets its own identity collection, so identity
     * numbers from separate parcels never mix.
     */
    public static final Parcelable.Creator<Power$$Parcelable> CREATOR = new Parcelable.Creator<Power$$Parcelable>() {


        public Power$$Parcelable createFromParcel(Parcel parcel) {
            return new Power$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Power$$Parcelable[] newArray(int size) {
            return new Power$$Parcelable[size] ;
        }

    }
    ;

    public Power$$Parcelable(Power power) {
        wrappedPower = power;
    }

    public Power getParcel() {
        return wrappedPower;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedPower, parcel, flags, new IdentityCollection());
    }

    /**
     * Always writes an identity first. If input was already written in this context, only that
     * number goes out, so shared or cyclic references are not duplicated. A new object gets a
     * fresh identity followed by its full field list.
     */
    public static void write(Power input, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(input);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            int assignedIdentity = context.put(input);
            parcel.writeInt(assignedIdentity);
            // Field names are passed as strings, so renaming a Power field still compiles but
            // fails at runtime here and in read.
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "flavor")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "actionType")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "classId")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "keywords")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "attackType")));
            parcel.writeInt(((int) InjectionUtil.getField(int.class, Power.class, input, "level")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "powerUsage")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "display")));
            // The enum is written by constant name, or null. The cached field is read directly, so
            // a type never resolved through getPowerUsageType goes out as null.
            PowerUsageType t = ((PowerUsageType) InjectionUtil.getField(PowerUsageType.class, Power.class, input, "powerUsageType"));
            parcel.writeString((t == null? null : t.name()));
            parcel.writeString(((String) InjectionUtil.getField(String.class, Power.class, input, "powerType")));
            parcel.writeString(input.nodesJson);
            // -1 marks a null list so read can tell it apart from an empty one; a list of 3 nodes
            // writes 3 followed by three node records.
            if (input.nodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(input.nodes.size());
                for (Node node : input.nodes) {
                    Node$$Parcelable.write((Node) node, parcel, flags, context);
                }
            }
            // The recursion shares the same identity context, so a child that is an object already
            // written is emitted as a back-reference only.
            write((Power) input.childPower, parcel, flags, context);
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
     * Reverses write. An identity already present returns the instance built earlier in this
     * context, but one still flagged as reserved raises the loop exception instead.
     */
    public static Power read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Power) context.get(identity));
        }
        // The empty entity is registered before any field is read, so nested reads of nodes or the
        // child that point back at it receive this same object.
        int self = context.reserve();
        Power entity = new Power();
        context.put(self, entity);
        InjectionUtil.setField(Power.class, entity, "flavor", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "actionType", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "classId", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "keywords", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "attackType", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "level", parcel.readInt());
        InjectionUtil.setField(Power.class, entity, "powerUsage", parcel.readString());
        InjectionUtil.setField(Power.class, entity, "display", parcel.readString());
        String s = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no
        // PowerUsageType constant.
        InjectionUtil.setField(Power.class, entity, "powerUsageType", (s == null? null : Enum.valueOf(PowerUsageType.class, s)));
        InjectionUtil.setField(Power.class, entity, "powerType", parcel.readString());
        entity.nodesJson = parcel.readString();
        java.util.List list = null;
        int int1 = parcel.readInt();
        // Any negative count, including the -1 marker, leaves nodes null rather than empty.
        if (int1 >= 0) {
            list = new java.util.ArrayList(int1);
            for (int int2 = 0; int2 <int1; int2 ++) {
                list .add(Node$$Parcelable.read((Parcel) parcel, (IdentityCollection) context) );
            }
        }
        entity.nodes = ((List) list);
        entity.childPower = read((Parcel) parcel, (IdentityCollection) context);
        entity.internalId = parcel.readString();
        entity.name = parcel.readString();
        entity.id = parcel.readInt();
        entity.source = parcel.readString();
        // Also stored under the identity read from the parcel, so later back-references carrying
        // that number resolve to this entity.
        context.put(identity, entity);
        return entity;
    }



}
