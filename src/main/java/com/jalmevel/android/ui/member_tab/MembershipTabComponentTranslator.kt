/*
 * Marks a premium component as belonging to the membership tab and translates it with the view
 * model's translation manager.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.responses.components.ComponentType
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.functions.Function

internal class MembershipTabComponentTranslator(
    private val model: MemberTabViewModel
) : Function<TnPremiumComponent, TnPremiumComponent> {
    /**
     * Mutates and returns the same component instance rather than a copy.
     */
    override fun apply(component: TnPremiumComponent) = component.apply {
        componentType = ComponentType.MEMBERSHIP_TAB
        // Reads the translator that TranslatePlanMapper stores on the view model.
        translate(model.translationManager)
    }
}
