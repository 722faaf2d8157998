/*
 * Enumerates the character classes the app tracks; each constant holds a display name,
 * spellcasting kind, spellcasting ability name, hit die size, fighting-style flag, subclass level
 * and drawable icon. Most constants override getResourceViews to build tracker views for class
 * resources. Each view gets a per-level value list or thresholds, a fixed view id, an icon and a
 * rest listener that decides which rests refill it. Static helpers look constants up by display
 * name and return filtered lists.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.LevelResourceView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.ThresholdResourceView;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.utils.Labeled;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

import app.dialog.forms.UserInputCallbackRegistry;

import app.resource.rest.ResourceRestListener;
import app.resource.rest.DefaultRestListener;

@Parcel
public enum PlayerClassType implements Labeled {
    /**
     * Constructor arguments run in this order: display name, spellcasting kind, ability, hit die,
     * fighting style flag, subclass level, icon.
     */
    @SerializedName("Artificer") ARTIFICER("Artificer", SpellCasting.HALF, "Intelligence", 8, false, 3, R.drawable.toolbox_1) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // IntStream.range excludes its end, so this list covers levels 1 to 19 in order: level
            // 1 gives 0, level 5 gives 2, level 10 gives 4 and level 18 gives 6.
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Infused Items", subclassLevel,
                    IntStream.range(1, 20).map((characterLevel) -> {
                        if (characterLevel == 1) {
                            return 0;
                        } else if (characterLevel < 6) {
                            return 2;
                        } else if (characterLevel < 10) {
                            return 3;
                        } else if (characterLevel < 14) {
                            return 4;
                        } else if (characterLevel < 18) {
                            return 5;
                        } else {
                            return 6;
                        }
                    }).boxed().toList());
            solbeLiaView.setResourceViewId("c52cd61d-81a2-48e1-b44b-97720020b41c");
            // Uses plus and minus icons rather than setupIconInputs, and no rest listener is
            // attached in this method.
            solbeLiaView.setupRemoveAddIcons();
            solbeLiaView.setIcon(R.drawable.symbol_3);
            return Collections.singletonList(solbeLiaView);
        }
    },
    @SerializedName("Barbarian") BARBARIAN("Barbarian", SpellCasting.NONE, "Wisdom", 12, false, 3, R.drawable.fist_1) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            List<Integer> rageValues = new ArrayList<>();
            // Fills levels 1 to 19, then appends -1 as a twentieth entry. Level 2 gives 2, level 3
            // gives 3, level 12 gives 5, and level 17 or above keeps the starting value 6.
            IntStream.range(1, 20).forEach((characterLevel) -> {
                int numberOfRages = 6;
                if (characterLevel < 3) {
                    numberOfRages = 2;
                } else if (characterLevel < 6) {
                    numberOfRages = 3;
                } else if (characterLevel < 12) {
                    numberOfRages = 4;
                } else if (characterLevel < 17) {
                    numberOfRages = 5;
                }
                rageValues.add(numberOfRages);
            });
            rageValues.add(-1);
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Barbarian Rages", subclassLevel, rageValues);
            solbeLiaView.setRestListener(new ResourceRestListener() {
                // Short rests leave rages unchanged; only the long rest refills them.
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {

                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }
            });
            solbeLiaView.setupIconInputs(callbackRegistry, "Set Barbarian Rages to:", "Barbarian Rages");
            solbeLiaView.setResourceViewId("d4e6b070-d616-4af8-a71c-1d9ffed08749");
            solbeLiaView.setIcon(R.drawable.fist_1);
            return Collections.singletonList(solbeLiaView);
        }
    },
    @SerializedName("Bard") BARD("Bard", SpellCasting.FULL, "Charisma", 8, true, 3, R.drawable.harp_1) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // The maximum is the Charisma modifier floored at 1, so a modifier of 3 gives 3, and a
            // modifier of 0 or -1 gives 1.
            int maxBardicInspirations = AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getCharisma());
            SolbeLiaView thresholdResourceView = new ThresholdResourceView(context, "Bardic Inspiration", callbackRegistry,
                    subclassLevel, "Set Bardic Inspirations to:", "Bardic Inspiration", getValueMinimumOne(maxBardicInspirations), 1);
            thresholdResourceView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    // Short rests refill inspirations only once the view's level is 5 or higher;
                    // below that, only the long rest does.
                    if (solbeLiaView.getLevel() >= 5) {
                        solbeLiaView.getAmountControllerView().reset();
                    }
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }
            });
            thresholdResourceView.setResourceViewId("37385dcd-19fa-49ff-83b4-ba15e4591ec2");
            // Recomputes the maximum from the sheet passed to the listener, not from the
            // playerCharacter captured above, so later Charisma edits still change the cap.
            thresholdResourceView.setCharacterSheetModifiedListener((solbeLiaView, playerCharacter1) -> solbeLiaView.getAmountControllerView().setMax(
                    getValueMinimumOne(AbilityUtils.getAbilityModifier(playerCharacter1.getCharacterSheetInfo().getCharisma()))));
            thresholdResourceView.setIcon(R.drawable.harp_1);
            return Collections.singletonList(thresholdResourceView);
        }

        // Floors a value at 1: -2, 0 and 1 all give 1, while 4 stays 4.
        private int getValueMinimumOne(int i) {
            return i <= 1 ? 1 : i;
        }
    },
    BLOOD_HUNTER("Blood Hunter", SpellCasting.CLASS_ABILITIES, "Intelligence", 10, false, 3, R.drawable.water_1) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // rangeClosed includes 20, giving 20 entries. Levels 1 to 5 give 1, 6 to 12 give 2, 13
            // to 16 give 3, and 17 to 20 give 4.
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Blood Maledict", subclassLevel,
                    IntStream.rangeClosed(1, 20).map((i) -> {
                        if (i < 6) {
                            return 1;
                        }
                        if (i < 13) {
                            return 2;
                        }
                        if (i < 17) {
                            return 3;
                        }
                        return 4;
                    }).boxed().toList());
            solbeLiaView.setupRemoveAddIcons();
            solbeLiaView.setResourceViewId("c5a45ea0-1e2b-4746-b6e6-8a1669c6f2bc");
            solbeLiaView.setRestListener(new DefaultRestListener());
            solbeLiaView.setIcon(R.drawable.water_1);
            // The second view passes null prompt texts and the numbers 1 and 6 to
            // ThresholdResourceView, and relies on plus and minus icons instead of an input
            // dialog.
            SolbeLiaView thresholdResourceView = new ThresholdResourceView(context, "Brand of Castigation", callbackRegistry, subclassLevel, null, null, 1, 6);
            thresholdResourceView.setupRemoveAddIcons();
            thresholdResourceView.setResourceViewId("86002c1e-d576-484b-bebb-5311178c2f30");
            thresholdResourceView.setRestListener(new DefaultRestListener());
            thresholdResourceView.setIcon(R.drawable.symbol_2);
            // Returns both views, Blood Maledict first and Brand of Castigation second.
            return Arrays.asList(solbeLiaView, thresholdResourceView);
        }
    },
    @SerializedName("Cleric") CLERIC("Cleric", SpellCasting.FULL, "Wisdom", 8, false, 1, R.drawable.symbol_8) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            List<Integer> allValues = new ArrayList<>();
            // Twenty entries: levels 1 to 5 give 1, 6 to 17 give 2, and 18 to 20 give 3.
            IntStream.rangeClosed(1, 20).forEach((i) -> {
                Integer levelValue;
                if (i < 6) {
                    levelValue = 1;
                } else if (i < 18) {
                    levelValue = 2;
                } else {
                    levelValue = 3;
                }
                allValues.add(levelValue);
            });
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Channel Divinity (Cleric)", subclassLevel, allValues);
            solbeLiaView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    // The long rest delegates to onShortRest, so both rests refill the resource,
                    // and editing the short-rest handler changes both.
                    onShortRest(solbeLiaView);
                }
            });
            solbeLiaView.setupIconInputs(callbackRegistry, "Set Cleric Channel Divinities to:", "Channel Divinities");
            solbeLiaView.setResourceViewId("65f388bb-0314-486d-904c-3afcd95ce0a1");
            solbeLiaView.setIcon(R.drawable.symbol_8);
            return Collections.singletonList(solbeLiaView);
        }
    },
    @SerializedName("Druid") DRUID("Druid", SpellCasting.FULL, "Wisdom", 8, false, 2, R.drawable.leaf_2) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            List<Integer> values = new ArrayList<>();
            // Nineteen entries of 2 for levels 1 to 19, followed by -1 for level 20.
            for (int i = 0; i < 19; i++) {
                values.add(2);
            }
            values.add(-1);
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Druidic Wild Shapes", subclassLevel, values);
            solbeLiaView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    onShortRest(solbeLiaView);
                }
            });
            solbeLiaView.setupIconInputs(callbackRegistry, "Set Druidic Wild Shapes to:", "Wild Shapes");
            solbeLiaView.setResourceViewId("d1146ed6-7ac9-43cd-8d28-13a10122bb28");
            // The view icon is wolf_1, not the leaf_2 class icon given to the constructor.
            solbeLiaView.setIcon(R.drawable.wolf_1);
            return Collections.singletonList(solbeLiaView);
        }
    },
    @SerializedName("Fighter") FIGHTER("Fighter", SpellCasting.NONE, "Wisdom", 10, true, 3, R.drawable.sword_14) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            List<Integer> actionSurgeValues = new ArrayList<>();
            // Level 1 stores -2, levels 2 to 16 store 1, and levels 17 to 20 store 2.
            IntStream.rangeClosed(1, 20).forEach((i) -> {
                int value;
                if (i == 1) {
                    value = -2;
                } else if (i >= 17) {
                    value = 2;
                } else {
                    value = 1;
                }
                actionSurgeValues.add(value);
            });
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Action Surges", subclassLevel, actionSurgeValues);
            solbeLiaView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    onShortRest(solbeLiaView);
                }
            });
            solbeLiaView.setupIconInputs(callbackRegistry, "Set Action Surges to:", "Action Surges");
            solbeLiaView.setResourceViewId("577c37dc-7c7e-4417-88bb-c8147873a29d");
            solbeLiaView.setIcon(R.drawable.speed_1);
            return Collections.singletonList(solbeLiaView);
        }
    },
    @SerializedName("Monk") MONK("Monk", SpellCasting.CLASS_ABILITIES, "Wisdom", 8, false, 3, R.drawable.symbol_9) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // No per-level table is passed here; LevelResourceView receives only the name,
            // subclass level and prompt texts.
            SolbeLiaView levelResourceView = new LevelResourceView(context, callbackRegistry, "Ki Points", subclassLevel, "Set Ki points to:", "Ki points");
            levelResourceView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    onShortRest(solbeLiaView);
                }
            });
            levelResourceView.setResourceViewId("0eb36473-f334-4d71-9d3d-66c65de7896f");
            levelResourceView.setIcon(R.drawable.symbol_9);
            return Collections.singletonList(levelResourceView);
        }
    },
    @SerializedName("Paladin") PALADIN("Paladin", SpellCasting.HALF, "Charisma", 10, true, 3, R.drawable.pray_1) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // Channel Divinity is a ThresholdResourceView built with the numbers 1 and 3, and it
            // refills on either rest.
            SolbeLiaView thresholdResourceView = new ThresholdResourceView(context, "Channel Divinity (Paladin)", callbackRegistry, subclassLevel, "Set Channel Divinities to:",
                    "Channel Divinities", 1, 3);
            thresholdResourceView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    onShortRest(solbeLiaView);
                }
            });
            thresholdResourceView.setResourceViewId("8e63dba0-c3ce-46b7-b47f-d719f2ea69ca");
            thresholdResourceView.setIcon(R.drawable.symbol_8);
            List<Integer> layOnHandsValues = new ArrayList<>();
            // Lay on Hands holds five times the level: level 1 gives 5, level 7 gives 35 and level
            // 20 gives 100. The listener below refills it only on a long rest.
            IntStream.rangeClosed(1, 20).forEach((i) -> {
                layOnHandsValues.add(i * 5);
            });
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Lay on Hands", subclassLevel,
                    layOnHandsValues);
            solbeLiaView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {

                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }
            });
            solbeLiaView.setupIconInputs(callbackRegistry, "Set Lay on Hands to:", "Lay on Hands");
            solbeLiaView.setResourceViewId("18500864-94b0-448d-ab95-f6e4ea6b6ac8");
            solbeLiaView.setIcon(R.drawable.pray_1);
            // Channel Divinity comes first and Lay on Hands second in the returned list.
            return Arrays.asList(thresholdResourceView, solbeLiaView);
        }
    },
    /**
     * RANGER and ROGUE have no body, so getResourceViews returns null for them, and callers must
     * check for that.
     */
    @SerializedName("Ranger") RANGER("Ranger", SpellCasting.HALF, "Wisdom", 10, true, 3, R.drawable.bow_1),
    @SerializedName("Rogue") ROGUE("Rogue", SpellCasting.NONE, "Intelligence", 8, false, 3, R.drawable.dagger_4),
    @SerializedName("Sorcerer") SORCERER("Sorcerer", SpellCasting.FULL, "Charisma", 6, false, 1, R.drawable.flame_3) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // Sorcery points refill only on a long rest; the short-rest handler is empty.
            SolbeLiaView levelResourceView = new LevelResourceView(context, callbackRegistry, "Sorcery Points", subclassLevel, "Set Sorcery points to:",
                    "Sorcery points");
            levelResourceView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {

                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }
            });
            levelResourceView.setResourceViewId("157a634b-214e-4697-99f5-dcd9c78761cb");
            levelResourceView.setIcon(R.drawable.flame_3);
            return Collections.singletonList(levelResourceView);
        }
    },
    @SerializedName("Warlock") WARLOCK("Warlock", SpellCasting.CLASS_ABILITIES, "Charisma", 8, false, 1, R.drawable.symbol_2) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            List<Integer> values = new ArrayList<>();
            // Level 1 gives 1, levels 2 to 10 give 2, 11 to 16 give 3, and 17 to 20 give 4.
            IntStream.rangeClosed(1, 20).forEach((i) -> {
                int value;
                if (i < 2) {
                    value = 1;
                } else if (i < 11) {
                    value = 2;
                } else if (i < 17) {
                    value = 3;
                } else {
                    value = 4;
                }
                values.add(value);
            });
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Warlock Spell Slots", subclassLevel, values);
            // Warlock slots refill on both short and long rests, unlike the long-rest-only
            // Sorcerer points.
            solbeLiaView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView solbeLiaView) {
                    solbeLiaView.getAmountControllerView().reset();
                }

                @Override
                public void onLongRest(SolbeLiaView solbeLiaView) {
                    onShortRest(solbeLiaView);
                }
            });
            solbeLiaView.setupIconInputs(callbackRegistry, "Set Warlock Spell Slots to:", "Spell Slots");
            solbeLiaView.setResourceViewId("aa40337c-7bed-4543-a965-dca13c2227fa");
            solbeLiaView.setIcon(R.drawable.symbol_2);
            return Collections.singletonList(solbeLiaView);
        }
    },
    @SerializedName("Wizard") WIZARD("Wizard", SpellCasting.FULL, "Intelligence", 6, false, 2, R.drawable.hat_1) {
        @Override
        public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel, PlayerCharacter playerCharacter) {
            // Arcane Recovery holds 1 at each of the 20 levels, and no rest listener is attached
            // in this method.
            SolbeLiaView solbeLiaView = getDefaultResourceView(context, "Arcane Recovery", subclassLevel, IntStream.rangeClosed(1, 20).map((i) -> 1).boxed().toList());
            solbeLiaView.setupRemoveAddIcons();
            solbeLiaView.setResourceViewId("e5fa977f-f80e-450d-af9c-f5b9a11cf112");
            solbeLiaView.setIcon(R.drawable.energy_1);
            return Collections.singletonList(solbeLiaView);
        }
    },
    /**
     * OTHER declares FULL spellcasting yet is filtered out of getAllButOther and
     * getSpellcastingClasses. It also keeps the null-returning getResourceViews.
     */
    @SerializedName("Other") OTHER("Other", SpellCasting.FULL, "Intelligence", -1, false, 21, R.drawable.symbol_3);

    /**
     * Display name used by getName, getLabel, toString and fromName. It differs from Enum.name(),
     * which the parcel wrapper stores.
     */
    private String name;
    private SpellCasting baseSpellCasting;
    private String baseSpellCastingAbilityScore;
    private int hitDice;
    private boolean fightingStyle;
    /**
     * Per-constant subclass level. The getResourceViews overrides use their own subclassLevel
     * parameter, which shadows this field, not this value.
     */
    private int subclassLevel;
    /**
     * Drawable resource id taken from R.drawable.
     */
    private int icon;

    PlayerClassType() {

    }

    PlayerClassType(String name,
                    SpellCasting baseSpellCasting,
                    String baseSpellCastingAbilityScore,
                    int hitDice,
                    boolean fightingStyle,
                    int subclassLevel,
                    int icon) {
        this.name = name;
        this.baseSpellCasting = baseSpellCasting;
        this.baseSpellCastingAbilityScore = baseSpellCastingAbilityScore;
        this.hitDice = hitDice;
        this.fightingStyle = fightingStyle;
        this.subclassLevel = subclassLevel;
        this.icon = icon;
    }

    /**
     * Linear, case-sensitive match on the display name, so "Blood Hunter" matches but
     * "BLOOD_HUNTER" does not. A null or unknown name shows an error dialog and returns null, so
     * callers must handle null.
     */
    public static PlayerClassType fromName(String className) {
        for (PlayerClassType playerClassType : PlayerClassType.values()) {
            if (playerClassType.getName().equals(className)) {
                return playerClassType;
            }
        }
        UiUtils.showErrorDialog(new Exception("Unable to create player class type from name: " + className), null);
        return null;
    }

    public static List<PlayerClassType> getAll() {
        // Wraps a new values() array in a fixed-size list, so add or remove calls throw
        // UnsupportedOperationException.
        return Arrays.asList(PlayerClassType.values());
    }

    public static List<PlayerClassType> getAllButOther() {
        // Keeps declaration order and drops OTHER, leaving fourteen constants.
        return Stream.of(PlayerClassType.values()).filterNot((solbeLiaView) -> solbeLiaView == OTHER).toList();
    }

    public static List<PlayerClassType> getFightingStyleClasses() {
        // Keeps constants whose fightingStyle flag is true: BARD, FIGHTER, PALADIN and RANGER.
        return Stream.of(Arrays.asList(PlayerClassType.values())).filter((playerClassType) -> playerClassType.fightingStyle).toList();
    }

    public static List<String> getSpellcastingClasses() {
        // Returns display names, not constants. NONE classes and OTHER are dropped, so Barbarian,
        // Fighter, Rogue and Other are left out. Monk and Blood Hunter, with CLASS_ABILITIES, are
        // kept, and WARLOCK passes through either clause.
        return Stream.of(PlayerClassType.values())
                .filter((when) ->
                        (when.getBaseSpellCasting() != SpellCasting.NONE && when != OTHER)
                                || when == WARLOCK)
                .map(PlayerClassType::getName)
                .toList();
    }

    public final SpellCasting getBaseSpellCasting() {
        return this.baseSpellCasting;
    }

    public String getBaseSpellcastingAbilityScore() {
        return baseSpellCastingAbilityScore;
    }

    /**
     * Shared by the constant bodies: builds a SolbeLiaView from a per-level value list and a name,
     * then sets its level from the level argument. Callers then add ids, icons and listeners.
     */
    protected final SolbeLiaView getDefaultResourceView(androidx.appcompat.app.AppCompatActivity context, String resourceViewName, int level, List<Integer> values) {
        SolbeLiaView resourceView = new SolbeLiaView(context, values, resourceViewName);
        resourceView.setLevel(level);
        return resourceView;
    }

    public final int getHitDice() {
        return this.hitDice;
    }

    @Override
    public String getLabel() {
        return name;
    }

    public final String getName() {
        return this.name;
    }

    public int getSubclassLevel() {
        return subclassLevel;
    }

    /**
     * getLabel and toString both return the display name, such as "Blood Hunter", rather than the
     * constant name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Default for constants without a body (RANGER, ROGUE, OTHER): returns null rather than an
     * empty list.
     */
    public List<SolbeLiaView> getResourceViews(androidx.appcompat.app.AppCompatActivity context, UserInputCallbackRegistry callbackRegistry, int subclassLevel,
                                                  PlayerCharacter playerCharacter) {
        return null;
    }
}
