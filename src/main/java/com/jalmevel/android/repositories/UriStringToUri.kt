/*
 * Converts a URI string into an android.net.Uri with Uri.parse, which does not validate its input.
 */
package com.jalmevel.android.repositories

import android.net.Uri

internal object UriStringToUri : (String) -> Uri {
    override fun invoke(uriString: String): Uri = Uri.parse(uriString)
}
