/*
 * Converts rules catalog entries, namely feats, class features, items, perks, powers, rituals,
 * scrolls and spells, into new taken records by copying the entry's fields onto a fresh object.
 * Most converters also stamp the given encounter id on the record, but the two item converters
 * take no encounter id and do not set one. Every method is static, builds a new object and reads
 * only its arguments, so calls need no particular order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.utils.UiUtils;

public class TakenMapper {
    /**
     * The taken internal id is the catalog row's numeric id as text, so id 42 becomes "42". The
     * custom flag carries over.
     */
    public static Feat5eTaken feat5eToTaken(Feat5e feat5e, int encounterId) {
        Feat5eTaken taken = new Feat5eTaken();
        taken.setEncounterId(encounterId);
        taken.setName(feat5e.getName());
        taken.setCustom(feat5e.isCustom());
        taken.setDescription(feat5e.getDescription());
        taken.setPrerequisite(feat5e.getPrerequisite());
        taken.setSource(feat5e.getSource());
        taken.setInternalId(String.valueOf(feat5e.getId()));
        return taken;
    }

    /**
     * Copies the feat's own internal id string, not a numeric id, along with its prerequisites,
     * special text and tier.
     */
    public static FeatTaken featToTaken(Feat feat, int encounterId) {
        FeatTaken taken = new FeatTaken();
        taken.setInternalId(feat.getInternalId());
        taken.setName(feat.getName());
        taken.setSource(feat.getSource());
        taken.setPrereqs(feat.getPrereqs());
        taken.setDescription(feat.getDescription());
        taken.setSpecial(feat.getSpecial());
        taken.setTier(feat.getTier());
        taken.setEncounterId(encounterId);
        return taken;
    }

    /**
     * Only the feature type's name is kept. A class feature without a feature type would throw a
     * NullPointerException at that call.
     */
    public static FeatureTaken classFeatureToTaken(ClassFeature classFeature, int encounterId) {
        FeatureTaken taken = new FeatureTaken();
        taken.setInternalId(classFeature.getInternalId());
        taken.setCategory(classFeature.getCategory());
        taken.setDescription(classFeature.getDescription());
        taken.setFeatureClass(classFeature.getFeatureClass());
        taken.setLevel(classFeature.getLevel());
        taken.setPowers(classFeature.getPowers());
        taken.setType(classFeature.getType());
        taken.setName(classFeature.getName());
        taken.setSource(classFeature.getSource());
        taken.setFeatureTypeName(classFeature.getFeatureType().getName());
        taken.setEncounterId(encounterId);
        return taken;
    }

    /**
     * Builds an inventory item from a magic item, a mundane rules element, or both. The element's
     * numbers are applied first in either case: a Weapon gives its proficiency bonus, and an Armor
     * gives its armor bonus and check penalty. instanceof is false for null, so a missing element
     * skips this step.
     */
    public static ItemTaken magicItemToTaken(MagicItem magicItem, ItemRulesElement element) {
        ItemTaken taken = new ItemTaken();
        if (element instanceof Weapon) {
            taken.setWeaponProficiency(((Weapon) element).getProficiencyBonusNumber());
        } else if (element instanceof Armor) {
            taken.setArmorBonus(((Armor) element).getArmorBonusNumber());
            taken.setArmorCheckPenalty(((Armor) element).getArmorCheckPenaltyNumber());
        }
        if (magicItem != null) {
            String itemType;
            taken.setName(magicItem.getName());
            taken.setMagicItemId(magicItem.getInternalId());
            taken.setEnhancement(magicItem.getEnhancementBonus());

            // The item type is chosen in a fixed order: a weapon reference wins, then armor, where
            // the armor value "Shield" maps to "Arms Slot Item", then the implement flag, and only
            // otherwise the magic item's own type. A magic shield with no weapon reference
            // therefore becomes "Arms Slot Item".
            if (magicItem.getWeapon() != null) {
                itemType = "Weapon";
            } else if (magicItem.getArmor() != null) {
                if (magicItem.getArmor().equals("Shield")) {
                    itemType = "Arms Slot Item";
                } else
                    itemType = "Armor";
            } else if (magicItem.isImplement()) {
                itemType = "Implement";
            } else
                itemType = magicItem.getMagicItemType();
            taken.setItemType(itemType);

            // With a base element, its name becomes the description and its id is stored as the
            // normal item id, next to the magic item id.
            if (element != null) {
                taken.setDescription(element.getName());
                taken.setNormalItemId(element.getInternalId());
            }
        } else {
            // Without a magic item, the element alone names the item and its class picks the type
            // label. The element is dereferenced on this path, so it must not be null.
            String itemType;
            if (element instanceof Weapon)
                itemType = "Weapon";
            else if (element instanceof Armor)
                itemType = "Armor";
            else if (element instanceof SuperiorImplement)
                itemType = "Implement";
            else if (element instanceof Gear)
                itemType = "Gear";
            else {
                // Unexpected element types are reported and treated as gear.
                UiUtils.showErrorDialog(new Exception("Badly handled normal item of id " + element.getInternalId()), null);
                itemType = "Gear";
            }

            taken.setName(element.getName());
            taken.setItemType(itemType);
            taken.setNormalItemId(element.getInternalId());
            // Only gear gets a quantity, parsed from its count text: "10" gives 10, while "a few"
            // or a null count, both of which raise NumberFormatException, fall back to 1. Weapons,
            // armor and implements get no amount here.
            if (element instanceof Gear) {
                try {
                    taken.setAmount(Integer.parseInt(((Gear) element).getCount()));
                } catch (NumberFormatException e) {
                    taken.setAmount(1);
                }
            }
        }
        return taken;
    }

    /**
     * Copies the perk's cost, domain, class, requirement, and skill and starting flags onto a
     * record for the encounter.
     */
    public static PerkDtTaken perkDtToTaken(PerkDt perkDt, int encounterId) {
        PerkDtTaken taken = new PerkDtTaken();
        taken.setEncounterId(encounterId);
        taken.setName(perkDt.getName());
        taken.setCost(perkDt.getCost());
        taken.setDescription(perkDt.getDescription());
        taken.setDomain(perkDt.getDomain());
        taken.setPlayerClass(perkDt.getPlayerClass());
        taken.setSkill(perkDt.isSkill());
        taken.setStarting(perkDt.isStarting());
        taken.setRequirement(perkDt.getRequirement());
        return taken;
    }

    /**
     * Keeps the power's display text and node JSON unchanged, together with its usage, action and
     * attack types, keywords and class id.
     */
    public static PowerTaken powerToTaken(Power power, int encounterId) {
        PowerTaken taken = new PowerTaken();
        taken.setClassId(power.getClassId());
        taken.setFlavor(power.getFlavor());
        taken.setInternalId(power.getInternalId());
        taken.setLevel(power.getLevel());
        taken.setName(power.getName());
        taken.setSource(power.getSource());
        taken.setFlavor(power.getFlavor());
        taken.setActionType(power.getActionType());
        taken.setAttackType(power.getAttackType());
        taken.setKeywords(power.getKeywords());
        taken.setPowerUsage(power.getPowerUsage());
        taken.setDisplay(power.getDisplay());
        taken.setPowerType(power.getPowerType());
        taken.setNodesJson(power.getNodesJson());
        taken.setEncounterId(encounterId);
        return taken;
    }

    /**
     * The taken row for a power, owned by the given encounter; same as powerToTaken.
     */
    public static PowerTaken createTaken(Power power, int encounterId) {
        return powerToTaken(power, encounterId);
    }

    /**
     * Every scroll gets amount 1 and item type "Ritual Scroll". The scroll's type goes into the
     * description and its internal id into the ritual scroll id.
     */
    public static ItemTaken ritualScrollToTaken(RitualScroll ritualScroll) {
        ItemTaken taken = new ItemTaken();
        taken.setItemType("Ritual Scroll");
        taken.setName(ritualScroll.getName());
        taken.setRitualScrollId(ritualScroll.getInternalId());
        taken.setDescription(ritualScroll.getType());
        taken.setAmount(1);
        return taken;
    }

    /**
     * Copies every ritual column except the database id, keyed by the ritual's internal id string.
     */
    public static RitualTaken ritualToTaken(Ritual ritual, int encounterId) {
        RitualTaken taken = new RitualTaken();
        taken.setInternalId(ritual.getInternalId());
        taken.setEncounterId(encounterId);
        taken.setCategory(ritual.getCategory());
        taken.setComponentCost(ritual.getComponentCost());
        taken.setDuration(ritual.getDuration());
        taken.setKeySkill(ritual.getKeySkill());
        taken.setMarketPrice(ritual.getMarketPrice());
        taken.setLevel(ritual.getLevel());
        taken.setPrerequisite(ritual.getPrerequisite());
        taken.setRelatedItems(ritual.getRelatedItems());
        taken.setTime(ritual.getTime());
        taken.setType(ritual.getType());
        taken.setDescription(ritual.getDescription());
        taken.setName(ritual.getName());
        taken.setSource(ritual.getSource());
        return taken;
    }

    /**
     * The internal id is the spell's numeric id as text, as with 5e feats. Cantrips are marked
     * prepared; for any other spell the prepared flag is not touched, leaving whatever a new
     * SpellTaken holds.
     */
    public static SpellTaken spellToTaken(Spell spell, int encounterId) {
        SpellTaken taken = new SpellTaken();
        taken.setName(spell.getName());
        taken.setSchool(spell.getSchool());
        taken.setLevel(spell.getLevel());
        taken.setClasses(spell.getClasses());
        taken.setComponents(spell.getComponents());
        taken.setDescription(spell.getDescription());
        taken.setRange(spell.getRange());
        taken.setCastingTime(spell.getCastingTime());
        taken.setDuration(spell.getDuration());
        taken.setRitual(spell.isRitual());
        taken.setInternalId(String.valueOf(spell.getId()));
        taken.setEncounterId(encounterId);
        taken.setCustom(spell.isCustom());
        if (spell.isCantrip())
            taken.setPrepared(true);
        return taken;
    }
}
