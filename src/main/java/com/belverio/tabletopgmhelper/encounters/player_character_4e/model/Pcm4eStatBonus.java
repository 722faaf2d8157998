/*
 * A stat bonus for a PlayerCharacter4e, stored through DBFlow and parceled, that can scale with
 * the character's tier. getFromRepo loads an encounter's bonuses, optionally filtered by name, and
 * orders them with the CASE clause that getOrderBy builds from
 * FendeDex4eStatBonusesFragment.options. getBonusValue multiplies the base value by the tier when
 * perTier is set. getDependencyBonus resolves the dependency name through BonusDependencyType.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.annotation.SuppressLint;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.BonusDependencyType;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.List;

import org.parceler.Parcel;

import app.fendedex.FendeDex4eStatBonusesFragment;
import app.dialog.forms.UserInputLists;

import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class Pcm4eStatBonus extends BonusListItem<PlayerCharacter4e> {
    private static final long serialVersionUID = -3489815867723944252L;

    public static List<Pcm4eStatBonus> getFromRepo(int encounterId, String filter) {
        Where query = new Select().from(Pcm4eStatBonus.class)
                .where(Pcm4eStatBonusAdapter.encounterId.eq(encounterId));
        // A null filter skips the name condition and returns every bonus of the encounter.
        if (filter != null) query.and(Pcm4eStatBonusAdapter.name.like(SqlOrders.toLikePattern(filter)));
        return query.orderBy(OrderBy.fromString(getOrderBy())).queryList();
    }

    // sorts bonuses whose name contains a known option in the options' order, the rest by name
    @SuppressLint("DefaultLocale")
    private static String getOrderBy() {
        // With options "Str", "Dex" this gives CASE WHEN name like '%Str%' THEN 0 WHEN name like
        // '%Dex%' THEN 1 ELSE name END ASC. The first matching WHEN wins.
        StringBuilder result = new StringBuilder("CASE ");
        List<Object> options = FendeDex4eStatBonusesFragment.options;
        int size = options.size();
        for (int i = 0; i < size; i++) {
            String str = options.get(i).toString();
            // "%%" becomes a literal percent sign, so the LIKE pattern matches the option anywhere
            // in the name.
            String template = String.format("WHEN name like '%%%s%%' THEN %d ", str, i);
            result.append(template);
        }
        result.append("ELSE name END ASC");
        return result.toString();
    }

    @Override
    public UserInputDataList getUserInputMetadataList() {
        return UserInputLists.pcm4eStatBonusData(this);
    }

    private boolean perTier;

    public boolean isPerTier() {
        return perTier;
    }

    public void setPerTier(boolean perTier) {
        this.perTier = perTier;
    }

    @Override
    public void switchData(List<String> data) {
        super.switchData(data);
        // perTier is read from the last list entry, so data must not be empty. Only "true", in any
        // case, sets it.
        int pos = data.size() - 1;
        boolean perTier = Boolean.parseBoolean(data.get(pos));
        setPerTier(perTier);
    }

    @Override
    public int getBonusValue(PlayerCharacter4e pc) {
        int value = super.getBonusValue(pc);
        // With a base value of 2 and tier 3, the result is 6; without perTier it stays 2.
        return perTier ? value * pc.getTier() : value;
    }

    @Override
    protected int getDependencyBonus(PlayerCharacter4e pc) {
        return BonusDependencyType.forName(getDependency()).getValue(pc);
    }
}
