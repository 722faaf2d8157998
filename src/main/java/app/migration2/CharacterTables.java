package app.migration2;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceDt;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import app.migration.a_2;

// Table migrations that add new columns to the character tables.
public class CharacterTables {

	/**
	 * Each nested class ties a_2 to one model type, and b() calls super.b() before calling d()
	 * once per column.
	 */
	public static class PerkTable extends a_2<PerkDt> {
		public PerkTable(Class<PerkDt> table) {super(table);}

		@Override
		public void b() {
			// Column names are string literals, so renaming a field on the model class does not
			// change them here.
			super.b();
			// adds a column of the given type
			d(SQLiteType.TEXT, "requirement");
		}
	}

	public static class PerkTakenTable extends a_2<PerkDtTaken> {
		public PerkTakenTable(Class<PerkDtTaken> table) {super(table);}

		@Override
		public void b() {
			super.b();
			d(SQLiteType.TEXT, "requirement");
		}
	}

	public static class PlayerCharacterTable extends a_2<PlayerCharacterDt> {
		public PlayerCharacterTable(Class<PlayerCharacterDt> table) {super(table);}

		@Override
		public void b() {
			super.b();
			// Both perk point columns are INTEGER, and the "requirement" columns on PerkDt and
			// PerkDtTaken are TEXT.
			d(SQLiteType.INTEGER, "battlePerkPoints");
			d(SQLiteType.INTEGER, "skillPerkPoints");
		}
	}

	public static class CustomCharacterResourceTable extends a_2<CustomCharacterResourceDt> {
		public CustomCharacterResourceTable(Class<CustomCharacterResourceDt> table) {super(table);}

		@Override
		public void b() {
    	    super.b();
    	    d(SQLiteType.TEXT, "iconId");
		}
	}
}
