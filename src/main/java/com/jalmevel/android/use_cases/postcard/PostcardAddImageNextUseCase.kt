/*
 * Adapts the shared add-image-next base use case to postcard orders by supplying the images and
 * template UUID of the order's first product.
 */
package com.jalmevel.android.use_cases.postcard

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase
import io.reactivex.Single

class PostcardAddImageNextUseCase(
    templatesRepository: TemplatesRepository
) : BaseAddImageNextUseCase<PostcardOrder>(templatesRepository) {

    /**
     * A null result is passed through unchanged, because the return type allows it.
     */
    override fun getImages(order: PostcardOrder): List<TNImage>? {
        return order.firstProduct.images
    }

    override fun getTemplateUuid(order: PostcardOrder): String {
        return order.firstProduct.templateUuid
    }

    override fun getActionSingle(input: PostcardOrder): Single<Result> {
        return Single.just(null)
    }
}
