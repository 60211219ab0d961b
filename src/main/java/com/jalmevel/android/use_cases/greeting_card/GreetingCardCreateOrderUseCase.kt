/*
 * Builds draft greeting-card orders for concrete use cases. Default inside colour, text layout and
 * template are each resolved as a Flowable from the product and template repositories. buildOrder
 * then combines the chosen options into one base card and wraps it in an order. The card and the
 * order share one generated order UUID, and the sender name is read from the account manager each
 * time it is used.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TNLog
import com.jalmevel.android.utils.Timestamp

import io.reactivex.Flowable

import java.util.UUID

abstract class GreetingCardCreateOrderUseCase<I, O : Any>(
    private val productRepository: ProductRepository,
    private val templatesRepository: TemplatesRepository,
    private val accountManager: TNAccountManager,
) : UseCaseRxV2<I, O>() {
    /**
     * Selections needed to build an order: the theme is a UI item, an optional pack-size option
     * may be given, and recipient addresses default to an empty list.
     */
    data class Options(
        val product: Product,
        val shipmentMethod: ShipmentMethod?,
        val template: Template,
        val insideColour: ProductOption,
        val messageTemplate: ProductOption,
        val handwritingStyle: HandwritingStyle,
        val theme: ThemeItemUi? = null,
        val gcPackSizeOption: ProductOption? = null,
        val recipientsAddresses: List<Address> = emptyList(),
    )

    /**
     * Older form of Options that holds a Theme instead of a ThemeItemUi and has no pack-size
     * option.
     */
    data class OptionsLegacy(
        val product: Product,
        val shipmentMethod: ShipmentMethod?,
        val template: Template,
        val insideColour: ProductOption,
        val messageTemplate: ProductOption,
        val handwritingStyle: HandwritingStyle,
        val theme: Theme? = null,
        val recipientsAddresses: List<Address> = emptyList(),
    )

    /**
     * Builds the order purely in memory; no repository is called here, and both the card and the
     * order start with status "Draft".
     */
    private fun buildOrder(options: Options): GreetingCardOrder {
        val messageTemplateUtil = MessageTemplateUtil()
        /**
         * Default message texts are derived from the product together with the selected
         * message-template option.
         */
        val messages =
            messageTemplateUtil.getDefaultMessages(options.product, options.messageTemplate)
        /**
         * Each template caption's index and text are copied into a GCText, so the card starts with
         * the template's own caption wording.
         */
        val captions = options.template.captions.map {
            GreetingCard.GCText(it.index, it.text, 1)
        }
        /**
         * This single UUID becomes both the card's orderUuid and the order's uuid, which links the
         * two; the card gets a separate UUID of its own.
         */
        val orderUuid = UUID.randomUUID().toString()
        /**
         * A null shipmentMethod leaves shipmentMethodUuid null, and quantity starts at 1.
         */
        val baseCard = GreetingCard
            .newBuilder()
            .uuid(UUID.randomUUID().toString())
            .orderUuid(orderUuid)
            .templateUuid(options.template.uuid)
            .productUuid(options.product.uuid)
            .shipmentMethodUuid(options.shipmentMethod?.shipmentUuid)
            .status("Draft")
            .isLandscape(false)
            .created(Timestamp.now())
            .modified(Timestamp.now())
            .isHidden(false)
            .sender(sender)
            .messages(messages)
            .handwritingStyle(options.handwritingStyle)
            .messageTemplate(options.messageTemplate)
            .captions(captions)
            .insideColour(options.insideColour)
            .quantity(1)
            .build()
        /**
         * The order starts with only its base card and no addressed cards.
         */
        val addressedCards: List<GreetingCard> = emptyList()
        return GreetingCardOrder
            .newBuilder()
            .uuid(orderUuid)
            .created(Timestamp.now())
            .updated(Timestamp.now())
            .productType("GC")
            .status("Draft")
            .baseCard(baseCard)
            .addressedCards(addressedCards)
            .build()
    }

    /**
     * Uses the product's initial template when the theme has no template handle; otherwise looks
     * the handle up once and falls back to the initial template if nothing is found.
     */
    private fun getDefaultTemplate(
        input: GreetingCardCreateOrderFromThemeUseCaseLegacy.Params,
        product: Product,
    ): Flowable<Template> {
        if (StringUtils.isEmpty(input.theme.templateHandle)) {
            return templatesRepository.getInitialTemplate(product)
        }
        return templatesRepository.getTemplateByHandleOnce(input.theme.templateHandle)
            .toFlowable()
            .doOnNext { response ->
                if (!response.isPresent) {
                    TNLog.e("template ${input.theme.templateHandle} does not exist")
                }
            }
            .flatMap { response ->
                if (!response.isPresent) {
                    templatesRepository.getInitialTemplate(product)
                } else {
                    Flowable.just(response.get())
                }
            }
    }

    // Picks the option matching the default handle (else the first one); falls back to the failsafe handle when the product has none.
    private fun getProductOption(
        product: Product,
        productOptionHandle: String,
        defaultVariantHandle: String,
        failsafeVariantHandle: String,
    ): Flowable<ProductOption> {
        // The option list is fetched once. For example, with options [A, B] and default handle "B"
        // the result is B; with default "X" it is A. An empty list switches to the failsafe
        // lookup, and take(1) ends that stream after its first item.
        return productRepository.getProductOptionForProduct(productOptionHandle, product)
            .toFlowable()
            .flatMap { productOptions ->
                if (productOptions.isEmpty()) {
                    productRepository.getProductOptionByHandleStream(failsafeVariantHandle).take(1)
                } else {
                    val defaultVariant =
                        productOptions.firstOrNull { it.handle == defaultVariantHandle } ?: productOptions[0]
                    Flowable.just(defaultVariant)
                }
            }
    }

    internal fun getInsideColour(product: Product): Flowable<ProductOption> {
        // Missing display info or an unmatched colour both map to red; for example "blue" gives
        // "GC-INSIDE-COLOUR_RED".
        val insideColour: String = when (product.productDisplayInfo?.defaultFlapColour ?: "") {
            "teal" -> "GC-INSIDE-COLOUR_TEAL"
            "white" -> "GC-INSIDE-COLOUR_WHITE"
            "yellow" -> "GC-INSIDE-COLOUR_YELLOW"
            "red" -> "GC-INSIDE-COLOUR_RED"
            else -> "GC-INSIDE-COLOUR_RED"
        }

        // The same handle serves as both default and failsafe, so a product with no inside-colour
        // options still looks up the mapped colour.
        return getProductOption(product, "GC-INSIDE-COLOUR", insideColour, insideColour)
    }

    internal fun getMessageTemplate(product: Product): Flowable<ProductOption> {
        // With no default layout the empty handle rarely matches, so the first option is chosen;
        // "GC-TEXT-LAYOUT-1" is used only when the product has no layout options.
        val defaultTextLayout = product.productDisplayInfo?.defaultTextLayout ?: ""
        return getProductOption(product, "GC-TEXT-LAYOUT", defaultTextLayout, "GC-TEXT-LAYOUT-1")
    }

    /**
     * Computed on every access: the account's first name, or the account's surprise text when that
     * name is empty.
     */
    internal val sender: String
        get() {
            val userFirstName = accountManager.userFirstName
            return if (userFirstName.isEmpty()) accountManager.surpriseText else userFirstName
        }
}
