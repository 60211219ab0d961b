/*
 * Turns a string into an Android Uri by calling Uri.parse.
 */
package com.jalmevel.android.repositories

import android.net.Uri

internal object ImageUri : (String) -> Uri {
    override fun invoke(uriString: String) = Uri.parse(uriString!!)
}
