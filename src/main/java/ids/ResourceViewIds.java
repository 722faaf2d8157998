package ids;

import com.belverio.tabletopgmhelper.R;

/**
 * View ids inside the class resource row layout (class_resource_view), under the names the
 * resource views look them up by.
 */
public final class ResourceViewIds {
    public static final int amountControllerView = R.id.amountControllerView;
    public static final int primaryIconButton = R.id.primaryIconButtonImageView;
    public static final int secondaryIconButton = R.id.secondaryIconButtonImageView;
    public static final int amountsLayout = R.id.amountLayout;
    public static final int resourceLayout = R.id.backgroundLayout;
    public static final int resourceIcon = R.id.iconImageView;

    private ResourceViewIds() {
    }
}
