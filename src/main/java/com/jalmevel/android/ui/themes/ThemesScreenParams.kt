/*
 * Serializable bundle of inputs for the themes screen: content tags, optional preselection and
 * search term, end step and ID lists.
 */
package com.jalmevel.android.ui.themes

import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import java.io.Serializable

/**
 * finalStep defaults to LaunchSelector, both ID lists to empty, and the nullable fields to null.
 */
data class ThemesScreenParams(
    val tags: List<ContentTagUi>,
    val preSelectedRelatedTagHandle: String? = null,
    val searchTerm: String? = null,
    val finalStep: ThemesScreenFinalStep = ThemesScreenFinalStep.LaunchSelector,
    val addressUuids: List<String> = emptyList(),
    val sourceEventIds: List<String> = emptyList(),
    val invokeSource: InvokeSource? = null,
) : Serializable
