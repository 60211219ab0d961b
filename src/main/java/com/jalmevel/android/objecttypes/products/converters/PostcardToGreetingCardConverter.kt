/*
 * Turns a postcard order into a new greeting card order for the given product. convert waits for
 * five inputs (the product's DEFAULT shipment method, its initial template, an inside colour
 * option, a message layout option and a fixed handwriting style) and packs them into
 * GreetingCardCreateOrderUseCase.Options. From these and the postcard's first product it builds a
 * draft GreetingCard, passes it to GreetingCardCopyUseCase, and then loads the resulting
 * GreetingCardOrder once. The option lookups fall back to a fixed option handle when the product
 * has none of its own.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCopyUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderUseCase
import io.reactivex.Flowable
import io.reactivex.functions.Function5

class PostcardToGreetingCardConverter(
        private val orderRepository: OrderRepository,
        private val productRepository: ProductRepository,
        private val imageRepository: ImageRepository,
        private val downloadManager: DownloadManager,
        private val templatesRepository: TemplatesRepository,
        private val handwritingRepository: HandwritingRepository
) : OrderConverter<PostcardOrder, Product, GreetingCardOrder>() {

    /**
     * Builds an unsaved draft card: the orientation and images come from the postcard's first
     * product, and everything else comes from the combined options.
     */
    private fun createDummyGCToCopy(
            options: GreetingCardCreateOrderUseCase.Options,
            inputOrder: PostcardOrder,
            outputProduct: Product,
            outputProdShipmentMethod: ShipmentMethod?
    ): GreetingCard {
        // The default inside messages are derived from the output product and the chosen message
        // layout option.
        val defaultMessage = MessageTemplateUtil().getDefaultMessages(options.product, options.messageTemplate)
        // Each template caption becomes a GCText that keeps its index and text, with 1 as the
        // third argument.
        val captions = options.template.captions.map { GreetingCard.GCText(it.index, it.text, 1) }.toList()
        return GreetingCard.newBuilder()
                .isLandscape(inputOrder.firstProduct.isLandscape)
                .images(inputOrder.firstProduct.images.toList())
                .productUuid(outputProduct.uuid)
                .shipmentMethodUuid(if (options.shipmentMethod != null) options.shipmentMethod!!.shipmentUuid else null)
                .status("Draft")
                .templateUuid(options.template.uuid)
                .messages(defaultMessage)
                .handwritingStyle(options.handwritingStyle)
                .messageTemplate(options.messageTemplate)
                .captions(captions)
                .insideColour(options.insideColour)
                .build()
    }

    /**
     * Looks up the product's GC-TEXT-LAYOUT option and falls back to the GC-TEXT-LAYOUT-1 variant.
     */
    private fun getMessageTemplate(product: Product): Flowable<ProductOption> {
        return getProductOption(product, "GC-TEXT-LAYOUT", "GC-TEXT-LAYOUT-1")
    }

    /**
     * Uses the product's own options for the given handle when there are any; otherwise it streams
     * the default variant by its handle.
     */
    private fun getProductOption(product: Product, productOptionHandle: String, defaultVariantHandle: String): Flowable<ProductOption> {
        return productRepository.getProductOptionForProduct(productOptionHandle, product).toFlowable()
                .flatMap { productOptions ->
                    if (productOptions.isNotEmpty()) {
                        // When the product has several matching options, only the first is used.
                        Flowable.just(productOptions[0])
                    } else {
                        // take(1) makes the fallback emit a single option and complete, even if
                        // the underlying stream keeps emitting.
                        productRepository.getProductOptionByHandleStream(defaultVariantHandle).take(1)
                    }
                }
    }

    // Picks the inside colour option matching the product's default flap colour, red unless yellow or teal
    internal fun getInsideColour(product: Product): Flowable<ProductOption> {
        // A flap colour other than red, yellow or teal, including null, matches no branch below
        // and keeps the red handle.
        val defaultColour = product.productDisplayInfo.defaultFlapColour
        var descendantHandle = "GC-INSIDE-COLOUR_RED"

        when (defaultColour) {
            "red" -> descendantHandle = "GC-INSIDE-COLOUR_RED"
            "yellow" -> descendantHandle = "GC-INSIDE-COLOUR_YELLOW"
            "teal" -> descendantHandle = "GC-INSIDE-COLOUR_TEAL"
        }
        // The lambda below captures this read-only copy instead of the var.
        val finalDescendantHandle = descendantHandle
        return productRepository.getProductOptionForProduct("GC-INSIDE-COLOUR", product).toFlowable()
                .flatMap { productOptions ->
                    if (productOptions.isNotEmpty()) {
                        // An exact handle match wins; for example, a teal flap whose options lack
                        // the TEAL handle falls back to the first listed option.
                        Flowable.just(productOptions.firstOrNull { it.handle == finalDescendantHandle } ?: productOptions[0])
                    } else {
                        // This bundled red option is used only when the product has no inside
                        // colour options at all.
                        productRepository.getProductOptionByHandleStream("GC-INSIDE-COLOUR_RED_BUNDLED").take(1)
                    }
                }
    }

    override fun convert(inputProduct: PostcardOrder, outputProduct: Product): Flowable<GreetingCardOrder> {
        // A new copy use case is created for each call.
        val gccuc = GreetingCardCopyUseCase(imageRepository, orderRepository, downloadManager)
        // combineLatest emits only after all five sources have emitted at least once. If any
        // source later emits again, the steps below run again and start another copy.
        return Flowable.combineLatest(
                productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", outputProduct.uuid),
                templatesRepository.getInitialTemplate(outputProduct),
                getInsideColour(outputProduct),
                getMessageTemplate(outputProduct),
                handwritingRepository.getHandwritingStyle("Montserrat_Light_TTF"),
                Function5<ShipmentMethod, Template, ProductOption, ProductOption, HandwritingStyle, GreetingCardCreateOrderUseCase.Options> { shipmentMethod, template, insideColour, messageTemplate, handwritingStyle ->
                    GreetingCardCreateOrderUseCase.Options(outputProduct, shipmentMethod, template, insideColour, messageTemplate, handwritingStyle)
                })
                .map { options -> createDummyGCToCopy(options, inputProduct, outputProduct, options.shipmentMethod) }
                .flatMap { gccuc.getAction(it) }
                .flatMap { orderRepository.getOrderByUuidStreamRefactored(GreetingCardOrder::class.java, it).take(1) }
    }
}
