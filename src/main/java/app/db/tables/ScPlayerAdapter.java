package app.db.tables;

import android.content.ContentValues;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.raizlabs.android.dbflow.config.c_2;

import rb.l_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Model adapter mapping ScPlayer to its database table
 */
public final class ScPlayerAdapter extends e_2<ScPlayer> {


    public static final b_2<Integer> pkColumn = new b_2<Integer>(ScPlayer.class,"pk");

    public static final b_2<Integer> encounterIdColumn = new b_2<Integer>(ScPlayer.class,"encounterId");

    public static final b_2<String> nameColumn = new b_2<String>(ScPlayer.class,"name");

    public static final b_2<String> descriptionColumn = new b_2<String>(ScPlayer.class,"description");

    public static final b_2<String> iconIdColumn = new b_2<String>(ScPlayer.class,"iconId");

    /**
     * Same order as the columns in the CREATE TABLE statement in H().
     */
    public static final a_2[] allColumns = new a_2[]{pkColumn, encounterIdColumn, nameColumn, descriptionColumn, iconIdColumn};

    public ScPlayerAdapter(c_2 databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final void w(ContentValues contentValues, ScPlayer model) {
        // Only this method adds pk; b() leaves it out.
        contentValues.put("`pk`", model.pk);

        b(contentValues, model);
    }

    @Override
    public final void a(g_2 statement, ScPlayer model) {

        // Fills the single pk placeholder of the DELETE in K().
        statement.r(1, model.pk);
    }

    @Override
    public final void c(g_2 statement, ScPlayer model, int start) {
        // Non-key columns go at start+1 to start+4 in the column order of N() and G(). A start of
        // 0 fills N(); a start of 1 follows pk in G().
        statement.r(1 + start, model.getEncounterId());

        statement.b(2 + start, model.getName());

        statement.b(3 + start, model.getDescription());

        statement.b(4 + start, model.getIconId());
    }

    @Override
    public final void b(ContentValues contentValues, ScPlayer model) {
        contentValues.put("`encounterId`", model.getEncounterId());

        contentValues.put("`name`", model.getName());

        contentValues.put("`description`", model.getDescription());

        contentValues.put("`iconId`", model.getIconId());
    }

    @Override
    public final void y(g_2 statement, ScPlayer model) {
        statement.r(1, model.pk);

        // pk takes position 1, so offset 1 fills positions 2 to 5 of G()'s five placeholders.
        c(statement, model, 1);
    }

    @Override
    public final void d(g_2 statement, ScPlayer model) {
        statement.r(1, model.pk);

        statement.r(2, model.getEncounterId());

        statement.b(3, model.getName());

        statement.b(4, model.getDescription());

        statement.b(5, model.getIconId());
        // pk is bound twice: position 1 sets the value, and position 6 is the WHERE key of R().
        statement.r(6, model.pk);
    }

    @Override
    public final boolean i(ScPlayer model, i_2 wrapper) {
        // AUTOINCREMENT ids start at 1, so a pk of 0 or less counts as not stored and no query
        // runs.
        return model.pk > 0 && 
        		l_2.c().b(ScPlayer.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(ScPlayer model) {
        return model.pk;
    }

    @Override
    public final Class<ScPlayer> k() {
        return ScPlayer.class;
    }

    @Override
    public final rb.i_2 n(ScPlayer model) {
        rb.i_2 clause = rb.i_2.E();
        // Built only from pkColumn and model.pk, so rows are matched by primary key alone.
        clause.y(pkColumn.a(model.pk));
        return clause;
    }

    @Override
    public final void s(j_2 cursor, ScPlayer model) {
        // Columns are read by name, so the cursor's column order does not matter.
        model.pk = cursor.i("pk");
        
        int tempencounterId = cursor.i("encounterId");
        
        
        model.setEncounterId(tempencounterId);
        
        String tempname = cursor.K("name");
        
        
        model.setName(tempname);
        
        String tempdescription = cursor.K("description");
        
        
        model.setDescription(tempdescription);
        
        String tempiconId = cursor.K("iconId");
        
        
        model.setIconId(tempiconId);
        
    }

    @Override
    public final ScPlayer v() {
        return new ScPlayer();
    }

    @Override
    public final void b0(ScPlayer model, Number id) {
        // Narrows the generated id to int, so ids above Integer.MAX_VALUE would wrap.
        model.pk = id.intValue();
    }

    @Override
    public final vb.b_2<ScPlayer> z() {
        return new vb.a_2<>();
    }

    @Override
    public final String G() {
        return  "INSERT INTO `ScPlayer`(`pk`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String H() {
        return  "CREATE TABLE IF NOT EXISTS `ScPlayer`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `encounterId` INTEGER, `name` TEXT," +
        		" `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String K() {
        return  "DELETE FROM `ScPlayer` WHERE `pk`=?";
    }

    @Override
    public final String N() {
        // pk is omitted here so that AUTOINCREMENT assigns it.
        return  "INSERT INTO `ScPlayer`(`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String R() {
        return  "UPDATE `ScPlayer` SET `pk`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`ScPlayer`";
    }

}
