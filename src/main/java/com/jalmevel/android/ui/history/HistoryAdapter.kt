/*
 * Shows a paged order history in a RecyclerView, with one row per Order2 followed by a single
 * footer row. Orders live in the adapter's own list, which addOrders appends to and addOrdersNew
 * and setOrders replace. getItemViewType also drives paging: when a row near the end of the list
 * is requested, it asks HistoryAdapterScrollListener for the next page, and isLoadingOrderItems
 * blocks repeat requests until new orders arrive. HistoryItemViewHolder fills the image, title,
 * status badge, two description lines and the swipe-revealed action, whose kind comes from
 * getOrderHiddenCtaState. The footer shows either a loading text or an end-of-list text.
 */
package com.jalmevel.android.ui.history

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNTemplateManager
import com.jalmevel.android.databinding.ViewHistoryFooterBinding
import com.jalmevel.android.databinding.ViewHistoryItemBinding
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.isAllProductsCancelled
import com.jalmevel.android.objecttypes.products.isAllProductsOnHoldOrIncorrectAddress
import com.jalmevel.android.objecttypes.products.isAllProductsPosted
import com.jalmevel.android.objecttypes.products.isAllProductsResent
import com.jalmevel.android.objecttypes.products.isAllProductsReturned
import com.jalmevel.android.objecttypes.products.isAllProductsScheduled
import com.jalmevel.android.objecttypes.products.productCanBeHidden
import com.jalmevel.android.objecttypes.products.productsCanBeCanceled
import com.jalmevel.android.objecttypes.products.scheduledPostageDate
import com.jalmevel.android.repositories.data.ListDiffResult
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.isNotTranslated
import com.jalmevel.android.utils.visible
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Rows from the end at which the next page is requested; getItemViewType uses this same value, 5,
 * as a literal.
 */
const val TRIGGER_OF_NEXT_PAGE_LOAD = 5

/**
 * Page size for order requests; getItemViewType passes this same value, 20, as a literal.
 */
const val ORDER_ITEMS_PAGE_SIZE = 20

