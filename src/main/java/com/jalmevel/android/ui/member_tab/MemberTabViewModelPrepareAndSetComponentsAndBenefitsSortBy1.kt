/*
 * Casts both items to TnPremiumComponent and compares their weights with compareValues, giving
 * ascending order, so a weight of 1 precedes 3; any other type fails the cast.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders premium components by weight.
class `MemberTabViewModel$prepareAndSetComponentsAndBenefits$$inlined$sortBy$1`<T> : Comparator<T> {
    override fun compare(t: T, t2: T): Int {
        return compareValues((t as TnPremiumComponent).weight, (t2 as TnPremiumComponent).weight)
    }
}
