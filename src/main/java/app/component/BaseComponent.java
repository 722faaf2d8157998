/*
 * Abstract base for components, fixing core.Component's type parameter to ComponentParameter.
 */
package app.component;

import core.Component;

public abstract class BaseComponent extends Component<ComponentParameter> {

}
