/*
 * Base for screens that show one standard player character. It reports the player character
 * manager module and loads the character from the repository by the id extra each time it is
 * asked. It caches views found by id.
 */
package ui.fragment;

import android.view.View;

import androidx.annotation.IdRes;

import com.belverio.tabletopgmhelper.activity.base.SearchableModuleActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PlayerCharacterActivity extends SearchableModuleActivity<PlayerCharacter> {

    @Override
    protected ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER;
    }

    @Override
    public PlayerCharacter getEncounter2() {
        int playerCharacterUid = getExtraId();
        return PlayerCharacter.getFromRepo(playerCharacterUid);
    }

    @Override
    public View findCachedView(@IdRes int viewId) {
        // A hit skips findViewById; a miss that finds nothing is not stored, so that id is
        // searched again next time.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) viewCache.put(viewId, view);
        }
        return view;
    }
    /**
     * Public and never cleared here.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
