/*
 * Defines the closed set of navigation requests the user profile flow can send as CoordinatorEvent
 * values, each holding the data needed to open a form, picker, dialog or screen. Requests that
 * expect an answer mostly carry a UserProfileCoordinator.ResultReceiver, while the relationship
 * picker and the generic dialog take plain lambdas instead. Because the class is sealed, a when
 * expression over it must cover every subtype, so adding one forces each such handler to deal with
 * it.
 */
package com.jalmevel.android.ui.address_book.user_profiles.navigation

import android.net.Uri
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi

sealed class UserProfileCoordinatorEvent : CoordinatorEvent {
    /**
     * The receiver defaults to null, so this request can be sent without anything waiting for a
     * result.
     */
    data class EditAddress(
        val options: AddressFormViewModel.AddressFormOptions,
        val resultReceiver: UserProfileCoordinator.ResultReceiver? = null,
    ) : UserProfileCoordinatorEvent()

    data class PickAvatar(
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    /**
     * The custom, birthday and anniversary events share identical fields, so the subtype alone
     * tells the handler which kind of event was picked.
     */
    data class CustomEventSelected(
        val event: Events.Event,
        val addressUi: Events.AddressUi?,
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    data class BirthdayEventSelected(
        val event: Events.Event,
        val addressUi: Events.AddressUi?,
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    data class AnniversaryEventSelected(
        val event: Events.Event,
        val addressUi: Events.AddressUi?,
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    data class RemoveProfilePictureDialog(
        val dialogData: DialogData,
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    /**
     * This is a singleton with no payload, so every instance compares equal.
     */
    object ProfilePictureError : UserProfileCoordinatorEvent()

    data class CropImage(
        val selectedImageUri: Uri,
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    /**
     * All three fields default to null, and the listener takes a nullable String, so a null value
     * can reach it.
     */
    data class ShowRelationshipPickerForResult(
        val currentRelationship: String? = null,
        val firstName: String? = null,
        val listener: ((String?) -> Unit)? = null,
    ) : UserProfileCoordinatorEvent()

    object BackSelected : UserProfileCoordinatorEvent()

    data class DeleteAddressSelected(
        val address: AddressUi,
        val resultReceiver: UserProfileCoordinator.ResultReceiver,
    ) : UserProfileCoordinatorEvent()

    /**
     * With no tapCallback, the dialog is shown without a handler for taps.
     */
    data class ShowDialog(
        val dialogData: DialogData,
        val tapCallback: ((DialogTap) -> Unit)? = null,
    ) : UserProfileCoordinatorEvent()

    /**
     * sourceEventId defaults to null, so callers that have no source event can leave it out.
     */
    data class SendCardSelected(
        val tagIds: List<ContentTagUi>,
        val isGc: Boolean,
        val addressUuid: String,
        val sourceEventId: String? = null,
    ) : UserProfileCoordinatorEvent()

    data class StartCardSelector(
        val gift: GiftUi,
        val themeInfo: ThemeInfoOptionsUi,
        val addresses: List<String>,
        val pickerDestination: CardPickerDestination,
    ) : UserProfileCoordinatorEvent()

    data class StartGiftsScreen(
        val params: GiftScreenParams,
    ) : UserProfileCoordinatorEvent()
}
