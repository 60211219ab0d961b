/*
 * Hosts the user profile navigation flow and hands its start data to a coordinator. Each read of
 * the coordinator property rebuilds a bundle from the launching intent's event list and optional
 * address, filling in a default birthday, anniversary and custom event where they are absent, and
 * passes it to init. onCreate and the back-press callback both read that property, so init always
 * runs again before their call. Rendering of view state and view events does nothing here.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityUserProfileBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel.UserProfileActivityViewModel
import com.jalmevel.android.ui.address_book.user_profiles.container.viewstates.UserProfileActivityViewAction
import com.jalmevel.android.ui.address_book.user_profiles.container.viewstates.UserProfileActivityViewEvent
import com.jalmevel.android.ui.address_book.user_profiles.container.viewstates.UserProfileActivityViewState
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileActivity :
    Hilt_UserProfileActivity<
            UserProfileActivityViewState,
            UserProfileActivityViewEvent,
            UserProfileActivityViewAction,
            UserProfileActivityViewModel,
            ActivityUserProfileBinding,
            UserProfileCoordinator
            >() {

    @Inject
    lateinit var userProfileCoordinator: UserProfileCoordinator

    override val viewModel: UserProfileActivityViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading coordinator runs the getter below, so init receives the intent data before
        // onCreate is called on it.
        coordinator.onCreate()

        // Tied to this activity's lifecycle and enabled from the start, so back presses go to the
        // coordinator instead of the default back handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    coordinator.onBackPressed()
                }
            }
        )
    }

    override fun renderViewEvent(viewEvent: UserProfileActivityViewEvent) {}

    override fun renderViewState(viewState: UserProfileActivityViewState) {}

    // Re-initialises the coordinator on every access, adding default events where missing
    override val coordinator: UserProfileCoordinator
        get() = userProfileCoordinator.apply {

            // A missing extra gives an empty list, which then receives all three default events.
            val eventsToProcess: MutableList<Events.Event> =
                intent.getParcelableArrayListExtra<Events.Event>(KEY_USER_PROFILE_EVENTS)
                    ?.toMutableList() ?: mutableListOf()
            // Null when the extra is absent or is not an AddressUi; the address is then left out
            // of the bundle.
            val address: Events.AddressUi? =
                intent.getParcelableExtra<Parcelable>(KEY_USER_PROFILE_ADDRESS) as? Events.AddressUi

            // Example: an intent carrying one birthday and one set custom event gains the default
            // anniversary and the default custom event, giving four events.
            if (!eventsToProcess.any { it.isBirthday() }) {
                eventsToProcess.add(Events.defaultBirthdayEvent)
            }
            if (!eventsToProcess.any { it.isAnniversary() }) {
                eventsToProcess.add(Events.defaultAnniversaryEvent)
            }
            // The default custom event is added unless an unset custom event is already present,
            // so a set custom event alone still leaves room for a new one.
            if (!eventsToProcess.any { it.isCustomEvent() && !it.isSet() }) {
                eventsToProcess.add(Events.defaultCustomEvent)
            }

            val bundle = Bundle()
            // Stored as a Parcelable array under the same key the intent uses for its list.
            bundle.putParcelableArray(KEY_USER_PROFILE_EVENTS, eventsToProcess.toTypedArray())
            if (address != null) bundle.putParcelable(KEY_USER_PROFILE_ADDRESS, address)
            init(bundle)
        }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityUserProfileBinding {
        return ActivityUserProfileBinding.inflate(inflater)
    }

    // Navigation graph shown inside the nav host whose id getNavHostId returns.
    override fun getGraph(): Int {
        return R.navigation.nav_user_profile_flow
    }

    override fun getNavHostId(): Int {
        return R.id.nh_user_profile
    }

    companion object {
        const val KEY_USER_PROFILE_EVENTS = "KEY_USER_PROFILE_EVENTS"
        const val KEY_USER_PROFILE_ADDRESS = "KEY_USER_PROFILE_ADDRESS"
        const val KEY_USER_PROFILE_ADDRESS_DELETED = "KEY_USER_PROFILE_ADDRESS_DELETED"
        const val KEY_USER_SELECTED_IMAGE_URI = "KEY_USER_SELECTED_IMAGE"
        const val KEY_PICK_AVATAR = "KEY_PICK_AVATAR"
        const val KEY_REMOVE_AVATAR = "KEY_REMOVE_AVATAR"
        const val KEY_CROP_IMAGE = "KEY_CROP_IMAGE"
        const val MAX_INITIAL_EVENTS = 3
    }
}
