/*
 * Builds and saves a draft postcard order for a chosen theme and product handle. getAction loads
 * the product, then waits for a shipment method, a template, a default stamp, a handwriting style
 * and an illustration download result before assembling one PostcardOrder that holds a single
 * Postcard. The theme and product are then marked as current, the order is saved, and the theme's
 * illustrations are copied and saved as images tied to that order. getAction writes the shared
 * orderUuid field and buildOrder reads it, so the order and its postcard get the UUID set by the
 * latest getAction call.
 */
package com.jalmevel.android.use_cases.postcard

import android.graphics.Matrix
import android.net.Uri
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromThemeUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import timber.log.Timber
import java.io.File
import java.util.UUID
import javax.inject.Inject

class PostcardCreateOrderFromThemeUseCase @Inject constructor(
    private val productRepository: ProductRepository,
    private val orderRepository: OrderRepository,
    private val templatesRepository: TemplatesRepository,
    private val accountManager: TNAccountManager,
    private val handwritingRepository: HandwritingRepository,
    private val illustrationsRepository: IllustrationsRepository,
    private val addressRepository: AddressRepository,
    private val imageRepository: ImageRepository,
    private val themesRepository: ThemesRepository,
    private val createStampUseCase: PostcardCreateDefaultStampUseCase
) : UseCaseRxV2<PostcardCreateOrderFromThemeUseCase.Params, Data2<PostcardOrder>>() {

    /**
     * Shared between getAction, which replaces it on every call, and buildOrder, which stamps it
     * on both the order and its postcard.
     */
    var orderUuid: String

    public override fun getAction(input: Params): Flowable<Data2<PostcardOrder>> {
        // This must be set before the stream emits, because buildOrder reads the field later,
        // inside map.
        orderUuid = UUID.randomUUID().toString()
        return productRepository.getProductByHandleOnce(input.productHandle)
            .flatMap { product ->
                val fontId = product.productDisplayInfo.defaultFontId
                // combineLatest builds nothing until all five sources have emitted at least once,
                // so a source that completes empty yields no order. If any source emits again, a
                // new holder is built, and a new order is built and saved under the same
                // orderUuid.
                Flowable.combineLatest(
                    productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", product.uuid),
                    getTemplate(input.theme, product),
                    createStampUseCase.getAction(input.productHandle),
                    handwritingRepository.getLastFontIdOnce()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap {
                            // the product's default font wins over the last used one
                            handwritingRepository.getHandwritingStyle(if (fontId.isEmpty()) it else fontId).take(1)
                        },
                    downloadIllustrations(input.theme),
                    Function5<ShipmentMethod, Template, TNImage, HandwritingStyle, Boolean, ProductInfoHolder> { shipmentMethod, template, stamps, handwritingStyle, downloadResult ->
                        getProductInfoHolder(product, shipmentMethod, template, stamps, handwritingStyle)
                    }
                )
            }
            .map { buildOrder(it) }
            .doOnNext {
                // These run for each built order, before the save, so the theme and product become
                // current even if saving then fails.
                themesRepository.setCurrentTheme(input.theme.themeId)
                productRepository.setCurrentProduct(input.productHandle)
            }
            .flatMap { order ->
                orderRepository.saveOrder(order).toFlowable()
                    .flatMap {
                        // order.uuid equals orderUuid here, so the preset images are linked to the
                        // order that was just saved.
                        savePresetImages(input.theme, order.uuid)
                    }
                    .map { Data2.success(order) }
            }
    }

    public override fun getActionSingle(input: Params): Single<Data2<PostcardOrder>> = Single.just(null)

    private fun buildOrder(holder: ProductInfoHolder): PostcardOrder {
        addressRepository.resetSTSCount()
        val postcardUuid = UUID.randomUUID().toString()
        // Missing values become empty strings: the shipment method, the template uuid and the
        // stamp path. isLandscape is the inverse of startAsPortrait, with null counted as false.
        // For example, null gives !(false), which is true, so the postcard starts in landscape.
        return PostcardOrder.newBuilder()
            .uuid(orderUuid)
            .created(Timestamp.now())
            .updated(Timestamp.now())
            .productType("PC")
            .status("Draft")
            .postcards(listOf(Postcard(postcardUuid, orderUuid = orderUuid, productUuid = holder.product.uuid, shipmentMethodUuid = holder.shipmentMethod?.shipmentUuid ?: "", created = Timestamp.now(), modified = Timestamp.now(),
                message = holder.product.productDisplayInfo.defaultMessage,
                status = "Draft", templateUuid = holder.template.uuid ?: "", caption = holder.product.productDisplayInfo.defaultCaptionMessage,
                handwritingStyle = holder.handwritingStyle,
                stampImagePath = holder.stamp.path ?: "", stampImage = holder.stamp,
                mapUrl = holder.product.productDisplayInfo.mapPlaceholderUrl, mapInfo = holder.product.productDisplayInfo.mapTextDescription, showMap = holder.showMap,
                hidden = false, isLandscape = !(holder.product.productDisplayInfo.startAsPortrait ?: false))))
            .build()
    }

    data class Params @JvmOverloads constructor(val productHandle: String, val theme: ThemeItemUi)

    /**
     * One snapshot of everything buildOrder needs. showMap is read from the account setting when
     * the holder is built, not when it is subscribed.
     */
    data class ProductInfoHolder(val product: Product, val shipmentMethod: ShipmentMethod?, val template: Template, val stamp: TNImage, val handwritingStyle: HandwritingStyle? = null,
        val showMap: Boolean)

    private fun getProductInfoHolder(product: Product, shipmentMethod: ShipmentMethod?, template: Template, stamp: TNImage, handwritingStyle: HandwritingStyle?): ProductInfoHolder {
        return ProductInfoHolder(product, shipmentMethod, template, stamp, handwritingStyle, accountManager.mapsOnSetting)
    }

    private fun getTemplate(theme: ThemeItemUi, product: Product): Flowable<Template> {
        // When the theme has no template handle, the product's initial template is used directly.
        if (StringUtils.isEmpty(theme.templateHandle)) return templatesRepository.getInitialTemplate(product)
        return templatesRepository.getTemplateByHandleOnce(theme.templateHandle, theme.templateHandleFallback).toFlowable()
            .doOnNext {
                // A missing template is only logged here; the next step falls back to the
                // product's initial template.
                if (!it.isPresent) Timber.e("template ${theme.templateHandle} does not exist")
            }
            .flatMap {
                // A template that exists but whose full image is not downloaded yet is downloaded
                // first. The download's own result is then dropped and the template itself is
                // emitted.
                if (!it.isPresent) templatesRepository.getInitialTemplate(product) else
                    if (!it.get().isFullImageDownloaded) {
                        templatesRepository.downloadTemplateNow(TemplateImageSaveFileParams(it.get())).map { _ -> it.get() }
                    } else Flowable.just(it.get())
            }
    }

    private fun savePresetImages(theme: ThemeItemUi, orderUuid: String): Flowable<*> {
        // Each illustration is read from this folder as "<id>.jpg".
        val rootImagePath = ApplicationController.getFilesDirPath() + File.separator + "illustrations"
        // flatMap does not keep the theme's order, so position comes from viewportIndex rather
        // than from the list index. When the copy is absent, the image still gets a URI, parsed
        // from an empty string.
        return Flowable.fromIterable(theme.illustrations)
            .flatMap { meta ->
                Flowable.zip(
                    imageRepository.copyBitmapAndGetPathFromOriginal(rootImagePath + File.separator + meta.id + ".jpg"),
                    illustrationsRepository.isMagicIllustration(meta.id).toFlowable(),
                    BiFunction<Optional<Uri>, Boolean, GreetingCardCreateOrderFromThemeUseCase.IllustrationData> { uri, isMagic -> GreetingCardCreateOrderFromThemeUseCase.IllustrationData(meta, uri.or(Uri.parse("")), isMagic) })
            }
            .map { TNImage.builder()
                .uuid(UUID.randomUUID().toString())
                .imagePosition(it.meta.viewportIndex)
                .matrix(Matrix())
                .uri(it.uri)
                .orderUuid(orderUuid)
                .isPaid(it.isMagic)
                .analyticsIllustrationName(it.meta.id)
                .build()
            }
            .toList().toFlowable()
            .flatMap { images -> imageRepository.saveImages(images) }
    }

    /**
     * Success means as many results came back as ids were sent. For example, 3 ids with 2 results
     * gives false, which is only logged. The Boolean is ignored by getAction's combiner, so the
     * order is still built.
     */
    private fun downloadIllustrations(theme: ThemeItemUi): Flowable<Boolean> {
        val ids = theme.illustrations.map { it.id }
        return illustrationsRepository.downloadIllustrationsNow(ids.toTypedArray()).toFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { it.size == ids.size }
            .doOnNext { if (!it) Timber.i("failed to download some illustrations") }
    }

    init {
        // This gives the non-null property a starting value; getAction overwrites it before any
        // order is built.
        orderUuid = ""
    }
}
