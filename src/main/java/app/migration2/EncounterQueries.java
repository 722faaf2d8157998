/*
 * Reads whole encounter and player-character tables for several game systems. Each method selects
 * every row of one model and sorts it ascending by that model's order column. The sort columns
 * come from a different generated holder per model (Table, Adapter or Properties classes). Tower
 * defense encounters use a column named by a raw string, and only the public
 * getTowerDefenseEncounters wrapper exposes them. The methods share no state and can be called in
 * any order.
 */
package app.migration2;

import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounterTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4eTable;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDtProperties;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import app.db.tables.SkillChallengeEncounterAdapter;

public class EncounterQueries {


    private static List<TowerDefenseEncounter> queryTowerDefenseEncounters() {
        return SQLite.select().from(TowerDefenseEncounter.class)
                .orderBy(new Property<>(null,
                        "order"), true)
                .queryList();
    }

    public static List<InitiativeTrackerEncounter> queryInitiativeTrackerEncounters() {
        // The true argument requests ascending order, so the lowest order value comes first.
        return SQLite.select().from(InitiativeTrackerEncounter.class)
                .orderBy(InitiativeTrackerEncounterTable.orderProperty, true)
                .queryList();
    }

    public static List<PlayerCharacter> queryPlayerCharacters() {
        // Player characters sort on the adapter's order column rather than on a Table property
        // like the other models.
        return SQLite.select().from(PlayerCharacter.class).orderBy(PlayerCharacterAdapter.orderColumn, true).queryList();
    }

    public static List<PlayerCharacter4e> queryPlayerCharacters4e() {
        return SQLite.select().from(PlayerCharacter4e.class).orderBy(PlayerCharacter4eTable.orderProperty, true).queryList();
    }

    public static List<PlayerCharacterDt> queryPlayerCharacterDts() {
        return SQLite.select().from(PlayerCharacterDt.class).orderBy(PlayerCharacterDtProperties.orderColumn, true).queryList();
    }

    public static List<SkillChallengeEncounter> querySkillChallengeEncounters() {return SQLite.select().from(SkillChallengeEncounter.class).orderBy(SkillChallengeEncounterAdapter.orderColumn, true).queryList();}

    /**
     * Public entry point for tower defense encounters; it delegates to the private query
     * unchanged.
     */
    public static List<TowerDefenseEncounter> getTowerDefenseEncounters() {
        return queryTowerDefenseEncounters();
    }
}
