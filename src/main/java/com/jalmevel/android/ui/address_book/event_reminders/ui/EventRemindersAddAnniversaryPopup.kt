/*
 * Shows a dialog where the user picks an anniversary date for an address and hands the resulting
 * event back to the calling screen. initialiseView reads the address from the arguments, starts
 * the view model with the default anniversary event and builds the date carousel helper.
 * renderViewState fills in the title, relationship icon, profile picture and save button from the
 * initial state. A save click posts the picked date and then a save action. The view model answers
 * with a SetResult event, which is published as a fragment result under the request key.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseDialogFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentEventRemindersAddAnniversaryPopupBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateAnniversaryViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.ProfilePictureHelper
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class EventRemindersAddAnniversaryPopup : Hilt_EventRemindersAddAnniversaryPopup<EventRemindersCreateAnniversaryViewState, EventRemindersCreateAnniversaryViewEvent, EventRemindersCreateAnniversaryViewAction, EventRemindersCreateAnniversaryViewModel, FragmentEventRemindersAddAnniversaryPopupBinding>() {

	@Inject
	lateinit var eventRemindersAnalyticsInteractor: EventRemindersAnalyticsInteractor

	/**
	 * Assigned only in initCarousel, so the save listener depends on initialiseView having run
	 * first, or reading it throws.
	 */
	private lateinit var helper: CarouselDatePicker.CarouselDatePickerHelper

	override val viewModel: EventRemindersCreateAnniversaryViewModel by viewModels()

	private fun initCarousel() {
		helper = CarouselDatePicker.CarouselDatePickerHelper(
			date = binding.date,
			month = binding.month,
			year = binding.year,
			shouldShowYear = true
		)
	}

	private fun setActionButtons() {
		binding.buttonSave.text = R.string.add.getStringResource()
		binding.buttonSave.isEnabled = true
	}

	private fun setProfilePicture(profilePictureImageUrl: String?) {
		val imageviewAvatarProfilePicture = binding.imageviewAvatarProfilePicture
		ProfilePictureHelper.showProfilePictureOrHide(
			url = profilePictureImageUrl,
			largePicture = imageviewAvatarProfilePicture,
			smallPicture = binding.imageviewAvatar
		)
	}

	private fun setRelationship(relationshipUiData: RelationshipUiData?) {
		// A null relationship leaves the avatar image and the background untouched.
		relationshipUiData?.let {
			val formattedIconUrl = it.formattedIconUrl
			// The placeholder shows while loading and also when loading fails. The same view is
			// passed as the small picture in setProfilePicture, which renderViewState calls after
			// this.
			Glide.with(binding.imageviewAvatar)
				.load(formattedIconUrl)
				.placeholder(R.drawable.ic_person_placeholder)
				.error(R.drawable.ic_person_placeholder)
				.into(binding.imageviewAvatar)
			binding.relationshipBackground.setBackgroundColor(it.bgColor)
		}
	}

	override fun initialiseListeners() {
		binding.buttonSave.setOnClickListener {
			// Clicks that ClickGuard reports as blocked are ignored, for both buttons.
			if ( !ClickGuard.isClickBlocked() ) {
				// The date is posted before SaveSelected so the view model already holds the
				// picked values when it handles the save. The year may be null.
				postAction(EventRemindersCreateAnniversaryViewAction.DateSelected(
					date = binding.date.value,
					month = binding.month.value,
					year = helper.getSelectedYearIntOrNull(binding.year)
				))
				// Logged on every unblocked save, whether or not the date was changed.
				eventRemindersAnalyticsInteractor.anniversaryPromptDateChanged()
				postAction(EventRemindersCreateAnniversaryViewAction.SaveSelected(R.string.special_anniversary.getStringResource()))
			}
		}
		binding.buttonCta.setOnClickListener {
			if ( !ClickGuard.isClickBlocked() ) {
				postAction(EventRemindersCreateAnniversaryViewAction.AnniversaryPopupBackSelected)
			}
		}
	}

	override fun initialiseView() {
		// A missing argument, or one of another type, gives a null address, which is passed on as
		// null.
		val address = arguments?.get("KEY_EVENT_REMINDERS_ADDRESS") as? Events.AddressUi
		viewModel.init(address?.copy(), Events.defaultAnniversaryEvent, true)
		initCarousel()
	}

	override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEventRemindersAddAnniversaryPopupBinding {
		return FragmentEventRemindersAddAnniversaryPopupBinding.inflate(inflater, container, false)
	}

	override fun renderViewEvent(viewEvent: EventRemindersCreateAnniversaryViewEvent) {
		when (viewEvent) {
			is EventRemindersCreateAnniversaryViewEvent.SetResult -> {
				// The calling screen picks this up with a listener on the same request key. The
				// bundle carries the event and the deleting flag.
				setFragmentResult(
					"KEY_EVENT_REMINDERS_DIALOG_REQUEST",
					bundleOf(
						"KEY_EVENT_REMINDERS_EVENT" to viewEvent.existingEvent,
						"KEY_EVENT_REMINDERS_IS_DELETING" to viewEvent.isDeleting
					)
				)
			}
			else -> { Timber.e("unhandled view event $viewEvent") }
		}
	}

	override fun renderViewState(viewState: EventRemindersCreateAnniversaryViewState) {
		when (viewState) {
			is EventRemindersCreateAnniversaryViewState.InitialState -> {
				// A null or empty title keeps the title already in the layout.
				if ( !TextUtils.isEmpty(viewState.titleText) ) { binding.tvTitle.text = viewState.titleText }
				setRelationship(viewState.relationshipUiData)
				setProfilePicture(viewState.profilePictureImageUrl)
				// The button is relabelled and enabled each time the initial state is rendered.
				setActionButtons()
			}

			else -> { Timber.e("unhandled view state $viewState") }
		}
	}
}
