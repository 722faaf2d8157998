/*
 * Serializable holder of one encounter, its start time, a settable modified time, and a random
 * file name fixed at construction. The listener is transient, so after deserialization it is null
 * until setListener is called; the win and loss notifications throw if it is missing, and release
 * clears it. Subclasses provide saving and module metadata and may override the empty migrate and
 * deprecation hooks.
 */
package com.belverio.tabletopgmhelper.encounters;

import com.belverio.tabletopgmhelper.model.BaseListItem;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public abstract class EncounterManager<I extends BaseListItem> implements Serializable {
    private Date dateModified;
    private final Date dateStarted = new Date();
    /**
     * A new random UUID per manager; it is not transient, so it survives serialization with the
     * rest of the state.
     */
    private final String fileName = UUID.randomUUID().toString();

    protected I encounter;

    protected transient EncounterListener listener;

    public abstract void saveEncounter();

    public EncounterManager(I encounter, EncounterListener listener) {
        this.encounter = encounter;
        this.listener = listener;
    }

    public Date getDateModified() {
        return dateModified;
    }

    public Date getDateStarted() {
        return dateStarted;
    }

    public I getEncounter() {
        return encounter;
    }

    /**
     * Reads the primary key from the held encounter, so a null encounter throws here.
     */
    public int getEncounterId() {
        return encounter.getPk();
    }

    public String getFileName() {
        return fileName;
    }

    protected void onEncounterLost() {
        // Throws NullPointerException with this message if release ran or the listener was never
        // reattached after restore.
        Objects.requireNonNull(listener, "Listener is null");
        listener.onEncounterLost();
    }

    public void onEncounterWon() {
        Objects.requireNonNull(listener, "Listener is null");
        listener.onEncounterWon();
    }

    public void release() {
        listener = null;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public void setListener(EncounterListener listener) {
        this.listener = listener;
    }

    public abstract ModuleType getEncounterMetadata();

    public void migrate() {

    }

    public void handleDeprecation() {

    }

}
