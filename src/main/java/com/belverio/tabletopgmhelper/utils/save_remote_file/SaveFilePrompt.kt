package com.belverio.tabletopgmhelper.utils.save_remote_file

import androidx.appcompat.app.AlertDialog
import java.io.File

/**
 * Starts copying a file that is not on the device yet, with or without asking the user first.
 */
object SaveFilePrompt {

    /**
     * Asks before copying; nothing happens if the user declines or there is no context.
     */
    @JvmStatic
    fun showPrompt(listener: SaveFileTaskKt.SaveFileListener, uriString: String, file: File) {
        val context = listener.provideContext() ?: return
        AlertDialog.Builder(context)
            .setMessage("This file is not stored on the device. Download a copy to use it?")
            .setPositiveButton("Download") { _, _ -> saveFile(listener, uriString, file) }
            .setNegativeButton("Cancel", null)
            .setCancelable(true)
            .create()
            .show()
    }

    @JvmStatic
    fun saveFile(listener: SaveFileTaskKt.SaveFileListener, uriString: String, file: File): SaveFileTaskKt {
        val task = SaveFileTaskKt(listener, uriString, file)
        task.start()
        return task
    }
}
