package userinput

import app.dialog.forms.TokenReader
import app.userinput.UserInputConverter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater

/**
 * Registered for a user input dialog tag: reads the dialog's strings back into an object with
 * the converter, and hands it to onOutput when confirmed or to onPreview when previewed.
 */
abstract class UserInputCallback<T>(
    private val converter: UserInputConverter<T>,
    private val finishedCallback: (() -> Unit)?
) : StringListUpdater {

    /**
     * The converter that builds this dialog's inputs from an object and reads them back.
     */
    fun inputFactory(): UserInputConverter<T> = converter

    abstract fun onOutput(output: T)

    abstract fun onPreview(output: T)

    override fun receiveStrings(strings: List<String>) {
        onOutput(converter.convertFrom(TokenReader(strings)))
    }

    override fun updateStrings(strings: List<String>) {
        onPreview(converter.convertFrom(TokenReader(strings)))
    }

    /**
     * Tells the owner that the work is done; nothing happens when no callback was given.
     */
    protected fun finish() {
        finishedCallback?.invoke()
    }
}
