/*
 * Defines the item categories offered by a character-sheet item filter; each constant knows how to
 * set up the filter screen for its category and how to build a database query from the current
 * filter controls. Selecting a category calls handleItemTypeSelected, which fills the category's
 * spinners, installs or removes selection listeners and shows or hides filter layouts.
 * handleFiltering then reads those same spinners through ItemsFiltersManager.getView(), adds
 * conditions to a DBFlow Where query, applies the shared name search and source filtering, and
 * hands the result to one of the manager's show methods. So handleItemTypeSelected must run before
 * handleFiltering, or the spinners read there may hold the wrong kind of item and the casts fail.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ArmorTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.GearDbAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScroll;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScrollAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplementTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.ItemsFiltersView;
import com.belverio.tabletopgmhelper.type.Ordering;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public enum ItemType {
    /**
     * The level layout is shown for this category and the level range narrows the query; unlike
     * the other categories, the user can also choose the sort order.
     */
    MAGIC_ITEM("Magic item") {
        @Override
        public List<?> getItemTypes() {
            // These values fill the item type spinner, which gets ItemSelectionListener below, so
            // each must be an ItemsFilterOption or the listener's cast fails.
            return MagicItemType.getAll();
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            Where<MagicItem> query = new Select().from(MagicItem.class).where();
            ItemsFiltersView view = m.getView();
            MagicItemType mit = (MagicItemType) view.getItemTypeSpinner().getSelectedItem();
            mit.appendQueryStatement(m, query);
            // The level spinners hold Integer items; the unboxing cast assumes that.
            int minLevel = (int) view.getMinLevelSpinner().getSelectedItem();
            int maxLevel = (int) view.getMaxLevelSpinner().getSelectedItem();
            // The full 1-30 range needs no level condition
            if (minLevel != 1 || maxLevel != 30) {
                // A real range becomes an IN list of every level as a string, e.g. min 3 and max 5
                // gives IN ("3", "4", "5"). If max is not above min, only minLevel is matched, so
                // min 7 with max 4 gives level = "7".
                if (maxLevel > minLevel) {
                    List<String> levelStrings = Stream.of(IntStream.range(minLevel, maxLevel + 1).boxed().toList())
                            .map(String::valueOf)
                            .toList();
                    Property<String> levelCol = MagicItemAdapter.levelColumn;
                    query.and(levelCol.in(levelStrings));
                } else {
                    Property<String> levelCol = MagicItemAdapter.levelColumn;
                    query.and(levelCol.eq(String.valueOf(minLevel)));
                }
            }
            handleSearchString(m, query);
            boolean asc = view.getSortOrderingSpinner().getSelectedItem() == Ordering.ASCENDING;
            // Any sort choice other than "Name" sorts by level, with name ascending as the
            // tie-breaker.
            if (view.getSortSpinner().getSelectedItem().equals("Name")) {
                query.orderBy(MagicItemAdapter.nameColumn, asc);
            } else {
                // The level column is a String property, so it is ordered through
                // SqlOrders.orderByUnsigned rather than directly.
                query.orderBy(SqlOrders.orderByUnsigned(MagicItemAdapter.levelColumn, asc)).orderBy(MagicItemAdapter.nameColumn, true);
            }
            // The name search and the level conditions are already on the query when
            // filterBySources receives it together with the rules version.
            BaseRulesElement.filterBySources(query, version);
            m.showMagicItems(query.flowQueryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            // Also resets the weapon and armor spinners, which a previous Weapon or Armor
            // selection may have filled with other lists and listeners.
            ItemsFiltersView view = m.getView();
            AppCompatSpinner typeSpinner = view.getItemTypeSpinner();
            view.getItemTypeLayout().setVisibility(View.VISIBLE);
            AppCompatSpinner weaponTypeSpinner = view.getWeaponTypeSpinner();
            weaponTypeSpinner.setAdapter(new ArrayAdapter<>(m.getContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    WeaponItemType.values()));
            // Removes any listener a previous category put here, so selections on this spinner do
            // nothing while magic items are chosen.
            weaponTypeSpinner.setOnItemSelectedListener(null);
            AppCompatSpinner armorSpinner = view.getArmorTypeSpinner();
            armorSpinner.setAdapter(new ArrayAdapter<>(m.getContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    ArmorItemType.getMagicArmors()));
            armorSpinner.setOnItemSelectedListener(null);
            // The adapter is set before the listener, then selection is forced to the first entry
            // so the filter starts from a known subtype.
            typeSpinner.setAdapter(getSpinnerAdapter(m));
            typeSpinner.setOnItemSelectedListener(getOnItemSelectedListener(m));
            typeSpinner.setSelection(0);
            view.getSortLayout().setVisibility(View.VISIBLE);
            view.getLevelLayout().setVisibility(View.VISIBLE);
            view.getImplementLayout().setVisibility(View.GONE);
        }
    },
    WEAPON("Weapon") {
        @Override
        protected List<?> getItemTypes() {
            return WeaponItemType.getWeapons();
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            Where<Weapon> query = new Select().from(Weapon.class).where();
            // The weapon spinner must hold WeaponItemType values, which handleItemTypeSelected
            // guarantees by installing this category's adapter.
            WeaponItemType wit = (WeaponItemType) m.getView()
                    .getWeaponTypeSpinner()
                    .getSelectedItem();
            wit.appendNormalItemQueryStatement(query);
            handleSearchString(m, query);
            BaseRulesElement.filterBySources(query, version);
            Property<String> type = WeaponTable.nameProperty;
            // Names containing "(Large)" are excluded with NOT LIKE, and results are sorted by
            // name ascending; LIKE wildcards match the text anywhere in the name.
            m.showItems(query.and(type.notLike("%(Large)%")).orderBy(type, true).flowQueryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            ItemsFiltersView view = m.getView();
            view.getItemTypeLayout().setVisibility(View.GONE);
            AppCompatSpinner weaponTypeSpinner = view.getWeaponTypeSpinner();
            weaponTypeSpinner.setAdapter(getSpinnerAdapter(m));
            weaponTypeSpinner.setOnItemSelectedListener(getOnItemSelectedListener(m));
            // Read straight after setAdapter, this is the spinner's first entry, so getWeapons()
            // must not be empty or wit is null and handleSelection throws.
            WeaponItemType wit = (WeaponItemType) view.getWeaponTypeSpinner().getSelectedItem();
            wit.handleSelection(m);
            view.getSortLayout().setVisibility(View.GONE);
            view.getLevelLayout().setVisibility(View.GONE);
        }
    },
    IMPLEMENT("Superior Implement") {
        @Override
        protected List<?> getItemTypes() {
            // Plain strings are matched verbatim against the implement group column in
            // handleFiltering, so they must equal the stored values exactly.
            return Arrays.asList("Holy Symbol", "Orb", "Rod", "Staff", "Tome", "Totem", "Wand",
                    "Light Blade", "Ki Focus");
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            Where<SuperiorImplement> query = new Select().from(SuperiorImplement.class)
                    .where();
            // toString() works on the spinner's String items; the filter always adds an equality
            // condition, so there is no "any group" choice here.
            String item = m.getView().getImplementTypeSpinner().getSelectedItem().toString();
            Property<String> col = SuperiorImplementTable.IMPLEMENT_GROUP;
            query.and(col.eq(item));
            handleSearchString(m, query);
            BaseRulesElement.filterBySources(query, version);
            m.showItems(query.orderBy(SuperiorImplementTable.NAME, true).flowQueryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            ItemsFiltersView view = m.getView();
            view.getItemTypeLayout().setVisibility(View.GONE);
            view.getImplementLayout().setVisibility(View.VISIBLE);
            AppCompatSpinner implementSpinner = view.getImplementTypeSpinner();
            // No selection listener is installed on this spinner, so changing the implement group
            // does not trigger any ItemsFilterOption handling.
            implementSpinner.setAdapter(getSpinnerAdapter(m));
            view.getSortLayout().setVisibility(View.GONE);
            view.getLevelLayout().setVisibility(View.GONE);
            view.getEnhancementLayout().setVisibility(View.GONE);
            view.getWeaponLayout().setVisibility(View.GONE);
            view.getArmorLayout().setVisibility(View.GONE);
        }
    },
    ARMOR("Armor & Shields") {
        @Override
        protected List<?> getItemTypes() {
            // All armor types are offered here, while the magic item category restricts the same
            // spinner to getMagicArmors().
            return Arrays.asList(ArmorItemType.values());
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            Where<Armor> query = new Select().from(Armor.class).where();
            // The armor spinner must hold ArmorItemType values, as set up by this category's
            // handleItemTypeSelected.
            ArmorItemType ait = (ArmorItemType) m.getView()
                    .getArmorTypeSpinner()
                    .getSelectedItem();
            ait.appendNormalItemQueryStatement(query);
            handleSearchString(m, query);
            BaseRulesElement.filterBySources(query, version);
            // Results are sorted by armor bonus ascending, not by name.
            m.showItems(query.orderBy(ArmorTable.armorBonusProperty, true).flowQueryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            ItemsFiltersView view = m.getView();
            view.getItemTypeLayout().setVisibility(View.GONE);
            AppCompatSpinner armorTypeSpinner = view.getArmorTypeSpinner();
            armorTypeSpinner.setAdapter(getSpinnerAdapter(m));
            armorTypeSpinner.setOnItemSelectedListener(getOnItemSelectedListener(m));
            // As with weapons, the first entry is read right after the adapter is set, so the list
            // must be non-empty.
            ArmorItemType ait = (ArmorItemType) view.getArmorTypeSpinner().getSelectedItem();
            ait.handleSelection(m);
            view.getSortLayout().setVisibility(View.GONE);
            view.getLevelLayout().setVisibility(View.GONE);
        }
    },
    GEAR("Adventuring Gear") {
        @Override
        protected List<?> getItemTypes() {
            // "Any" is a sentinel handled in handleFiltering; every other entry is compared
            // directly with the gear category column.
            return Arrays.asList("Any", "Gear", "Ammunition", "Building", "Component", "Drink", "Food",
                    "Lodging", "Mount", "Musical Instrument", "Service", "Transportation");
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            Where<Gear> query = new Select().from(Gear.class).where();
            String item = m.getView().getItemTypeSpinner().getSelectedItem().toString();
            // "Any" adds no category condition, so all gear categories pass.
            if (!item.equals("Any")) {
                Property<String> col = GearDbAdapter.CATEGORY;
                query.and(col.eq(item));
            }
            handleSearchString(m, query);
            query.orderBy(GearDbAdapter.NAME, true);
            BaseRulesElement.filterBySources(query, version);
            // queryList() loads the results as a plain list, whereas the other categories pass
            // flowQueryList().
            m.showItems(query.queryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            ItemsFiltersView view = m.getView();
            AppCompatSpinner itemTypeSpinner = view.getItemTypeSpinner();
            itemTypeSpinner.setAdapter(getSpinnerAdapter(m));
            // The item type spinner may still carry the magic item listener; clearing it stops
            // gear category strings from reaching the ItemsFilterOption cast.
            itemTypeSpinner.setOnItemSelectedListener(null);
            itemTypeSpinner.setSelection(0);
            view.getItemTypeLayout().setVisibility(View.VISIBLE);
            view.getWeaponLayout().setVisibility(View.GONE);
            view.getArmorLayout().setVisibility(View.GONE);
            view.getImplementLayout().setVisibility(View.GONE);
            view.getEnhancementLayout().setVisibility(View.GONE);
            view.getSortLayout().setVisibility(View.GONE);
            view.getLevelLayout().setVisibility(View.GONE);
        }
    },
    RITUAL_SCROLL("Ritual Scroll") {
        @Override
        protected List<?> getItemTypes() {
            // Ritual types are shown as their toString() text, which is the value compared with
            // the scroll type column.
            return Stream.of(RitualType.values())
                    .map(Object::toString)
                    .toList();
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            Where<RitualScroll> query = new Select().from(RitualScroll.class).where();
            ItemsFiltersView view = m.getView();
            String itemType = view.getItemTypeSpinner().getSelectedItem().toString();
            query.and(RitualScrollAdapter.type.eq(itemType));
            // The level range is always applied here, even for the full range, using the same IN
            // or equality split as magic items.
            int minLevel = (int) view.getMinLevelSpinner().getSelectedItem();
            int maxLevel = (int) view.getMaxLevelSpinner().getSelectedItem();
            if (maxLevel > minLevel) {
                List<String> levelStrings = Stream.of(IntStream.range(minLevel, maxLevel + 1).boxed()
                        .toList())
                        .map(String::valueOf)
                        .toList();
                Property<String> levelCol = MagicItemAdapter.levelColumn;
                query.and(levelCol.in(levelStrings));
            } else {
                Property<String> levelCol = MagicItemAdapter.levelColumn;
                query.and(levelCol.eq(String.valueOf(minLevel)));
            }
            handleSearchString(m, query);
            BaseRulesElement.filterBySources(query, version);
            m.showRitualScrolls(query.flowQueryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            ItemsFiltersView view = m.getView();
            AppCompatSpinner itemTypeSpinner = view.getItemTypeSpinner();
            itemTypeSpinner.setAdapter(getSpinnerAdapter(m));
            itemTypeSpinner.setOnItemSelectedListener(null);
            itemTypeSpinner.setSelection(0);
            view.getLevelLayout().setVisibility(View.VISIBLE);
            view.getItemTypeLayout().setVisibility(View.VISIBLE);
            view.getWeaponLayout().setVisibility(View.GONE);
            view.getArmorLayout().setVisibility(View.GONE);
            view.getImplementLayout().setVisibility(View.GONE);
            view.getEnhancementLayout().setVisibility(View.GONE);
            view.getSortLayout().setVisibility(View.GONE);
        }
    },
    ITEM_SET("Item Sets") {
        @Override
        protected List<?> getItemTypes() {
            // Item sets have no subtypes; the handleItemTypeSelected below never builds a spinner
            // adapter, so getSpinnerAdapter must not be called for this constant.
            return null;
        }

        @Override
        public void handleFiltering(ItemsFiltersManager m, int version) {
            // The only conditions are the name search and the source filter.
            Where<ItemSet> query = new Select().from(ItemSet.class).where();
            handleSearchString(m, query);
            BaseRulesElement.filterBySources(query, version);
            m.showItemSets(query.flowQueryList());
        }

        @Override
        public void handleItemTypeSelected(ItemsFiltersManager m) {
            // Hides every category-specific filter, leaving just the search.
            ItemsFiltersView view = m.getView();
            view.getLevelLayout().setVisibility(View.GONE);
            view.getItemTypeLayout().setVisibility(View.GONE);
            view.getWeaponLayout().setVisibility(View.GONE);
            view.getArmorLayout().setVisibility(View.GONE);
            view.getImplementLayout().setVisibility(View.GONE);
            view.getEnhancementLayout().setVisibility(View.GONE);
            view.getSortLayout().setVisibility(View.GONE);
        }
    };

    /**
     * Display label, used both by toString() for spinner text and by forName() for lookup.
     */
    private final String name;

    ItemType(String name) {
        this.name = name;
    }

    /**
     * Matches the display label, not the enum constant name, and case-sensitively, e.g. "Armor &
     * Shields" returns ARMOR while "ARMOR" throws.
     */
    public static ItemType forName(String name) {
        for (ItemType itemType : values()) if (itemType.name.equals(name)) return itemType;

        throw new InvalidParameterException("No item type for name: " + name);
    }

    /**
     * Items for this category's subtype spinner; the list type varies by constant (enum values or
     * strings), so callers get List<?>.
     */
    protected abstract List<?> getItemTypes();

    /**
     * Must be called after handleItemTypeSelected for the same constant, since it casts and reads
     * the spinners that method prepared.
     */
    public abstract void handleFiltering(ItemsFiltersManager manager,
                                         int version);

    public abstract void handleItemTypeSelected(ItemsFiltersManager m);

    /**
     * A new listener is made on each call, bound to the given manager.
     */
    public AdapterView.OnItemSelectedListener getOnItemSelectedListener(ItemsFiltersManager m) {
        return new ItemSelectionListener(m);
    }

    /**
     * ArrayAdapter shows each item via toString(), so enum subtypes appear under their own labels.
     */
    protected ArrayAdapter getSpinnerAdapter(ItemsFiltersManager m) {
        return new ArrayAdapter<>(m.getContext(),
                R.layout.support_simple_spinner_dropdown_item,
                getItemTypes());
    }

    /**
     * Converts each element with toString(), keeping order and size.
     */
    protected List<String> getStringValues(List<?> list) {
        return Stream.of(list)
                .map(Object::toString)
                .toList();
    }

    /**
     * The search string must be non-null; whitespace-only input adds no condition, but non-empty
     * input goes into the pattern untrimmed, so " orb" becomes "% orb%".
     */
    protected void handleSearchString(ItemsFiltersManager m,
                                      Where<? extends RulesElement> query) {
        String searchString = m.getSearchString();
        if (!searchString.trim().isEmpty()) {
            // The same name property is applied for every category's query.
            Property<String> nameCol = MagicItemAdapter.nameColumn;
            query.and(nameCol.like("%" + searchString + "%"));
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Clears the listener before swapping the adapter, and the spinner then holds Strings, so
     * ItemSelectionListener must not be attached to it afterwards.
     */
    protected void setStringArrayAdapter(ItemsFiltersManager m, AppCompatSpinner spinner,
                                         List<?> array) {
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(
                new ArrayAdapter<String>(m.getContext(), R.layout.support_simple_spinner_dropdown_item,
                        getStringValues(array)));
    }

    /**
     * Turns a spinner pick into ItemsFilterOption.handleSelection and then animates the filter
     * view in; it runs for the initial selection after setAdapter as well as for user picks.
     */
    private class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
        private ItemsFiltersManager manager;

        private ItemSelectionListener(ItemsFiltersManager manager) {
            this.manager = manager;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the item from the spinner rather than using position, and casts it, so the
            // spinner's adapter must contain ItemsFilterOption items.
            ItemsFilterOption iFO = (ItemsFilterOption) parent.getSelectedItem();
            iFO.handleSelection(manager);
            manager.getView().animateIn();
        }

        /**
         * Nothing is reset when the selection clears, so the previous option's filter setup stays
         * in place.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
