/*
 * Flat-mapping step that fetches promotions after a membership response arrives, then re-emits
 * that same response and discards the promotions value.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.SingleSource

private class MembershipJoinObservableMapper(private val presenter: AddPaymentMethodPresenter) :
    (Data<UserSubscriptionsResponse, DataError>) -> SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
    override fun invoke(result: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
        // If fetchPromotions fails, the returned Single fails too, and the membership result is
        // not passed on.
        return presenter.promotionsRepository.fetchPromotions().map { result }
    }
}
