/*
 * Drives one 5e character's inventory modal end to end under Robolectric. It loads the rules,
 * opens a new character in the play module and takes two catalogue items through the search modal.
 * It then moves the modal's pager to the Equipment and Wealth tabs to equip the sword and to
 * change and convert gold. Each step acts on the UI through the shared step helpers, and each
 * check reads the saved DBFlow row back through the item and coin queries, so it sees what was
 * stored rather than what a view shows. Later steps use the items and coins that earlier ones
 * made, so the order is fixed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.CoinTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.Pcm5eCoinType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.EquipmentListModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.ItemTaken5eListModalFragment;
import com.belverio.tabletopgmhelper.fragment.simple_search.Pcm5eItemSearchModalFragment;
import com.belverio.tabletopgmhelper.money.view.ConvertCoinsDialogFragment;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wealth.EncounterRaFragment;

/**
 * The 5e inventory modal's Inventory, Equipment and Wealth tabs. A class of its own: the app keeps
 * each character's encounter manager in a process-wide repository.
 */
@RunWith(RobolectricTestRunner.class)
public class Pcm5eInventoryJobsTest {

    static {
        // Set in a static block so it is in place before any test method runs; the convert
        // dialog's spinner is set with setSelection under this mode.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Test
    public void itemAddedEquippedAndCountedCoinsAddedSpentAndConverted() throws Exception {
        // Loads the 5e rules data that the splash screen loads before the app's other screens.
        SplashActivity.preloadData(RuntimeEnvironment.getApplication());
        // The empty step leaves the create form as it is; the helper returns the character already
        // opened in the play module.
        PcmModuleActivity module = play5eCharacter("Brin", create -> { });
        click(module.findViewById(R.id.inventoryButton));
        ItemTaken5eListModalFragment inventory = find(module.getSupportFragmentManager(), ItemTaken5eListModalFragment.class);
        // The first text is typed into the search and the second names the result row to tap, so a
        // search for Longsword takes the +1 sword.
        take(module, inventory, "Longsword", "Longsword, +1");
        take(module, inventory, "Potion", "Potion of Healing");
        ItemTaken5e sword = item("Longsword, +1");
        // The taken item is tied to the played character through the encounter's primary key.
        assertEquals(module.getEncounter2().getPk(), sword.getEncounterId());

        // The potion's amount row: its add button takes the amount typed in the dialog.
        RecyclerView items = inventory.getView().findViewById(R.id.recyclerView);
        // The potion starts at amount 1, so adding the typed 2 gives the 3 checked below.
        click(row(items, "Potion of Healing").findViewById(R.id.addButton));
        answer(find(module.getSupportFragmentManager(), UserInputDialogFragment.class), "2");
        assertEquals(3, item("Potion of Healing").getAmount());

        ViewPager2 pages = module.findViewById(R.id.viewPager);
        // Index 1 is the Equipment tab; switching without smooth scroll and then idling the looper
        // lets its fragment attach before find looks it up.
        pages.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        EquipmentListModalFragment equipment = find(module.getSupportFragmentManager(), EquipmentListModalFragment.class);
        ViewGroup mainHand = row(equipment.getView().findViewById(R.id.recyclerView), "Main Hand").findViewById(R.id.itemsWrapper);
        // The slot's last entry offers the items that fit it; the one to equip is picked in its dialog.
        click(mainHand.getChildAt(mainHand.getChildCount() - 1).findViewById(R.id.surfaceLayout));
        // A null answer confirms the pick dialog without typing anything; the check then reads the
        // slot saved on the sword.
        answer(find(equipment.getChildFragmentManager(), UserInputDialogFragment.class), null);
        assertEquals("Main Hand", item("Longsword, +1").getSlotEquipped());

        pages.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        EncounterRaFragment wealth = find(module.getSupportFragmentManager(), EncounterRaFragment.class);
        RecyclerView coins = wealth.getView().findViewById(R.id.recyclerView);
        // A new character starts with no gold here: adding 10 and subtracting 3 leaves the 7
        // checked below.
        click(row(coins, "Gold Pieces").findViewById(R.id.addButton));
        answer(find(wealth.getChildFragmentManager(), UserInputDialogFragment.class), "10");
        click(row(coins, "Gold Pieces").findViewById(R.id.subtractButton));
        answer(find(wealth.getChildFragmentManager(), UserInputDialogFragment.class), "3");
        assertEquals(7, coin(module, Pcm5eCoinType.GOLD).getAmount());

        // Converting 2 gold down the chain gives 20 silver.
        click(row(coins, "Gold Pieces").findViewById(R.id.background));
        ConvertCoinsDialogFragment convert = find(wealth.getChildFragmentManager(), ConvertCoinsDialogFragment.class);
        // The convert form sits in the dialog's window, so its views are found through the decor
        // view.
        View form = convert.requireDialog().getWindow().getDecorView();
        ((Spinner) form.findViewById(R.id.toSpinner)).setSelection(Pcm5eCoinType.SILVER.ordinal());
        ((TextView) form.findViewById(R.id.convertTextView)).setText("2");
        // Idling lets the spinner report its selection, which arrives after layout with real
        // spinner selection, before OK reads the form.
        ShadowLooper.idleMainLooper();
        click(form.findViewById(R.id.okButton));
        // Converting 2 gold leaves 7 - 2 = 5 gold, and the 20 silver equal 2 × 10.
        assertEquals(5, coin(module, Pcm5eCoinType.GOLD).getAmount());
        assertEquals(20, coin(module, Pcm5eCoinType.SILVER).getAmount());
    }

    /** Searches the catalogue from the inventory's search button and takes the named item. */
    private static void take(PcmModuleActivity module, ItemTaken5eListModalFragment inventory, String text, String name) throws Exception {
        // Each take starts from the inventory's search button, which opens the search modal on the
        // module's fragment manager.
        click(inventory.getView().findViewById(R.id.fab_search_item));
        Pcm5eItemSearchModalFragment search = find(module.getSupportFragmentManager(), Pcm5eItemSearchModalFragment.class);
        ((EditText) search.getView().findViewById(R.id.searchInput)).setText(text);
        RecyclerView results = search.getView().findViewById(R.id.searchResults);
        // The results can arrive after the text is set, so until polls until the adapter holds
        // rows before one is tapped.
        until(() -> results.getAdapter().getItemCount() > 0);
        click(row(results, name));
        // The search reports the taken item to the inventory once it is saved; back waits for that.
        RecyclerView items = inventory.getView().findViewById(R.id.recyclerView);
        until(() -> item(name) != null && shows(layout(items), name));
        // Back leaves the search, so the next take starts again from the inventory's button.
        module.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /**
     * querySingle gives null while no row has the name, and the wait in take relies on that; with
     * two rows of one name it returns only one of them.
     */
    private static ItemTaken5e item(String name) {
        return new Select().from(ItemTaken5e.class).where(ItemTaken5eTable.nameColumn.eq(name)).querySingle();
    }

    /**
     * Coins are matched by the played encounter's key and by the type's toString, the form stored
     * in the type column.
     */
    private static Pcm5eCoin coin(PcmModuleActivity module, Pcm5eCoinType type) {
        return new Select().from(Pcm5eCoin.class).where(CoinTable.encounterId.eq(module.getEncounter2().getPk()))
                .and(CoinTable.type.eq(type.toString())).querySingle();
    }
}
