/*
 * Routes events from an address form and its nested screens to navigation actions: navigating up,
 * finishing the activity with a result, launching a user profile, or stacking search and
 * relationship picker fragments. The nav host and controller from Coordinator are copied into
 * navHelper by init and nulled in onDestroy, so the helper sees only the values present when init
 * runs. Nested screens are added as child fragments of the first fragment inside the nav host.
 * Each result goes back through the fragment result API, keyed by a string, to a one-shot listener
 * registered on that same fragment before the child is shown.
 */
package com.jalmevel.android.ui.address_book.address_form.navigation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinatorEvent
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerNavHelper
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity
import com.jalmevel.android.utils.KeyboardUtils
import javax.inject.Inject

/**
 * Manages navigation within the address form
 */
class AddressFormCoordinator @Inject constructor(
    private val navHelper: RelationshipPickerNavHelper
) : Coordinator() {

    /**
     * Extras handed to the addressForm start destination; set by init and read by onStart.
     */
    private var startDestinationExtras: Bundle? = null

    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras

        // navHelper needs the same host and controller to handle AddManually.
        navHelper.navHostFragment = navHostFragment
        navHelper.navController = navController
    }

    /**
     * If the controller is null or navigateUp returns false, the whole activity finishes; unlike
     * handleBack, the keyboard is left as is.
     */
    fun onBackPressed() {
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        navHelper.navHostFragment = null
        navHelper.navController = null
    }

    /**
     * Returns true for every event, including ones no branch matches.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is AddressFormCoordinatorEvent.UserProfile -> {
                startUserProfileAndFinish(event.addressUi, event.list)
            }

            is AddressFormCoordinatorEvent.AddressResult -> {
                setAddressResultAndFinish(event.address)
            }

            is AddressFormCoordinatorEvent.ExistingRelationshipTapped -> {
                startRelationshipSelectorScreenForResult(event, event.listener)
            }

            is AddressFormCoordinatorEvent.SetSearchResult -> {
                setAddressSearchResult(event.address)
            }

            is AddressFormCoordinatorEvent.AddressSearch -> {
                showAddressSearch(
                    searchMode = event.searchMode,
                    selectedCountry = event.selectedCountry,
                    selectionListener = event.selectionListener
                )
            }

            is GlobalCoordinatorEvent.OnBackClicked -> {
                handleBack()
            }

            is AddressFormCoordinatorEvent.OnBackWithPop -> {
                handleBackWithPop()
            }

            // Matched by equality rather than a type check, since AddManually is a single object.
            RelationshipPickerCoordinatorEvent.AddManually -> {
                navHelper.startAddRelationship()
            }

            is RelationshipPickerCoordinatorEvent.SetResult -> {
                setRelationshipPickerResultAndExit(event.relationshipUuid)
            }
        }

        return true
    }

    override fun onStart(): StartDestination {
        return StartDestination(R.id.addressForm, startDestinationExtras)
    }

    /**
     * Hides the keyboard, then applies the same navigate-up-or-finish rule as onBackPressed.
     */
    private fun handleBack() {
        KeyboardUtils.hideKeyboard(activity)
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    /**
     * Pops the child back stack of the first nav-host fragment, which holds the search or picker
     * overlays added below; a null anywhere in the chain makes this a no-op.
     */
    private fun handleBackWithPop() {
        KeyboardUtils.hideKeyboard(activity)
        navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()
            ?.childFragmentManager
            ?.popBackStack()
    }

    /**
     * Hands the address back to the launching activity under "address" with RESULT_OK, then sets
     * back animations and finishes.
     */
    private fun setAddressResultAndFinish(address: AddressUi) {
        Intent().apply {
            putExtra("address", address)
        }.also {
            activity?.setResult(AppCompatActivity.RESULT_OK, it)
            activity?.overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
            activity?.finish()
        }
    }

    /**
     * Posts to the same fragment and key that showAddressSearch listens on, so its
     * selectionListener fires before the overlay is popped.
     */
    private fun setAddressSearchResult(address: AddressUi) {

        val parentFragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()

        parentFragment?.setFragmentResult(
            "KEY_SEARCH_RESULT",
            bundleOf("KEY_SEARCH_RESULT" to address)
        )

        handleBackWithPop()
    }

    /**
     * Same result pattern as the search, keyed by relationship_handle, but pops the parent's child
     * stack directly without hiding the keyboard.
     */
    private fun setRelationshipPickerResultAndExit(relationshipUUID: String) {

        val parentFragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()

        parentFragment?.setFragmentResult(
            "relationship_handle",
            bundleOf("relationship_handle" to relationshipUUID)
        )

        parentFragment
            ?.childFragmentManager
            ?.popBackStack()
    }

    private fun showAddressSearch(
        searchMode: AddressSearchFragment.SearchMode,
        selectedCountry: Country?,
        selectionListener: ((AddressUi) -> Unit)? = null
    ) {

        val parentFragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()

        parentFragment?.apply {

            // The listener removes itself on the first result, so each search gets a fresh
            // registration. The cast throws if the bundle holds no AddressUi.
            setFragmentResultListener("KEY_SEARCH_RESULT") { _, bundle ->
                clearFragmentResultListener("KEY_SEARCH_RESULT")
                selectionListener?.invoke(
                    bundle.get("KEY_SEARCH_RESULT") as AddressUi
                )
            }

            // A null selectedCountry is stored as a null argument.
            val addressSearchFragment = AddressSearchFragment().apply {
                arguments = bundleOf(
                    "KEY_ARG_SEARCH_MODE" to searchMode,
                    "KEY_ARG_SELECTED_COUNTRY" to selectedCountry
                )
            }

            // The fragment is added over fragment_container rather than replacing it, and gets a
            // back stack entry so handleBackWithPop can remove it. It slides up on enter and
            // pop-enter and slides down on exit and pop-exit.
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.animator.fragment_slide_up,
                    R.animator.fragment_slide_down,
                    R.animator.fragment_slide_up,
                    R.animator.fragment_slide_down
                )
                .add(R.id.fragment_container, addressSearchFragment, "AddressSearchFragment")
                .addToBackStack("AddressSearchFragment")
                .commit()

        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing UserProfileActivity in the task by clearing
     * activities above it. This activity then finishes, and list may be null.
     */
    private fun startUserProfileAndFinish(addressUi: Events.AddressUi, list: ArrayList<Events.Event>?) {
        Intent(activity, UserProfileActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("KEY_USER_PROFILE_ADDRESS", addressUi)
            putParcelableArrayListExtra("KEY_USER_PROFILE_EVENTS", list)
        }.also {
            activity?.startActivity(it)
            activity?.finish()
        }
    }

    fun startRelationshipSelectorScreenForResult(
        event: AddressFormCoordinatorEvent.ExistingRelationshipTapped,
        listener: ((String?) -> Unit)?
    ) {
        val parentFragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()

        parentFragment?.apply {
            // getString yields null when the key is absent, which is why the listener accepts
            // String?.
            setFragmentResultListener("relationship_handle") { _, bundle ->
                clearFragmentResultListener("relationship_handle")
                listener?.invoke(
                    bundle.getString("relationship_handle")
                )
            }
            // Arguments carry the current relationship, the recipient's first name and the
            // pop-on-back flag.
            val relationshipPickerFragment = RelationshipPickerFragment().apply {
                arguments = bundleOf(
                    "relationship_handle" to event.existingRelationship,
                    "address_name" to event.recipientFirstName,
                    "KEY_ARG_POP_ON_BACK" to true
                )
            }

            // Uses the same tag and back stack name as the address search overlay, with no custom
            // animations.
            childFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, relationshipPickerFragment, "AddressSearchFragment")
                .addToBackStack("AddressSearchFragment")
                .commit()

        }
    }
}
