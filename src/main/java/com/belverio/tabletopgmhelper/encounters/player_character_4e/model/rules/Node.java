/*
 * Stores one named piece of text. Gson keys it as "n" and "c", and both fields start empty, so a
 * new node is unnamed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Node {
    @SerializedName("n")
    private String name = "";

    @SerializedName("c")
    private String content = "";

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPrint() {
        // A null or blank name prints the content alone; name "Cost" with content "500" gives
        // "Cost: 500".
        if (name == null || name.trim().isEmpty()) {
            return content;
        } else {
            return name + ": " + content;
        }
    }

    public void setContent(String newContent) {
        content = newContent;
    }

    public void setName(String newName) {
        name = newName;
    }
}
