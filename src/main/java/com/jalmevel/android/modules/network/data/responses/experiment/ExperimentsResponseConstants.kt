/*
 * Holds the handle string that identifies an experiment's control group.
 */
package com.jalmevel.android.modules.network.data.responses.experiment

object ExperimentsResponseConstants {
    const val EXPERIMENT_CONTROL_GROUP_HANDLE = "A"
}
