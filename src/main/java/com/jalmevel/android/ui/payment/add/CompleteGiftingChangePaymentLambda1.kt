/*
 * Unwraps a storio Optional into its Promotion, using one shared stateless instance.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.promotions.Promotion
import kotlin.jvm.internal.Lambda

internal class CompleteGiftingChangePaymentLambda1 : Lambda<Promotion>(1), Function1<Optional<Promotion>, Promotion> {

    override fun invoke(it: Optional<Promotion>): Promotion {
        return it.get()
    }

    companion object {
        @JvmField
        val INSTANCE = CompleteGiftingChangePaymentLambda1()
    }
}
