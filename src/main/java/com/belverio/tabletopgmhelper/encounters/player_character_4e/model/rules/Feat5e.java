package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.parceler.Parcel;

/**
 * A 5e feat, stored in the `Feat` table by Feat5eAdapter. Fields stay package-private so the
 * adapter and the generated wrappers read and write them directly.
 */
@Parcel
public class Feat5e extends BaseRulesElement {
    String description;
    String prerequisite;
    boolean custom;

    public String getDescription() {
        return description;
    }

    /**
     * Parses a description that holds a JSON node list, such as [{"n":"Name","c":"Text"}]. Plain
     * text is not JSON and throws; callers check for a leading "[" first.
     */
    public List<CharacterInfo> getDescriptionAsNodes() {
        return new Gson().fromJson(description, new TypeToken<List<CharacterInfo>>() {
        }.getType());
    }

    public String getPrerequisite() {
        return prerequisite;
    }

    /**
     * True for feats the user created, false for the imported ones.
     */
    @Override
    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrerequisite(String prerequisite) {
        this.prerequisite = prerequisite;
    }
}
