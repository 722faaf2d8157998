/*
 * Maps each 4e character-sheet field to its view id, display title and input type, and computes or
 * stores that field's value on a PlayerCharacter4e. Ability scores are read from and written to
 * the character sheet info, and their modifier entries are derived from the same scores. Hit
 * points, surges, armor class, initiative and defenses add the property bonus found by BonusHelper
 * for that entry, plus item bonuses where an ItemBonusType is given. Spinner entries store the
 * chosen ability name, and getValue reads it back later to pick which ability feeds the
 * calculation. The PlayerProperty methods that take AbstractPlayerCharacter cast to
 * PlayerCharacter4e and forward to the typed overloads.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemBonusType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.SlotType4e;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;

import lookup.ArmorLookup;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public enum  CharacterSheet4eStatsType implements PlayerProperty {
    /**
     * Raw ability score; setValue stores 0 when the text is not a number, because parseIntOrZero
     * is used, so clearing the field resets the score to 0.
     */
    STR(R.id.strView, "Strength", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getStrength();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setStrength(TextFormatUtils.parseIntOrZero(value));
        }
    },
    /**
     * Read-only modifier derived from the current Strength score; it has no setValue override, so
     * edits are ignored by the no-op default. The title "Mod." is shared by every modifier entry.
     */
    STR_MOD(R.id.strModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return AbilityUtils.getAbilityModifier(playerCharacter4e.getCharacterSheetInfo().getStrength());
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter4e));
        }
    },
    DEX(R.id.dexView, "Dexterity", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getDexterity();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setDexterity(TextFormatUtils.parseIntOrZero(value));
        }
    },
    DEX_MOD(R.id.dexModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return AbilityUtils.getAbilityModifier(playerCharacter4e.getCharacterSheetInfo().getDexterity());
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter4e));
        }
    },
    CON(R.id.conView, "Constitution", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getConstitution();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setConstitution(TextFormatUtils.parseIntOrZero(value));
        }
    },
    CON_MOD(R.id.conModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return AbilityUtils.getAbilityModifier(playerCharacter4e.getCharacterSheetInfo().getConstitution());
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter4e));
        }
    },
    INT(R.id.intView, "Intelligence", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getIntelligence();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setIntelligence(TextFormatUtils.parseIntOrZero(value));
        }
    },
    INT_MOD(R.id.intModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return AbilityUtils.getAbilityModifier(playerCharacter4e.getCharacterSheetInfo().getIntelligence());
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter4e));
        }
    },
    WIS(R.id.wisView, "Wisdom", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getWisdom();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setWisdom(TextFormatUtils.parseIntOrZero(value));
        }
    },
    WIS_MOD(R.id.wisModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return AbilityUtils.getAbilityModifier(playerCharacter4e.getCharacterSheetInfo().getWisdom());
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter4e));
        }
    },
    CHA(R.id.chaView, "Charisma", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getCharisma();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setCharisma(TextFormatUtils.parseIntOrZero(value));
        }
    },
    CHA_MOD(R.id.chaModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return AbilityUtils.getAbilityModifier(playerCharacter4e.getCharacterSheetInfo().getCharisma());
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter4e));
        }
    },
    /**
     * The stored hit points plus this entry's property bonus. The spinner does not edit the
     * number: setValue saves the chosen option text as the HP ability choice, and
     * getEditableDependency returns that saved choice.
     */
    MAX_HIT_POINTS(R.id.hpTitleTextView, "Max Hit Points", "spinner") {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getHp() + getBonus(playerCharacter4e);
        }

        @Override
        public List<String> getOptions() {
            List<String> list = new ArrayList<>();
            list.add("Default (Con)");
            list.addAll(AbilityUtils.getAbilityNames());
            return list;
        }

        @Override
        public String getEditableDependency(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getHpAbilityScore();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setHpAbilityScore(value);
        }
    },
    /**
     * Healing surge value plus any property bonus; there is no setter, so the field is
     * display-only.
     */
    HS_VALUE(R.id.hsValueTitleTextView, "Healing Surge Value", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getHsValue() + getBonus(playerCharacter4e);
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }
    },
    /**
     * Number of healing surges plus any property bonus, display-only like HS_VALUE.
     */
    HEALING_SURGES(R.id.healingSurgesTitleTextView, "Healing Surges", null) {
        @Override
        public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getHealingSurges() + getBonus(playerCharacter4e);
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(getIntegerValue(playerCharacter4e));
        }
    },
    /**
     * Defense computed through getDefaultValue, so it includes half level, this entry's bonus, 10
     * and the armor item bonus; the spinner chooses which ability modifier is added.
     */
    ARMOR_CLASS(R.id.armorClassTitleTextView, "Armor Class", "spinner") {
        @Override
        public List<String> getOptions() {
            List<String> list = new ArrayList<>();
            list.add("Default (Dex/Int)");
            list.addAll(AbilityUtils.getAbilityNames());
            return list;
        }

        @Override
        public String getEditableDependency(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getAcAbilityScore();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            boolean calculateFromStats;
            String selectedOption = playerCharacter4e.getCharacterSheetInfo().getAcAbilityScore();
            // The null check runs before equals, so a character that never picked an option takes
            // the default path instead of failing.
            calculateFromStats = selectedOption == null || selectedOption.equals("Default (Dex/Int)");
            if (calculateFromStats) {
                // Only the first item equipped in the BODY slot is checked; with no body item, the
                // armor counts as not heavy.
                List<ItemTaken> items = SlotType4e.BODY.getEquippedItems(playerCharacter4e.getPk());
                boolean heavy = false;
                if (items.size() > 0) {
                    Armor armor = ArmorLookup.findArmor(items.get(0).getNormalItemId());
                    if (armor != null) {
                        // The match is an exact, case-sensitive comparison with "Heavy"; an armor
                        // id that ArmorLookup cannot resolve leaves heavy false.
                        heavy = armor.getArmorType().equals("Heavy");
                    }
                }

                String value;
                if(heavy) {
                    // The cast selects the single-stat overload; passing null skips the ability
                    // modifier entirely, so heavy armor adds no Dex or Int bonus but still adds 10
                    // and the armor bonus.
                    value = getDefaultValue(playerCharacter4e, (CharacterSheet4eStatsType) null, true, ItemBonusType.ARMOR_BONUS);
                } else {
                    // Light or no armor uses whichever of Dex and Int has the higher raw score.
                    value = getDefaultValue(playerCharacter4e, DEX, INT, ItemBonusType.ARMOR_BONUS);
                }
                return value;
            } else {
                // The saved option must equal an entry title such as "Strength", otherwise forName
                // throws InvalidParameterException.
                CharacterSheet4eStatsType statsType = forName(selectedOption);
                return getDefaultValue(playerCharacter4e, statsType, true, ItemBonusType.ARMOR_BONUS);
            }
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setAcAbilityScore(value);
        }
    },
    /**
     * Initiative is not a defense, so getDefaultValue is called with isDefense false and no item
     * bonus: half level, this entry's bonus and the chosen ability's modifier.
     */
    INITIATIVE(R.id.initiativeTitleTextView, "Initiative", "spinner") {
        @Override
        public List<String> getOptions() {
            List<String> list = new ArrayList<>();
            list.add("Default (Dex)");
            list.addAll(AbilityUtils.getAbilityNames());
            return list;
        }

        @Override
        public String getEditableDependency(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getInitiativeAbilityScore();
        }

        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            boolean calculateFromStats;
            String selectedOption = playerCharacter4e.getCharacterSheetInfo().getInitiativeAbilityScore();
            calculateFromStats = selectedOption == null || selectedOption.equals("Default (Dex)");
            if (calculateFromStats) {
                // For example, with half level 2, no property bonus and a Dex modifier of 3 the
                // result is "5".
                return getDefaultValue(playerCharacter4e, DEX, false, null);
            } else {
                CharacterSheet4eStatsType statsType = forName(selectedOption);
                return getDefaultValue(playerCharacter4e, statsType, false, null);
            }
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setInitiativeAbilityScore(value);
        }
    },
    /**
     * Speed has no getIntegerValue override, so getIntegerValue returns the default -1; getValue
     * reads the stored speed directly, without any bonus.
     */
    SPEED(R.id.speedEditableTextView, "Speed", "numeric_type") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(playerCharacter4e.getCharacterSheetInfo().getSpeed());
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setSpeed(TextFormatUtils.parseIntOrZero(value));
        }
    },
    /**
     * Each defense takes the higher of its two ability scores, then adds 10, half level, this
     * entry's bonus and the matching item bonus.
     */
    FORTITUDE(R.id.fortitudeTitleTextView, "Fortitude", null) {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return getDefaultValue(playerCharacter4e, STR, CON, ItemBonusType.FORTITUDE);
        }
    },
    REFLEX(R.id.reflexTitleTextView, "Reflex", null) {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return getDefaultValue(playerCharacter4e, DEX, INT, ItemBonusType.REFLEX);
        }
    },
    WILL(R.id.willTitleTextView, "Will", null) {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return getDefaultValue(playerCharacter4e, WIS, CHA, ItemBonusType.WILL);
        }
    };

    /**
     * Layout id of the view that shows this entry.
     */
    private final int viewId;
    /**
     * Display label; forName also looks entries up by it.
     */
    private final String title;
    /**
     * Editor kind passed to the UI, for example "numeric_type" or "spinner"; null for read-only
     * entries.
     */
    private final String inputType;

    CharacterSheet4eStatsType(int viewId, String title, String inputType) {
        this.viewId = viewId;
        this.title = title;
        this.inputType = inputType;
    }

    /**
     * Scans the entries in declaration order and returns the first whose title equals the name, so
     * "Mod." always resolves to STR_MOD; any other unknown name throws InvalidParameterException.
     */
    public static CharacterSheet4eStatsType forName(String name) {
        for (CharacterSheet4eStatsType value : CharacterSheet4eStatsType.values()) {
            if (value.title.equals(name)) {
                return value;
            }
        }
        throw new InvalidParameterException("No 4e stat type named: " + name);
    }

    /**
     * Turns a full ability title into its modifier entry, for example "Wisdom" to WIS_MOD. Any
     * other text throws InvalidParameterException, and a null name throws NullPointerException
     * because a switch on a String does.
     */
    public static CharacterSheet4eStatsType getAbilityScoreModifierByName(String stats) {
        switch (stats) {
            case "Strength":
                return STR_MOD;
            case "Dexterity":
                return DEX_MOD;
            case "Constitution":
                return CON_MOD;
            case "Intelligence":
                return INT_MOD;
            case "Wisdom":
                return WIS_MOD;
            case "Charisma":
                return CHA_MOD;
            default:
                throw new InvalidParameterException("No ability score modifier named: " + stats);
        }
    }

    /**
     * Casts to PlayerCharacter4e, so passing any other character type throws ClassCastException.
     */
    @Override
    public String getEditableDependency(AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacter4e) playerCharacter);
    }

    /**
     * Entries that are not spinners keep this null default; the spinner entries return their saved
     * ability choice.
     */
    public String getEditableDependency(PlayerCharacter4e playerCharacter4e) {
        return null;
    }

    /**
     * -1 is returned by every entry that does not compute an integer, namely ARMOR_CLASS,
     * INITIATIVE, SPEED and the three defenses.
     */
    public int getIntegerValue(PlayerCharacter4e playerCharacter4e) {
        return -1;
    }

    @Override
    public String getInputType() {
        return inputType;
    }

    /**
     * Null for every entry except the three spinners, which build a fresh list on each call.
     */
    @Override
    public List<String> getOptions() {
        return null;
    }

    @Override
    public String getValue(AbstractPlayerCharacter playerCharacter) {
        return getValue((PlayerCharacter4e) playerCharacter);
    }

    /**
     * Each entry overrides this, because it decides how the value is read or computed.
     */
    public abstract String getValue(PlayerCharacter4e playerCharacter4e);

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getViewId() {
        return viewId;
    }

    /**
     * No entry in this enum is customizable.
     */
    @Override
    public boolean isCustomizable() {
        return false;
    }

    @Override
    public void setValue(AbstractPlayerCharacter playerCharacter, String value) {
        setValue((PlayerCharacter4e) playerCharacter, value);
    }

    /**
     * The default does nothing, so writes to derived or display-only entries are silently dropped.
     */
    public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
        // Update methods are not defined in all enum instances.
    }

    /**
     * Shared formula: half level, plus this entry's property bonus (not statType's), plus the
     * ability modifier of statType's score, plus 10 for defenses, plus the item bonus for the
     * character's pk. For example, half level 3, bonus 0, a modifier of 2, isDefense true and an
     * item bonus of 1 give "16".
     */
    protected String getDefaultValue(PlayerCharacter4e playerCharacter, CharacterSheet4eStatsType statType, boolean isDefense, ItemBonusType bonusType) {
        int base = playerCharacter.getHalfLevel() + getBonus(playerCharacter);
        if (statType != null) {
            // statType's getValue text is parsed back to a number; the callers here pass raw score
            // entries, whose getValue is plain digits.
            int abilityScore = TextFormatUtils.parseIntOrZero(statType.getValue(playerCharacter));
            base += AbilityUtils.getAbilityModifier(abilityScore);
        }
        if(isDefense) {
            base += 10;
        }
        if(bonusType != null) {
            // Item bonuses are looked up by the character's primary key, not the object.
            base += bonusType.getBonus(playerCharacter.getPk());
        }
        return String.valueOf(base);
    }

    /**
     * Compares the two raw scores and passes the larger one on; a tie picks statType2, because the
     * test is strict. This overload always treats the value as a defense. For example, with Dex 14
     * and Int 14, INT is used.
     */
    protected String getDefaultValue(PlayerCharacter4e playerCharacter, CharacterSheet4eStatsType statType1, CharacterSheet4eStatsType statType2, ItemBonusType bonusType) {
        int value1 = TextFormatUtils.parseIntOrZero(statType1.getValue(playerCharacter));
        int value2 = TextFormatUtils.parseIntOrZero(statType2.getValue(playerCharacter));
        return getDefaultValue(playerCharacter, value1 > value2 ? statType1 : statType2, true, bonusType);
    }

    /**
     * Bonus lookup is keyed on this entry, so each field gets its own bonus from BonusHelper.
     */
    @Override
    public int getBonus(AbstractPlayerCharacter pc) {
        return BonusHelper.findBonus(this, pc);
    }

    /**
     * Applies this entry's property bonus to a value the caller supplies; BonusHelper does the
     * adding.
     */
    public int getValueWithBonus(AbstractPlayerCharacter pc, int value) {
        return BonusHelper.addPropertyBonus(this, pc, value);
    }
}
