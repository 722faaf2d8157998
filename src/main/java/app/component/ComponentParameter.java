package app.component;

/**
 * Parameter type shared by every BaseComponent.
 */
public interface ComponentParameter {
}
