package com.jalmevel.android.modules.database.entities

/**
 * A product's configuration as stored: how many extra recipients one order of it may take.
 */
data class ConfigEntity(val maxExtraRecipients: Int)
