/*
 * Models one custom resource tracked for a character within an encounter: a maximum, a current
 * value, three rest-related flags and an icon id. init fills every field from a token list in a
 * fixed order and derives the starting current value from the restores-to-zero flag. Lombok
 * generates all getters and the setters for the non-flag fields. The three flags use the
 * hand-written setters below instead.
 */
package com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.dialog.forms.TokenReader;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomCharacterResource extends BaseModel {
    int id;

    String name;

    int encounterId;

    int max;

    int current;

    @Setter(AccessLevel.NONE)
    boolean resetAtShortRest;

    @Setter(AccessLevel.NONE)
    boolean resetAtLongRest;

    @Setter(AccessLevel.NONE)
    boolean restoresToZero;

    String iconId;


    // Values are read in order: name, max, long rest, short rest, restores to zero, icon.
    public void init(List<String> sdeReadData, int encounterId) {
        TokenReader tokenReader = new TokenReader(sdeReadData);
        setName(tokenReader.next());
        int max = TextFormatUtils.parseIntOrZero(tokenReader.next());
        setMax(max);
        setEncounterId(encounterId);
        setResetAtLongRest(Boolean.parseBoolean(tokenReader.next()));
        setResetAtShortRest(Boolean.parseBoolean(tokenReader.next()));
        setRestoresToZero(Boolean.parseBoolean(tokenReader.next()));
        // Must come after the restores-to-zero read. Boolean.parseBoolean gives true only for a
        // case-insensitive "true", so with that token "true" current starts at 0 and otherwise at
        // max. For example, max "5" with "false" gives current 5.
        int current = isRestoresToZero() ? 0 : max;
        setCurrent(current);
        setIconId(tokenReader.next());
    }

    public void setResetAtLongRest(boolean resetAtLongRest) {
        this.resetAtLongRest = resetAtLongRest;
    }

    public void setResetAtShortRest(boolean resetAtShortRest) {
        this.resetAtShortRest = resetAtShortRest;
    }

    public void setRestoresToZero(boolean restoresToZero) {
        this.restoresToZero = restoresToZero;
    }
}
