/*
 * Drives navigation for the cancel-membership flow. init stores a start destination and optional
 * extras, and onStart hands them back as the StartDestination, so init must run before onStart or
 * the destination stays -1. onEvent routes back presses, home and member-tab requests, and
 * generic-dialog requests. Home and member tab relaunch MainActivity with an internal deeplink
 * extra. Dialogs appear either as an alert dialog or as a navigation destination whose result
 * returns through a fragment result listener.
 */
package com.jalmevel.android.ui.cancel_membership.navigation

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.main.MainActivity

import javax.inject.Inject

class CancelMembershipCoordinator @Inject constructor(): Coordinator() {

    private var startDestinationExtras: Bundle? = null
    /**
     * Holds -1 until init runs.
     */
    private var startDestination = -1

    fun init(
        startDestination: Int = R.id.cancelMembershipV2,
        startDestinationExtras: Bundle?
    ) {
        this.startDestination = startDestination
        this.startDestinationExtras = startDestinationExtras
    }

    override fun onDestroy() {
    }

    fun onBackPressed() {
        // popBackStack returns false when nothing was popped, and a null navController also fails
        // the check, so the activity finishes in both cases.
        if (navController?.popBackStack() != true) {
            activity?.finish()
        }
    }

    override fun onStart(): StartDestination {
        return StartDestination(startDestination, startDestinationExtras)
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            GlobalCoordinatorEvent.OnBackClicked -> onBackPressed()
            CancelMembershipCoordinatorEvent.Home -> goHome()
            CancelMembershipCoordinatorEvent.MemberTab -> goToMemberTab()
            is GlobalCoordinatorEvent.ShowGenericDialog -> startGenericDialog(
                event.dialogData,
                event.tapCallback
            )
        }
        // Every event counts as handled, including ones no branch matches.
        return true
    }

    private fun goToMemberTab() {
        Intent(activity, MainActivity::class.java).apply {
            // CLEAR_TOP closes activities above an existing MainActivity in the task;
            // internal_deeplink carries the target route.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("internal_deeplink", "tn://subscription")
            activity?.startActivity(this)
        }
    }

    private fun goHome() {
        Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("internal_deeplink", "tn://panel")
            activity?.startActivity(this)
        }
    }

    fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((DialogTap) -> Unit)? = null
    ) {
        // The alert-dialog path needs the activity as context; with no activity, nothing is shown.
        if (dialogData.useAlertDialog) {
            activity?.let { context ->
                TNAlertDialog(context, dialogData, tapCallback).show()
            }

        } else {
            val navHost = navHostFragment
            // The first child fragment of the nav host owns the result listener; with no child
            // fragments, the dialog is skipped.
            val fragment =
                if (navHost?.childFragmentManager?.fragments?.isNotEmpty() == true) navHost.childFragmentManager.fragments[0] else null
            fragment?.let { frag ->
                frag.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                    frag.clearFragmentResultListener("generic_dialog_result")
                    // The listener is cleared before this point so it fires once. The cast expects
                    // a DialogTap under dialog_CTA_tap, and navigateUp then leaves the dialog.
                    tapCallback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                    navController?.navigateUp()
                }
                // Passes dialogData under dialog_init_data after the result listener above is
                // registered.
                fragment.findNavController().navigate(
                    R.id.genericDialog,
                    bundleOf("dialog_init_data" to dialogData)
                )
            }
        }
    }
}
