/*
 * Side-effect callback that copies a subscription Optional into the presenter's userMembership
 * field; an empty Optional sets that field to null.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal class UserMembershipSetter(private val presenter: AddPaymentMethodPresenter) :
    (Optional<UserSubscription>) -> Unit {
    override fun invoke(optional: Optional<UserSubscription>) {
        presenter.userMembership = optional.orNull()
    }
}
