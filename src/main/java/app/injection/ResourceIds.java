/*
 * Holds two sets of int constants: 171 numeric literals named by letter, and 56 fields that copy
 * ids from the app's R.id class. For each letter A to Z, the literals form a lowercase family
 * (resourceLowerX, X0, X1, plus X2 for A through O) and an uppercase family (resourceX, X0, X1).
 * Every literal field is static final with a constant initializer, so Java copies its value into
 * any class that reads it when that class is compiled; such callers see a changed value only after
 * they are recompiled.
 */
package app.injection;

public final class ResourceIds {
    /**
     * Sorted by value, the families run lowercase bare, uppercase bare, lowercase 0, uppercase 0,
     * lowercase 1, uppercase 1, lowercase 2, and within each family the value rises from A to Z,
     * so no two literals are equal. The lowercase bare family spans 2131230774 here to 2131230980
     * at resourceLowerZ, the smallest values in the class.
     */
    public static final int resourceLowerA = 2131230774;
    /**
     * Lowercase 0 family: 2131231137 here to 2131231328 at resourceLowerZ0; A0 through E0 take the
     * five consecutive values 2131231137 to 2131231141.
     */
    public static final int resourceLowerA0 = 2131231137;
    /**
     * Lowercase 1 family: 2131231516 here, 14 above resourceZ0 = 2131231502, to 2131231662 at
     * resourceLowerZ1.
     */
    public static final int resourceLowerA1 = 2131231516;
    /**
     * Lowercase 2 family: 2131231936 here, one above resourceZ1 = 2131231935, to 2131232002 at
     * resourceLowerO2.
     */
    public static final int resourceLowerA2 = 2131231936;
    /**
     * Uppercase bare family: 2131230981 here, one above resourceLowerZ = 2131230980, to 2131231136
     * at resourceZ, which is one below resourceLowerA0.
     */
    public static final int resourceA = 2131230981;
    /**
     * Uppercase 0 family: 2131231335 here, 7 above resourceLowerZ0 = 2131231328, to 2131231502 at
     * resourceZ0.
     */
    public static final int resourceA0 = 2131231335;
    /**
     * Uppercase 1 family: 2131231673 here, 11 above resourceLowerZ1 = 2131231662, to 2131231935 at
     * resourceZ1.
     */
    public static final int resourceA1 = 2131231673;

    /**
     * Each letter group from here on keeps A's order: lowercase members by suffix, then uppercase
     * members by suffix.
     */
    public static final int resourceLowerB = 2131230778;
    public static final int resourceLowerB0 = 2131231138;
    public static final int resourceLowerB1 = 2131231520;
    public static final int resourceLowerB2 = 2131231944;
    public static final int resourceB= 2131230986;
    public static final int resourceB0= 2131231338;
    public static final int resourceB1= 2131231680;

    public static final int resourceLowerC = 2131230801;
    public static final int resourceLowerC0 = 2131231139;
    public static final int resourceLowerC1 = 2131231523;
    public static final int resourceLowerC2 = 2131231948;
    public static final int resourceC  = 2131230990;
    public static final int resourceC0  = 2131231339;
    public static final int resourceC1  = 2131231682;

    public static final int resourceLowerD = 2131230802;
    public static final int resourceLowerD0 = 2131231140;
    public static final int resourceLowerD1 = 2131231528;
    public static final int resourceLowerD2 = 2131231963;
    /**
     * resourceD through resourceG take four consecutive values, 2131230999 to 2131231002.
     */
    public static final int resourceD   = 2131230999;
    public static final int resourceD0   = 2131231348;
    public static final int resourceD1   = 2131231722;

    public static final int resourceLowerE = 2131230804;
    public static final int resourceLowerE0 = 2131231141;
    public static final int resourceLowerE1 = 2131231530;
    public static final int resourceLowerE2 = 2131231964;
    public static final int resourceE    = 2131231000;
    public static final int resourceE0    = 2131231349;
    public static final int resourceE1    = 2131231744;

    public static final int resourceLowerF = 2131230810;
    public static final int resourceLowerF0 = 2131231151;
    public static final int resourceLowerF1 = 2131231535;
    public static final int resourceLowerF2 = 2131231965;
    public static final int resourceF    = 2131231001;
    public static final int resourceF0    = 2131231352;
    public static final int resourceF1    = 2131231755;

