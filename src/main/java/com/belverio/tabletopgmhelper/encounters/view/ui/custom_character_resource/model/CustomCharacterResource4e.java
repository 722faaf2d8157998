/*
 * Adds nothing to CustomCharacterResource; CustomCharacterResource4eAdapter persists it
 * separately.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model;

public class CustomCharacterResource4e extends CustomCharacterResource {
}
