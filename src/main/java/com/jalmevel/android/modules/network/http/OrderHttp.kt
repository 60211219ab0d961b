/*
 * Wraps RestApi calls for orders, shipment addresses and image uploads, running each on the IO
 * dispatcher and turning the raw response into a Data result through Data.evaluate with the
 * expected response class. The address update first converts an ApiAddress into a patch body of
 * replace operations. The image upload checks that the local file exists, works out its MIME type
 * with getMimeType, and streams the file as the request body to the given URL.
 */
package com.jalmevel.android.modules.network.http

import android.webkit.MimeTypeMap

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderBody
import com.jalmevel.android.modules.network.data.responses.order.ApiOrderResponse
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.requests.ApiPatchRequestBody
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlsRequest
import com.jalmevel.android.modules.network.data.responses.address.AddressResponse
import com.jalmevel.android.modules.network.data.responses.assets.ImageUploadUrlsResponse
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentOrder
import com.jalmevel.android.modules.network.data.responses.order.ShipmentOrder

import java.io.File
import java.io.FileNotFoundException
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class OrderHttp @Inject constructor(
    private val api: RestApi
) {
    /**
     * Orders are requested newest-first with the "DESC" argument; a null dataResult or null orders
     * list both collapse to an empty list, so a failed call and an empty page return the same
     * value.
     */
    suspend fun getOrders(offset: Int, limit: Int): List<ShipmentOrder> =
        withContext(Dispatchers.IO) {
            Data.evaluate(api.getOrders(offset, limit, "DESC"), ApiShipmentOrder::class)
                .dataResult?.orders.orEmpty()
        }

    suspend fun sendOrder(body: ApiOrderBody): Data<ApiOrderResponse> =
        withContext(Dispatchers.IO) { Data.evaluate(api.sendOrder(body), ApiOrderResponse::class) }

    suspend fun getImageUploadUrls(imageUploadUrlsRequest: ImageUploadUrlsRequest): Data<ImageUploadUrlsResponse> =
        withContext(Dispatchers.IO) {
            api.getImageUploadUrls(imageUploadUrlsRequest).let {
                Data.evaluate(
                    it,
                    ImageUploadUrlsResponse::class
                )
            }
        }

    suspend fun updateShipmentAddress(
        orderUuid: String?,
        shipmentUuid: String?,
        address: ApiAddress
    ): Data<AddressResponse> =
        withContext(Dispatchers.IO) {
            // Each non-null field becomes one replace operation at its "/address/..." path, and a
            // null field adds no operation; countryId is added unconditionally.
            val body = ApiPatchRequestBody().apply {
                address.firstName?.let { addReplaceOperation("/address/firstName", it) }
                address.lastName?.let { addReplaceOperation("/address/lastName", it) }
                address.nickname?.let { addReplaceOperation("/address/nickname", it) }
                address.line1?.let { addReplaceOperation("/address/line1", it) }
                address.line2?.let { addReplaceOperation("/address/line2", it) }
                address.line3?.let { addReplaceOperation("/address/line3", it) }
                address.town?.let { addReplaceOperation("/address/town", it) }
                address.countyState?.let { addReplaceOperation("/address/countyState", it) }
                address.postCode?.let { addReplaceOperation("/address/postCode", it) }
                addReplaceOperation("/address/countryId", address.countryId)
            }
            api.updateOrderShipmentAddress(
                orderUuid,
                shipmentUuid,
                body
            ).let { Data.evaluate(it, AddressResponse::class) }
        }

    /**
     * The extension is read from the path as a URL and lowercased before lookup, so "/x/photo.JPG"
     * gives "jpg", then "image/jpeg"; an extension the map does not know yields null.
     */
    fun getMimeType(filePath: String): String? =
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(filePath).lowercase(Locale.getDefault())
            )


    suspend fun uploadImageToSignedUrl(
        url: String, localImagePath: String, userUUID: String, orientation: String? = null
    ): Data<Void> =
        withContext(Dispatchers.IO) {
            val imageFile = File(localImagePath)
            // A missing file throws rather than returning a Data, so callers must catch
            // FileNotFoundException themselves.
            if (!imageFile.exists()) {
                throw FileNotFoundException("File not found at path: $localImagePath")
            }

            // An unknown extension falls back to the generic binary type; the same string is used
            // both as the body's media type and as a separate uploadImage argument.
            val mimeType = getMimeType(localImagePath) ?: "application/octet-stream"
            val requestBody = imageFile.asRequestBody(mimeType.toMediaTypeOrNull())

            // Evaluated against Void, the result carries only the call's outcome, with no response
            // payload.
            api.uploadImage(url, requestBody, mimeType, userUUID, orientation).let {
                Data.evaluate(it, Void::class)
            }
        }
}
