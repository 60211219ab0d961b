/*
 * Applies the same dispatch as SubscriptionRepositoryLambda1, but over the twenty-one lambdaB
 * functions. The classId chosen at construction selects one of them, and apply passes each input
 * together with f0 to it.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Rx mapper that forwards to the repository lambda selected by classId.
class SubscriptionRepositoryLambda5(
    val f0: (Any) -> Any,
    val classId: Int
) : Function<Any, Any> {
    /**
     * The input and output are untyped, so the compiler checks no types at this point.
     */
    override fun apply(p0: Any): Any {
        // Values 0 to 19 pick lambdaB0 to lambdaB19. Any other classId, such as 20, -1 or 50, goes
        // to lambdaB20 through the else branch.
        return when (classId) {
            0 -> SubscriptionRepository.lambdaB0(p0, f0)
            1 -> SubscriptionRepository.lambdaB1(p0, f0)
            2 -> SubscriptionRepository.lambdaB2(p0, f0)
            3 -> SubscriptionRepository.lambdaB3(p0, f0)
            4 -> SubscriptionRepository.lambdaB4(p0, f0)
            5 -> SubscriptionRepository.lambdaB5(p0, f0)
            6 -> SubscriptionRepository.lambdaB6(p0, f0)
            7 -> SubscriptionRepository.lambdaB7(p0, f0)
            8 -> SubscriptionRepository.lambdaB8(p0, f0)
            9 -> SubscriptionRepository.lambdaB9(p0, f0)
            10 -> SubscriptionRepository.lambdaB10(p0, f0)
            11 -> SubscriptionRepository.lambdaB11(p0, f0)
            12 -> SubscriptionRepository.lambdaB12(p0, f0)
            13 -> SubscriptionRepository.lambdaB13(p0, f0)
            14 -> SubscriptionRepository.lambdaB14(p0, f0)
            15 -> SubscriptionRepository.lambdaB15(p0, f0)
            16 -> SubscriptionRepository.lambdaB16(p0, f0)
            17 -> SubscriptionRepository.lambdaB17(p0, f0)
            18 -> SubscriptionRepository.lambdaB18(p0, f0)
            19 -> SubscriptionRepository.lambdaB19(p0, f0)
            else -> SubscriptionRepository.lambdaB20(
                p0,
                f0
            )
        }
    }
}
