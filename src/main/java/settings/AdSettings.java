package settings;

/**
 * The ad settings an AdRequestHandler delivers through its Task.
 */
public final class AdSettings {
}
