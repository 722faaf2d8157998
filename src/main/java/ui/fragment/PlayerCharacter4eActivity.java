/*
 * Base for screens that show one 4e player character. It reports the 4e character manager module
 * and loads the character from the repository by the id extra. It passes the searchable base's
 * query listener request on to a subclass method. getEncounterId and getEncounter simply forward
 * to getExtraId and getEncounter2. findCachedView stores each view it finds by id, so a found id
 * is searched in the hierarchy once.
 */
package ui.fragment;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.SearchView;

import com.belverio.tabletopgmhelper.activity.base.SearchableModuleActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PlayerCharacter4eActivity extends SearchableModuleActivity<PlayerCharacter4e> {

    @Override
    protected ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER_4E;
    }

    @Override
    public PlayerCharacter4e getEncounter2() {
        // Each call reads the repository again; no character is kept here.
        int playerCharacterUid = getExtraId();
        return PlayerCharacter4e.getFromRepo(playerCharacterUid);
    }

    /**
     * The 4e screens hand over their search listener through getQueryTextListener.
     */
    @Override
    protected SearchView.OnQueryTextListener getQueryListener() {
        return getQueryTextListener();
    }

    protected abstract SearchView.OnQueryTextListener getQueryTextListener();

    /**
     * The encounter id (the character's primary key) passed in the intent; -1 when none was passed.
     */
    public int getEncounterId() {
        return getExtraId();
    }

    public PlayerCharacter4e getEncounter() {
        return getEncounter2();
    }

    @Override
    public View findCachedView(@IdRes int viewId) {
        // Ids that find no view are not stored, so they are searched again on every call.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) viewCache.put(viewId, view);
        }
        return view;
    }
    /**
     * LinkedHashMap keeps views in first-found order; entries are never removed here and the field
     * is public.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
