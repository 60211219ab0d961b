package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.R
import kotlinx.coroutines.delay

/**
 * Waits 200 millis after the dialog is dismissed, then opens the map sheet if the product allows
 * changing the map.
 */
internal class ShowMapSheetAfterDismiss(private val coordinator: ProductFlowCoordinator) {
    suspend operator fun invoke() {
        delay(timeMillis = 200)
        // Only an explicit false blocks the sheet; a null productDisplayInfo or null
        // allowMapChange still opens it.
        if (coordinator.productDisplayInfo?.allowMapChange != false) {
            coordinator.navController?.navigate(
                    R.id.postcardAddMapBottomSheetFragment
            )
        }
    }
}
