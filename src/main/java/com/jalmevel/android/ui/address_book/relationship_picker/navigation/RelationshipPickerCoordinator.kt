/*
 * Routes picker navigation events to RelationshipPickerNavHelper and starts the flow at the
 * relationships screen with extras supplied by the caller. init must run before any events arrive,
 * because it hands the helper the navigation host, controller and activity held by the Coordinator
 * base class. onDestroy clears those references again.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.navigation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RelationshipPickerCoordinator @Inject constructor(
    val navHelper: RelationshipPickerNavHelper
) : Coordinator() {

    private var startDestinationExtras: Bundle? = null

    /**
     * Keeps the extras for onStart and wires the helper; until this runs, the helper's references
     * are null and every helper call does nothing.
     */
    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
        navHelper.navHostFragment = navHostFragment
        navHelper.navController = navController
        navHelper.activity = activity
    }

    /**
     * Releases the helper's references so it holds no fragment, controller or activity after the
     * coordinator is destroyed.
     */
    override fun onDestroy() {
        navHelper.navHostFragment = null
        navHelper.navController = null
        navHelper.activity = null
    }

    /**
     * Every branch returns true, so unrecognised events are also reported as handled.
     */
    override fun onEvent(event: Any?): Boolean {
        return when (event) {
            GlobalCoordinatorEvent.OnBackClicked -> {
                navHelper.onBackPressed()
                true
            }

            RelationshipPickerCoordinatorEvent.AddManually -> {
                navHelper.startAddRelationship()
                true
            }

            is RelationshipPickerCoordinatorEvent.SetResult -> {
                navHelper.setRelationshipPickerResultAndExit(event.relationshipUuid)
                true
            }

            else -> true
        }
    }

    override fun onStart(): StartDestination {
        return StartDestination(
            R.id.relationshipsFragment,
            startDestinationExtras
        )
    }
}
