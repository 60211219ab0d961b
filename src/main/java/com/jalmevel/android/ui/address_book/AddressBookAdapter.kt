/*
 * A RecyclerView adapter that shows a list of Address records, each in one of three holder kinds,
 * picked per row from the address's adapterType: settings, flow, or one holder class shared by two
 * layouts. Callers load rows with setAddressesData and edit them with removeAddress and
 * restoreAddress. They register callbacks for taps on the card, the check button and the edit
 * button, and may set stsCount and systemMessages, which bind reads each time a row is drawn. Each
 * holder's bind sets the selection look, the texts and fresh click listeners that call the
 * adapter's shared callbacks. Each holder also exposes a foreground and a background view for
 * swiping.
 */
package com.jalmevel.android.ui.address_book

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.ui.history.SwipableView
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

/**
 * showSTSDescription is read only by STSAddressBookVH, to show or keep hidden the description
 * text. It defaults to false.
 */
class AddressBookAdapter(val showSTSDescription: Boolean = false) :
    RecyclerView.Adapter<AddressBookAdapter.AddressBookVH>() {

    /**
     * The number drawn on the check button of a selected STS row when it is greater than 1. The
     * setter does not notify, so a new value shows only when rows are bound again.
     */
    private var stsCount = 0

    /**
     * Stays null until setSystemMessages is called. While it is null, the country lists fall back
     * to empty, so setBirthdayView always takes the birthday branch.
     */
    private var systemMessages: ConfigSO.SystemMessages? = null
    /**
     * The backing list for every position-based method. removeAddress, restoreAddress and
     * setAddressesData change it in place and notify. Assigning a new list to this public var does
     * not notify, so the caller must do that.
     */
    var addresses: MutableList<Address> = ArrayList()

    /**
     * Called with the bound address when its card is tapped. While null, taps do nothing. The
     * public var and the setter below do the same thing.
     */
    var clickListener: ((Address) -> Unit)? = null
    fun setOnClickListener(clickListener: (Address) -> Unit) {
        this.clickListener = clickListener
    }

    /**
     * Called with the bound address when the round check button is tapped, in all three holder
     * kinds.
     */
    var selectedListener: ((Address) -> Unit)? = null
    fun setOnCheckBoxListener(selectedListener: (Address) -> Unit) {
        this.selectedListener = selectedListener
    }

    /**
     * Called when the edit button is tapped: button_address_book_edit in the settings and flow
     * rows, button_address_book_edit_sts in STS rows.
     */
    var editClickListener: ((Address) -> Unit)? = null
    fun setOnEditClickListener(editClickListener: (Address) -> Unit) {
        this.editClickListener = editClickListener
    }

    /**
     * An inner class, so each holder reads the adapter's current systemMessages, stsCount and
     * listeners at bind time, not copies.
     */
    abstract inner class AddressBookVH(val view: View) : RecyclerView.ViewHolder(view),
        SwipableView {
        abstract fun bind(address: Address)
        abstract fun setFloatingSelected(isSelected: Boolean, addressInvalid: Boolean)

        /**
         * Ends in one of three states. A red error message, an orange warning message, or the
         * birthday views. A message shows only when isFlowScreen is true and the address is
         * selected; of the holders here, only FlowAddressBookVH passes true. The error list is
         * checked first, so a country on both lists gets the red error. When a message shows, the
         * birthday views become invisible (they keep their space). When it doesn't, the message
         * view is gone, and every branch resets each view it doesn't use, since holders are
         * recycled.
         */
        fun setBirthdayView(address: Address, isFlowScreen: Boolean = false) {
            val birthday = address.birthday
            // Example: countryId is on systemMessages.error.countries, the row is selected and
            // isFlowScreen is true. The short error message shows in tn_red, and the birthday and
            // days views are hidden.
            if ((systemMessages?.error?.countries
                    ?: emptyList()).any { it == address.countryId } && isFlowScreen && address.isSelected
            ) {
                view.findViewById<TextView>(R.id.textview_address_book_system_message)
                    .apply {
                        setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.tn_red
                            )
                        )
                        // The short message passes through the app's translation manager and is
                        // turned into spanned text. LinkMovementMethod then makes any links in it
                        // respond to taps.
                        text =
                            ApplicationController.instance.translationManagerObject.translate(
                                systemMessages?.error?.messageShort
                            ).toSpanned()
                        movementMethod = LinkMovementMethod.getInstance()
                        visible()
                    }
                view.findViewById<TextView>(R.id.textview_address_book_birthday).invisible()
                view.findViewById<ImageView>(R.id.imageview_address_book_birthday).invisible()
                view.findViewById<TextView>(R.id.textview_address_book_days).invisible()
                view.findViewById<ImageView>(R.id.imageview_address_book_days).invisible()
            } else if ((systemMessages?.warning?.countries
                    ?: emptyList()).any { it == address.countryId } && isFlowScreen && address.isSelected
            ) {
                view.findViewById<TextView>(R.id.textview_address_book_system_message)
                    .apply {
                        setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.tn_orange
                            )
                        )
                        text =
                            ApplicationController.instance.translationManagerObject.translate(
                                systemMessages?.warning?.messageShort
                            ).toSpanned()
                        movementMethod = LinkMovementMethod.getInstance()
                        visible()
                    }
                view.findViewById<TextView>(R.id.textview_address_book_birthday).invisible()
                view.findViewById<ImageView>(R.id.imageview_address_book_birthday).invisible()
                view.findViewById<TextView>(R.id.textview_address_book_days).invisible()
                view.findViewById<ImageView>(R.id.imageview_address_book_days).invisible()
            } else {
                // With no birthday, only the placeholder label and its icon show. The
                // days-remaining pair is hidden.
                if (birthday == 0L) { // 0 means no birthday is set
                    view.findViewById<TextView>(R.id.textview_address_book_birthday).apply {
                        text = "Birthday"
                        view.findViewById<ImageView>(R.id.imageview_address_book_birthday)
                            .visible()
                        visible()
                    }
                    view.findViewById<TextView>(R.id.textview_address_book_days).invisible()
                    view.findViewById<ImageView>(R.id.imageview_address_book_days).invisible()
                    view.findViewById<TextView>(R.id.textview_address_book_system_message).gone()
                } else {

                    // One DateFormatter built from the stored birthday value gives both the
                    // formatted date and the remaining-days text shown beside it.
                    val formatter = DateFormatter(birthday.toLong())

                    view.findViewById<TextView>(R.id.textview_address_book_birthday).text =
                        formatter.getBirthdayDate()

                    view.findViewById<TextView>(R.id.textview_address_book_days).text =
                        formatter.getBirthdayRemaining()

                    view.findViewById<TextView>(R.id.textview_address_book_system_message).gone()
                    view.findViewById<TextView>(R.id.textview_address_book_birthday).visible()
                    view.findViewById<ImageView>(R.id.imageview_address_book_birthday).visible()
                    view.findViewById<TextView>(R.id.textview_address_book_days).visible()
                    view.findViewById<ImageView>(R.id.imageview_address_book_days).visible()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class SettingsAddressBookVH(itemview: View) : AddressBookVH(itemview) {
        private var formatter: DateFormatter? = null

        override fun bind(address: Address) {

            // Passes !isValid() as addressInvalid, so the error indicator depends on both
            // selection and validity.
            setFloatingSelected(address.isSelected, !address.isValid())

            setBirthdayView(address)

            view.findViewById<TextView>(R.id.textview_address_book_name).text =
                address.firstName + " " + address.lastName

            view.findViewById<TextView>(R.id.textview_address_book_address).text =
                address.line1 + " " + address.line2

            // A blank town shows only the country name. Town "Lyon" with country "France" shows
            // "Lyon, France".
            view.findViewById<TextView>(R.id.textview_address_book_country).text =
                if (address.town.isNullOrBlank()) address.countryName else address.town + ", " + address.countryName

            // Listeners are set again on every bind and capture this row's address, so a recycled
            // view calls back with the item it now shows.
            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                setOnClickListener {
                    selectedListener?.invoke(address)
                }
            }

            view.findViewById<CardView>(R.id.cardview_address_book_cell).apply {
                setOnClickListener {
                    clickListener?.invoke(address)
                }
            }

            view.findViewById<AppCompatButton>(R.id.button_address_book_edit).apply {
                setOnClickListener {
                    editClickListener?.invoke(address)
                }
            }
        }

        /**
         * The SwipableView background layer, which stays in place and is revealed as the
         * foreground slides.
         */
        override fun getNonSwipableView(): View {
                return view.findViewById<ConstraintLayout>(R.id.background_view)
            }

        /**
         * The SwipableView foreground layer, the one that moves during a swipe.
         */
        override fun getSwipableView(): View {
                return view.findViewById<ConstraintLayout>(R.id.foreground_view)
            }

        /**
         * Selected: teal tint, white check icon, selection frame visible. Not selected: white
         * tint, grey check icon, frame gone.
         */
        override fun setFloatingSelected(isSelected: Boolean, addressInvalid: Boolean) {
            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                backgroundTintList = if (isSelected) {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.tn_teal
                        )
                    )
                } else {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                }
            }
            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check)
                .apply {
                    setImageDrawable(
                        if (isSelected) {
                            ContextCompat.getDrawable(
                                view.context,
                                R.drawable.ic_done_white_48dp
                            )
                        } else {
                            ContextCompat.getDrawable(
                                view.context,
                                R.drawable.ic_done_grey_48dp
                            )
                        }
                    )
                }

            view.findViewById<FrameLayout>(R.id.framelayout_address_book_selection).apply {
                visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            view.findViewById<ImageView>(R.id.address_error_indicator).apply {
                // Shown only for an unselected, invalid address. Selected gives gone. Unselected
                // and valid also gives gone.
                visibility = if (isSelected || !addressInvalid) View.GONE else View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class FlowAddressBookVH(itemview: View) : AddressBookVH(itemview) {
        private var formatter: DateFormatter? = null

        /**
         * Swaps the address and country lines for the delivery time. The hidden lines become
         * INVISIBLE, not GONE, so the row keeps its height. Hiding again restores both lines and
         * removes the delivery-time view.
         */
        private fun showDeliveryTime(show: Boolean, address: Address?) {
            if (show) {
                view.findViewById<TextView>(R.id.textview_address_book_delivery_time).apply {
                    text = address?.deliveryTime
                    visibility = View.VISIBLE
                }

                view.findViewById<TextView>(R.id.textview_address_book_address).apply {
                    visibility = View.INVISIBLE
                }

                view.findViewById<TextView>(R.id.textview_address_book_country).apply {
                    visibility = View.INVISIBLE
                }

            } else {
                view.findViewById<TextView>(R.id.textview_address_book_delivery_time).apply {
                    visibility = View.GONE
                }

                view.findViewById<TextView>(R.id.textview_address_book_address).apply {
                    visibility = View.VISIBLE
                }

                view.findViewById<TextView>(R.id.textview_address_book_country).apply {
                    visibility = View.VISIBLE
                }

            }
        }

        override fun bind(address: Address) {
            setFloatingSelected(address.isSelected, !address.isValid())

            setBirthdayView(address, true)

            // Delivery time replaces the address only for a selected row whose deliveryTime is not
            // blank. Otherwise the address lines show.
            showDeliveryTime(address.isSelected && !address.deliveryTime.isNullOrBlank(), address)

            view.findViewById<TextView>(R.id.textview_address_book_name).text =
                address.firstName + " " + address.lastName

            // The texts are set even while showDeliveryTime has hidden these views, so they are
            // ready when the row is deselected.
            view.findViewById<TextView>(R.id.textview_address_book_address).text =
                address.line1 + " " + address.line2

            view.findViewById<TextView>(R.id.textview_address_book_country).text =
                if (address.town.isNullOrBlank()) address.countryName else address.town + ", " + address.countryName

            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                setOnClickListener {
                    selectedListener?.invoke(address)
                }
            }

            view.findViewById<CardView>(R.id.cardview_address_book_cell).apply {
                setOnClickListener {
                    clickListener?.invoke(address)
                }
            }

            view.findViewById<AppCompatButton>(R.id.button_address_book_edit).apply {
                setOnClickListener {
                    editClickListener?.invoke(address)
                }
            }

            // An empty listener makes the message view clickable, so a tap on it is handled there
            // and does not run the card's click listener.
            view.findViewById<TextView>(R.id.textview_address_book_system_message).apply {
                setOnClickListener {
                    // no action
                }
            }
        }

        override fun getNonSwipableView(): View {
                return view.findViewById<ConstraintLayout>(R.id.background_view)
            }

        override fun getSwipableView(): View {
                return view.findViewById<ConstraintLayout>(R.id.foreground_view)
            }

        override fun setFloatingSelected(isSelected: Boolean, addressInvalid: Boolean) {
            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                backgroundTintList = if (isSelected) {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.tn_teal
                        )
                    )
                } else {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                }
            }
            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check)
                .apply {
                    setImageDrawable(
                        if (isSelected) {
                            ContextCompat.getDrawable(
                                view.context,
                                R.drawable.ic_done_white_48dp
                            )
                        } else {
                            ContextCompat.getDrawable(view.context, R.drawable.ic_done_grey_48dp)
                        }
                    )
                }

            view.findViewById<FrameLayout>(R.id.framelayout_address_book_selection).apply {
                visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            // Unlike the settings holder, the edit button here is visible only while the row is
            // selected.
            view.findViewById<AppCompatButton>(R.id.button_address_book_edit).apply {
                visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            view.findViewById<ImageView>(R.id.address_error_indicator).apply {
                visibility = if (isSelected || !addressInvalid) View.GONE else View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class STSAddressBookVH(itemView: View, private val inFlowScreen: Boolean) :
        AddressBookVH(itemView) {
        private var formatter: DateFormatter? = null
        /**
         * Recomputed at the start of each bind, before setFloatingSelected reads it to pick the
         * unselected icon. Moving that call above the assignment would use the previous row's
         * value.
         */
        private var emptyAddress = true


        //the dummy address has an empty firstName, lastName and line1,
        //so we need to note if we have the dummy address and change the title and icon accordingly
        override fun bind(address: Address) {
            // A row counts as the dummy only when first name, last name and line1 are all null or
            // empty.
            emptyAddress =
                address.firstName.isNullOrEmpty() && address.lastName.isNullOrEmpty() && address.line1.isNullOrEmpty()
            setFloatingSelected(address, !address.isValid())

            view.findViewById<TextView>(R.id.textview_address_description).apply {
                // INVISIBLE rather than GONE, so the layout keeps the same size whichever way
                // showSTSDescription is set.
                visibility = if (showSTSDescription) View.VISIBLE else View.INVISIBLE
            }

            view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                setOnClickListener {
                    selectedListener?.invoke(address)
                }
            }

            view.findViewById<CardView>(R.id.cardview_address_book_cell).apply {
                setOnClickListener {
                    clickListener?.invoke(address)
                }
            }

            view.findViewById<AppCompatButton>(R.id.button_address_book_edit_sts).apply {
                setOnClickListener {
                    editClickListener?.invoke(address)
                }
            }

            //for the dummy item
            if (emptyAddress) {
                view.findViewById<TextView>(R.id.textview_address_book_name).text =
                    view.resources.getString(R.string.address_sts_dummy_item_title)
                view.findViewById<TextView>(R.id.textview_address_book_subtitle).visible()
                view.findViewById<TextView>(R.id.textview_address_book_address).invisible()
                view.findViewById<TextView>(R.id.textview_address_book_country).invisible()
            } else {
                view.findViewById<TextView>(R.id.textview_address_book_subtitle).invisible()
                view.findViewById<TextView>(R.id.textview_address_book_address).visible()
                view.findViewById<TextView>(R.id.textview_address_book_country).visible()
                view.findViewById<TextView>(R.id.textview_address_book_name).text =
                    address.firstName + " " + address.lastName

                view.findViewById<TextView>(R.id.textview_address_book_address).text =
                    address.line1 + " " + address.line2

                view.findViewById<TextView>(R.id.textview_address_book_country).text =
                    if (address.town.isNullOrBlank()) address.countryName else address.town + ", " + address.countryName
            }

        }

        override fun getNonSwipableView(): View {
                return view.findViewById<ConstraintLayout>(R.id.background_view)
            }

        override fun getSwipableView(): View {
                return view.findViewById<ConstraintLayout>(R.id.foreground_view)
            }

        /**
         * Left empty. bind calls the overload below instead, which needs the whole address for
         * emptyAddress and the adapter's stsCount.
         */
        override fun setFloatingSelected(isSelected: Boolean, addressInvalid: Boolean) {
            //this is not needed in sts Address Book VH

        }

        /**
         * The count text is hidden first on every call and shown again only on the selected path,
         * so a recycled row never keeps an old count.
         */
        fun setFloatingSelected(address: Address, addressInvalid: Boolean) {
            view.findViewById<TextView>(R.id.floating_action_button_address_book_text).invisible()
            if (address.isSelected) {
                view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.tn_teal))
                    // Example: stsCount 3 clears the icon and shows "3" on the teal button. A
                    // stsCount of 1 or less shows the white check icon.
                    if (stsCount > 1) {
                        setImageDrawable(null)
                        view.findViewById<TextView>(R.id.floating_action_button_address_book_text)
                            .visible()
                        view.findViewById<TextView>(R.id.floating_action_button_address_book_text).text =
                            stsCount.toString()
                    } else {
                        setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_done_white_48dp))
                    }

                }
            } else {
                view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check).apply {
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
                }
                view.findViewById<FloatingActionButton>(R.id.floating_action_button_address_book_check)
                    .apply {
                        // Unselected icon: grey home for the dummy row, teal home for a real
                        // address.
                        setImageDrawable(
                            if (emptyAddress) {
                                ContextCompat.getDrawable(view.context, R.drawable.ic_address_home_grey)
                            } else {
                                ContextCompat.getDrawable(view.context, R.drawable.ic_address_home_teal)
                            }
                        )
                    }
            }

            view.findViewById<FrameLayout>(R.id.framelayout_address_book_selection).apply {
                visibility = if (address.isSelected) View.VISIBLE else View.GONE
            }
            view.findViewById<AppCompatButton>(R.id.button_address_book_edit_sts).apply {
                // The edit button needs both selection and the flow layout. For the holder built
                // with false it is never shown.
                visibility = if (address.isSelected && inFlowScreen) View.VISIBLE else View.GONE
            }
            view.findViewById<ImageView>(R.id.address_error_indicator_sts).apply {
                visibility =
                    if (address.isSelected || !addressInvalid) View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * Maps viewType to layout and holder: 0 settings, 1 flow, 2 STS flow. Any other value,
     * negative ones included, gives the STS settings layout. Views are inflated with attachToRoot
     * false, because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookVH {
        val view: View
        return when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_address_book_settings, parent, false)
                SettingsAddressBookVH(view)
            }
            1 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_address_book_flow, parent, false)
                FlowAddressBookVH(view)
            }
            2 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_address_book_sts_flow, parent, false)
                STSAddressBookVH(view, true)
            }
            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_address_book_sts_settings, parent, false)
                STSAddressBookVH(view, false)
            }
        }
    }

    override fun onBindViewHolder(holder: AddressBookVH, position: Int) {
        // Dispatches to the holder's own bind, which was chosen in onCreateViewHolder from the
        // same address's adapterType.
        holder.bind(addresses[position])
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each Address carries its own adapterType, so one list can mix row kinds. The value must
        // match a case in onCreateViewHolder.
        return addresses[position].adapterType
    }

    /**
     * Reads the backing list directly. A position outside 0 until itemCount throws.
     */
    fun getItem(position: Int): Address {
        return addresses[position]
    }

    /**
     * Removes one row and notifies only that position, so the other rows animate rather than all
     * being rebound. The position must be a valid index.
     */
    fun removeAddress(position: Int) {
        addresses.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Puts an address back at a given position, which may be anything from 0 to the current size.
     * This matches a removed row when it is given the index removeAddress used.
     */
    fun restoreAddress(address: Address, position: Int) {
        addresses.add(position, address)
        notifyItemInserted(position)
    }

    /**
     * A non-empty filteredAddresses replaces the list. Otherwise addresses are shown, and since
     * filteredAddresses defaults to empty, a one-argument call shows addresses.
     */
    fun setAddressesData(
        addresses: List<Address>,
        filteredAddresses: List<Address> = ArrayList()
    ) {

        if (!filteredAddresses.isNullOrEmpty()) {
            //We need to take the filtered addresses and keep the selected flag to true if it was
            //true in the list of addresses
            addresses.forEach { add ->
                if (add.isSelected) {
                    filteredAddresses.find { it.uuid == add.uuid }?.let {
                        it.isSelected = add.isSelected
                    }
                }
            }
            this.addresses.clear()
            this.addresses.addAll(filteredAddresses)
        } else {
            this.addresses.clear()
            this.addresses.addAll(addresses)
        }
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    /**
     * Only stores the value; rows already on screen keep their old count until rebound.
     */
    fun setSTSCount(stsCount: Int) {
        this.stsCount = stsCount
    }

    /**
     * Only stores the messages; the red or orange text appears on flow rows when they are next
     * bound.
     */
    fun setSystemMessages(systemMessages: ConfigSO.SystemMessages){
        this.systemMessages = systemMessages
    }
}
