/*
 * Forwards to setNodes; Java callers see it as static NodeTreeViewKt.setNodes.
 */
@file:JvmName("NodeTreeViewKt")

package nodeview

import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterInfo

@JvmName("setNodes")
fun <T : CharacterInfo> NodeTreeView<T>.updateNodes(nodes: List<T>) {
    setNodes(nodes)
}
