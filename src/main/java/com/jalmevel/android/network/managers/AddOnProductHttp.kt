/*
 * Wraps two calls on the injected RestApi, listing add-on products and paying for one product, and
 * maps each Retrofit Response into a Data holding the success flag, parsed body and an error built
 * by ErrorBuilder.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.di.RestApiService
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class AddOnProductHttp @Inject constructor(
	@RestApiService private val api: RestApi,
	private val errorBuilder: ErrorBuilder
){
	fun getAddOnProducts(): Single<Data<AddOnProductResponse, DataError?>> {
		// getServerDataError is called on every response, successful or not, so the Data's error
		// is whatever it yields for that Response.
		return api.addOnProducts.map { result ->
			Data<AddOnProductResponse, DataError?>(result.isSuccessful,
				result.body(),
				errorBuilder.getServerDataError(result))
		}
	}

	fun payAddOnProduct(addOnProductId: String, body: MembershipGiftingRequest): Single<Data<AddOnProductResponse, DataError?>> {
		// The gifting request body is sent as the payment payload for the given product id.
		return api.payForAddOnProduct( addOnProductId, body)
			.map { result -> Data<AddOnProductResponse, DataError?>(result.isSuccessful,
				result.body(),
				errorBuilder.getServerDataError(result)) }
	}
}
