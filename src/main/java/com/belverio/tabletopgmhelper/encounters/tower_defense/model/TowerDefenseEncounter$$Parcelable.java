/*
 * Packs a TowerDefenseEncounter into an Android Parcel and rebuilds it, reading and writing
 * private fields by name through InjectionUtil. write emits an identity index and then the fields
 * in a fixed order, handing each enemy group to TowerDefenseEnemiesGroup$$Parcelable with the same
 * IdentityCollection. read consumes the same sequence in the same order, so any change to one
 * method must be mirrored in the other. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so shared instances are recognised only within one parcel.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TowerDefenseEncounter$$Parcelable implements Parcelable, ParcelWrapper<TowerDefenseEncounter>
{

public static final Parcelable.Creator<TowerDefenseEncounter$$Parcelable> CREATOR = new Parcelable.Creator<TowerDefenseEncounter$$Parcelable>() {
@Override
public TowerDefenseEncounter$$Parcelable createFromParcel(Parcel parcel$$2) {
// Starts a new identity context, so instances are matched only within this one parcel.
return new TowerDefenseEncounter$$Parcelable(read(parcel$$2, new IdentityCollection()));
}

@Override
public TowerDefenseEncounter$$Parcelable[] newArray(int size) {
return new TowerDefenseEncounter$$Parcelable[size];
}
}
;
private TowerDefenseEncounter towerDefenseEncounter$$0;

public TowerDefenseEncounter$$Parcelable(TowerDefenseEncounter towerDefenseEncounter$$2) {
this.towerDefenseEncounter$$0 = towerDefenseEncounter$$2;
}

@Override
public int describeContents() {
// No file descriptors or other special objects are written, so the flags bitmask is zero.
return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
write(towerDefenseEncounter$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(TowerDefenseEncounter towerDefenseEncounter$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
int index$$1 = parcelContext$$1.getKey(towerDefenseEncounter$$1);
// An encounter already written in this context is stored as its index alone, so read returns the
// earlier instance instead of building a copy.
if (index$$1 != -1) { 
parcel$$1.writeInt(index$$1);
} else {
// put registers the encounter and returns its new index, which is written before the field values.
parcel$$1.writeInt(parcelContext$$1.put(towerDefenseEncounter$$1));
parcel$$1.writeInt(InjectionUtil.getField(int.class, TowerDefenseEncounter.class, towerDefenseEncounter$$1, "helpersAmount").intValue());
// A null list is written as the count -1 and an empty one as 0, so read keeps null and empty
// apart; a null list later makes getGroups query the database.
if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<TowerDefenseEnemiesGroup>>(), TowerDefenseEncounter.class, towerDefenseEncounter$$1, "groups") ==  null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<TowerDefenseEnemiesGroup>>(), TowerDefenseEncounter.class, towerDefenseEncounter$$1, "groups").size());
for (TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<TowerDefenseEnemiesGroup>>(), TowerDefenseEncounter.class, towerDefenseEncounter$$1, "groups")) {
TowerDefenseEnemiesGroup$$Parcelable.write(towerDefenseEnemiesGroup$$1, parcel$$1, flags, parcelContext$$1);
}
}
parcel$$1.writeInt(InjectionUtil.getField(int.class, TowerDefenseEncounter.class, towerDefenseEncounter$$1, "sidesAmount").intValue());
parcel$$1.writeInt(InjectionUtil.getField(int.class, TowerDefenseEncounter.class, towerDefenseEncounter$$1, "points").intValue());
// Inherited fields are looked up by name on BaseListItem and DefaultListItem, so renaming one of
// them there breaks this lookup at run time.
parcel$$1.writeInt(InjectionUtil.getField(int.class, BaseListItem.class, towerDefenseEncounter$$1, "order").intValue());
parcel$$1.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEncounter$$1, "iconId"));
parcel$$1.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEncounter$$1, "name"));
parcel$$1.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEncounter$$1, "additionalInfo"));
parcel$$1.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEncounter$$1, "description"));
parcel$$1.writeInt(towerDefenseEncounter$$1.pk);
}
}

@Override
public TowerDefenseEncounter getParcel() {
return towerDefenseEncounter$$0;
}

public static TowerDefenseEncounter read(Parcel parcel$$3, IdentityCollection parcelContext$$0)
{
int id$$0 = parcel$$3.readInt();
TowerDefenseEncounter towerDefenseEncounter$$0;
// A known id means the instance was already rebuilt earlier in this parcel; if its slot is still
// only reserved, that instance is being built right now and reading stops with an exception.
if (parcelContext$$0.containsKey(id$$0)) {
if (parcelContext$$0.isReserved(id$$0)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (TowerDefenseEncounter) parcelContext$$0.get(id$$0);
}
// The slot is reserved and filled with the empty instance before any field is read, so the nested
// group reads run with it already registered.
int index$$0 = parcelContext$$0.reserve();
final TowerDefenseEncounter towerDefenseEncounter$$3 = new TowerDefenseEncounter();
parcelContext$$0.put(index$$0, towerDefenseEncounter$$3);
InjectionUtil.setField(TowerDefenseEncounter.class, towerDefenseEncounter$$3, "helpersAmount", parcel$$3.readInt());
java.util.List<TowerDefenseEnemiesGroup> list$$0;
int count$$0 = parcel$$3.readInt();
// A negative count, written for a null list, restores null; a count of 3 reads three groups into a
// list sized 3.
if (count$$0 < 0) {
list$$0 = null;
} else {
list$$0 = new java.util.ArrayList<TowerDefenseEnemiesGroup>(count$$0);
for (int i$$0 = 0;
i$$0 < count$$0; i$$0++) {
TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$0;
towerDefenseEnemiesGroup$$0 = TowerDefenseEnemiesGroup$$Parcelable.read(parcel$$3, parcelContext$$0);
list$$0.add(towerDefenseEnemiesGroup$$0);
}
}
InjectionUtil.setField(TowerDefenseEncounter.class, towerDefenseEncounter$$3, "groups", list$$0);
InjectionUtil.setField(TowerDefenseEncounter.class, towerDefenseEncounter$$3, "sidesAmount", parcel$$3.readInt());
InjectionUtil.setField(TowerDefenseEncounter.class, towerDefenseEncounter$$3, "points", parcel$$3.readInt());
InjectionUtil.setField(BaseListItem.class, towerDefenseEncounter$$3, "order", parcel$$3.readInt());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEncounter$$3, "iconId", parcel$$3.readString());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEncounter$$3, "name", parcel$$3.readString());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEncounter$$3, "additionalInfo", parcel$$3.readString());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEncounter$$3, "description", parcel$$3.readString());
towerDefenseEncounter$$3.pk = parcel$$3.readInt();
towerDefenseEncounter$$0 = towerDefenseEncounter$$3;
// Stores the finished instance under the id read from the parcel, so later index-only entries
// resolve to this same object.
parcelContext$$0.put(id$$0, towerDefenseEncounter$$0);
return towerDefenseEncounter$$0;
}

}
