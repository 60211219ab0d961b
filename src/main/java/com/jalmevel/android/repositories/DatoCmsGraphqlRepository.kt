/*
 * Fetches CMS GraphQL content (country holidays, dispatch times, the order confirmation banner and
 * shipping times) by passing each suspend call straight to DatoCmsGraphqlHttp. Results come back
 * as received, with no caching, mapping or error handling added here.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.graphql.CountryHolidayDto
import com.jalmevel.android.modules.network.data.entities.graphql.DispatchDto
import com.jalmevel.android.modules.network.data.entities.graphql.OrderConfirmationDto
import com.jalmevel.android.modules.network.data.entities.graphql.ShippingDto
import com.jalmevel.android.modules.network.http.DatoCmsGraphqlHttp
import javax.inject.Inject

class DatoCmsGraphqlRepository @Inject constructor(
    private val datoCmsGraphqlHttp: DatoCmsGraphqlHttp
) {

    /**
     * A null result reaches the caller unchanged, and the same holds for the other three methods.
     */
    suspend fun getCountryHoliday(): Data<CountryHolidayDto>? {
        return datoCmsGraphqlHttp.getCountryHoliday()
    }

    suspend fun getDispatchTimes(): Data<DispatchDto>? {
        return datoCmsGraphqlHttp.getDispatchTimes()
    }

    suspend fun getOrderConfirmationBanner(): Data<OrderConfirmationDto>? {
        return datoCmsGraphqlHttp.getOrderConfirmationBanner()
    }
    suspend fun getShippingTimes(): Data<ShippingDto>? {
        return datoCmsGraphqlHttp.getShippingTimes()
    }
}
