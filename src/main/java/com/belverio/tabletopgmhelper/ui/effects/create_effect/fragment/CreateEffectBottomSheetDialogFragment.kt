/*
 * Base bottom sheet for creating an effect of type E. It builds a CreateEffectPresenter from the
 * encounter id in its arguments and the subclass's effectRepository, then shares that presenter
 * with the name and duration views. Input flows out through the presenter: each name edit goes to
 * setTitle, and the save button gathers the fields into fillFields. The CreateEffectPresenter2 and
 * PickCallback overrides bring data back in. They fill the sheet from a chosen effect type or a
 * picked icon, ask before overriding an existing effect, flag an empty name, or notify the
 * activity and dismiss.
 */
package com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.callback.PickCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.icons.fragment.IconsDialogFragment
import com.belverio.tabletopgmhelper.ui.effects.create_effect.CreateEffectPresenter
import com.belverio.tabletopgmhelper.ui.effects.create_effect.CreateEffectPresenter2
import com.belverio.tabletopgmhelper.ui.effects.create_effect.CreateEffectView
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType
import com.belverio.tabletopgmhelper.utils.DrawableHelper
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import com.belverio.tabletopgmhelper.utils.TextFormatUtils
import com.belverio.tabletopgmhelper.utils.UiUtils
import effect.sheet.EffectFactory
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.android.synthetic.main.fragment_create_effect.*

