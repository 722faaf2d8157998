/*
 * Holds the rules text of an item set as flat strings and derives two lists from them on demand.
 * benefitsJson is parsed with Gson into PowerDetails, and setItems is split on commas. Both
 * results are cached in transient fields that the parcel wrapper does not carry, so they are
 * rebuilt from the strings after unparceling.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.google.gson.Gson;

import app.typetoken.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class ItemSet extends RulesElement {
    private String flavor;
    private String tier;
    private String lore;
    private String setItems;
    private String benefitsJson;

    /**
     * Matches on the adapter's INTERNAL_ID column; querySingle yields one row, or null when none
     * matches.
     */
    public static ItemSet fromDatabase(String internalId) {
        return (ItemSet) new Select().from(ItemSet.class).where(ItemSetAdapter.INTERNAL_ID.eq(internalId)).querySingle();
    }

    public static ItemSet fromDatabaseByName(String name) {
        return (ItemSet) new Select().from(ItemSet.class).where(ItemSetAdapter.NAME.eq(name)).querySingle();
    }

    /**
     * Filled lazily by getBenefits; once set, later calls return the same list.
     */
    private transient List<PowerDetails> benefits;

    public List<PowerDetails> getBenefits() {
        if (benefits == null) {
            Gson gson = new Gson();

            benefits = gson.fromJson(benefitsJson, new TypeToken<List<PowerDetails>>() {
            }.getType());

            // A null benefitsJson makes Gson return null, which is replaced by an immutable empty
            // list.
            if (benefits == null) {
                benefits = Collections.emptyList();
            }
        }
        return benefits;
    }

    public String getBenefitsJson() {
        return benefitsJson;
    }

    public void setBenefitsJson(String benefitsJson) {
        this.benefitsJson = benefitsJson;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getLore() {
        return lore;
    }

    public void setLore(String lore) {
        this.lore = lore;
    }

    public String getSetItems() {
        return setItems;
    }

    private transient List<String> setItemsList;

    // The set's items are stored as one comma-separated string.
    public List<String> getSetItemsList() {
        if (setItemsList == null) {
            setItemsList = new ArrayList<>();
            // Example: "Ring, Cloak ,Boots" gives [Ring, Cloak, Boots], while an empty string
            // gives a list with one empty entry.
            for (String item : getSetItems().split(",")) {
                setItemsList.add(item.trim());
            }
        }

        return setItemsList;
    }

    public void setItems(String setItems) {
        this.setItems = setItems;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }
}
