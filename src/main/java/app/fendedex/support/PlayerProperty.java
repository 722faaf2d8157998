/*
 * Describes one property of a player character: its title, input type, options, view id and
 * whether it is customizable, plus a per-character value, bonus and editable dependency.
 */
package app.fendedex.support;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;

public interface PlayerProperty<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> {

    String getTitle();

    boolean isCustomizable();

    void setValue(PC playerCharacter, String value);

    String getInputType();

    int getBonus(PC playerCharacter);

    int getViewId();

    String getValue(PC playerCharacter);

    List<String> getOptions();

    String getEditableDependency(PC playerCharacter);

}
