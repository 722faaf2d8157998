/*
 * Node tree view typed to CharacterInfo that adds no behavior and only fixes the type parameter of
 * NodeTreeView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view

import android.content.Context
import android.util.AttributeSet
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterInfo
import nodeview.NodeTreeView

class DefaultNodesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NodeTreeView<CharacterInfo>(context, attrs, defStyleAttr)
