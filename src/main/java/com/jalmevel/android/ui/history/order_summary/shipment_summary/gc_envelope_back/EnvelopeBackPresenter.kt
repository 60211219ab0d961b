/*
 * Picks the envelope-back image for one order and pushes it to the bound view. init stores the
 * card id, then subscribes to the order stream on the IO scheduler and handles emissions on the
 * main thread. Only emissions whose addresses differ from the previous one rerun the choice, and
 * the subscription ends when the view unbinds.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back

import com.jalmevel.android.R
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import javax.inject.Inject

class EnvelopeBackPresenter @Inject constructor(
    val orderRepository: OrderRepository,
    val productRepository: ProductRepository
) : Presenter<EnvelopeBackView>() {

    private var cardId: String = ""

    private fun setEnvelopeUrl(order: Order2) {
        val product = productRepository.getProductByOrder(order)
        // Prefer the selected card's address, falling back to the first addressed card
        val address = when(order) {
            is GreetingCardOrder -> (order.addressedCards.find {
                it.uuid == cardId
            } ?: order.addressedCards.firstOrNull())?.address
            else -> null
        }

        when {
            // A US address wins: a card addressed to the US country id gets the local US drawable
            // even when the product has a URL.
            address != null && address.countryId == CountryDataManager.getCountryIdByCode("US") ->
                view().setEnvelopeImageRes(R.drawable.envelopes_usa)
            // Other addressed orders use the product's remote image only if its URL is non-empty;
            // orders with no address, including non-card orders, get the red default.
            address != null && product.productDisplayInfo.envelopeBackUrl.isNotEmpty() ->
                view().setEnvelopeImageUrl(product.productDisplayInfo.envelopeBackUrl)
            else ->
                view().setEnvelopeImageRes(R.drawable.envelopes_big_red)
        }
    }

    private fun subscribeToOrder(orderId: String) {
        val disposable = orderRepository.getOrderByUuidStreamRefactored(orderId)
            .distinctUntilChanged { order -> order.addresses }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                setEnvelopeUrl(it)
            }, RxV2ErrorHandler())
        disposeOnUnbindView(disposable)
    }

    fun init(orderId: String, cardId: String) {
        // Set before subscribing, since setEnvelopeUrl reads it on every emission.
        this.cardId = cardId
        subscribeToOrder(orderId)
    }

}
