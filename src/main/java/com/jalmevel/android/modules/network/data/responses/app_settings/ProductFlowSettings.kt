/*
 * Holds a single nullable product-flow flag, defaulting to false when not set.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

data class ProductFlowSettings(
    var allowLargeProductEUShipping: Boolean? = false
)
