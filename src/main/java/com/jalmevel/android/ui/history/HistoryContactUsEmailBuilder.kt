/*
 * Assembles the recipient, subject and body of a support email about an order. The address and
 * subject come straight from string resources. The body joins an opening message, the signed-in
 * user's email when present, an order reference, the app version, the device model and the OS
 * release, one per line. The order is identified by serialId or cardId, and serialId wins when
 * both are set.
 */
package com.jalmevel.android.ui.history

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.utils.DeviceInfoUtils

class HistoryContactUsEmailBuilder(
    private val context: Context,
    private val accountManager: TNAccountManager,
    private val serialId: Long? = null,
    private val cardId: String? = null,
) {
    fun getEmails(): Array<String> {
        return arrayOf(context.getString(R.string.jalmevel_help_email))
    }

    fun getSubject(): String {
        return context.getString(R.string.contact_us_email_subject)
    }

    fun getBody(): String {
        val bodyBuilder = StringBuilder()
        // No newline follows the opening message, so the next line starts directly after it unless
        // the resource text ends with one.
        bodyBuilder.append(context.getString(R.string.contact_us_email_body_message))
        // TextUtils.isEmpty is true for null as well as an empty string, so the email line is left
        // out in both cases.
        if (!TextUtils.isEmpty(accountManager.userEmail)) {
            bodyBuilder.append(context.getString(R.string.contact_us_email_body_email, accountManager.userEmail))
                .append("\n")
        }
        // serialId 42 with cardId "A7" gives "42"; a null serialId gives "A7"; both null give an
        // empty reference.
        val orderIdString = serialId?.toString() ?: cardId ?: ""
        // The OS release is the last line and gets no trailing newline.
        bodyBuilder.append(context.getString(R.string.contact_us_email_body_card, orderIdString)).append("\n")
            .append(context.getString(R.string.contact_us_email_body_version, "13.59.0")).append("\n")
            .append(context.getString(R.string.contact_us_email_body_device, DeviceInfoUtils.getDeviceModel())).append("\n")
            .append(context.getString(R.string.contact_us_email_body_os, Build.VERSION.RELEASE))
        return bodyBuilder.toString()
    }
}
