/*
 * Plain item card that adds nothing to the shared bind and differs from the base only in the
 * layout it loads.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui

import android.content.Context
import android.util.AttributeSet
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem

class NormalItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): BaseItemView<Pcm5eNormalItem>(context, attrs, defStyleAttr) {
    /**
     * Read during base construction, so it stays a constant getter.
     */
    override val layoutId: Int
        get() = R.layout.normal_item_view_5e
}
