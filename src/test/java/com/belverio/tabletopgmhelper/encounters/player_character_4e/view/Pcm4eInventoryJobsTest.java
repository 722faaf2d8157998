package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.addFromCatalogue;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.createThroughList;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.layOut;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.openFromPlay;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.openFromList;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.openModal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.MagicItemType;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.lorvavia.EquipmentModalFragment;
import app.lorvavia.InventoryModalFragment;
import app.wealth.WealthModalFragment;

/**
 * The 4e items catalogue and the inventory's Equipment and Wealth tabs. A class of its own: the
 * play screen creates a character's coins once per encounter manager, and the app keeps its
 * managers for the whole process, so this test needs a process where no earlier test opened a
 * character with the same key.
 */
@RunWith(RobolectricTestRunner.class)
public class Pcm4eInventoryJobsTest {

    @Test
    public void catalogueItemIsAddedEquippedInASlotAndCoinsCounted() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        addFromCatalogue(play, ItemType.WEAPON, "Longsword");
        ItemTaken sword = new Select().from(ItemTaken.class).querySingle();
        assertEquals("Longsword", sword.getName());
        assertEquals("Weapon", sword.getItemType());
        assertEquals(3, sword.getWeaponProficiency());
        assertEquals(pc.getPk(), sword.getEncounterId());
        addFromCatalogue(play, ItemType.ARMOR, "Leather Armor");
        ItemTaken armour = new Select().from(ItemTaken.class).where(ItemTakenAdapter.nameProperty.eq("Leather Armor")).querySingle();
        assertEquals(2, armour.getArmorBonus());

        View modal = openModal(play, R.id.inventoryButton, "inventory_modal");
        ViewPager2 pages = modal.findViewById(R.id.viewPager);
        pages.setCurrentItem(1, false);
        layOut(play.get());
        EquipmentModalFragment equipment = find(play.get().getSupportFragmentManager(), EquipmentModalFragment.class);
        ViewGroup mainHand = rowAt(equipment.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.itemsWrapper);
        // The slot's last entry is its "add item" view; the item to equip is picked in the dialog it opens.
        click(mainHand.getChildAt(mainHand.getChildCount() - 1).findViewById(R.id.surfaceLayout));
        answerIn(equipment.getChildFragmentManager(), null);
        assertEquals("Main Hand", new Select().from(ItemTaken.class).querySingle().getSlotEquipped());

        pages.setCurrentItem(2, false);
        layOut(play.get());
        WealthModalFragment wealth = find(play.get().getSupportFragmentManager(), WealthModalFragment.class);
        RecyclerView coins = wealth.getView().findViewById(R.id.recyclerView);
        // Rows run from the highest coin down: astral diamonds, platinum, gold.
        click(rowAt(coins, Pcm4eCoinType.GOLD.ordinal()).findViewById(R.id.addButton));
        answerIn(wealth.getChildFragmentManager(), "25");
        Pcm4eCoin gold = new Select().from(Pcm4eCoin.class)
                .where(Pcm4eCoinAdapter.type.eq(Pcm4eCoinType.GOLD.toString())).querySingle();
        assertEquals(25, gold.getAmount());
    }

    @Test
    public void ringTakenOutOfAFullSlotIsShownUnequippedInTheInventory() throws Exception {
        createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        // The shipped catalogue has no rings: three are made in its create form (its first field
        // the name, the fifth the level) and added to the character.
        for (String name : Arrays.asList("Ring of Ash", "Ring of Bone", "Ring of Coal")) {
            ItemsActivity items = (ItemsActivity) openFromPlay(play, R.id.itemsButton);
            menu(items, R.id.createMagicItem);
            UserInputDialogFragment type = form(items, "magic_item_type");
            pick(first(type.getView(), Spinner.class), MagicItemType.RING);
            answer(type, null);
            UserInputDialogFragment create = form(items, "add_magic_item");
            all(create.getView(), EditText.class).get(0).setText(name);
            all(create.getView(), EditText.class).get(4).setText("1");
            click(create.getView().findViewById(R.id.okButton));
            addFromCatalogue(play, ItemType.MAGIC_ITEM, name);
        }

        openModal(play, R.id.inventoryButton, "inventory_modal");
        layOut(play.get());
        InventoryModalFragment inventory = find(play.get().getSupportFragmentManager(), InventoryModalFragment.class);
        RecyclerView rows = inventory.getView().findViewById(R.id.recyclerView);
        View decor = play.get().getWindow().getDecorView();
        // Each ring is equipped by its row's equip action; the third finds the slot full and the
        // user picks the ring to take out (the first one listed, Ring of Ash).
        for (String name : Arrays.asList("Ring of Ash", "Ring of Bone", "Ring of Coal")) {
            row(rows, name).performLongClick();
            ShadowLooper.idleMainLooper();
            click(decor.findViewById(R.id.menu_action_equip));
        }
        answerIn(inventory.getChildFragmentManager(), null);
        assertNull(new Select().from(ItemTaken.class).where(ItemTakenAdapter.nameProperty.eq("Ring of Ash")).querySingle().getSlotEquipped());
        // Its row offers to equip it again.
        row(rows, "Ring of Ash").performLongClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("the row still counts Ring of Ash as equipped", decor.findViewById(R.id.menu_action_equip));
    }
}
