/*
 * Turns shared Uris into local file paths, first by direct lookup and then, for any left over, by
 * downloading them into a target directory. handleUris fills each UriDownload's path on an IO
 * coroutine. If nothing is missing it finishes at once; otherwise it reports the missing count to
 * the view. downloadUris then starts one save per unresolved Uri. The SaveFileListener callbacks
 * lower pendingCount, and when it reaches zero finishLoading hands the resolved paths, or nothing,
 * to the view. Started tasks are tracked so cancelAll can stop them.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.belverio.tabletopgmhelper.ThisApplication
import com.belverio.tabletopgmhelper.utils.FileShareHelper
import com.belverio.tabletopgmhelper.utils.save_remote_file.SaveFilePrompt
import com.belverio.tabletopgmhelper.utils.save_remote_file.SaveFileTaskKt
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UrisLoader(private val urisLoaderView: BaseSaveSharedView, baseUris: List<Uri>, private val directory: File? = null, private val extension: String? = null) : SaveFileTaskKt.SaveFileListener {
    /**
     * Built once. UriDownload has no equals, so duplicate input Uris stay as separate entries
     * after toSet.
     */
    private val uris: Set<UriDownload> = baseUris.map { UriDownload(it) }.toSet()
    private val tasks: MutableList<SaveFileTaskKt> = mutableListOf()
    /**
     * Set to the number of downloads started. Each failure, and each success for a known Uri,
     * lowers it, and zero or below ends loading.
     */
    private var pendingCount = 0

    private fun checkFinished() {
        if (pendingCount <= 0) {
            finishLoading()
        }
    }

    /**
     * Picks a free name in the target directory: the provider's display name or a random one, with
     * a counter added on a clash. Example: if map.png exists the first candidate is map (2).png,
     * then map (3).png, because i is raised before its first use.
     */
    private fun resolveFileName(uri: Uri, context: Context): String {
        return context.contentResolver.query(uri, null, null, null, null)
                .use { cursor ->
                    var name = queryDisplayName(cursor)
                    if (name == null) {
                        name = generateRandomName()
                    }
                    val targetDirectory = getTargetDirectory(context)
                    var file = File(targetDirectory, name)
                    if (file.exists()) {
                        // Append an increasing counter until the name is free
                        var i = 1
                        val namePart = file.nameWithoutExtension
                        val extension = file.extension
                        do {
                            i++
                            file = File(targetDirectory, if (extension.isEmpty()) String.format("%s (%d)", namePart, i) else String.format("%s (%d).%s", namePart, i, extension))
                        } while (file.exists())
                    }
                    return@use file.name
                }
    }

    private fun generateRandomName(): String {
        val randomFileName = UUID.randomUUID().toString()
        if (!extension.isNullOrBlank()) {
            return "$randomFileName.$extension"
        }
        return randomFileName
    }

    private fun getTargetDirectory(context: Context): File {
        return directory ?: FileShareHelper.getSharedDir(context)
    }

    /**
     * Returns null when the query gave no cursor, when there is no display-name column, or when
     * the result has no rows.
     */
    private fun queryDisplayName(cursor: Cursor?): String? {
        if (cursor == null) {
            return null
        }
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        if (nameIndex < 0 || !cursor.moveToFirst()) {
            return null
        }

        return cursor.getString(nameIndex)
    }

    private fun collectUnresolved(): List<UriDownload> {
        return uris.filter { it.filePath == null }
    }

    /**
     * Runs when the pending count runs out, or right away when every Uri resolved directly. It
     * shows the resolved paths, or the empty state if there are none, then drops the task
     * references.
     */
    private fun finishLoading() {
        val errors = getResolvedNames()
        if (errors.isEmpty()) {
            urisLoaderView.showNothingLoaded()
        } else {
            urisLoaderView.showLoadedUris(errors)
        }
        tasks.clear()
    }

    private fun startDownload(uri: Uri) {
        // Without a context, no save starts for this Uri.
        urisLoaderView.context?.let { context ->
            val file = File(getTargetDirectory(context), resolveFileName(uri, context))
            // The string form of the Uri passed here is what onSuccess later matches against each
            // entry.
            SaveFilePrompt.saveFile(this, uri.toString(), file)
        }
    }

    override fun onStarted(task: SaveFileTaskKt) {
        tasks.add(task)
    }

    override fun onFailure(uriString: String) {
        Log.e(ThisApplication.appName, "Failed to download file of uri $uriString")
        // A failure leaves the entry's path null but still counts as done.
        pendingCount--
        checkFinished()
    }

    override fun provideContext(): Context? =
        urisLoaderView.context

    override fun onSuccess(filePath: String, baseUri: String) {
        Log.i(ThisApplication.appName, "$baseUri downloaded to $filePath")
        // Matched by string form; a success for an unknown Uri changes nothing.
        val downloaded = uris.find { baseUri == it.baseUri.toString() }
        downloaded?.let {
            it.filePath = filePath
            pendingCount--
            checkFinished()
        }
    }

    /**
     * Stops only saves that have already reported onStarted.
     */
    fun cancelAll() {
        tasks.forEach {
            it.cancel()
        }
        tasks.clear()
    }

    /**
     * Counts only entries still without a path, so a Uri resolved by handleUris is not downloaded
     * again.
     */
    fun downloadUris() {
        Log.i(ThisApplication.appName, "Downloading uris")
        CoroutineScope(Dispatchers.IO).launch {
            val required = collectUnresolved()
            pendingCount = required.size
            required.forEach {
                startDownload(it.baseUri)
            }
        }
    }

    fun getResolvedNames(): List<String> {
        return uris.mapNotNull { it.filePath }
    }

    fun handleUris() {
        CoroutineScope(Dispatchers.IO).launch {
            uris.forEach {
                // Direct lookup; a null result marks the entry for download.
                it.filePath = FileShareHelper.getFilePathFromUri(urisLoaderView.context, it.baseUri)
            }
            val unresolved = collectUnresolved()
            if (unresolved.isEmpty()) {
                Log.i(ThisApplication.appName, "All uris resolved, nothing to download")
                finishLoading()
                return@launch
            }

            Log.i(ThisApplication.appName, "Download required, count: ${unresolved.size}")
            // Only the count goes to the view here; downloads begin when downloadUris is called.
            urisLoaderView.showStatus(unresolved.size)
        }
    }
}
