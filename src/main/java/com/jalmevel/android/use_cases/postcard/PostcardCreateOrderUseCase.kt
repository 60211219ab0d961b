/*
 * Builds a new draft postcard order for a product, saves it and emits it wrapped as a successful
 * Data2. getAction chains flowables: it loads the product by handle, its "DEFAULT" shipment method
 * and its initial template into a ProductShipmentMethodHolder. When the product locks its first
 * illustration, it then saves a preset image, and afterwards it adds a handwriting style and the
 * recipient addresses. buildOrder turns the holder into a PostcardOrder with one postcard per
 * address, and the order is saved together with its stamp image. For the "PC-INSTA" handle the
 * whole chain runs only after a successful Instagram posts request.
 */
package com.jalmevel.android.use_cases.postcard

import android.graphics.Matrix
import android.net.Uri
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.save_file_params.IllustrationSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.Timestamp
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import kotlin.jvm.JvmOverloads

class PostcardCreateOrderUseCase
@Inject constructor(private val productRepository: ProductRepository,
                    internal val orderRepository: OrderRepository,
                    private val templatesRepository: TemplatesRepository,
                    private val accountManager: TNAccountManager,
                    private val accountRepository: AccountRepository,
                    internal val handwritingRepository: HandwritingRepository,
                    private val illustrationsRepository: IllustrationsRepository,
                    internal val addressRepository: AddressRepository,
                    private val downloadManager: DownloadManager,
                    private val imageRepository: ImageRepository,
                    private val themesRepository: ThemesRepository,
                    internal val postcardRepository: PostcardRepository)
    : UseCaseRxV2<PostcardCreateOrderUseCase.Params, Data2<PostcardOrder>>() {

    override fun getActionSingle(input: Params): Single<Data2<PostcardOrder>> {
        return Single.just(null)
    }

    override fun getAction(input: Params): Flowable<Data2<PostcardOrder>> {
        // A fresh uuid per call. buildOrder and both image builders are handed it, so the
        // postcards and the preset image of one order share it.
        val orderUuid = UUID.randomUUID().toString()
        // The maps setting is read once, when getAction is called rather than when the flow is
        // subscribed, and buildOrder passes it to the postcards as showMap.
        val mapsEnabled = accountManager.mapsOnSetting

        // Each step uses flatMap with a result selector, so earlier values travel forward in a
        // Pair beside the new one: first (product, shipment method), then (product, holder).
        val flow = productRepository.getProductByHandleOnce(input.productHandle)
                .flatMap({ productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT",
                        it.uuid) }, { t1, t2 -> Pair(t1, t2) })
                .flatMap({ templatesRepository.getInitialTemplate(it.first) }, { t1, t2 ->
                    val productDisplayInfo = t1.first.productDisplayInfo
                    // The local names cross over, but the mapping is direct: the display info's
                    // defaultCaptionMessage ends up in the holder's defaultCaptionMessage, and its
                    // defaultMessage ends up in the holder's defaultMessage.
                    val defaultMessage = productDisplayInfo.defaultCaptionMessage
                    val defaultRecipientMessage = productDisplayInfo.defaultMessage
                    val mapUrl = productDisplayInfo.mapPlaceholderUrl
                    val mapDescription = productDisplayInfo.mapTextDescription
                    val lastFontId = productDisplayInfo.defaultFontId
                    // A missing startAsPortrait counts as false, and buildOrder negates it into
                    // isLandscape, so postcards then start in landscape.
                    val startAsPortrate = productDisplayInfo.startAsPortrait ?: false
                    val value = PostcardCreateOrderUseCase.ProductShipmentMethodHolder(
                            t1.first, t1.second, t2,
                            startAsPortrait = startAsPortrate,
                            defaultMapDescription = mapDescription,
                            defaultMessage = defaultRecipientMessage,
                            defaultFontId = lastFontId,
                            defaultMapUrl = mapUrl,
                            defaultCaptionMessage = defaultMessage)
                    // The product stays in the Pair because the next step reads its display info
                    // and illustration groups, while only the holder continues past that step.
                    Pair(t1.first, value)
                })
                .flatMap({
                    // The preset image is saved before the order is built, and its result is
                    // dropped so the holder passes on. savePresetImage emits once even when, for
                    // example, the product has no illustration groups, so the combiner still runs
                    // and the order is emitted.
                    if (it.first.productDisplayInfo.lockFirstIllustration) {
                        savePresetImage(it.first, orderUuid)
                    } else {
                        Flowable.just(true)
                    }
                }, { t1, t2 -> t1.second })
                .flatMap { holder ->
                    val handwritingFlow = handwritingRepository.lastFontIdOnce
                            .toFlowable(BackpressureStrategy.LATEST)
                            .flatMap {
                                // An empty default font id on the product falls back to the
                                // repository's last font id; otherwise the product's font is used.
                                // take(1) keeps only the first style, so later style changes do
                                // not rebuild and resave the order.
                                val fontId = if (StringUtils.isEmpty(holder.defaultFontId)) it else holder.defaultFontId
                                handwritingRepository.getHandwritingStyle(fontId).take(1)
                            }
                    // Both inputs are cut to a single item, so combineLatest emits once and the
                    // order is built and saved once per call.
                    val addresses = addressRepository.getAddressesFromUuids(input.recipientIds).toFlowable().take(1)

                    // The loaded style is copied into the holder, and the address list travels
                    // beside it in the Pair to buildOrder.
                    Flowables.combineLatest(handwritingFlow, addresses) { t1, t2 -> Pair(holder.copy(handwritingStyle = t1), t2) }
                }
                .map {
                    // buildOrder runs inside map, so its reset of the STS count happens as a side
                    // effect of the stream, before anything is saved.
                    buildOrder(it.first, orderUuid, mapsEnabled, input.stamp, it.second)
                }
                .doOnNext {
                    themesRepository.setCurrentTheme("")
                    // The current theme and current product are updated as soon as the order is
                    // built and before the save below, so they change even if the save later
                    // fails.
                    productRepository.setCurrentProduct(input.productHandle)
                }
                .flatMap({ order ->
                    orderRepository.saveOrder(order)
                            .flatMap { postcardRepository.saveStampImageToOrder(order, input.stamp) }
                            .toFlowable()
                }) { t1, t2 -> Data2.success(t1) }
        // For "PC-INSTA" the Instagram posts are requested first. When that request fails, no
        // order is built or saved, and a Data2 carrying the request's error and no order is
        // emitted instead.
        return when (input.productHandle) {
            "PC-INSTA" -> {
                accountRepository.getInstagramPosts().toFlowable()
                        .flatMap { if (it.isSuccessful) flow else Flowable.just(Data2<PostcardOrder>(2, null, it.error)) }
            }
            else -> flow
        }
    }

    // Makes an unsaved "Draft" order of product type "PC". The template postcard takes its fields
    // from the holder, and a missing shipment method, template uuid or stamp path becomes an empty
    // string. With an empty address list the order holds a single postcard with no address uuid
    // set here.
    private fun buildOrder(holder: ProductShipmentMethodHolder,
                           orderUuid: String,
                           mapsEnabled: Boolean,
                           stamp: TNImage,
                           addresses: List<Address> = emptyList()): PostcardOrder {
        // The count is reset whenever no address is a home address, which includes an empty list.
        if (addresses.none(Address::isHomeAddress)) {
            addressRepository.resetSTSCount()
        }

        val postcard = Postcard(
                uuid = UUID.randomUUID().toString(),
                orderUuid = orderUuid,
                productUuid = holder.product.uuid,
                shipmentMethodUuid = holder.shipmentMethod?.shipmentUuid ?: "",
                created = Timestamp.now(),
                modified = Timestamp.now(),
                message = holder.defaultMessage,
                status = "Draft",
                hidden = false,
                templateUuid = holder.template.uuid ?: "",
                caption = holder.defaultCaptionMessage,
                isLandscape = !holder.startAsPortrait,
                handwritingStyle = holder.handwritingStyle,
                stampImagePath = stamp.path ?: "",
                stampImage = stamp,
                mapInfo = holder.defaultMapDescription,
                mapUrl = holder.defaultMapUrl,
                showMap = mapsEnabled)

        // There is one postcard per recipient, each with its own uuid but the same order uuid. For
        // example, 3 addresses give 3 postcards that differ only in uuid and addressUuid.
        val postcards = if (addresses.isEmpty()) listOf(postcard) else addresses.map {
            postcard.copy(
                    uuid = UUID.randomUUID().toString(),
                    addressUuid = it.uuid)
        }
        // The order's uuid is the same orderUuid that every postcard carries.
        return PostcardOrder.newBuilder()
                .uuid(orderUuid)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .productType("PC")
                .status("Draft")
                .postcards(postcards)
                .build()
    }

    // Used when the illustration file already exists locally: it builds an image pointing at the
    // local destination without downloading, and emits exactly once.
    private fun getImage(params: IllustrationSaveFileParams, orderUuid: String): Flowable<Optional<TNImage>> {
        return Flowable.just(Optional.of(TNImage.builder().uuid(UUID.randomUUID().toString())
                .imagePosition(0)
                .matrix(Matrix())
                .uri(Uri.parse(params.localDestination))
                .orderUuid(orderUuid)
                .isSelected(false)
                .isPaid(false)
                .build()))
    }

    // Downloads the illustration, drops progress emissions whose isLoading is true, and maps each
    // finished result to an image at its local destination. The cast assumes the download result
    // is IllustrationSaveFileParams; any other type makes the cast throw and the stream errors.
    private fun getImageFromServer(params: IllustrationSaveFileParams, orderUuid: String): Flowable<Optional<TNImage>> {
        return downloadManager.downloadNow(params)
                .filter { !it.isLoading }
                .map { return@map (it.result as IllustrationSaveFileParams).localDestination }
                .map { Uri.parse(it) }
                .map {
                    return@map Optional.of(TNImage.builder()
                            .uuid(UUID.randomUUID().toString())
                            .imagePosition(0)
                            .orderUuid(orderUuid)
                            .uri(it)
                            .matrix(Matrix())
                            .build())
                }
    }

    // Takes the first illustration of the product's first non-empty illustration group list,
    // reuses a local file or downloads it, and saves the image. take(1) stops after the first
    // saved image. defaultIfEmpty(true) covers the case where nothing was saved, so the caller
    // gets one true unless a step errors.
    private fun savePresetImage(product: Product, orderUuid: String): Flowable<*> {
        return illustrationsRepository.getIllustrationGroups(product.illustrationGroups)
                .filter { it.isNotEmpty() }
                .flatMapSingle { illustrationsRepository.getFirstIllustrationForGroup(it[0]) }
                .flatMap {
                    if (it.isPresent) {
                        val params = IllustrationSaveFileParams(it.get())
                        if (ImageUtils.isImageThere(params.localDestination)) {
                            getImage(params, orderUuid)
                        } else {
                            getImageFromServer(params, orderUuid)
                        }
                    } else {
                        Flowable.just(Optional.of<TNImage>(null))
                    }
                }
                .flatMapSingle { imageRepository.saveImage(it.orNull()) }
                .take(1)
                .map { true }
                .defaultIfEmpty(true)
    }

    // Carries everything buildOrder needs. handwritingStyle starts as null and is filled in by
    // copy once the style has loaded. startAsPortrait has no default, so every construction must
    // set it.
    data class ProductShipmentMethodHolder(val product: Product,
                                           val shipmentMethod: ShipmentMethod?,
                                           val template: Template,
                                           val handwritingStyle: HandwritingStyle? = null,
                                           val defaultMessage: String = "",
                                           val defaultMapUrl: String = "",
                                           val defaultMapDescription: String = "",
                                           val defaultFontId: String = "",
                                           val defaultCaptionMessage: String = "",
                                           val startAsPortrait: Boolean)

    // @JvmOverloads lets Java callers omit recipientIds. It then defaults to an empty list, which
    // yields a single postcard with no address.
    data class Params @JvmOverloads constructor(val productHandle: String,
                                                val stamp: TNImage,
                                                val recipientIds: List<String> = emptyList())
}
