/*
 * Binds calendar event rows in a RecyclerView list adapter, showing avatar, name, date, background
 * and card-status badges, and tracks one selected row by its local unique id. A tap redraws the
 * previously selected row, toggles the selection, flags the tapped position for animation and then
 * passes the selected id to the click listener. On rebind, applyAvatarAnimation compares the row's
 * id with selectedItem and currentSelectedUuid to choose the avatar or selection face and to run a
 * flip at most once. setData keeps data, which deselectPrevious indexes, in step with the
 * submitted list.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.ui

import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemEventsCalendarBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarEventsDiffCallback
import com.jalmevel.android.utils.ProfilePictureHelper
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.format
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.views.animations.FlipAnimator

class EventsCalendarAdapter(
    val clickListener: ((String) -> Unit)? = null
) : ListAdapter<Events.Event, EventsCalendarAdapter.EventsCalendarViewHolder>(EventsCalendarEventsDiffCallback()) {
    /**
     * Copy of the list last given to setData; deselectPrevious finds row positions in it.
     */
    var data: List<Events.Event> = mutableListOf()

    val anniversaryText = getStringResource(R.string.anniversary)
    val specialAnniversaryText = getStringResource(R.string.special_anniversary)

    /**
     * Local unique id of the selected event, or empty when nothing is selected; this is what the
     * click listener receives.
     */
    private var selectedItem = ""

    /**
     * Holds at most one flagged position, the row last selected; in the unselected branch a
     * flagged position also triggers the reverse flip.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * Id of the last tapped row, kept only until that row's rebind has run its flip;
     * resetCurrentIndex then clears it so later rebinds show the face without animating.
     */
    private var currentSelectedUuid: String? = null

    override fun onBindViewHolder(holder: EventsCalendarViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsCalendarViewHolder {
        val binding = ItemEventsCalendarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EventsCalendarViewHolder(binding)
    }

    /**
     * The selection is stored before submitList so rows bound from the new list already compare
     * against it.
     */
    fun setData(data: List<Events.Event>, selectedEvent: String) {
        this.selectedItem = selectedEvent

        this.data = data
        submitList(data)
    }

    @SuppressLint("SetTextI18n")
    inner class EventsCalendarViewHolder(
        val binding: ItemEventsCalendarBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: Events.Event) {
            binding.bind(event)
        }

        private fun ItemEventsCalendarBinding.bind(event: Events.Event) {
            applyAvatarIcon(event.relationship, event.profileImageUrl)
            applyName(event)
            applyDate(event)
            applyBackground(event)
            applyDueSoonAndCardSent(event)
            applySelection()
            applyAvatarAnimation(bindingAdapterPosition, event.localUniqueId)

            // deselectPrevious must run before toggleSelection, because it finds the old row
            // through selectedItem, which toggleSelection overwrites.
            root.setOnClickListener {
                cardviewMain.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )

                deselectPrevious(bindingAdapterPosition)
                toggleSelection(bindingAdapterPosition, event.localUniqueId)

                // Sends the id after toggling: the tapped id, or empty when the tap cleared the
                // selection.
                clickListener?.invoke(selectedItem)
            }
        }

        /**
         * Example: tapping row 3 with id A sets selectedItem and currentSelectedUuid to A, so the
         * rebind takes the first branch, shows the selection face and flips once, then clears
         * currentSelectedUuid so later rebinds stay still. Tapping A again empties selectedItem
         * but leaves currentSelectedUuid at A, so the second branch flips back to the avatar.
         */
        private fun ItemEventsCalendarBinding.applyAvatarAnimation(pos: Int, uuid: String) {
            if (selectedItem == uuid) {
                cardviewAvatar.invisible()

                // Clears any leftover Y rotation so the face starts flat before an optional flip.
                resetIconYAxis(cardviewSelection)
                cardviewSelection.visible()
                cardviewSelection.alpha = 1f

                if (currentSelectedUuid == uuid) {
                    FlipAnimator.flipView(root.context, cardviewSelection, cardviewAvatar, true)
                    resetCurrentIndex()
                }
            } else {
                cardviewSelection.invisible()
                resetIconYAxis(cardviewAvatar)
                cardviewAvatar.visible()
                cardviewAvatar.alpha = 1f

                if (animationItemsIndex[pos, false] || currentSelectedUuid == uuid) {
                    FlipAnimator.flipView(root.context, cardviewSelection, cardviewAvatar, false)
                    resetCurrentIndex()
                }
            }
        }

        private fun ItemEventsCalendarBinding.applyAvatarIcon(
            relationship: RelationshipUiData?,
            imageUrl: String?
        ) {
            // The relationship icon loads into the base avatar, with the placeholder drawable used
            // while loading and on failure; the profile picture URL and both image views are then
            // handed to the helper.
            Glide.with(root.context)
                .load(relationship?.formattedIconUrl)
                .placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
                .into(imageviewAvatar)

            ProfilePictureHelper.showProfilePictureOrHide(
                imageUrl,
                "",
                imageviewAvatarProfilePicture,
                imageviewAvatar
            )
        }

        private fun ItemEventsCalendarBinding.applyBackground(event: Events.Event) {
            // Anniversary is checked first, so an event that is both gets the anniversary
            // background; resource 0 leaves no background image.
            val res = when {
                event.isAnniversary() -> R.drawable.ic_bg_event_calendar_item_anniversary
                event.isBirthday() -> R.drawable.ic_bg_event_calendar_item_birthday
                else -> 0
            }

            ivBg.setImageResource(res)
        }

        private fun ItemEventsCalendarBinding.applyName(event: Events.Event) {
            tvName.text = event.recipientName
            tvEvent.text = getEventText(event)
        }

        private fun ItemEventsCalendarBinding.applyDate(event: Events.Event) {
            // The newline in the pattern puts the month above the day; a null date sets null text.
            tvDate.text = event.nextEventDate?.format("MMM\ndd")
        }

        /**
         * An anniversary whose title equals the special-anniversary string, ignoring case, is
         * shown as the plain anniversary string; every other title, null included, passes through
         * unchanged.
         */
        private fun getEventText(event: Events.Event): String? {
            val text = event.eventTitleText

            return if (
                event.isAnniversary() &&
                text != null &&
                text.compareTo(specialAnniversaryText, true) == 0
            ) {
                anniversaryText
            } else {
                text
            }
        }

        private fun ItemEventsCalendarBinding.applyDueSoonAndCardSent(event: Events.Event) {
            cardViewDueSoon.invisible(!event.isCardDueSoon())
            cardViewSent.invisible(!event.isCardSentInThisCycle())
        }

        /**
         * Every row shows the selection image and hides the selection text, whatever its selected
         * state.
         */
        private fun ItemEventsCalendarBinding.applySelection() {
            root.apply {
                imageviewSelection.visible()
                textviewSelection.gone()
            }
        }

        private fun resetIconYAxis(view: View) {
            if (view.rotationY != 0f) view.rotationY = 0f
        }

        private fun resetCurrentIndex() {
            currentSelectedUuid = null
        }

        /**
         * Redraws each row whose id matches the current selection, except the tapped row, which
         * toggleSelection redraws. indexOf returns the first match, so duplicate ids all map to
         * one position.
         */
        private fun ItemEventsCalendarBinding.deselectPrevious(newItemPosition: Int) {
            data.filter { it.localUniqueId == selectedItem }
                .map(data::indexOf)
                .filter { newItemPosition != it }
                .forEach { notifyItemChanged(it) }
        }

        /**
         * Tapping the selected row clears the selection and all flags; tapping another row leaves
         * only this position flagged. currentSelectedUuid is set in both cases so that the rebind
         * plays the flip.
         */
        private fun toggleSelection(pos: Int, uuid: String) {
            currentSelectedUuid = uuid

            if (selectedItem == uuid) {
                selectedItem = ""
                animationItemsIndex.delete(pos)
                animationItemsIndex.clear()
            } else {
                animationItemsIndex.clear()
                selectedItem = uuid
                animationItemsIndex.put(pos, true)
            }

            notifyItemChanged(pos)
        }
    }
}
