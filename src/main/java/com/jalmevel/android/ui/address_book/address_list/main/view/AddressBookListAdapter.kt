/*
 * Shows a list of addresses in a RecyclerView with single- or multi-selection, where selection
 * lives in a uuid-keyed map kept apart from the row data. setData diffs the new list against the
 * current one with one of two DiffUtil callbacks, swaps the data, dispatches the changes, then
 * scrolls to the first selected empty address or to the top. Selection changes enter through the
 * select, deselect and toggle methods, which notify the RecyclerView and report the selected uuid
 * keys through onAddressSelectionChange. Each bind reads the shared adapter state (selection map,
 * stsCount, showRelationships, currentSelectedUuid, animationItemsIndex) to style its row, and the
 * avatar flip plays once for the row just toggled.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import android.annotation.SuppressLint
import android.content.Intent
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemAddressBookBinding
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.AddressDiffCallback
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAddressDiffCallback
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.history.SwipableView
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.ProfilePictureHelper
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.handleUrlClicks
import com.jalmevel.android.views.animations.FlipAnimator

/**
 * Constructor flags are fixed for the adapter's lifetime. isFlow turns on the red stroke for empty
 * addresses, the delivery-time line and scrolling to a selected empty address. singleSelection
 * makes toggling clear any other selection. showBirthdayView also decides which diff callback
 * setData uses.
 */
