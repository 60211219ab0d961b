/*
 * Builds the recipient list, subject and body of an email about cancelling membership for another
 * reason. Each property reads string resources from the application context on every access. body
 * also reads the user's first name and email from accountManager at that time, so repeated reads
 * reflect the current account data.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.text.TextUtils
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager

class CancellationOtherReasonEmailBuilder(
    private val accountManager: TNAccountManager,
    private val membershipEndDate: String? = ""
) {

    private val context: Context = ApplicationController.appContext

    val body: String
        get() {
            val builder = StringBuilder()
            // membershipEndDate is formatted into the opening text; it defaults to an empty string
            // when not given.
            builder.append(context.getString(R.string.cancellation_flow_other_reason_email_body, membershipEndDate))
            val userFirstname = accountManager.userFirstName
            val emailBody = context.getString(R.string.cancelation_email_footer, userFirstname)
            builder.append(emailBody)
            builder.append("\n\n")
            val userEmail = accountManager.userEmail
            // The email line is added only when userEmail is neither null nor empty; otherwise the
            // body ends with the two newlines.
            if (!TextUtils.isEmpty(userEmail)) {
                val emailDetails = context.getString(R.string.contact_us_email_body_email, userEmail)
                builder.append(emailDetails)
            }
            return builder.toString()
        }

    /**
     * Returns a new single-recipient array on each access.
     */
    val emails: Array<String>
        get() = arrayOf(context.getString(R.string.membership_cancellation_email))

    val subject: String
        get() = context.getString(R.string.cancellation_flow_other_reason_email_subject)

}
