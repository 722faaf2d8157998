package com.belverio.tabletopgmhelper.encounters.player_character.model

data class VariantItem(@e7.c_2("n") val name: String, @e7.c_2("b") val baseItem: String?) {

    /**
     * Null when there is no base item, otherwise the name in parentheses.
     */
    val baseItemLabel
        get() = baseItem?.let { "($it)" }

}
