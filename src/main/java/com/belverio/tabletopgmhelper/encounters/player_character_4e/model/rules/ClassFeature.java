/*
 * Models a class feature rules entry and works out where it belongs. getFeatureType classifies the
 * feature once from its name and level. getCorrespondingClass uses that type to choose a lookup:
 * base class features match featureClass against BaseClass internal ids, paragon path and epic
 * destiny features find internalId in those tables' class features list, and themes get no class.
 * getLevelNumber reads the level field, or failing that a "Level N" inside the name. Both derived
 * results are kept in transient fields, which are not parcelled.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class ClassFeature extends RulesElement {
    public static final String CUSTOM_FEATURE_ID_PREFIX = "ID_CUSTOM_FEATURE";
    /**
     * Must match the whole name, made only of letters, digits, underscores and spaces around
     * "Level " and a number. Group 1 is that number, so "Fighter Level 11 Feature" gives 11, while
     * a colon or dash anywhere in the name prevents a match.
     */
    private static final Pattern LEVEL_PATTERN = Pattern.compile("[\\w\\s]*Level (\\d+)[\\w\\s]*");

    /**
     * Stored as text; it may be null or non-numeric, and both getFeatureType and getLevelNumber
     * handle that case.
     */
    private String level;
    private String description;
    private String powers;
    private String type;
    private String category;
    /**
     * Holds the internal id of the base class, compared with BaseClass internal ids in
     * getCorrespondingClass.
     */
    private String featureClass;
    /**
     * Caches for getCorrespondingClass and getFeatureType; being transient, neither is parcelled,
     * and both are computed again after unparcelling.
     */
    private transient Class4e correspondingClass;
    private transient FeatureType featureType;

    /**
     * Fills name, source and description from the first three row values in order and ignores any
     * further values. A row with fewer than three values makes the iterator throw
     * NoSuchElementException. Returns the same instance it was given.
     */
    public static ClassFeature switchData(ClassFeature classFeature, List<String> row) {
        Iterator<String> iterator = row.iterator();
        classFeature.setName(iterator.next());
        classFeature.setSource(iterator.next());
        classFeature.setDescription(iterator.next());
        return classFeature;
    }

    /**
     * Builds the prefix, an underscore and a random UUID, so repeated calls give different ids.
     */
    public static String getCustomFeatureInternalId() {
        return CUSTOM_FEATURE_ID_PREFIX + "_" + UUID.randomUUID().toString();
    }

    public String getCategory() {
        return category;
    }

    public Class4e getCorrespondingClass() {
        // Only a non-null result is cached, so a theme, or a lookup that finds nothing, runs again
        // on every call.
        if (correspondingClass == null) {
            if (getFeatureType() == FeatureType.THEME) {
                correspondingClass = null;
            } else if (getFeatureType() == FeatureType.BASE_CLASS) {
                // querySingle yields the matching BaseClass, or null when none has this internal
                // id.
                correspondingClass = (Class4e) new Select().from(BaseClass.class)
                        .where(BaseClassTable.internalIdProperty.eq(featureClass))
                        .querySingle();
            } else {
                // Only paragon path and epic destiny features reach this branch. Both are matched
                // through ParagonPathAdapter's column. The patterns accept the id alone, first in
                // the list, or after a comma with or without a space, at the end or before a comma.
                Where query;
                if (getFeatureType() == FeatureType.PARAGON_PATH) {
                    query = new Select().from(ParagonPath.class).where();
                } else {
                    query = new Select().from(EpicDestiny.class).where();
                }
                // Match this feature's id inside the comma-separated class features list
                correspondingClass = (Class4e) query.and(ParagonPathAdapter.CLASS_FEATURES.eq(internalId))
                        .or(ParagonPathAdapter.CLASS_FEATURES.like(internalId + ",%"))
                        .or(ParagonPathAdapter.CLASS_FEATURES.like("%, " + internalId))
                        .or(ParagonPathAdapter.CLASS_FEATURES.like("%," + internalId))
                        .or(ParagonPathAdapter.CLASS_FEATURES.like("%, " + internalId + ",%"))
                        .or(ParagonPathAdapter.CLASS_FEATURES.like("%," + internalId + ",%"))
                        .querySingle();
            }
        }
        return correspondingClass;
    }

    public String getDescription() {
        return description;
    }

    public String getFeatureClass() {
        return featureClass;
    }

    /**
     * Any name containing "Feature" together with "Level" or "Starting" is a theme, whatever its
     * level. Otherwise the level decides: 11 to 20 is a paragon path, above 20 an epic destiny,
     * and 10 or below, or no level, a base class. A level that is not numeric counts as no level.
     */
    public FeatureType getFeatureType() {
        // Computed on the first call and then kept; later setName or setLevel calls leave the
        // cached type unchanged. Example: name "Storm Strike" with level "16" is a paragon path,
        // the same name with a null level is a base class, and "Level 1 Feature" is a theme
        // whatever its level.
        if (featureType == null) {
            if (name.contains("Feature")
                    && (name.contains("Level")
                    || name.contains("Starting"))) {
                featureType = FeatureType.THEME;
            } else {
                Integer level = null;
                if (this.level != null && TextFormatUtils.isInteger(this.level)) {
                    level = Integer.parseInt(this.level);
                }
                if (level != null) {
                    if (level > 10 && level <= 20) {
                        featureType = FeatureType.PARAGON_PATH;
                    } else if (level > 20) {
                        featureType = FeatureType.EPIC_DESTINY;
                    } else {
                        featureType = FeatureType.BASE_CLASS;
                    }
                } else {
                    featureType = FeatureType.BASE_CLASS;
                }
            }
        }
        return featureType;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The level field is used when it is a whole number; otherwise the number inside the name is
     * used, and failing both the result is 0. Example: a null level with name "Wizard Level 5
     * Feature" gives 5, while a null level with name "Arcane Power" gives 0.
     */
    public int getLevelNumber() {
        String level = getLevel();
        if (level != null && TextFormatUtils.isInteger(level)) {
            return TextFormatUtils.parseIntOrZero(level);
        }
        Matcher m = LEVEL_PATTERN.matcher(name);
        if (m.matches()) {
            return TextFormatUtils.parseIntOrZero(m.group(1));
        }
        return 0;
    }

    public String getPowers() {
        return powers;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatureClass(String featureClass) {
        this.featureClass = featureClass;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPowers(String powers) {
        this.powers = powers;
    }

    public void setType(String type) {
        this.type = type;
    }
}
