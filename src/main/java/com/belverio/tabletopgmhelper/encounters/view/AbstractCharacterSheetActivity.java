/*
 * Hosts a character sheet as tabbed pages. Subclasses supply the character class, the create-mode
 * flag and the section fragments, and onPostCreate loads those fragments into a pager adapter
 * behind a tab layout. The character is loaded lazily from the database by the id in the launching
 * intent and cached in a field that getPlayerCharacter hands out. currentPage tracks the selected
 * tab and decides which fragment's menu is inflated and which page the menu actions and refreshes
 * act on. An inner action-mode callback locks paging and tabs while editing and saves the
 * character and its sheet info when the page reports changes; leaving by back also saves.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.dialog.encounter_info.EncounterInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.NonScrollableViewPager;
import com.belverio.tabletopgmhelper.utils.ActivityNavigator;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;

import java.util.List;

import ui.fragment.FendeDexPagerAdapter;
import ui.fragment.PlayerCharacterProvider;
import ui.fragment.Refreshable;

import app.dialog.forms.UserInputCallbackRegistry;

import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * PC is the concrete character type. As provider, the activity returns the cached character, and
 * it receives confirmations from user-input dialogs through onConfirm.
 */
public abstract class AbstractCharacterSheetActivity<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends BaseActivity
        implements PlayerCharacterProvider<PC>, UserInputDialogFragment.ConfirmListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    NonScrollableViewPager viewPager;

    /**
     * Must be loaded through getPlayerCharacter before saveCharacter or getSavedState runs, since
     * both use it without a null check.
     */
    protected PC character;
    /**
     * Created in onPostCreate, so it is null before then; onCreateOptionsMenu checks for that
     * case.
     */
    protected FendeDexPagerAdapter pagerAdapter;
    /**
     * Routes user-input dialog confirmations received in onConfirm by their tag; cleared in
     * onDestroy.
     */
    protected UserInputCallbackRegistry dialogManager = new UserInputCallbackRegistry();
    /**
     * Replaced by a new callback each time edit mode starts, so its saved flag begins false in
     * every session.
     */
    protected EditModeCallback editModeCallback;
    /**
     * Index of the selected pager page, updated on each page change.
     */
    protected int currentPage = 0;

    private void refreshCurrentPage() {
        refreshPage(currentPage);
    }

    /**
     * Calls refresh2 on the fragment at index i; for the bonuses page, that re-notifies its list
     * adapter.
     */
    private void refreshPage(int i) {
        this.pagerAdapter.getItem(i).refresh2();
    }

    @Override
    public Bundle getSavedState() {
        // Stores only the character's primary key, under player_character_id.
        Bundle bundle = new Bundle();
        bundle.putInt("player_character_id", this.character.getPk());
        return bundle;
    }

    protected int getCharacterId() {
        // The character id is read from the launching intent with EncounterIdUtils.
        return EncounterIdUtils.getEncounterIdFromIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        // Saves before finishing and sets RESULT_OK for the caller.
        saveCharacter();
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_sheet);
        // Binding must follow setContentView so that the tabLayout and viewPager ids exist in the
        // view tree.
        ButterKnife.bind(this);

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuRes;
        CharacterSheetSectionFragment item = null;
        // Until onPostCreate builds the adapter there is no page to ask, so the edit menu is used.
        if (this.pagerAdapter == null) {
            menuRes = R.menu.menu_char_sheet_edit;
        } else {
            item = (CharacterSheetSectionFragment) this.pagerAdapter.getItem(this.currentPage);
            menuRes = item.getMenuResId();
        }
        getMenuInflater().inflate(menuRes, menu);
        // The page fragment chose the menu resource, so it also configures the menu items.
        if (item != null) {
            item.setupMenu(menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.dialogManager != null) {
            this.dialogManager.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Each action works on the page at currentPage. Add-bonus calls refresh through
            // Refreshable, which the bonuses page uses to open its add-bonus dialog, so the
            // current page must implement Refreshable for this cast.
            case R.id.menu_action_add_bonus:
                ((Refreshable) this.pagerAdapter.getItem(this.currentPage)).refresh();
                break;
            case R.id.menu_action_edit:
                // Edit mode starts only when the adapter reports the current page as editing;
                // otherwise this item does nothing.
                if (this.pagerAdapter.isEditing(this.currentPage)) {
                    this.editModeCallback = new EditModeCallback();
                    this.editModeCallback.startEditMode();
                    break;
                }
                break;
            case R.id.menu_action_help:
                ActivityNavigator.openCheatSheet(this);
                break;
            case R.id.menu_action_info:
                EncounterInfoDialogFragment.builder(getSupportFragmentManager())
                        .setModuleType(getPlayerCharacter().getEncounterType())
                        .show();
                break;
            case R.id.menu_action_settings: {
                ActivityNavigator.openModuleSettings(
                        this,
                        getPlayerCharacter().getPk(),
                        getPlayerCharacter().getEncounterType()
                );
                break;
            }
            case R.id.menu_donate:
                ActivityNavigator.openAboutDonate(this);
                break;
            default:
                // Any id without a matching case saves and leaves through onBackPressed.
                onBackPressed();
        }
        // Returns true for every id, so no item reaches the superclass handler.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // setupWithViewPager comes before setAdapter. The tab layout listens for adapter changes
        // on the pager, so the tabs fill in once the adapter is set below.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // In create mode the tabs scroll; otherwise they fit the width.
        this.tabLayout.setTabMode(isCreateMode() ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        this.pagerAdapter = new FendeDexPagerAdapter(getSupportFragmentManager());
        // Page order follows the list returned by createFragments.
        List<CharacterSheetSectionFragment<PC>> fragments = createFragments();

        for (CharacterSheetSectionFragment<PC> fragment : fragments) {
            this.pagerAdapter.addFragment(fragment);
        }

        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // clearView runs while currentPage still names the old page.
                clearView();
                AbstractCharacterSheetActivity.this.currentPage = i;
                // Rebuilds the menu, which onCreateOptionsMenu now takes from the new page, and
                // then refreshes that page.
                invalidateOptionsMenu();
                refreshCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Syncs currentPage with the item the pager shows once the adapter is attached.
        this.currentPage = this.viewPager.getCurrentItem();
        // Paging starts out enabled; edit mode turns it off until the action mode ends.
        this.viewPager.setPagingEnabled(true);
    }

    @Override
    public PC getPlayerCharacter() {
        // The first call selects the row whose primary key equals getCharacterId() and caches it.
        // If no row matches, querySingle returns null, the field stays null and the next call
        // queries again.
        if (this.character == null) {
            Select qb = new Select();
            this.character = (PC) qb.from(getCharacterClass())
                    .where(PlayerCharacterAdapter.pkColumn.eq(getCharacterId()))
                    .querySingle();
        }

        return this.character;
    }

    protected abstract Class<PC> getCharacterClass();

    protected abstract boolean isCreateMode();

    protected abstract List<CharacterSheetSectionFragment<PC>> createFragments();

    protected void saveCharacter() {
        // Persists the character first and then its sheet info, which is saved as a separate
        // object.
        this.character.save();
        this.character.getCharacterSheetInfo().save();
    }

    @Override
    public void onConfirm(String str, List<String> stringContents) {
        // Passes the dialog's tag and entered strings to the registry, which dispatches them to
        // the receiver registered under that tag.
        this.dialogManager.dispatchInputs(str, stringContents);
    }

    /**
     * Drives one edit session. startEditMode locks navigation and opens the action mode, the save
     * item persists changes, and destroying the mode unlocks navigation, asking the user first
     * when nothing was saved.
     */
    public class EditModeCallback implements ActionMode.Callback {
        private boolean changesSaved;

        private void setTabsEnabled(boolean set) {
            // The first child of the tab layout is the strip holding the tab views
            ViewGroup firstChild = (ViewGroup) tabLayout.getChildAt(0);
            if (firstChild.getChildCount() > 0) {
                for (int i = 0; i < firstChild.getChildCount(); i++) {
                    // Disabled tab views stop taps from switching pages during editing.
                    firstChild.getChildAt(i).setEnabled(set);
                }
            }
        }

        private boolean saveChanges() {
            // Nothing is saved unless the current page reports changes. In that case the
            // character's bonuses are invalidated before the save, and the page is refreshed
            // afterwards so it redraws from the saved character.
            if (AbstractCharacterSheetActivity.this.pagerAdapter.hasChanges(AbstractCharacterSheetActivity.this.currentPage)) {
                AbstractCharacterSheetActivity.this.character.invalidateBonuses();

                AbstractCharacterSheetActivity.this.saveCharacter();

                AbstractCharacterSheetActivity.this.refreshCurrentPage();
                this.changesSaved = true;
                return true;
            }
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_save:
                    // The save item ends edit mode only when something was saved; with no changes,
                    // finishEditMode is not called.
                    if (saveChanges()) {
                        finishEditMode();
                    }
                    break;
                default:
                    finishEditMode();
            }
            // Returning false reports the click as not handled.
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.setTitle("Edit mode");
            actionMode.getMenuInflater().inflate(R.menu.menu_char_sheet_action_mode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            refreshView();

            // An unsaved session gets a non-cancelable prompt, so the user must press one of the
            // two buttons, and both re-enable paging and tabs.
            if (!this.changesSaved) {
                new AlertDialog.Builder(AbstractCharacterSheetActivity.this)
                        .setMessage("Changes were not saved.")
                        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // saveChanges may do nothing here if the page reports no changes,
                                // but navigation is unlocked either way.
                                saveChanges();
                                viewPager.setPagingEnabled(true);
                                setTabsEnabled(true);
                            }
                        })
                        .setNegativeButton("Ignore", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ignoring tells the adapter to end editing on the current page
                                // without saving.
                                pagerAdapter.finishEditing(currentPage);
                                viewPager.setPagingEnabled(true);
                                setTabsEnabled(true);
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                viewPager.setPagingEnabled(true);
                setTabsEnabled(true);
            }
        }

        public void startEditMode() {
            // Navigation is locked before the action mode opens, so the page being edited cannot
            // change.
            viewPager.setPagingEnabled(false);
            setTabsEnabled(false);
            AbstractCharacterSheetActivity.this.startSupportActionMode(this);
        }

        public void finishEditMode() {
            clearView();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }
    }
}