class HistoryAdapter(
    var historyAdapterScrollListener: HistoryAdapterScrollListener,
    val orderClickedListener: OnOrderClickListener,
    val context: Context
) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private val VIEW_TYPE_ORDER = 1
    private val VIEW_TYPE_FOOTER = 2
    /**
     * True while a page request is outstanding; getItemViewType checks it so that only one request
     * is made per page.
     */
    private var isLoadingOrderItems: Boolean = false
    /**
     * Assigning false marks a load as in progress, which stops further page requests; assigning
     * true allows them again.
     */
    var canLoadMoreOrderItems: Boolean = false
        set(canLoad) {
            isLoadingOrderItems = !canLoad
        }
    /**
     * Chooses the footer text: the end-of-history text when true, the loading text when false.
     */
    var addReachedEndOfListView: Boolean = false
    private val orders = mutableListOf<Order2>()
    var resRegularFont: Typeface? = null
    var resLightFont: Typeface? = null
    var resTealColor: Int = 0
    var resWhiteColor: Int = 0
    var resBlackColor: Int = 0

    val deliveryInfoUtil = DeliveryInfoUtil(context.applicationContext)

    /**
     * Placeholder backgrounds shown while a thumbnail loads, cycled by row position.
     */
    var colors = intArrayOf(
        ContextCompat.getColor(context, R.color.lightBlueGrey),
        ContextCompat.getColor(context, R.color.lightPeach),
        ContextCompat.getColor(context, R.color.pale),
        ContextCompat.getColor(context, R.color.cloudyBlue)
    )

    /**
     * Wraps the position around the palette. For example, position 6 with four colours gives 6 % 4
     * = 2, the third colour.
     */
    private fun getPlaceholderColor(position: Int): Int {
        return if (position < colors.size) colors[position] else colors[position % colors.size]
    }

    /**
     * Loads the colours and fonts once and caches them. A value of 0 or null means the resource is
     * not loaded yet, so later item views reuse the cached values.
     */
    private fun initResources(view: View) {
        if (resTealColor == 0) {
            resTealColor = ContextCompat.getColor(context, R.color.tn_teal)
        }
        if (resBlackColor == 0) {
            resBlackColor = ContextCompat.getColor(context, R.color.tn_black)
        }
        if (resWhiteColor == 0) {
            resWhiteColor = ContextCompat.getColor(context, android.R.color.white)
        }
        if (resRegularFont == null) {
            resRegularFont =
                Typeface.createFromAsset(context.assets, "fonts/Montserrat-Regular.otf")
        }
        if (resLightFont == null) {
            resLightFont =
                Typeface.createFromAsset(context.assets, "fonts/Montserrat-Light.otf")
        }
    }

    /**
     * Appends a page. Clearing the loading flag lets the next scroll near the end request the page
     * after it.
     */
    fun addOrders(listDiffResult: ListDiffResult<out Order2>) {
        orders.addAll(listDiffResult.list)
        notifyDataSetChanged()
        isLoadingOrderItems = false
    }

    /**
     * Replaces all orders, for example after a full reload, and allows paging to start again.
     */
    fun addOrdersNew(list: List<Order2>) {
        orders.clear()
        orders.addAll(list)
        notifyDataSetChanged()
        isLoadingOrderItems = false
    }

    /**
     * The position must be an order index; the footer index is out of range for removeAt.
     */
    fun deleteItem(position: Int) {
        orders.removeAt(position)
        // Removing the last order also removes the footer row, which shows only beside orders.
        notifyItemRangeRemoved(position, if (orders.isEmpty()) 2 else 1)
    }

    /**
     * Lets swipe handling move the card while the action underneath stays in place.
     */
    interface SwipeableView {
        val swipableView: View
        val nonSwipeableView: View
    }

    fun getItemAtPosition(position: Int): Order2 {
        return orders[position]
    }

    /**
     * One extra row for the footer, but only when orders exist; an empty list shows no rows at
     * all.
     */
    override fun getItemCount(): Int {
        return orders.size + if(orders.size > 0) 1 else 0
    }

    /**
     * The footer gets a fixed id of its own, and each order gets the hash of its uuid.
     */
    override fun getItemId(position: Int): Long {
        if (position >= orders.size) return 6859849853L
        return orders[position].uuid.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Binding any row within the last five starts a load of 20 orders at offset orders.size.
        // For example, with 40 orders, row 35 requests offset 40. The footer row (position 40)
        // also meets this condition.
        if (!isLoadingOrderItems && position >= orders.size - 5) {
            isLoadingOrderItems = true
            historyAdapterScrollListener.loadOrderItems(20, orders.size)
        }

        // Only the last row is the footer, because getItemCount adds exactly one extra row when
        // orders exist.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ORDER
    }

    /**
     * Returns null, rather than throwing, for the footer row or a stale position.
     */
    fun getOrder(position: Int): Order2? {
        return if (position >= 0 && position < orders.size) orders.get(position) else null
    }

    fun getOrderHiddenCtaState(position: Int): Int {
        return getOrderHiddenCtaState(orders[position])
    }

    fun getString(view: View, resId: Int): String {
        return view.resources.getString(resId)
    }

    fun getDrawable(view: View, resId: Int): Drawable {
        return view.resources.getDrawable(resId)
    }

    /**
     * Positions below orders.size are always order rows, so the direct index is in range for item
     * holders.
     */
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        if (holder is HistoryItemViewHolder) {
            val order: Order2 = orders[position]
            holder.bindData(order, position)

        } else if (holder is HistoryFooterViewHolder) {
            holder.bindData()
        }
    }

    /**
     * Both branches replace the whole list. When a DiffUtil result is present, only the changed
     * rows are dispatched; otherwise the whole list is redrawn. The diff must therefore describe
     * the change from the old list to orders.list.
     */
    fun setOrders(orders: ListDiffResult<out Order2>) {
        if (this.orders.isEmpty()) {
            this.orders.addAll(orders.list)
            orders.diff?.dispatchUpdatesTo(this@HistoryAdapter)
            if (orders.diff == null) notifyDataSetChanged()
        } else {
            this.orders.clear()
            this.orders.addAll(orders.list)
            orders.diff?.dispatchUpdatesTo(this@HistoryAdapter)
            if (orders.diff == null) notifyDataSetChanged()
        }
    }

    /**
     * Item views also trigger the one-time resource load, so the colours and fonts are ready
     * before any order row binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return if (viewType == VIEW_TYPE_ORDER) {
            val itemBinding = ViewHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val itemView = itemBinding.root
            initResources(itemView)
            HistoryItemViewHolder(itemBinding)
        } else if (viewType == VIEW_TYPE_FOOTER) {
            HistoryFooterViewHolder(
                ViewHistoryFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            //This should never happen
            HistoryFooterViewHolder(
                ViewHistoryFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    abstract class HistoryViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Rebinds each holder whenever it is reattached, so a row scrolled back into view shows the
     * current order data. Positions below orders.size always hold item holders, which makes the
     * cast valid.
     */
    override fun onViewAttachedToWindow(holder: HistoryViewHolder) {
        if(holder.adapterPosition != RecyclerView.NO_POSITION) {
            if(holder.adapterPosition < orders.size) {
                holder as HistoryItemViewHolder
                holder.bindData(orders[holder.adapterPosition], holder.adapterPosition)
            } else if(holder is HistoryFooterViewHolder) {
                holder.bindData()
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: HistoryViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: HistoryViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * The checks run in a fixed order and the first match wins. A draft can be deleted. A
     * cancellable order can be cancelled only if it was updated within 30 * 60 = 1800 Timestamp
     * units. A fully scheduled order can be cancelled while PostageDateValidator still allows it.
     * Everything else can be hidden.
     */
    fun getOrderHiddenCtaState(order: Order2): Int {
        val orderIsSynced = Timestamp.now() - order.updated < 30 * 60L
        if (order.getOrderStatus() == "Draft") {
            return Order2.DRAFT_DELETE
        }

        if (order.productsCanBeCanceled() && orderIsSynced) {
            return Order2.ORDER_CANCEL
        }

        if (order.isAllProductsScheduled() && PostageDateValidator.enoughTimeToCancel(
                order.scheduledPostageDate
            )
        ) {
            return Order2.ORDER_CANCEL
        }

        if (order.productCanBeHidden()) {
            return Order2.ORDER_HIDE
        }
        return Order2.ORDER_HIDE
    }

    inner class HistoryItemViewHolder(val binding: ViewHistoryItemBinding) :
        HistoryViewHolder(binding.root), HistoryAdapter.SwipeableView {

        /**
         * The action state from the last bind; it stays NO_ORDER_STATE until bindData runs.
         */
        var order2HiddenCtaStatus = Order2.NO_ORDER_STATE

        fun bindData(order: Order2, position: Int) {

            // Computed before the views are filled, so swipe handling sees the state of the order
            // now bound.
            order2HiddenCtaStatus = getOrderHiddenCtaState(order)

            setImage(order, position)

            setProductTitle(order)
            setOrderStatusBadge(order)
            setDescription(order)
            setDescriptionLine2(order)
            setCTA(order)

            binding.orderItemCard.setOnClickListener {
                // The position is read at click time, not bind time, so the click follows
                // deletions and moves. getOrNull returns null for NO_POSITION (-1) and ignores the
                // click.
                val order = orders.getOrNull(adapterPosition)
                if (order != null) {
                    orderClickedListener.onOrderClicked(order)
                }
            }
        }

        fun setImage(order: Order2, position: Int) {
            val path = order.frontImagePath
            // Portrait orders are turned 90 degrees so every thumbnail displays landscape.
            var rotation = 0f
            if (!order.isLandscape) {
                rotation = 90f
            }

            // Resets the background and shimmer first, because a recycled holder may still show
            // the previous row's loading state.
            binding.historyProductImageContainer.setBackgroundColor(resWhiteColor)
            binding.historyProductImageShimmerEffect.gone()
            if (path.isNotEmpty()) {
                binding.historyProductImageContainer.setBackgroundColor(getPlaceholderColor(position))
                binding.historyProductImageShimmerEffect.visible()
                val file = File(path)
                // Blocks the calling thread until the file check on the IO dispatcher finishes. An
                // existing local file is loaded directly; otherwise the path is handed to Picasso
                // as a URI string.
                runBlocking {
                    val fileExists = withContext(Dispatchers.IO) {
                        file.exists()
                    }
                    (if (fileExists) Picasso.get().load(file) else Picasso.get().load(path))
                        .rotate(rotation)
                        .into(binding.draftImage, object : Callback {
                            // Both outcomes end the loading look the same way: the shimmer is
                            // hidden and the white background restored.
                            override fun onError(e: Exception?) {
                                binding.historyProductImageShimmerEffect.gone()
                                binding.historyProductImageContainer.setBackgroundColor(
                                    resWhiteColor
                                )
                            }

                            override fun onSuccess() {
                                binding.historyProductImageShimmerEffect.gone()
                                binding.historyProductImageContainer.setBackgroundColor(
                                    resWhiteColor
                                )
                            }
                        })
                }

            } else {
                // No image for this order: drop any pending load and the previous order's
                // thumbnail that a recycled holder may still show.
                Picasso.get().cancelRequest(binding.draftImage)
                binding.draftImage.setImageDrawable(null)
            }

            binding.historyProductImageShimmerEffect.gone()
            // product frame
            if (order is PhotoFrameOrder) {
                setPhotoFrameFrame(order)
                binding.historyProductImageOverlay.visible()
            } else {
                binding.historyProductImageOverlay.invisible()
            }

        }

        /**
         * Maps the action state to its label and icon. Draft deletion and order cancellation share
         * one icon, and hiding uses a bin icon.
         */
        private fun setCTA(order: Order2) {
            val orderHiddenCtaState = getOrderHiddenCtaState(order)
            if (orderHiddenCtaState == Order2.DRAFT_DELETE) {
                binding.orderItemHiddenCtaText.text =
                    getString(
                        binding.root,
                        R.string.history_item_hidden_cta_delete_draft
                    )
                binding.orderItemHiddenCtaIcon.setImageResource(R.drawable.ic_history_cta_delete_cancel)
            } else if (orderHiddenCtaState == Order2.ORDER_CANCEL) {
                binding.orderItemHiddenCtaText.text =
                    getString(
                        binding.root,
                        R.string.history_item_hidden_cta_cancel_order
                    )
                binding.orderItemHiddenCtaIcon.setImageResource(R.drawable.ic_history_cta_delete_cancel)
            } else if (orderHiddenCtaState == Order2.ORDER_HIDE) {
                binding.orderItemHiddenCtaText.text =
                    getString(
                        view,
                        R.string.history_item_hidden_cta_hide_order
                    )
                binding.orderItemHiddenCtaIcon.setImageResource(R.drawable.ic_history_cta_bin)
            }
        }

        /**
         * Expects at least one product and one address. A home address on a greeting card order
         * shows a send-to-self quantity instead of a name.
         */
        private fun getFirstAddressName(order: Order2): String {
            val firstProduct = order.products[0]
            val address: AddressUi = order.addresses[0] as AddressUi
            return if ("home" == address.type && firstProduct is GreetingCard) {
                getSendToSelfString(address, order.products as List<GreetingCard>)
            } else address.firstName ?: ""
        }


        /**
         * A greeting card order takes the first addressed card's date, or 0 when there is none. A
         * date of 0 is then replaced by the creation time when that is positive. For example,
         * postageDate 0 with created 500 returns 500.
         */
        private fun getScheduledPostageDate(order: Order2): Long {
            var postageDate: Long? =
                when (order) {
                    is GreetingCardOrder -> {
                        val addressedCards = order.addressedCards
                        if (addressedCards != null && addressedCards.isNotEmpty() && addressedCards[0] != null) {
                            order.addressedCards[0].postageDate!!
                        } else {
                            0L
                        }
                    }
                    is PostcardOrder -> {
                        order.firstProduct.postageDate
                    }
                    is CanvasOrder -> {
                        order.canvas.postageDate
                    }
                    is PhotoFrameOrder -> {
                        order.photoFrame.postageDate
                    }
                    else -> {
                        0L
                    }
                }
            if (postageDate != null && postageDate == 0L && order.created > 0L) {
                postageDate = order.created
            }
            return postageDate!!
        }

        /**
         * A card pack gets a fixed text whatever its recipients. For example, with three addresses
         * the text is the first name plus the plural string for 2 others.
         */
        private fun setDescription(order: Order2) {
            val description: String = when {
                order is GreetingCardOrder && order.baseCard?.gcPackOption != null -> {
                    binding.root.resources.getString(R.string.gc_card_pack_order_history_description)
                }
                order.addresses.size > 1 -> {
                    val firstName = getFirstAddressName(order)
                    val otherPostfix = binding.root.resources.getQuantityString(
                        R.plurals.number_of_other_recipients,
                        order.addresses.size - 1
                    )
                    // The plural string supplies the wording and is formatted here with the count.
                    val otherNumber =
                        String.format(otherPostfix, order.addresses.size - 1)
                    binding.root.resources.getString(
                        R.string.draft_to_many,
                        firstName,
                        otherNumber
                    )
                }
                order.addresses.size == 1 -> {
                    val firstName = getFirstAddressName(order)
                    binding.root.resources.getString(
                        R.string.draft_to_one,
                        firstName
                    )
                }
                else -> {
                    getString(
                        binding.root,
                        R.string.draft_to_zero
                    )
                }
            }
            binding.historyOrderDescRecipients.text = description
        }

        /**
         * The colour and font are reset to black light on every bind, because recycled holders may
         * keep the teal regular style from a draft.
         */
        private fun setDescriptionLine2(order: Order2) {
            val isDraft = order.getOrderStatus() == "Draft"
            binding.historyOrderDescStatus.setTextColor(resBlackColor)
            binding.historyOrderDescStatus.typeface = resLightFont

            val description: String = when {
                isDraft -> {
                    binding.historyOrderDescStatus.typeface = resRegularFont
                    binding.historyOrderDescStatus.setTextColor(resTealColor)
                    getString(
                        binding.root,
                        R.string.order_history_status_draft
                    )
                }
                // Cancelled orders show no second line; the red badge from setOrderStatusBadge
                // carries the status instead.
                order.isAllProductsCancelled() -> {
                    ""
                }

                // A posted order with no creation time falls through to the later checks.
                order.isAllProductsPosted() && order.created > 0L -> {
                    binding.root.resources.getString(
                        R.string.order_history_status_posted,
                        getDateString(order.created)
                    )
                }

                order.isAllProductsScheduled() -> {
                    // A scheduled order shows its postage date when one is known, and otherwise a
                    // generic scheduled text.
                    if (order.scheduledPostageDate > 0L) {
                        binding.root.resources.getString(
                            R.string.order_history_status_scheduled_to,
                            getDateString(order.scheduledPostageDate)
                        )
                    } else {
                        getString(
                            binding.root,
                            R.string.order_history_status_scheduled
                        )
                    }
                }

                order.isAllProductsResent() -> {
                    binding.root.resources.getString(
                        R.string.order_history_status_ordered_with_date,
                        getDateString(order.created)
                    )
                }

                order.isAllProductsReturned() -> {
                        getString(
                            binding.root,
                            R.string.order_history_status_returned_long_copy
                        )
                }
                order.isAllProductsOnHoldOrIncorrectAddress() -> {
                    getString(
                        binding.root,
                        R.string.order_history_status_on_hold
                    )
                }

                else -> {
                    binding.root.resources.getString(
                        R.string.order_history_status_ordered_with_date,
                        getDateString(order.created)
                    )
                }
            }
            binding.historyOrderDescStatus.text = description
        }

        /**
         * Uses the product addressed to this address, or the first product when none matches. A
         * quantity of 1 uses the one-copy string; any other quantity is formatted into the
         * many-copies string.
         */
        private fun getSendToSelfString(address: AddressUi, products: List<GreetingCard>): String {
            val sendToSelfProduct: GreetingCard =
                products.firstOrNull { it.address == address } ?: products[0]
            val addressName: String
            if (sendToSelfProduct.quantity == 1) {
                val postfix = getString(
                    binding.root,
                    R.string.sts_history_quantity_one
                )
                addressName = String.format(postfix)
            } else {
                val postfix = getString(
                    binding.root,
                    R.string.sts_history_quantity_many
                )
                addressName =
                    String.format(postfix, sendToSelfProduct.quantity)
            }
            return addressName
        }

        /**
         * The card slides when swiped, and the action row underneath stays fixed.
         */
        override val swipableView: View
            get() = binding.orderItemCard

        override val nonSwipeableView: View
            get() = binding.orderItemHiddenCta

        /**
         * Only drafts and fully cancelled orders get a badge. invisible() keeps the badge's space
         * in the layout.
         */
        private fun setOrderStatusBadge(order: Order2) {
            if (order.getOrderStatus() == "Draft") {
                binding.historyOrderStatus.text =
                    getString(binding.root, R.string.order_history_status_flag_draft)
                binding.historyOrderStatus.background =
                    getDrawable(binding.root, R.drawable.bg_history_status_orange)
                binding.historyOrderStatus.visible()
            } else if (order.isAllProductsCancelled()) {
                binding.historyOrderStatus.text =
                    getString(binding.root, R.string.order_history_status_flag_cancelled)
                binding.historyOrderStatus.background =
                    getDrawable(binding.root, R.drawable.bg_history_status_red)
                binding.historyOrderStatus.visible()
            } else {
                binding.historyOrderStatus.invisible()
            }
        }

        private fun getDateString(timestamp: Long): String {
            val dateFormatter = DateFormatter(timestamp)
            return dateFormatter.getCurrentDate()
        }

        /**
         * The title is upper-cased in the device locale. A card pack replaces it with a title that
         * includes its card count.
         */
        private fun setProductTitle(order: Order2) {
            val product = order.product
            var productTitle = product?.productDisplayInfo?.productTitle?.uppercase(
                Locale.getDefault())

            if (order is GreetingCardOrder && order.baseCard?.gcPackOption != null) {
                productTitle = binding.root.resources.getString(
                    R.string.gc_card_pack_order_history_title,
                    order.baseCard?.gcPackOption?.payload?.cardCount
                )
            }

            // Falls back to a fixed title for each product type when the display title is blank or
            // not translated.
            if (productTitle.isNullOrBlank() || productTitle.isNotTranslated()) {
                when (order) {
                    is PostcardOrder -> {
                        productTitle = getString(
                            binding.root,
                            R.string.order_history_product_title_postcard
                        )
                    }
                    is GreetingCardOrder -> {
                        productTitle = getString(
                            binding.root,
                            R.string.order_history_product_title_greetingcard
                        )
                    }
                    is CanvasOrder -> {
                        productTitle = getString(
                            binding.root,
                            R.string.order_history_product_title_canvas
                        )
                    }
                    is PhotoFrameOrder -> {
                        productTitle = getString(
                            binding.root,
                            R.string.order_history_product_title_photo_frame
                        )
                    }
                    else -> {
                        productTitle = ""
                    }
                }
            }

            binding.historyOrderProductName.text = productTitle
        }

        private fun setPhotoFrameFrame(order: PhotoFrameOrder) {
            // Raises the frame overlay above the thumbnail so the frame draws on top.
            ViewCompat.setTranslationZ(binding.historyProductImageOverlay, 5F)
            // The frame image is chosen by orientation, frame colour and mount.
            val imgRes = TNTemplateManager.getPFFrameResource(
                order.isLandscape,
                order.photoFrame.frameColour,
                order.photoFrame.mount
            )
            binding.historyProductImageOverlay.setImageResource(imgRes)
        }
    }

    inner class HistoryFooterViewHolder(val binding: ViewHistoryFooterBinding) :
        HistoryViewHolder(binding.root) {
        /**
         * Called from both onBindViewHolder and onViewAttachedToWindow, so a change to
         * addReachedEndOfListView shows the next time the footer is bound or reattached.
         */
        fun bindData() {
            if (addReachedEndOfListView) {
                binding.historyFooter.text =
                    getString(
                        binding.root,
                        R.string.history_end
                    )
            } else {
                binding.historyFooter.text =
                    getString(
                        binding.root,
                        R.string.history_loading
                    )
            }
        }
    }
}
