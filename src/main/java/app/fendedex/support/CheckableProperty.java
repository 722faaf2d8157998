/*
 * Player property with a checked state that is read and written per character.
 */
package app.fendedex.support;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

public interface CheckableProperty<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>>
        extends PlayerProperty<PC> {

    boolean isChecked(PC playerCharacter);

    void setChecked(PC playerCharacter, boolean checked);

}
