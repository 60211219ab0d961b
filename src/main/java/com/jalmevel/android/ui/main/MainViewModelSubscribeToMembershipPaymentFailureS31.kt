/*
 * Discards the fetched credit-log Data and returns the FullScreen failure captured at
 * construction. This lets S3 order the credits fetch before the failure moves on.
 */
package com.jalmevel.android.ui.main

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.use_cases.payments.PaymentFailureUi

internal class MainViewModelSubscribeToMembershipPaymentFailureS31(
    private val fullScreen: PaymentFailureUi.FullScreen
) : Function1<Data<UserCreditLog>, PaymentFailureUi.FullScreen> {
    override fun invoke(it: Data<UserCreditLog>): PaymentFailureUi.FullScreen {
        return fullScreen
    }
}
