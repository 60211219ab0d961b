/*
 * Cleans a composable name for use as a screen trace name: it trims the text, rejects blank names
 * with an error log and null, and cuts names longer than maxLength with an info log; map only
 * delegates to sanitizeName.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.map.Mapper

internal class ComposableNameMapper(
    private val maxLength: Int,
    private val logger: InternalLogger,
) : Mapper<String, String?> {

    override fun map(from: String): String? = sanitizeName(from)

    fun sanitizeName(from: String): String? {
        val trimmedName = from.trim()
        return when {
            trimmedName.isEmpty() -> {
                logger.e("Composable screen trace wasn't created. Composable screen trace name can't be empty or null.")
                null
            }
            // Length is checked on the trimmed text, but the log quotes the untrimmed input; e.g.
            // maxLength 5 turns "  Settings " into "Setti".
            trimmedName.length > maxLength -> {
                logger.i(
                    "Composable screen trace name \"\$s\" was truncated as it was too long. Please limit composable names to \$L characters."
                        .replace("\$s", from)
                        .replace("\$L", maxLength.toString())
                )
                trimmedName.substring(0, maxLength)
            }
            else -> trimmedName
        }
    }
}
