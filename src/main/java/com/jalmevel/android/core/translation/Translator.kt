/*
 * Maps a nullable key to text; unless overridden, every key yields an empty string.
 */
package com.jalmevel.android.core.translation

interface Translator {
    fun translate(key: String?): String = ""
}
