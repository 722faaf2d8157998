/*
 * Shows image files, given as paths, in a RecyclerView, loads their thumbnails with Picasso, and
 * lets the user pick several of them in a contextual action mode to share, open or delete. Clicks
 * on a holder open the image full screen, toggle its selection or start a drag, depending on
 * deleteMode; each handler is set only when a listener is given. The first toggle creates one
 * ActionCallback, which owns the set of selected positions, runs the menu actions and is dropped
 * when the mode ends. Selection changes rebind rows with a payload, so only the frame and scale of
 * a row change. The paths list is the shared state: callers fill it with replacePaths or addPaths,
 * reorder it with moveItem and read it back with getPaths.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.injection.ResourceIds
import app.note.share.NoteSharer
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.ui.FullScreenImageFragment
import com.belverio.tabletopgmhelper.utils.FileShareHelper
import com.squareup.picasso.Picasso
import ui.base.ViewContract
import java.io.File

class ImageNoteAdapter(
    private val deleteMode: kotlin.Boolean,
    private val fragmentManager: FragmentManager?,
    private val listener: ViewContract?,
    private val dragHelper: ItemTouchHelper? = null
) :
    RecyclerView.Adapter<ImageNoteAdapter.ImageViewHolder>() {

    private val paths = ArrayList<kotlin.String>()
    /**
     * The list last passed to replacePaths. removeImage hands a removed path to
     * FileShareHelper.deleteIfExternal only when the path is not in this list, so files that were
     * there from the start are never passed on.
     */
    private var originalPaths = listOf<kotlin.String>()

    /**
     * Non-null only while a selection is active; onDestroyActionMode sets it back to null.
     */
    private var actionMode: ActionCallback? = null

    /**
     * Returns null and creates nothing when there is no listener. Otherwise it creates one
     * callback and hands it to createPresenter. toggleItem later uses the callback's lateinit mode
     * and menu, so onCreateActionMode must have run by then, or the first toggle throws.
     */
    private fun ensureActionMode(context: Context): ActionCallback? {
        listener?.run {
            if (actionMode == null) {
                actionMode = ActionCallback(context).also { createPresenter(it) }
            }
        }
        return actionMode
    }

    /**
     * Selection is keyed by adapter position, not by path, and is false whenever no action mode
     * exists.
     */
    private fun isSelected(path: kotlin.Int) = actionMode?.selectedPositions?.contains(path) == true

    // The payload lets the holder animate only its selection state
    private fun updateSelected(path: kotlin.Int) = notifyItemChanged(path, "update_selected")

    /**
     * Negative indexes such as RecyclerView.NO_POSITION (-1) are ignored.
     */
    private fun removeImage(index: kotlin.Int, context: Context) {
        if (index >= 0) {
            val path = paths.removeAt(index)
            notifyItemRemoved(index)
            if (!originalPaths.contains(path)) FileShareHelper.deleteIfExternal(
                path,
                context
            )
        }
    }

    private fun toggleSelection(position: kotlin.Int, context: Context) {
        ensureActionMode(context)?.toggleItem(position)
    }

    /**
     * The tag check stops a quick second tap from showing a second full-screen dialog on top of
     * the first.
     */
    private fun openFullScreen(position: kotlin.Int) {
        if (position >= 0)
            fragmentManager?.let {
                if (it.findFragmentByTag(
                        "FULL_SCREEN_IMAGE"
                    ) == null
                )
                    FullScreenImageFragment.newInstance(paths[position])
                        .show(it, "FULL_SCREEN_IMAGE")
            }
    }

    /**
     * The inserted range starts at the old size. For example, 3 paths plus 2 new ones gives a size
     * of 5, so the range notified is start 3, count 2.
     */
    fun addPaths(paths: kotlin.collections.List<kotlin.String>) {
        this.paths += paths
        notifyItemRangeInserted(this.paths.size - paths.size, paths.size)
    }

    /**
     * Returns the adapter's own backing list, so later adds, moves and removals show through it.
     */
    fun getPaths(): kotlin.collections.List<kotlin.String> {
        return paths
    }

    /**
     * The target index is clamped against the list after removal. With 5 paths, moving 1 to 9
     * leaves 4 paths, so the item goes to index 4, the end. The notification still uses the
     * unclamped newPos.
     */
    fun moveItem(oldPos: kotlin.Int, newPos: kotlin.Int) {
        val path = paths.removeAt(oldPos)
        paths.add(newPos.coerceIn(0, paths.size), path)
        notifyItemMoved(oldPos, newPos)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: kotlin.Int) =
        holder.bindImage(paths[position], isSelected(position))

    /**
     * Any payload, namely the one sent by updateSelected, only re-runs the animated selection
     * state. A full rebind with no payload reloads the image as well.
     */
    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: kotlin.Int,
        payloads: MutableList<Any>
    ) = if (payloads.isEmpty()) onBindViewHolder(holder, position) else
        holder.setSelectedState(isSelected(position), true)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.image_note_item,
            parent,
            false
        )
        return ImageViewHolder(
            inflater
        )
    }

    override fun getItemCount() = paths.size
    /**
     * Also resets originalPaths, so every path given here counts as pre-existing for removeImage.
     */
    fun replacePaths(list: kotlin.collections.List<kotlin.String>) {
        this.paths.clear()
        this.paths.addAll(list)
        originalPaths = list
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * While a selection is active, a tap extends or shrinks it instead of opening the image.
         */
        private fun openFullScreen() {
            if (actionMode != null)
                toggleSelection(absoluteAdapterPosition, itemView.context)
            else
                this@ImageNoteAdapter.openFullScreen(absoluteAdapterPosition)
        }

        /**
         * In deleteMode a tap selects and a long press clears the view and starts a drag.
         * Otherwise a tap opens the image and a long press selects. With no listener, no handlers
         * are set at all.
         */
        init {
            listener?.let {
                if (deleteMode) {
                    itemView.setOnClickListener {
                        toggleSelection(absoluteAdapterPosition, itemView.context)
                    }
                    itemView.setOnLongClickListener {
                        listener.clearView()
                        dragHelper?.startDrag(this)
                        true
                    }
                } else {
                    itemView.setOnClickListener { openFullScreen() }
                    itemView.setOnLongClickListener {
                        toggleSelection(absoluteAdapterPosition, itemView.context)
                        true
                    }
                }
            }
        }

        /**
         * A full bind sets the selection state without animation, so a recycled view jumps
         * straight to the right state.
         */
        fun bindImage(imagePath: kotlin.String, isSelected: kotlin.Boolean) {
            Picasso.get()
                .load(File(imagePath))
                .resize(200, 200)
                .centerCrop()
                .into(itemView.findViewById<ImageView>(ResourceIds.imageView))
            setSelectedState(isSelected, false)
        }

        fun setSelectedState(isSelected: kotlin.Boolean, animated: kotlin.Boolean) {
            // A duration of 0 makes the scale change apply at once.
            val duration = if (animated) 200L else 0L
            if (isSelected) {
                itemView.findViewById<RelativeLayout>(
                    ResourceIds.imageFrame
                )
                    .setBackgroundResource(R.drawable.border_radius_accent)
                itemView.findViewById<View>(ResourceIds.imageView)
                    .animate()
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(duration)
                    .start()
            } else {
                itemView.findViewById<RelativeLayout>(
                    ResourceIds.imageFrame
                )
                    .setBackgroundColor(
                        itemView.resources.getColor(
                            R.color.transparent
                        )
                    )

                itemView.findViewById<View>(ResourceIds.imageView)
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
                    .start()
            }
        }
    }

    inner class ActionCallback(private val context: Context) : ActionMode.Callback {

        /**
         * Positions at the time of selection; moves and removals made outside onActionItemClicked
         * do not remap them.
         */
        val selectedPositions = kotlin.collections.mutableSetOf<kotlin.Int>()
        private lateinit var mode: ActionMode
        private lateinit var menu: Menu

        private fun Menu.setOpenInVisible(visible: kotlin.Boolean) =
            findItem(R.id.menu_action_open_in)?.run {
                isVisible = visible
            }

        /**
         * Selected paths are joined in list order, one per line, whatever order they were tapped
         * in.
         */
        private fun joinSelectedPaths() =
            paths.filterIndexed { index: kotlin.Int, _: kotlin.String -> selectedPositions.contains(index) }
                .joinToString("\n")

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): kotlin.Boolean {
            when (item.itemId) {
                R.id.menu_action_share -> NoteSharer.shareContent(
                    context,
                    joinSelectedPaths(),
                    NoteType.IMAGE
                )
                R.id.menu_action_open_in -> NoteSharer.openContent(
                    context,
                    joinSelectedPaths(),
                    NoteType.IMAGE
                )
                // After deleting, the set is cleared before clearView, so onDestroyActionMode
                // finds nothing left to rebind.
                R.id.menu_action_delete -> {
                    // Highest index first, so earlier removals don't shift the remaining positions
                    selectedPositions.sortedDescending().forEach { removeImage(it, context) }
                    selectedPositions.clear()
                    listener?.clearView()
                }
                else -> return false
            }
            return true
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): kotlin.Boolean {
            this.mode = mode
            this.menu = menu
            // deleteMode chooses between the delete menu and the share and open-in menu.
            mode.menuInflater.inflate(
                if (deleteMode)
                    R.menu.menu_delete
                else
                    R.menu.menu_share_openin,
                menu
            )
            return true
        }

        /**
         * Returning false reports that the menu was not changed.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        /**
         * actionMode is cleared first so that isSelected returns false for the rows rebound next,
         * which turns them back to unselected.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            this@ImageNoteAdapter.actionMode = null
            selectedPositions.forEach { updateSelected(it) }
        }

        /**
         * Every toggle rebinds its row with the selection payload. An empty set clears the view.
         * Otherwise the title shows the count, and outside deleteMode open-in is shown only for a
         * single selection: 1 selected shows it, 2 hide it.
         */
        fun toggleItem(position: kotlin.Int) {
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position)
                updateSelected(position)

            } else {
                selectedPositions.remove(position)
                updateSelected(position)
            }

            if (selectedPositions.size == 0) listener?.clearView()
            else {
                mode.setTitle(selectedPositions.size.toString())
                if (!deleteMode)
                    menu.setOpenInVisible(selectedPositions.size == 1)
            }
        }

    }
}
