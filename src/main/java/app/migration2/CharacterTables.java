/*
 * Four DBFlow table migrations each add columns to the table of the model class passed to their
 * constructor. Each one queues its columns in onPreMigrate, after first running the superclass
 * hook. DBFlow then issues one ALTER TABLE ADD COLUMN for each queued column when the migration
 * runs.
 */
package app.migration2;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceDt;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

// Table migrations that add new columns to the character tables.
public class CharacterTables {

	/**
	 * Adds a nullable text requirement column to the perk table.
	 */
	public static class PerkTable extends AlterTableMigration<PerkDt> {
		public PerkTable(Class<PerkDt> table) {super(table);}

		@Override
		public void onPreMigrate() {
			super.onPreMigrate();
			// adds a column of the given type
			addColumn(SQLiteType.TEXT, "requirement");
		}
	}

	/**
	 * Adds the same requirement column name to the taken-perk table, so both perk tables gain a
	 * matching field.
	 */
	public static class PerkTakenTable extends AlterTableMigration<PerkDtTaken> {
		public PerkTakenTable(Class<PerkDtTaken> table) {super(table);}

		@Override
		public void onPreMigrate() {
			super.onPreMigrate();
			addColumn(SQLiteType.TEXT, "requirement");
		}
	}

	public static class PlayerCharacterTable extends AlterTableMigration<PlayerCharacterDt> {
		public PlayerCharacterTable(Class<PlayerCharacterDt> table) {super(table);}

		@Override
		public void onPreMigrate() {
			super.onPreMigrate();
			// The two integer point counters are queued in this order, so they are added to the
			// table in this order.
			addColumn(SQLiteType.INTEGER, "battlePerkPoints");
			addColumn(SQLiteType.INTEGER, "skillPerkPoints");
		}
	}

	public static class CustomCharacterResourceTable extends AlterTableMigration<CustomCharacterResourceDt> {
		public CustomCharacterResourceTable(Class<CustomCharacterResourceDt> table) {super(table);}

		@Override
		public void onPreMigrate() {
    	    super.onPreMigrate();
    	    // Adds a text iconId column to the custom character resource table.
    	    addColumn(SQLiteType.TEXT, "iconId");
		}
	}
}
