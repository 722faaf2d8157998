/*
 * Pairs a source Uri with its local path, null until resolved.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view

import android.net.Uri

class UriDownload(val baseUri: Uri) {
    var filePath: String? = null
}
