/*
 * Adapts a Kotlin Function1 to an RxJava Function by handing the stored function and each input to
 * a lambdaFunction helper chosen by classId.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

// Merged lambda that dispatches on classId
class TemplatesRepositoryExternalSyntheticLambda9(function: Function1<*, *>, val classId: Int) : Function<Any, Any> {
    val function: Function1<*, *>
    override fun apply(o: Any): Any {
        // classId 0 goes to TemplatesRepository and 1 to SubscriptionRepositoryJoinMembership1.
        when (classId) {
            0 -> return TemplatesRepository.lambdaFunction(function, o)
            1 -> return SubscriptionRepositoryJoinMembership1.lambdaFunction(function, o)
        }
        // Every other classId, for example 2 or -1, falls through to SubscriptionRepository.
        return SubscriptionRepository.lambdaFunction(function, o)
    }

    init {
        this.function = function
    }
}
