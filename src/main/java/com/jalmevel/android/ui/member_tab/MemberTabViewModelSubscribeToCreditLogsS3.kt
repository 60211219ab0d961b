/*
 * Resets a shared debits list, then streams each credit log of a UserCreditLog, appends its debits
 * to that list and gathers the logs unchanged into one list.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.network.entities.server_objects.user.Debits
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import io.reactivex.Flowable
import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref

// Collects the debits of every credit log while passing the logs through unchanged.
internal class `MemberTabViewModel$subscribeToCreditLogs$s$3`(
    private val debits: Ref.ObjectRef<ArrayList<Debits>>
) : (UserCreditLog) -> SingleSource<out List<CreditLog>> {

    override fun invoke(it: UserCreditLog): SingleSource<out List<CreditLog>> {
        // A fresh list on each call stops debits from earlier results from piling up.
        debits.element = ArrayList()
        return Flowable.fromIterable(it.creditLog).map { creditLog: CreditLog ->
            debits.element.addAll(creditLog.debits ?: emptyList())
            creditLog
        }.toList()
    }
}
