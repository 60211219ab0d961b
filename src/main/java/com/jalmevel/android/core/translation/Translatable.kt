/*
 * Declares one method that hands an implementer a Translator to use.
 */
package com.jalmevel.android.core.translation

interface Translatable {
    fun translate(manager: Translator)
}
