/*
 * The presenter pushes into this screen contract the balance with the membership flag, the
 * enriched logs and the loader state.
 */
package com.jalmevel.android.ui.account.credit_logs

import com.jalmevel.android.network.entities.server_objects.user.CreditLog

interface CreditLedgerView {
    fun setCurrentCreditsUi(credits: Int, member2024Membership: Boolean)
    fun setCreditLogs(creditLogs: List<CreditLog>)
    fun showLoading(show: Boolean)
    fun finishActivity()
}
