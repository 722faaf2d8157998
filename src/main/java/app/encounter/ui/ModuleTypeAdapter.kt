/*
 * Shows every module type from ModuleType.getAvailableTypes() as a RecyclerView row inflated from
 * encounter_type_list_item, with the type's title and icon. Tapping a row opens that type's module
 * list activity. The type list is read once when the adapter is built, so the item count and
 * positions stay fixed afterwards.
 */
package app.encounter.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.ModuleType

class ModuleTypeAdapter : RecyclerView.Adapter<ModuleTypeAdapter.ModuleViewHolder>() {
    private val moduleTypes = ModuleType.getAvailableTypes()

    override fun onBindViewHolder(
        holder: ModuleViewHolder,
        position: Int
    ) {
        val moduleType = moduleTypes[position]
        holder.bind(moduleType)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.encounter_type_list_item, parent, false)
        return ModuleViewHolder(view)
    }

    override fun getItemCount() = moduleTypes.size

    /**
     * The view is force-unwrapped, so a null view throws here.
     */
    class ModuleViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

        private fun startModuleListActivity(context: Context, type: ModuleType) {
            val intent = Intent(context, type.modulesListActivity)
            // SINGLE_TOP reuses the target activity if it is already on top of its task, instead
            // of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        fun bind(moduleType: ModuleType) {
            val view = itemView
            view.findViewById<TextView>(R.id.title).text = moduleType.title
            view.findViewById<ImageView>(R.id.encounter_type_icon)
                .setImageDrawable(moduleType.getModuleIconDrawable(itemView.context))
            // The listener is replaced on every bind, so a recycled row opens the type it now
            // shows.
            view.setOnClickListener { startModuleListActivity(itemView.context, moduleType) }
        }
    }
}
