/*
 * Maps Feat5eTaken objects to rows of the SQLite table `Feat5eTaken` for DBFlow's ModelAdapter. On
 * the way in, the adapter turns fields into statement bindings or ContentValues; on the way out,
 * it reads cursor columns back into fields. The integer id is the auto-incremented primary key:
 * the plain insert leaves it out, updateAutoIncrement writes the assigned key back, and delete,
 * update and exists all pick the row by it. The model's boolean custom is stored as 0 or 1 in the
 * column userCustom. Each bind method must place values in the placeholder order of its matching
 * query string.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Each static Property names one column for DBFlow's typed query building, as
 * getPrimaryConditionClause does with id; the property userCustom stands for the model field
 * custom.
 */
public final class Feat5eTakenAdapter extends ModelAdapter<Feat5eTaken> {

    /** id **/
    public static final Property<Integer> id = new Property<Integer>(Feat5eTaken.class, "id");

    /** name **/
    public static final Property<String> name = new Property<String>(Feat5eTaken.class, "name");

    /** source **/
    public static final Property<String> source = new Property<String>(Feat5eTaken.class, "source");

    /** description **/
    public static final Property<String> description = new Property<String>(Feat5eTaken.class, "description");

    /** prerequisite **/
    public static final Property<String> prerequisite = new Property<String>(Feat5eTaken.class, "prerequisite");

    /** custom **/
    public static final Property<Boolean> userCustom = new Property<Boolean>(Feat5eTaken.class, "userCustom");

    /** encounterId **/
    public static final Property<Integer> encounterId = new Property<Integer>(Feat5eTaken.class, "encounterId");

    /** internalId **/
    public static final Property<String> internalId = new Property<String>(Feat5eTaken.class, "internalId");

    /**
     * Holds the column properties in the same order as the columns of the creation and compiled
     * insert queries, so an added column belongs here in that position too.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, source, description, prerequisite, userCustom, encounterId, internalId};

    public Feat5eTakenAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Feat5eTaken> getModelClass() {
        return Feat5eTaken.class;
    }

    @Override
    public final String getTableName() {
        return "`Feat5eTaken`";
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Feat5eTaken model) {
        // id goes in first, then bindToInsertValues adds the other seven columns, so this form
        // carries all eight columns while the insert form carries seven.
        contentValues.put("`id`", model.id);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Feat5eTaken model) {
        // Fills the single `id`=? placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    /**
     * start shifts every position: start 0 fills positions 1 to 7, matching the seven placeholders
     * of getInsertStatementQuery, while start 1 fills 2 to 8 after an id at position 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Feat5eTaken model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.source);
        statement.bindStringOrNull(start + 3, model.description);
        statement.bindStringOrNull(start + 4, model.prerequisite);
        // The column is INTEGER, so true is stored as 1 and false as 0.
        statement.bindLong(start + 5, model.custom ? 1L : 0L);
        statement.bindLong(start + 6, model.encounterId);
        statement.bindStringOrNull(start + 7, model.internalId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Feat5eTaken model) {
        contentValues.put("`name`", model.name);
        contentValues.put("`source`", model.source);
        contentValues.put("`description`", model.description);
        contentValues.put("`prerequisite`", model.prerequisite);
        // The key is the column name userCustom, not the field name custom, because the queries
        // and the property use userCustom.
        contentValues.put("`userCustom`", model.custom ? 1 : 0);
        contentValues.put("`encounterId`", model.encounterId);
        contentValues.put("`internalId`", model.internalId);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Feat5eTaken model) {
        statement.bindLong(1, model.id);
        // With id at position 1 and start 1, name lands at 2 and internalId at 8, filling all
        // eight placeholders of getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Feat5eTaken model) {
        // Positions 1 and 9 are the SET `id`=? and the WHERE `id`=? of the update query; both take
        // the same id, so the row keeps its key and is found by it.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.source);
        statement.bindStringOrNull(4, model.description);
        statement.bindStringOrNull(5, model.prerequisite);
        statement.bindLong(6, model.custom ? 1L : 0L);
        statement.bindLong(7, model.encounterId);
        statement.bindStringOrNull(8, model.internalId);
        statement.bindLong(9, model.id);
    }

    @Override
    public final boolean exists(Feat5eTaken model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as never saved and returns false without querying; otherwise
        // a row matching the id clause must exist.
        return model.id > 0 && SQLite.selectCountOf()
        .from(Feat5eTaken.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(Feat5eTaken model) {
        return model.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Feat5eTaken model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        conditionGroup.and(Feat5eTakenAdapter.id.eq(model.id));
        return conditionGroup;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Feat5eTaken model) {
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.source = cursor.getStringOrDefault("source");
        model.description = cursor.getStringOrDefault("description");
        model.prerequisite = cursor.getStringOrDefault("prerequisite");
        // getColumnIndex gives -1 when the cursor lacks the column; in that case, and for SQL
        // NULL, custom falls back to false instead of being read.
        int index_custom = cursor.getColumnIndex("userCustom");
        if (index_custom != -1 && !cursor.isNull(index_custom)) {
            model.custom = cursor.getBoolean(index_custom);
        } else {
            model.custom = false;
        }
        model.encounterId = cursor.getIntOrDefault("encounterId");
        model.internalId = cursor.getStringOrDefault("internalId");
    }

    @Override
    public final Feat5eTaken newInstance() {
        return new Feat5eTaken();
    }

    @Override
    public final void updateAutoIncrement(Feat5eTaken model, Number id) {
        // intValue keeps only the low 32 bits, so a key of 2147483648 would come back as
        // -2147483648.
        model.id = (int) id.intValue();
    }

    @Override
    public final ModelSaver<Feat5eTaken> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Feat5eTaken`(`id`,`name`,`source`,`description`,`prerequisite`,`userCustom`,`encounterId`,`internalId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op on an existing table, so a column added here does not
        // reach an installed database by this query alone.
        return "CREATE TABLE IF NOT EXISTS `Feat5eTaken`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `description` TEXT, `prerequisite` TEXT, `userCustom` INTEGER, `encounterId` INTEGER, `internalId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Feat5eTaken` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // `id` is left out so SQLite assigns the key; bindToInsertStatement with start 0 fills
        // these seven placeholders.
        return "INSERT INTO `Feat5eTaken`(`name`,`source`,`description`,`prerequisite`,`userCustom`,`encounterId`,`internalId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Feat5eTaken` SET `id`=?,`name`=?,`source`=?,`description`=?,`prerequisite`=?,`userCustom`=?,`encounterId`=?,`internalId`=? WHERE `id`=?";
    }
}
