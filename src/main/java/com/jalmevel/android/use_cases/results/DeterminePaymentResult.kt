/*
 * Models the possible outcomes of deciding how an order will be paid, as a closed set of cases
 * that callers branch on with an exhaustive `when`. Each case carries only the data its payment
 * route needs, such as a cost calculation, a chosen membership or an add-on product. Three small
 * interfaces let callers read those values without checking the concrete case. Every case except
 * `PayWithPromotion` implements `CostInterface` and `MembershipInterface`. Only the cash, card,
 * PayPal and Google Pay cases also implement `GiftInterface`.
 */
package com.jalmevel.android.use_cases.results

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import java.io.Serializable

/**
 * Being sealed, every subtype is declared here, so a `when` over the result needs no `else`
 * branch. Java serialization of an instance succeeds only if the values held in its fields are
 * serializable too.
 */
sealed class DeterminePaymentResult : Serializable {

    /**
     * The cost calculation is required and non-null here. The membership getters always return
     * null, and the class does not implement `GiftInterface`, so an `is GiftInterface` check on it
     * is false.
     */
    data class PayWithCredits(
            val costCalculation: CostCalculationResult
    ) : DeterminePaymentResult(), CostInterface, MembershipInterface {
        /**
         * Widens the non-null constructor value to the nullable type that the interface declares.
         */
        override val costCalc: CostCalculationResult?
            get() = costCalculation

        override val freeTrialMembership: MembershipPlan?
            get() = null

        override val membership: MembershipPlan?
            get() = null

        override val planSet: PlanSetModel?
            get() = null

        override val userActiveMembership: UserSubscription?
            get() = null
    }

    /**
     * Every parameter defaults to null, so `PayWithCash()` is a valid result with no data. As a
     * data class, two instances with equal fields compare equal.
     */
    data class PayWithCash(
            val costCalculation: CostCalculationResult? = null,
            val selectedMembership: MembershipPlan? = null,
            val userMembership: UserSubscription? = null,
            val planSetModel: PlanSetModel? = null,
            val freeTrialFlowMembership: MembershipPlan? = null,
            val addOnProductObject: AddOnProduct? = null
    ) : DeterminePaymentResult(), CostInterface, MembershipInterface, GiftInterface {
        override val addOnProduct: AddOnProduct?
            get() = addOnProductObject

        override val costCalc: CostCalculationResult?
            get() = costCalculation

        override val freeTrialMembership: MembershipPlan?
            get() = freeTrialFlowMembership

        override val membership: MembershipPlan?
            get() = selectedMembership

        override val planSet: PlanSetModel?
            get() = planSetModel

        override val userActiveMembership: UserSubscription?
            get() = userMembership
    }

    /**
     * `paymentMethod` is the only parameter without a default, so a credit-card result cannot be
     * built without one. `PayWithPayPal` lets it be null.
     */
    data class PayWithCreditCard(
            val costCalculation: CostCalculationResult? = null,
            val paymentMethod: PaymentMethod,
            val selectedMembership: MembershipPlan? = null,
            val userMembership: UserSubscription? = null,
            val planSetModel: PlanSetModel? = null,
            val freeTrialFlowMembership: MembershipPlan? = null,
            val addOnProductObject: AddOnProduct? = null
    ) : DeterminePaymentResult(), CostInterface, MembershipInterface, GiftInterface {
        override val addOnProduct: AddOnProduct?
            get() = addOnProductObject

        override val costCalc: CostCalculationResult?
            get() = costCalculation

        override val freeTrialMembership: MembershipPlan?
            get() = freeTrialFlowMembership

        override val membership: MembershipPlan?
            get() = selectedMembership

        override val planSet: PlanSetModel?
            get() = planSetModel

        override val userActiveMembership: UserSubscription?
            get() = userMembership
    }

    /**
     * Mirrors `PayWithCreditCard`, except that `paymentMethod` is optional and defaults to null.
     */
    data class PayWithPayPal(
            val costCalculation: CostCalculationResult? = null,
            val paymentMethod: PaymentMethod? = null,
            val selectedMembership: MembershipPlan? = null,
            val userMembership: UserSubscription? = null,
            val planSetModel: PlanSetModel? = null,
            val freeTrialFlowMembership: MembershipPlan? = null,
            val addOnProductObject: AddOnProduct? = null
    ) : DeterminePaymentResult(), CostInterface, MembershipInterface, GiftInterface {
        override val addOnProduct: AddOnProduct?
            get() = addOnProductObject

        override val costCalc: CostCalculationResult?
            get() = costCalculation

        override val freeTrialMembership: MembershipPlan?
            get() = freeTrialFlowMembership

        override val membership: MembershipPlan?
            get() = selectedMembership

        override val planSet: PlanSetModel?
            get() = planSetModel

        override val userActiveMembership: UserSubscription?
            get() = userMembership
    }

    /**
     * Has no `paymentMethod` field. `addOnProductObject` is the second parameter here, not the
     * last as in the other cases, so positional arguments do not carry over between these classes.
     */
    data class PayWithGooglePay(
            val costCalculation: CostCalculationResult? = null,
            val addOnProductObject: AddOnProduct? = null,
            val selectedMembership: MembershipPlan? = null,
            val userMembership: UserSubscription? = null,
            val planSetModel: PlanSetModel? = null,
            val freeTrialFlowMembership: MembershipPlan? = null
    ) : DeterminePaymentResult(), CostInterface, MembershipInterface, GiftInterface {
        override val addOnProduct: AddOnProduct?
            get() = addOnProductObject

        override val costCalc: CostCalculationResult?
            get() = costCalculation

        override val freeTrialMembership: MembershipPlan?
            get() = freeTrialFlowMembership

        override val membership: MembershipPlan?
            get() = selectedMembership

        override val planSet: PlanSetModel?
            get() = planSetModel

        override val userActiveMembership: UserSubscription?
            get() = userMembership
    }

    /**
     * Same shape and null membership getters as `PayWithCredits`. Being a separate type lets a
     * `when` branch treat the two routes differently.
     */
    data class PayWithPromotionOrCredits(
            val costCalculation: CostCalculationResult
    ) : DeterminePaymentResult(), CostInterface, MembershipInterface {
        override val costCalc: CostCalculationResult?
            get() = costCalculation

        override val freeTrialMembership: MembershipPlan?
            get() = null

        override val membership: MembershipPlan?
            get() = null

        override val planSet: PlanSetModel?
            get() = null

        override val userActiveMembership: UserSubscription?
            get() = null
    }


    /**
     * A singleton with no data that implements none of the interfaces, so reading a cost or
     * membership requires an `is` check first.
     */
    object PayWithPromotion : DeterminePaymentResult()

    /**
     * Lets a caller read the cost from any implementing case through one smart cast. The value is
     * nullable because several cases default it to null.
     */
    interface CostInterface {
        val costCalc: CostCalculationResult?
    }

    /**
     * Groups the four membership-related values. Credit and promotion-or-credit results return
     * null for all of them.
     */
    interface MembershipInterface {
        val freeTrialMembership: MembershipPlan?

        val membership: MembershipPlan?

        val planSet: PlanSetModel?

        val userActiveMembership: UserSubscription?
    }

    /**
     * Exposes the optional add-on product. It is implemented only by the cases that accept an
     * `addOnProductObject`.
     */
    interface GiftInterface {
        val addOnProduct: AddOnProduct?
    }

}