abstract class CreateEffectBottomSheetDialogFragment<E : Effect> : BottomSheetDialogFragment(),
    CreateEffectPresenter2<E>, PickCallback, TextWatcher {

    // Set in onViewCreated through setPresenter; any use before that throws, since it is lateinit.
    private lateinit var presenter: CreateEffectView

    // Icon id passed to fillFields; it is replaced by a picked icon or by a selected effect type.
    private var iconId: String = ""

    private val behavior: BottomSheetBehavior<FrameLayout> by lazy {
        // Evaluated on first access only; dialog!! throws if no dialog exists yet, and the cast
        // expects the Material bottom-sheet container.
        val frameLayout = dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(frameLayout)
    }

    abstract val effectRepository: EffectFactory<E>;

    abstract fun findCachedView(id: Int): View?

    abstract fun clearViews()

    interface NewEffectListener {
        fun onEffectCreated()
    }

    // Open, so a subclass may override how the presenter created in onViewCreated is stored.
    open fun setPresenter(presenter: CreateEffectView) {
        this.presenter = presenter
    }

    override fun showItems(baseEffects: List<EffectType>) {
        nameSuggestionsView.setSuggestions(baseEffects)
    }

    private fun saveEffect() {
        // The name arrives already trimmed from nameSuggestionsView; description and extra info
        // are trimmed here, so "  Stunned " is sent as "Stunned".
        presenter.fillFields(
            nameSuggestionsView.text,
            descriptionEditText.text.toString().trim(),
            effectDurationView.getEffectDuration(),
            extraInfoEditText.text.toString().trim(),
            iconId,
            singleOnlyCheckBox.isChecked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL , R.style.NoBackgroundBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val encounterId = EncounterIdUtils.getEncounterIdFromBundle(arguments)
        // The presenter must exist before the views below are set up, because both setup calls
        // hand it on.
        setPresenter(CreateEffectPresenter(this, encounterId, effectRepository))

        val textView = nameSuggestionsView
        textView.setup(presenter)
        // Registers this fragment as a watcher, so afterTextChanged runs on every name edit.
        textView.addTextWatcher(this)

        val durationView = effectDurationView
        durationView.setup(presenter)

        saveButton
            .setOnClickListener { onSaveClicked(it) }
        moreButton
            .setOnClickListener { showMoreInfo(it) }
        backButton
            .setOnClickListener { showBaseInfo(it) }

        val imageView = iconImageView
        // Starts with the drawable DrawableHelper returns for a null id, since no icon has been
        // picked yet.
        imageView.setImageDrawable(DrawableHelper.loadDrawable(context!!, null))
        imageView.setOnClickListener { openIconDialog(it) }

    }

    private fun overrideEffect(effect: Effect, dialogInterface: DialogInterface, i: Int) {
        // After the user confirms, the existing effect goes to showCreatedEffect, and then the
        // form is submitted again through saveEffect.
        presenter.showCreatedEffect(effect)
        saveEffect()
    }

    private fun onSaveClicked(view: View?) {
        saveEffect()
    }

    private fun showMoreInfo(view: View) {
        val labelIconButton = backButton
        // Toggles the clicked more button together with the back button, then the base and
        // more-info layouts as a pair.
        ViewUtils.toggle(view, labelIconButton)
        val linearLayout = baseInfoLayout

        val linearLayout1 = moreInfoLayout
        ViewUtils.toggle(linearLayout, linearLayout1)
    }

    private fun showBaseInfo(view: View) {
        val labelIconButton = moreButton
        ViewUtils.toggle(view, labelIconButton)
        val linearLayout = baseInfoLayout

        val linearLayout1 = moreInfoLayout
        // Uses showOnly on the layout pair, unlike the toggle in showMoreInfo.
        ViewUtils.showOnly(linearLayout, linearLayout1)
    }

    private fun openIconDialog(view: View) {
        // Opens the icon picker with the current iconId preselected.
        IconsDialogFragment.builder(parentFragmentManager).setTitle("Effect icon").setSelectedIcon(iconId).show()
    }

    override fun setKind(effectDuration: EffectDuration) {
        effectDurationView.setDuration(effectDuration)
    }

    override fun showEffect(effect: Effect) {
        // The positive button routes to overrideEffect; the negative button has no listener, so it
        // only closes the dialog.
        AlertDialog.Builder(
                context!!
        )
                .setTitle("You already are under the effect of ${effect.type.effectName}")
                .setMessage("Do you want to override it?")
                .setPositiveButton(R.string.yes) { dialogInterface, i ->
                    overrideEffect(
                            effect, dialogInterface, i
                    )
                }
                .setNegativeButton(R.string.no, null)
                .create()
                .show()
    }

    override fun showEmptyState() {
        // The as? cast yields null when the hosting activity does not implement NewEffectListener,
        // and an error dialog is shown instead; the sheet is dismissed in both cases.
        val effectCreatedListener = activity as? NewEffectListener
        if (effectCreatedListener != null) {
            effectCreatedListener.onEffectCreated()
        } else {

            UiUtils.showErrorDialog(Exception("Activity is not NewEffectListener!"), null)
        }
        dismiss()
    }

    override fun hideProgress() {
        // Flags the name field and also shows a toast with the same message.
        nameSuggestionsView.showError("Name can't be empty")
        UiUtils.showToast(context, "Name can't be empty")
    }

    // picking icon stuff
    override fun onPicked(id: String?) {
        // A null id leaves both the current icon and iconId unchanged.
        if (id != null) {
            iconId = id
            iconImageView.setImageDrawable(DrawableHelper.loadDrawable(context!!, id))
        }
    }

    override fun onDialogResult(id: String?) {

    }

    // text field stuff
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Non-blank text is passed on untrimmed; null or blank input such as "   " sends null to
        // setTitle.
        if (s != null && !TextFormatUtils.isBlank(s.toString())) {
            presenter.setTitle(s.toString())
        } else {
            presenter.setTitle(null)
        }
    }

    // effect selected
    override fun setListener(effectType: EffectType) {
        // Fills the description, icon and single-only flag from the chosen type; the name field is
        // not touched here.
        descriptionEditText.setText(effectType.description)
        iconId = effectType.iconId
        iconImageView.setImageDrawable(effectType.getIconDrawable(context!!))
        singleOnlyCheckBox.isChecked = effectType.singleOnly
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_create_effect,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
