/*
 * Exposes the current encounter; EncounterActivity answers with its manager's encounter.
 */
package com.belverio.tabletopgmhelper.encounters;

import com.belverio.tabletopgmhelper.model.BaseListItem;

public interface EncounterHolder<E extends BaseListItem> {
    E getEncounter2();
}
