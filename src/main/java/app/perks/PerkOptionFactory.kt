/*
 * Builds the input options a taken perk needs, chosen by its exact name. createOptions may add a
 * choice or cost option first, and addMappedOption may then append a free-text option. A name that
 * matches nothing gets an empty list.
 */
package app.perks

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexSkillDtType

object PerkOptionFactory {
    fun createOptions(perkTaken: PerkDtTaken): List<PerkOption> {
        val list = arrayListOf<PerkOption>()
        when (perkTaken.name) {
            "My master once told me…" ->
                list.add(
                    ChoicePerk(
                        "Skill",
                        FendeDexSkillDtType.getStringValues()
                    )
                )
            "Master-At-Arms" -> list.add(CostPerk("Perk cost (4/PP)"))
        }
        // This runs after the first match, so "Master-At-Arms" yields the cost option followed by
        // the "Weapon" text option.
        addMappedOption(perkTaken, list)
        return list
    }

    private fun addMappedOption(
        taken: PerkDtTaken,
        list: ArrayList<PerkOption>
    ) {
        // Maps a perk name to the label of its text field; null means no text option is added.
        when (taken.name) {
            "Gotta catch ’em all" -> "Animal Form"
            "Switcheroo" -> "Technique Change"
            "Master-At-Arms" -> "Weapon"
            else -> null
        }.let {
            if (it != null) list.add(
                TextPerk(it)
            )
        }
    }
}
