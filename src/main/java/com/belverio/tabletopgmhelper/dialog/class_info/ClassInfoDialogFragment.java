/*
 * Shows rules details for a class list item. loadArguments unwraps one or two ClassListItem
 * arguments, and showClass compares the item's type string with ClassType names to pick a show
 * method. Each show method queries the matching table by internal id through DBFlow. Base and
 * hybrid classes fill the name, flavor, source and properties views. Paragon paths and epic
 * destinies also build a features section and a powers list, each with its own ExpandController. A
 * second item is shown as a hybrid class in a separate layout. The "player_character_id" argument,
 * or -1 for none, is used to load the character that feature descriptions and the power adapter
 * receive.
 */
package com.belverio.tabletopgmhelper.dialog.class_info;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassType;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.dialog.DismissibleDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4eTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClassTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Class4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeatureAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.HybridClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.SimplePowerListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PrintableStatType;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.Stream;
import org.parceler.Parcels;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassInfoDialogFragment extends DismissibleDialogFragment {
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.flavorTextView) TextView flavorTextView;
    @BindView(R.id.propertiesTextView)
    TextView propertiesTextView;
    @BindView(R.id.sourceTextView) TextView sourceTextView;
    @BindView(R.id.hybridNameTextView) TextView hybridNameTextView;
    @BindView(R.id.hybridFlavorTextView) TextView hybridFlavorTextView;
    @BindView(R.id.hybridPropertiesTextView) TextView hybridPropertiesTextView;
    @BindView(R.id.hybridSourceTextView) TextView hybridSourceTextView;
    /**
     * Holds the second hybrid class's views; only showSecondHybridClass makes it visible.
     */
    @BindView(R.id.hybridSecondClassInfoLayout) ViewGroup hybridSecondClassInfoLayout;

    @BindView(R.id.featuresLabelTextView) TextView featuresLabelTextView;
    @BindView(R.id.featuresTextView) TextView featuresTextView;
    /**
     * Made visible only by showFeatures, so base and hybrid classes leave the features section as
     * the layout sets it.
     */
    @BindView(R.id.featuresTopLayout) ViewGroup featuresTopLayout;
    @BindView(R.id.powersLabelTextView) TextView powersLabelTextView;
    @BindView(R.id.powersRecyclerView) RecyclerView powersRecyclerView;
    /**
     * Made visible only by showPathDetails, so powers appear only for paragon paths and epic
     * destinies.
     */
    @BindView(R.id.powersTopLayout) ViewGroup powersTopLayout;

    private String getPathFeatureHeaderName(ClassFeature feature) {
        // The suffix is always "th"; a feature named "Shield Master" at level 12 gives "Shield
        // Master (12th level): ".
        return String.format("%s (%sth level): ", feature.getName(), feature.getLevel());
    }

    /**
     * Features are separated by newlines, with no newline before the first; an empty list returns
     * empty text.
     */
    private Spannable buildFeaturesText(List<ClassFeature> featureList) {
        SpannableStringBuilder text = new SpannableStringBuilder();

        boolean firstElem = true;
        for (ClassFeature feature : featureList) {
            if (firstElem) {
                firstElem = false;
            } else {
                text.append("\n");
            }
            // The header is appended with a bold span, so only the name and level part is bold.
            TextFormatUtils.appendSpan(text, this.getPathFeatureHeaderName(feature), new StyleSpan(Typeface.BOLD), 0);
            // The description passes through printModifiedNumbers with the current character,
            // which may be null, and gets a standard tab stop at offset 100.
            TextFormatUtils.appendSpan(text, PrintableStatType.printModifiedNumbers(getPlayerCharacter(), feature.getDescription(), true),
                                       new TabStopSpan.Standard(100), 0);
        }

        return text;
    }

    /**
     * The path stores its features as a comma-separated list of internal ids; a null list returns
     * an empty SpannableString.
     */
    private Spannable buildClassFeaturesText(ParagonPath hybrid) {
        Spannable classFeaturesSpanable = new SpannableString("");
        String classFeaturesText = hybrid.getClassFeatures();

        if (classFeaturesText != null) {
            // Each id is trimmed after the split, so "a, b" becomes "a" and "b" before the IN
            // query.
            String[] classFeatures = classFeaturesText.split(",");

            // orderBy with true sorts ascending, so features are listed from lowest level to
            // highest no matter where they appear in the id list.
            List<ClassFeature> queryResult =
                    new Select().from(ClassFeature.class).where(ClassFeatureAdapter.INTERNAL_ID.in(
                            Stream.of(classFeatures).map(String::trim).toList()))
                                      .orderBy(ClassFeatureAdapter.LEVEL, true)
                                      .queryList();

            classFeaturesSpanable = buildFeaturesText(queryResult);
        }
        return classFeaturesSpanable;
    }

    private PlayerCharacter4e getPlayerCharacter() {
        // -1 means no character; newInstance always stores the id, so a caller gets this case only
        // by passing -1.
        int playerCharacterId = getArguments().getInt("player_character_id", -1);
        if (playerCharacterId != -1) {
            // querySingle gives null when no row matches, so callers may receive null even for an
            // id other than -1.
            return new Select().from(PlayerCharacter4e.class).where(PlayerCharacter4eTable.pkProperty.eq(playerCharacterId)).querySingle();
        }

        return null;
    }

    /**
     * Works like buildClassFeaturesText but for power ids; a null id list returns an empty list,
     * so the adapter still receives a list.
     */
    private List<Power> loadPowers(ParagonPath heroicPath) {
        List<Power> result = new ArrayList<>();
        String powerCSVList = heroicPath.getPowers();

        if (powerCSVList != null) {
            String[] powerIds = powerCSVList.split(",");

            result = new Select().from(Power.class).where(PowerAdapter.INTERNAL_ID.in(
                    Stream.of(powerIds).map(String::trim).toList()))
                                       .orderBy(PowerAdapter.LEVEL, true)
                                       .queryList();
        }

        return result;
    }

    @SuppressLint("SetTextI18n")
    private void showBaseClass(ClassListItem listItem) {
        // When no base class matches the id, nothing is written and the views keep their layout
        // defaults.
        BaseClass baseClass = new Select().from(BaseClass.class).where(BaseClassTable.internalIdProperty.eq(listItem.getClassId()))
                                                .querySingle();

        if (baseClass != null) {
            // The properties are filled before showClassInfo, with a null argument to
            // getPrintablePropertiesSpannable.
            this.propertiesTextView.setText(baseClass.getPrintablePropertiesSpannable(null));
            showClassInfo(baseClass);
        }
    }

    private void showClassInfo(Class4e class4e) {
        this.nameTextView.setText(class4e.getName());
        this.flavorTextView.setText(class4e.getFlavor());
        this.sourceTextView.setText(class4e.getSource());
    }

    private void showClass(ClassListItem listItem) {
        // The type string is compared with each ClassType name in turn; a type that matches none
        // of the four shows nothing.
        if (listItem.getType().equals(ClassType.BASE_CLASS.getName())) {
            showBaseClass(listItem);
        } else if (listItem.getType().equals(ClassType.HYBRID_CLASS.getName())) {
            showHybridClass(listItem);
        } else if (listItem.getType().equals(ClassType.PARAGON_PATH.getName())) {
            showParagonPath(listItem);
        } else if (listItem.getType().equals(ClassType.EPIC_DESTINY.getName())) {
            showEpicDestiny(listItem);

        }
    }

    private void showEpicDestiny(ClassListItem listItem) {
        // The result is stored as a ParagonPath, so an EpicDestiny is a ParagonPath, and it goes
        // through the same showPathDetails code as a paragon path.
        ParagonPath epicPath = new Select().from(EpicDestiny.class).where(BaseClassTable.internalIdProperty.eq(listItem.getClassId()))
                                                 .querySingle();

        if (epicPath != null) {
            showClassInfo(epicPath);
            showPathDetails(epicPath);
        }
    }

    private void showHybridClass(ClassListItem listItem) {
        // Unlike paths, a hybrid class gets properties and basic info only, with no features or
        // powers section.
        HybridClass hybridClass = new Select().from(HybridClass.class).where(BaseClassTable.internalIdProperty.eq(listItem.getClassId())).querySingle();

        if (hybridClass != null) {
            this.propertiesTextView.setText(hybridClass.getPrintablePropertiesSpannable(null));
            showClassInfo(hybridClass);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPathDetails(ParagonPath path) {
        // The "Prerequisites" label is paired with path.getPrereqs() in two single-element lists,
        // so the two lists line up one to one.
        this.propertiesTextView.setText(
                path.getPrintablePropertiesSpannable(Collections.singletonList("Prerequisites"), Collections.singletonList(path.getPrereqs()),
                                                     null));

        // The qualifier sets the header: a paragon path named "Warlord" gives "Warlord Path
        // Features", while an epic destiny gets no qualifier and reads "Name Features".
        String featuresName = path instanceof EpicDestiny ? null : "Path";

        this.showFeatures(path, featuresName, buildClassFeaturesText(path));

        // The powers header is the path name plus the path's own power name text, joined by a
        // space.
        this.powersLabelTextView.setText(path.getName() + " " + path.getPowerNameText());
        this.powersRecyclerView.setVisibility(View.VISIBLE);
        this.powersRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Nested scrolling is off, so the list scrolls with the dialog content rather than on its
        // own.
        this.powersRecyclerView.setNestedScrollingEnabled(false);
        AbstractAdapter<Power, SimplePowerListAdapter.SimplePowerViewHolder> adapter =
                new SimplePowerListAdapter(this.getPlayerCharacter());
        this.powersRecyclerView.setAdapter(adapter);
        // Elements are set after the adapter is attached to the recycler view.
        adapter.setElements(this.loadPowers(path));
        this.powersTopLayout.setVisibility(View.VISIBLE);
        ExpandController expandController =
                new ExpandController(this.powersTopLayout, this.powersRecyclerView,
                                     R.id.powersExpandIndicatorImageView);
        // Both this controller and the features one start with initial state false.
        expandController.setInitialState(false);
    }

    private void showParagonPath(ClassListItem listItem) {
        ParagonPath paragonPath = new Select().from(ParagonPath.class).where(BaseClassTable.internalIdProperty.eq(listItem.getClassId()))
                                                    .querySingle();

        if (paragonPath != null) {
            showClassInfo(paragonPath);
            showPathDetails(paragonPath);
        }
    }

    private void showSecondHybridClass(ClassListItem listItem) {
        // Queried with the same table and id property as showHybridClass, but the result goes into
        // the separate hybrid views.
        HybridClass hybridClass = new Select().from(HybridClass.class).where(BaseClassTable.internalIdProperty.eq(listItem.getClassId())).querySingle();

        if (hybridClass != null) {
            // The layout is made visible only when the class is found, so a missing second class
            // leaves it as the layout defines it.
            this.hybridSecondClassInfoLayout.setVisibility(View.VISIBLE);
            this.hybridPropertiesTextView.setText(hybridClass.getPrintablePropertiesSpannable(null));
            this.hybridNameTextView.setText(hybridClass.getName());
            this.hybridFlavorTextView.setText(hybridClass.getFlavor());
            this.hybridSourceTextView.setText(hybridClass.getSource());
        }
    }

    public static ClassInfoDialogFragment newInstance(ClassListItem listItem, int playerCharacterId) {
        ClassInfoDialogFragment fragment = new ClassInfoDialogFragment();

        Bundle bundle = new Bundle();
        // The item is wrapped with Parceler so it can be stored in the Bundle; loadArguments
        // unwraps it.
        bundle.putParcelable("class_list_item", Parcels.wrap(listItem));
        bundle.putInt("player_character_id", playerCharacterId);

        fragment.setArguments(bundle);

        return fragment;
    }

    public static ClassInfoDialogFragment newInstanceWithSecondClass(ClassListItem listItem, ClassListItem secondListItem,
                                                                     int playerCharacterId) {
        ClassInfoDialogFragment fragment = new ClassInfoDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("class_list_item", Parcels.wrap(listItem));
        // The only place the second item is stored; newInstance omits it, and loadArguments treats
        // the missing key as no second class.
        bundle.putParcelable("second_class_list_item", Parcels.wrap(secondListItem));
        bundle.putInt("player_character_id", playerCharacterId);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ClassListItem listItem = Parcels.unwrap(bundle.getParcelable("class_list_item"));
            // With no "second_class_list_item" key, getParcelable gives null and the unwrapped
            // item is null, so only the first class is shown.
            ClassListItem secondListItem = Parcels.unwrap(bundle.getParcelable("second_class_list_item"));
            showClass(listItem);
            if (secondListItem != null) {
                showSecondHybridClass(secondListItem);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showFeatures(Class4e hybrid, String qualifier, Spannable text) {
        String featuresHeaderText = hybrid.getName();
        if (qualifier != null && !qualifier.isEmpty()) {
            featuresHeaderText += " " + qualifier;
        }
        featuresHeaderText += " Features";
        this.featuresLabelTextView.setText(featuresHeaderText);

        this.featuresTextView.setText(text);
        this.featuresTextView.setVisibility(View.VISIBLE);
        // The text and its section are made visible together before the controller is attached.
        this.featuresTopLayout.setVisibility(View.VISIBLE);

        ExpandController expandController =
                new ExpandController(this.featuresTopLayout, this.featuresTextView, R.id.featuresExpandIndicatorImageView);
        expandController.setInitialState(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read only once a view exists, because every show method writes into bound
        // views.
        if (view != null) {
            // Binding before loadArguments makes sure the required views are set when the show
            // methods write to them.
            ButterKnife.bind(this, view);
            loadArguments();
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_class_info;
    }
}
