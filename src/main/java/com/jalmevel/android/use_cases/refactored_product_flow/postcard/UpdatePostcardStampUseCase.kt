/*
 * Turns the picked grid item into the stamp image of the current order, stores it, and then
 * renders the postcard stamp. The item is copied with its type set to Stamp and passed to
 * CreateOrderImageUseCase. The resulting image is wrapped in a StampPayload and saved for the
 * current order through the postcard repository. After the save succeeds, a stamp-added analytics
 * event fires. The Boolean from PostcardStampRenderUseCase is the use case's result.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdatePostcardStampUseCase @Inject constructor(
    private val createOrderImageUseCase: CreateOrderImageUseCase,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val postcardStampRenderUseCase: PostcardStampRenderUseCase,
) : ReactiveUseCase.SingleUseCase<UpdatePostcardStampUseCase.Params, Boolean> {
    data class Params(val pickerGridUiData: PickerGridUiData)

    /**
     * The steps run in order inside one Single, so an error at any step ends the chain. The later
     * steps are then skipped: no analytics event fires and no render runs unless the save
     * succeeded.
     */
    override fun getAction(params: Params): Single<Boolean> =
        createOrderImageUseCase
            .getAction(
                CreateOrderImageUseCase.Params(
                    0,
                    params.pickerGridUiData.copy(
                        type = PickerTabUiData.ArtWorkType.Stamp
                    ),
                    false
                )
            )
            .map {
                PostcardEntity.StampPayload(
                    stampImage = it,
                    renderedStampName = "stamp_${orderRepositoryRefactored.currentOrderUuid}$JPEG"
                )
            }
            .flatMap {
                // currentOrderUuid is read again here rather than carried over from the payload
                // step, so both reads must see the same order for the name and the key to match.
                postcardRepositoryRefactored.saveStampDataForOrder(
                    stampPayload = it,
                    orderUuid = orderRepositoryRefactored.currentOrderUuid
                )
            }
            .doOnSuccess {
                analyticsInteractor.stampAdded()
            }
            .flatMap {
                postcardStampRenderUseCase.getAction()
            }

    companion object {
        /**
         * This is a plain suffix appended to the rendered stamp name, with no dot.
         */
        private const val JPEG = "_jpg"
    }
}
