/*
 * Supplies the shared add-image-next logic with a greeting card order's images and template uuid,
 * both read from the order's base card.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase
import io.reactivex.Single

class GreetingCardAddImageNextUseCase(tr: TemplatesRepository) : BaseAddImageNextUseCase<GreetingCardOrder>(tr) {

    override fun getActionSingle(input: GreetingCardOrder): Single<Result> {
        return Single.just(null)
    }

    /**
     * Nullable, passing through whatever list the base card holds.
     */
    override fun getImages(order: GreetingCardOrder): List<TNImage>? = order.baseCard.images

    override fun getTemplateUuid(order: GreetingCardOrder) : String = order.baseCard.templateUuid
}