    public static final int resourceLowerG = 2131230836;
    public static final int resourceLowerG0 = 2131231170;
    public static final int resourceLowerG1 = 2131231538;
    public static final int resourceLowerG2 = 2131231981;
    public static final int resourceG    = 2131231002;
    public static final int resourceG0    = 2131231353;
    public static final int resourceG1    = 2131231760;

    public static final int resourceLowerH = 2131230837;
    public static final int resourceLowerH0 = 2131231171;
    public static final int resourceLowerH1 = 2131231540;
    public static final int resourceLowerH2 = 2131231982;
    public static final int resourceH    = 2131231004;
    public static final int resourceH0    = 2131231354;
    public static final int resourceH1    = 2131231761;

    public static final int resourceLowerI = 2131230850;
    public static final int resourceLowerI0 = 2131231174;
    public static final int resourceLowerI1 = 2131231553;
    public static final int resourceLowerI2 = 2131231984;
    public static final int resourceI    = 2131231016;
    public static final int resourceI0    = 2131231355;
    public static final int resourceI1    = 2131231776;

    public static final int resourceLowerJ = 2131230852;
    public static final int resourceLowerJ0 = 2131231186;
    public static final int resourceLowerJ1 = 2131231589;
    public static final int resourceLowerJ2 = 2131231994;
    public static final int resourceJ    = 2131231021;
    public static final int resourceJ0    = 2131231378;
    public static final int resourceJ1    = 2131231781;

    public static final int resourceLowerK = 2131230865;
    public static final int resourceLowerK0 = 2131231199;
    public static final int resourceLowerK1 = 2131231591;
    public static final int resourceLowerK2 = 2131231995;
    public static final int resourceK    = 2131231029;
    public static final int resourceK0    = 2131231382;
    public static final int resourceK1    = 2131231805;

    public static final int resourceLowerL = 2131230871;
    public static final int resourceLowerL0 = 2131231203;
    public static final int resourceLowerL1 = 2131231610;
    public static final int resourceLowerL2 = 2131231998;
    public static final int resourceL    = 2131231033;
    public static final int resourceL0    = 2131231383;
    public static final int resourceL1    = 2131231825;

    public static final int resourceLowerM = 2131230875;
    public static final int resourceLowerM0 = 2131231204;
    public static final int resourceLowerM1 = 2131231613;
    public static final int resourceLowerM2 = 2131231999;
    public static final int resourceM    = 2131231041;
    public static final int resourceM0    = 2131231385;
    public static final int resourceM1    = 2131231843;

    public static final int resourceLowerN = 2131230876;
    public static final int resourceLowerN0 = 2131231220;
    public static final int resourceLowerN1 = 2131231614;
    public static final int resourceLowerN2 = 2131232000;
    public static final int resourceN    = 2131231053;
    public static final int resourceN0    = 2131231386;
    public static final int resourceN1    = 2131231844;

    /**
     * resourceLowerO2 below is the last lowercase 2 member and, at 2131232002, the largest literal
     * in the class; it exceeds the smallest, resourceLowerA, by 1228.
     */
    public static final int resourceLowerO = 2131230881;
    public static final int resourceLowerO0 = 2131231249;
    public static final int resourceLowerO1 = 2131231636;
    public static final int resourceLowerO2 = 2131232002;
    public static final int resourceO    = 2131231065;
    public static final int resourceO0    = 2131231391;
    public static final int resourceO1    = 2131231862;

    /**
     * From P to Z the lowercase family stops at suffix 1, with no resourceLowerP2 through
     * resourceLowerZ2, so each of these 11 letters has six constants where A to O have seven.
     */
    public static final int resourceLowerP = 2131230882;
    public static final int resourceLowerP0 = 2131231251;
    public static final int resourceLowerP1 = 2131231637;
    public static final int resourceP    = 2131231070;
    public static final int resourceP0    = 2131231397;
    public static final int resourceP1    = 2131231873;

    public static final int resourceLowerQ = 2131230896;
    public static final int resourceLowerQ0 = 2131231259;
    public static final int resourceLowerQ1 = 2131231641;
    public static final int resourceQ    = 2131231075;
    public static final int resourceQ0    = 2131231434;
    public static final int resourceQ1    = 2131231874;

    public static final int resourceLowerR = 2131230897;
    public static final int resourceLowerR0 = 2131231274;
    public static final int resourceLowerR1 = 2131231642;
    public static final int resourceR    = 2131231077;
    public static final int resourceR0    = 2131231461;
    public static final int resourceR1    = 2131231875;

