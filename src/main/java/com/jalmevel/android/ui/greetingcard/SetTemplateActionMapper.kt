/*
 * Turns each set-template request's Params into the Publisher from the injected use case's
 * getAction, so under flatMap every request runs as its own inner stream.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.use_cases.greeting_card.GreetingCardSetTemplateUseCase
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class SetTemplateActionMapper(val useCase: GreetingCardSetTemplateUseCase) : Function<GreetingCardSetTemplateUseCase.Params, Publisher<out Any>> {
    override fun apply(it: GreetingCardSetTemplateUseCase.Params): Publisher<out Any> {
        return useCase.getAction(it)
    }
}
