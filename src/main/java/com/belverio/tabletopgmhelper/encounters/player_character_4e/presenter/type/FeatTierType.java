/*
 * Narrows a feat query by tier: ALL adds nothing, HEROIC also accepts feats with no tier, and
 * PARAGON and EPIC require the tier to equal the display name exactly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatAdapter;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;

public enum FeatTierType {
    ALL("All") {
        @Override
        public <T extends Feat> void appendStatement(Where<T> query) {
            // Do nothing
        }
    },
    HEROIC("Heroic") {
        @Override
        public <T extends Feat> void appendStatement(Where<T> query) {
            // Heroic also matches feats without a tier
            query.and(OperatorGroup.clause(FeatAdapter.TIER.eq(name))
                    .or(FeatAdapter.TIER.isNull()));
        }
    },
    PARAGON("Paragon"),
    EPIC("Epic");

    protected final String name;

    /**
     * Exact, case-sensitive match on the display name; an unknown name throws
     * InvalidParameterException.
     */
    public static FeatTierType fromName(String name) {
        for (FeatTierType type : FeatTierType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }

        throw new InvalidParameterException("No feat tier type named: " + name);
    }

    public static List<FeatTierType> getDistinctTierTypes() {
        // Excludes ALL; Arrays.asList returns a fixed-size list, so callers cannot add or remove
        // entries.
        return Arrays.asList(HEROIC, PARAGON, EPIC);
    }

    public <T extends Feat> void appendStatement(Where<T> query) {
        query.and(FeatAdapter.TIER.eq(name));
    }

    @Override public String toString() {
        return name;
    }

    FeatTierType(String name) {
        this.name = name;
    }
}
