/*
 * Holds a list of CharacterInfo nodes together with its Gson JSON form in nodesJson. The setter
 * writes both, and the getter rebuilds the list from nodesJson when only the JSON is present.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import com.google.gson.Gson
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement
import java.lang.reflect.Type

abstract class NodesRulesElement : BaseRulesElement()
{
    var nodes: List<CharacterInfo>? = null
        get()
        {
            // Lazily restores the nodes from their stored JSON form
            if (field == null && nodesJson.isNotBlank())
            {
                val type: Type = NodesTypeToken().type
                // Assigning through the property runs the setter, which also re-serialises the
                // parsed list back into nodesJson.
                nodes = Gson().fromJson<List<CharacterInfo>>(nodesJson, type)
            }
            return field
        }
        set(value)
        {
            field = value
            nodesJson = Gson().toJson(value)
        }

    var nodesJson: String = ""

    class NodesTypeToken : com.google.gson.reflect.TypeToken<List<ItemListResponse>>()
}
