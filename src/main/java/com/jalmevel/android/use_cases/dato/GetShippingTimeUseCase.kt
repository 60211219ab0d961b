/*
 * Fetches the shipping-time entries from the CMS on Dispatchers.IO.
 */
package com.jalmevel.android.use_cases.dato

import com.jalmevel.android.modules.network.data.entities.graphql.ShippingDto
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetShippingTimeUseCase @Inject constructor(
    private val datoCmsGraphqlRepository: DatoCmsGraphqlRepository
) : CoroutineUseCase.NoParamUseCase<List<ShippingDto.ShippingTime>> {

    override suspend fun getAction(): List<ShippingDto.ShippingTime> = withContext(Dispatchers.IO) {
        // If the response, its data, the shipping block or its list is null, the result is an
        // empty list.
        datoCmsGraphqlRepository.getShippingTimes()?.dataResult?.shipping?.shippingTimes ?: emptyList()
    }
}
