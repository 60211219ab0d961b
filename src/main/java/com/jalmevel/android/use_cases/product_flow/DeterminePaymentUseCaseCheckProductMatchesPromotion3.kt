/*
 * Turns a match flag into a one-item stream that holds either the captured promotion or the use
 * case's emptyPromotion.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.promotions.Promotion
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class DeterminePaymentUseCaseCheckProductMatchesPromotion3(private val promotion: Promotion, private val useCase: DeterminePaymentUseCase) :
    Function1<Boolean, Publisher<out Optional<Promotion>>> {
    override fun invoke(matchedPromo: Boolean): Publisher<out Optional<Promotion>> {
        // Both branches wrap a value with Optional.of, so a false flag emits the fallback
        // promotion rather than an empty stream.
        return when (matchedPromo) {
            true -> Flowable.just(Optional.of(promotion))
            false -> Flowable.just(Optional.of(useCase.emptyPromotion))
        }
    }
}
