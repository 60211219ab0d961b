/*
 * Recipient details for a membership gift, Serializable and mutable; the checks below judge a
 * filled-in form.
 */
package com.jalmevel.android.ui.gifting_membership

import com.jalmevel.android.utils.kotlin.isEmailValid
import java.io.Serializable

data class GiftingRecipientData(
    var name: String,
    var email: String,
    var message: String,
    var isMessageDisabled: Boolean = false
) : Serializable {
    fun isEmailValid() = email.isEmailValid()
    /**
     * An empty message passes only when isMessageDisabled is true.
     */
    fun isValid() = name.isNotEmpty() &&
            email.isNotEmpty() &&
            (isMessageDisabled || message.isNotEmpty())
}
