/*
 * Holds a user property's name, its value and its target providers, none by default.
 */
package com.jalmevel.android.modules.analytics.base

abstract class AnalyticsProperty(
    val propertyName: String,
    val parameter: Any,
    val providers: List<AnalyticsProvider> = emptyList()
)
