/*
 * Callbacks the presenter uses to drive the birthday reminder screen, implemented by the activity.
 */
package com.jalmevel.android.ui.bday_set_reminder

import java.util.Calendar

interface BdaySetReminderView {
    fun openAddressScreen()
    fun cancel()
    fun startSyncAddressJob()
    fun showSuccessDialog(name: String)
    fun setError()
    fun showDatePicker(cal: Calendar)
    fun setRecipientName(name: String)
}
