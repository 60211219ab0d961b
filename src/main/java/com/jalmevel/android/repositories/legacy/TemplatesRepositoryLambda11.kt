/*
 * Holds two captured values and casts them per branch before forwarding, so the constructor
 * arguments must match the types the chosen id expects.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import io.reactivex.functions.Function
import java.io.Serializable

// Shared RxJava adapter with two captured values; the class id picks which lambda body runs.
class TemplatesRepositoryLambda11(@JvmField val `f$0`: Any, @JvmField val `f$1`: Serializable, @JvmField val `$r8$classId`: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Id 0 needs a TemplatesRepository and an ArrayList; any other id needs a
        // PaymentRepository, a PaymentMethod and an ApiPaymentMethodReqBody input, or the cast
        // throws ClassCastException.
        return when (`$r8$classId`) {
            0 -> TemplatesRepository.`$r8$lambda$GDbvdanZ6nuccJmR0I04x1Tc2g0`(`f$0` as TemplatesRepository, `f$1` as ArrayList<*>, t)
            else -> PaymentRepository.`$r8$lambda$WVztcOOEjRcBzgJJO3x_PkoD1kk`(`f$0` as PaymentRepository, `f$1` as PaymentMethod, t as ApiPaymentMethodReqBody)
        }
    }
}
