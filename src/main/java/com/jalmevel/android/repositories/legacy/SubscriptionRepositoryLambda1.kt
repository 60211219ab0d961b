/*
 * Adapts one of thirty repository functions to RxJava's Function interface. The classId passed at
 * construction picks which SubscriptionRepository.lambdaA function apply calls. f0 is handed to
 * that function together with each input value.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function

// Rx mapper that forwards to the repository lambda selected by classId.
class SubscriptionRepositoryLambda1(
    val f0: (Any) -> Any,
    val classId: Int
) : Function<Any, Any> {
    /**
     * p0 and the result are both typed Any, so nothing is type-checked here, and a mismatch with
     * what the chosen function expects shows up only at runtime.
     */
    override fun apply(p0: Any): Any {
        // classId never changes after construction, so every apply call on one instance goes to
        // the same target, although the when is evaluated on each call.
        return when (classId) {
            0 -> SubscriptionRepository.lambdaA0(p0, f0)
            1 -> SubscriptionRepository.lambdaA1(p0, f0)
            2 -> SubscriptionRepository.lambdaA2(p0, f0)
            3 -> SubscriptionRepository.lambdaA3(p0, f0)
            4 -> SubscriptionRepository.lambdaA4(p0, f0)
            5 -> SubscriptionRepository.lambdaA5(p0, f0)
            6 -> SubscriptionRepository.lambdaA6(p0, f0)
            7 -> SubscriptionRepository.lambdaA7(p0, f0)
            8 -> SubscriptionRepository.lambdaA8(p0, f0)
            9 -> SubscriptionRepository.lambdaA9(p0, f0)
            10 -> SubscriptionRepository.lambdaA10(p0, f0)
            11 -> SubscriptionRepository.lambdaA11(p0, f0)
            12 -> SubscriptionRepository.lambdaA12(p0, f0)
            13 -> SubscriptionRepository.lambdaA13(p0, f0)
            14 -> SubscriptionRepository.lambdaA14(p0, f0)
            15 -> SubscriptionRepository.lambdaA15(p0, f0)
            16 -> SubscriptionRepository.lambdaA16(p0, f0)
            17 -> SubscriptionRepository.lambdaA17(p0, f0)
            18 -> SubscriptionRepository.lambdaA18(p0, f0)
            19 -> SubscriptionRepository.lambdaA19(p0, f0)
            20 -> SubscriptionRepository.lambdaA20(p0, f0)
            21 -> SubscriptionRepository.lambdaA21(p0, f0)
            22 -> SubscriptionRepository.lambdaA22(p0, f0)
            23 -> SubscriptionRepository.lambdaA23(p0, f0)
            24 -> SubscriptionRepository.lambdaA24(p0, f0)
            25 -> SubscriptionRepository.lambdaA25(p0, f0)
            26 -> SubscriptionRepository.lambdaA26(p0, f0)
            27 -> SubscriptionRepository.lambdaA27(p0, f0)
            // Any classId outside 0 to 28, whether negative or 29 and above, falls to the else
            // branch. For example, classId 99 calls lambdaA29.
            28 -> SubscriptionRepository.lambdaA28(p0, f0)
            else -> SubscriptionRepository.lambdaA29(
                p0,
                f0
            )
        }
    }
}
