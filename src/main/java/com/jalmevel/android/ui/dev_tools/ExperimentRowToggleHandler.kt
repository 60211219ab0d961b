/*
 * Switch callback for an experiment row. True picks variant B and false picks A; the choice is
 * written onto the experiment before the view model is told.
 */
package com.jalmevel.android.ui.dev_tools

import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment

private class ExperimentRowToggleHandler(
    private val apiExperiment: ApiExperiment,
    private val activity: DevToolsActivity,
) : (Boolean) -> Unit {
    override fun invoke(isVariantB: Boolean) {
        apiExperiment.assignmentHandle = if (isVariantB) "B" else "A"
        activity.viewModel.onChangeExperimentClicked(apiExperiment)
    }
}
