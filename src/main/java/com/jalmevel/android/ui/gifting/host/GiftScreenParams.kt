/*
 * Bundles the options for the gifting flow screens into one Serializable value: which buttons and
 * banners show, what to preselect or filter, an optional theme, addresses, gift and start step.
 */
package com.jalmevel.android.ui.gifting.host

import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.navigation.GiftingFlowStep
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import java.io.Serializable

/**
 * The var fields stay mutable after construction and, as constructor properties, feed equals and
 * hashCode; Java serialization of this object fails unless every stored value's runtime type is
 * serializable.
 */
data class GiftScreenParams(
    val isCardFlow: Boolean = false,
    val showOnlyAvailableToUserCountryRecipientsBanner: Boolean = false,
    val giftsTitle: Boolean = false,
    val giftsDetailsNextCTA: Boolean = false,
    val showSkipButton: Boolean = true,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val showRecommendations: Boolean = false,
    val productToLaunch: String? = null,

    var tagToPreSelect: String? = null,
    var categoryToFilterIn: String? = null,
    var showBrowsingScreenTags: Boolean = true,
    val selectCardTypeAfter: Boolean = false,
    val theme: ThemeItemUi? = null,
    val addresses: List<String> = emptyList(),
    val preSelectedGift: GiftUi? = null,
    val skipGiftsList: Boolean = false,
    val invokeSource: GiftingInvokeSource = GiftingInvokeSource.GiftsFlow,
    var startDestination: GiftingFlowStep? = null,
    var showBrowsingScreenBackButton: Boolean = false

) : Serializable
