/*
 * Builds a draft greeting card order from a chosen theme, saves it, and stores the theme's preset
 * illustrations as images of that order. getAction loads the current product and gathers its
 * shipment method, template, inside colour, message template, handwriting style and an
 * illustration download into one Options value. buildOrder turns that Options value into the
 * order. The theme and product are then marked current, the order is saved, and savePresetImages
 * runs. Because the download is one of the combined sources, illustration files are fetched before
 * savePresetImages copies them from the illustrations folder.
 */
package com.jalmevel.android.use_cases.greeting_card

import android.graphics.Matrix
import android.net.Uri
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import java.io.File
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class GreetingCardCreateOrderFromThemeUseCase @Inject constructor(
        private val productRepository: ProductRepository,
        private val orderRepository: OrderRepository,
        private val templatesRepository: TemplatesRepository,
        private val accountManager: TNAccountManager,
        private val handwritingRepository: HandwritingRepository,
        private val illustrationsRepository: IllustrationsRepository,
        private val themesRepository: ThemesRepository,
        private val imageRepository: ImageRepository,
        private val addressRepository: AddressRepository)
    : GreetingCardCreateOrderUseCase<Params, GreetingCardOrder>(productRepository, templatesRepository, accountManager) {

    override fun getActionSingle(input: Params): Single<GreetingCardOrder> {
        return Single.just(null);
    }

    /**
     * Emits the built order only after it and its preset images have been saved. If the image
     * stream completes without emitting, no order reaches the subscriber.
     */
    override fun getAction(params: Params): Flowable<GreetingCardOrder> {

        // blockingFirst blocks the calling thread until the current product stream emits. The
        // handle is captured here so the same handle is later set as the current product.
        val productHandle = productRepository.currentProductStream.take(1).blockingFirst().handle

        // With switchMap, a new product emission drops the combine still running for the previous
        // product.
        return productRepository.getProductByHandleOnce(productHandle)
                .switchMap { product ->

                    val shipmentMethodStream = productRepository
                            .getShipmentMethodByHandleForProductOnce("DEFAULT", product.uuid)

                    val templateStream = getDefaultTemplate(params.theme, product)
                    val insideColourStream = getInsideColour(product)
                    val messageTemplateStream = getMessageTemplate(product)
                    // Only the last stored font id is read, and only the first style emitted for
                    // it is taken.
                    val handwritingStyleStream = handwritingRepository
                            .lastFontIdOnce
                            .toFlowable(BackpressureStrategy.LATEST)
                            .flatMap { fontId -> handwritingRepository.getHandwritingStyle(fontId).take(1) }

                    // combineLatest builds Options only after every one of the six sources has
                    // emitted at least once, so a source that never emits stalls order creation.
                    // The download flag is ignored: a partial download still yields an order.
                    return@switchMap Flowable.combineLatest(
                            shipmentMethodStream,
                            templateStream,
                            insideColourStream,
                            messageTemplateStream,
                            handwritingStyleStream,
                            downloadIllustrations(params.theme),
                            Function6 { shipmentMethod: ShipmentMethod,
                                        template: Template,
                                        insideColourOption: ProductOption,
                                        messageTemplateOption: ProductOption,
                                        style: HandwritingStyle,
                                        _: Boolean ->
                                GreetingCardCreateOrderUseCase.Options(product, shipmentMethod, template, insideColourOption, messageTemplateOption, style, params.theme, params.cardPackSize)
                            })
                }
                .map({ options -> buildOrder(options) })
                .doOnNext { order ->
                    themesRepository.setCurrentTheme(params.theme.themeId)
                    // Runs before the order is saved, so the current theme and product change even
                    // if saving later fails.
                    productRepository.setCurrentProduct(productHandle)
                }
                .flatMap(
                        { order ->
                            orderRepository.saveOrder(order)
                                    .toFlowable()
                                    .flatMap { savePresetImages(params.theme, order.uuid)}},
                        BiFunction { order: GreetingCardOrder, _: Any -> order })
    }

    /**
     * Assembles an unsaved draft order holding a single base card, using the values in Options
     * plus the sender.
     */
    private fun buildOrder(options: GreetingCardCreateOrderUseCase.Options): GreetingCardOrder {

        val messageTemplateUtil = MessageTemplateUtil()
        // Default message texts are chosen from the product and the selected message template
        // option.
        val messages = messageTemplateUtil.getDefaultMessages(options.product, options.messageTemplate)

        val captions = options.template.captions
                .map {
                    // Each template caption is copied with its own index and text, and 1 is passed
                    // as the third argument.
                    GreetingCard.GCText(it.index, it.text, 1)
                }
                .toList()

        // This one id is used both as the order's uuid and as the card's orderUuid, linking the
        // two.
        val orderId = UUID.randomUUID().toString()

        // This call runs on every build, inside the map step of getAction.
        addressRepository.resetSTSCount()

        // A missing shipment method yields an empty shipment uuid, a missing theme makes the card
        // portrait, and quantity is fixed at 1.
        val greetingCard = GreetingCard.newBuilder()
                .uuid(UUID.randomUUID().toString())
                .orderUuid(orderId)
                .templateUuid(options.template.uuid)
                .productUuid(options.product.uuid)
                .shipmentMethodUuid(options.shipmentMethod?.shipmentUuid ?: "")
                .status("Draft")
                .isLandscape(options.theme?.isLandscape ?: false)
                .created(Timestamp.now())
                .modified(Timestamp.now())
                .isHidden(false)
                .sender(sender)
                .messages(messages)
                .handwritingStyle(options.handwritingStyle)
                .messageTemplate(options.messageTemplate)
                .captions(captions)
                .insideColour(options.insideColour)
                .gcPackOption(options.gcPackSizeOption)
                .quantity(1)
                .build()

        // The order and its base card are both created with status "Draft", and no addressed cards
        // exist yet.
        return GreetingCardOrder.newBuilder()
                .uuid(orderId)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .productType("GC")
                .status("Draft")
                .baseCard(greetingCard)
                .addressedCards(emptyList())
                .build()
    }

    /**
     * Turns every theme illustration into an image record for the order and saves them all in one
     * batch.
     */
    private fun savePresetImages(theme: ThemeItemUi, orderUuid: String): Flowable<*> {

        // Looks for files named by illustration id with a ".jpg" extension in this folder, which
        // downloadIllustrations is expected to have filled.
        val illustrationsFolder = ApplicationController.getFilesDirPath() + File.separator + "illustrations"

        return Flowable.fromIterable(theme.illustrations)
                .flatMap { illustration ->
                    val isImageDownloadedForIllustration = imageRepository
                            .copyBitmapAndGetPathFromOriginal(illustrationsFolder + File.separator + illustration.id + ".jpg")

                    val isMagicIllustration =
                            illustrationsRepository
                                    .isMagicIllustration(illustration.id)
                                    .toFlowable()

                    // zip pairs the copied path with the magic flag of the same illustration. An
                    // absent path falls back to Uri.parse(""), so the image record is still built.
                    // flatMap may interleave illustrations out of theme order.
                    return@flatMap Flowable.zip(isImageDownloadedForIllustration, isMagicIllustration, BiFunction { path: Optional<Uri>, magic: Boolean ->
                                IllustrationData(illustration, path.or(Uri.parse("")), magic)
                            })
                }
                .map {
                    // Each image starts with an identity Matrix, sits at the illustration's
                    // viewport index, and is marked paid when the illustration is magic.
                    TNImage.builder()
                            .uuid(UUID.randomUUID().toString())
                            .imagePosition(it.meta.viewportIndex)
                            .matrix(Matrix())
                            .uri(it.uri)
                            .orderUuid(orderUuid)
                            .isPaid(it.isMagic)
                            .analyticsIllustrationName(it.meta.id)
                            .build()
                }
                .toList()
                .toFlowable()
                .flatMap { imageRepository.saveImages(it) }
    }

    /**
     * Emits true only when the number of downloaded results equals the number of requested ids.
     * For example, 3 ids with 2 results emit false and log a message. The download runs on the IO
     * scheduler.
     */
    private fun downloadIllustrations(theme: ThemeItemUi): Flowable<Boolean> {
        val illustrationIds = theme.illustrations.map { it.id }

        return illustrationsRepository
                .downloadIllustrationsNow(illustrationIds.toTypedArray())
                .toFlowable()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { it.size == illustrationIds.size }
                .doOnNext { if (!it) Timber.i("failed to download some illustrations") }
    }

    /**
     * Resolves the theme's template. Without a handle, the product's initial template is used.
     */
    private fun getDefaultTemplate(theme: ThemeItemUi, product: Product): Flowable<Template> {
        // if the theme has no template handle, then return the first template for this product
        return if (StringUtils.isEmpty(theme.templateHandle)) {
            templatesRepository.getInitialTemplate(product)
        } else {

            // Looks up the handle with its fallback. If neither exists, an error is logged and the
            // initial template is used. A template whose full image is not yet downloaded is
            // downloaded first and then emitted. Otherwise the template is emitted at once.
            return templatesRepository.getTemplateByHandleOnce(theme.templateHandle, theme.templateHandleFallback)
                    .toFlowable()
                    .doOnNext { template -> if (!template.isPresent) Timber.e("templates ${theme.templateHandle} and ${theme.templateHandleFallback} do not exist") }
                    .flatMap { template ->
                        if (!template.isPresent) templatesRepository.getInitialTemplate(product)
                        else if (!template.get().isFullImageDownloaded) templatesRepository.downloadTemplateNow(TemplateImageSaveFileParams(template.get())).map { template.get() }
                        else Flowable.just(template.get())
                    }
        }
    }

    /**
     * Carries an illustration's metadata, its copied URI and its magic flag from the zip step to
     * the image-building step.
     */
    data class IllustrationData(
            val meta: ThemeItemUi.Illustration,
            val uri: Uri,
            val isMagic: Boolean
    )
}
