package bonuses;

import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bonuses of one character: its own stat bonuses, and the item bonuses of the items it
 * has equipped. The tables come from the Owner, so the same repository serves the 5e, 4e and DT
 * characters. Nothing is cached here; the character caches the lists it builds from these.
 */
public class BonusesRepository<PC extends BaseListItem, E extends EquipListItem, SB extends BonusListItem<PC>, IB extends SB> {

    /**
     * Implemented by a character: names its stat bonus, item bonus and item tables.
     */
    public interface Owner<SB, IB, E> {
        Class<SB> getStatBonusTableClass();

        Class<IB> getItemBonusTableClass();

        Class<E> getEquipListItemTableClass();
    }

    // Column names shared by every bonus table and every character item table.
    private static final String ENCOUNTER_ID = "encounterId";
    private static final String ITEM_ID = "itemId";
    private static final String NAME = "name";
    private static final String PK = "pk";
    private static final String SLOT_EQUIPPED = "slotEquipped";

    private final Owner<SB, IB, E> owner;
    private final int pk;

    /**
     * pk is the character's pk, which its bonuses and items store as their encounterId.
     */
    public BonusesRepository(Owner<SB, IB, E> owner, int pk) {
        this.owner = owner;
        this.pk = pk;
    }

    protected final Owner<SB, IB, E> getOwner() {
        return owner;
    }

    protected final int getPk() {
        return pk;
    }

    /**
     * The character's own bonuses, in table order.
     */
    public List<SB> getStatBonuses() {
        Class<SB> table = owner.getStatBonusTableClass();
        return new Select().from(table)
                .where(new Property<Integer>(table, ENCOUNTER_ID).eq(pk))
                .queryList();
    }

    /**
     * Bonuses of every equipped item that currently apply (see appliesTo).
     */
    public List<IB> getItemBonuses() {
        return getBonuses(null);
    }

    /**
     * Item bonuses of equipped items whose name contains nameFilter; a null filter keeps all of
     * them. Bonuses come grouped by item, in item table order.
     */
    public List<IB> getBonuses(String nameFilter) {
        Class<IB> bonusTable = owner.getItemBonusTableClass();
        List<IB> bonuses = new ArrayList<>();
        for (E item : getEquippedItems()) {
            Where<IB> query = new Select().from(bonusTable)
                    .where(new Property<Integer>(bonusTable, ITEM_ID).eq(item.getPk()));
            if (nameFilter != null) {
                query.and(new Property<String>(bonusTable, NAME).like(SqlOrders.toLikePattern(nameFilter)));
            }
            for (IB bonus : query.queryList()) {
                if (appliesTo(bonus, item)) {
                    bonuses.add(bonus);
                }
            }
        }
        return bonuses;
    }

    /**
     * Items of this character that sit in an equipment slot.
     */
    protected List<E> getEquippedItems() {
        Class<E> itemTable = owner.getEquipListItemTableClass();
        return new Select().from(itemTable)
                .where(new Property<Integer>(itemTable, ENCOUNTER_ID).eq(pk))
                .and(new Property<String>(itemTable, SLOT_EQUIPPED).isNotNull())
                .orderBy(new Property<Integer>(itemTable, PK), true)
                .queryList();
    }

    /**
     * Whether a bonus of an equipped item counts. Every one does here; systems with further
     * conditions (5e attunement) override this.
     */
    protected boolean appliesTo(IB bonus, E item) {
        return true;
    }
}
