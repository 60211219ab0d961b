/*
 * Collects a flow of one-off events from Compose only while the lifecycle is at least the given
 * state, which is STARTED by default. Collection is cancelled when the lifecycle falls below that
 * state and starts again when it returns.
 */
package com.jalmevel.android.ui.history.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> SingleEventEffect(
    sideEffectFlow: Flow<T>,
    lifeCycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on the flow instance, so passing a different flow restarts collection; a
    // change of lifecycle owner alone does not.
    LaunchedEffect(sideEffectFlow) {
        lifecycleOwner.repeatOnLifecycle(lifeCycleState) {
            sideEffectFlow.collect(collector)
        }
    }
}
