/*
 * Loads the template named by the current base card's template uuid, using an empty string when
 * order or card is null, then maps it back to the incoming uuid list.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

class CurrentGCOrderTemplateList(val presenter: GreetingCardPresenter) : Function<List<String>, Publisher<out List<String>>> {
    override fun apply(list: List<String>): Publisher<out List<String>> {
        return presenter
            .templatesRepository
            .getTemplateByUuidOnce(presenter.gcOrder?.getBaseCard()?.getTemplateUuid() ?: "")
            .map(CurrentGCOrderTemplateMapper(this, list))

    }

}
