/*
 * Callbacks the edit presenter uses to drive the greeting card history editor: the done button,
 * progress dialog, result dialogs and finishing.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import android.content.DialogInterface

interface EditHistoryGCView {
    fun setDoneVisible(visible: Boolean)
    fun showUpdateOrderDialog(show: Boolean)
    fun finishActivity()
    fun showEditProductFailedDialog(positiveClickListener: DialogInterface.OnClickListener)
    fun showEditProductSuccessDialog(listener: () -> Unit)
}
