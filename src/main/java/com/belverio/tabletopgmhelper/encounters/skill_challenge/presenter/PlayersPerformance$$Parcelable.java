/*
 * Converts a PlayersPerformance, a map from Integer keys to ScPlayerPerformance, to and from an
 * Android Parcel for Parceler. The static write and read record the map size and then each entry
 * as a key followed by its value. Values are handled by ScPlayerPerformance$$Parcelable using the
 * same IdentityCollection. The identity handling of the outer object matches the other wrappers:
 * one key per object, and a bare key for repeats.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class PlayersPerformance$$Parcelable
        implements Parcelable, ParcelWrapper<PlayersPerformance>
{

    private PlayersPerformance playersPerformance$$0;
    public static final Creator<PlayersPerformance$$Parcelable> CREATOR = new Creator<PlayersPerformance$$Parcelable>() {
                public PlayersPerformance$$Parcelable createFromParcel(Parcel parcel$$2) {
                    return new PlayersPerformance$$Parcelable(read(parcel$$2, new IdentityCollection()));
                }

                public PlayersPerformance$$Parcelable[] newArray(int size) {
                    return new PlayersPerformance$$Parcelable[size];
                }
            }
    ;

    public PlayersPerformance$$Parcelable(PlayersPerformance playersPerformance$$2) {
        playersPerformance$$0 = playersPerformance$$2;
    }

    public void writeToParcel(Parcel parcel$$3,int flags) {
        write(playersPerformance$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * A key seen before returns the earlier instance, and a reserved key means a loop. Otherwise a
     * new object is built and its performanceMap is replaced by the map read from the parcel.
     */
    public static PlayersPerformance read(Parcel parcel$$5, IdentityCollection parcelContext$$2) {
        int int$$0 = parcel$$5.readInt();
        if (parcelContext$$2.containsKey(int$$0)) {
            if (parcelContext$$2.isReserved(int$$0)) {
                throw new ParcelerRuntimeException((new StringBuilder("").append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  ").append("This error is most likely due to using @ParcelConstructor or @ParcelFactory.")).toString());
            }
            return (PlayersPerformance) parcelContext$$2.get(int$$0);
        }
        int int$$1 = parcelContext$$2.reserve();
        PlayersPerformance playersPerformance$$1 = new PlayersPerformance();
        parcelContext$$2.put(int$$1, playersPerformance$$1);
        // A negative size means the map was null when written. A size of 0 gives an empty map.
        int int$$2 = parcel$$5.readInt();
        HashMap hashMap$$0;
        if (int$$2 < 0) {
            hashMap$$0 = null;
        } else {
            // The HashMap is presized from the entry count through MapsUtil, so filling it does
            // not trigger a resize.
            hashMap$$0 = new HashMap(MapsUtil.initialHashMapCapacity(int$$2));
            for (int int$$3 =  0 ; int$$3 < int$$2; int$$3++) {
                int int$$4 = parcel$$5.readInt();
                // Each key is preceded by a flag. A negative flag means a null key with no int
                // following. Otherwise the next int is the key, for example 1 then 42 gives the
                // key 42.
                Integer integer$$0 = (int$$4 < 0) ? (null) : (Integer.valueOf(parcel$$5.readInt()));
                // The value is read with the shared context, so one ScPlayerPerformance under two
                // keys comes back as one object.
                ScPlayerPerformance scPlayerPerformance$$0 = ScPlayerPerformance$$Parcelable.read(parcel$$5, parcelContext$$2);
                // Entries are put in stream order. Two entries with equal keys would leave only
                // the later value.
                hashMap$$0.put(integer$$0, scPlayerPerformance$$0);
            }
        }
        // Replaces the empty map that the no-argument constructor created.
        InjectionUtil.setField(PlayersPerformance.class, playersPerformance$$1, "performanceMap", hashMap$$0);
        parcelContext$$2.put(int$$0, playersPerformance$$1);
        return playersPerformance$$1;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the object's key, then the map size, then each entry as a key flag, an optional key
     * and the value. An object already written becomes its key alone.
     */
    public static void write(PlayersPerformance playersPerformance$$3, Parcel parcel$$6 ,int flags, IdentityCollection parcelContext$$3) {
        int int$$6 = parcelContext$$3.getKey(playersPerformance$$3);
        if (int$$6 ==  -1) {
            parcel$$6.writeInt(parcelContext$$3.put(playersPerformance$$3));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<Map<Integer, ScPlayerPerformance>>()
                    , PlayersPerformance.class, playersPerformance$$3, "performanceMap") ==  null){
                // -1 stands for a null map and is checked first on read.
                parcel$$6.writeInt(-1);
            } else {
                parcel$$6.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<Map<Integer, ScPlayerPerformance>>()
                        , PlayersPerformance.class, playersPerformance$$3, "performanceMap").size());
                for (Map.Entry<Integer, ScPlayerPerformance> entry$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<Map<Integer, ScPlayerPerformance>>()
                        , PlayersPerformance.class, playersPerformance$$3, "performanceMap").entrySet()){
                    // For each entry, a null key is written as -1. Any other key is written as 1
                    // followed by its int value, which is the form read expects.
                    if (entry$$0.getKey() ==  null){
                        parcel$$6.writeInt(-1);
                    } else {
                        parcel$$6 .writeInt(1);
                        parcel$$6 .writeInt(entry$$0.getKey());
                    }
                    // Each value goes through the same context. A ScPlayerPerformance already
                    // written elsewhere in this parcel becomes a bare key.
                    ScPlayerPerformance$$Parcelable.write(entry$$0.getValue(), parcel$$6, flags, parcelContext$$3);
                }
            }
        } else {
            // A repeated PlayersPerformance becomes its key alone.
            parcel$$6.writeInt(int$$6);
        }
    }

    public PlayersPerformance getParcel() {
        return playersPerformance$$0;
    }
}
