/*
 * Player property that also exposes an additional text string.
 */
package app.fendedex.support;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

public interface AddTextProperty
        <PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends PlayerProperty<PC> {

    public abstract String getAddText();

}
