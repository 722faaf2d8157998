/*
 * Holds a tower defense encounter's settings and its enemy groups. The groups are loaded lazily
 * from the database by this encounter's pk, and their rows are rewritten when the encounter is
 * saved.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.model;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

import towerdefense.db.TowerDefenseEncounterAdapter;
import towerdefense.db.TowerDefenseEnemiesGroupAdapter;

@Parcel
public class TowerDefenseEncounter extends BaseListItem {

    private static final long serialVersionUID = 7922617873573563670L;
    private int sidesAmount;
    private int points;
    private int helpersAmount;
    private List<TowerDefenseEnemiesGroup> groups;

    /**
     * Queries the groups whose encounterId equals this pk, ordered ascending by the pk column
     * taken from the encounter adapter.
     */
    private List<TowerDefenseEnemiesGroup> getGroupsFromRepo() {
        return new Select().from(TowerDefenseEnemiesGroup.class)
                .where(TowerDefenseEnemiesGroupAdapter.encounterIdColumn
                        .eq(this.pk))
                .orderBy(TowerDefenseEncounterAdapter.pkColumn, true).queryList();
    }

    @Override
    public ModuleType getEncounterType() {
        return ModuleType.TOWER_DEFENSE;
    }

    public int getSidesAmount() {
        return sidesAmount;
    }

    public void setSidesAmount(int sidesAmount) {
        this.sidesAmount = sidesAmount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getHelpersAmount() {
        return helpersAmount;
    }

    public void setHelpersAmount(int helpersAmount) {
        this.helpersAmount = helpersAmount;
    }

    public List<TowerDefenseEnemiesGroup> getGroups() {
        // Only a null list triggers the query, so an empty list is kept, and a loaded list is
        // reused on later calls without reading the database again.
        if (this.groups == null) {
            this.groups = getGroupsFromRepo();
        }
        return this.groups;
    }

    public void setGroups(List<TowerDefenseEnemiesGroup> groups) {
        // Stores what getClonedList returns for the given list, not the given reference.
        this.groups = this.getClonedList(groups);
    }

    @Override
    public void deleteSpecificData() {
        setListAsUnassigned(getGroupsFromRepo());
    }

    @Override
    public void saveSpecificData() {
        // The groups are fetched before the stored rows are deleted. If they were still unloaded
        // and were loaded afterwards, the query would find no rows and nothing would be saved.
        List<TowerDefenseEnemiesGroup> currentGroups = this.getGroups();
        deleteList(getGroupsFromRepo());
        saveList(currentGroups);
    }

    @Override
    public Object clone() {
        TowerDefenseEncounter encounter = (TowerDefenseEncounter) super.clone();
        encounter.setPoints(this.getPoints());
        encounter.setSidesAmount(this.getSidesAmount());
        encounter.setHelpersAmount(this.getHelpersAmount());
        // Goes through getGroups, so an unloaded source queries the database, and through
        // setGroups, so the copy receives getClonedList's result.
        encounter.setGroups(this.getGroups());
        return encounter;
    }

}
