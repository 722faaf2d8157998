/*
 * Lists the kinds of place that shared content can be saved to, each with a label, an icon and
 * flags for whether it accepts images and PDFs. getAvailableTypes hides the DT target unless the
 * DT_ACTIVATED setting is on.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.model

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty

enum class ShareTargetType(val label: String, @androidx.annotation.DrawableRes val icon: Int, val isImage: Boolean, val isPdf: Boolean) {
    ICON("App icon", R.drawable.ic_image_grey_24dp, true, false),
    CHEAT_SHEET_NOTES("Cheat Sheet Note", R.drawable.ic_book_open_page_grey, true, true),
    PCM_5E_CHARACTER_NOTE("5e character note", R.drawable.pcm_icon_general_grey_24dp, true, true),
    PCM_4E_CHARACTER_NOTE("4e character note", R.drawable.pcm_icon_general_grey_24dp, true, true),
    PCM_DT_CHARACTER_NOTE("DT character note", R.drawable.pcm_icon_general_grey_24dp, true, true);

    companion object {
        /**
         * With DT_ACTIVATED false this returns four entries (all but PCM_DT_CHARACTER_NOTE), and
         * with it true it returns all five. ICON has isPdf false, so callers that filter on isPdf
         * never offer it.
         */
        fun getAvailableTypes(): List<ShareTargetType> {
            return if (BooleanPreferencesProperty.DT_ACTIVATED.settingsValue) {
                values().toList()
            } else {
                values().filter { it != PCM_DT_CHARACTER_NOTE }
            }
        }
    }
}
