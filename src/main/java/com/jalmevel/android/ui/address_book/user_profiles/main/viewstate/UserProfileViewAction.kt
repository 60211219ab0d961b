/*
 * Defines the closed set of actions a user profile view can emit as ViewAction values. Object
 * cases are plain signals, while data class cases carry the event, gift, image or bottom sheet
 * item involved, and several also carry a UserProfileCoordinator.ResultReceiver.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewstate

import android.content.ContentResolver
import android.net.Uri

import com.jalmevel.android.core.views.bottom_sheet_options.BottomSheetOptionsPopup
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator
import com.jalmevel.android.ui.gifting.data.GiftUi

/**
 * Being sealed, a when over these actions without an else branch must cover each subtype.
 */
sealed class UserProfileViewAction : ViewAction {

	data object AddEditEmptyAddress : UserProfileViewAction()

	object AddRelationship : UserProfileViewAction()

	object AddressDeleted : UserProfileViewAction()

	data class AvatarViewSelected(
		val resultReceiver: UserProfileCoordinator.ResultReceiver
	) : UserProfileViewAction()

	object BackSelected : UserProfileViewAction()

	object EditSelected : UserProfileViewAction()

	/**
	 * The event may be null here and in EventSaved, so handlers cannot assume one.
	 */
	data class EventDeleted(
		val event: Events.Event?
	) : UserProfileViewAction()

	data class EventSaved(
		val event: Events.Event?
	) : UserProfileViewAction()

	data class EventSelected(
		val event: Events.Event,
		val resultReceiver: UserProfileCoordinator.ResultReceiver
	) : UserProfileViewAction()

	data class GiftAddedToOrder(
		val gift: GiftUi
	) : UserProfileViewAction()

	data class GiftTapped(
		val gift: GiftUi
	) : UserProfileViewAction()

	object GiftsShowMoreTapped : UserProfileViewAction()

	/**
	 * The event is optional, so one action serves options with or without an event.
	 */
	data class OptionSelected(
		val bottomSheetOptionsItem: BottomSheetOptionsPopup.BottomSheetOptionsItem,
		val event: Events.Event?,
		val resultReceiver: UserProfileCoordinator.ResultReceiver
	) : UserProfileViewAction()

	object RemoveProfilePicture : UserProfileViewAction()

	object SendACardSelected : UserProfileViewAction()

	object StsDialogDismissed : UserProfileViewAction()

	/**
	 * uri and contentResolver may be null while imageDirectoryPath is always set, so both need
	 * checking before reading the image.
	 */
	data class UserCroppedImage(
		val uri: Uri?,
		val contentResolver: ContentResolver?,
		val imageDirectoryPath: String
	) : UserProfileViewAction()

	data class UserSelectedImage(
		val uri: Uri,
		val resultReceiver: UserProfileCoordinator.ResultReceiver
	) : UserProfileViewAction()

}
