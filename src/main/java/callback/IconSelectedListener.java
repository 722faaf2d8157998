package callback;

/**
 * Told when the user taps an icon in an icons list.
 */
public interface IconSelectedListener {
    void onIconSelected(String imageId);
}
