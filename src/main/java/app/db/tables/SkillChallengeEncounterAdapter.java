/*
 * Maps SkillChallengeEncounter objects to rows of the SkillChallengeEncounter table and back, with
 * pk as the auto-incremented key and six data columns. Each query-string method has a bind method
 * that fills its placeholders in the same column order. The insert query leaves pk out and takes
 * six values, and the compiled query takes pk plus six. The update query takes pk, the six values
 * and pk again, and the delete query takes pk alone. loadFromCursor fills a model from a row by
 * column name, and updateAutoIncrement stores a generated key into pk.
 */
package app.db.tables;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Model adapter mapping SkillChallengeEncounter to its database table
 */
public final class SkillChallengeEncounterAdapter extends ModelAdapter<SkillChallengeEncounter> {


    /**
     * Key column, used by getPrimaryConditionClause to match one encounter row.
     */
    public static final Property<Integer> pkColumn = new Property<Integer>(SkillChallengeEncounter.class,"pk");

    public static final Property<Integer> successesNumberColumn = new Property<Integer>(SkillChallengeEncounter.class,"successesNumber");

    public static final Property<Integer> failuresNumberColumn = new Property<Integer>(SkillChallengeEncounter.class,"failuresNumber");

    /**
     * The column is named order, which is an SQL keyword, so every query string and ContentValues
     * key quotes it in backticks.
     */
    public static final Property<Integer> orderColumn = new Property<Integer>(SkillChallengeEncounter.class,"order");

    public static final Property<String> nameColumn = new Property<String>(SkillChallengeEncounter.class,"name");

    public static final Property<String> descriptionColumn = new Property<String>(SkillChallengeEncounter.class,"description");

    public static final Property<String> iconIdColumn = new Property<String>(SkillChallengeEncounter.class,"iconId");

    /**
     * Same order as the compiled insert query: pk first, then the three integer columns, then the
     * three text columns.
     */
    public static final IProperty[] allColumns = new IProperty[]{pkColumn, successesNumberColumn, failuresNumberColumn, orderColumn, nameColumn, descriptionColumn, iconIdColumn};

    public SkillChallengeEncounterAdapter(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, SkillChallengeEncounter model) {
        // Only this variant carries pk; bindToInsertValues leaves it out so SQLite picks the key
        // on insert.
        contentValues.put("`pk`", model.pk);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SkillChallengeEncounter model) {

        // Fills the one ? of the delete query.
        statement.bindLong(1, model.pk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SkillChallengeEncounter model, int start) {
        // With start 0 these fill places 1 to 6 of the insert query; with start 1 they land on
        // places 2 to 7 of the compiled query.
        statement.bindLong(1 + start, model.getSuccessesNumber());

        statement.bindLong(2 + start, model.getFailuresNumber());

        statement.bindLong(3 + start, model.getOrder());

        // The text columns use bindStringOrNull, so a null name, description or icon id is stored
        // as SQL NULL.
        statement.bindStringOrNull(4 + start, model.getName());

        statement.bindStringOrNull(5 + start, model.getDescription());

        statement.bindStringOrNull(6 + start, model.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SkillChallengeEncounter model) {
        contentValues.put("`successesNumber`", model.getSuccessesNumber());

        contentValues.put("`failuresNumber`", model.getFailuresNumber());

        // The backticks belong to the key because order alone is an SQL keyword.
        contentValues.put("`order`", model.getOrder());

        contentValues.put("`name`", model.getName());

        contentValues.put("`description`", model.getDescription());

        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SkillChallengeEncounter model) {
        // pk fills place 1, and the offset of 1 passed below moves the other six columns after it.
        statement.bindLong(1, model.pk);

        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SkillChallengeEncounter model) {
        // Places 1 to 7 match the SET list and place 8 the WHERE pk. Binding the model's pk in
        // both keeps the row's key unchanged.
        statement.bindLong(1, model.pk);

        statement.bindLong(2, model.getSuccessesNumber());

        statement.bindLong(3, model.getFailuresNumber());

        statement.bindLong(4, model.getOrder());

        statement.bindStringOrNull(5, model.getName());

        statement.bindStringOrNull(6, model.getDescription());

        statement.bindStringOrNull(7, model.getIconId());
        statement.bindLong(8, model.pk);
    }

    @Override
    public final boolean exists(SkillChallengeEncounter model, DatabaseWrapper wrapper) {
        // A pk of 0 or less is treated as unsaved and short-circuits to false before any query
        // runs. Otherwise a count query checks for a row with this pk.
        return model.pk > 0 && 
        		SQLite.selectCountOf().from(SkillChallengeEncounter.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(SkillChallengeEncounter model) {
        return model.pk;
    }

    @Override
    public final Class<SkillChallengeEncounter> getModelClass() {
        return SkillChallengeEncounter.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(SkillChallengeEncounter model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // One equality on pk; a model with pk 12 yields a clause matching `pk`=12.
        clause.and(pkColumn.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SkillChallengeEncounter model) {
        // Columns are looked up by name, so a cursor with a different column order still fills the
        // right fields.
        model.pk = cursor.getIntOrDefault("pk");
        
        int tempsuccessesNumber = cursor.getIntOrDefault("successesNumber");
        
        
        model.setSuccessesNumber(tempsuccessesNumber);
        
        int tempfailuresNumber = cursor.getIntOrDefault("failuresNumber");
        
        
        model.setFailuresNumber(tempfailuresNumber);
        
        // Read under the plain cursor column name order, without backticks.
        int temporder = cursor.getIntOrDefault("order");
        
        
        model.setOrder(temporder);
        
        String tempname = cursor.getStringOrDefault("name");
        
        
        model.setName(tempname);
        
        String tempdescription = cursor.getStringOrDefault("description");
        
        
        model.setDescription(tempdescription);
        
        String tempiconId = cursor.getStringOrDefault("iconId");
        
        
        model.setIconId(tempiconId);
        
    }

    @Override
    public final SkillChallengeEncounter newInstance() {
        return new SkillChallengeEncounter();
    }

    @Override
    public final void updateAutoIncrement(SkillChallengeEncounter model, Number id) {
        // intValue narrows the generated id; for a Long id, a value beyond the int range loses its
        // high bits.
        model.pk = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<SkillChallengeEncounter> createModelCache() {
        // Each call returns a new SimpleMapCache for SkillChallengeEncounter models.
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven placeholders, pk included, matching what bindToStatement binds.
        return  "INSERT INTO `SkillChallengeEncounter`(`pk`,`successesNumber`,`failuresNumber`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // pk is INTEGER PRIMARY KEY AUTOINCREMENT, so inserts that omit it get a new key. The
        // other columns carry no constraints, so nulls are accepted.
        return  "CREATE TABLE IF NOT EXISTS `SkillChallengeEncounter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `successesNumber` INTEGER, `failuresNumber` INTEGER, `order` INTEGER, `name` TEXT," +
        		" `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return  "DELETE FROM `SkillChallengeEncounter` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // pk is absent, so only six values are bound and SQLite assigns the key.
        return  "INSERT INTO `SkillChallengeEncounter`(`successesNumber`,`failuresNumber`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: seven in SET and one in WHERE, filled by bindToUpdateStatement.
        return  "UPDATE `SkillChallengeEncounter` SET `pk`=?,`successesNumber`=?,`failuresNumber`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, matching the quoted table name inside the query strings.
        return "`SkillChallengeEncounter`";
    }

}
