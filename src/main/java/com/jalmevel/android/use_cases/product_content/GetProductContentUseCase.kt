/*
 * Fetches product content, product display info and config in parallel, combines them into a
 * ProductData, saves what came back, and then emits the product content. getAction passes its flag
 * to getProductsAndContent, which chooses between saving products only and also saving special
 * places and stamps. A failed special-place or stamp save is turned back into the fetched result.
 * A failed fetch or product save fails the whole Single.
 */
package com.jalmevel.android.use_cases.product_content

import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductDisplayInfoResponse
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.network.managers.ConfigHttp
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SpecialPlacesRepository
import com.jalmevel.android.repositories.data.ProductData
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetProductContentUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    internal val saveProductsUseCase: SaveProductsUseCase,
    private val cmsHttp: CmsHttp,
    private val configHttp: ConfigHttp,
    private val specialPlacesRepository: SpecialPlacesRepository,
    private val artworkRepository: ArtworkRepository
) : ReactiveUseCase.SingleUseCase<Boolean, Data<ProductContentResponse>?> {

    /**
     * Saves special places only when the response has them; otherwise it emits the input
     * unchanged. A save error is printed and replaced with the original result, so it does not
     * break the zip in getProductsAndContent.
     */
    private fun saveSpecialPlaces(result: Data<ProductContentResponse?>): Single<Data<ProductContentResponse?>> {
        return result.dataResult?.specialPlaces?.let { specialPlacesResponse ->
            specialPlacesRepository.saveSpecialPlacesData(specialPlacesResponse)
                .map { result }
                .doOnError { it.printStackTrace() }
                .onErrorReturn { result }
        } ?: Single.just(result)
    }

    /**
     * Saves stamps whenever dataResult is non-null, and maps the outcome back to the input.
     * onErrorReturn turns a save error into the original result.
     */
    private fun saveStamps(result: Data<ProductContentResponse?>): Single<Data<ProductContentResponse?>> {
        return result.dataResult?.let { productContent ->
            artworkRepository.saveStamps(productContent.stamps)
                .map { result }
                .onErrorReturn { result }
                .doOnError { it.printStackTrace() }

        } ?: Single.just(result)
    }

    /**
     * Wraps a possibly null dataResult in OptionalResult, because an RxJava 2 Single cannot emit
     * null.
     */
    fun getProductDisplayInfo(): Single<OptionalResult<ProductDisplayInfoResponse>> {
        return cmsHttp.getProductDisplayInfo()
            .map { OptionalResult.of(it.dataResult) }
    }

    fun getProductsAndContent(
        saveFullContent: Boolean
    ): Single<Data<ProductContentResponse>?> {
        // Each source subscribes on the io scheduler, so the three requests run at the same time.
        // zip emits only after all three succeed, and errors if any one fails.
        return Single.zip(
            productRepository.productContent.subscribeOn(Schedulers.io()),
            getProductDisplayInfo().subscribeOn(Schedulers.io()),
            configHttp.config.subscribeOn(Schedulers.io()),
            { productResult, productDisplayInfoResponse, configResponse ->
                ProductData(
                    productResult,
                    productDisplayInfoResponse,
                    configResponse
                )
            }).run {
            if (saveFullContent) {
                // The three saves run in parallel, and their results are thrown away. The product
                // content is emitted only after every save completes.
                flatMap { result ->
                    val saveProducts = saveProductsUseCase.getAction(result).subscribeOn(Schedulers.io())
                    val saveSpecialPlaces = saveSpecialPlaces(result.productContent).subscribeOn(Schedulers.io())
                    val saveStickers = saveStamps(result.productContent).subscribeOn(Schedulers.io())

                    Single.zip(
                        saveProducts,
                        saveSpecialPlaces,
                        saveStickers
                    ) { _, _, _ ->
                        result.productContent
                    }
                }
            } else {
                // Saves products only; special places and stamps are not saved on this path.
                flatMap { productData ->
                    saveProductsUseCase.getAction(productData)
                        .subscribeOn(Schedulers.io())
                        .map { productData.productContent }
                }
            }
        }
    }

    /**
     * A true flag takes the full-content path that also saves special places and stamps.
     */
    override fun getAction(fullContent: Boolean): Single<Data<ProductContentResponse>?> {
        return getProductsAndContent(fullContent)
    }
}
