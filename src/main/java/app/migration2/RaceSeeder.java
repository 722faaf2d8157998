/*
 * Seeds built-in 5e race rows and starts the 5e feat import. seedRaces runs two independent
 * seeders, and each one checks for an existing row by name before writing, so repeated calls add
 * nothing once the rows exist. Race text is stored as a JSON string of name/content nodes, passed
 * in whole. importFeats hands feat loading to CacheLoader, configured through an UpdateInfo that
 * names the asset, the version setting and the element type.
 */
package app.migration2;

import android.content.Context;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5eAdapter;
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty;

import app.dbupdate.CacheLoader;
import app.dbupdate.UpdateInfo;
import app.typetoken.TypeToken;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class RaceSeeder {

    /**
     * Builds and saves one Warforged-style race. The source and size are fixed for every call, so
     * this helper fits only races from that book with Medium size. The speed is an integer that is
     * turned into text here, and the ability scores and node JSON are passed through as given.
     */
    private static void saveRace(String name, int speed, String abilityScores, String nodesJson) {
        Race5e race = new Race5e();
        race.setName(name);
        race.setSource("Wayfinder's Guide to Eberron");
        // This fixed value is overwritten a few lines down by the abilityScores parameter, so only
        // the argument reaches the saved row.
        race.setAbilityScores("Con +1; Choose any other two +1");
        // Example: speed 35 is stored as the text "35 ft.".
        race.setSpeed(speed + " ft.");
        race.setSize("Medium");
        race.setAbilityScores(abilityScores);
        race.setNodesJson(nodesJson);
        // Each call saves a new row; this helper does no duplicate check, so callers must guard
        // against existing names.
        race.save();
    }

    /**
     * The elf and Warforged seeders do not depend on each other; each has its own existence check,
     * so their order only affects insertion order.
     */
    public static void seedRaces() {
        seedElfWood();
        seedWarforged();
    }

    private static void seedWarforged() {
        // Only the Envoy name is checked. If it exists, Juggernaut and Skirmisher are not added
        // even when they are missing, and if it is absent all three are saved again.
        Race5e existingRace = new Select()
                .from(Race5e.class)
                .where(Race5eAdapter.NAME.eq("Warforged (Envoy)"))
                .querySingle();
        if (existingRace != null) {
            return;
        }

        // The nodes JSON is an array of objects with "n" as a heading and "c" as content. A node
        // with an empty "n" carries a second array, escaped into its "c" string, holding the
        // resilience bullet points. The Integrated Protection content embeds a table in which each
        // cell ends with <t> and each new row starts with <n>.
        saveRace(
                "Warforged (Envoy)",
                30,
                "Con +1; Choose any other two +1",
                "[{\"n\":\"Age.\",\"c\":\"A typical warforged is between two and thirty years old. The maximum lifespan of the warforged remains a mystery; so far, warforged have shown no signs of deterioration due to age.\"},{\"n\":\"Alignment.\",\"c\":\"Most warforged take comfort in order and discipline, tending toward law and neutrality. But some have absorbed the morality \u2014 or lack thereof \u2014 of the beings with which they served.\"},{\"n\":\"Size.\",\"c\":\"Your size is Medium. Most warforged stand between 5 and 6 1/2 feet tall. Weight and build are affected by subrace.\"},{\"n\":\"Warforged Resilience.\",\"c\":\"You were created to have remarkable fortitude, represented by the following benefits.\"},{\"n\":\"\",\"c\":\"[{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You have advantage on saving throws against being poisoned, and you have resistance to poison damage.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You are immune to disease.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You don\u2019t need to eat, drink, or breathe.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You don\u2019t need to sleep and don\u2019t suffer the effects of exhaustion due to lack of rest, and magic can\u2019t put you to sleep.\\\"}]\"},{\"n\":\"Sentry's Rest.\",\"c\":\"When you take a long rest, you must spend at least six hours in an inactive, motionless state, rather than sleeping. In this state, you appear inert, but it doesn\u2019t render you unconscious, and you can see and hear as normal.\"},{\"n\":\"Integrated Protection.\",\"c\":\"Your body has built-in defensive layers, which determine your armor class. You gain no benefit from wearing armor, but if you are using a shield, you apply its bonus as normal.\\nYou can alter your body to enter different defensive modes; each time you finish a long rest, choose one mode to adopt from the Integrated Protection table, provided you meet the mode\u2019s prerequisite.\\n<table>Mode<t>Prerequisite<t>Effect<t><n>Darkwood Core (unarmored)<t>None<t>11 + your Dexterity modifier (add proficiency bonus if proficient with light armor)<t><n>Composite Plating (armor)<t>Medium armor proficiency<t>13 + your Dexterity modifier (maximum of 2) + your proficiency bonus.<t><n>Heavy Plating (armor)<t>Heavy armor proficiency<t>16 + your proficiency bonus; disadvantage on Dexterity (Stealth) checks.<t></table>\"},{\"n\":\"Specialized Design.\",\"c\":\"You gain one skill proficiency of your choice, one tool proficiency of your choice, and fluency in one language of your choice.\"},{\"n\":\"Integrated Tool.\",\"c\":\"Choose one tool you\u2019re proficient with. This tool is integrated into your body, and you double your proficiency bonus for any ability checks you make with it. You must have your hands free to use this integrated tool.\"},{\"n\":\"Languages.\",\"c\":\"You can speak, read, and write Common.\"}]"
        );

        // Same shared nodes as Envoy up to Integrated Protection, then the Juggernaut traits; its
        // ability scores replace Envoy's choice with a fixed Str +2.
        saveRace(
                "Warforged (Juggernaut)",
                30,
                "Con +1; Str +2",
                "[{\"n\":\"Age.\",\"c\":\"A typical warforged is between two and thirty years old. The maximum lifespan of the warforged remains a mystery; so far, warforged have shown no signs of deterioration due to age.\"},{\"n\":\"Alignment.\",\"c\":\"Most warforged take comfort in order and discipline, tending toward law and neutrality. But some have absorbed the morality \u2014 or lack thereof \u2014 of the beings with which they served.\"},{\"n\":\"Size.\",\"c\":\"Your size is Medium. Most warforged stand between 5 and 6 1/2 feet tall. Weight and build are affected by subrace.\"},{\"n\":\"Warforged Resilience.\",\"c\":\"You were created to have remarkable fortitude, represented by the following benefits.\"},{\"n\":\"\",\"c\":\"[{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You have advantage on saving throws against being poisoned, and you have resistance to poison damage.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You are immune to disease.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You don\u2019t need to eat, drink, or breathe.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You don\u2019t need to sleep and don\u2019t suffer the effects of exhaustion due to lack of rest, and magic can\u2019t put you to sleep.\\\"}]\"},{\"n\":\"Sentry's Rest.\",\"c\":\"When you take a long rest, you must spend at least six hours in an inactive, motionless state, rather than sleeping. In this state, you appear inert, but it doesn\u2019t render you unconscious, and you can see and hear as normal.\"},{\"n\":\"Integrated Protection.\",\"c\":\"Your body has built-in defensive layers, which determine your armor class. You gain no benefit from wearing armor, but if you are using a shield, you apply its bonus as normal.\\nYou can alter your body to enter different defensive modes; each time you finish a long rest, choose one mode to adopt from the Integrated Protection table, provided you meet the mode\u2019s prerequisite.\\n<table>Mode<t>Prerequisite<t>Effect<t><n>Darkwood Core (unarmored)<t>None<t>11 + your Dexterity modifier (add proficiency bonus if proficient with light armor)<t><n>Composite Plating (armor)<t>Medium armor proficiency<t>13 + your Dexterity modifier (maximum of 2) + your proficiency bonus.<t><n>Heavy Plating (armor)<t>Heavy armor proficiency<t>16 + your proficiency bonus; disadvantage on Dexterity (Stealth) checks.<t></table>\"},{\"n\":\"Iron Fists.\",\"c\":\"When you make an unarmed strike, you can deal 1d4 + your Strength modifier bludgeoning damage instead of the normal damage.\"},{\"n\":\"Powerful Build.\",\"c\":\"You count as one size larger when determining your carrying capacity and the weight you can push, drag, or lift.\"},{\"n\":\"Languages.\",\"c\":\"You can speak, read, and write Common.\"}]"
        );

        // The speed argument is 35 because the Swift node adds 5 feet to the base 30 used for the
        // other two subraces, so the stored text is "35 ft.".
        saveRace(
                "Warforged (Skirmisher)",
                35,
                "Con +1; Dex +2",
                "[{\"n\":\"Age.\",\"c\":\"A typical warforged is between two and thirty years old. The maximum lifespan of the warforged remains a mystery; so far, warforged have shown no signs of deterioration due to age.\"},{\"n\":\"Alignment.\",\"c\":\"Most warforged take comfort in order and discipline, tending toward law and neutrality. But some have absorbed the morality \u2014 or lack thereof \u2014 of the beings with which they served.\"},{\"n\":\"Size.\",\"c\":\"Your size is Medium. Most warforged stand between 5 and 6 1/2 feet tall. Weight and build are affected by subrace.\"},{\"n\":\"Warforged Resilience.\",\"c\":\"You were created to have remarkable fortitude, represented by the following benefits.\"},{\"n\":\"\",\"c\":\"[{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You have advantage on saving throws against being poisoned, and you have resistance to poison damage.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You are immune to disease.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You don\u2019t need to eat, drink, or breathe.\\\"},{\\\"n\\\":\\\"\\\",\\\"c\\\":\\\"You don\u2019t need to sleep and don\u2019t suffer the effects of exhaustion due to lack of rest, and magic can\u2019t put you to sleep.\\\"}]\"},{\"n\":\"Sentry's Rest.\",\"c\":\"When you take a long rest, you must spend at least six hours in an inactive, motionless state, rather than sleeping. In this state, you appear inert, but it doesn\u2019t render you unconscious, and you can see and hear as normal.\"},{\"n\":\"Integrated Protection.\",\"c\":\"Your body has built-in defensive layers, which determine your armor class. You gain no benefit from wearing armor, but if you are using a shield, you apply its bonus as normal.\\nYou can alter your body to enter different defensive modes; each time you finish a long rest, choose one mode to adopt from the Integrated Protection table, provided you meet the mode\u2019s prerequisite.\\n<table>Mode<t>Prerequisite<t>Effect<t><n>Darkwood Core (unarmored)<t>None<t>11 + your Dexterity modifier (add proficiency bonus if proficient with light armor)<t><n>Composite Plating (armor)<t>Medium armor proficiency<t>13 + your Dexterity modifier (maximum of 2) + your proficiency bonus.<t><n>Heavy Plating (armor)<t>Heavy armor proficiency<t>16 + your proficiency bonus; disadvantage on Dexterity (Stealth) checks.<t></table>\"},{\"n\":\"Swift.\",\"c\":\"Your walking speed is increased by 5 feet.\"},{\"n\":\"Light Step.\",\"c\":\"When you are traveling alone for an extended period of time (one hour or more), you can move stealthily at a normal pace. (See chapter 8 of the Player\u2019s Handbook for more information about \\\"travel pace\\\").\"},{\"n\":\"Languages.\",\"c\":\"You can speak, read, and write Common.\"}]"
        );
    }

    private static void seedElfWood() {
        // Same name lookup as for Warforged; a null result is the only case that inserts the row.
        Race5e existingRace = new Select()
                .from(Race5e.class)
                .where(Race5eAdapter.NAME.eq("Elf (Wood)"))
                .querySingle();
        if (existingRace == null) {
            // This race is built inline rather than through saveRace, because its source and
            // ability scores differ from the fixed values that helper sets.
            Race5e elfWood = new Race5e();
            elfWood.setName("Elf (Wood)");
            elfWood.setAbilityScores("Dex +2; Wis +1");
            elfWood.setSize("Medium");
            // The speed is written as finished text; 35 matches the Fleet of Foot node inside the
            // JSON.
            elfWood.setSpeed("35 ft.");
            elfWood.setSource("Player's Handbook");
            // Same node format as the Warforged races, with no nested arrays or tables; quoted
            // words inside content are escaped twice, once for the JSON and once for Java.
            elfWood.setNodesJson(
                    "[{\"n\":\"Age.\",\"c\":\"Although elves reach physical maturity at about the same age as humans, the elven understanding of adulthood goes beyond physical growth to encompass worldly experience. An elf typically claims adulthood and an adult name around the age of 100 and can live to be 750 years old.\"},{\"n\":\"Alignment.\",\"c\":\"Elves love freedom, variety, and self-expression, so they lean strongly toward the gentler aspects of chaos. They value and protect others' freedom as well as their own, and they are more often good than not.\"},{\"n\":\"Size.\",\"c\":\"Elves range from under 5 to over 6 feet tall and have slender builds. Your size is Medium.\"},{\"n\":\"Darkvision.\",\"c\":\"Accustomed to twilit forests and the night sky, you have superior vision in dark and dim conditions. You can see in dim light within 60 feet of you as if it were bright light, and in darkness as if it were dim light. You can't discern color in darkness, only shades of gray.\"},{\"n\":\"Keen Senses.\",\"c\":\"You have proficiency in the Perception skill.\"},{\"n\":\"Fey Ancestry.\",\"c\":\"You have advantage on saving throws against being charmed, and magic can't put you to sleep.\"},{\"n\":\"Trance.\",\"c\":\"Elves don't need to sleep. Instead, they meditate deeply, remaining semiconscious, for 4 hours a day. (The Common word for such meditation is \\\"trance.\\\") While meditating, you can dream after a fashion; such dreams are actually mental exercises that have become reflexive through years of practice. After resting in this way, you gain the same benefit that a human does from 8 hours of sleep. If you meditate during a long rest, you finish the rest after only 4 hours. You otherwise obey all the rules for a long rest; only the duration is changed.\"},{\"n\":\"Languages.\",\"c\":\"You can speak, read, and write Common and Elvish. Elvish is fluid, with subtle intonations and intricate grammar. Elven literature is rich and varied, and their songs and poems are famous among other races. Many bards learn their language so they can add Elvish ballads to their repertoires.\"},{\"n\":\"Elf Weapon Training.\",\"c\":\"You have proficiency with the longsword, shortsword, shortbow, and longbow.\"},{\"n\":\"Fleet of Foot.\",\"c\":\"Your base walking speed increases to 35 feet.\"},{\"n\":\"Mask of the Wild.\",\"c\":\"You can attempt to hide even when you are only lightly obscured by foliage, heavy rain, falling snow, mist, and other natural phenomena.\"}]"
            );
            elfWood.save();
        }
    }

    /**
     * Loads 5e feats into the database through CacheLoader; all parsing and version handling
     * happen in that class.
     */
    public static void importFeats(Context context) {
        // The anonymous TypeToken subclass keeps the List<Feat5e> type argument available at
        // runtime, which a plain class literal cannot carry. "feats_5e" and
        // FEATS_5E_UPDATED_VERSION tell the loader which data and which stored setting to use.
        UpdateInfo<Feat5e> updateInfo = new UpdateInfo<>(Feat5e.class, new TypeToken<List<Feat5e>>() {}.getType(), "feats_5e", IntegerPreferencesProperty.FEATS_5E_UPDATED_VERSION, 2);
        CacheLoader<Feat5e> cacheLoader = new CacheLoader<>(updateInfo, context);
        // The database is updated only when this method is called; seedRaces does not call it.
        cacheLoader.updateDatabase();
    }
}
