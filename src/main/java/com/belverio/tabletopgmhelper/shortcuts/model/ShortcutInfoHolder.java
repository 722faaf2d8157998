/*
 * A database row that counts how often a shortcut was used and records when it was last used,
 * together with a class name stored alongside it. The fields are package-private so that
 * ShortcutInfoHolderAdapter in the same package can read and write them directly. increment() is
 * the only method that changes state and persists it: it bumps the count, stamps the time and
 * calls BaseModel.save().
 */
package com.belverio.tabletopgmhelper.shortcuts.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class ShortcutInfoHolder extends BaseModel {
    /**
     * Auto-increment primary key; it stays 0 until the adapter writes back the id the database
     * assigns.
     */
    int pk;

    String shortcutId;

    int count;

    /**
     * Time of the last increment, in milliseconds since the epoch.
     */
    long date;

    String encounterManagerClassName;

    public ShortcutInfoHolder() {

    }

    public ShortcutInfoHolder(String shortcutId, String encounterManagerClassName) {
        this.shortcutId = shortcutId;
        this.encounterManagerClassName = encounterManagerClassName;
    }

    public int getCount() {
        return count;
    }

    public long getDate() {
        return date;
    }

    // The encounter id is the second ';'-separated part of the shortcut id.
    public int getEncounterId() {
        // For example "x;7" gives 7. "x" throws ArrayIndexOutOfBoundsException and "x;y" throws
        // NumberFormatException.
        return Integer.parseInt(shortcutId.split(";")[1]);
    }

    public String getEncounterManagerClassName() {
        return encounterManagerClassName;
    }

    public int getPk() {
        return pk;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    /**
     * Each call writes the row straight away, so it needs a configured database.
     */
    public void increment() {
        this.count = this.count+1;
        this.date = new Date().getTime();
        save();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEncounterManagerClassName(String encounterManagerClassName) {
        this.encounterManagerClassName = encounterManagerClassName;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }
}
