package com.belverio.tabletopgmhelper.activity.base;

import com.belverio.tabletopgmhelper.encounters.ModuleType;

/**
 * A screen that belongs to one module. Fragments hosted in it read the module type through this
 * interface.
 */
public interface ModuleActivity {

    ModuleType getModuleType();
}
