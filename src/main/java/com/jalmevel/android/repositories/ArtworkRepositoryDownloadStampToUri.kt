/*
 * Parses a stamp's local path string into an Android Uri.
 */
package com.jalmevel.android.repositories

import android.net.Uri

internal object ArtworkRepositoryDownloadStampToUri: (String) -> Uri {
    override fun invoke(it: String): Uri = Uri.parse(it)
}
