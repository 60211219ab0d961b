package com.jalmevel.android.objecttypes.account

import com.jalmevel.android.objecttypes.Country
import java.io.Serializable

/**
 * What the sign-up and sign-in screens collect before the account call: the e-mail and password
 * or the social account, the name, where the user lives, the promo code and the marketing consent.
 */
data class AccountData(
    var email: String = "",
    var password: String? = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var socialId: String? = null,
    var socialToken: String? = null,
    var socialPlatform: String? = null,
    var inviteCode: String? = null,
    var promoCode: String? = null,
    var country: Country? = null,
    var state: State? = null,
    var region: String? = null,
    var zip: String? = null,
    var emailConsent: Boolean = false,
) : Serializable {

    val isGoogleSocial: Boolean
        get() = socialPlatform == GOOGLE

    val isFacebookSocial: Boolean
        get() = socialPlatform == FACEBOOK

    private companion object {
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"
    }
}
