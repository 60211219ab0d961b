/*
 * Builds the subject, recipient list and body of a cancellation email from localized strings,
 * using an application context taken once at construction. Each property is rebuilt on every read:
 * isTrial picks the trial or membership wording, and the body adds the user's first name and email
 * from the account manager.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.text.TextUtils
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager

class TrialCancelationEmailBuilder(private val accountManager: TNAccountManager,
    private val membershipPlanHandle: String,
    private var isTrial: Boolean = true,
    private val membershipEndDate: String? = "") {

    private val context: Context

    val subject: String
        get() {
            val subject: String
            if (isTrial) {
                subject = context.getString(R.string.trial_cancelation_email_subject)
            } else {
                // Only the membership subject uses membershipPlanHandle as a format argument.
                subject = context.getString(R.string.membership_cancelation_email_subject, membershipPlanHandle)
            }
            return subject
        }

    val emails: Array<String>
        get() = arrayOf(context.getString(R.string.membership_cancellation_email))


    val body: String
        get() {
            val body = StringBuilder()
            if (isTrial) {
                // Both branches format membershipEndDate into the text, so the default empty
                // string leaves the date blank.
                body.append(context.getString(R.string.cancelation_contact_us_email_body_message, membershipEndDate))
            } else {
                body.append(context.getString(R.string.membership_cancelation_contact_us_email_body_message, membershipEndDate))
            }
            body.append(context.getString(R.string.cancelation_email_footer, accountManager.userFirstName))
            body.append("\n\n")

            // When userEmail is null or empty, this line is skipped and the body ends with the
            // blank-line separator.
            if (!TextUtils.isEmpty(accountManager.userEmail)) {
                body.append(context.getString(R.string.contact_us_email_body_email, accountManager.userEmail))
            }

            return body.toString()
        }

    init {
        context = ApplicationController.Companion.getAppContext()
    }

}
