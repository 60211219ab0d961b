/*
 * Converts account form data into a network ApiUser, taking the language from the device's default
 * locale and putting the country id both at the top level and inside the billing address. A
 * missing zip becomes an empty post code, while a missing state or country leaves those ids null.
 * The social fields are added afterwards through copy, so the user is rebuilt only when a platform
 * or token is present.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.data.entities.user.ApiUserBillingAddress
import com.jalmevel.android.modules.network.data.entities.user.ApiUserSocialData
import com.jalmevel.android.objecttypes.account.AccountData
import java.util.Locale

class AccountDataToApiUserMapper: DataMapper<AccountData, ApiUser> {
    override fun map(data: AccountData): ApiUser {
        var user = ApiUser (
            firstName = data.firstName,
            lastName = data.lastName,
            password = data.password,
            email = data.email,
            language = Locale.getDefault().language,
            countryId = data.country?.id,
            billingAddress = ApiUserBillingAddress(
                countyState = data.state?.code,
                countryId = data.country?.id,
                postCode = data.zip ?: ""
            )
        )
        // The social platform is set only when one exists; otherwise the constructor default is
        // kept.
        val socialPlatform = data.socialPlatform
        if (socialPlatform != null) {
            user = user.copy(socialPlatform = socialPlatform)
        }
        val socialToken = data.socialToken
        // Social data is attached only when a token exists. A social id without a token is
        // dropped, while a token with a null id still sends social data.
        if (socialToken != null) {
            user = user.copy(
                socialData = ApiUserSocialData (
                    socialId = data.socialId,
                    socialAccessToken = socialToken
                )
            )
        }
        return user
    }
}
