/*
 * Adapts a stored Kotlin function to RxJava's map: apply passes the emitted item and that function
 * to the static mapper picked by classId and returns that mapper's result as the mapped item.
 * Besides AddPaymentMethodPresenter, ids 1 and 2 reach the companions of CompleteChangeLambda1 and
 * CompleteGiftingChangePaymentLambda3, whose mapResult invokes the function on the item. Ids 3 to
 * 5 reach the SubscribeToMembershipDataLambda2 to 4 companions.
 */
package com.jalmevel.android.ui.payment.add

import io.reactivex.functions.Function

class AddPaymentMethodPresenterExternalSyntheticLambda4(
    val function: Function1<*, *>,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Ids 0 to 19 are matched, and 20 or any other id falls to the final mapper. For example,
        // CompleteChangeLambda1 builds this with id 1, so apply(plans) runs
        // CompleteChangeLambda1Inner and returns the response it stores.
        return when(this.classId) {
            0 -> AddPaymentMethodPresenter.lambdaV_rFw7lA7_A8AuKJe2Y5yTU0l3k(o, function)
            1 -> CompleteChangeLambda1.mapResult(o, function)
            2 -> CompleteGiftingChangePaymentLambda3.mapResult(o, function)
            3 -> SubscribeToMembershipDataLambda2.lambdaxeJfpDyswydfGI0_sGrfGll0FAo(o, function)
            4 -> SubscribeToMembershipDataLambda3.lambdajU_SbIDeWpS9bijZTckJNmxNnnk(o, function)
            5 -> SubscribeToMembershipDataLambda4.lambdaWEL7bOuMIbXVIVOMMyCyuqUjBEU(o, function)
            6 -> AddPaymentMethodPresenter.lambdaLKwPAFRhPBRn1XSlq_HytGQ8OE4(o, function)
            7 -> AddPaymentMethodPresenter.lambdaQoezSzHe6FLYeIUVKtIPcmcM6CY(o, function)
            8 -> AddPaymentMethodPresenter.lambda03x8EHSe0TJjaz3VecM7p3AkO70(o, function)
            9 -> AddPaymentMethodPresenter.lambdaTC0b7e6owCKw1TkxHlmWVcyEgRw(o, function)
            10 -> AddPaymentMethodPresenter.lambdapAIvVX0irdGNxaoijK0HtgznrFM(o, function)
            11 -> AddPaymentMethodPresenter.lambdaccnpHaWYlOuITCEfaDfECTXgkVY(o, function)
            12 -> AddPaymentMethodPresenter.lambdaL3ifoQ6epb8j9bI3jOFXRocjEm8(o, function)
            13 -> AddPaymentMethodPresenter.lambdaDQvaq3iMC79q5_FCVP_y7aQOY7w(o, function)
            14 -> AddPaymentMethodPresenter.lambdaAhhq7iVLgR5_vDeGXKEVmzYcFdY(o, function)
            15 -> AddPaymentMethodPresenter.lambdaHcpVItCI5OV5qCn9GtFYXKbav9Q(o, function)
            16 -> AddPaymentMethodPresenter.lambdaw4QkZmnkskpM3eVkIQ1o17K3YsQ(o, function)
            17 -> AddPaymentMethodPresenter.lambda6JNi8us9kI6SG4CAMq81Z71jfos(o, function)
            18 -> AddPaymentMethodPresenter.lambdaS4CW5jKbmJc5FRODEGf5gpBFrT4(o, function)
            19 -> AddPaymentMethodPresenter.lambda78HoW_FgKydwFSZZkQ8jt6Psg6U(o, function)
            else -> AddPaymentMethodPresenter.lambda5RqFKbKNALXXcqz9QUSkgic97XQ(o, function)
        }
    }
}
