/*
 * Performs the picker flow's navigation through references the coordinator sets and clears, and
 * each call quietly does nothing while they are null. A caller first registers a one-shot listener
 * under the "relationship_handle" key, then navigates to the picker. The picker later publishes
 * the UUID under the same key from the first fragment in the host and navigates up, so the
 * listener receives it.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.navigation

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.jalmevel.android.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RelationshipPickerNavHelper @Inject constructor() {

    var navHostFragment: NavHostFragment? = null
    var navController: NavController? = null
    var activity: Activity? = null

    /**
     * navigateUp returns false at the start of the graph, and the call yields null without a
     * controller; either way the activity is finished instead.
     */
    fun onBackPressed() {
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    fun startRelationshipSelectorScreenForResult(
        navDirections: NavDirections,
        listener: ((String?) -> Unit)?
    ) {
        // The first child fragment of the host is treated as the screen now shown; if none exists,
        // no listener is registered and no navigation happens.
        val currentFragment = (navHostFragment?.childFragmentManager?.fragments?.firstOrNull())
        currentFragment?.apply {
            // The listener is registered before navigating so it is in place when the picker
            // publishes. Clearing it inside the callback makes it fire only once.
            setFragmentResultListener("relationship_handle") { _, result ->
                clearFragmentResultListener("relationship_handle")
                // getString returns null if the bundle lacks the key, so the listener can receive
                // null.
                listener?.invoke(result.getString("relationship_handle"))
            }
            navController?.navigate(navDirections)
        }
    }

    fun setRelationshipPickerResultAndExit(relationshipUuid: String) {
        val currentFragment = (navHostFragment?.childFragmentManager?.fragments?.firstOrNull())
        currentFragment?.setFragmentResult(
            "relationship_handle",
            bundleOf("relationship_handle" to relationshipUuid)
        )
        // Popping the picker brings the caller back, and the fragment result is delivered once its
        // listener's lifecycle is started.
        navController?.navigateUp()
    }

    fun startAddRelationship() {
        navController?.navigate(R.id.addRelationshipBottomSheetDialog)
    }
}
