/*
 * Lists the 4e character skills, each tied to a display name, the ability stat that drives it and
 * a view id in the character sheet layout. Every constant overrides isTrained and setTrained to
 * read and write its own training flag on the character's sheet info. This lets getValue compute
 * any skill's total without knowing which flag it reads. getValue adds the key ability's modifier,
 * half the character's level, any bonus stored under the skill's display name, and +5 when
 * trained. The display name also serves as toString, so getStringValues and the bonus lookup both
 * key on it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;

import com.annimon.stream.Stream;

import java.util.List;

public enum SkillType {

    /**
     * Each constant follows the same pattern: the constructor arguments set name, key ability and
     * view id, and the two overrides forward to the matching getter and setter on the sheet info.
     * A new skill therefore needs its own flag there as well.
     */
    ACROBATICS("Acrobatics", CharacterSheet4eStatsType.DEX, R.id.acrobaticsView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isAcrobatics();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            // Only the in-memory sheet info changes here; nothing in this method saves it.
            character.getCharacterSheetInfo().setAcrobatics(isTrained);
        }
    },

    ARCANA("Arcana", CharacterSheet4eStatsType.INT, R.id.arcanaView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isArcana();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setArcana(isTrained);
        }
    },

    ATHLETICS("Athletics", CharacterSheet4eStatsType.STR, R.id.athleticsView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isAthletics();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setAthletics(isTrained);
        }
    },

    BLUFF("Bluff", CharacterSheet4eStatsType.CHA, R.id.bluffView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isBluff();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setBluff(isTrained);
        }
    },

    DIPLOMACY("Diplomacy", CharacterSheet4eStatsType.CHA, R.id.diplomacyView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isDiplomacy();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setDiplomacy(isTrained);
        }
    },

    DUNGEONEERING("Dungeoneering", CharacterSheet4eStatsType.WIS, R.id.dungeoneeringView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isDungeoneering();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setDungeoneering(isTrained);
        }
    },

    ENDURANCE("Endurance", CharacterSheet4eStatsType.CON, R.id.enduranceView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isEndurance();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setEndurance(isTrained);
        }
    },

    HEAL("Heal", CharacterSheet4eStatsType.WIS, R.id.healView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isHeal();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setHeal(isTrained);
        }
    },

    HISTORY("History", CharacterSheet4eStatsType.INT, R.id.historyView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isHistory();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setHistory(isTrained);
        }
    },

    INSIGHT("Insight", CharacterSheet4eStatsType.WIS, R.id.insightView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isInsight();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setInsight(isTrained);
        }
    },

    INTIMIDATE("Intimidate", CharacterSheet4eStatsType.CHA, R.id.intimidateView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isIntimidate();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setIntimidate(isTrained);
        }
    },

    NATURE("Nature", CharacterSheet4eStatsType.WIS, R.id.natureView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isNature();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setNature(isTrained);
        }
    },

    PERCEPTION("Perception", CharacterSheet4eStatsType.WIS, R.id.perceptionView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isPerception();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setPerception(isTrained);
        }
    },

    RELIGION("Religion", CharacterSheet4eStatsType.INT, R.id.religionView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isReligion();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setReligion(isTrained);
        }
    },

    STEALTH("Stealth", CharacterSheet4eStatsType.DEX, R.id.stealthView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isStealth();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setStealth(isTrained);
        }
    },

    STREETWISE("Streetwise", CharacterSheet4eStatsType.CHA, R.id.streetwiseView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isStreetwise();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setStreetwise(isTrained);
        }
    },

    THIEVERY("Thievery", CharacterSheet4eStatsType.DEX, R.id.thieveryView) {
        @Override
        public boolean isTrained(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isThievery();
        }

        @Override
        public void setTrained(PlayerCharacter4e character, boolean isTrained) {
            character.getCharacterSheetInfo().setThievery(isTrained);
        }
    };

    /**
     * Display name; getValue passes it to the bonus lookup, so renaming a skill changes which
     * stored bonus applies.
     */
    private final String name;
    /**
     * Several skills share one stat: five use WIS and four use CHA.
     */
    private final CharacterSheet4eStatsType keyAbility;
    /**
     * Android resource id (an R.id value) of the sheet view that shows this skill.
     */
    private final int viewId;

    SkillType(String name, CharacterSheet4eStatsType keyAbility, int viewId) {
        this.name = name;
        this.keyAbility = keyAbility;
        this.viewId = viewId;
    }

    /**
     * Walks values() in declaration order and maps through toString, so it yields display names
     * such as "Acrobatics", not constant names like ACROBATICS.
     */
    public static List<String> getStringValues() {
        return Stream.of(SkillType.values()).map(SkillType::toString).toList();
    }

    /**
     * Takes the first three characters of the key ability's title and upper-cases them; a title
     * such as "Dexterity" would give "DEX". A title shorter than three characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public String getAbilityScoreShortName() {
        return this.keyAbility.getTitle().substring(0, 3)
                .toUpperCase();
    }

    public CharacterSheet4eStatsType getKeyAbility() {
        return keyAbility;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the total as text. The key ability's value goes through parseIntOrZero before
     * becoming a modifier. Example: a value giving a +3 modifier, half level 2, a stored bonus of
     * 1 and training give 3 + 2 + 1 + 5 = 11, returned as "11".
     */
    public String getValue(PlayerCharacter4e character) {
        int skillModifier = AbilityUtils.getAbilityModifier(TextFormatUtils.parseIntOrZero(keyAbility.getValue(character)));
        skillModifier += character.getHalfLevel();
        skillModifier += 0;
        // Bonuses are looked up by display name, so they must be stored under exactly
        // "Acrobatics", "Arcana" and so on.
        skillModifier += character.getBonusesList().getStatBonus(this.getName());
        // trained skills get a +5 bonus
        if (this.isTrained(character)) {
            skillModifier += 5;
        }
        return String.valueOf(skillModifier);
    }

    /**
     * Each constant reads its own boolean on the character's sheet info; getValue relies on this
     * to decide the training bonus.
     */
    public abstract boolean isTrained(PlayerCharacter4e character);

    /**
     * Counterpart of isTrained: each constant writes the same flag its isTrained reads.
     */
    public abstract void setTrained(PlayerCharacter4e character, boolean isTrained);

    public int getViewId() {
        return viewId;
    }

    /**
     * Returning the display name instead of the constant name is what getStringValues depends on.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
