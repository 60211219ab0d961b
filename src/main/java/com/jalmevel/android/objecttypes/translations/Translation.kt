/*
 * Mutable record holding one translated string for a key and language.
 */
package com.jalmevel.android.objecttypes.translations

data class Translation (
        var uuid: String,
        var key: String,
        var language: String,
        var translation: String
)
