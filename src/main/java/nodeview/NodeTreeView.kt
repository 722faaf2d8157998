/*
 * Abstract frame that renders CharacterInfo nodes as text lines followed by tables. setNodes
 * clears the fragmentsContainer and adds one vertical layout per node from createNodeLayout, which
 * subclasses may override. addNodeText and addChildNodes recurse through entries, adding every
 * descendant as a flat sibling in the same parent. Tables come only from the top-level node's tags
 * and follow its whole text tree.
 */
package nodeview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterInfo
import com.belverio.tabletopgmhelper.utils.TextFormatUtils.buildTitleSpannable
import app.table.TableView
import app.ui.extensions.inflate as layoutInflater

abstract class NodeTreeView<T : CharacterInfo> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    init {
        layoutInflater(R.layout.nodes_view)
    }

    private fun addNodeText(node: CharacterInfo, parent: LinearLayout, indent: Boolean) {
        // Every child call passes true, so all nested levels share the same four-space indent.
        val prefix = if (indent) "    " else ""
        // A name takes precedence over a code. For example, an indented node with only code "X"
        // gives "    • X".
        val text = when {
            node.name != null -> buildTitleSpannable(prefix + node.name + " ", node.code)
            node.code != null -> prefix + (if (indent) "• " else "") + node.code
            else -> ""
        }
        // A node with neither name nor code adds no TextView, but its children are still walked.
        if (text.isNotBlank()) {
            parent.addView(TextView(context).apply {
                setText(text)
            })
        }
        addChildNodes(node, parent)
    }

    private fun addChildNodes(node: CharacterInfo, parent: LinearLayout) {
        node.entries?.forEach { child ->
            addNodeText(child, parent, true)
        }
    }

    private fun addTables(node: T, parent: LinearLayout) {
        node.tags?.forEach { table ->
            table.title?.let {
                parent.addView(FrameLayout(context).apply {
                    layoutInflater(R.layout.table_label_view)
                    findViewById<TextView>(R.id.label).text = it
                })
            }
            val tableView = TableView(context)
            parent.addView(tableView)
            tableView.populateFromData(table)
        }
    }

    fun setNodes(nodes: List<T>) {
        findViewById<LinearLayout>(R.id.fragmentsContainer).removeAllViews()
        nodes.map { createNodeLayout(it) }.forEach { findViewById<LinearLayout>(R.id.fragmentsContainer).addView(it) }
    }

    protected open fun createNodeLayout(node: T): ViewGroup {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addNodeText(node, this, false)
            addTables(node, this)
        }
    }
}
