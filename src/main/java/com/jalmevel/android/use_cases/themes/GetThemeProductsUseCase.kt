/*
 * Builds the list of product cards for the theme screen and exposes it as a coroutine Flow.
 * getAction zips the user's first country emission with the card pack options, then
 * getThemeProducts turns that pair into the list. The greeting card and postcard entries are
 * always present. The card pack entry is added only when the caller allows it, the country
 * qualifies, the repository reports the pack as enabled, the product exists and it has options.
 */
package com.jalmevel.android.use_cases.themes

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.blocks.entities.PcTemplateType
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.getStringResource
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Use case for returning a list of Theme Products
 *
 */
class GetThemeProductsUseCase @Inject constructor(
    private val userCountryUseCase: GetUserCountryUseCase,
    val productRepository: ProductRepository,
    private val productRepositoryRefactored: ProductRepositoryRefactored
) : CoroutineUseCase.FlowUseCase<GetThemeProductsUseCase.Params, List<ThemeProductUi>> {

    /**
     * allowGCPacks defaults to false, so the card pack never appears unless the caller asks for
     * it. contentTagHandle only affects which postcard template images are chosen.
     */
    data class Params(
        val allowGCPacks: Boolean = false,
        val themeProduct: ThemeProduct = ThemeProduct.ALL,
        val contentTagHandle: String? = null,
    )

    /**
     * The value only changes the card pack's descriptionV2 text. It does not filter which products
     * are returned.
     */
    enum class ThemeProduct {
        ALL,
        CARD_PACK
    }

    /**
     * For each entry, the boolean is false on the portrait drawable and true on the landscape one.
     * Consumables other than these three get an empty gallery.
     */
    private fun getGalleryImages(
        consumable: Consumable,
        contentTagHandle: String? = null,
    ) = when (consumable) {
        Consumable.GreetingCard -> listOf(
            ThemeProductUi.GalleryImage(R.drawable.gc_template_portrait_generic, false),
            ThemeProductUi.GalleryImage(R.drawable.gc_template_land_generic, true)
        )
        // The template lookup runs twice with the same handle, once for each orientation. A null
        // handle is passed through to PcTemplateType unchanged.
        Consumable.Postcard -> listOf(
            ThemeProductUi.GalleryImage(
                PcTemplateType.getPcTemplateResource(contentTagHandle).portrait, false
            ),
            ThemeProductUi.GalleryImage(
                PcTemplateType.getPcTemplateResource(contentTagHandle).landscape, true
            )
        )
        Consumable.CardPack -> listOf(
            ThemeProductUi.GalleryImage(R.drawable.gc_pack_template_portrait_generic_new)
        )
        else -> emptyList()
    }

    /**
     * Helper function to fetch and return GC Pack Product Options
     */
    private fun getGcPackOptionIfProductAvailable(allowGCPacks: Boolean): Flowable<List<ProductOption>> {
        // runBlocking blocks the calling thread until the suspend check returns. It runs before
        // allowGCPacks is tested, so the check is made on every call.
        val gcPackEnabled = runBlocking { productRepositoryRefactored.isProductCardPackEnabled() }
        // A single empty list is emitted rather than an empty stream, so the zip in getAction
        // still receives a value for this side.
        if (!allowGCPacks || !gcPackEnabled) return Flowable.just(emptyList())

        return productRepositoryRefactored
            .getProductByHandle(Consumable.CardPack.toHandle())
            .toFlowable()
            .flatMap { gcPacksProduct ->
                if (gcPacksProduct.isPresent) {
                    // take(1) keeps only the first options emission, so the zip pairs a single
                    // value. An absent result becomes an empty list.
                    productRepository
                        .getProductOptionsForProductId("CARDPACK_SIZE", gcPacksProduct.get().uuid)
                        .take(1)
                        .map { it.orNull() ?: emptyList() }
                } else {
                    // A missing card pack product yields an empty list, which later keeps the card
                    // pack entry out of the result.
                    Flowable.just(emptyList())
                }
            }
    }

    private fun getThemeProducts(
        addGcPacks: Boolean,
        gcPackProductOptions: List<ProductOption>,
        themeProduct: ThemeProduct,
        contentTagHandle: String? = null,
    ): MutableList<ThemeProductUi> {

        // Entries are added in a fixed order: greeting card, then postcard, then the optional card
        // pack.
        val productsList = mutableListOf<ThemeProductUi>()

        Consumable.GreetingCard.also { consumable ->
            productsList.add(
                ThemeProductUi(
                    productType = consumable,
                    productImage = R.drawable.product_type_gc,
                    productImageV2 = R.drawable.ic_product_type_gc,
                    texts = ThemeProductUi.Texts(
                        title = "themed_product_GC_title".translate(),
                        description = "THEMED_PRODUCT_GC_DESCRIPTION".translate(),
                        descriptionV2 = "THEMED_PRODUCT_GC_DESCRIPTION_V2".translate()
                    ),
                    galleryImages = getGalleryImages(consumable),
                    galleryBgColour = R.color.tn_teal_pale_2
                )
            )
        }

        Consumable.Postcard.also { consumable ->
            productsList.add(
                ThemeProductUi(
                    productType = consumable,
                    productImage = R.drawable.product_type_pc,
                    productImageV2 = R.drawable.ic_product_type_pc,
                    texts = ThemeProductUi.Texts(
                        title = "themed_product_PC_title".translate(),
                        description = "THEMED_PRODUCT_PC_DESCRIPTION".translate(),
                        descriptionV2 = "THEMED_PRODUCT_PC_DESCRIPTION_V2".translate()
                    ),
                    galleryImages = getGalleryImages(consumable, contentTagHandle = contentTagHandle),
                    galleryBgColour = R.color.tn_yellow
                )
            )
        }

        // Both conditions must hold. For example, a UK user with allowGCPacks true but no options
        // returned still gets only the two base entries.
        if (addGcPacks && gcPackProductOptions.isNotEmpty()) {

            Consumable.CardPack.also { consumable ->
                productsList.add(ThemeProductUi(
                    productType = consumable,
                    productImage = R.drawable.product_type_gc_pack,
                    productImageV2 = R.drawable.ic_product_type_gc_pack_selector,
                    texts = ThemeProductUi.Texts(
                        title = "themed_product_GC_PACK_title".translate(),
                        description = "THEMED_PRODUCT_GC_PACK_DESCRIPTION".translate(),
                        descriptionV2 = if (themeProduct == ThemeProduct.CARD_PACK) {
                            // Only the CARD_PACK mode uses this local string resource. Every other
                            // mode uses the translated key.
                            getStringResource(R.string.themed_product_gc_pack_description_deeplink)
                        } else {
                            "THEMED_PRODUCT_GC_PACK_DESCRIPTION_V2".translate()
                        }
                    ),
                    galleryImages = getGalleryImages(consumable),
                    galleryBgColour = R.color.tn_teal_pale_2,
                    productOptions = gcPackProductOptions
                ))
            }
        }
        // The caller receives the mutable list that was built here.
        return productsList
    }

    override suspend fun getAction(params: Params): Flow<List<ThemeProductUi>> {
        // zip emits only once both sources have produced a value. Because the country side takes
        // one item, the flow yields at most one list. addGcPacks requires a UK, US or ROW country
        // together with allowGCPacks, and getThemeProducts also requires non-empty options before
        // adding the card pack.
        return Flowable.zip(
            userCountryUseCase.action.take(1),
            getGcPackOptionIfProductAvailable(params.allowGCPacks),
            BiFunction<Country, List<ProductOption>, List<ThemeProductUi>> { userCountry, gcPackProductOptions ->
                // pass gc pack flag and gc pack product options
                getThemeProducts(
                    addGcPacks = (userCountry.isUK || userCountry.isUS || userCountry.isROW) && params.allowGCPacks,
                    gcPackProductOptions,
                    params.themeProduct,
                    params.contentTagHandle,
                )
            }).asFlow()
    }
}
