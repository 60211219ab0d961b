/*
 * Screen operations the update-failed-payment presenter calls: exit button visibility, copy
 * variant, progress and closing.
 */
package com.jalmevel.android.ui.payment.update_failed

import com.jalmevel.android.ui.base.ProductFlowView

interface UpdateFailedPaymentView : ProductFlowView {

    fun showExitButton(show : Boolean)

    fun updateCopy(isTrial: Boolean, isExpiredCard: Boolean)

    fun showProgress(messageId: Int)

    fun cancelActivity()

    fun hideProgress()
}
