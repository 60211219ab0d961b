/*
 * Holds a font's name, optional download url and whether it is already downloaded.
 */
package com.jalmevel.android.objecttypes.templates

class Font(
    val name: String? = null,
    val url: String? = null,
    val isDownloaded: Boolean = false
)
