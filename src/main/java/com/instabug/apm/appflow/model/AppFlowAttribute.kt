/*
 * Carries one attribute update for a named flow; a null value requests removal.
 */
package com.instabug.apm.appflow.model

internal data class AppFlowAttribute(
    val name: String?,
    val key: String?,
    val value: String?
)
