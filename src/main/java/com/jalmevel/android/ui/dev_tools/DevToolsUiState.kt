/*
 * Each subclass carries one kind of dev-tool data: user tags, experiments, or flags keyed by name.
 * DevToolsViewModel keeps only one state at a time, so setting one kind replaces any other.
 */
package com.jalmevel.android.ui.dev_tools

import com.jalmevel.android.core.featureflagging.FlagsDebuggingInfo
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO

sealed class DevToolsUiState {

    data class DevToolUserTagsData(
        val userTags: MutableList<ConfigSO.UserTag> = mutableListOf()
    ) : DevToolsUiState()

    data class DevToolExperimentData(
        val apiExperiments: MutableList<ApiExperiment> = mutableListOf()
    ) : DevToolsUiState()

    data class DevToolFlags(
        val flags: MutableMap<String, FlagsDebuggingInfo> = mutableMapOf()
    ) : DevToolsUiState()
}
