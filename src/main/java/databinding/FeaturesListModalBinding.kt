/*
 * Gives typed access to the views of features_list_modal. inflate hands the layout to
 * inflateInternal, and the secondary constructor's mapBindings fills a three-slot array with the
 * views whose ids VIEWS_WITH_IDS maps to slots 1 and 2. The fields then cast those slots, and a
 * dirty flag is the only binding state.
 */
package databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.ui.DialogButtonsView

/**
 * Binding of features_list_modal: the list of subfeatures and the buttons row that closes the
 * modal. The layout declares no variables, so the binding only supplies the views.
 */
class FeaturesListModalBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Slot 1 comes from R.id.recyclerView in VIEWS_WITH_IDS; the two must agree or this cast
     * fails.
     */
    @JvmField
    val recyclerView: RecyclerView = bindings[1] as RecyclerView

    @JvmField
    val closeView: DialogButtonsView = bindings[2] as DialogButtonsView

    // dirty flag
    private var dirtyFlags = -1L

    /**
     * Three slots: slot 0 plus the two mapped ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS))

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
        // Replaces the initial -1 with 1 and asks for a first rebind.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    /**
     * True from invalidateAll until executeBindings clears the flag.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * With nothing to bind, a rebind only clears the flag.
     */
    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
    }

    companion object {
        private val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.recyclerView, 1)
            put(R.id.closeView, 2)
        }

        /**
         * No parent and attachToRoot false, so the inflated view is left unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FeaturesListModalBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FeaturesListModalBinding =
                inflateInternal(inflater, R.layout.features_list_modal, root, attachToRoot, DataBindingUtil.getDefaultComponent())
    }
}
