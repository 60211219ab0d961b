/*
 * Displays addresses in a RecyclerView and tracks which of them the user has selected, keyed by
 * uuid. Callers load rows through setData, which diffs the new list against the current one. They
 * can also set the selection directly with setSelectedUuids, deselectAddress or the home-address
 * helpers. The view holder draws each row from the shared selection map, stsCount and
 * systemMessages. Taps and long presses in the holder toggle entries in that map, start a flip
 * animation on the next bind, and report the resulting uuid set through singleClickListener or the
 * other callbacks. setStsCount, selectHomeAddress and deselectHomeAddress all act on row 0 only.
 */
package com.jalmevel.android.ui.address_book.new_flow

import android.annotation.SuppressLint
import android.content.Intent
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.history.SwipableView
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.handleUrlClicks
import com.jalmevel.android.views.animations.FlipAnimator

/**
 * isFlow changes what taps and long presses do and whether delivery times appear. singleSelection
 * makes each toggle clear every other selection. showStsCopy only picks the message text shown on
 * home rows. Every listener is optional, and a null listener is skipped.
 */
class AddressBookListAdapter(
    val showStsCopy: Boolean = false,
    val isFlow: Boolean = true,
    val singleSelection: Boolean = false,
    val emptyHomeClickListener: (() -> Unit)? = null,
    val homeClickListener: ((Address, Boolean) -> Unit)? = null,
    val singleClickListener: ((Set<String>) -> Unit)? = null,
    val longClickListener: ((Address, Int) -> Unit)? = null,
    val onLimitReachedListener: (() -> Unit)? = null
) : RecyclerView.Adapter<AddressBookListAdapter.AddressBookViewHolder>() {
    /**
     * Backing list for all rows. setData refills it in place rather than reassigning it.
     */
    private var mData: MutableList<Address> = ArrayList()
    /**
     * Keys are the uuids of selected rows, and only a value of true counts as selected. Because
     * the map is a LinkedHashMap, the key set passed to singleClickListener keeps the order in
     * which rows were selected.
     */
    private var selectedItems: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Adapter positions that were selected by a toggle. When a flagged position is next bound
     * while unselected, it plays the flip back to the avatar and its flag is deleted.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * Uuid of the row toggled most recently. The next bind of that row plays its flip animation
     * once and then clears this value, so later rebinds do not replay it.
     */
    private var currentSelectedUuid: String? = null
    /**
     * Shown as text on home-address rows in place of the selection icon while it is above zero.
     */
    private var stsCount = 0
    private var isHomeAddressSelected = false
    private var systemMessages: ConfigSO.SystemMessages? = null
    private var showRelationships = false

    override fun getItemCount(): Int = mData.size

    fun getItemAtPosition(pos: Int): Address = mData[pos]

    /**
     * Looks for an address in mData whose uuid matches and checks the countryId of the first
     * match. The result is true only when a match exists and its countryId is neither 1 nor 37. An
     * unknown uuid returns false. For example, a first match with countryId 5 returns true, and
     * one with countryId 37 returns false.
     */
    fun isNonUKAndUSRecipient(selectedUuid: String): Boolean {
        val addressList: MutableList<Address> = ArrayList()
        for (address in mData) {
            if (address.uuid == selectedUuid) {
                addressList.add(address)
            }
        }
        return (!addressList.isEmpty() && addressList.get(0).countryId != 1
                && addressList.get(0).countryId != 37)
    }

    /**
     * showRelationships is set before the updates are dispatched, so rows rebound by the diff pick
     * up the new flag. Rows the diff callback reports as unchanged are not rebound, so a flag
     * change alone does not redraw them.
     */
    fun setData(data: List<Address>, show: Boolean) {
        showRelationships = show
        val addressDiffUtilCallback = AddressDiffCallback(mData, data)
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(addressDiffUtilCallback)
        // calculateDiff has already run synchronously with the old rows still in mData, so
        // emptying and refilling the list here does not affect the computed result.
        mData.clear()
        mData.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Replaces the whole selection with the given uuids, each marked true. An empty set deselects
     * everything, and the listener is still invoked with the empty key set.
     */
    fun setSelectedUuids(uuids: Set<String>) {
        val itemsState = LinkedHashMap<String, Boolean>()
        for (uuid in uuids)
            itemsState[uuid] = true
        selectedItems.clear()
        // Pending flip flags are dropped so that the full refresh below does not animate rows
        // whose selection was set from outside.
        animationItemsIndex.clear()
        selectedItems = itemsState
        notifyDataSetChanged()
        singleClickListener?.invoke(selectedItems.keys)
    }

    /**
     * Only row 0 is refreshed, because the count appears only on home rows and this adapter
     * expects the home address at index 0.
     */
    fun setStsCount(count: Int) {
        stsCount = count
        if (!mData.isEmpty()) {
            notifyItemChanged(0)
        }
    }

    /**
     * No refresh is triggered here, so the new messages appear only when rows are next bound.
     */
    fun setSystemMessages(systemMessages: ConfigSO.SystemMessages) {
        this.systemMessages = systemMessages
    }

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) {
        val item = mData[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_book, parent, false)
        return AddressBookViewHolder(view)
    }

    /**
     * An empty uuid is ignored. Unlike the home helpers, this method does not notify
     * singleClickListener.
     */
    fun deselectAddress(addressUuid: String) {
        if (addressUuid.isNotEmpty()) {
            selectedItems.remove(addressUuid)
            notifyDataSetChanged()
        }
    }

    /**
     * Marks whatever address sits at index 0, without checking that it is a home address. A null
     * uuid is stored under the key "".
     */
    fun selectHomeAddress() {
        if (!mData.isEmpty()) {
            val address = mData[0]
            selectedItems[address.uuid.orEmpty()] = true
            notifyItemChanged(0)
            singleClickListener?.invoke(selectedItems.keys)
        }
    }

    /**
     * Mirror of selectHomeAddress: removes row 0's uuid from the selection, redraws row 0 and
     * reports the smaller set.
     */
    fun deselectHomeAddress() {
        if (!mData.isEmpty()) {
            val address = mData[0]
            selectedItems.remove(address.uuid.orEmpty())
            notifyItemChanged(0)
            singleClickListener?.invoke(selectedItems.keys)
        }
    }

    /**
     * Binds one row and handles its clicks. It reads and mutates the adapter's selection state
     * directly because it is an inner class.
     */
    @SuppressLint("SetTextI18n")
    inner class AddressBookViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        SwipableView {

        /**
         * The first bind records the row's adapter position in initialPosition, with -1 marking an
         * address not yet recorded. applyName runs before applyAddress, which returns early for
         * the empty home row so the placeholder text it set survives. applyDeliveryTime runs after
         * both, because it decides which of those lines is visible.
         */
        fun bind(address: Address) {
            if (address.initialPosition == -1) {
                address.initialPosition = adapterPosition
            }
            applyAvatarIcon(address)
            applyRelationship(address)
            applyBackground(address)
            applyName(address)
            applyAddress(address)
            applySelection(address)
            // The delivery time shows only in flow mode on a selected, non-placeholder row with a
            // non-blank time. A selected row with deliveryTime " " therefore keeps showing its
            // address.
            val displayDeliveryTime =
                isFlow && selectedItems[address.uuid] == true && !address.isEmptyHomeAddress() && !address.deliveryTime.isNullOrBlank()
            applyDeliveryTime(displayDeliveryTime, address)
            applyBirthdayView(address, isFlow)
            applyAvatarAnimation(adapterPosition, address.uuid.orEmpty())
            // The listener is replaced on every bind so that it captures the address now shown by
            // this recycled view.
            view.setOnClickListener {
                view.findViewById<MaterialCardView>(R.id.cardview_main)
                    .performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                // Selection is capped at 50 items. With 50 selected, tapping an unselected row
                // only calls onLimitReachedListener. Tapping one of the 50 still passes through,
                // so it can be deselected.
                if (selectedItems.size >= 50 && selectedItems[address.uuid] != true) {
                    onLimitReachedListener?.invoke()
                } else {
                    // Checks run in this order. The empty home row asks the caller to add an
                    // address. The home row toggles and reports its new state. Outside flow mode
                    // with nothing selected, a tap acts like a long press. Any other tap toggles
                    // the row.
                    if (address.isEmptyHomeAddress()) {
                        emptyHomeClickListener?.invoke()
                    } else if (address.isHomeAddress()) {
                        toggleSelection(adapterPosition, address.uuid.orEmpty())
                        // Reads the map after toggleSelection, so the Boolean passed is the row's
                        // new selected state.
                        homeClickListener?.invoke(address, selectedItems[address.uuid] == true)
                        singleClickListener?.invoke(selectedItems.keys)
                        isHomeAddressSelected = selectedItems[address.uuid] == true
                    } else if (!isFlow && selectedItems.isEmpty()) {
                        handleLongClick(address)
                    } else {
                        toggleSelection(adapterPosition, address.uuid.orEmpty())
                        singleClickListener?.invoke(selectedItems.keys)
                    }
                }
            }
            // The inverse of the tap rules. Outside flow mode with nothing selected, a long press
            // starts selecting. Otherwise it goes to handleLongClick.
            view.setOnLongClickListener {
                if (!isFlow && selectedItems.isEmpty()) {
                    toggleSelection(adapterPosition, address.uuid.orEmpty())
                    singleClickListener?.invoke(selectedItems.keys)
                } else {
                    handleLongClick(address)
                }

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return@setOnLongClickListener true
            }
        }

        /**
         * A selected row gets a stroke width of 3, and any other row gets 0. A home row with a
         * positive stsCount swaps the selection icon for the count, for example showing "2" when
         * stsCount is 2.
         */
        private fun applySelection(address: Address) {
            view.findViewById<MaterialCardView>(R.id.cardview_main)
                .strokeWidth = if (selectedItems[address.uuid] == true) 3 else 0

            if (address.isHomeAddress() && stsCount > 0) {
                view.findViewById<ImageView>(R.id.imageview_selection).gone()
                view.findViewById<TextView>(R.id.textview_selection).visible()
                view.findViewById<TextView>(R.id.textview_selection).text = stsCount.toString()
            } else {
                view.findViewById<ImageView>(R.id.imageview_selection).visible()
                view.findViewById<TextView>(R.id.textview_selection).gone()
            }
        }

        private fun applyName(address: Address) {
            if (address.isEmptyHomeAddress()) {
                view.findViewById<TextView>(R.id.textview_address_book_name).text = "Send to yourself"
                view.findViewById<TextView>(R.id.textview_address_book_address).text = "Add your address"
            } else if (address.isHomeAddress()) {
                view.findViewById<TextView>(R.id.textview_address_book_name).text =
                    "${address.firstName} ${address.lastName} (me)"
            } else {
                view.findViewById<TextView>(R.id.textview_address_book_name).text =
                    "${address.firstName} ${address.lastName}"
            }
        }

        private fun applyAddress(address: Address) {
            if (address.isEmptyHomeAddress()) {
                return
            }
            // When town is blank the last part is countryName alone; otherwise it is "town,
            // countryName", following line1 and line2 separated by spaces.
            view.findViewById<TextView>(R.id.textview_address_book_address).text = "${address.line1} ${address.line2} ${
                if (address.town.isNullOrBlank()) address.countryName else "${address.town}, ${address.countryName}"
            }"
        }

        /**
         * Only unselected ordinary contacts get a white background. Home rows, the empty home row
         * and selected rows get light blue.
         */
        private fun applyBackground(address: Address) {
            if (!address.isHomeAddress() && !address.isEmptyHomeAddress() && selectedItems[address.uuid] != true) {
                view.findViewById<ConstraintLayout>(R.id.cardview_main_content)
                    .setBackgroundColor(view.resources.getColor(R.color.white))
            } else {
                view.findViewById<ConstraintLayout>(R.id.cardview_main_content)
                    .setBackgroundColor(view.resources.getColor(R.color.tn_light_blue))
            }
        }

        private fun applyRelationship(address: Address) {
            // The relationship chip is hidden when relationships are switched off by setData or
            // the address has none. A relationship without bgColor falls back to white.
            if (!showRelationships || address.relationship == null) {
                view.findViewById<MaterialCardView>(R.id.card_view_relationship).gone()
            } else {
                view.findViewById<MaterialCardView>(R.id.card_view_relationship).visible()
                view.findViewById<MaterialCardView>(R.id.card_view_relationship)
                    .setCardBackgroundColor(address.relationship?.bgColor ?: view.resources.getColor(R.color.white))
                view.findViewById<TextView>(R.id.textview_title).text = address.relationship?.title
            }
        }

        private fun applyAvatarIcon(address: Address) {
            if (address.isHomeAddress() || address.isEmptyHomeAddress()) {
                // Clearing Glide first cancels any load still pending on this recycled ImageView,
                // so a previous contact's icon cannot later overwrite the home icon.
                Glide.with(view.context).clear(view.findViewById<ImageView>(R.id.imageview_avatar))
                view.findViewById<ImageView>(R.id.imageview_avatar)
                    .setImageDrawable(view.resources.getDrawable(R.drawable.ic_address_book_home))
            } else {
                // If the relationship or its icon URL is missing or fails to load, the person
                // placeholder is shown.
                Glide.with(view.context).load(address.relationship?.formattedIconUrl)
                    .placeholder(R.drawable.ic_person_placeholder)
                    .error(R.drawable.ic_person_placeholder)
                    .into(itemView.findViewById<ImageView>(R.id.imageview_avatar))
            }
        }

        /**
         * While the delivery time shows, the address and country lines are made INVISIBLE rather
         * than GONE, so they keep their space and the card does not change height.
         */
        private fun applyDeliveryTime(show: Boolean, address: Address) {
            if (show) {
                view.findViewById<TextView>(R.id.textview_address_book_delivery_time).text = address.deliveryTime
                view.findViewById<TextView>(R.id.textview_address_book_delivery_time).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textview_address_book_address).visibility = View.INVISIBLE
                view.findViewById<TextView>(R.id.textview_address_book_country).visibility = View.INVISIBLE
            } else {
                view.findViewById<TextView>(R.id.textview_address_book_delivery_time).visibility = View.GONE
                view.findViewById<TextView>(R.id.textview_address_book_address).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textview_address_book_country).visibility = View.VISIBLE
            }
        }

        private fun applyBirthdayView(address: Address, isFlow: Boolean = false) {
            val birthDate: Long = address.birthday
            val errorCountries = systemMessages?.error?.countries ?: emptyList<Int>()
            val warningCountries = systemMessages?.warning?.countries ?: emptyList<Int>()
            var errorCountryFound = false
            errorCountries.forEach {
                if (it == address.countryId) {
                    errorCountryFound = true
                    return@forEach
                }
            }
            var warningCountryFound = false
            warningCountries.forEach {
                if (it == address.countryId) {
                    warningCountryFound = true
                    return@forEach
                }
            }
            // For ordinary contacts, a birthday of 0 means none is set, and the empty-birthday
            // group is shown instead of a date. Otherwise DateFormatter fills in the date and the
            // days remaining.
            if (!address.isEmptyHomeAddress() && !address.isHomeAddress()) {
                if (birthDate == 0L) {
                    view.findViewById<TextView>(R.id.textview_address_book_system_message).gone()
                    view.findViewById<Group>(R.id.birthday_group).gone()
                    view.findViewById<Group>(R.id.empty_birthday_group).visible()
                } else {
                    val dateFormatter = DateFormatter(birthDate.toLong())
                    view.findViewById<TextView>(R.id.textview_address_book_birthday).text =
                        dateFormatter.getBirthdayDate()
                    view.findViewById<TextView>(R.id.textview_address_book_days).text =
                        dateFormatter.getBirthdayRemaining()
                    view.findViewById<TextView>(R.id.textview_address_book_system_message).gone()
                    view.findViewById<Group>(R.id.birthday_group).visible()
                    view.findViewById<Group>(R.id.empty_birthday_group).gone()
                }
            } else {
                // Home rows and the empty home row show a teal message instead of a birthday. The
                // birthday group is made INVISIBLE, keeping its space, and the text depends on
                // showStsCopy.
                view.findViewById<TextView>(R.id.textview_address_book_system_message)
                    .setBackgroundColor(view.resources.getColor(R.color.tn_teal))
                view.findViewById<TextView>(R.id.textview_address_book_system_message).text =
                    if (showStsCopy) "Send cards with envelopes to yourself" else "Click to add your address"
                view.findViewById<TextView>(R.id.textview_address_book_system_message).visible()
                view.findViewById<Group>(R.id.birthday_group).invisible()
                view.findViewById<Group>(R.id.empty_birthday_group).gone()
            }

            // Links in the message open startWebView. The handler is set again on every bind, like
            // the click listeners.
            view.findViewById<TextView>(R.id.textview_address_book_system_message).handleUrlClicks {
                startWebView(it)
            }
        }

        /**
         * Rotation is reset before showing a card because a recycled view may still carry
         * rotationY from an earlier flip. Alpha is restored to 1 for the same reason.
         */
        private fun applyAvatarAnimation(pos: Int, uuid: String) {
            if (selectedItems[uuid] == true) {
                view.findViewById<MaterialCardView>(R.id.cardview_avatar).invisible()
                resetIconYAxis(view.findViewById<MaterialCardView>(R.id.cardview_selection))
                view.findViewById<MaterialCardView>(R.id.cardview_selection).visible()
                view.findViewById<MaterialCardView>(R.id.cardview_selection).alpha = 1f
                // The flip to the selection card plays only on the row that was just toggled.
                // resetCurrentIndex then stops it replaying on later binds.
                if (currentSelectedUuid == uuid) {
                    FlipAnimator.flipView(
                        view.context, view.findViewById<MaterialCardView>(R.id.cardview_selection),
                        view.findViewById<MaterialCardView>(R.id.cardview_avatar), true
                    )
                    resetCurrentIndex()
                }
            } else {
                view.findViewById<MaterialCardView>(R.id.cardview_selection).invisible()
                resetIconYAxis(view.findViewById<MaterialCardView>(R.id.cardview_avatar))
                view.findViewById<MaterialCardView>(R.id.cardview_avatar).visible()
                view.findViewById<MaterialCardView>(R.id.cardview_avatar).alpha = 1f
                // For example, deselecting row 4 deletes 4 from animationItemsIndex in
                // toggleSelection but sets currentSelectedUuid, so the uuid match still plays the
                // flip back on the rebind.
                if (animationItemsIndex[pos, false] || currentSelectedUuid == uuid) {
                    FlipAnimator.flipView(
                        view.context, view.findViewById<MaterialCardView>(R.id.cardview_selection),
                        view.findViewById<MaterialCardView>(R.id.cardview_avatar), false
                    )
                    animationItemsIndex.delete(pos)
                    resetCurrentIndex()
                }
            }
        }

        /**
         * currentSelectedUuid is set before anything else, because the rebind triggered at the end
         * relies on it to animate this row. The stroke is updated at once for immediate feedback.
         */
        fun toggleSelection(pos: Int, uuid: String) {
            currentSelectedUuid = uuid
            if (selectedItems[uuid] == true) {
                view.findViewById<MaterialCardView>(R.id.cardview_main)
                    .strokeWidth = 0
                selectedItems[uuid] = false
                animationItemsIndex.delete(pos)
                // In single-selection mode, deselecting clears the whole map, and selecting clears
                // the others first. That mode then refreshes every row so the previously selected
                // row redraws; multi-selection refreshes only pos.
                if (singleSelection) {
                    selectedItems.clear()
                    animationItemsIndex.clear()
                } else {
                    selectedItems.remove(uuid)
                    animationItemsIndex.delete(pos)
                }
            } else {
                if (singleSelection) {
                    selectedItems.clear()
                    animationItemsIndex.clear()
                }
                view.findViewById<MaterialCardView>(R.id.cardview_main)
                    .strokeWidth = 3
                selectedItems[uuid] = true
                animationItemsIndex.put(pos, true)
                mData[pos].isSelected = true
            }
            if (singleSelection) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(pos)
            }
        }

        /**
         * Clears any rotationY left on the card.
         */
        private fun resetIconYAxis(view: View) {
            if (view.rotationY != 0f) {
                view.rotationY = 0f
            }
        }

        private fun resetCurrentIndex() {
            currentSelectedUuid = null
        }

        /**
         * Ignored for the empty home row. A selected row is deselected before longClickListener
         * receives the address and its current adapter position.
         */
        fun handleLongClick(address: Address) {
            if (!address.isEmptyHomeAddress()) {
                if (selectedItems[address.uuid] == true) {
                    toggleSelection(adapterPosition, address.uuid.orEmpty())
                }
                longClickListener?.invoke(address, adapterPosition)
            }
        }

        /**
         * The clicked URL is passed under the HTML data key, and the latest_updates string is used
         * as the screen title.
         */
        fun startWebView(url: String) {
            val intent = Intent(view.context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, view.context.resources.getString(R.string.latest_updates))
            intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
            view.context.startActivity(intent)
        }

        /**
         * Content layer that SwipableView moves when the row is swiped.
         */
        override fun getSwipableView(): View {
            return view.findViewById<ConstraintLayout>(R.id.cell_main_view)
        }

        /**
         * Edit layer that stays in place underneath the swiped content.
         */
        override fun getNonSwipableView(): View {
            return view.findViewById<ConstraintLayout>(R.id.cell_edit_view)
        }
    }
}
