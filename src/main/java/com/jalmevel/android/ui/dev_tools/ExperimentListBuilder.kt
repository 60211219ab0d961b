/*
 * Fills a lazy list with titled sections in a fixed order: user tag chips under the Firebase
 * heading, one row per feature flag, then one row per app experiment. The activity draws each row,
 * so this builder only sets the order and the indexing.
 */
package com.jalmevel.android.ui.dev_tools

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import com.google.accompanist.flowlayout.FlowRow
import com.jalmevel.android.core.featureflagging.FlagsDebuggingInfo
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO

private class ExperimentListBuilder(
    private val flags: Map<String, FlagsDebuggingInfo>,
    private val experiments: List<ApiExperiment>,
    private val userTags: List<ConfigSO.UserTag>,
    private val activity: DevToolsActivity,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Text(text = "Firebase experiments", style = MaterialTheme.typography.h6)
        }

        lazyColumn.item {
            // All tags share one list item and wrap across lines, so an empty tag list still
            // leaves an empty item under the heading.
            FlowRow {
                userTags.forEach {
                    activity.Chip(it.userTagName)
                }
            }
        }
        lazyColumn.item {
            Text(text = "Feature Flags", style = MaterialTheme.typography.h6)
        }
        // Flags are read by position, with the key and the value taken separately at the same
        // index. They stay paired because both views walk the map in its own order.
        lazyColumn.items(flags.size) {
            activity.FeatureFlagRow(
                flags.keys.elementAt(it),
                flags.values.elementAt(it),
            )
        }
        lazyColumn.item {
            Text(text = "App experiments", style = MaterialTheme.typography.h6)
        }

        // The lambda gets an index, and it maps straight onto the experiments list.
        lazyColumn.items(experiments.size) {
            activity.ExperimentRow(experiments[it])
        }
    }
}
