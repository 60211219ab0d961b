/*
 * Picks a terms page URL from the user's country, which is fetched once, blocking, when the class
 * is injected.
 */
package com.jalmevel.android.utils

import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import javax.inject.Inject

class TermsURLUtil @Inject constructor(var useCase: GetUserCountryUseCase) {

    /**
     * Nothing here reassigns this, so termsUrl always uses the country read at construction, and a
     * null country gives the general page.
     */
    private var userCountry: Country? = useCase.action.blockingFirst()

    val termsUrl: String
        get() {
            // Country id 37 gets the US terms page
            userCountry?.let {
                if (it.id == 37) {
                    return "https://www.postcards.example/us/terms-conditions-use/"
                }
            }
            return "https://www.postcards.example/terms/"
        }

    companion object {
        const val MEMBER_TAB_FAQ = "https://postcards.example/membership-faqs/"
    }
}
