/*
 * Shows one address-book contact's profile: name, relationship or member-since badge, address,
 * order counts, profile picture, an event-reminder list and a gift section. The view model gets
 * the address and events from the fragment arguments, then pushes view states and one-off view
 * events back; the fragment draws them, and every tap and returned result goes back to it as a
 * view action through postAction. Screens opened from here report back through onResultReceived or
 * a fragment result listener, and both paths post the same actions. The events list and the gifts
 * list each build their adapter on their first update and reuse it after that.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.core.views.bottom_sheet_options.BottomSheetOptionsPopup
import com.jalmevel.android.databinding.FragmentUserProfileBinding
import com.jalmevel.android.databinding.ItemUserProfileEventRemindersBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog
import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewAction
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewEvent
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewState
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftsAdapter
import com.jalmevel.android.utils.ProfilePictureHelper
import com.jalmevel.android.utils.RecyclerViewHorizontalDivider
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.dpToPx
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.post
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import timber.log.Timber

/**
 * Hilt injects this fragment through the generated Hilt_UserProfileFragment base, which fixes the
 * state, event, action, view model and binding types. As a ResultReceiver it receives the results
 * of the screens opened through the coordinator.
 */
@AndroidEntryPoint
class UserProfileFragment :
    Hilt_UserProfileFragment<UserProfileViewState, UserProfileViewEvent, UserProfileViewAction, UserProfileViewModel, FragmentUserProfileBinding>(),
    UserProfileCoordinator.ResultReceiver {

    override val viewModel: UserProfileViewModel by viewModels()
    /**
     * Fallback gap between event items, 4dp converted to pixels. It is used whenever a gap cannot
     * be measured or would be zero or less.
     */
    private val defaultBigDividerLength = dpToPx(4f)
    /**
     * Both dividers start at the default gap. They change size only when
     * calculateDividersDimension can measure a laid-out item.
     */
    private var bigDivider = RecyclerViewHorizontalDivider(defaultBigDividerLength)
    private var smallDivider = RecyclerViewHorizontalDivider(defaultBigDividerLength)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserProfileBinding =
        FragmentUserProfileBinding.inflate(inflater, container, false)

    override fun initialiseView() {
        // A missing array gives an empty events array, and elements that are not Events.Event are
        // dropped by the filter.
        val events = arguments?.getParcelableArray("KEY_USER_PROFILE_EVENTS")?.filterIsInstance<Events.Event>()?.toTypedArray() ?: emptyArray()
        val address = arguments?.get("KEY_USER_PROFILE_ADDRESS") as? Events.AddressUi

        // The view model is set up only when an address was passed. Without one it receives no
        // init call from here.
        address?.let {
            viewModel.init(it, events)
        }
        // A sheet the system rebuilt after a rotation or restore has lost its done listener
        (activity?.supportFragmentManager?.findFragmentByTag("SendToSelfBottomSheetDialog") as? SendToSelfBottomSheetDialog)
            ?.listener = { postAction(UserProfileViewAction.StsDialogDismissed) }
    }

    override fun initialiseListeners() {
        with(binding) {
            // Every click handler first asks ClickGuard whether clicks are blocked, so quick
            // repeated taps do not post the same action twice.
            tvRelationshipButton.setOnClickListener { if (!ClickGuard.isClickBlocked()) { postAction(UserProfileViewAction.AddRelationship) } }
            ibCloseButton.setOnClickListener { if (!ClickGuard.isClickBlocked()) { postAction(UserProfileViewAction.BackSelected) } }
            tvEventAddNewButton.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    postAction(
                        UserProfileViewAction.EventSelected(Events.defaultCustomEvent, this@UserProfileFragment)
                    )
                }
            }
            bSendACard.setOnClickListener { if (!ClickGuard.isClickBlocked()) { postAction(UserProfileViewAction.SendACardSelected) } }
            tvEditButton.setOnClickListener { if (!ClickGuard.isClickBlocked()) { postAction(UserProfileViewAction.EditSelected) } }
            cardviewAvatar.setOnClickListener { if (!ClickGuard.isClickBlocked()) { postAction(UserProfileViewAction.AvatarViewSelected(this@UserProfileFragment)) } }
            viewAddress.setOnClickListener { if (!ClickGuard.isClickBlocked()) { postAction(UserProfileViewAction.AddEditEmptyAddress) } }
        }
    }

    /**
     * Routes a result by its key, and each key also needs its payload key before it is handled. If
     * the deleting flag is absent or false, the event counts as saved.
     */
    override fun onResultReceived(key: String, bundle: Bundle) {
        when {
            key == "KEY_EVENT_REMINDERS_LIST_REQUEST" && bundle.containsKey("KEY_EVENT_REMINDERS_EVENT") -> {
                if (bundle.containsKey("KEY_EVENT_REMINDERS_IS_DELETING") && bundle.getBoolean("KEY_EVENT_REMINDERS_IS_DELETING")) {
                    postAction(UserProfileViewAction.EventDeleted(bundle.getParcelable("KEY_EVENT_REMINDERS_EVENT")))
                } else {
                    postAction(UserProfileViewAction.EventSaved(bundle.getParcelable("KEY_EVENT_REMINDERS_EVENT")))
                }
            }
            key == "KEY_USER_PROFILE_ADDRESS_DELETED" -> postAction(UserProfileViewAction.AddressDeleted)
            key == "KEY_REMOVE_AVATAR" -> postAction(UserProfileViewAction.RemoveProfilePicture)
            // If the picked-image value is missing or is not a Uri, only a debug log line is
            // written.
            key == "KEY_PICK_AVATAR" && bundle.containsKey("KEY_USER_SELECTED_IMAGE") -> {
                (bundle.get("KEY_USER_SELECTED_IMAGE") as? Uri)?.let {
                    postAction(UserProfileViewAction.UserSelectedImage(it, this))
                } ?: Timber.d("User did not pick an image")
            }
            key == "KEY_CROP_IMAGE" && bundle.containsKey("KEY_CROPPED_IMAGE_URI") -> {
                (bundle.get("KEY_CROPPED_IMAGE_URI") as? Uri)?.let {
                    // The contentResolver is null if the fragment is detached. The crop result is
                    // written under the profile-picture directory built below.
                    postAction(
                        UserProfileViewAction.UserCroppedImage(
                            uri = it,
                            contentResolver = context?.contentResolver,
                            imageDirectoryPath = getProfilePictureDirectoryPath()
                        )
                    )
                } ?: postAction(UserProfileViewAction.AvatarViewSelected(this@UserProfileFragment))
            }
        }
    }

    override fun renderViewEvent(viewEvent: UserProfileViewEvent) {
        when (viewEvent) {
            is UserProfileViewEvent.ShowOptions -> handleShowOptionsViewEvent(viewEvent.selectedEvent, viewEvent.options)
            // Once the view model reports the address deleted, the whole host activity is closed,
            // not just this fragment.
            UserProfileViewEvent.AddressDeleted -> activity?.finish()
            UserProfileViewEvent.StsDialog -> handleStsDialogViewEvent()
        }
    }

    override fun renderViewState(viewState: UserProfileViewState) {
        when (viewState) {
            is UserProfileViewState.Name -> binding.tvTitle.text = viewState.name
            is UserProfileViewState.Relationship -> handleRelationshipViewState(viewState.relationshipUiData, viewState.isHomeAddress, viewState.showXmasAnimation)
            is UserProfileViewState.NavigationBarButtonsColor -> handleNavigationButtonsColor(viewState.white)
            is UserProfileViewState.AddressBlock -> handleAddressViewState(viewState.firstLine, viewState.secondLine)
            is UserProfileViewState.TotalOrders -> ViewUtils.setTextOrHide(binding.tvCardsSent, viewState.totalOrdersText, parentView = binding.groupIcCardsSent)
            is UserProfileViewState.LastSent -> ViewUtils.setTextOrHide(binding.tvLastSent, viewState.lastSentText, parentView = binding.groupIcLastSent)
            is UserProfileViewState.MemberSince -> handleMemberSinceViewState(viewState)
            is UserProfileViewState.TopHeaderImage -> binding.relationshipBackground.setImageResource(viewState.imageResourceId)
            is UserProfileViewState.EventsUpdated -> handleEventsUpdated(viewState.events, viewState.indexOf, viewState.isHomeAddress)
            is UserProfileViewState.GiftsListUpdated -> handleGiftsUpdated(viewState)
            is UserProfileViewState.GiftSectionState -> handleGiftsState(viewState)
            is UserProfileViewState.ProfilePicture -> handleProfilePictureUpdated(viewState.picturePath, viewState.placeholder, viewState.showLoading, viewState.allowChanging)
        }
    }

    private fun handleShowOptionsViewEvent(event: Events.Event?, options: List<BottomSheetOptionsPopup.BottomSheetOptionsItem>) {
        // The chosen option goes back with the event the sheet was opened for. That event may be
        // null.
        BottomSheetOptionsPopup.show(childFragmentManager, options = options,
            listener = { postAction(UserProfileViewAction.OptionSelected(it, event, this@UserProfileFragment)) }
        )
    }

    /**
     * Builds a path to a profile_pictures folder inside the app's files directory, ending with a
     * separator so a file name can be added straight on.
     */
    private fun getProfilePictureDirectoryPath() = "${context?.filesDir?.absolutePath}${File.separator}profile_pictures${File.separator}"

    /**
     * The buttons are only ever switched to white here. A false value changes nothing, so the
     * colours stay whatever they were before.
     */
    private fun handleNavigationButtonsColor(white: Boolean) {
        with(binding) {
            if (white) {
                tvEditButton.setTextColor(getColorResource(R.color.white))
                ibCloseButton.setColorFilter(getColorResource(R.color.white), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    private fun handleAddressViewState(firstLine: String, secondLine: String) {
        // A blank first line is replaced with the add-address prompt, turned into a Spanned text.
        // The second line is always shown as given.
        binding.tvAddressLine1.text =
            if (firstLine.isBlank()) (getString(R.string.str_add_contact_address)).toSpanned()
            else firstLine
        binding.tvAddressLine2.text = secondLine
    }

    /**
     * The add-relationship button is offered only for addresses that are not the home address. The
     * relationship badge group is hidden in both cases.
     */
    private fun setNoRelationship(isHomeAddress: Boolean) {
        with(binding) {
            if (!isHomeAddress) {
                tvRelationshipButton.visible()
            } else {
                tvRelationshipButton.gone()
            }
            groupIcRelationship.gone()
        }
    }

    private fun handleRelationshipViewState(relationshipUiData: RelationshipUiData?, isHomeAddress: Boolean, showXmasAnimation: Boolean) {
        with(binding) {
            // With relationship data, the button is hidden, the badge is shown, and the icon loads
            // with a person placeholder used both while loading and on error.
            if (relationshipUiData != null) {
                tvRelationshipButton.gone()
                groupIcRelationship.visible()
                Glide.with(imageviewAvatarRelationship)
                    .load(relationshipUiData.formattedIconUrl)
                    .placeholder(R.drawable.ic_person_placeholder)
                    .error(R.drawable.ic_person_placeholder)
                    .into(imageviewAvatarRelationship)
                relationshipBackground.setBackgroundColor(relationshipUiData.bgColor)
                tvRelationship.text = relationshipUiData.title
            } else setNoRelationship(isHomeAddress)

            // This step must come after the colour is set above. While the snow animation shows,
            // the header background is made transparent, which overrides the relationship colour.
            relationshipBackgroundSnowAnimation.visible(showXmasAnimation)
            if (showXmasAnimation) relationshipBackground.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Reuses the relationship badge views for the member-since text, passing groupIcRelationship
     * to setTextOrHide and swapping the badge icon for the home icon.
     */
    private fun handleMemberSinceViewState(viewState: UserProfileViewState.MemberSince) {
        with(binding) {
            ViewUtils.setTextOrHide(tvRelationship, viewState.memberSinceText, parentView = groupIcRelationship)
            imageviewAvatarRelationship.setImageDrawable(
                ResourcesCompat.getDrawable(imageviewAvatarRelationship.resources, R.drawable.ic_address_book_home, null)
            )
        }
    }

    /**
     * For the home address the whole events group is hidden, and the list is neither filled nor
     * rearranged.
     */
    private fun handleEventsUpdated(events: Array<Events.Event>, indexOf: Int? = null, isHomeAddress: Boolean) {
        if (isHomeAddress) binding.groupEvents.gone()
        else {
            binding.groupEvents.visible()
            updateEventHeaderCtaVisibility(events.size)
            initialiseList(events, indexOf)
        }
    }

    private fun handleStsDialogViewEvent() {
        // When the dialog is dismissed it posts StsDialogDismissed. Its tag must match the lookup
        // in initialiseView, or a rebuilt dialog gets no listener.
        val dialog = SendToSelfBottomSheetDialog {
            postAction(UserProfileViewAction.StsDialogDismissed)
        }
        activity?.let {
            dialog.show(it.supportFragmentManager, "SendToSelfBottomSheetDialog")
        }
    }

    /**
     * The adapter is created only on the first update. Later updates reuse it, and the order of
     * steps is: submit the data, then size and pick the dividers, then scroll.
     */
    private fun initialiseList(events: Array<Events.Event>, indexOf: Int? = null) {
        val adapter = binding.list.adapter
        if (adapter == null) {
            binding.list.adapter = UserProfileEventsAdapter { onEventSelected(it) }
        }

        (binding.list.adapter as? UserProfileEventsAdapter)?.updateData(events.toList())
        setDividers(binding.list, events.size)
        calculateAndScroll(indexOf, events)
    }

    // Scrolls one item past the given event so it is not left at the edge of the list
    private fun calculateAndScroll(indexOf: Int?, events: Array<Events.Event>) {
        // Out-of-range or null indices do nothing. Example: with 5 events and the first visible
        // item at 3, index 1 scrolls to 0, index 3 scrolls to 4, and index 4 stays at 4.
        indexOf?.let {
            if (it in events.indices) {
                val linearLayoutManager = (binding.list.layoutManager as LinearLayoutManager)
                val itemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val scrollTo = when {
                    it < itemPosition -> (it - 1).coerceAtLeast(0)
                    it < events.size - 1 -> it + 1
                    else -> it
                }
                // The scroll is posted rather than run at once, so it happens after the data just
                // submitted has been handled.
                post {
                    binding.list.scrollToPosition(scrollTo)
                }
            }
        }
    }

    /**
     * Measuring must come before adding the decoration, so the divider that is added already
     * carries the updated gap.
     */
    private fun setDividers(recyclerView: RecyclerView, listCount: Int) {
        calculateDividersDimension(recyclerView)
        addAppropriateDividers(recyclerView, listCount)
    }

    // Spreads the space left by three items evenly between them
    private fun calculateDividersDimension(recyclerView: RecyclerView) {
        // Before the first layout there are no children, so the gaps keep their previous or
        // default sizes.
        val itemView = if (recyclerView.childCount > 0) recyclerView.getChildAt(0) else null
        itemView?.let {
            // Example: a list 1000px wide with 20px padding on each side and items 280px wide
            // leaves 1000 − (40 + 840) = 120px. That is 60px for each of the two gaps, so the big
            // divider is 60 and the small one 30.
            val freeSpace = recyclerView.width - (recyclerView.paddingStart + recyclerView.paddingEnd + it.width * 3)
            val space = freeSpace / (3 - 1).coerceAtLeast(1)
            bigDivider.space = if (space > 0) space else defaultBigDividerLength
            smallDivider.space = bigDivider.space / 2
        }
    }

    private fun addAppropriateDividers(recyclerView: RecyclerView, listCount: Int) {
        // The chosen divider always replaces whatever sits at decoration index 0, so repeated
        // updates do not stack gaps. Lists of three or fewer items use the big divider, and longer
        // lists use the small one.
        val hasDivider = recyclerView.itemDecorationCount > 0
        if (listCount <= 3) {
            if (hasDivider) recyclerView.removeItemDecorationAt(0)
            recyclerView.addItemDecoration(bigDivider, 0)
        } else {
            if (hasDivider) recyclerView.removeItemDecorationAt(0)
            recyclerView.addItemDecoration(smallDivider, 0)
        }
    }

    private fun updateEventHeaderCtaVisibility(listCount: Int) {
        // The header add button appears only when there are more than three events, the same count
        // at which the small divider is used.
        binding.tvEventAddNewButton.visible(listCount > 3)
    }

    private fun onEventSelected(event: Events.Event) {
        // Registers the listener before posting EventSelected, so the result of the event screen
        // comes back here. Registering again under the same key replaces the earlier listener, and
        // the handling matches onResultReceived.
        setFragmentResultListener("KEY_EVENT_REMINDERS_LIST_REQUEST") { key, result ->
            if (key == "KEY_EVENT_REMINDERS_LIST_REQUEST" && result.containsKey("KEY_EVENT_REMINDERS_EVENT")) {
                if (result.containsKey("KEY_EVENT_REMINDERS_IS_DELETING") && result.getBoolean("KEY_EVENT_REMINDERS_IS_DELETING")) {
                    postAction(UserProfileViewAction.EventDeleted(result.getParcelable("KEY_EVENT_REMINDERS_EVENT")))
                } else {
                    postAction(UserProfileViewAction.EventSaved(result.getParcelable("KEY_EVENT_REMINDERS_EVENT")))
                }
            }
        }

        postAction(UserProfileViewAction.EventSelected(event, this))
    }

    private fun handleProfilePictureUpdated(picturePath: String?, placeholder: String?, showLoading: Boolean, allowChanging: Boolean){
        binding.ivCameraAvatar.visible(allowChanging)
        // The spinner shows only while loading and when a picture path is set. TextUtils.isEmpty
        // treats null as empty, so a null path hides it.
        binding.groupProgress.visible(showLoading && !TextUtils.isEmpty(picturePath))

        // The picture, or the placeholder text, is handed to the helper with both avatar image
        // views.
        ProfilePictureHelper.showProfilePictureOrHide(
            picturePath, placeholder, binding.imageviewAvatarProfilePicture, binding.imageviewAvatarRelationship
        )
    }

    private fun handleGiftsUpdated(viewState: UserProfileViewState.GiftsListUpdated) {
        // The show-more button is wired inside this check, so it is set up once, together with the
        // adapter, not on every list update.
        if (binding.gifts.adapter == null) {
            // The first callback adds the gift to the order and the second opens it, and both
            // ignore their second argument.
            binding.gifts.adapter = GiftsAdapter(
                { gift, _ -> postAction(UserProfileViewAction.GiftAddedToOrder(gift)) },
                { gift, _ -> postAction(UserProfileViewAction.GiftTapped(gift)) }
            )

            postClickAction(UserProfileViewAction.GiftsShowMoreTapped, binding.giftsShowMore)
        }

        (binding.gifts.adapter as? GiftsAdapter)?.submitList(viewState.giftListItems)
    }

    private fun handleGiftsState(viewState: UserProfileViewState.GiftSectionState){
        // Each gift state sets the progress bar, the gift views and the error view. At most one of
        // them is visible, and HideSection hides all three.
        when (viewState) {
            is UserProfileViewState.GiftSectionState.Loading -> {
                binding.giftsProgress.visible()
                binding.giftsViews.gone()
                binding.giftsError.gone()
            }
            is UserProfileViewState.GiftSectionState.ShowGifts -> {
                binding.giftsProgress.gone()
                binding.giftsTitle.text = viewState.title
                binding.giftsViews.visible()
                binding.giftsError.gone()
            }
            is UserProfileViewState.GiftSectionState.NotAvailableForAddress -> {
                binding.giftsProgress.gone()
                binding.giftsViews.gone()
                binding.giftsError.visible()
            }

            is UserProfileViewState.GiftSectionState.HideSection -> {
                binding.giftsProgress.gone()
                binding.giftsViews.gone()
                binding.giftsError.gone()
            }
        }

    }

    /**
     * A diffing adapter, so only items whose identity or contents changed are rebound.
     */
    class UserProfileEventsAdapter(val listener: (Events.Event) -> Unit) : ListAdapter<Events.Event, UserProfileEventsAdapter.RemindersViewHolder>(EventsDiffCallback()) {

        /**
         * Passing null clears the list, since ListAdapter treats a null submission as empty.
         */
        fun updateData(list: List<Events.Event>?) {
            submitList(list)
        }

        override fun onBindViewHolder(holder: RemindersViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindersViewHolder {
            return RemindersViewHolder(ItemUserProfileEventRemindersBinding.inflate(LayoutInflater.from(parent.context)), listener)
        }

        class RemindersViewHolder(val binding: ItemUserProfileEventRemindersBinding, val listener: (Events.Event) -> Unit) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The click listener is set again on every bind, so a recycled row always reports the
             * event it now shows.
             */
            fun bind(event: Events.Event) = binding.apply {
                item = event
                root.setOnClickListener { if (!ClickGuard.isClickBlocked()) { listener(event) } }
            }
        }

        class EventsDiffCallback : DiffUtil.ItemCallback<Events.Event>() {
            /**
             * The event id counts only when both events are custom. If either one is not custom,
             * only the other fields listed are compared.
             */
            override fun areContentsTheSame(oldItem: Events.Event, newItem: Events.Event) = with(oldItem) {
                eventText == newItem.eventText
                        && selectedDate == newItem.selectedDate
                        && isDone == newItem.isDone
                        && isDueSoon == newItem.isDueSoon
                        && type == newItem.type
                        && (isCustomEvent() && newItem.isCustomEvent() && eventId == newItem.eventId || !isCustomEvent() || !newItem.isCustomEvent())
            }

            /**
             * Two items count as the same only when equals holds for the whole event. A changed
             * event is therefore treated as a new item rather than an update in place.
             */
            override fun areItemsTheSame(oldItem: Events.Event, newItem: Events.Event) = oldItem == newItem
        }
    }
}
