/*
 * Maps set-template parameters to the Publisher returned by the use case's getAction, so a flatMap
 * can switch the stream over to that action.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.use_cases.greeting_card.GreetingCardSetTemplateUseCase

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

public class ChooseTemplateSetTemplate(private val useCase: GreetingCardSetTemplateUseCase) : Function<GreetingCardSetTemplateUseCase.Params, Publisher<out Any>> {
    override public fun apply(it: GreetingCardSetTemplateUseCase.Params): Publisher<out Any> {
        return useCase.getAction(it)
    }
}
