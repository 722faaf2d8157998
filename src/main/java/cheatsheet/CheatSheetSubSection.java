package cheatsheet;

/**
 * One entry of a cheat sheet section: a name with a short description, and for extended
 * sub-sections the string resource id of the full text (0 when there is none).
 */
public interface CheatSheetSubSection {
    String getName();

    String getDescription();

    int getExtendedDescription();
}
