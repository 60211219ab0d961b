/*
 * Upgrades the user's active subscription with the paired payment details and method, emitting
 * whether the upgrade succeeded. With no active subscription it emits false and makes no upgrade
 * call. Otherwise it passes the subscription id, product id, total price, payment method id and
 * recurring flag to upgradeMembership, then reduces the Data response to its isSuccessful flag.
 * After that it refreshes account credits and emits the upgrade flag unchanged.
 */
package com.jalmevel.android.payment

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PayWithGPayHelperUpgradeMembership3 constructor(
    private val helper: PayWithGPayHelper
) : Function1<Pair<PaymentDetails, PaymentMethod>, SingleSource<out Boolean>> {
    override operator fun invoke(
            pair: Pair<PaymentDetails, PaymentMethod>
        ) = helper.subscriptionRepository.activeSubscription
            .flatMap { subscription: Optional<UserSubscription> ->
                if (subscription.isPresent()) {
                    // Credits are checked whether the upgrade succeeded or not. The credit call's
                    // own value is dropped, but an error from it fails the whole Single.
                    helper.subscriptionRepository.upgradeMembership(
                        subscription.get().subscriptionId,
                        pair.first.productId,
                        pair.first.totalPrice,
                        pair.second.paymentMethodId,
                        pair.first.isRecurring
                    )
                        .map { response: Data<UserSubscriptionsResponse, DataError> ->
                            response.isSuccessful
                        }
                        .flatMap { membershipResponse: Boolean ->
                            helper.accountRepository.checkAccountCredits()
                                .map { membershipResponse }
                        }
                } else Single.just(false)
            }
}
