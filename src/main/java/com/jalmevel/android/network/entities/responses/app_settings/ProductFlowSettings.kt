package com.jalmevel.android.network.entities.responses.app_settings

/**
 * Mapping of Product Flow Settings object from app-settings API
 */
data class ProductFlowSettings (
        var allowLargeProductEUShipping: Boolean? = false
)
