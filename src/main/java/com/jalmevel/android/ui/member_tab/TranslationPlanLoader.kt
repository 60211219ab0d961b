/*
 * Fetches the view model's translation manager and maps each emitted translator through
 * TranslatePlanMapper, yielding the plan translated in place.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class TranslationPlanLoader(
    private val model: MemberTabViewModel
) : Function<MembershipPlan, Publisher<out MembershipPlan>> {
    override fun apply(membership: MembershipPlan) = model
        .getTranslationManager()
        .map(TranslatePlanMapper(model, membership))
}
