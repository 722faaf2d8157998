package app.userinput;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;

import app.dialog.forms.TokenReader;

/**
 * Class for converting objects into UserInputDataList and reading them back
 */
public abstract class UserInputConverter<T> {

    public abstract UserInputDataList toUserInputDataList(T object);
    /**
     * Reads back an object from tokens, the counterpart of toUserInputDataList.
     */
    public abstract T convertFrom(TokenReader tokenReader);

}
