/*
 * Holds a character's name and code plus two lists, mapped by Gson to short JSON keys through
 * @SerializedName. The constructor sets only name and code, so entries and tags stay null unless
 * deserialization fills them, and the getters return the stored lists themselves.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import app.table.TableData;

public class CharacterInfo {
    @SerializedName("n")
    private String name;

    @SerializedName("c")
    private String code;

    @SerializedName("l")
    private List<ItemListResponse> entries;

    @SerializedName("t")
    private List<TableData> tags;

    public CharacterInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final List<ItemListResponse> getEntries() {
        return entries;
    }

    public final List<TableData> getTags() {
        return tags;
    }
}
