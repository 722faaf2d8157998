/*
 * Shows one limited-use character resource as a row inflated from class_resource_view, with a
 * name, an AmountControllerView holding current and maximum amounts, an optional icon and two icon
 * buttons. The owner supplies per-level maximums, and assigning level then picks the maximum for
 * that level. That either shows the amount controls or labels the resource as none or unlimited.
 * The icon buttons are wired either to a typed-amount dialog plus decrement, or to decrement plus
 * increment, and the dialog's answer returns through a UserInputCallbackRegistry under a
 * per-instance tag. Rest and sheet-change events go only to listeners the owner sets, and child
 * views are found through a cache filled on first lookup.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter
import com.belverio.tabletopgmhelper.ui.AmountControllerView
import com.belverio.tabletopgmhelper.utils.DrawableHelper
import com.belverio.tabletopgmhelper.utils.TextFormatUtils
import com.belverio.tabletopgmhelper.utils.ViewUtils
import app.dialog.forms.UserInputCallbackRegistry
import ids.ResourceViewIds
import app.resource.rest.ResourceRestListener
import java.util.UUID

/**
 * Lint is silenced because the activity-based constructor does not follow the standard view
 * constructor signatures.
 */
@SuppressLint("ViewConstructor")
open class SolbeLiaView : LinearLayout {
    /**
     * Only the activity constructor sets this, and the typed-amount dialog in
     * UserInputClickListener dereferences it, so that dialog needs a view built that way.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Child views keyed by id, filled lazily by findCachedView; entries are never removed.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The random suffix gives each instance its own tags, so several resource rows registering
     * with one registry do not share a key.
     */
    val primaryIconUserInputTag = "primary_icon_user_input_tag_" + UUID.randomUUID().toString()
    val secondaryIconUserInputTag = "secondary_icon_user_input_tag_" + UUID.randomUUID().toString()
    var resourceViewId: String? = null
    private var restListener: ResourceRestListener? = null
    private var characterSheetModifiedListener: CharacterSheetModifiedListener? = null

    /**
     * Maximums per level, with level 1 at index 0; must be set before level is assigned, since the
     * level setter dereferences it.
     */
    private var maxes: List<Int>? = null
    private var name: String? = null

