/*
 * Base persisted list entry with a primary key, name, icon id, additional info and description,
 * stored through DBFlow's BaseModel and made parcelable through Parceler. Subclasses hook into
 * persistence through saveSpecificData and deleteSpecificData. They use the protected list helpers
 * to save, delete, detach or clone child ListedDefaultListItem collections keyed by this item's
 * pk. Equality and hash code combine pk, name, description and icon id.
 */
package com.belverio.tabletopgmhelper.model;

import android.util.Log;

import com.belverio.tabletopgmhelper.ThisApplication;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.annimon.stream.Stream;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DefaultListItem extends BaseModel implements ListItem {
	/**
	 * Encounter id given to child items when setListAsUnassigned detaches them from their owner.
	 */
	public static final int UNASSIGNED_ENCOUNTER_ID = -2;

	public int pk;
	private String name;
	private String iconId;
	private String additionalInfo;
	private String description;

	@Override
	public Object clone() {
		DefaultListItem clone = null;
		try {
			clone = (DefaultListItem) super.clone();
			// The copy gets pk zero, so it does not share the source's key.
			clone.setPk(0);
			clone.setName(getName());
			clone.setDescription(getDescription());
			clone.setIconId(getIconId());
		} catch (CloneNotSupportedException e) {
			Log.d(ThisApplication.appName, "Clone not supported exception", e);
		}
		return clone;
	}

	@Override
	public boolean delete() {
		// Subclass cleanup of dependent data runs before this row is deleted.
		deleteSpecificData();
		return super.delete();
	}

	public void deleteSpecificData() {
	}

	protected void deleteList(List<? extends ListedDefaultListItem> list) {
		if (list != null) {
			// Each child is deleted through its own delete, so its deleteSpecificData also runs.
			Stream.of(list).forEach(DefaultListItem::delete);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DefaultListItem)) return false;

		DefaultListItem that = (DefaultListItem) o;

		if (pk != that.pk) return false;
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		return iconId != null ? iconId.equals(that.iconId) : that.iconId == null;

	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	protected <T extends ListedDefaultListItem> List<T> getClonedList(List<T> list) {
		// Each clone takes this item's pk as its encounter id, which ties the copies to this owner
		// rather than to the source list's owner.
		return Stream.of(list).map(l -> (T) l.clone()).peek(c -> c.setEncounterId(getPk())).toList();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconId() {
		return iconId;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPk() {
		return pk;
	}

	public void setPk(int id) {
		this.pk = id;
	}

	@Override
	public int hashCode() {
		int result = pk;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (iconId != null ? iconId.hashCode() : 0);
		return result;
	}

	protected void saveList(List<? extends ListedDefaultListItem> list) {
		if (list != null) {
			Stream.of(list).forEach(c -> {
				// save(pk) attaches the child to this item's key, resetting the child's pk when
				// its encounter id changes, and then persists any subclass data.
				c.save(pk);
				c.saveSpecificData();
			});
		}
	}

	protected void setListAsUnassigned(List<? extends ListedDefaultListItem> list) {
		if (list != null) {
			for (ListedDefaultListItem listedDefaultListItem : list) {
				// Children are kept but re-saved with the unassigned marker instead of being
				// deleted.
				listedDefaultListItem.setEncounterId(UNASSIGNED_ENCOUNTER_ID);
				listedDefaultListItem.save();
			}
		}
	}

	@Override
	public String toString() {
		// Returns the name, so it may be null.
		return getName();
	}

	public void saveSpecificData() {
	}
}