    /**
     * resourceS = 2131231104 sits 27 above resourceR = 2131231077, the widest step between
     * neighbouring letters in the uppercase bare family.
     */
    public static final int resourceLowerS = 2131230900;
    public static final int resourceLowerS0 = 2131231280;
    public static final int resourceLowerS1 = 2131231643;
    public static final int resourceS    = 2131231104;
    public static final int resourceS0    = 2131231462;
    public static final int resourceS1    = 2131231877;

    public static final int resourceLowerT = 2131230904;
    public static final int resourceLowerT0 = 2131231288;
    public static final int resourceLowerT1 = 2131231649;
    public static final int resourceT    = 2131231110;
    public static final int resourceT0    = 2131231469;
    public static final int resourceT1    = 2131231906;

    public static final int resourceLowerU = 2131230916;
    public static final int resourceLowerU0 = 2131231295;
    public static final int resourceLowerU1 = 2131231653;
    public static final int resourceU    = 2131231121;
    public static final int resourceU0    = 2131231470;
    public static final int resourceU1    = 2131231911;

    /**
     * resourceLowerV = 2131230947 sits 31 above resourceLowerU = 2131230916, the widest step
     * between neighbouring letters in the lowercase bare family.
     */
    public static final int resourceLowerV = 2131230947;
    public static final int resourceLowerV0 = 2131231298;
    public static final int resourceLowerV1 = 2131231655;
    public static final int resourceV    = 2131231128;
    public static final int resourceV0    = 2131231471;
    public static final int resourceV1    = 2131231928;

    public static final int resourceLowerW = 2131230949;
    public static final int resourceLowerW0 = 2131231299;
    public static final int resourceLowerW1 = 2131231659;
    public static final int resourceW    = 2131231129;
    public static final int resourceW0    = 2131231472;
    public static final int resourceW1    = 2131231929;

    public static final int resourceLowerX = 2131230950;
    public static final int resourceLowerX0 = 2131231326;
    public static final int resourceLowerX1 = 2131231660;
    public static final int resourceX    = 2131231131;
    public static final int resourceX0    = 2131231473;
    public static final int resourceX1    = 2131231930;

    public static final int resourceLowerY = 2131230974;
    public static final int resourceLowerY0 = 2131231327;
    public static final int resourceLowerY1 = 2131231661;
    public static final int resourceY    = 2131231135;
    public static final int resourceY0    = 2131231500;
    public static final int resourceY1    = 2131231932;

    /**
     * Z closes the six complete families: resourceLowerZ, resourceZ, resourceLowerZ0, resourceZ0,
     * resourceLowerZ1 and resourceZ1 each hold the top value of their family.
     */
    public static final int resourceLowerZ = 2131230980;
    public static final int resourceLowerZ0 = 2131231328;
    public static final int resourceLowerZ1 = 2131231662;
    public static final int resourceZ    = 2131231136;
    public static final int resourceZ0    = 2131231502;
    public static final int resourceZ1    = 2131231935;

