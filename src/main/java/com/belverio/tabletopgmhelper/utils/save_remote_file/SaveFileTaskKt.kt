/*
 * Runs one background copy per start call. start takes a context from the listener and reports
 * onStarted. It then runs copyToFile on the IO dispatcher and reports the outcome from a coroutine
 * on the main dispatcher. The job field is the only state that start and cancel share.
 */
package com.belverio.tabletopgmhelper.utils.save_remote_file

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Copies the content behind a uri (content, file or http(s)) into a local file in the
 * background. The listener hears about it on the main thread: onStarted first, then either
 * onSuccess or onFailure, and nothing after cancel.
 */
class SaveFileTaskKt(
    private val listener: SaveFileListener,
    private val uriString: String,
    private val file: File
) {

    interface SaveFileListener {
        fun onStarted(task: SaveFileTaskKt)
        fun onFailure(uriString: String)
        fun onSuccess(filePath: String, baseUri: String)
        fun provideContext(): Context?
    }

    private var job: Job? = null

    fun start() {
        val context = listener.provideContext()
        // Without a context the task reports onFailure at once and never calls onStarted or
        // launches a job.
        if (context == null) {
            listener.onFailure(uriString)
            return
        }
        // The application context is used for the background copy, so the copy keeps no reference
        // to a short-lived context.
        val appContext = context.applicationContext ?: context
        listener.onStarted(this)
        job = CoroutineScope(Dispatchers.Main).launch {
            val saved = withContext(Dispatchers.IO) { copyToFile(appContext) }
            if (saved) {
                listener.onSuccess(file.path, uriString)
            } else {
                listener.onFailure(uriString)
            }
        }
    }

    fun cancel() {
        // Cancelling before withContext returns stops the coroutine there, so neither onSuccess
        // nor onFailure fires. The blocking copy itself may still run to its end.
        job?.cancel()
        job = null
    }

    private fun copyToFile(context: Context): Boolean {
        return try {
            file.parentFile?.mkdirs()
            // When no stream opens, false is returned before the output file is opened, so nothing
            // is created.
            val input = openInput(context) ?: return false
            input.use { source ->
                file.outputStream().use { target -> source.copyTo(target) }
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "Could not save $uriString", e)
            // A partly written file is not left behind.
            file.delete()
            false
        }
    }

    private fun openInput(context: Context): InputStream? {
        val uri = Uri.parse(uriString)
        // Only http and https go through URL. Every other scheme, file and content included, goes
        // to the content resolver.
        return when (uri.scheme) {
            "http", "https" -> URL(uriString).openStream()
            else -> context.contentResolver.openInputStream(uri)
        }
    }

    companion object {
        private const val TAG = "SaveFileTask"
    }
}
