/*
 * Shows a developer screen that lists feature flags, A/B experiments and user tags from
 * DevToolsViewModel. onCreate starts observing the view model's uiState with the activity as
 * lifecycle owner. Each state variant fills one of three nullable fields, then updateList sets the
 * whole Compose content again from all three fields. Experiment rows send group changes back
 * through the view model. Flag rows can open a dialog with the treatment config as pretty-printed
 * JSON.
 */
package com.jalmevel.android.ui.dev_tools

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.jalmevel.android.R
import com.jalmevel.android.core.featureflagging.FlagsDebuggingInfo
import com.jalmevel.android.modules.database.utils.toJsonPrettyPrinting
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevToolsActivity : Hilt_DevToolsActivity() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    internal val viewModel: DevToolsViewModel by viewModels()
    /**
     * This field and the two below stay null until their state arrives. updateList swaps in empty
     * collections, so a missing section renders no rows.
     */
    var flags: Map<String, FlagsDebuggingInfo>? = null
    var userTags: List<ConfigSO.UserTag>? = null
    var apiExperiments: List<ApiExperiment>? = null


    /**
     * Splits the row 0.85/0.15: handle and id on the left, an A/B switch on the right. A null
     * handle or id shows as an empty line.
     */
    @Composable
    internal fun ExperimentRow(experiment: ApiExperiment) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(0.85f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = experiment.handle ?: "",
                    color = colorResource(id = R.color.tn_black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = experiment.id ?: "",
                    color = colorResource(id = R.color.tn_black),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Column(
                modifier = Modifier
                    .weight(0.15f, true)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top
            ) {
                // Switch off = group A, switch on = group B
                Row(horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = "A",
                        color = colorResource(id = R.color.tn_black),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // The checked value comes from the experiment itself, not from local state.
                    // The switch therefore shows a new position only after the view model emits an
                    // updated experiment list and the content is rebuilt.
                    Switch(
                        checked = experiment.isInTestGroup,
                        onCheckedChange = { isInTestGroup ->
                            viewModel.setExperimentGroup(experiment, isInTestGroup)
                        },
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 0.dp)
                    )

                    Text(
                        text = "B",
                        color = colorResource(id = R.color.tn_black),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    @Composable
    internal fun FeatureFlagRow(key: String, info: FlagsDebuggingInfo) {
        // Remembered per flag row. Only the config button sets it, and only dismissing the dialog
        // clears it.
        var showConfig by remember { mutableStateOf(false) }

        if (showConfig) {
            // This is reached only after the config button was pressed, and that button exists
            // only when config is non-null and non-empty. The non-null assertion below depends on
            // that.
            ShowDialog(
                "treatment config",
                content = toJsonPrettyPrinting(info.config!!),
                onDismiss = { showConfig = false },
            )
        }

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(0.85f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = key,
                    color = colorResource(id = R.color.tn_black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = info.treatment,
                    color = colorResource(id = R.color.tn_black),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Flags without a config get no button, so their row only shows key and treatment.
            if (!info.config.isNullOrEmpty()) {
                TextButton(onClick = { showConfig = true }) {
                    Text(text = "config")
                }
            }
        }
    }

    private fun initializeObservers() {
        // Each emission replaces one field and keeps the other two from earlier emissions. For
        // example, if flags arrive first and experiments second, the second render shows both
        // sections.
        viewModel.uiState.observe(this) { uiState ->
            when(uiState){
                is DevToolsUiState.DevToolUserTagsData -> {
                    userTags = uiState.userTags
                    updateList()
                }
                is DevToolsUiState.DevToolExperimentData -> {
                    apiExperiments = uiState.apiExperiments
                    updateList()
                }
                is DevToolsUiState.DevToolFlags -> {
                    flags = uiState.flags
                    updateList()
                }
            }
        }
    }

    /**
     * Called after every state change. It sets the activity content again from the current field
     * values, not only from the part that changed.
     */
    private fun updateList() {
        setContent {
            MaterialTheme {
                ExperimentList(
                    apiExperiments ?: emptyList(),
                    userTags ?: emptyList(),
                    flags ?: emptyMap()
                )
            }
        }
    }

    @Composable
    fun Chip(category: String, clickListener: (String) -> Unit = {}) {
        Surface(
            modifier = Modifier.padding(4.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.primary,
            elevation = 8.dp
        ) {
            Text(
                text = category,
                modifier = Modifier.clickable { clickListener(category) }
            )
        }
    }

    @Composable
    fun ExperimentList(
        experiments: List<ApiExperiment>,
        userTags: List<ConfigSO.UserTag>,
        flags: Map<String, FlagsDebuggingInfo>
    ) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The map is turned into key/value pairs so items() can iterate it. Row order follows
            // the map's iteration order.
            items(flags.toList()) { (key, info) ->
                FeatureFlagRow(key, info)
            }
            items(experiments) { experiment ->
                ExperimentRow(experiment)
            }
            items(userTags) { userTag ->
                Chip(userTag.userTagName)
            }
        }
    }

    /**
     * The background value is opaque white in ARGB. The preview uses two experiments whose
     * assignmentHandle is A and B, plus three tags.
     */
    @Preview(backgroundColor = 0xFF_FF_FF_FF.toLong())
    @Composable
    fun Preview() {
        val apiExperiment1 = ApiExperiment(handle = "Experiment 1", assignmentHandle = "A")
        val apiExperiment2 = ApiExperiment(handle = "Experiment 2", assignmentHandle = "B")

        val userTag1 = ConfigSO.UserTag(userTagName = "TAG-1")
        val userTag2 = ConfigSO.UserTag(userTagName = "TAG-2")
        val userTag3 = ConfigSO.UserTag(userTagName = "TAG-3")

        MaterialTheme {
            ExperimentList(
                listOf(apiExperiment1, apiExperiment2),
                listOf(userTag1, userTag2, userTag3),
                flags ?: emptyMap()
            )

            // Always shown here so the dialog layout can be seen over the list. Its dismiss action
            // is a no-op.
            ShowDialog("treatment config", content = "configJsonString", onDismiss = {})
        }
    }

    @Composable
    fun ShowDialog(title: String, content: String, onDismiss: (() -> Unit)? = null) {
        val scrollState = rememberScrollState()
        Dialog(
            onDismissRequest = {
                onDismiss?.invoke()
            }
        ) {
            Surface(shape = MaterialTheme.shapes.medium) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = title, fontWeight = FontWeight.Bold)
                    // weight(1f, false) lets the body shrink to the space left over, so the title
                    // and Close button stay on screen while long JSON scrolls inside.
                    Text(
                        text = content,
                        modifier = Modifier
                            .weight(1f, false)
                            .verticalScroll(scrollState)
                    )
                    TextButton(onClick = { onDismiss?.invoke() }) {
                        Text(text = "Close")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent is not called here. The screen stays empty until the first uiState value is
        // delivered.
        initializeObservers()
    }
}
