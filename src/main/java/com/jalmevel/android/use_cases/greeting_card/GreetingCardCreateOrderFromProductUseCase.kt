/*
 * Builds a draft greeting card order for a product handle and a set of recipient ids, saves it,
 * then marks that product as current. getAction first looks up the product, then waits for six
 * one-shot lookups (default shipment method, initial template, inside colour, message template,
 * last-used handwriting style and recipient addresses) and bundles them into Options. buildOrder
 * turns that bundle into one order-level base card plus one copied card per recipient address. The
 * order is then passed to the order repository and re-emitted unchanged.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.utils.Timestamp
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function6
import java.util.UUID

class GreetingCardCreateOrderFromProductUseCase(
        private val productRepository: ProductRepository,
        private val orderRepository: OrderRepository,
        private val templatesRepository: TemplatesRepository,
        private val accountManager: TNAccountManager,
        private val handwritingRepository: HandwritingRepository,
        private val addressRepository: AddressRepository
) : GreetingCardCreateOrderUseCase<GreetingCardCreateOrderFromProductUseCase.Params, GreetingCardOrder>(productRepository, templatesRepository, accountManager) {

    /**
     * combineLatest emits only after every source has emitted at least once, so a source that
     * never emits stalls the whole chain. The flatMap save uses a result selector so the built
     * order, not the save result, flows on to doOnNext, which sets the current product after each
     * saved order.
     */
    override fun getAction(input: Params): Flowable<GreetingCardOrder> {
        return productRepository
                .getProductByHandleOnce(input.productHandle)
                .flatMap { product -> Flowable.combineLatest(
                        productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", product.uuid),
                        templatesRepository.getInitialTemplate(product),
                        getInsideColour(product),
                        getMessageTemplate(product),
                        handwritingRepository.lastFontIdOnce.toFlowable(BackpressureStrategy.LATEST).flatMap { fontId -> handwritingRepository.getHandwritingStyle(fontId).take(1)},
                        addressRepository.getAddressesFromUuids(input.recipientIds).toFlowable().take(1),

                        // Function 6 Combination
                        Function6<ShipmentMethod?, Template, ProductOption, ProductOption, HandwritingStyle, List<Address>, Options> {
                            // The lambda arguments are matched by position to the sources above.
                            // insideColour and messageTemplate are both ProductOption, so
                            // reordering those two sources would still compile but silently swap
                            // the values.
                            shipmentMethod, template, insideColour, messageTemplate, handwritingStyle, recipientAddresses ->
                            Options(
                                    product,
                                    shipmentMethod,
                                    template,
                                    insideColour,
                                    messageTemplate,
                                    handwritingStyle,
                                    recipientsAddresses = recipientAddresses)
                        })}
                .map { params -> buildOrder(params) }
                .flatMap({ order: GreetingCardOrder -> orderRepository.saveOrder(order).toFlowable() }, { order: GreetingCardOrder, _: Any -> order })
                .doOnNext { productRepository.setCurrentProduct(input.productHandle) }
    }

    override fun getActionSingle(input: Params): Single<GreetingCardOrder> {
        return Single.just(null)
    }

    /**
     * recipientIds defaults to empty, which gives an order with no addressed cards.
     */
    data class Params(val productHandle: String, val recipientIds: List<String> = emptyList())

    private fun buildOrder(options: Options): GreetingCardOrder {
        /**
         * One orderId is used both as the base card's orderUuid and as the order's uuid, which
         * links the two records. Each caption keeps its index and text, and its third GCText
         * argument is fixed at 1.
         */
        val defaultMessages = MessageTemplateUtil().getDefaultMessages(options.product, options.messageTemplate)
        val captions = options.template.captions.map { GreetingCard.GCText(it.index, it.text, 1) }.toList()
        val orderId = UUID.randomUUID().toString()

        val orderLevelBaseCard = GreetingCard.newBuilder()
                .uuid(UUID.randomUUID().toString())
                .orderUuid(orderId)
                .templateUuid(options.template.uuid)
                .productUuid(options.product.uuid)
                .shipmentMethodUuid(options.shipmentMethod?.shipmentUuid)
                .status("Draft")
                .isLandscape(false)
                .created(Timestamp.now())
                .modified(Timestamp.now())
                .isHidden(false)
                .sender(sender)
                .messages(defaultMessages)
                .handwritingStyle(options.handwritingStyle)
                .messageTemplate(options.messageTemplate)
                .captions(captions)
                .insideColour(options.insideColour)
                .quantity(1)
                .build()

        /**
         * Each recipient gets its own draft copied from the base card. For three addresses this
         * yields three cards, in the same order as the addresses.
         */
        val addressedCards = getAddressedCards(orderLevelBaseCard, options.recipientsAddresses)

        /**
         * none is true for an empty list, so resetSTSCount also runs when there are no recipients.
         * With two non-home addresses it runs. If any address is a home address, it is skipped.
         */
        if(addressedCards.none { card -> card.address.isHomeAddress }){
            this.addressRepository.resetSTSCount()
        }

        /**
         * Each Timestamp.now() call is separate, so created and updated can differ slightly from
         * each other and from the base card's times.
         */
        return GreetingCardOrder.newBuilder()
                .uuid(orderId)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .productType("GC")
                .status("Draft")
                .baseCard(orderLevelBaseCard)
                .addressedCards(addressedCards)
                .build()
    }

    /**
     * Helper method for generating greeting cards.
     */
    private fun getAddressedCards(baseCard: GreetingCard, recipientAddresses: List<Address>): List<GreetingCard> {
        // The list is presized to the number of addresses. Each card is built from the same base
        // card, so the recipient address is where the cards differ.
        val addressedCards = ArrayList<GreetingCard>(recipientAddresses.size)

        for (address in recipientAddresses) {
            addressedCards.add(GreetingCard.copyEmptyDraftForNewRecipient(baseCard, address))
        }
        return addressedCards
    }
}
