/*
 * Immutable holder of a text, a replaces flag and an optional replace string.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

data class OptionalInfo(val text: String, val replaces: Boolean, val replace: String?)
