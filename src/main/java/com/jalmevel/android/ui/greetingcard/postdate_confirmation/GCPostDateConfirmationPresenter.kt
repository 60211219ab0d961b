/*
 * Displays the postage date and estimated arrival date for the current card order. `init` stores
 * the delivery helper and product group handle, computes a GMT default postage date, then
 * subscribes to the current order stream. Each order is rendered on the main thread. For a
 * greeting card order, no cards shows the default date, one card shows a single result, and
 * several cards are grouped by arrival date into a sorted list. Postcard orders show only their
 * postage date. `init` must run first because the callbacks read its lateinit fields.
 */
package com.jalmevel.android.ui.greetingcard.postdate_confirmation

import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.objecttypes.delivery_info.DeliveryDateInfo
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import javax.inject.Inject

class GCPostDateConfirmationPresenter @Inject constructor(

        private var bus: ControlsBus,
        private var greetingCardRepository: GreetingCardRepository,
        private val orderRepository: OrderRepository
) : Presenter<GCPostDateConfirmationView>() {

    /**
     * Reassigned before every formatting call, so only the most recent date is held and earlier
     * values are not kept.
     */
    private lateinit var dateFormatter: DateFormatter
    /**
     * Milliseconds; stays zero until `init` runs.
     */
    private var defaultPostageDate: Long = 0
    private lateinit var deliveryInfo: DeliveryInfoUtil
    private lateinit var productGroupHandle: String

    fun closeFragment() {
        bus.post(ControlsEvent(852))
    }

    override fun updateUI(){}

    /**
     * Fields are set before subscribing because the stream callback reads them; calling `init`
     * again adds a second subscription.
     */
    fun init(deliveryInfo: DeliveryInfoUtil, productGroupHandle: String) {
        this.deliveryInfo = deliveryInfo
        this.productGroupHandle = productGroupHandle
        initDefaultPostageDate()
        subscribeToCurrentDeliveries()
    }

    private fun initDefaultPostageDate() {
        // Starts from the current instant in GMT and takes the validator's next valid postage
        // date.
        val curCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val nextPostageDateCal = PostageDateValidator.findNextValidPostageDate(curCal, 0)
        defaultPostageDate = nextPostageDateCal.timeInMillis
    }

    fun setPostageDate() {
        bus.post(ControlsEvent(851))
    }

    /**
     * A null card means the order has no addressed cards, so the default postage date is shown
     * with a blank arrival date.
     */
    private fun setData(card: GreetingCard?) {
        if (card == null) {
            dateFormatter = DateFormatter(defaultPostageDate / 1000)
            view().setPostageDate(dateFormatter.getCurrentDateWithDayNumberSuffix())
            view().setArriveDate("")
        } else {
            val pDInSeconds = getPostageDateInSeconds(card)
            // A "home" address gets a title built from the copy count; any other address shows the
            // recipient's first name, or an empty string if it is null.
            if ("home" == card.address.type) {
                view().setSTSTitle(card.quantity)
            } else {
                view().setRecipientNameTitle(card.address.firstName ?: "")
            }
            dateFormatter = DateFormatter(pDInSeconds)
            view().setPostageDate(dateFormatter.getCurrentDateWithDayNumberSuffix())
            // The arrival date is computed from this card's address and postage date, then
            // converted from milliseconds to seconds for the formatter.
            val deliveryDateInSeconds = deliveryInfo.deliveryDate(productGroupHandle, card.address, pDInSeconds, null).timeInMillis / 1000
            dateFormatter = DateFormatter(deliveryDateInSeconds)
            view().setArriveDate(dateFormatter.getCurrentDateWithDayNumberSuffix())
        }
    }

    // Postage dates longer than 10 digits are in milliseconds; otherwise the default date is used
    private fun getPostageDateInSeconds(card: GreetingCard): Long {
        val pd = card.postageDate
        // Example: 1700000000000 has 13 digits and becomes 1700000000 seconds, while a 10-digit
        // value such as 1700000000 falls back to the default date, as do null, zero and negative
        // values.
        if (pd != null && pd > 0 && pd.toString().length > 10) return pd / 1000
        return defaultPostageDate / 1000
    }

    /**
     * In list state, the header uses the postage date of the card it is given.
     */
    private fun setPostageDateTitle(card: GreetingCard) {
        val pDInSeconds = getPostageDateInSeconds(card)
        dateFormatter = DateFormatter(pDInSeconds)
        view().setPostageDateTitle(dateFormatter.getCurrentDateWithDayNumberSuffix())
    }

    private fun subscribeToCurrentDeliveries() {
        // Work runs on the IO scheduler while results are observed on the main thread where the
        // view is touched; errors go to `RxV2ErrorHandler`.
        disposeOnUnbindView(orderRepository.getCurrentOrderStreamRefactored()
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Order2> {

                    // Null orders and order types other than the two handled below are ignored.
                    override fun accept(order: Order2?) {

                        order?.let {
                            if (it is GreetingCardOrder) {
                                if (it.addressedCards.isEmpty()) {
                                    setData(null)
                                } else if (it.addressedCards.size == 1) {
                                    setData(it.addressedCards[0])
                                    view().showListState(false)
                                } else {
                                    val dlvr = translateToCountryDeliveries(it.addressedCards)
                                    view().showListState(true)
                                    // The header uses only the first card, matching the single
                                    // postage date used for every group.
                                    setPostageDateTitle(it.addressedCards[0])
                                    view().setListData(dlvr)
                                }
                            } else if (it is PostcardOrder) {
                                // The postcard's postage date is treated as milliseconds with no
                                // digit-length check.
                                dateFormatter = DateFormatter(it.firstProduct.postageDate / 1000)
                                view().setPostageDate(dateFormatter.getCurrentDateWithDayNumberSuffix())
                                view().setArriveDate("")
                            }
                        }
                    }
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Requires a non-empty list. Cards are grouped by equal arrival second using a linear search,
     * e.g. arrivals T, T+86400, T give two groups: T with two cards, then T+86400 with one.
     */
    private fun translateToCountryDeliveries(cards: List<GreetingCard>): List<DeliveryDateInfo> {
        val pDInSeconds = getPostageDateInSeconds(cards[0])
        val deliveries = ArrayList<DeliveryDateInfo>()
        for (card in cards) {
            val deliveryDate = deliveryInfo.deliveryDate(productGroupHandle, card.address, pDInSeconds, null)
            val delInSeconds = deliveryDate.timeInMillis / 1000
            var existing: DeliveryDateInfo? = null
            for (del in deliveries) {
                if (del.estimatedDeliveryTime == delInSeconds) {
                    existing = del
                    break
                }
            }
            if (existing == null) {
                val toAdd = DeliveryDateInfo(delInSeconds, pDInSeconds)
                toAdd.addCard(card)
                deliveries.add(toAdd)
            } else {
                existing.addCard(card)
            }
        }
        // Groups are sorted by ascending arrival time; a single group needs no sorting.
        if (deliveries.size > 1) {
            Collections.sort(deliveries) { o1, o2 -> o1.estimatedDeliveryTime.compareTo(o2.estimatedDeliveryTime) }
        }
        return deliveries
    }
}
