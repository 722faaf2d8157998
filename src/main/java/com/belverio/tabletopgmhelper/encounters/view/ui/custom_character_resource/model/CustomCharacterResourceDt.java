/*
 * Adds nothing to CustomCharacterResource; only gives these resources their own model type.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model;

public class CustomCharacterResourceDt extends CustomCharacterResource {
}