class AddressBookListAdapter(
    val showStsCopy: Boolean = false,
    val isFlow: Boolean = true,
    val singleSelection: Boolean = false,
    val tapListener: (tapData: TapData) -> Unit,
    val onAddressSelectionChange: ((Set<String>) -> Unit)? = null,
    val showBirthdayView: Boolean = true,
    val showCardSentView: Boolean = false,
    val isAddReminderFlow: Boolean = false,
) :
    RecyclerView.Adapter<AddressBookListAdapter.AddressBookViewHolder>() {

    /**
     * Maps uuid to a selected flag; the keys are what listeners receive. It is a var because
     * setSelectedUuids swaps in a new map. Since keys is a view of the map, a listener that holds
     * on to it sees later changes to that map.
     */
    private var selectedItems = mutableMapOf<String, Boolean>()
    /**
     * Positions whose avatar should flip back from the selection icon on their next bind;
     * applyAvatarAnimation deletes an entry once its flip has played.
     */
    private val animationItemsIndex = SparseBooleanArray()
    private val mData = mutableListOf<AddressUi>()
    /**
     * When above zero, this count replaces the selection icon on the home address row.
     */
    private var stsCount = 0
    private var systemMessages: ConfigSO.SystemMessages? = null
    /**
     * Uuid passed to the latest toggleSelection call. The next bind of that row plays the flip
     * animation and then clears this through resetCurrentIndex, so the flip runs once.
     */
    private var currentSelectedUuid: String? = null
    /**
     * Held only between attach and detach; scrolling and the ConcatAdapter offset both return
     * early while it is null.
     */
    private var recyclerView: RecyclerView? = null
    private var showRelationships = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Returns -1 when nothing matches. A row counts only when it is selected and empty, and is
     * skipped when it is both the home address and an empty home address.
     */
    private fun findSelectedEmptyAddressLocalPosition(): Int = mData.indexOfFirst { address ->
        val isSelected = selectedItems[address.uuid] == true
        val skipHomeAddress = address.isHomeAddress && address.isEmptyHomeAddress
        isSelected && address.isEmptyAddress && !skipHomeAddress
    }

    // Maps a position in this adapter to its position inside a parent ConcatAdapter, if any
    private fun getGlobalPosition(localPosition: Int): Int {
        // Outside a ConcatAdapter, local and global positions are the same. Inside one, the item
        // counts of the child adapters before this one are added up. Example: siblings with 2 and
        // 5 items come first and the local position is 1, so the result is 2 + 5 + 1 = 8.
        val adapter = recyclerView?.adapter as? ConcatAdapter ?: return localPosition
        var currentOffset = 0

        adapter.adapters.forEach { childAdapter ->
            if (childAdapter === this) return currentOffset + localPosition
            currentOffset += childAdapter.itemCount
        }

        // Reached only when this adapter is not among the ConcatAdapter's children.
        return localPosition
    }

    private fun scrollRecyclerViewToPosition(position: Int) {
        // Only LinearLayoutManager and its subclasses are handled; with any other layout manager
        // no scroll happens.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // Uses the fully visible range. If rows 3 to 7 are fully visible, position 5 needs no
        // scroll but position 8 does. NO_POSITION on either end means no row is fully visible, so
        // a scroll follows.
        val isVisible = firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION &&
                firstVisible <= position && position <= lastVisible

        if (isVisible) return

        // Posting defers the scroll until after pending layout, such as the updates setData has
        // just dispatched.
        recyclerView?.post {
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    /**
     * Outside the flow, or when no selected empty address exists, the list returns to the top.
     */
    private fun scrollToSelectedEmptyAddressIfNeeded() {
        if (!isFlow) {
            scrollRecyclerViewToPosition(0)
            return
        }
        val selectedEmptyLocalPosition = findSelectedEmptyAddressLocalPosition()
        if (selectedEmptyLocalPosition < 0) {
            scrollRecyclerViewToPosition(0)
            return
        }
        val globalPosition = getGlobalPosition(selectedEmptyLocalPosition)
        scrollRecyclerViewToPosition(globalPosition)
    }

    /**
     * An empty uuid is ignored and does not notify the listener.
     */
    fun deselectAddress(addressUuid: String) {
        if (addressUuid.isNotEmpty()) {
            selectedItems.remove(addressUuid)
            notifyDataSetChanged()
            onAddressSelectionChange?.invoke(selectedItems.keys)
        }
    }

    fun deselectAddresses(addressUuids: List<String>) {
        addressUuids.forEach { uuid -> selectedItems.remove(uuid) }
        notifyDataSetChanged()
        onAddressSelectionChange?.invoke(selectedItems.keys)
    }

    /**
     * Treats row 0 as the home address. A null uuid is removed under the "" key, which
     * selectHomeAddress uses in the same case.
     */
    fun deselectHomeAddress() {
        if (mData.isNotEmpty()) {
            val homeAddress = mData[0]
            selectedItems.remove(homeAddress.uuid ?: "")
            notifyItemChanged(0)
            onAddressSelectionChange?.invoke(selectedItems.keys)
        }
    }

    fun getItemAtPosition(pos: Int): AddressUi {
        return mData[pos]
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The listener is called even when the uuid is empty and nothing changed.
     */
    fun selectAddress(addressUuid: String) {
        if (addressUuid.isNotEmpty()) {
            selectedItems[addressUuid] = true
            notifyDataSetChanged()
        }
        onAddressSelectionChange?.invoke(selectedItems.keys)
    }

    fun selectAddresses(addressUuids: List<String>) {
        addressUuids.forEach { uuid -> selectedItems[uuid] = true }
        notifyDataSetChanged()
        onAddressSelectionChange?.invoke(selectedItems.keys)
    }

    fun selectHomeAddress() {
        if (mData.isNotEmpty()) {
            val homeAddress = mData[0]
            selectedItems[homeAddress.uuid ?: ""] = true
            notifyItemChanged(0)
            onAddressSelectionChange?.invoke(selectedItems.keys)
        }
    }

    /**
     * The diff has to be computed while mData still holds the old list. The list is then swapped
     * before dispatch, so rows rebound by the dispatched updates read the new data.
     */
    fun setData(data: List<AddressUi>, showRelationships: Boolean) {
        this.showRelationships = showRelationships
        val diffCallback: DiffUtil.Callback = if (showBirthdayView) {
            AddressDiffCallback(mData, data)
        } else {
            ChristmasListAddressDiffCallback(mData, data)
        }
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        mData.clear()
        mData.addAll(data)
        diffResult.dispatchUpdatesTo(this)
        scrollToSelectedEmptyAddressIfNeeded()
    }

    /**
     * Replaces the whole selection with the given uuids, keeping their iteration order in a linked
     * map.
     */
    fun setSelectedUuids(uuids: Set<String>) {
        val map: MutableMap<String, Boolean> = linkedMapOf()
        uuids.forEach { map[it] = true }
        selectedItems.clear()
        selectedItems = map
        notifyDataSetChanged()
        onAddressSelectionChange?.invoke(selectedItems.keys)
    }

    /**
     * Only row 0 is refreshed because applySelection shows the count only on the home address,
     * which this adapter expects in position 0.
     */
    fun setStsCount(count: Int) {
        this.stsCount = count
        if (mData.isNotEmpty()) {
            notifyItemChanged(0)
        }
    }

    fun setSystemMessages(systemMessages: ConfigSO.SystemMessages) {
        this.systemMessages = systemMessages
    }

    /**
     * currentSelectedUuid is set before the lookup, so bind can flip the avatar of the toggled
     * row. An unknown uuid returns without changing the selection.
     */
    fun toggleSelection(uuid: String) {
        currentSelectedUuid = uuid
        val index = mData.firstOrNull { it.uuid == uuid }?.let {
            mData.indexOf(it)
        } ?: return

        if (index == RecyclerView.NO_POSITION || index !in mData.indices) return

        // Deselecting: in single-selection mode every selection and pending flip is cleared.
        // Otherwise only this uuid and its position are dropped.
        if (selectedItems[uuid] == true) {
            selectedItems[uuid] = false
            animationItemsIndex.delete(index)

            if (singleSelection) {
                selectedItems.clear()
                animationItemsIndex.clear()
            } else {
                selectedItems.remove(uuid)
                animationItemsIndex.delete(index)
            }
        } else {
            // Selecting in single-selection mode first clears the previous selection, so at most
            // one uuid stays selected.
            if (singleSelection) {
                selectedItems.clear()
                animationItemsIndex.clear()
            }

            selectedItems[uuid] = true
            if (animationItemsIndex.size() <= index) animationItemsIndex.put(index, true)
            if (mData.size <= index) return
            // Marks the item model itself as well as the adapter's map.
            mData[index].isSelected = true
        }

        // In single-selection mode the previously selected row, wherever it is, must lose its
        // highlight, so every row is rebound. In multi-selection mode only the toggled row
        // changes.
        if (singleSelection) notifyDataSetChanged() else notifyItemChanged(index)
        onAddressSelectionChange?.invoke(selectedItems.keys)
    }

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookViewHolder {
        val binding =
            ItemAddressBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressBookViewHolder(binding)
    }

    /**
     * longTap is true when sent from the long-click listener and false from a plain click.
     */
    data class TapData(val longTap: Boolean = false, val address: AddressUi? = null)

    @SuppressLint("SetTextI18n")
    inner class AddressBookViewHolder(val binding: ItemAddressBookBinding) :
        RecyclerView.ViewHolder(binding.root), SwipableView {

        /**
         * Call order matters. applyName sets the address text and visibility for an empty home
         * address before applyAddress, which keeps that text. applyDeliveryTime later may hide the
         * address line in favour of the delivery time.
         */
        fun bind(address: AddressUi) {

            // -1 marks a position not yet recorded, so only the first bind stores the adapter
            // position.
            if (address.initialPosition == -1) {
                address.initialPosition = adapterPosition
            }

            binding.apply {
                applyAvatarIcon(address)
                applyRelationship(address)
                applyBackground()
                applyName(address)
                applyAddress(address)
                applyChristmasCardSent(address)
                applySelection(address)

                val deliveryTime = address.deliveryTime
                // The delivery time needs the flow, a selected row, an address that is not the
                // empty home one and non-blank text. applyDeliveryTime also requires the address
                // not to be empty.
                val showDeliveryTimeIfNeeded =
                    isFlow && selectedItems[address.uuid] == true && !address.isEmptyHomeAddress && !deliveryTime.isNullOrBlank()
                applyDeliveryTime(showDeliveryTimeIfNeeded, address)
                applyBirthdayView(address, isFlow)
                applyAvatarAnimation(adapterPosition, address.uuid ?: "")

                // Listeners are reassigned on every bind because holders are recycled and must
                // capture the address now shown.
                binding.root.setOnClickListener {
                    binding.cardviewMain.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    tapListener(TapData(false, address))
                }
                // On a selected empty address in the flow, tapping the address text acts as a long
                // tap. Otherwise it acts as a plain tap.
                binding.content.textviewAddressBookAddress.setOnClickListener {
                    if (enableClickSelection(address)) {
                        binding.root.performLongClick()
                    } else {
                        binding.root.performClick()
                    }
                }
                binding.root.setOnLongClickListener {
                    tapListener(TapData(true, address))
                    true
                }
            }
        }

        /**
         * The main cell is the part that slides during a swipe, while the edit cell stays
         * underneath.
         */
        override fun getSwipableView(): View {
            return binding.cellMainView
        }

        override fun getNonSwipableView(): View {
            return binding.cellEditView
        }

        private fun applyRelationship(address: AddressUi) {
            binding.apply {
                if (showRelationships && address.relationship != null) {
                    cardViewRelationship.visible()
                    cardViewRelationship.setCardBackgroundColor(
                        address.relationship?.bgColor ?: R.color.white
                    )
                    textviewTitle.text = address.relationship?.title
                } else {
                    cardViewRelationship.gone()
                }
            }
        }

        /**
         * Selected rows show the selection card, and flip only when this uuid was just toggled.
         * Unselected rows show the avatar and flip back when their position is flagged or the uuid
         * was just toggled. Resetting rotationY first clears the angle a recycled view may keep
         * from an earlier flip.
         */
        private fun applyAvatarAnimation(pos: Int, uuid: String?) {
            when (selectedItems[uuid] == true) {
                true -> {
                    binding.cardviewAvatar.invisible()
                    resetIconYAxis(binding.cardviewSelection)
                    binding.cardviewSelection.visible()
                    binding.cardviewSelection.alpha = 1f

                    if (currentSelectedUuid == uuid) {
                        FlipAnimator.flipView(
                            binding.root.context,
                            binding.cardviewSelection,
                            binding.cardviewAvatar,
                            true
                        )
                        resetCurrentIndex()
                    }
                }
                false -> {
                    binding.cardviewSelection.invisible()
                    resetIconYAxis(binding.cardviewAvatar)
                    binding.cardviewAvatar.visible()
                    binding.cardviewAvatar.alpha = 1f
                    if (animationItemsIndex.get(pos, false) || currentSelectedUuid == uuid) {
                        FlipAnimator.flipView(
                            binding.root.context,
                            binding.cardviewSelection,
                            binding.cardviewAvatar,
                            false
                        )
                        animationItemsIndex.delete(pos)
                        resetCurrentIndex()
                    }
                }
            }
        }

        private fun applyBackground() {
            binding.cardviewMainContent.rootView.setBackgroundColor(getColorResource(R.color.white))
        }

        private fun applyAvatarIcon(address: AddressUi) {
            when (address.isHomeAddress || address.isEmptyHomeAddress) {
                true -> {
                    // Clearing Glide first stops a pending load started for a recycled holder from
                    // replacing the home icon.
                    Glide.with(binding.root.context).clear(binding.imageviewAvatar)
                    binding.imageviewAvatar.setImageDrawable(
                        binding.root.resources.getDrawable(
                            R.drawable.ic_address_book_home
                        )
                    )
                }
                false -> {
                    // The relationship icon is loaded when present, with the person placeholder
                    // both while loading and on error.
                    Glide.with(binding.root.context)
                        .load(address.relationship?.formattedIconUrl)
                        .placeholder(R.drawable.ic_person_placeholder)
                        .error(R.drawable.ic_person_placeholder)
                        .into(binding.imageviewAvatar)
                }
            }
            ProfilePictureHelper.showProfilePictureOrHide(
                address.imageUrl,
                "",
                binding.imageviewAvatarProfilePicture,
                binding.imageviewAvatar
            )
        }

        /**
         * The empty-home case is checked first, so an address that is both empty home and home
         * gets the "Send to yourself" text.
         */
        private fun applyName(address: AddressUi) {
            binding.content.apply {
                when {
                    address.isEmptyHomeAddress -> {
                        textviewAddressBookName.text = "Send to yourself"
                        textviewAddressBookAddress.text = "Add your address"
                        textviewAddressBookAddress.visible()
                    }
                    address.isHomeAddress -> {
                        textviewAddressBookName.text =
                            address.firstName + " " + address.lastName + " (me)"
                    }
                    else -> {
                        textviewAddressBookName.text = address.firstName + " " + address.lastName
                    }
                }
            }
        }

        /**
         * A blank formatted address falls back to a placeholder. An empty home address keeps the
         * text applyName has just set.
         */
        private fun applyAddress(address: AddressUi) {
            binding.content.apply {
                textviewAddressBookAddress.text = when {
                    !address.isEmptyHomeAddress -> {
                        address.format().let { if (it.isBlank()) getBlankAddressPlaceHolder(address.uuid) else it }
                    }
                    else -> {
                        textviewAddressBookAddress.text
                    }
                }
            }
        }

        private fun applyChristmasCardSent(address: AddressUi) {
            if (!showCardSentView) return
            binding.content.apply {
                // The sent badge shows when any recipient event, once converted, is a Christmas
                // event marked done. Null or empty events give false.
                val enableSent = address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(
                    it
                ) }?.let {
                    it.isNotEmpty()
                            && it.any { event ->
                        event.isChristmas() && event.isDone
                    }
                } ?: false
                cardViewSent.visible(enableSent)
            }
        }

        private fun applySelection(address: AddressUi) {
            binding.apply {
                // A selected row gets a 3-unit stroke and an unselected one none. The colour is
                // red for empty addresses in the flow and teal otherwise.
                cardviewMain.strokeWidth = when (selectedItems[address.uuid] == true) {
                    true -> 3
                    else -> 0
                }
                if (isFlow && address.isEmptyAddress) {
                    cardviewMain.strokeColor = getColorResource(R.color.tn_red)
                } else {
                    cardviewMain.strokeColor = getColorResource(R.color.tn_teal)
                }
                // The home address with a positive stsCount shows the count in place of the
                // selection icon.
                if (address.isHomeAddress && stsCount > 0) {
                    imageviewSelection.gone()
                    textviewSelection.visible()
                    textviewSelection.text = stsCount.toString()
                } else {
                    imageviewSelection.visible()
                    textviewSelection.gone()
                }
            }
        }

        /**
         * The birthday value 0L means no birthday is stored. The first branch removes the address
         * line's bottom margin and its side and bottom padding so it fills the space of the hidden
         * birthday views. Home and empty home rows show a teal system message instead.
         */
        private fun applyBirthdayView(address: AddressUi, isFlow: Boolean = false) {
            val isBirthdayVisible = address.birthday
            if (!showBirthdayView) {
                binding.content.apply {
                    birthdayGroup.gone()
                    emptyBirthdayGroup.gone()
                    textviewAddressBookAddress.layoutParams =
                            (textviewAddressBookAddress.layoutParams as ConstraintLayout.LayoutParams).apply {
                                bottomMargin = 0
                            }
                    textviewAddressBookAddress.setPadding(
                        0,
                        textviewAddressBookAddress.paddingTop,
                        0,
                        0,
                    )
                }
            } else if (!address.isEmptyHomeAddress && !address.isHomeAddress) {
                if (isBirthdayVisible == 0L) {
                    binding.content.apply {
                        textviewAddressBookSystemMessage.gone()
                        birthdayGroup.gone()
                        emptyBirthdayGroup.visible()
                        if (isAddReminderFlow) {
                            // The missing-birthday wording is set only for the add-reminder flow;
                            // otherwise the empty-birthday text keeps its current value.
                            textviewAddressBookEmptyBirthday.text = getStringResource(R.string.missing_birthday)
                        }
                    }
                } else {
                    binding.content.apply {
                        val dateFormatter =
                            DateFormatter(isBirthdayVisible)
                        textviewAddressBookBirthday.text = dateFormatter.birthdayDate
                        textviewAddressBookDays.text = dateFormatter.birthdayRemaining
                        textviewAddressBookSystemMessage.gone()
                        birthdayGroup.visible()
                        emptyBirthdayGroup.gone()
                    }
                }
            } else {
                binding.content.apply {
                    textviewAddressBookSystemMessage.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tn_teal_dark2021,
                        ),
                    )
                    textviewAddressBookSystemMessage.text = when {
                        showStsCopy -> "Send cards with envelopes to yourself"
                        else -> "Click to add your address"
                    }
                    textviewAddressBookSystemMessage.visible()
                    birthdayGroup.gone()
                    emptyBirthdayGroup.gone()
                }
            }
            // Links in the system message open inside WebViewActivity.
            binding.content.textviewAddressBookSystemMessage.handleUrlClicks {
                startWebView(it)
            }
        }

        private fun applyDeliveryTime(show: Boolean, address: AddressUi) {
            when {
                // The delivery time takes the place of the address line, and the line comes back
                // whenever the delivery time is hidden.
                show && !address.isEmptyAddress -> {
                    binding.content.textviewAddressBookDeliveryTime.text = address.deliveryTime
                    binding.content.textviewAddressBookDeliveryTime.visibility =
                        View.VISIBLE
                    binding.content.textviewAddressBookAddress.visibility = View.GONE
                }
                else -> {
                    binding.content.textviewAddressBookDeliveryTime.visibility =
                        View.GONE
                    binding.content.textviewAddressBookAddress.visibility =
                        View.VISIBLE
                }
            }
        }

        /**
         * This must match the condition under which getBlankAddressPlaceHolder shows the spanned
         * call-to-action, so tapping that text triggers the long-tap path.
         */
        private fun enableClickSelection(address: AddressUi): Boolean {
            return isFlow && selectedItems[address.uuid] == true && !(address.isHomeAddress && address.isEmptyHomeAddress) && address.isEmptyAddress
        }

        /**
         * Selected rows in the flow get the spanned version of the placeholder, and all others get
         * the plain string.
         */
        private fun getBlankAddressPlaceHolder(uuid: String? = ""): CharSequence {
            return if (isFlow && selectedItems[uuid] == true) {
                getStringResource(R.string.str_add_contact_address).toSpanned()
            } else {
                getStringResource(R.string.str_add_contact_address_plain)
            }
        }

        private fun resetCurrentIndex() {
            currentSelectedUuid = null
        }

        private fun resetIconYAxis(view: View) {
            if (view.rotationY != 0f) view.rotationY = 0f
        }

        /**
         * The clicked link text is passed as the HTML data extra, with the latest-updates string
         * as the screen title.
         */
        private fun startWebView(url: String) {
            val intent = Intent(binding.root.context, WebViewActivity::class.java)
            intent.putExtra(
                WebViewActivity.INTENT_KEY_TITLE,
                binding.root.context.resources.getString(
                    R.string.latest_updates,
                ),
            )
            intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
            binding.root.context.startActivity(intent)
        }
    }
}
