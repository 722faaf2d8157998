/*
 * A base player character model that lazily loads and caches its character sheet row, its bonus
 * repository and a combined bonus list, and that keeps a portrait file path. The caches are
 * transient. getBonusesList builds the stat bonuses from the repository, then appends the item
 * bonuses, and invalidateBonuses drops the result so the next call rebuilds it. The sheet is
 * queried by pk, and a blank sheet is used when no row exists. Changing the portrait registers it
 * as a user icon before the old file is deleted.
 */
package com.belverio.tabletopgmhelper.model;

import android.content.Context;

import com.belverio.tabletopgmhelper.adapter.list_items.collections.BonusesList;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.CharacterSheet4eInfoAdapter;
import com.belverio.tabletopgmhelper.utils.UserIconManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import bonuses.BonusesRepository;

import java.io.File;
import java.util.List;
import java.util.UUID;

import com.raizlabs.android.dbflow.sql.language.Select;

public abstract class AbstractPlayerCharacter<CS extends BaseModel,
        E extends EquipListItem,
        SB extends BonusListItem<PC>,
        IB extends SB,
        PC extends AbstractPlayerCharacter<CS, E, SB, IB, PC>> extends BaseListItem implements BonusesRepository.Owner<SB, IB, E> {
    /**
     * A relative subdirectory inside the app's files directory.
     */
    private static final String PORTRAIT_DIR = "portrait/";
    private transient BonusesList<PC> bonusesList;
    private transient BonusesRepository<PC, E, SB, IB> bonusesRepository;
    private transient CS characterSheetInfo;
    public String portraitFilePath;

    /**
     * Assigning through the getter creates the repository on first use; afterwards it returns the
     * same instance.
     */
    private List<IB> getItemBonuses() {
        bonusesRepository = getBonusesRepository();
        return bonusesRepository.getItemBonuses();
    }

    protected BonusesRepository<PC, E, SB, IB> createBonusesRepository() {
        // The repository is built with this character and its pk.
        return new BonusesRepository<>(this, pk);
    }

    public File createPortraitFile(Context context) {
        // A random UUID name gives a new path on each call. Constructing a File does not create
        // anything on disk.
        return new File(context.getFilesDir(), PORTRAIT_DIR + UUID.randomUUID().toString());
    }

    protected abstract CS createBlankCharacterSheetInfo();

    protected abstract Class<CS> getCharacterSheetInfoTableClass();

    public BonusesList<PC> getBonusesList() {
        // Built once, from stat bonuses plus item bonuses, and then cached until invalidateBonuses
        // clears it.
        if (bonusesList == null) {
            bonusesList = initBonusesList();
            bonusesList.addAll(getItemBonuses());
        }
        return bonusesList;
    }

    public BonusesRepository<PC, E, SB, IB> getBonusesRepository() {
        if (bonusesRepository == null)
            bonusesRepository = createBonusesRepository();
        return bonusesRepository;
    }

    @Override
    public abstract Class<E> getEquipListItemTableClass();

    @Override
    public abstract Class<IB> getItemBonusTableClass();

    @Override
    public abstract Class<SB> getStatBonusTableClass();

    public void invalidate() {
    }

    public CS getCharacterSheetInfo() {
        if (characterSheetInfo == null) {
            // The pk column property comes from CharacterSheet4eInfoAdapter, whatever the
            // subclass's sheet class is. querySingle yields null when no row matches.
            characterSheetInfo = new Select().from(getCharacterSheetInfoTableClass())
                    .where(CharacterSheet4eInfoAdapter.pkProperty.eq(pk))
                    .querySingle();
            if (characterSheetInfo == null) {
                // The blank sheet is cached here but not saved.
                setCharacterSheetInfo(createBlankCharacterSheetInfo());
            }
        }
        return characterSheetInfo;
    }

    public File getPortraitFile() {
        // Null when no portrait path has been set.
        return portraitFilePath != null ? new File(portraitFilePath) : null;
    }

    public String getPortraitFilePath() {
        return portraitFilePath;
    }

    public BonusesList<PC> initBonusesList() {
        // The unchecked cast to PC relies on the self-type bound: each subclass names itself as
        // PC.
        return new BonusesList<>(getBonusesRepository().getStatBonuses(), (PC) this);
    }

    public void invalidateBonuses() {
        bonusesList = null;
    }

    public void invalidateFendeDex() {
        characterSheetInfo = null;
    }

    public void setCharacterSheetInfo(CS characterSheetInfo) {
        this.characterSheetInfo = characterSheetInfo;
    }

    public void setPortraitFilePath(String portraitFilePath) {
        this.portraitFilePath = portraitFilePath;
    }

    public void switchPortraitFilePath(String portraitViewPath, UserIconManager userIconManager) {
        // Does nothing when the path is unchanged, and portraitViewPath must be non-null. The path
        // and icon id are replaced, and the old portrait deleted, only when the icon manager
        // returns an id. On a null id the old portrait stays in place.
        if (!portraitViewPath.equals(portraitFilePath)) {
            String id = userIconManager.addUserIconFromFile(new File(portraitViewPath), true, null);
            if (id != null) {
                String oldPortrait = portraitFilePath;
                setPortraitFilePath(portraitViewPath);
                setIconId(id);
                userIconManager.deleteIconFile(oldPortrait);
            }
        }
    }
}
