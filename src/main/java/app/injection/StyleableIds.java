package app.injection;

import com.belverio.tabletopgmhelper.R;

/**
 * Attribute sets the custom views read with obtainStyledAttributes, declared in res/values/attrs.xml.
 * The views read the values by position, so each array keeps the order of its declare-styleable.
 */
public final class StyleableIds {
    public static final int[] labelIconButton = R.styleable.labelIconButton;
    public static final int[] SwitchingIconsSequenceView = R.styleable.SwitchingIconsSequenceView;
    public static final int[] DefaultExpandingLabelView = R.styleable.DefaultExpandingLabelView;
    public static final int[] doubleClickableListItem = R.styleable.doubleClickableListItem;
    public static final int[] BigTextSmallTextLayout = R.styleable.BigTextSmallTextLayout;
    public static final int[] DefaultClickableListItem = R.styleable.DefaultClickableListItem;
    public static final int[] AmountControllerView = R.styleable.AmountControllerView;

    private StyleableIds() {
    }
}
