/*
 * Resolves a product's default stamp by loading the product by handle, taking its first stamp
 * group, loading that artwork group and emitting its first artwork id.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetPostcardDefaultStamp @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    val artworkRepository: ArtworkRepository
): ReactiveUseCase.SingleUseCase<GetPostcardDefaultStamp.Params, String> {

    override fun getAction(params: Params): Single<String> {
        return productRepositoryRefactored.getProductByHandle(params.productHandle)
            .flatMap {
                // Only the first stamp group is used. A missing product, or a null or empty
                // stampGroups list, falls back to an empty string.
                if (it.isPresent && !it.get().stampGroups.isNullOrEmpty()) {
                    val stampGroupId = it.get().stampGroups!![0]
                    artworkRepository.getArtWorkGroupByUuid(stampGroupId)
                        .map {
                            // Likewise, a missing group or one with no artworkIds yields an empty
                            // string, so absent data is not treated as an error here.
                            if (it.isPresent && it.get().artworkIds.isNotEmpty()) {
                                it.orNull()?.artworkIds!![0]
                            } else {
                                ""
                            }
                        }
                } else {
                    Single.just("")
                }
            }
    }

    data class Params(val productHandle: String)
}
