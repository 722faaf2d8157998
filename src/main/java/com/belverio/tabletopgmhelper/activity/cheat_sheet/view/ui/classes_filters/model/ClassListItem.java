/*
 * A database row that lists one character class option, tagged with a type string taken from the
 * ClassType names. createRepoIfNeeded starts a background task that handles four rule sources in
 * turn: base classes, hybrids, paragon paths and epic destinies. For each source it compares the
 * stored row count for that type with the size of the source list, and on a mismatch it wipes and
 * reinserts that type's rows. getAllOfType reads the rows back for one type, optionally sorted by
 * name. ClassListItemTable maps the fields to columns, and the $$Parcelable wrapper moves
 * instances between components.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model;

import android.os.AsyncTask;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class ClassListItem extends BaseModel {

    private String name;

    /**
     * Autoincrement key. It is 0 until the item is saved, and then the table assigns the value.
     */
    private int pk;

    private String classId;
    /**
     * Holds a ClassType name such as "Base Class". getAllOfType and checkIfValid select rows by
     * this string.
     */
    private String type;


    // Returns true when the stored rows of the given type match the repository size;
    // otherwise removes all stored rows of that type.
    private static boolean checkIfValid(int repoSize, String type) {
        // count() returns a long, which is narrowed here to compare with the list size.
        int storedSize = (int) new Select().from(ClassListItem.class)
                .where(ClassListItemTable.TYPE.eq(type))
                .count();
        // Only the counts are compared, so a type's rows are rebuilt only when the number of
        // entries differs.
        boolean valid = storedSize == repoSize;
        if (!valid) {

            // Clearing the rows before returning false lets the caller insert the whole list
            // without duplicates. Example: 30 stored rows against 32 source entries means all 30
            // are deleted and 32 are inserted.
            new Delete()
                    .from(ClassListItem.class)
                    .where(ClassListItemTable.TYPE.eq(type))
                    .execute();

        }

        return valid;
    }


    /**
     * Runs on an AsyncTask background thread. The blocks run in order and return nothing to the
     * caller.
     */
    private static class RepoPopulateTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // These names are passed to each of the four source lookups below.
            List<String> exceptionsList = Arrays.asList("Paragon Hybrid", "Paragon Multiclassing", "Any Class", "Hybrid", "Order Adept Pseudoclass");


            // POPULATE BASE CLASS REPO
            {
                String type = ClassType.BASE_CLASS.getName();
                List<BaseClass> classes = BaseClass.getAllExcept(exceptionsList);
                int repoSize = classes.size();

                if (!checkIfValid(repoSize, type)) {
                    // Each new item has pk 0, so save stores it as a new row and the table assigns
                    // its key.
                    for (BaseClass essentialsRaceGrouped : classes) {
                        ClassListItem item = new ClassListItem();
                        item.setName(essentialsRaceGrouped.getName());
                        item.setClassId(essentialsRaceGrouped.getInternalId());
                        item.setType(type);
                        item.save();
                    }
                }
            }

            //delete the Order Adept Pseudoclass
            {
                // Matches on name only, across all types. querySingle yields null when no row
                // matches, and at most one row is deleted.
                ClassListItem race = new Select().from(ClassListItem.class)
                        .where(ClassListItemTable.NAME.eq("Order Adept Pseudoclass"))
                        .querySingle();

                if (race != null) {
                    race.delete();
                }
            }

            // POPULATE HYBRID CLASS REPO
            {
                String type = ClassType.HYBRID_CLASS.getName();
                List<HybridClass> classes = HybridClass.getAllExcept(exceptionsList);
                int repoSize = classes.size();
                // Same count check and rebuild as the base block, under the hybrid type name.
                if (!checkIfValid(repoSize, type)) {
                    for (HybridClass essentialsRaceGrouped : classes) {
                        ClassListItem item = new ClassListItem();
                        item.setName(essentialsRaceGrouped.getName());
                        item.setClassId(essentialsRaceGrouped.getInternalId());
                        item.setType(type);
                        item.save();
                    }
                }
            }

            // POPULATE PARAGON PATH REPO
            {
                String type = ClassType.PARAGON_PATH.getName();
                List<ParagonPath> classes = ParagonPath.getAllExcept(exceptionsList);
                int repoSize = classes.size();
                // Same check and rebuild under the paragon path type name.
                if (!checkIfValid(repoSize, type)) {
                    for (ParagonPath essentialsRaceGrouped : classes) {
                        ClassListItem item = new ClassListItem();
                        item.setName(essentialsRaceGrouped.getName());
                        item.setClassId(essentialsRaceGrouped.getInternalId());
                        item.setType(type);
                        item.save();
                    }
                }
            }


            // POPULATE EPIC DESTINIES REPO
            {
                String type = ClassType.EPIC_DESTINY.getName();
                // Epic destinies use their own lookup method, but the same exception list and the
                // same rebuild rule.
                List<EpicDestiny> classes = EpicDestiny.getAllEpicsExcept(exceptionsList);
                int repoSize = classes.size();
                if (!checkIfValid(repoSize, type)) {
                    for (EpicDestiny essentialsRaceGrouped : classes) {
                        ClassListItem item = new ClassListItem();
                        item.setName(essentialsRaceGrouped.getName());
                        item.setClassId(essentialsRaceGrouped.getInternalId());
                        item.setType(type);
                        item.save();
                    }
                }
            }

            return null;
        }
    }


    /**
     * Returns at once while the rows are written in the background. A query made right after this
     * call can still see the old or partially rebuilt rows.
     */
    public static void createRepoIfNeeded() {
        new RepoPopulateTask().execute();
    }


    /**
     * type must equal the stored string exactly. The task writes only the four non-ALL names, so
     * passing "All" returns an empty list.
     */
    public static List<ClassListItem> getAllOfType(String type, boolean orderByName) {
        Where<ClassListItem> selectQuery = new Select().from(ClassListItem.class)
                .where(ClassListItemTable.TYPE.eq(type));

        // Sorts ascending by name when requested; otherwise the order is left to the database.
        if (orderByName)
            selectQuery.orderBy(ClassListItemTable.NAME, true);

        return selectQuery.queryList();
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

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
