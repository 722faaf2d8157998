/*
 * Packs a TowerDefenseEnemiesGroup into an Android Parcel and rebuilds it, reading and writing its
 * private fields by name through InjectionUtil. write and read handle the same fields in the same
 * order: round, side, points per round, encounter id, four strings, then pk. Both keep an
 * IdentityCollection, so a group met twice in one parcel is written once and later referred to by
 * its index. The encounter wrapper calls these static methods with its own context, while
 * writeToParcel and CREATOR each begin a fresh one.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TowerDefenseEnemiesGroup$$Parcelable implements Parcelable, ParcelWrapper<TowerDefenseEnemiesGroup>
{

public static final Parcelable.Creator<TowerDefenseEnemiesGroup$$Parcelable> CREATOR = new Parcelable.Creator<TowerDefenseEnemiesGroup$$Parcelable>() {
@Override
public TowerDefenseEnemiesGroup$$Parcelable createFromParcel(Parcel parcel$$13) {
return new TowerDefenseEnemiesGroup$$Parcelable(read(parcel$$13, new IdentityCollection()));
}

@Override
public TowerDefenseEnemiesGroup$$Parcelable[] newArray(int size) {
return new TowerDefenseEnemiesGroup$$Parcelable[size];
}
}
;
private TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$0;

public TowerDefenseEnemiesGroup$$Parcelable(TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$2) {
this.towerDefenseEnemiesGroup$$0 = towerDefenseEnemiesGroup$$2;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel$$11, int flags) {
write(towerDefenseEnemiesGroup$$0, parcel$$11, flags, new IdentityCollection());
}

public static void write(TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$1, Parcel parcel$$12, int flags, IdentityCollection parcelContext$$12) {
int index$$5 = parcelContext$$12.getKey(towerDefenseEnemiesGroup$$1);
// A group already in the context, such as one listed twice in an encounter's groups, is written as
// its index alone.
if (index$$5 != -1) { 
parcel$$12.writeInt(index$$5);
} else {
parcel$$12.writeInt(parcelContext$$12.put(towerDefenseEnemiesGroup$$1));
// Each field written here must be read at the same position in read, or every later value is
// shifted.
parcel$$12.writeInt(InjectionUtil.getField(int.class, TowerDefenseEnemiesGroup.class, towerDefenseEnemiesGroup$$1, "roundWhenAppear").intValue());
parcel$$12.writeInt(InjectionUtil.getField(int.class, TowerDefenseEnemiesGroup.class, towerDefenseEnemiesGroup$$1, "side").intValue());
parcel$$12.writeInt(InjectionUtil.getField(int.class, TowerDefenseEnemiesGroup.class, towerDefenseEnemiesGroup$$1, "pointsPerRound").intValue());
parcel$$12.writeInt(InjectionUtil.getField(int.class, ListedDefaultListItem.class, towerDefenseEnemiesGroup$$1, "encounterId").intValue());
parcel$$12.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEnemiesGroup$$1, "iconId"));
parcel$$12.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEnemiesGroup$$1, "name"));
// The stored additionalInfo field is written, not the text built by the overridden
// getAdditionalInfo.
parcel$$12.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEnemiesGroup$$1, "additionalInfo"));
parcel$$12.writeString(InjectionUtil.getField(String.class, DefaultListItem.class, towerDefenseEnemiesGroup$$1, "description"));
parcel$$12.writeInt(towerDefenseEnemiesGroup$$1.pk);
}
}

@Override
public TowerDefenseEnemiesGroup getParcel() {
return towerDefenseEnemiesGroup$$0;
}

public static TowerDefenseEnemiesGroup read(Parcel parcel$$14, IdentityCollection parcelContext$$14)
{
int id$$4 = parcel$$14.readInt();
TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$0;
// An id that is reserved but not yet filled means a loop back to a group still being built, which
// stops reading with an exception; otherwise the earlier instance is returned.
if (parcelContext$$14.containsKey(id$$4)) {
if (parcelContext$$14.isReserved(id$$4)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (TowerDefenseEnemiesGroup) parcelContext$$14.get(id$$4);
}
// The empty group is registered before its fields are set, so the context already holds it while
// reading.
int index$$8 = parcelContext$$14.reserve();
final TowerDefenseEnemiesGroup towerDefenseEnemiesGroup$$2 = new TowerDefenseEnemiesGroup();
parcelContext$$14.put(index$$8, towerDefenseEnemiesGroup$$2);
InjectionUtil.setField(TowerDefenseEnemiesGroup.class, towerDefenseEnemiesGroup$$2, "roundWhenAppear", parcel$$14.readInt());
InjectionUtil.setField(TowerDefenseEnemiesGroup.class, towerDefenseEnemiesGroup$$2, "side", parcel$$14.readInt());
InjectionUtil.setField(TowerDefenseEnemiesGroup.class, towerDefenseEnemiesGroup$$2, "pointsPerRound", parcel$$14.readInt());
InjectionUtil.setField(ListedDefaultListItem.class, towerDefenseEnemiesGroup$$2, "encounterId", parcel$$14.readInt());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEnemiesGroup$$2, "iconId", parcel$$14.readString());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEnemiesGroup$$2, "name", parcel$$14.readString());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEnemiesGroup$$2, "additionalInfo", parcel$$14.readString());
InjectionUtil.setField(DefaultListItem.class, towerDefenseEnemiesGroup$$2, "description", parcel$$14.readString());
towerDefenseEnemiesGroup$$2.pk = parcel$$14.readInt();
towerDefenseEnemiesGroup$$0 = towerDefenseEnemiesGroup$$2;
// Records the rebuilt group under the parcel's id so later index-only entries resolve to this same
// object.
parcelContext$$14.put(id$$4, towerDefenseEnemiesGroup$$0);
return towerDefenseEnemiesGroup$$0;
}

}
