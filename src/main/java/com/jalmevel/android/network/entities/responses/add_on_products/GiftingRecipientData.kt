/*
 * Holds a gift recipient's name, email and message, with a completeness check and a separate email
 * format check.
 */
package com.jalmevel.android.network.entities.responses.add_on_products

import com.jalmevel.android.utils.kotlin.isEmailValid
import java.io.Serializable

data class GiftingRecipientData(
    var name: String,
    var email: String,
    var message: String,
    var isMessageDisabled: Boolean = false,
) : Serializable {

    fun isEmailValid(): Boolean {
        return email.isEmailValid()
    }

    /**
     * Only checks that fields are non-empty, not the email format. With message "", this is true
     * only when isMessageDisabled is true.
     */
    fun isValid(): Boolean = name.isNotEmpty() && email.isNotEmpty() && (
        isMessageDisabled || message.isNotEmpty()
    )
}
