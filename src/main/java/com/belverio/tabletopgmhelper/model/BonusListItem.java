/*
 * A bonus that applies to the stats listed in its name, separated by BONUSES_DELIMITER. It holds
 * either a fixed value or a dependency that subclasses resolve against a character. getBonusValue
 * uses the fixed value only while the dependency is null. switchData reloads name, description or
 * attunement, and bonus kind from a token list, and clears the cached stat names so they are split
 * again from the new name.
 */
package com.belverio.tabletopgmhelper.model;

import app.dialog.forms.TokenReader;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

public abstract class BonusListItem<PC extends BaseListItem> extends ListedDefaultListItem {
    public static final String BONUSES_DELIMITER = ",\n";
    private String dependency;
    /**
     * Cached split of the name, which must be reset whenever the name changes.
     */
    private transient List<String> statNames;
    private int bonus = 0;

    public boolean addsBonusToStat(String stat) {
        return getStatNames().contains(stat);
    }

    protected abstract int getDependencyBonus(final PC pc);

    public int getBonus() {
        return bonus;
    }

    public int getBonusValue(PC pc) {
        // For example, with a null dependency and a bonus of 2 the result is 2; with any
        // dependency set, the subclass computes it instead.
        return dependency == null ? bonus : getDependencyBonus(pc);
    }

    public String getDependency() {
        return dependency;
    }

    protected List<String> getStatNames() {
        if (statNames == null) {
            // The delimiter holds no regex metacharacters, so it splits literally. For example,
            // "Strength,\nDexterity" becomes [Strength, Dexterity].
            statNames = Arrays.asList(getName().split(BONUSES_DELIMITER));
        }
        return statNames;
    }

    public abstract UserInputDataList getUserInputMetadataList();

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setDependency(String dependency) {
        this.dependency = dependency;
    }

    /**
     * Tokens are read in this order: the name, then the description for items that are not an
     * ItemSource, or an attunement flag for Pcm5eItemBonus, and finally a "kind;value" token. An
     * ItemSource that is not a Pcm5eItemBonus takes no middle token.
     */
    public void switchData(List<String> list) {
        TokenReader tokenReader = new TokenReader(list);
        setName(tokenReader.next());
        statNames = null;
        if (!(this instanceof ItemSource)) {
            setDescription(tokenReader.next());
        } else if (this instanceof Pcm5eItemBonus) {
            ((Pcm5eItemBonus) this).setRequiresAttunement(tokenReader.nextBoolean());
        }
        final String bonusOrDependency = tokenReader.next();
        // A limit of -1 keeps trailing empty strings, so "0;" still gives two elements. For
        // example, "0;3" sets bonus 3 with no dependency, and "1;STR" sets dependency STR with
        // bonus 0.
        final String[] split = bonusOrDependency.split(";", -1);
        switch (split[0]) {
            case "0": {
                setBonus(TextFormatUtils.parseIntOrZero(split[1]));
                setDependency(null);
                break;
            }
            case "1": {
                setDependency(split[1]);
                setBonus(0);
                break;
            }
            default: {
                // An unknown kind only reports the error, leaving the bonus and dependency as they
                // were.
                UiUtils.reportErrorLegacy("Something went wrong when switching data in BonusListItem", null);
            }
        }
    }

    @Override
    public String toString() {
        // For example, "Strength,\nDexterity" prints as "bonus to Strength, Dexterity".
        return "bonus to " + getName().replace(BONUSES_DELIMITER, ", ");
    }
}
