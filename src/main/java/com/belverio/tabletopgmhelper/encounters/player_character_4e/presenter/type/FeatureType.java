/*
 * Filters class-feature queries for a selected rules element according to the feature source, and
 * supplies the elements that can be picked for that source. BASE_CLASS matches by class id, and
 * PARAGON_PATH, EPIC_DESTINY and THEME match by the element's listed feature ids through
 * appendFeaturesStatement. OTHER matches by a name pattern. appendTakenStatement filters
 * already-taken features by their stored type name, and getOptions delegates to ClassType or Theme
 * for the pickable elements.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeatureAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Theme;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.annimon.stream.Stream;

import com.google.gson.annotations.SerializedName;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum FeatureType {
    @SerializedName("Base Class") BASE_CLASS("Base Class") {
        @Override
        public void appendStatement(Where<ClassFeature> query, RulesElement currentClass) {
            // Matches features whose class column equals the selected element's internal id, so
            // the element passed in must be the base class itself.
            query.and(ClassFeatureAdapter.CLASS.eq(currentClass.getInternalId()));
        }

        @Override
        public List<? extends RulesElement> getOptions() {
            return ClassType.BASE_CLASS.getClassesList();
        }
    },
    @SerializedName("Paragon Path") PARAGON_PATH("Paragon Path") {
        @Override
        public void appendStatement(Where<ClassFeature> query, RulesElement currentSubClass) {
            appendFeaturesStatement(query, currentSubClass);
        }

        @Override
        public List<? extends RulesElement> getOptions() {
            return ClassType.PARAGON_PATH.getClassesList();
        }
    },
    @SerializedName("Epic Destiny") EPIC_DESTINY("Epic Destiny") {
        @Override
        public void appendStatement(Where<ClassFeature> query, RulesElement currentSubClass) {
            appendFeaturesStatement(query, currentSubClass);
        }

        @Override
        public List<? extends RulesElement> getOptions() {
            return ClassType.EPIC_DESTINY.getClassesList();
        }
    },
    @SerializedName("Theme") THEME("Theme") {
        @Override
        public void appendStatement(Where<ClassFeature> query, RulesElement theme) {
            appendFeaturesStatement(query, theme);
        }

        @Override
        public List<? extends RulesElement> getOptions() {
            return Theme.getAllThemes();
        }
    },
    @SerializedName("Other") OTHER("Other") {
        @Override
        public void appendStatement(Where<ClassFeature> query, RulesElement currentClass) {
            // For an element named "Fighter", the pattern is built from "Fighter Feature", so only
            // features named after the element are found.
            query.and(ClassFeatureAdapter.NAME.like(SqlOrders.toLikePattern(currentClass.getName() + " Feature")));
        }

        @Override
        public void appendTakenStatement(Where<FeatureTaken> query) {
            // Taken features shown under OTHER are those stored with the Paragon Path or Epic
            // Destiny type name rather than the "Other" label, sorted by name ascending.
            query.and(FeatureTakenAdapter.featureTypeNameProperty.in(PARAGON_PATH.getName(),
                            EPIC_DESTINY.getName()))
                    .orderBy(FeatureTakenAdapter.nameProperty, true);
        }

        @Override
        public List<? extends RulesElement> getOptions() {
            // OTHER offers no pickable elements, so callers of getOptions must handle a null list.
            return null;
        }
    }
    ;

    protected final String name;

    public static FeatureType fromName(String name) {
        for (FeatureType type : FeatureType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }

        throw new InvalidParameterException("No feature type named: " + name);
    }

    public static List<String> getMainFeatureTypes() {
        // Display labels of the three types that filter by feature ids; BASE_CLASS and OTHER are
        // not included.
        return Arrays.asList(PARAGON_PATH.toString(), EPIC_DESTINY.toString(), THEME.toString());
    }

    public abstract void appendStatement(Where<ClassFeature> query, RulesElement currentSubClass);

    public abstract List<? extends RulesElement> getOptions();

    protected final void appendFeaturesStatement(
            Where<ClassFeature> query,
            RulesElement currentSubClass) {
        List<String> featuresIds;
        // Any element that is not a ParagonPath is cast to Theme, so it must be one of the two, or
        // a ClassCastException is thrown.
        if (currentSubClass instanceof ParagonPath) {
            featuresIds = ((ParagonPath) currentSubClass).getFeaturesIds();
        } else {
            featuresIds = ((Theme) currentSubClass).getFeaturesIds();
        }

        if (featuresIds.size() > 0) {
            // Ids are trimmed before the IN clause, so " 123" becomes "123" and padding in the
            // stored list does not prevent a match.
            List<String> whereStatement = Stream.of(featuresIds)
                    .map(String::trim)
                    .toList();

            query.and(ClassFeatureAdapter.INTERNAL_ID.in(whereStatement));
        } else {
            // With no ids, limit(0) makes the query return no rows instead of leaving it
            // unfiltered and returning every feature.
            query.limit(0); // Just to clear
        }
    }

    public void appendTakenStatement(Where<FeatureTaken> query) {
        // Default filter: taken features whose stored type name equals this type's display label.
        query.and(FeatureTakenAdapter.featureTypeNameProperty.eq(name));
    }

    public String getName() {
        return name;
    }

    @Override public String toString() {
        return name;
    }

    FeatureType(String name) {
        this.name = name;
    }
}
