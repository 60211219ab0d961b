/*
 * Runs the gift check, then the shipment-method check with the gift reasons passed in, and reduces
 * both outcomes to at most one unsupported feature. The shipment step starts only after the gift
 * step's Single emits, and an error from either step ends the chain.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.ui.productflow.common.UnsupportedFeature
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class RemoveUnsupportedFeaturesUseCase @Inject constructor(
    private val removeUnsupportedShipmentMethodUseCase: RemoveUnsupportedShipmentMethodUseCase,
    private val removeUnsupportedGiftUseCase: RemoveUnsupportedGiftUseCase
) : ReactiveUseCase.SingleNoParamUseCase<OptionalResult<UnsupportedFeature>> {

    /**
     * Both results are paired so the final map can see the gift list and the shipment result
     * together.
     */
    override fun getAction(): Single<OptionalResult<UnsupportedFeature>> =
        removeUnsupportedGiftUseCase.getAction()
            .flatMap { giftsUnsupportedReasons ->
                removeUnsupportedShipmentMethodUseCase.getAction(giftsUnsupportedReasons)
                    .map { shipmentUnsupportedReasons ->
                        Pair(shipmentUnsupportedReasons, giftsUnsupportedReasons)
                    }
            }
            .map { (shipmentUnsupportedReason, giftUnsupportedReasons) ->
                //  the first unsupported gift feature takes precedence over the
                //  unsupported shipment feature
                when {
                    // For gift reasons [A, B] the result holds A whatever the shipment step
                    // reported; an empty gift list passes the shipment result through unchanged,
                    // which may itself be empty.
                    giftUnsupportedReasons.isNotEmpty() -> OptionalResult.of(giftUnsupportedReasons[0])
                    else -> shipmentUnsupportedReason
                }
            }
}
