/*
 * Saves downloaded product content to the repository along two branches. One maps API product
 * groups to product entities, adding display info, order delays and country-specific display
 * overrides. The other maps product options to variant entities, saves them and then queues icon
 * downloads. getAction runs both branches and reports true only when both succeed. Variant
 * payloads from a bundled raw resource replace those of matching API variants before mapping.
 */
package com.jalmevel.android.use_cases.product_content

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.product.ApiProductGroup
import com.jalmevel.android.modules.network.data.entities.product.display_info.ApiProductDisplayInfo
import com.jalmevel.android.modules.network.data.entities.product.display_info.ApiTextEditorConfigurations
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOption
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.network.save_file_params.ProductOptionIconSaveFileParams
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.ProductData
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper
import com.jalmevel.android.repositories.mapper.product.ApiProductOptionsMapper
import com.jalmevel.android.repositories.mapper.product.ApiProductToDbMapper
import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import javax.inject.Inject

class SaveProductsUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val apiProductToDbMapper: ApiProductToDbMapper,
    private val displayInfoMapper: ApiProductDisplayInfoToProductDisplayMapper,
    private val productOptionsMapper: ApiProductOptionsMapper,
    private val textEditorConfigurationMapper: ApiTextEditorConfigurationToTextEditorConfigurationMapper,
    private val gson: Gson,
    private val downloadManager: DownloadManager,
    private val accountManager: TNAccountManager,
    private val countryRepository: CountryRepository
) : ReactiveUseCase.SingleUseCase<ProductData, Boolean> {

    /**
     * Each branch subscribes on Schedulers.io(), so the two run concurrently and zip waits for
     * both. The options branch turns its own errors into false. Errors from the product branch are
     * not caught here, so they reach the caller as an error of the zipped Single.
     */
    override fun getAction(data: ProductData): Single<Boolean> {
        return Single.zip(
            saveProductData(data).subscribeOn(Schedulers.io()),
            saveProductOptionsData(data.productContent).subscribeOn(Schedulers.io()),
            BiFunction { success1: Boolean, success2: Boolean -> success1 && success2 }
        )
    }

    fun saveProductData(productData: ProductData): Single<Boolean> =
        productData.productContent.dataResult
            ?.let {
                // A null dataResult gives false without touching the repository. Otherwise the
                // result is true once saveProducts emits, whatever value it emits.
                Single.just(it.productGroups)
                    .map { apiProductGroups ->
                        getProductEntities(apiProductGroups, productData)
                    }
                    .flatMap { productEntities ->
                        productRepository.saveProducts(productEntities.toMutableList())
                    }
                    .map { true }
            }
            ?: Single.just(false)

    fun getProductEntities(groups: List<ApiProductGroup>, productData: ProductData): List<ProductEntity> {
        // With no display info, every product gets null display info and the text editor
        // configuration map is empty.
        val displayInfoDataResult = productData.displayInfo.orNull()
        val configResult = productData.configResponse

        // Order delays are grouped by affected SKU, keeping config order. For example, two delays
        // for SKU "A" become a two-element list under "A".
        val ordersDelays: MutableMap<String, MutableList<ConfigSO.OrderDelay.Payload>> = HashMap()
        val alternateDisplayInfoMap: HashMap<String, List<JsonObject>> = HashMap()
        val gsonPairListType: Type = object : TypeToken<List<JsonObject>>() {}.type

        val productsDisplayInfo = displayInfoDataResult?.productsDisplayInfo
        val overridingDisplays = displayInfoDataResult?.overridedDisplayInfo
        val textEditorConfigurations: Map<String, ApiTextEditorConfigurations> = displayInfoDataResult?.textEditorConfigurations
            ?: mapOf()
        // The destructuring takes the first and third components of each order delay. When the
        // config response failed, the map stays empty.
        if (configResult.isSuccessful) {
            configResult.result.config?.orderDelays?.forEach { (affectedSku, _, orderDelay) ->
                ordersDelays.getOrPut(affectedSku) { ArrayList() }.add(orderDelay)
            }
        }

        // Each override object maps a product handle to a JSON array of display objects. A handle
        // repeated in a later override object replaces the earlier list.
        overridingDisplays?.forEach { overrideDisplayInfo ->
            overrideDisplayInfo.entrySet().forEach {
                alternateDisplayInfoMap[it.key] = gson.fromJson(it.value, gsonPairListType)
            }
        }

        // blockingGet blocks the subscribing thread, which is the IO thread when called through
        // getAction. A null country code makes the !! below throw, and that fails the whole
        // product save.
        val countryCode = countryRepository.getCountryById(accountManager.userBillingCountryId)
            .blockingGet().countryCode

        val productsToSave = mutableListOf<ProductEntity>()
        groups.forEach { group ->
            productsToSave.addAll(
                group.products?.map { product ->

                    val productDisplayInfo = getDisplayInfoForProduct(
                        productsDisplayInfo, textEditorConfigurations, alternateDisplayInfoMap, product.handle, countryCode!!
                    )

                    // Groups whose products list is null add no entities.
                    apiProductToDbMapper.map(
                        ApiProductToDbMapper.ApiProductData(product, group, productDisplayInfo, ordersDelays)
                    )
                } ?: listOf()
            )
        }

        return productsToSave
    }

    /**
     * Null productOptions gives false. Any error in mapping, saving or downloading is printed and
     * turned into false, so this branch never emits an error.
     */
    private fun saveProductOptionsData(result: Data<ProductContentResponse>): Single<Boolean> {
        return result.dataResult?.productOptions?.let { options ->
            Single.just(getVariantsFromProductOptions(options))
                .flatMap { variants ->
                    productRepository.saveProductOptions(variants.toMutableList())
                        .flatMap {
                            // Icon downloads start only after saveProductOptions emits. Their
                            // results are discarded by the map to true that follows.
                            downloadProductOptionImages(variants)
                        }
                }
                .map<Boolean> { true }
                .doOnError(Throwable::printStackTrace)
                .onErrorReturn { false }
        } ?: Single.just(false)
    }

    /**
     * Variants with a null payload or a null iconUrl are skipped. flatMap merges the download
     * results as they arrive, so list order can differ from variant order. toList emits once every
     * queued download completes.
     */
    private fun downloadProductOptionImages(variants: List<ProductOptionEntity>): Single<List<Data2<ProductOptionIconSaveFileParams>>> {
        return Flowable.fromIterable(variants)
                .filter { variant -> variant.payload?.iconUrl != null }
                .map { variant -> ProductOptionIconSaveFileParams(variant) }
                .flatMap { productOptionsIconSaveParam -> downloadManager.addToQueue(productOptionsIconSaveParam) }
                .toList()
    }

    private fun getDisplayInfoForProduct(
        initialProductsDisplayInfo: List<ApiProductDisplayInfo>?,
        textEditorConfigurations: Map<String, ApiTextEditorConfigurations>,
        overridingDisplaysMap: HashMap<String, List<JsonObject>>,
        productHandle: String?,
        countryCode: String
    ): ProductDisplayInfo? {
        // This takes the first entry whose handle equals productHandle.
        var productDisplayInfo = initialProductsDisplayInfo
            ?.find { it.productHandle == productHandle }

        val alternateDisplays = overridingDisplaysMap[productHandle]

        // Every matching override is applied in order, and each one rebuilds from the previous
        // result. For example, base {title:"X", color:"red"} with override {countries:["FR"],
        // color:"blue"} gives {title:"X", color:"blue"} for an FR user. A second FR override then
        // wins on any keys they share.
        alternateDisplays?.forEach { display ->
            val gsonPairListType: Type = object : TypeToken<List<String>>() {}.type

            val countries: List<String> = gson.fromJson(display.get("countries"), gsonPairListType)
            if (countries.contains(countryCode)) {
                // The display info is round-tripped through JSON so that override keys replace
                // same-named fields. With no base entry, the match starts from an empty object and
                // the override alone forms the display info.
                val productGsonObject: JsonObject = productDisplayInfo?.let { JsonParser().parse(gson.toJson(it)).asJsonObject } ?: JsonObject()

                display.entrySet().forEach {
                    if (it.key != "countries")
                        productGsonObject.add(it.key, it.value)
                }

                productDisplayInfo = gson.fromJson(productGsonObject, ApiProductDisplayInfo::class.java)
            }
        }

        // The merged info is mapped, then given the text editor configuration keyed by its
        // textEditorConfig. An unknown key leaves the mapped value as is.
        return productDisplayInfo?.let {
            displayInfoMapper.map(it).apply {
                val configurations = textEditorConfigurations[this.textEditorConfig]
                if (configurations != null) {
                    this.textEditorConfigurations = textEditorConfigurationMapper.map(configurations)
                }
            }
        }
    }

    /**
     * Each variant becomes one entity, paired with its parent option. An option with null variants
     * adds nothing.
     */
    private fun getVariantsFromProductOptions(productOptions: List<ApiProductOption>): List<ProductOptionEntity> {
        return mutableListOf<ProductOptionEntity>().apply {
            updateUsingHardCodedProductOptions(productOptions)
                    .forEach { productOption ->
                        addAll(productOption.variants?.map {
                            productOptionsMapper.map(ApiProductOptionsMapper.ApiProductOptionVariantData(productOption, it))
                        } ?: emptyList())
                    }
        }
    }

    // Copies variant payloads from the bundled product options resource onto the matching options
    private fun updateUsingHardCodedProductOptions(options: List<ApiProductOption>): List<ApiProductOption> {
        // The raw resource is read and parsed on every call, using a new Gson rather than the
        // injected one. If reading fails, the list is empty and the options pass through
        // unchanged.
        val dataString = ApplicationController.appContext.resources.openRawResource(R.raw.bundled_contents_v1_product_options).use { it.inputStreamToString() }?.let {
            Gson().fromJson<ArrayList<ApiProductOption>>(it, object : TypeToken<ArrayList<ApiProductOption>>() {}.type).toList()
        } ?: emptyList()

        // Matching is by option handle and then by variant handle. Only the payload is copied,
        // onto the same option objects the caller passed in.
        dataString.forEach { hardcodedOption ->
            val option = options.find { it.handle == hardcodedOption.handle }
            option?.let { productOption ->
                productOption.variants?.forEach { productOptionVariant ->
                    hardcodedOption.variants?.find {
                        it.handle == productOptionVariant.handle
                    }?.let { productOptionVariant.payload = it.payload }
                }
            }
        }

        // The same list instance is returned, now carrying the updated payloads.
        return options
    }

    /**
     * This sizes a buffer from available(), fills it with a single read call and decodes it as
     * UTF-8. An IOException yields null.
     */
    private fun InputStream.inputStreamToString(): String? = try {
        val size = this.available()
        val buffer = ByteArray(size)
        this.read(buffer, 0, size)
        String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        null
    }

}
