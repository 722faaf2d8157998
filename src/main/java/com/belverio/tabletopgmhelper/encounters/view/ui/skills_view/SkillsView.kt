/*
 * Base view that shows a character's skills in a three-column grid. Subclasses supply the skill
 * list. Nothing appears until setup is called with a character, because the adapter is created
 * only there.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.skills_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter
import app.ui.extensions.inflate
import app.fendedex.support.PlayerProperty
import kotlinx.android.synthetic.main.skills_view.view.recyclerView

abstract class SkillsView<PC : AbstractPlayerCharacter<*, *, *, *, PC>>
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    protected abstract val skills: List<PlayerProperty<PC>>

    init {
        this.inflate(R.layout.skills_view)
        // With three cells per row, 18 skills fill 6 rows and 19 spill into a seventh.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
    }

    fun setup(playerCharacter: PC) {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = SkillsAdapter(playerCharacter, skills)
        } else {
            // Later calls keep the character and skill list from the first call and only redraw
            // them.
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }
}
