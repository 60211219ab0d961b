/*
 * Builds the picker's text-generator tags, one per category, each carrying its pre-written
 * messages. The first initiating content tag of the current order decides which category starts
 * selected. If no category title matches it, the "everyday" tag is selected instead, or else the
 * first tag. So any non-empty result has a selection.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.TextGeneratorRepository
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetTextGeneratorContentUseCase @Inject constructor(
    private val textGeneratorRepository: TextGeneratorRepository,
    private val orderRepository: OrderRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<List<DesignTagUi>> {

    override suspend fun getAction(): List<DesignTagUi> {

        val currentOrder = orderRepository.getCurrentOrderSuspend()
        // Null when there is no current order, payload or tag list, or when that list is empty.
        // Only the first tag is checked.
        val initiatingTag = currentOrder?.payload?.initiatingContentTags?.firstOrNull()

        val list =
            when (val getCategoriesResource = textGeneratorRepository.getTextGeneratorCategories()) {
                else -> {
                    // A null dataResult falls through to the emptyList below.
                    getCategoriesResource.dataResult?.map { category ->
                        val title = category.title
                        val messages = category.messages.map { message ->
                            PreWrittenMessage(
                                id = message.messageId,
                                text = message.text.replace("’", "\'")
                            )
                        }

                        DesignTagUi(
                            uuid = "",
                            name = title,
                            imageUrl = "",
                            preWrittenMessages = ArrayList(messages),
                            isSelected = initiatingTag == category.title,
                            type = DesignImageUi.ImageType.Text
                        )
                    }
                }
            } ?: emptyList()

        // A match with the order's tag wins, so the fallback runs only when nothing is selected.
        if (list.any { it.isSelected }) return list

        // Nothing preselected: fall back to the "everyday" tag, or the first tag
        val everyDayDesignTag = list.firstOrNull { it.name.equals("everyday", true) }
            ?: list.firstOrNull()

        // On an empty list nothing is selected, and the empty list is returned.
        everyDayDesignTag?.apply {
            isSelected = true
        }

        return list
    }
}
