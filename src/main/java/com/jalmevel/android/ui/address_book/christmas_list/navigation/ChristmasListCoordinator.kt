/*
 * Routes Christmas list screen events to navigation. onEvent sends each event to a handler, which
 * moves within the nav graph, opens another activity or shows a dialog. init stores the start
 * destination and extras that onStart hands back, so init must run before onStart; otherwise the
 * start destination is -1 and the extras are null. Handlers reach the activity, nav controller and
 * nav host through nullable properties, and they do nothing when those are null.
 */
package com.jalmevel.android.ui.address_book.christmas_list.navigation

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesScreenParams

import javax.inject.Inject

class ChristmasListCoordinator @Inject constructor() :
    Coordinator(){
    private var startDestination: Int = -1
    private var startDestinationExtras: Bundle? = null


    /**
     * Edit and save move between the two list destinations through nav graph actions.
     */
    private fun handleEdit() {
        navController?.navigate(R.id.yourChristmasList_to_christmasList)
    }

    private fun handleSave() {
        navController?.navigate(R.id.christmasList_to_yourChristmasList)
    }

    private fun handleSendCardSelected(
        tagIds: List<ContentTagUi>,
        addressUuids: List<String>,
        sourceEventIds: List<String>
    ) {
        val themeScreenParams = ThemesScreenParams(
            tags = tagIds,
            addressUuids = addressUuids,
            sourceEventIds = sourceEventIds
        )
        // The screen params travel under the "params" extra key, so the receiving activity must
        // read that same key.
        val intent = Intent(activity, ThemesActivity::class.java)
        intent.putExtra("params", themeScreenParams)
        activity?.startActivity(intent)
    }

    fun init(startDestination: Int = R.id.christmasList, startDestinationExtras: Bundle?) {
        this.startDestination = startDestination
        this.startDestinationExtras = startDestinationExtras
    }

    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
            // Alert dialogs are shown directly on the activity. Otherwise the dialog is a nav
            // destination, and its result comes back through the fragment result API.
            if (dialogData.useAlertDialog) {
                activity?.let {
                    TNAlertDialog(
                        it,
                        dialogData,
                        tapCallback
                    ).show()
                }
            } else {
                val fragment =
                    navHostFragment?.childFragmentManager?.fragments?.firstOrNull()

                fragment?.apply {
                    // The listener is set on the nav host's first child fragment and removes
                    // itself on the first result, so each dialog delivers a single tap. The dialog
                    // is closed by navigating up even when there is no callback.
                    setFragmentResultListener("generic_dialog_result") { _, bundle ->
                        clearFragmentResultListener("generic_dialog_result")
                        tapCallback?.let {
                            val dialogTap = bundle.getSerializable("dialog_CTA_tap") as DialogTap
                            tapCallback(dialogTap)
                        }
                        // Close the dialog
                        navController?.navigateUp()
                    }
                    // If the nav host has no child fragment, no dialog is shown and the callback
                    // is never called.
                    findNavController().navigate(
                        R.id.genericDialog,
                        bundleOf("dialog_init_data" to dialogData)
                    )
                }
            }
    }

    private fun startNewAddressFlow() {
        val intent = Intent(activity, AddressFormActivity::class.java)
        val extraAddress = AddressFormViewModel.newRecipient.copy(
            fromFlow = true)
        // The form options carry fromFlow = true. The form starts only through the launcher of a
        // ChristmasListFragment at the head of the nav host, so the result returns to that
        // fragment; with any other fragment there, nothing starts.
        intent.putExtra("form_options", extraAddress)

        (navHostFragment?.childFragmentManager?.fragments?.get(0) as? ChristmasListFragment)?.getStartNewAddressFlow()?.launch(intent)
    }

    override fun onStart(): StartDestination {
        return StartDestination(startDestination, startDestinationExtras)
    }

    override fun onDestroy() {}

    fun onBackPressed() {
        // popBackStack returns false when there is nothing left to pop, and a null nav controller
        // also fails this check, so in both cases the activity finishes.
        if (navController?.popBackStack() != true) {
            activity?.finish()
        }
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            ChristmasListCoordinatorEvent.Back -> {
                onBackPressed()
            }

            ChristmasListCoordinatorEvent.Edit -> {
                handleEdit()
            }

            ChristmasListCoordinatorEvent.Save -> {
                handleSave()
            }

            is ChristmasListCoordinatorEvent.ShowGenericDialog -> {
                startGenericDialog(event.dialogData, event.tapCallback)
            }

            is ChristmasListCoordinatorEvent.SendCardSelected -> {
                handleSendCardSelected(event.tagIds, event.addressUuids, event.sourceEventIds)
            }
            ChristmasListCoordinatorEvent.AddNewAddress -> {
                startNewAddressFlow()
            }
        }
        // Every event is reported as consumed, whether or not a branch matched it.
        return true
    }

    interface ResultReceiver {
        fun onResultReceived(key: String, bundle: Bundle)
    }
}
