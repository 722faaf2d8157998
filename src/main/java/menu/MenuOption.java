package menu;

/**
 * One row of a SlidingMenuView: its label and icon drawable.
 */
public interface MenuOption {
    String getLabel();

    int getIconId();
}