    /**
     * The XML constructor leaves activity, maxes and name null; maxes and name can be set later
     * through setMaxes and setName.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(activity1: AppCompatActivity?, maxes: List<Int>?, name: String?) : super(activity1) {
        activity = activity1
        this.maxes = maxes
        this.name = name
        initView(null, 0)
    }

    fun setRestListener(restListener: ResourceRestListener?) {
        this.restListener = restListener
    }

    /**
     * Inflating with this as root attaches the layout's views as children, which is what
     * findCachedView later searches.
     */
    protected fun initView(attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.class_resource_view, this)
        ButterKnife.bind(this)
    }

    val amountControllerView: AmountControllerView
        get() = findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView

    /**
     * Goes through the level setter, so the shown maximum is recomputed for the new level.
     */
    fun levelUp() {
        level += 1
    }

    /**
     * Forwards as a short rest; does nothing when no listener is set.
     */
    fun notifyRest() {
        if (restListener != null) {
            restListener!!.onShortRest(this)
        }
    }

    /**
     * Forwards as a long rest; does nothing when no listener is set.
     */
    fun notifyResting() {
        if (restListener != null) {
            restListener!!.onLongRest(this)
        }
    }

    /**
     * The character is passed through unchanged, and nothing happens without a listener.
     */
    fun notifyCharacterSheetModified(playerCharacter: PlayerCharacter?) {
        if (characterSheetModifiedListener != null) {
            characterSheetModifiedListener!!.onCharacterSheetModified(this, playerCharacter)
        }
    }

    fun setCharacterSheetModifiedListener(characterSheetModifiedListener: CharacterSheetModifiedListener?) {
        this.characterSheetModifiedListener = characterSheetModifiedListener
    }

    fun setMaxes(maxes: List<Int>?) {
        this.maxes = maxes
    }

    val current: Int
        get() {
            return (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).current
        }

    open var level: Int = 0
        set(next) {
            field = next
            // Level counts from 1, and levels past the list reuse its last entry: with maxes [2,
            // 3, 4], level 2 reads index 1 and gives 3, while level 5 reads index 2 and gives 4.
            val max = maxes!![if (field < maxes!!.size) field - 1 else maxes!!.size - 1]
            // -2 stands for no uses at all, -1 for unlimited uses
            if (max == -2) {
                // INVISIBLE hides the amounts layout but keeps its space, so the row height stays
                // the same.
                hide()
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).setName(name + ": None")
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).hideAmounts()
            } else if (max == -1) {
                hide()
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).setName(name + ": Unlimited")
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).hideAmounts()
            } else {
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).setName(name + ": ")
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).setMax(max)
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).showAmounts()
                // Shown only after the controller has its new name and maximum.
                show()
            }
        }

    /**
     * The primary button becomes an edit icon that opens a numeric dialog for the current amount,
     * and the secondary button removes one. Building the UserInputClickListener here also
     * registers its dialog callback.
     */
    fun setupIconInputs(userInputsHelper: UserInputCallbackRegistry, formTitle1: String?,
                        formFieldName1: String?) {
        setPrimaryIcon(R.drawable.ic_edit_black_24dp)
        setSecondaryIcon(R.drawable.ic_remove_black_24dp)
        setOnPrimaryIconClickListener(UserInputClickListener(formTitle1, formFieldName1, primaryIconUserInputTag, userInputsHelper))
        setOnSecondaryIconClickListener {
            (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).decrementOne()
        }
    }

    /**
     * Wires the buttons as plain minus and plus steps on the amount controller, with no dialog.
     */
    fun setupRemoveAddIcons() {
        setPrimaryIcon(R.drawable.ic_remove_black_24dp)
        setSecondaryIcon(R.drawable.ic_add_black_24dp)
        setOnPrimaryIconClickListener {
            (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).decrementOne()
        }
        setOnSecondaryIconClickListener {
            (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).incrementOne()
        }
    }

    // Receives the typed amount back from the input dialog and opens that dialog on click
    inner class UserInputClickListener(private val formTitle: String?,
                                       private val formFieldName: String?,
                                       private val formTag: String,
                                       userInputsHelper: UserInputCallbackRegistry) : View.OnClickListener {
        /**
         * The registry calls back with the dialog's inputs; the first is parsed by
         * TextFormatUtils.parseIntOrZero and becomes the controller's current amount.
         */
        init {
            userInputsHelper.register(primaryIconUserInputTag) { inputs ->
                (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).setCurrent(TextFormatUtils.parseIntOrZero(inputs[0] as String))
            }
        }

        /**
         * Opens a single numeric field tagged with formTag; the answer arrives through the
         * callback registered in init.
         */
        override fun onClick(v: View) {
            UserInputDialogFragment.builder(activity!!.supportFragmentManager)
                    .addInput(formTitle, formTag, formFieldName, "numeric_type")
                    .show()
        }
    }

    fun hide() {
        (findCachedView(ResourceViewIds.amountsLayout) as LinearLayout).visibility = INVISIBLE
    }

    fun show() {
        (findCachedView(ResourceViewIds.amountsLayout) as LinearLayout).visibility = VISIBLE
    }

    /**
     * Swaps the row's border for a greyed-out one while selected in action mode.
     */
    protected fun setActionModeSelected(selected: Boolean) {
        (findCachedView(ResourceViewIds.resourceLayout) as LinearLayout).setBackgroundResource(if (selected) R.drawable.border_top_bottom_greyed_out else R.drawable.border_top_bottom)
    }

    /**
     * A null drawable hides the icon view instead of leaving an empty slot.
     */
    fun setIconDrawable(drawable: Drawable?) {
        val v = findCachedView(ResourceViewIds.resourceIcon) as ImageView
        ViewUtils.setVisible(v, drawable != null)
        v.setImageDrawable(drawable)
    }

    fun setIcon(iconId: String) {
        setIconDrawable(DrawableHelper.loadDrawable(context, iconId))
    }

    fun setIcon(iconId: Int) {
        setIconDrawable(DrawableHelper.getDrawableById(context, iconId))
    }

    /**
     * Keeps the name so the level setter can build labels such as name + ": Unlimited" from it.
     */
    fun setName(name: String?) {
        this.name = name
        (findCachedView(ResourceViewIds.amountControllerView) as AmountControllerView).setName(name)
    }

    fun setPrimaryIcon(id: Int) {
        (findCachedView(ResourceViewIds.primaryIconButton) as ImageButton).setImageDrawable(resources.getDrawable(id))
    }

    /**
     * Unlike the primary button, the secondary one is also made visible when it gets an icon.
     */
    fun setSecondaryIcon(id: Int) {
        (findCachedView(ResourceViewIds.secondaryIconButton) as ImageButton).setImageDrawable(resources.getDrawable(id))
        (findCachedView(ResourceViewIds.secondaryIconButton) as ImageButton).visibility = VISIBLE
    }

    fun setOnPrimaryIconClickListener(onIconClickListener: View.OnClickListener?) {
        (findCachedView(ResourceViewIds.primaryIconButton) as ImageButton).setOnClickListener(onIconClickListener)
    }

    fun setOnSecondaryIconClickListener(onIconClickListener: View.OnClickListener?) {
        (findCachedView(ResourceViewIds.secondaryIconButton) as ImageButton).setOnClickListener(onIconClickListener)
    }

    /**
     * Only found views are cached, so an id with no view is searched again on every call.
     */
    open fun findCachedView(id: Int): View? {
        var resultView = viewCache[id]
        if (resultView == null) {
            resultView = findViewById(id)
            if (resultView != null) {
                viewCache[id] = resultView
            }
        }
        return resultView
    }

    /**
     * Receives this view and the character when notifyCharacterSheetModified is called.
     */
    interface CharacterSheetModifiedListener {
        fun onCharacterSheetModified(resourceView: SolbeLiaView?, character: PlayerCharacter?)
    }

    companion object
}
