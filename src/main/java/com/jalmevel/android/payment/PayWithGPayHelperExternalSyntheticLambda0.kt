/*
 * Wraps a Kotlin function as an RxJava Function so it can be passed to Rx operators. classId,
 * fixed when the object is built, picks what happens to each incoming value. Ids 1 to 6 pass the
 * value straight to function. Every other id hands both the value and function to a fixed static
 * method, on PayWithGPayHelper, on one of its nested classes, or on a Braintree helper class.
 */
package com.jalmevel.android.payment

import io.reactivex.functions.Function

/** Rx [Function] that forwards its argument to the helper lambda selected by [classId]. */
class PayWithGPayHelperExternalSyntheticLambda0(
    val function: Function1<Any?, Any?>,
    val classId: Int,
) : Function<Any, Any?> {
    /**
     * Returns whatever the selected target returns, which may be null.
     */
    override fun apply(obj: Any): Any? {
        // Any classId outside 0 to 28, including negative ones, goes to the else branch instead of
        // failing.
        return when (classId) {
            0 -> PayWithGPayHelper.`$r8$lambda$GmTrs6pj_Vggawn5DNGcEUFg2E4`(obj, function)
            // Ids 1 to 6 behave the same: with classId 3 and function { it.toString() }, an input
            // of 5 is returned as "5".
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            4 -> function.invoke(obj)
            5 -> function.invoke(obj)
            6 -> function.invoke(obj)
            // Ids 7 to 16 call static methods on PayWithGPayHelper's nested classes for
            // joinMembership, payForGift, simplePayment and upgradeMembership. Ids 14 and 15 call
            // two different methods of the same class.
            7 -> `PayWithGPayHelper$joinMembership$2`.`$r8$lambda$e1Xh14C_Il3_7b2L76TEBd9rLic`(obj, function)
            8 -> `PayWithGPayHelper$joinMembership$3`.`$r8$lambda$M4bYStrupHaAuRiGvtsXz61ZQDo`(obj, function)
            9 -> `PayWithGPayHelper$joinMembership$3$1`.`$r8$lambda$6Rvln8j2PDHirTbgilpwvhPjZ_c`(obj, function)
            10 -> `PayWithGPayHelper$payForGift$1`.`$r8$lambda$Qqqbvrk8oM_OSKRBtilfRmycQec`(obj, function)
            11 -> `PayWithGPayHelper$simplePayment$3`.`$r8$lambda$fe0tO0DaPlx3iKgWlbWb6S5o4Kc`(obj, function)
            12 -> `PayWithGPayHelper$upgradeMembership$2`.`$r8$lambda$ETmWhuT4Op0mGtm0aAI6f5vZTNw`(obj, function)
            13 -> `PayWithGPayHelper$upgradeMembership$3`.`$r8$lambda$jPANL_PdoMq2EA32XUgiRD4Phjo`(obj, function)
            14 -> `PayWithGPayHelper$upgradeMembership$3$1`.`$r8$lambda$r4ESkrq6hcVtC4y4bPmGG4aCJ1g`(obj, function)
            15 -> `PayWithGPayHelper$upgradeMembership$3$1`.`$r8$lambda$MxAkQmXAC4zj3iKS6PVpld_Lni8`(obj, function)
            16 -> `PayWithGPayHelper$upgradeMembership$3$1$2`.`$r8$lambda$j3vbIUrPjFfgt_mWj6N8EjNbIjU`(obj, function)
            // Ids 17 to 19 call CardBraintreeHelper, GPayBraintreeHelper and PayPalBraintreeHelper
            // instead of PayWithGPayHelper.
            17 -> CardBraintreeHelper.`$r8$lambda$fKdOvp5WP_oU3PdT8mhAI0Mz3PY`(obj, function)
            18 -> GPayBraintreeHelper.`$r8$lambda$xsD0NQCO1hko9NJ7p8vBlHLPFUs`(obj, function)
            19 -> PayPalBraintreeHelper.`$r8$lambda$_pl38Htvp_BxiMZzVEZags2Yboo`(obj, function)
            // Ids 0, 20 to 28 and the else branch each call a different static method on
            // PayWithGPayHelper.
            20 -> PayWithGPayHelper.`$r8$lambda$WtKaDL_KGNQESp7HrZgkz0YvzL8`(obj, function)
            21 -> PayWithGPayHelper.`$r8$lambda$oHBeYfIHoXqlL9_fJnCbEZG4Opg`(obj, function)
            22 -> PayWithGPayHelper.`$r8$lambda$D93wDqma6KR1_mavcfDCQxwvBsg`(obj, function)
            23 -> PayWithGPayHelper.`$r8$lambda$8mZnjpCSVcqKl_Z6m_Po1f7G0Rc`(obj, function)
            24 -> PayWithGPayHelper.`$r8$lambda$NRtORjAQj4oTjcce9U7vUEjee14`(obj, function)
            25 -> PayWithGPayHelper.`$r8$lambda$e9OhG5RKHIvsgDbZ6cxor1AjHZs`(obj, function)
            26 -> PayWithGPayHelper.`$r8$lambda$bS7_aphuO_kAW0vl_IamxxuZbZo`(obj, function)
            27 -> PayWithGPayHelper.`$r8$lambda$VD8FhCqIwerrd0sktA_vdR2Hg80`(obj, function)
            28 -> PayWithGPayHelper.`$r8$lambda$WgdXaL8mdRXMCar5_zd8AbKjk5M`(obj, function)
            else -> PayWithGPayHelper.`$r8$lambda$27kq4kEWGoGCgHqkAkSMrn52BlA`(obj, function)
        }
    }
}
