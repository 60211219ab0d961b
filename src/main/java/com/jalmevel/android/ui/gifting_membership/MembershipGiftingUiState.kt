/*
 * Sealed set of states the gifting screen renders: product sets, whether the form can continue, an
 * invalid-email signal and the title.
 */
package com.jalmevel.android.ui.gifting_membership

import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet

sealed class MembershipGiftingUiState {

    /**
     * Both fields have defaults, so a bare AddScreenData() holds an empty list with position 0.
     */
    data class AddScreenData(val data: List<AddOnProductSet> = ArrayList(), val selectSetPosition: Int = 0) : MembershipGiftingUiState()
    data class EnableGiftingFormContinue(val enable: Boolean) : MembershipGiftingUiState()
    object EmailInvalid : MembershipGiftingUiState()
    data class GiftScreenTitle(val title: String) : MembershipGiftingUiState()
}
