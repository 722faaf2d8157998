package core;

/**
 * Base of the app's components; P is the type of the parameter a component is set up with.
 */
public abstract class Component<P> {
}
