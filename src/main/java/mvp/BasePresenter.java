package mvp;

/**
 * Common root of the app's MVP contracts, for presenters and the views they drive alike.
 */
public interface BasePresenter {
}
