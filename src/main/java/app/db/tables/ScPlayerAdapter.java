/*
 * Maps ScPlayer objects to rows of the ScPlayer table and back, for DBFlow's ModelAdapter. Each
 * query-string method pairs with a bind method that fills its placeholders in the same column
 * order. bindToInsertStatement fills the insert query, bindToStatement fills the compiled query,
 * bindToUpdateStatement fills the update query and bindToDeleteStatement fills the delete query.
 * loadFromCursor runs the other way, copying a row into a model by column name. pk is the only
 * key, and updateAutoIncrement stores a generated key back into it.
 */
package app.db.tables;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Model adapter mapping ScPlayer to its database table
 */
public final class ScPlayerAdapter extends ModelAdapter<ScPlayer> {


    /**
     * Primary key column, used by getPrimaryConditionClause and therefore by exists.
     */
    public static final Property<Integer> pkColumn = new Property<Integer>(ScPlayer.class,"pk");

    public static final Property<Integer> encounterIdColumn = new Property<Integer>(ScPlayer.class,"encounterId");

    public static final Property<String> nameColumn = new Property<String>(ScPlayer.class,"name");

    public static final Property<String> descriptionColumn = new Property<String>(ScPlayer.class,"description");

    public static final Property<String> iconIdColumn = new Property<String>(ScPlayer.class,"iconId");

    /**
     * Listed in the same order as the columns of the compiled insert query and the table
     * definition.
     */
    public static final IProperty[] allColumns = new IProperty[]{pkColumn, encounterIdColumn, nameColumn, descriptionColumn, iconIdColumn};

    public ScPlayerAdapter(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, ScPlayer model) {
        // The pk is added only here; bindToInsertValues leaves it out so a plain insert lets the
        // AUTOINCREMENT key be assigned.
        contentValues.put("`pk`", model.pk);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ScPlayer model) {

        // SQLite placeholders count from 1, so this fills the single ? of the delete query.
        statement.bindLong(1, model.pk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ScPlayer model, int start) {
        // Positions are offset by start. With start 0 they fill the four ? of the insert query;
        // with start 1 they fill places 2 to 5 of the compiled query, after the pk.
        statement.bindLong(1 + start, model.getEncounterId());

        // bindStringOrNull lets a null name, description or icon id be stored as SQL NULL.
        statement.bindStringOrNull(2 + start, model.getName());

        statement.bindStringOrNull(3 + start, model.getDescription());

        statement.bindStringOrNull(4 + start, model.getIconId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, ScPlayer model) {
        contentValues.put("`encounterId`", model.getEncounterId());

        contentValues.put("`name`", model.getName());

        contentValues.put("`description`", model.getDescription());

        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ScPlayer model) {
        // The pk takes place 1 of the compiled query, which is why the columns bound below are
        // shifted by one.
        statement.bindLong(1, model.pk);

        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ScPlayer model) {
        // Place 1 is the pk in the SET list and place 6 is the pk in the WHERE clause. Both get
        // the same pk, so the row keeps its key.
        statement.bindLong(1, model.pk);

        statement.bindLong(2, model.getEncounterId());

        statement.bindStringOrNull(3, model.getName());

        statement.bindStringOrNull(4, model.getDescription());

        statement.bindStringOrNull(5, model.getIconId());
        statement.bindLong(6, model.pk);
    }

    @Override
    public final boolean exists(ScPlayer model, DatabaseWrapper wrapper) {
        // A pk of 0 or below is treated as never saved, so the count query is skipped and false is
        // returned.
        return model.pk > 0 && 
        		SQLite.selectCountOf().from(ScPlayer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(ScPlayer model) {
        return model.pk;
    }

    @Override
    public final Class<ScPlayer> getModelClass() {
        return ScPlayer.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(ScPlayer model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        // A single equality on pk; for example, pk 7 gives a clause matching `pk`=7.
        clause.and(pkColumn.eq(model.pk));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ScPlayer model) {
        // Each column is read by name, so the cursor's column order does not matter.
        model.pk = cursor.getIntOrDefault("pk");
        
        int tempencounterId = cursor.getIntOrDefault("encounterId");
        
        
        model.setEncounterId(tempencounterId);
        
        String tempname = cursor.getStringOrDefault("name");
        
        
        model.setName(tempname);
        
        String tempdescription = cursor.getStringOrDefault("description");
        
        
        model.setDescription(tempdescription);
        
        String tempiconId = cursor.getStringOrDefault("iconId");
        
        
        model.setIconId(tempiconId);
        
    }

    @Override
    public final ScPlayer newInstance() {
        return new ScPlayer();
    }

    @Override
    public final void updateAutoIncrement(ScPlayer model, Number id) {
        // The generated id arrives as a Number and is narrowed with intValue before being stored
        // in pk.
        model.pk = id.intValue();
    }

    @Override
    public final com.raizlabs.android.dbflow.structure.cache.ModelCache<ScPlayer> createModelCache() {
        return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike the insert query, this includes pk; it is the query that bindToStatement fills.
        return  "INSERT INTO `ScPlayer`(`pk`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on pk lets SQLite assign a fresh key when an insert leaves pk out, and IF
        // NOT EXISTS makes repeated calls harmless.
        return  "CREATE TABLE IF NOT EXISTS `ScPlayer`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `encounterId` INTEGER, `name` TEXT," +
        		" `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return  "DELETE FROM `ScPlayer` WHERE `pk`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return  "INSERT INTO `ScPlayer`(`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders: five in the SET list and the pk again in WHERE, all filled by
        // bindToUpdateStatement.
        return  "UPDATE `ScPlayer` SET `pk`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        return "`ScPlayer`";
    }

}
