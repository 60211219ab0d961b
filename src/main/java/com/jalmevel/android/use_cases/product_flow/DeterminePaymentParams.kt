/*
 * Bundles the inputs for one checkout payment pass into a single Serializable value: the screen
 * type, order and product identifiers, membership and plan options, and flags for the kind of
 * payment flow. Every field has a default, so callers pass only what their flow needs, by name.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import java.io.Serializable

/**
 * As a data class it gets equals, hashCode and copy over all fields. Only userMembership and
 * transactionId are var and can change after construction. With no arguments it starts at
 * PROGRESS_VIEW, with shouldRequestPayments true and the other flags false.
 */
data class DeterminePaymentParams(
    val screenType: CheckoutUIState.PayScreenType = CheckoutUIState.PayScreenType.PROGRESS_VIEW,
    val orderUuid: String = "",
    val productUuid: String = "",

    val defaultMembership: CustomOptional<MembershipPlan> = CustomOptional.empty(),

    val freeTrialMembership: CustomOptional<MembershipPlan> = CustomOptional.empty(),

    val planSetModel: CustomOptional<PlanSetModel> = CustomOptional.empty(),
    val consumableType: String = "",

    var userMembership: CustomOptional<UserSubscription> = CustomOptional.empty(),

    val shouldRequestPayments: Boolean = true,

    val isPaymentMethodUpdate: Boolean = false,

    val creditViewModel: AddCreditViewModel? = null,

    val showValueInCards: Boolean? = false,

    val creditSaleBundle: Bundle? = null,

    val addOnProduct: AddOnProduct? = null,
    val promotionHandle: String? = null,
    val isFromB2BFlow: Boolean = false,
    val isFromGifting: Boolean = false,
    val isPaymentExpiredUpdate: Boolean = false,
    var transactionId: String? = null,
) : Serializable
