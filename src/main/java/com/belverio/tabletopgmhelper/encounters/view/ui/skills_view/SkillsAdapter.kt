/*
 * Feeds a list of skill properties into a RecyclerView, binding one cell per property for a single
 * character. The list and the character are set once at construction. Each bind asks the property
 * for its value on that character, so notifyDataSetChanged shows changed character data without a
 * new adapter.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.skills_view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter
import app.ui.extensions.inflate
import app.fendedex.support.PlayerProperty
import kotlinx.android.synthetic.main.skill_list_item.view.skill

class SkillsAdapter<PC : AbstractPlayerCharacter<*, *, *, *, PC>>(
    private val playerCharacter: PC,
    skills: List<PlayerProperty<PC>>
) : RecyclerView.Adapter<SkillsAdapter<PC>.SkillViewHolder>() {

    private val skillList: List<PlayerProperty<PC>>

    init {
        skillList = skills
    }

    inner class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(characterSheetInfoType: PlayerProperty<PC>) {
            // The value is computed again on every bind rather than cached.
            itemView.skill.text = characterSheetInfoType.getValue(playerCharacter)
            itemView.skill.setTitle(characterSheetInfoType.title)
        }
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(skillList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        return SkillViewHolder(parent.inflate(R.layout.skill_list_item, false))
    }

    /**
     * The count is fixed at construction, so an empty list yields an empty grid.
     */
    override fun getItemCount(): Int {
        return skillList.size
    }
}
