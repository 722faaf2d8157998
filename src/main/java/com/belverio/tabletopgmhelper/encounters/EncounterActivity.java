/*
 * Base screen for running one encounter through a typed manager, obtained one of three ways: found
 * in the repository by the id an app shortcut passes, deserialized from saved state or the intent,
 * or built from a parcelled encounter by createManager. The looked-up and restored managers then
 * get this activity as listener and run their deprecation and migration hooks. The manager is
 * saved on every pause, written into saved state, and released on destroy after shortcut usage is
 * recorded. After creation, an encounter absent from the repository is saved once, which also
 * stops periodic ads.
 */
package com.belverio.tabletopgmhelper.encounters;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.activity.base.BaseActivity2;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.ads.AdsUtils;
import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.utils.WhatsNewHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.utils.NoopLogger;

import app.encounter.storage.EncounterRepository;
import app.settings.EncounterSpecificViewHidingSettingsProperty;
import app.shortcuts.ShortcutHelper;

import app.dialog.DialogCallback;

import org.parceler.Parcels;

import java.io.Serializable;
import java.util.List;

public abstract class EncounterActivity<E extends BaseListItem, M extends EncounterManager<E>> extends BaseActivity2
        implements EncounterListener, DialogCallback, EncounterHolder<E> {
    protected M encounterManager;
    /**
     * Set once onPostCreate has saved an encounter the repository lacked; it is never reset, so
     * ads stay off for this activity's lifetime.
     */
    private boolean managerSaved = false;
    /**
     * True when the what's-new screen was shown; it suppresses the ad on the next post-resume
     * only, then is cleared.
     */
    private boolean skipAds;

    public abstract M createManager(E encounter);

    @SuppressWarnings("unchecked")
    private Serializable restoreManager(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return savedInstanceState.getSerializable("encounter_manager");
        } else if (getIntent().hasExtra("encounter_manager")) {
            return getIntent().getSerializableExtra("encounter_manager");
        }
        return null;
    }

    public abstract int getLayoutId();

    @Override
    public E getEncounter2() {
        return encounterManager.getEncounter();
    }

    @Override
    public void onDialogResult(String operationOrAction) {
        // Only the "back_button" result closes the screen; any other result is ignored.
        if (operationOrAction.equals("back_button")) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A shortcut launch goes to the main screen with flags that clear the existing task
        // instead of taking the normal back step.
        if (isShortcutLaunch()) {
            Intent home = new Intent(this, MainActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before binding, because the binder looks views up in it.
        setContentView(getLayoutId());
        setupToolbar();
        ButterKnife.bind(this);

        if (isShortcutLaunch()) {
            // The splash screen's preload runs before the repository is read by primary key.
            SplashActivity.preloadData(this);

            final int encounterManagerId = getIntent().getIntExtra("encounter_manager_id", -1);
            if (encounterManagerId != -1) {
                encounterManager = (M) EncounterRepository.getInstance().findByPk(getModuleType().getModuleManagerType(), encounterManagerId);
            } else {
                UiUtils.showErrorDialog(new Exception("encounter activity did not receive encounter manager id when launched from shortcut"), this);
                return;
            }
        } else {
            Serializable managerSerialized = restoreManager(savedInstanceState);
            if (managerSerialized != null || isShortcutLaunch()) {
                NoopLogger.log(String.format("Encounter resumed: %s", getClass().getSimpleName()));
                encounterManager = (M) managerSerialized;
            } else {
                // No manager was saved or passed, so a new one is built from the parcelled
                // "encounter" extra.
                @SuppressWarnings("unchecked")
                E encounter = (E) Parcels.unwrap(getIntent().getParcelableExtra("encounter"));
                if (encounter != null) {
                    encounterManager = createManager(encounter);
                    NoopLogger.log(String.format("New Encounter started: %s", getClass().getSimpleName()));
                    return;
                } else {
                    // The manager stays null here; the later lifecycle methods all check for null
                    // before using it.
                    UiUtils.reportErrorLegacy("managerSerialized and encounter parcelable were null when initilizing " + getClass().getName(), this);
                    return;
                }
            }
        }

        if (encounterManager != null) {
            encounterManager.setListener(this);
            encounterManager.handleDeprecation();
            encounterManager.migrate();
        } else {
            UiUtils.reportErrorLegacy("encounterManager is null!", this);
        }
    }

    @Override
    protected void onDestroy() {
        // Usage is recorded while the manager is still intact, then release drops its listener.
        if (encounterManager != null) {
            ShortcutHelper.recordUsage(this, encounterManager);
            encounterManager.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (encounterManager != null) {
            // Saving on every pause keeps the stored copy current whenever the screen leaves the
            // foreground.
            encounterManager.saveEncounter();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (encounterManager == null || getEncounter2() == null) {
            return;
        }

        // An encounter whose primary key is not yet in the repository is saved here, and
        // managerSaved then blocks ads for this screen.
        if (EncounterRepository.getInstance().findByPk(getModuleType().getModuleManagerType(), getEncounter2().getPk()) == null) {
            encounterManager.saveEncounter();
            managerSaved = true;
        }

        skipAds = WhatsNewHelper.showModuleChangesIfNew(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Example: a new encounter first saved in onPostCreate shows no ad; right after what's-new
        // is shown, no ad either, but skipAds is cleared so a later resume can show one.
        if (!managerSaved && !skipAds) {
            AdsUtils.showPeriodicAdIfNeeded(this);
        }
        skipAds = false;

        List<EncounterSpecificViewHidingSettingsProperty> visibilityResolvers = getVisibilityResolvers();
        // The base returns null, so resolvers run only for subclasses that override
        // getVisibilityResolvers.
        if (visibilityResolvers != null && encounterManager != null && getEncounter2() != null) {
            for (EncounterSpecificViewHidingSettingsProperty visibilityResolver : visibilityResolvers) {
                visibilityResolver.resolveVisibility(this, getEncounter2().getPk());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The listener field is transient, so it is not stored; restoring via onCreate reattaches
        // this activity with setListener.
        savedInstanceState.putSerializable("encounter_manager", encounterManager);
    }

    protected boolean isShortcutLaunch() {
        // A value of -1 means no id was passed; onCreate reads the same extra with the same
        // default.
        return getIntent().getIntExtra("encounter_manager_id", -1) != -1;
    }

    protected List<EncounterSpecificViewHidingSettingsProperty> getVisibilityResolvers() {
        return null;
    }

}
