/*
 * A single RxJava Function dispatches by classId to one of fifteen static helpers on the artwork,
 * subscription, template and translations repositories. The target field has two meanings: for id
 * 0 it is the ArtworkRepository and the incoming value must be a Throwable, while for every other
 * id it is a Function1 handed to the chosen helper along with the value.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

class ArtworkRepositoryExternalSyntheticLambda12(
    private val target: Any,
    private val classId: Int
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (classId) {
        // If target or value does not have the type this id expects, the cast throws a
        // ClassCastException at apply time.
        0 -> ArtworkRepository.`lambda$downloadArtWork$9`(target as ArtworkRepository, value as Throwable)
        1 -> SubscriptionRepositoryRefactored.subscriptionLambda1(value, target as Function1<Any?, Any?>)
        2 -> SubscriptionRepositoryRefactored.subscriptionLambda2(value, target as Function1<Any?, Any?>)
        3 -> SubscriptionRepositoryRefactored.subscriptionLambda3(value, target as Function1<Any?, Any?>)
        4 -> SubscriptionRepositoryRefactored.subscriptionLambda4(value, target as Function1<Any?, Any?>)
        5 -> SubscriptionRepositoryRefactored.subscriptionLambda5(value, target as Function1<Any?, Any?>)
        6 -> SubscriptionRepositoryRefactored.subscriptionLambda6(value, target as Function1<Any?, Any?>)
        7 -> TemplateRepositoryRefactored.templateLambda2(value, target as Function1<Any?, Any?>)
        8 -> TemplateRepositoryRefactored.templateLambda3(value, target as Function1<Any?, Any?>)
        9 -> TemplateRepositoryRefactored.templateLambda4(value, target as Function1<Any?, Any?>)
        10 -> TranslationsRepository.translationsLambda1(value, target as Function1<Any?, Any?>)
        11 -> TranslationsRepository.translationsLambda2(value, target as Function1<Any?, Any?>)
        12 -> TranslationsRepository.translationsLambda3(value, target as Function1<Any?, Any?>)
        13 -> TranslationsRepository.translationsLambda4(value, target as Function1<Any?, Any?>)
        else -> TranslationsRepository.translationsLambda5(value, target as Function1<Any?, Any?>)
    }
}
