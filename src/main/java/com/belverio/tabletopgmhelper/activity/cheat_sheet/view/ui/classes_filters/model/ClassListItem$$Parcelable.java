/*
 * Wraps a ClassListItem so it can be put in an Android Parcel, writing and reading its four
 * private fields by reflection through InjectionUtil. write and read must handle the fields in the
 * same order: classId, name, pk, then type. An IdentityCollection is passed through both sides and
 * maps each instance to an integer key. An object already seen in the same parcel is written as
 * its key only, and on reading it comes back as the same shared reference.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ClassListItem$$Parcelable
        implements Parcelable, ParcelWrapper<ClassListItem> {

  /**
   * The wrapped item; getParcel hands back this same reference.
   */
  private ClassListItem classListItem$$0;

  public ClassListItem$$Parcelable(ClassListItem classListItem$$2) {
    classListItem$$0 = classListItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity context, so keys only have meaning within one
    // parcel.
    write(classListItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ClassListItem classListItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // getKey gives -1 for an instance not yet written in this context. Example: the same item
    // written twice gives its key plus fields the first time, and only the key the second time.
    int identity$$0 = parcelContext$$0.getKey(classListItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns a new key, which is written before the fields so read can register the
      // instance under it.
      parcel$$1.writeInt(parcelContext$$0.put(classListItem$$1));
      parcel$$1.writeString(InjectionUtil.getField(String.class, ClassListItem.class, classListItem$$1, "classId"));
      parcel$$1.writeString(InjectionUtil.getField(String.class, ClassListItem.class, classListItem$$1, "name"));
      // pk is written with writeInt and read back with readInt, and read must use the same order
      // of types. Changing one side without the other shifts every later field.
      parcel$$1.writeInt(
              (InjectionUtil.getField(int.class, ClassListItem.class, classListItem$$1, "pk")).intValue());
      parcel$$1.writeString(InjectionUtil.getField(String.class, ClassListItem.class, classListItem$$1, "type"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ClassListItem getParcel() {
    return classListItem$$0;
  }

  public static final Creator<ClassListItem$$Parcelable> CREATOR = new Creator<ClassListItem$$Parcelable>() {

    @Override
    public ClassListItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ClassListItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ClassListItem$$Parcelable[] newArray(int size) {
      return new ClassListItem$$Parcelable[size];
    }

  };

  public static ClassListItem read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key that is only reserved means the object is still being built and refers back to
    // itself. Otherwise the instance built earlier is returned.
    if (parcelContext$$1.containsKey(identity$$1)) {
      if (parcelContext$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ClassListItem) parcelContext$$1.get(identity$$1);
    }
    // The empty object is registered under a reserved slot before its fields are read. It goes
    // under the key from the parcel only once all four fields are set.
    int id$$0 = parcelContext$$1.reserve();
    ClassListItem classListItem$$3 = new ClassListItem();
    parcelContext$$1.put(id$$0, classListItem$$3);
    // This order must mirror write exactly.
    String classId = parcel$$3.readString();
    InjectionUtil.setField(ClassListItem.class, classListItem$$3, "classId", classId);
    String name = parcel$$3.readString();
    InjectionUtil.setField(ClassListItem.class, classListItem$$3, "name", name);

    int pk = parcel$$3.readInt();
    InjectionUtil.setField(ClassListItem.class, classListItem$$3, "pk", pk);

    String type = parcel$$3.readString();
    InjectionUtil.setField(ClassListItem.class, classListItem$$3, "type", type);
    parcelContext$$1.put(identity$$1, classListItem$$3);
    return classListItem$$3;
  }
}
