/*
 * Stores the given translator on the view model and translates the held plan in place, returning
 * the same plan instance.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.functions.Function

internal class TranslatePlanMapper(
    private val model: MemberTabViewModel,
    private val membership: MembershipPlan
) : Function<Translator, MembershipPlan> {
    override fun apply(it: Translator) = membership.apply {
        // MembershipTabComponentTranslator later reads this stored translator.
        model.translationManager = it
        translate(it)
    }
}
