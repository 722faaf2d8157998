/*
 * Item name and optional base item, read by Gson from the keys n and b.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

data class VariantItem(@com.google.gson.annotations.SerializedName("n") val name: String, @com.google.gson.annotations.SerializedName("b") val baseItem: String?) {

    /**
     * Null when there is no base item.
     */
    val baseItemLabel
        get() = baseItem?.let { "($it)" }

}
