/*
 * Shows a popup that asks for a birthday date for an address and passes the result back to its
 * caller as a fragment result. The address read from the arguments goes to the view model with the
 * default birthday event, and a day, month and year carousel is set up. Save posts the chosen date
 * and then a save action. The view model replies with an InitialState that fills the title,
 * relationship icon, avatar and Save button, and with a SetResult event that is published under
 * the dialog request key.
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
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentEventRemindersAddBirthdayPopupBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateBirthdayViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewState
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.ProfilePictureHelper
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class EventRemindersAddBirthdayPopup : Hilt_EventRemindersAddBirthdayPopup<EventRemindersCreateBirthdayViewState,
    EventRemindersCreateBirthdayViewEvent, EventRemindersCreateBirthdayViewAction,
    EventRemindersCreateBirthdayViewModel, FragmentEventRemindersAddBirthdayPopupBinding>() {

    override val viewModel: EventRemindersCreateBirthdayViewModel by viewModels()
    /**
     * Assigned in initCarousel and read by the Save click to get the year, so it must be set
     * before Save is tapped or the lateinit access throws.
     */
    private lateinit var helper: CarouselDatePicker.CarouselDatePickerHelper
    @Inject
    lateinit var eventRemindersAnalyticsInteractor: EventRemindersAnalyticsInteractor

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventRemindersAddBirthdayPopupBinding = FragmentEventRemindersAddBirthdayPopupBinding.inflate(inflater, container, false)

    override fun initialiseView() {
        // The safe cast gives null when the argument is missing or of another type, and the view
        // model then gets a null address.
        val address = arguments?.get("KEY_EVENT_REMINDERS_ADDRESS") as? Events.AddressUi
        viewModel.init(
            addressUi = address?.copy(),
            existingEvent = Events.defaultBirthdayEvent,
            isBirthdayPopup = true
        )
        initCarousel()
    }

    override fun initialiseListeners() {
        binding.buttonSave.setOnClickListener {
            // Taps on either button are dropped while ClickGuard reports a block.
            if (!ClickGuard.isClickBlocked()) {
                // DateSelected is posted before SaveSelected, so the save action follows the
                // chosen day, month and year in the action order; the year part is null when no
                // year is picked.
                postAction(
                    EventRemindersCreateBirthdayViewAction.DateSelected(
                        binding.date.getValue(), binding.month.getValue(), helper.getSelectedYearIntOrNull(binding.year)))
                // Logged on every unblocked Save tap, whether or not the date was changed.
                eventRemindersAnalyticsInteractor.birthdayPromptDateChanged()
                // The localized birthday label is sent along with the save action.
                postAction(EventRemindersCreateBirthdayViewAction.SaveSelected(R.string.birthday.getStringResource()))
            }
        }
        binding.buttonCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Only posts the back action; any result returned to the caller must come back
                // from the view model as a SetResult event.
                postAction(EventRemindersCreateBirthdayViewAction.BirthdayPopupBackSelected)
            }
        }
    }

    override fun renderViewState(viewState: EventRemindersCreateBirthdayViewState) {
        when (viewState) {
            is EventRemindersCreateBirthdayViewState.InitialState -> {
                with(viewState) {
                    // TextUtils.isEmpty is true for null as well as for empty text, so either case
                    // keeps the title from the layout.
                    if (!TextUtils.isEmpty(titleText)) { binding.tvTitle.text = titleText }
                    setRelationship(relationshipUiData)
                    setProfilePicture(profilePictureImageUrl)
                    // Every InitialState render sets the Save button to the add label and enables
                    // it again.
                    setActionButtons()
                }
            }
            else -> Timber.e("unhandled view state $viewState")
        }
    }

    override fun renderViewEvent(viewEvent: EventRemindersCreateBirthdayViewEvent) {
        when (viewEvent) {
            is EventRemindersCreateBirthdayViewEvent.SetResult -> {
                // Whoever is listening for this request key gets the event and the deleting flag
                // in a bundle.
                setFragmentResult(
                    "KEY_EVENT_REMINDERS_DIALOG_REQUEST",
                    bundleOf(
                        "KEY_EVENT_REMINDERS_EVENT" to viewEvent.existingEvent,
                        "KEY_EVENT_REMINDERS_IS_DELETING" to viewEvent.isDeleting
                    )
                )
            }
            else -> Timber.e("unhandled view event $viewEvent")
        }
    }

    private fun setProfilePicture(profilePictureImageUrl: String?) {
        ProfilePictureHelper.showProfilePictureOrHide(
            profilePictureImageUrl,
            largePicture = binding.imageviewAvatarProfilePicture,
            smallPicture = binding.imageviewAvatar
        )
    }

    private fun setActionButtons() {
        with(binding.buttonSave) {
            text = R.string.add.getStringResource()
            isEnabled = true
        }
    }

    private fun setRelationship(relationshipUiData: RelationshipUiData?) {
        // With null data nothing is loaded and the background stays as laid out; when data is
        // present, the placeholder shows while loading and again if the load fails.
        relationshipUiData?.let { uiData ->
            Glide.with(binding.imageviewAvatar)
                .load(uiData.formattedIconUrl)
                .placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
                .into(binding.imageviewAvatar)

            with(binding.relationshipBackground) {
                setBackgroundColor(uiData.bgColor)
            }
        }
    }

    private fun initCarousel() {
        // The year of a birthday may be left unselected
        helper = CarouselDatePicker.CarouselDatePickerHelper(
            binding.date, binding.month, binding.year,
            shouldShowYear = true
        )
    }
}
