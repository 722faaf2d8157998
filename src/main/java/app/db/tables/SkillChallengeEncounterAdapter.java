package app.db.tables;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;
import com.raizlabs.android.dbflow.config.c_2;

import rb.l_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Model adapter mapping SkillChallengeEncounter to its database table
 */
public final class SkillChallengeEncounterAdapter extends e_2<SkillChallengeEncounter> {


    public static final b_2<Integer> pkColumn = new b_2<Integer>(SkillChallengeEncounter.class,"pk");

    public static final b_2<Integer> successesNumberColumn = new b_2<Integer>(SkillChallengeEncounter.class,"successesNumber");

    public static final b_2<Integer> failuresNumberColumn = new b_2<Integer>(SkillChallengeEncounter.class,"failuresNumber");

    /**
     * "order" is an SQL keyword, so every statement here quotes the column in backticks.
     */
    public static final b_2<Integer> orderColumn = new b_2<Integer>(SkillChallengeEncounter.class,"order");

    public static final b_2<String> nameColumn = new b_2<String>(SkillChallengeEncounter.class,"name");

    public static final b_2<String> descriptionColumn = new b_2<String>(SkillChallengeEncounter.class,"description");

    public static final b_2<String> iconIdColumn = new b_2<String>(SkillChallengeEncounter.class,"iconId");

    /**
     * Same order as the columns in the CREATE TABLE statement in H().
     */
    public static final a_2[] allColumns = new a_2[]{pkColumn, successesNumberColumn, failuresNumberColumn, orderColumn, nameColumn, descriptionColumn, iconIdColumn};

    public SkillChallengeEncounterAdapter(c_2 databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final void w(ContentValues contentValues, SkillChallengeEncounter model) {
        // Only this method adds pk; b() leaves it out, so b() alone suits inserts where the
        // database assigns the key.
        contentValues.put("`pk`", model.pk);

        b(contentValues, model);
    }

    @Override
    public final void a(g_2 statement, SkillChallengeEncounter model) {

        // Fills the single pk placeholder of the DELETE in K().
        statement.r(1, model.pk);
    }

    @Override
    public final void c(g_2 statement, SkillChallengeEncounter model, int start) {
        // The six non-key columns go at start+1 to start+6 in the column order of N() and G(). A
        // start of 0 fills N(); a start of 1 places them after pk in G(). Reordering here without
        // changing the SQL puts values into the wrong columns.
        statement.r(1 + start, model.getSuccessesNumber());

        statement.r(2 + start, model.getFailuresNumber());

        statement.r(3 + start, model.getOrder());

        statement.b(4 + start, model.getName());

        statement.b(5 + start, model.getDescription());

        statement.b(6 + start, model.getIconId());
    }

    @Override
    public final void b(ContentValues contentValues, SkillChallengeEncounter model) {
        contentValues.put("`successesNumber`", model.getSuccessesNumber());

        contentValues.put("`failuresNumber`", model.getFailuresNumber());

        contentValues.put("`order`", model.getOrder());

        contentValues.put("`name`", model.getName());

        contentValues.put("`description`", model.getDescription());

        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void y(g_2 statement, SkillChallengeEncounter model) {
        statement.r(1, model.pk);

        // pk takes position 1, so offset 1 fills positions 2 to 7 of G()'s seven placeholders.
        c(statement, model, 1);
    }

    @Override
    public final void d(g_2 statement, SkillChallengeEncounter model) {
        statement.r(1, model.pk);

        statement.r(2, model.getSuccessesNumber());

        statement.r(3, model.getFailuresNumber());

        statement.r(4, model.getOrder());

        statement.b(5, model.getName());

        statement.b(6, model.getDescription());

        statement.b(7, model.getIconId());
        // pk is bound twice: position 1 sets the new value, and position 8 is the WHERE key of
        // R(). Adding a column shifts this last position.
        statement.r(8, model.pk);
    }

    @Override
    public final boolean i(SkillChallengeEncounter model, i_2 wrapper) {
        // AUTOINCREMENT ids start at 1, so a pk of 0 or less counts as not stored and no query
        // runs.
        return model.pk > 0 && 
        		l_2.c().b(SkillChallengeEncounter.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(SkillChallengeEncounter model) {
        return model.pk;
    }

    @Override
    public final Class<SkillChallengeEncounter> k() {
        return SkillChallengeEncounter.class;
    }

    @Override
    public final rb.i_2 n(SkillChallengeEncounter model) {
        rb.i_2 clause = rb.i_2.E();
        // Built only from pkColumn and model.pk, so rows are matched by primary key alone.
        clause.y(pkColumn.a(model.pk));
        return clause;
    }

    @Override
    public final void s(j_2 cursor, SkillChallengeEncounter model) {
        // Columns are read by name, so the cursor's column order does not matter. Every name must
        // match H() exactly.
        model.pk = cursor.i("pk");
        
        int tempsuccessesNumber = cursor.i("successesNumber");
        
        
        model.setSuccessesNumber(tempsuccessesNumber);
        
        int tempfailuresNumber = cursor.i("failuresNumber");
        
        
        model.setFailuresNumber(tempfailuresNumber);
        
        int temporder = cursor.i("order");
        
        
        model.setOrder(temporder);
        
        String tempname = cursor.K("name");
        
        
        model.setName(tempname);
        
        String tempdescription = cursor.K("description");
        
        
        model.setDescription(tempdescription);
        
        String tempiconId = cursor.K("iconId");
        
        
        model.setIconId(tempiconId);
        
    }

    @Override
    public final SkillChallengeEncounter v() {
        return new SkillChallengeEncounter();
    }

    @Override
    public final void b0(SkillChallengeEncounter model, Number id) {
        // Narrows the generated id to int, so ids above Integer.MAX_VALUE would wrap.
        model.pk = id.intValue();
    }

    @Override
    public final vb.b_2<SkillChallengeEncounter> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        return  "INSERT INTO `SkillChallengeEncounter`(`pk`,`successesNumber`,`failuresNumber`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String H() {
        return  "CREATE TABLE IF NOT EXISTS `SkillChallengeEncounter`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `successesNumber` INTEGER, `failuresNumber` INTEGER, `order` INTEGER, `name` TEXT," +
        		" `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String K() {
        return  "DELETE FROM `SkillChallengeEncounter` WHERE `pk`=?";
    }

    @Override
    public final String N() {
        // pk is omitted here so that AUTOINCREMENT assigns it. c() with start 0 binds these six
        // placeholders.
        return  "INSERT INTO `SkillChallengeEncounter`(`successesNumber`,`failuresNumber`,`order`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String R() {
        return  "UPDATE `SkillChallengeEncounter` SET `pk`=?,`successesNumber`=?,`failuresNumber`=?,`order`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`SkillChallengeEncounter`";
    }

}
