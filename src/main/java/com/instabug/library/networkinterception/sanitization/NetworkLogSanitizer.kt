package com.instabug.library.networkinterception.sanitization

import android.net.Uri
import com.instabug.library.model.NetworkLog
import com.instabug.library.sanitize.Sanitizer2
import com.instabug.library.util.collections.toQueryString
import com.instabug.library.util.extenstions.toJsonObjectOrNull
import com.instabug.library.util.extenstions.toQueryParams
import java.util.Locale

/**
 * Network log sanitizer that masks header and query values based on configured keys.
 */
internal class NetworkLogSanitizer(
    autoMaskingHeaderKeys: Set<String>,
    autoMaskingQueryKeys: Set<String>,
) : Sanitizer2<NetworkLog> {

    private val headerKeys: Set<String> = autoMaskingHeaderKeys
    private val queryKeys: Set<String> = autoMaskingQueryKeys

    override fun sanitize(item: NetworkLog): NetworkLog {
        // request headers
        val requestHeaders = item.requestHeaders.toJsonObjectOrNull()
        val responseHeaders = item.responseHeaders.toJsonObjectOrNull()

        /**
         * For matching we lower case both header keys given by user and original keys
         * Then we do the replacement on the original key
         */

        // request headers masking
        requestHeaders?.keys()?.let {
            // Only existing keys are overwritten, so the key set does not change while this
            // iterator walks it.
            while (it.hasNext()) {
                val key = it.next()
                // Only the original key is lowercased, so the configured header keys match only if
                // they are stored lowercase.
                if (key.lowercase(Locale.ROOT) in headerKeys) {
                    requestHeaders.put(key, "*****")
                }
            }
        }

        // response headers masking
        responseHeaders?.keys()?.let {
            while (it.hasNext()) {
                val key = it.next()
                if (key.lowercase(Locale.ROOT) in headerKeys) {
                    responseHeaders.put(key, "*****")
                }
            }
        }

        // Where parsing gave null, the stored header string is set to null rather than kept.
        item.requestHeaders = requestHeaders?.toString()
        item.responseHeaders = responseHeaders?.toString()

        // url query masking
        item.url?.let { url ->
            // get all query params
            val queryParams: MutableMap<String, String?>? = url.toQueryParams()?.toMutableMap()

            // The builder keeps scheme, authority, path and fragment; only the query is replaced
            // below.
            val uriBuilder = Uri.parse(url).buildUpon()

            // masking query params
            queryParams?.forEach { (key, _) ->
                if (key.lowercase(Locale.ROOT) in queryKeys) {
                    // Overwriting an existing key is not a structural change, so this forEach can
                    // keep iterating.
                    queryParams[key] = MASKED_VALUE
                }
            }

            // With no parsed query params the URL is left as it was.
            if (!queryParams.isNullOrEmpty()) {
                // apply query params after masking
                uriBuilder.encodedQuery(queryParams.toQueryString())
                item.url = uriBuilder.build().toString()
            }
        }

        return item
    }

    companion object {
        private const val MASKED_VALUE = "*****"
    }
}
