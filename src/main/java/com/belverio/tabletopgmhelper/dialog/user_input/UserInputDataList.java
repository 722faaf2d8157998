/*
 * Holds the ordered descriptions of the inputs a user-input dialog shows, and supplies builders
 * for the common kinds. Each builder takes an Optional source value and a mapping. The mapping is
 * applied only when the Optional holds a value, and an empty Optional leaves the default value
 * null. The static get... methods return one UserInputData tagged with a type string such as
 * "short_text" or "numeric_type". Each instance add... method appends exactly what the matching
 * static method returns. The @Parcel annotation lets Parceler's Parcels.wrap carry the list in a
 * Bundle.
 */
package com.belverio.tabletopgmhelper.dialog.user_input;

import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;

import com.annimon.stream.Optional;

import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserInputDataList extends ArrayList<UserInputData> {

    /**
     * A fixed id keeps Java-serialized lists readable across compatible changes, since ArrayList
     * is Serializable.
     */
    private static final long serialVersionUID = -4210147054844620262L;

    public static <T> UserInputData getDefaultCheckbox(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        // For example, Optional.of(3) with String::valueOf gives the default "3", while
        // Optional.empty() gives null without calling the mapping.
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new UserInputData("check_box", defaultValue, label);
    }

    public static <T> UserInputData getDefaultLongTextData(Optional<T> oValue, Function<? super T, ?> mapping, String label, boolean mandatory) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        // Unlike the three-argument text builders, long text also passes the caller's mandatory
        // flag.
        return new EditTextUserInputData("long_text", defaultValue, label, mandatory, -1);
    }

    public static <T> UserInputData getDefaultNumericData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new EditTextUserInputData("numeric_type", defaultValue, label);
    }

    public static <T> UserInputData getDefaultShortTextData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new EditTextUserInputData("short_text", defaultValue, label);
    }

    public static <T> UserInputData getDefaultSignedNumericData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new EditTextUserInputData("signed_numeric_type", defaultValue, label);
    }

    public static <T> UserInputData getDefaultSpinnerData(Optional<T> oValue, Function<? super T, ?> mapping, String label, List<?> spinnerItems) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new SpinnerUserInputData(defaultValue, label, spinnerItems, null);
    }

    /**
     * Returns a new, mutable list of this class holding the one item, so callers can still add
     * more to it.
     */
    public static UserInputDataList singleton(UserInputData singleUserInputData) {
        UserInputDataList userInputDataList = new UserInputDataList();
        userInputDataList.add(singleUserInputData);
        return userInputDataList;
    }

    public <T> void addDefaultCheckboxData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        add(getDefaultCheckbox(oValue, mapping, label));
    }

    public <T> void addDefaultLongTextData(Optional<T> oValue, Function<? super T, ?> mapping, String label, boolean mandatory) {
        add(getDefaultLongTextData(oValue, mapping, label, mandatory));
    }

    public <T> void addDefaultNumericData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        add(getDefaultNumericData(oValue, mapping, label));
    }

    public <T> void addDefaultShortTextData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        add(getDefaultShortTextData(oValue, mapping, label));
    }

    public <T> void addDefaultSignedNumericData(Optional<T> oValue, Function<? super T, ?> mapping, String label) {
        add(getDefaultSignedNumericData(oValue, mapping, label));
    }

    public <T> void addDefaultSpinnerData(Optional<T> oValue, Function<? super T, ?> mapping, String label, List<?> spinnerItems) {
        add(getDefaultSpinnerData(oValue, mapping, label, spinnerItems));
    }

    /**
     * These overloads pass hasButton straight through to EditTextUserInputData. The numeric one
     * also passes buttonTextRes, while the short-text one passes -1 in that position.
     */
    public <T> void addDefaultNumericData(Optional<T> oValue, Function<? super T, ?> mapping, String label, boolean hasButton, int buttonTextRes) {
        add(getDefaultNumericData(oValue, mapping, label, hasButton, buttonTextRes));
    }

    public <T> void addDefaultShortTextData(Optional<T> oValue, Function<? super T, ?> mapping, String label, boolean hasButton) {
        add(getDefaultShortTextData(oValue, mapping, label, hasButton));
    }

    public static <T> UserInputData getDefaultNumericData(Optional<T> oValue, Function<? super T, ?> mapping, String label, boolean hasButton, int buttonTextRes) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new EditTextUserInputData("numeric_type", defaultValue, label, hasButton, buttonTextRes);
    }

    public static <T> UserInputData getDefaultShortTextData(Optional<T> oValue, Function<? super T, ?> mapping, String label, boolean hasButton) {
        Object defaultValue = oValue.map(mapping).orElse(null);
        return new EditTextUserInputData("short_text", defaultValue, label, hasButton, -1);
    }
}
