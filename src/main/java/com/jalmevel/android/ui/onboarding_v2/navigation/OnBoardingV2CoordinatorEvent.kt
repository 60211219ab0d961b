/*
 * Events that onboarding screens send to the coordinator: skipping forward, choosing a product
 * type for the paywall, or choosing a relationship. Skip sends skip analytics unless told
 * otherwise.
 */
package com.jalmevel.android.ui.onboarding_v2.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class OnBoardingV2CoordinatorEvent : CoordinatorEvent {
    data class Skip(val sendSkipAnalytics: Boolean = true) : OnBoardingV2CoordinatorEvent()
    data class OnProductSelected(val productType: String) : OnBoardingV2CoordinatorEvent()
    data class OnRelationshipSelected(val relationship: RelationshipUiData) : OnBoardingV2CoordinatorEvent()
}
