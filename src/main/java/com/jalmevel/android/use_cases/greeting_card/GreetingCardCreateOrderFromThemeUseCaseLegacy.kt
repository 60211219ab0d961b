/*
 * Builds a draft greeting card order from a theme and a list of recipient ids, saves it, then
 * stores the theme's preset illustrations as images tied to that order. getAction looks up the
 * product by the theme's product handle. It then combines shipment method, template, inside
 * colour, message template, handwriting style and recipient addresses into one options object.
 * buildOrder turns that into an order with a base card plus one addressed copy per recipient.
 * savePresetImages runs only after the order is saved, and the saved order is what subscribers
 * finally receive.
 */
package com.jalmevel.android.use_cases.greeting_card

import android.graphics.Matrix
import android.net.Uri
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeIllustration
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TNLog
import com.jalmevel.android.utils.Timestamp
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Three of the injected repositories are also passed to the base class constructor, alongside
 * their use here.
 */
class GreetingCardCreateOrderFromThemeUseCaseLegacy @Inject constructor(
    internal val productRepository: ProductRepository,
    internal val orderRepository: OrderRepository,
    private val templatesRepository: TemplatesRepository,
    private val accountManager: TNAccountManager,
    internal val handwritingRepository: HandwritingRepository,
    private val illustrationsRepository: IllustrationsRepository,
    private val imageRepository: ImageRepository,
    internal val addressRepository: AddressRepository
) : GreetingCardCreateOrderUseCase<GreetingCardCreateOrderFromThemeUseCaseLegacy.Params, GreetingCardOrder>(
    productRepository, templatesRepository, accountManager
) {

    /**
     * The order reaches subscribers only after both saveOrder and the preset image save have
     * emitted, so a failure in either step surfaces as an error instead of an order.
     */
    override fun getAction(input: Params): Flowable<GreetingCardOrder> {
        // switchMap drops any combination still in progress if the product stream emits again.
        return productRepository.getProductByHandleOnce(input.theme.productHandle)
            .switchMap { product ->
                val shipmentFlowable = productRepository
                    .getShipmentMethodByHandleForProductOnce("DEFAULT", product.uuid)
                val defaultTemplate = getDefaultTemplate(input.theme, product)
                val defaultInsideColour = getInsideColour(product)
                val template = getMessageTemplate(product)
                // The stored font id is resolved to a handwriting style, and only the first style
                // emitted for each id is kept.
                val fontId = handwritingRepository
                    .lastFontIdOnce
                    .toFlowable(BackpressureStrategy.LATEST)
                    .flatMap { fontId -> handwritingRepository.getHandwritingStyle(fontId).take(1) }
                // take(1) fixes the recipient list to the first address lookup, so later address
                // changes do not rebuild the order.
                val addressFlowable = addressRepository
                    .getAddressesFromUuids(input.recipientIds)
                    .toFlowable()
                    .take(1)

                // combineLatest emits nothing until all six sources have emitted at least once; if
                // any source completes empty, no order is built. Any later emission from a source
                // yields another options object and therefore another order with fresh uuids.
                Flowables.combineLatest(
                    shipmentFlowable,
                    defaultTemplate,
                    defaultInsideColour,
                    template,
                    fontId,
                    addressFlowable
                ) { shipmentMethod,
                    template,
                    insideColour,
                    messageTemplate,
                    fontId,
                    recipientsAddresses ->
                    val options = GreetingCardCreateOrderUseCase.OptionsLegacy(
                        product, shipmentMethod, template, insideColour, messageTemplate, fontId,
                        input.theme, recipientsAddresses
                    )
                    options
                }
            }
            .map { buildOrder(it) }
            .flatMap(
                { greetingCardOrder ->
                    orderRepository
                        .saveOrder(greetingCardOrder)
                        .toFlowable()
                        .flatMap {
                            // The result selector discards the image-save result and re-emits
                            // greetingCardOrder once for every item the inner stream produces.
                            savePresetImages(
                                input.theme,
                                greetingCardOrder.uuid
                            )
                        }
                },
                { order, _ -> order }
            )
    }

    override fun getActionSingle(input: Params): Single<GreetingCardOrder> {
        return Single.just(null)
    }

    /**
     * One uuid generated here links the order and its base card, while the card itself gets a
     * separate random uuid.
     */
    private fun buildOrder(options: GreetingCardCreateOrderUseCase.OptionsLegacy): GreetingCardOrder {
        val messages = MessageTemplateUtil().getDefaultMessages(options.product, options.messageTemplate)

        // A missing shipment method is stored as an empty uuid instead of null.
        val shipmentMethodUuid = options.shipmentMethod?.shipmentUuid ?: ""

        // Each template caption becomes card text that keeps the caption's index and text.
        val captions = options.template.captions.map {
            GreetingCard.GCText(it.index, it.text, 1)
        }.toList()

        val uuid = UUID.randomUUID().toString()
        addressRepository.resetSTSCount()

        val baseCard = GreetingCard.newBuilder()
            .uuid(UUID.randomUUID().toString())
            .orderUuid(uuid)
            .templateUuid(options.template.uuid)
            .productUuid(options.product.uuid)
            .shipmentMethodUuid(shipmentMethodUuid)
            .status("Draft")
            .isLandscape(options.theme!!.isLandscape)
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

        // The order is created as a "GC" draft, and its uuid matches the orderUuid set on the base
        // card above.
        return GreetingCardOrder.newBuilder()
            .uuid(uuid)
            .created(Timestamp.now())
            .updated(Timestamp.now())
            .productType("GC")
            .status("Draft")
            .baseCard(baseCard)
            .addressedCards(getAddressedCards(baseCard, options.recipientsAddresses))
            .build()
    }

    private fun getAddressedCards(
        baseCard: GreetingCard,
        recipientAddresses: List<Address>
    ): List<GreetingCard> {
        // One addressed copy is made per address, so three addresses give three cards, and an
        // empty list gives an order with only the base card.
        return recipientAddresses.map {
            GreetingCard.copyEmptyDraftForNewRecipient(baseCard, it)
        }
    }

    /**
     * Template choice works like this: a blank handle uses the product's initial template; an
     * unknown handle logs an error and falls back to the same initial template; a known template
     * whose full image is not downloaded is downloaded first and then emitted.
     */
    internal fun getDefaultTemplate(theme: Theme, product: Product): Flowable<Template> {
        return if (StringUtils.isEmpty(theme.templateHandle)) {
            templatesRepository.getInitialTemplate(product)
        } else {
            templatesRepository
                .getTemplateByHandleOnce(theme.templateHandle)
                .toFlowable()
                .doOnNext {
                    if (it.isPresent.not()) {
                        TNLog.e("template ${theme.templateHandle} does not exist")
                    }
                }
                .flatMap {
                    if (it.isPresent.not()) {
                        templatesRepository.getInitialTemplate(product)
                    } else {
                        if (!it.get().isFullImageDownloaded) {
                            templatesRepository
                                .downloadTemplateNow(TemplateImageSaveFileParams(it.get()))
                                .map { _: Any? -> it.get() }
                        } else {
                            Flowable.just(it.get())
                        }
                    }
                }
        }
    }

    internal fun savePresetImages(theme: Theme, orderUuid: String): Flowable<*> {
        // Each illustration is read from a file named after its id, such as a path ending in
        // illustrations/abc.jpg for id "abc".
        val illustrationsPath = ApplicationController.getFilesDirPath() + File.separator + "illustrations"

        // flatMap may finish illustrations in any order; toList waits for every one. An empty
        // illustration list still reaches saveImages, as an empty list.
        return Flowable.fromIterable(theme.illustrations)
            .flatMap { theme ->
                val uriFlowable = imageRepository.copyBitmapAndGetPathFromOriginal(illustrationsPath + File.separator + theme.id + ".jpg")
                val magicFlowable = illustrationsRepository.isMagicIllustration(theme.id).toFlowable()
                // zip pairs the first copied Uri with the first magic flag. An absent Uri is
                // replaced by a fallback Uri instead of dropping the illustration.
                Flowable.zip(
                    uriFlowable,
                    magicFlowable,
                    BiFunction { uri: Optional<Uri>, isMagic: Boolean ->
                        IllustrationData(theme, uri.or(Uri.parse("")), isMagic)
                    })
            }
            .map { illustrationData ->
                TNImage.builder()
                    .uuid(UUID.randomUUID().toString())
                    .imagePosition(illustrationData.meta.viewportIndex)
                    .matrix(Matrix())
                    .uri(illustrationData.uri)
                    .orderUuid(orderUuid)
                    .isPaid(illustrationData.isMagic)
                    .analyticsIllustrationName(illustrationData.meta.id)
                    .build()
            }
            .toList()
            .toFlowable()
            .flatMap { tnImages ->
                imageRepository.saveImages(tnImages)
            }
    }

    /**
     * Carries one illustration's metadata, copied Uri and magic flag from the zip step to the
     * image-building step.
     */
    data class IllustrationData(val meta: ThemeIllustration, val uri: Uri, val isMagic: Boolean)

    /**
     * Without recipient ids, the order is built with no addressed cards.
     */
    data class Params(val theme: Theme, val recipientIds: List<String> = listOf())
}
