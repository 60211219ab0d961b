/*
 * Runs an upsell screen offering up to three products. init stores the items, loads their products
 * to fill in credit prices, shows the texts and images, and logs a view. A tap pushes the item's
 * product id into a subject whose stream loads that product, logs the click, posts it on the POP
 * bus and finishes the screen. Dismissal and back both log a dismissal and cancel the screen. Both
 * subscriptions are disposed when the view unbinds, and init must run before any click because
 * items is set there.
 */
package com.jalmevel.android.ui.order_proposition

import com.jalmevel.android.analytics.events.pop.POPDismissedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.POPItemClickedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.POPViewedAnalyticsReport
import com.jalmevel.android.analytics.events.pop.UpsellType
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject

class PropositionPresenter(
    private val popBus: POPBus,
    private val productRepository: ProductRepository,
    val analyticsRepository: AnalyticsRepository
) : Presenter<PropositionView>() {

    /**
     * Holds tapped product ids, so the load-and-post stream can be built once in init and fed by
     * later clicks.
     */
    private val productClick = BehaviorSubject.create<String>()
    private lateinit var items: List<OrderPropositionItem>

    fun init(items: List<OrderPropositionItem>, title: String) {
        this.items = items

        if (!StringUtils.isEmpty(title)) {
            view().setTitle(title)
        }

        subscribeToProducts()
        subscribeToItemClicks()
        reportPopViewed()
    }

    fun onItemClick(itemPosition: String) {
        // The position string is parsed as an index; text that is not a number, or an index
        // outside items, throws.
        productClick.onNext(items[itemPosition.toInt()].productId)
    }

    private fun subscribeToItemClicks() {
        // take(1) ends the stream after the first product arrives, so only the first tap that
        // loads a product is acted on.
        productClick.toFlowable(BackpressureStrategy.LATEST).flatMap {
            productRepository.getProductByUuidStream(it)
        }.take(1).subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ product: Product ->
                reportItemClicked(product)
                popBus.post(POPEvent(3, product))
                view().finish()
            }, RxV2ErrorHandler()).also {
                disposeOnUnbindView(it)
            }
    }

    private fun subscribeToProducts() {
        val productIds = ArrayList<String>(items.size)

        for (item in items) {
            productIds.add(item.productId)
        }

        productRepository.getProductsByProductIds(productIds).take(1).subscribeOn(
            BaseRxSchedulers.schedulerIoV2
        ).observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe({ products ->
            setActualCreditsValues(products, items)
            // Items are shown only after the product load, so the credit placeholders are filled
            // before the texts reach the view.
            showItems(items)
        }, RxV2ErrorHandler()).also {
            disposeOnUnbindView(it)
        }
    }

    private fun showItems(items: List<OrderPropositionItem>) {
        // Two or fewer items hide the third slot.
        if (items.size <= 2) view().hide3rdProposition()

        view().setTexts(items)
        view().setImages(items)
    }

    private fun setActualCreditsValues(
        products: List<Product>,
        items: List<OrderPropositionItem>
    ) {
        for (item in items) {
            for (product in products.filter { item.productId == it.uuid }) {
                // Edits the items in place: a key "Get {credits} more" with a creditCost of 5
                // becomes "Get 5 more". An item with no matching product keeps its placeholder.
                item.messagePriceKey =
                    item.messagePriceKey.replace("{credits}", product.creditCost.toString())
            }
        }
    }

    private fun reportPopViewed() {
        analyticsRepository.reportAnalyticsEvent(
            POPViewedAnalyticsReport(
                UpsellType.ThreeProducts
            )
        )
    }

    private fun reportDismissed() {
        analyticsRepository.reportAnalyticsEvent(
            POPDismissedAnalyticsReport(
                UpsellType.ThreeProducts
            )
        )
    }

    private fun reportItemClicked(product: Product) {
        analyticsRepository.reportAnalyticsEvent(
            POPItemClickedAnalyticsReport(
                UpsellType.ThreeProducts,
                product
            )
        )
    }

    fun onDismissProposition() {
        reportDismissed()
        view().cancelActivity()
    }

    fun back() {
        reportDismissed()
        view().cancelActivity()
    }
}
