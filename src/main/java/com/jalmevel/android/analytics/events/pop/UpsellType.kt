/*
 * Each upsell variant carries the string that the reports send as the pop type.
 */
package com.jalmevel.android.analytics.events.pop

enum class UpsellType(val analyticsKey: String) {
    ThreeProducts("ThreeProduct"),
    SingleProduct("CV")
}
