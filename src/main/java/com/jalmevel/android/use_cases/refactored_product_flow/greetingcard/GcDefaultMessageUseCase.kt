/*
 * Builds the preset messages for a greeting card product and returns them with the text-layout
 * option they were based on. getAction first looks up that option by the product's default layout
 * handle, then chooses the messages from that result and the empty-card flag.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.views.message.MessageUtils
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class GcDefaultMessageUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored
) : CoroutineUseCase.UseCase<GcDefaultMessageUseCase.Param, Pair<List<GreetingCardEntity.GCText>, ProductOptionEntity?>> {

    override suspend fun getAction(
        params: Param
    ): Pair<List<GreetingCardEntity.GCText>, ProductOptionEntity?> {
        val messageOptionEntity = getMessageTemplateOptionUuid(params.product.displayInfo)
        val presetMessages = when {
            // An empty card gets blank-space messages even when an option was found, and that
            // option is still returned. A non-empty card with no matching option gets an empty
            // list and null.
            messageOptionEntity != null && !params.isEmptyCard -> MessageUtils.getDefaultMessages(
                params.product.displayInfo,
                messageOptionEntity,
                params.recipientFirstName
            )
            params.isEmptyCard -> MessageUtils.getBlankSpaceMessages()
            else -> emptyList()

        }
        return presetMessages to messageOptionEntity
    }

    private suspend fun getMessageTemplateOptionUuid(displayInfo: ProductEntity.DisplayInfo?): ProductOptionEntity? {
        // Falls back to the first text layout when the product defines no default
        val optionHandle = displayInfo?.defaultTextLayout ?: "GC-TEXT-LAYOUT-1"
        // Takes the first "GC-TEXT-LAYOUT" option whose handle matches. The result is wrapped in
        // OptionalResult because find yields null on no match, and orNull turns that back into
        // null after awaiting.
        val messageTemplateOption =
            productRepositoryRefactored.getProductOptionsByType("GC-TEXT-LAYOUT")
                .map { options ->
                    options.find { option ->
                        option.handle == optionHandle
                    }.let { OptionalResult.of(it) }
                }.await()
                .orNull()
        return messageTemplateOption
    }

    /**
     * recipientFirstName is only used when default template messages are built.
     */
    data class Param(
        val product: ProductEntity,
        val isEmptyCard: Boolean,
        val recipientFirstName: String? = null
    )
}
