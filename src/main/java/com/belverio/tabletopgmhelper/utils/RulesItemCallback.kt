/*
 * Diff callback for lists of rules elements, where both checks compare only the id, so an element
 * with a matching id always counts as unchanged.
 */
package com.belverio.tabletopgmhelper.utils

import androidx.recyclerview.widget.DiffUtil
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement

class RulesItemCallback<T : BaseRulesElement> :
    DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
