/*
 * Equipment slots for a 4e character, each backed by DBFlow queries over the ItemTaken table.
 * getItemsToEquip is a fixed template: getBaseWhere picks the character's rows,
 * handleItemToEquipQuery adds the slot's own filter (by default item type "<label> Slot Item"),
 * and appendOrderToQuery sorts the result. getEquippedItems lists the rows whose equipped slot
 * matches the label. fromItemTaken works the other way round and maps one item to the slots it may
 * go into.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;

import equipment.EquipmentSlot;

import lookup.ArmorLookup;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.AMOUNT;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.DESCRIPTION;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.ENCOUNTER_ID;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.ENHANCEMENT;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.ITEM_TYPE;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.MAGIC_ITEM_ID;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.NAME;
import static com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter.SLOT_EQUIPPED;
import static com.belverio.tabletopgmhelper.utils.SqlOrders.toLikePattern;
import static java.util.Arrays.asList;

public enum SlotType4e implements EquipmentSlot<ItemTaken> {
    /**
     * Main hand and off hand start from an unfiltered select and put the character id check into
     * their own clauses instead.
     */
    MAIN_HAND("Main Hand", R.drawable.ic_swords_black_24dp) {
        @Override
        protected Where<ItemTaken> getBaseWhere(int pcId) {
            return new Select()
                    .from(ItemTaken.class)
                    .where();
        }

        @Override
        public List<ItemTaken> getEquippedItems(int pcId) {
            // Matches the equipped slot with LIKE on the label rather than the default equality
            // test.
            return new Select()
                    .from(ItemTaken.class)
                    .where(ENCOUNTER_ID.eq(pcId))
                    .and(SLOT_EQUIPPED.like(toLikePattern(getLabel())))
                    .queryList();
        }

        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            // Builds: character id matches AND type is Weapon or Implement AND (description is
            // null OR matches neither Ki Focus nor symbol). This keeps ki foci and symbols out of
            // the hands; they have their own slots.
            OperatorGroup implementTypeWhere = OperatorGroup.clause();
            implementTypeWhere.andAll(
                    DESCRIPTION.notLike(toLikePattern("Ki Focus")),
                    DESCRIPTION.notLike(toLikePattern("symbol"))
            );
            // A null description has to be allowed explicitly, because NOT LIKE on NULL yields
            // NULL in SQL and would drop the row.
            OperatorGroup implementOrNullWhere = OperatorGroup.clause(DESCRIPTION.isNull());
            implementOrNullWhere.or(implementTypeWhere);
            OperatorGroup weaponTypeWhere = OperatorGroup.clause();
            weaponTypeWhere.and(ENCOUNTER_ID.eq(pcId));
            weaponTypeWhere.and(ITEM_TYPE.in("Weapon", "Implement"));
            weaponTypeWhere.and(implementOrNullWhere);
            query.and(weaponTypeWhere);
            // Availability means either an unequipped row with at least one copy or any row with
            // more than one copy. E.g. a row with amount 2 that is already in the main hand is
            // still listed; one with amount 1 is not.
            OperatorGroup nullAmountWhere = OperatorGroup.clause();
            nullAmountWhere.andAll(
                    AMOUNT.greaterThan(0),
                    SLOT_EQUIPPED.isNull()
            );
            OperatorGroup nullAmountWhereOr = OperatorGroup.clause();
            nullAmountWhereOr.and(nullAmountWhere);
            nullAmountWhereOr.or(AMOUNT.greaterThan(1));
            query.and(nullAmountWhereOr);
        }
    },
    /**
     * Same base and weapon filter as the main hand, plus shields.
     */
    OFF_HAND("Off Hand", R.drawable.icon_73) {
        @Override
        protected Where<ItemTaken> getBaseWhere(int pcId) {
            return MAIN_HAND.getBaseWhere(pcId);
        }

        @Override
        public List<ItemTaken> getEquippedItems(int pcId) {
            return new Select()
                    .from(ItemTaken.class)
                    .where(ENCOUNTER_ID.eq(pcId))
                    .and(SLOT_EQUIPPED.like(toLikePattern(getLabel())))
                    .queryList();
        }

        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            MAIN_HAND.handleItemToEquipQuery(query, pcId);
            handleShieldQuery(query, pcId);
        }

        private void handleShieldQuery(Where<ItemTaken> query, int pcId) {
            // Arms-slot items whose description matches Shield. These alternatives carry their own
            // character id and amount checks, because OR binds looser than AND and bypasses the
            // conditions added before them.
            query
                    .or(ITEM_TYPE.eq(MagicItemType.ARMS_SLOT_ITEM.toString()))
                    .andAll(ENCOUNTER_ID.eq(pcId), DESCRIPTION.like(toLikePattern("Shield")), AMOUNT.greaterThan(0));
            // The same test for Armor rows, matched on the name instead of the description.
            query
                    .or(ITEM_TYPE.eq("Armor"))
                    .andAll(ENCOUNTER_ID.eq(pcId), NAME.like(toLikePattern("Shield")), AMOUNT.greaterThan(0));
        }

    },
    /**
     * Adds two OR'd alternatives. The first is armor with a magic item id whose description is not
     * a shield. The second is armor without one whose name is not a shield. The second branch
     * repeats the character, amount and unequipped checks, because the OR would otherwise escape
     * the base conditions.
     */
    BODY("Body", R.drawable.icon_78) {
        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            appendItemTypes(query, "Armor");
            query
                    .and(MAGIC_ITEM_ID.isNotNull())
                    .and(DESCRIPTION.notLike("%Shield%"));
            query
                    .or(ENCOUNTER_ID.eq(pcId))
                    .and(AMOUNT.greaterThan(0))
                    .and(ITEM_TYPE.eq("Armor"))
                    .and(MAGIC_ITEM_ID.isNull())
                    .and(NAME.notLike("%Shield%"))
                    .and(SLOT_EQUIPPED.isNull());
        }
    },
    /**
     * Neck, head, hands, waist and feet use the default filter, e.g. item type "Neck Slot Item".
     */
    NECK("Neck", R.drawable.icon_87),
    HEAD("Head", R.drawable.icon_79),
    /**
     * Arms slot items minus shields, which fromItemTaken routes to the off hand instead.
     */
    ARMS("Arms", R.drawable.ic_muscles_black_24dp) {
        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            super.handleItemToEquipQuery(query, pcId);
            query.and(DESCRIPTION.notLike(toLikePattern("Shield")));
        }
    },
    HANDS("Hands", R.drawable.icon_82),
    /**
     * Matches item type "Ring" rather than "Ring Slot Item", and allows two rings at once.
     */
    RING("Ring", R.drawable.icon_88) {
        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            appendItemTypes(query, "Ring");
        }

        @Override
        public int getMaxCount() {
            return 2;
        }
    },
    WAIST("Waist", R.drawable.icon_83),
    FEET("Feet", R.drawable.icon_85),
    /**
     * Replaces the type filter: it takes any available row whose description matches the label,
     * whatever its item type.
     */
    SYMBOL("Symbol", R.drawable.icon_100) {
        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            query.and(DESCRIPTION.like(toLikePattern(getLabel())));
        }
    },
    /**
     * The same description-based filter as SYMBOL, using the label "Ki Focus".
     */
    KI("Ki Focus", R.drawable.symbol_1) {
        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            query.and(DESCRIPTION.like(toLikePattern(getLabel())));
        }
    },
    /**
     * Wondrous items whose name matches Tattoo, which is the same test fromItemTaken uses to route
     * items here.
     */
    TATTOO("Tattoo", R.drawable.ic_arm_black_24dp) {
        @Override
        protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
            appendItemTypes(query, "Wondrous Item");
            query.and(NAME.like(toLikePattern(getLabel())));
        }
    }
    ;

    /**
     * The suffix of the default slot item types; fromItemTaken strips it to recover a constant
     * name.
     */
    private static final String SLOT_ITEM_TYPE_SUFFIX = " Slot Item";
    /**
     * Exact match on the label, e.g. "Ki Focus" gives KI; anything else throws
     * InvalidParameterException.
     */
    public static SlotType4e forName(String name) {
        for (SlotType4e type : values()) {
            if(type.getLabel().equals(name)) {
                return type;
            }
        }
        throw new InvalidParameterException("No NoteType named: " + name);
    }
    /**
     * Returns the candidate slots for an item, or null when it fits none. E.g. a Weapon gives both
     * hands and a shield Armor only the off hand. A Wondrous Item fits only when its name contains
     * Tattoo.
     */
    public static List<SlotType4e> fromItemTaken(ItemTaken magicItem) {
        switch (magicItem.getItemType()) {
            case "Intelligent Item":
                // Intelligent items are placed by their stats: a positive weapon proficiency means
                // a hand slot, otherwise a positive armor bonus means the body, otherwise null.
                if(magicItem.getWeaponProficiency() > 0) {
                    return Arrays.asList(MAIN_HAND, OFF_HAND);
                } else if(magicItem.getArmorBonus() > 0){
                    return singleton(BODY);
                }
                break;
            case "Wondrous Item":
                String itemName = magicItem.getName();
                if(itemName.contains("Tattoo")) {
                    return singleton(TATTOO);
                } else {
                    return null;
                }
            case "Implement":
                String description = magicItem.getDescription();
                // Checked in this order, so a description mentioning both goes to KI. Any other
                // implement is held in a hand.
                if(description.contains("Ki Focus")) {
                    return singleton(KI);
                } else if(description.contains("symbol")) {
                    return singleton(SYMBOL);
                } else {
                    return Arrays.asList(MAIN_HAND, OFF_HAND);
                }
            case "Weapon":
                return Arrays.asList(MAIN_HAND, OFF_HAND);
            case "Armor":
                if(ArmorLookup.isShield(magicItem)) {
                    return singleton(OFF_HAND);
                }
                else {
                    return singleton(BODY);
                }
            case "Ring":
                return singleton(RING);
            case "Arms Slot Item":
                if(ArmorLookup.isShield(magicItem)) {
                    return singleton(OFF_HAND);
                } else {
                    return singleton(ARMS);
                }
            default:
                // Other slot item types map by name: "Head Slot Item" splits to "Head" and
                // uppercases to HEAD. A prefix that is not a constant name, such as "Main Hand"
                // (giving "MAIN HAND"), makes valueOf throw, and the method returns null.
                if(magicItem.getItemType().contains(SLOT_ITEM_TYPE_SUFFIX)) {
                    try {
                        SlotType4e slot = valueOf(magicItem.getItemType().split(SLOT_ITEM_TYPE_SUFFIX)[0].toUpperCase());
                        return singleton(slot);
                    } catch (Exception e) {
                        break;
                    }
                }
        }
        return null;
    }

    /**
     * Returns an immutable one-element list.
     */
    private static List<SlotType4e> singleton(SlotType4e type) {
        return Collections.singletonList(type);
    }

    private final String name;
    private final int iconId;

    /**
     * Needs at least one type: one type is compared with equality and several with IN. An empty
     * array would throw ArrayIndexOutOfBoundsException.
     */
    protected void appendItemTypes(Where<ItemTaken> query, String... itemTypes) {
        if(itemTypes.length > 1) {
            query.and(ITEM_TYPE.in(asList(itemTypes)));
        } else {
            query.and(ITEM_TYPE.eq(itemTypes[0]));
        }
    }

    /**
     * DBFlow's boolean is the ascending flag, so the highest enhancement comes first and ties go
     * by name from A to Z.
     */
    protected void appendOrderToQuery(Where<ItemTaken> query) {
        query
                .orderBy(ENHANCEMENT, false)
                .orderBy(NAME, true);
    }

    /**
     * Default base: rows of this character that are not equipped and have at least one copy.
     */
    protected Where<ItemTaken> getBaseWhere(int pcId) {
        return new Select()
                .from(ItemTaken.class)
                .where(ENCOUNTER_ID.eq(pcId))
                .and(SLOT_EQUIPPED.isNull())
                .and(AMOUNT.greaterThan(0));
    }

    @Override
    public List<ItemTaken> getEquippedItems(int pcId) {
        // The default test compares the equipped slot with the label exactly.
        return new Select()
                .from(ItemTaken.class)
                .where(ENCOUNTER_ID.eq(pcId))
                .and(SLOT_EQUIPPED.eq(name))
                .queryList();
    }

    @Override
    public int getIconId() {
        return iconId;
    }

    /**
     * Final, so every slot follows the same steps of base, slot filter, order and run; slots
     * customise only the two hooks.
     */
    @Override
    public final List<ItemTaken> getItemsToEquip(int pcId) {
        Where<ItemTaken> itemsWhere = getBaseWhere(pcId);
        handleItemToEquipQuery(itemsWhere, pcId);
        appendOrderToQuery(itemsWhere);
        return itemsWhere.queryList();
    }

    @Override
    public String getLabel() {
        return name;
    }

    /**
     * One item per slot unless a constant overrides it, as RING does.
     */
    @Override
    public int getMaxCount() {
        return 1;
    }

    protected void handleItemToEquipQuery(Where<ItemTaken> query, int pcId) {
        appendItemTypes(query, name + SLOT_ITEM_TYPE_SUFFIX);
    }

    SlotType4e(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    @Override
    public String toString() {
        return name;
    }
}