    /**
     * The 56 fields from here to the end take their values from com.belverio.tabletopgmhelper.R.id
     * rather than from literals, so they follow that class; 54 of them reuse the R.id field's own
     * name.
     */
    public static final int adContainer = com.belverio.tabletopgmhelper.R.id.adContainer;
    /**
     * This line and the next rename: dialog_level_hp reads R.id.hpEditText and
     * dialog_level_classes reads R.id.classesRadioGroup, so a search for either R.id name will not
     * find these constants by name.
     */
    public static final int dialog_level_hp = com.belverio.tabletopgmhelper.R.id.hpEditText;
    public static final int dialog_level_classes = com.belverio.tabletopgmhelper.R.id.classesRadioGroup;
    public static final int spinner = com.belverio.tabletopgmhelper.R.id.spinner;
    public static final int viewToAdd = com.belverio.tabletopgmhelper.R.id.viewToAdd;
    public static final int shareTargetItem = com.belverio.tabletopgmhelper.R.id.shareTargetItem;
    public static final int searchInput = com.belverio.tabletopgmhelper.R.id.searchInput;
    public static final int searchResults = com.belverio.tabletopgmhelper.R.id.searchResults;
    public static final int itemTitle = com.belverio.tabletopgmhelper.R.id.itemTitle;
    public static final int itemSubtitle = com.belverio.tabletopgmhelper.R.id.itemSubtitle;
    public static final int applyButton = com.belverio.tabletopgmhelper.R.id.applyButton;
    public static final int resetButton = com.belverio.tabletopgmhelper.R.id.resetButton;
    public static final int searchBySpinner = com.belverio.tabletopgmhelper.R.id.searchBySpinner;
    public static final int generalItemTypeSpinner = com.belverio.tabletopgmhelper.R.id.generalItemTypeSpinner;
    public static final int itemTypeSpinner = com.belverio.tabletopgmhelper.R.id.itemTypeSpinner;
    public static final int weaponCategorySpinner = com.belverio.tabletopgmhelper.R.id.weaponCategorySpinner;
    public static final int weaponRangeSpinner = com.belverio.tabletopgmhelper.R.id.weaponRangeSpinner;
    public static final int armorCategorySpinner = com.belverio.tabletopgmhelper.R.id.armorCategorySpinner;
    public static final int bonusSpinner = com.belverio.tabletopgmhelper.R.id.bonusSpinner;
    public static final int weaponPropertiesCheckerView = com.belverio.tabletopgmhelper.R.id.weaponPropertiesCheckerView;
    public static final int weaponPropertiesLabelView = com.belverio.tabletopgmhelper.R.id.weaponPropertiesLabelView;
    public static final int contentLayout = com.belverio.tabletopgmhelper.R.id.contentLayout;
    public static final int weaponLayout = com.belverio.tabletopgmhelper.R.id.weaponLayout;
    public static final int armorLayout = com.belverio.tabletopgmhelper.R.id.armorLayout;
    public static final int bonusLayout = com.belverio.tabletopgmhelper.R.id.bonusLayout;
    public static final int lineText = com.belverio.tabletopgmhelper.R.id.lineText;
    public static final int lineCheckBox = com.belverio.tabletopgmhelper.R.id.lineCheckBox;
    public static final int removeButton = com.belverio.tabletopgmhelper.R.id.removeButton;
    public static final int dragView = com.belverio.tabletopgmhelper.R.id.dragView;
    public static final int checkedDivider = com.belverio.tabletopgmhelper.R.id.checkedDivider;
    public static final int imageView = com.belverio.tabletopgmhelper.R.id.imageView;
    public static final int imageFrame = com.belverio.tabletopgmhelper.R.id.imageFrame;
    public static final int frame = com.belverio.tabletopgmhelper.R.id.frame;
    public static final int exportButton = com.belverio.tabletopgmhelper.R.id.exportButton;
    public static final int shareButton = com.belverio.tabletopgmhelper.R.id.shareButton;
    public static final int editTextView = com.belverio.tabletopgmhelper.R.id.editTextView;
    public static final int deleteTextView = com.belverio.tabletopgmhelper.R.id.deleteTextView;
    public static final int title = com.belverio.tabletopgmhelper.R.id.title;
    public static final int noteIcon = com.belverio.tabletopgmhelper.R.id.noteIcon;
    public static final int previewContainer = com.belverio.tabletopgmhelper.R.id.previewContainer;
    public static final int backgroundView = com.belverio.tabletopgmhelper.R.id.backgroundView;
    public static final int mainLayout = com.belverio.tabletopgmhelper.R.id.mainLayout;
    public static final int placeholderLayout = com.belverio.tabletopgmhelper.R.id.placeholderLayout;
    public static final int placeholderTextView = com.belverio.tabletopgmhelper.R.id.placeholderTextView;
    public static final int effectView = com.belverio.tabletopgmhelper.R.id.effectView;
    public static final int labelLayout = com.belverio.tabletopgmhelper.R.id.labelLayout;
    public static final int labelText = com.belverio.tabletopgmhelper.R.id.labelText;
    public static final int effectName = com.belverio.tabletopgmhelper.R.id.effectName;
    public static final int effectIcon = com.belverio.tabletopgmhelper.R.id.effectIcon;
    public static final int effectDuration = com.belverio.tabletopgmhelper.R.id.effectDuration;
    public static final int actionTitle = com.belverio.tabletopgmhelper.R.id.actionTitle;
    public static final int actionDescription = com.belverio.tabletopgmhelper.R.id.actionDescription;
    public static final int dismissButton = com.belverio.tabletopgmhelper.R.id.dismissButton;
    public static final int suggestionName = com.belverio.tabletopgmhelper.R.id.suggestionName;
    public static final int suggestionIcon = com.belverio.tabletopgmhelper.R.id.suggestionIcon;
    public static final int customLabel = com.belverio.tabletopgmhelper.R.id.customLabel;
}
