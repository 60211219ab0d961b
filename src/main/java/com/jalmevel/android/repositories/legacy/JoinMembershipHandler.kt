/*
 * Handles the server's reply to a join-membership request. When the reply succeeded and carries a
 * subscription, it saves the payment method id, stores the subscription locally and runs a chain
 * of follow-up steps. Otherwise the reply passes through unchanged. Each follow-up step receives
 * the previous step's output, and the last mapping is handed the original reply.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import java.math.BigDecimal

/**
 * paymentMethod is read only for its id, and monetaryCost is only passed on to the order-reporting
 * step.
 */
internal class JoinMembershipHandler(
        private val repository: SubscriptionRepository,
        private val paymentMethod: PaymentMethod,
        private val monetaryCost: BigDecimal
) : (Data<UserSubscriptionsResponse, DataError>) -> SingleSource<out Data<UserSubscriptionsResponse, DataError>> {

    override fun invoke(result: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
        // Both checks are needed because a successful reply can still lack a subscription; in that
        // case nothing is saved and the reply is returned as is.
        return if (result.isSuccessful && result.result.userSubscription != null) {
            // Remember the payment method used for memberships
            repository.paymentPrefs.membershipsLastPaymentMethodIdUsed = paymentMethod.paymentMethodId
            val userSubscription: UserSubscription = result.result.userSubscription
            val entity: UserMembershipEntity = ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(userSubscription)
            // The preference write above happens when invoke runs, before this insert is
            // subscribed, so it stays even if the insert or a later step fails; the insert itself
            // is subscribed on the IO scheduler.
            repository.userMembershipDao.insertSingle(entity)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .flatMap(JoinMembershipSubscriptions(repository))
                    .flatMap(JoinMembershipCreditLogs(repository))
                    .flatMap(JoinMembershipReportOrder(repository, result, monetaryCost))
                    .map(JoinMembershipResult(result))
        } else {
            Single.just(result)
        }
    }

}
