package app.injection;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.CharacterSheet5eInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmActivityInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesActivityInjector;

/**
 * Activity-scoped injection contract. Every activity that is injected through
 * ActivityComponentImpl must have its injector interface listed here.
 */
public abstract class ActivityInjector implements
        CharacterSheet5eInjector,
        PcmActivityInjector,
        PcmModuleInjector,
        FeaturesActivityInjector,
        fc.a_2,
        jc.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ViewComponentManager.a_2,
        lc.a_2 {

}
