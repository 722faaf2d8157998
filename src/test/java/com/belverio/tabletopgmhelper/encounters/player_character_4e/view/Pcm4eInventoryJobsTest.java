package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.addFromCatalogue;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.createThroughList;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.layOut;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.openFromList;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4eCharacterJobsTest.openModal;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.lorvavia.EquipmentModalFragment;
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
}
