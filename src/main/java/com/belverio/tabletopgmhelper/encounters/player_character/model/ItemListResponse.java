/*
 * A CharacterInfo whose item list Gson fills from the JSON key "v"; getItems returns that list as
 * stored.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import java.util.List;

public final class ItemListResponse extends CharacterInfo
{
   @com.google.gson.annotations.SerializedName("v")
   private List<VariantItem> items;

   public ItemListResponse(String id, String version) {
      super(id, version);
   }

   public final List<VariantItem> getItems() {
      return this.items;
   }
}
