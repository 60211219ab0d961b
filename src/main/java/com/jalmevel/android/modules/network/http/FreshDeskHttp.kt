/*
 * Wraps help-desk REST calls in suspend functions that return Data results rather than raw
 * responses. Each public method builds a Basic authorization header through getAuthHeaderValue and
 * passes it, with its own arguments, to the injected RestApi3rdParty. The list methods map a
 * successful response to Data.Success and any other response to Data.Error via DataErrorBuilder.
 * Ticket submission instead relies on Data.evaluate. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.jalmevel.android.modules.network.http

import android.util.Base64
import com.jalmevel.android.modules.network.api.RestApi3rdParty
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.DataErrorBuilder
import com.jalmevel.android.modules.network.data.requests.freshdesk.CreateSupportTicketBody
import com.jalmevel.android.modules.network.data.responses.freshdesk.CreateTicketResponse
import com.jalmevel.android.modules.network.data.responses.freshdesk.GetFolderArticleResponseItem
import com.jalmevel.android.modules.network.data.responses.freshdesk.GetFoldersResponseItem
import javax.inject.Inject
import timber.log.Timber

class FreshDeskHttp @Inject constructor(
    private val api: RestApi3rdParty
) {

    // Basic auth with the API key as user name and a dummy password
    private fun getAuthHeaderValue(): String {
        val apiKey = "FRESHDESK_API_KEY:X"
        // NO_WRAP keeps the encoded value on one line, since line breaks are not allowed inside an
        // HTTP header value.
        val base64 = Base64.encodeToString(apiKey.toByteArray(), Base64.NO_WRAP)
        return "Basic $base64"
    }

    suspend fun getArticleFolders(): Data<List<GetFoldersResponseItem>> {
        val apiKey = getAuthHeaderValue()
            // Folders always come from the single category fixed in the companion object, so
            // callers cannot pick another category.
            val result = api.getCategoryFolders(apiKey, FRESH_DESK_HELP_CENTRE_CATEGORY)
            if (result.isSuccessful) {
                try {
                    // A successful response with a null body becomes Data.Success of an empty
                    // list, not an error. An exception here is logged and reported as a server
                    // error built from the same response.
                    return Data.Success(result.body() ?: listOf())
                } catch (ex: Exception) {
                    Timber.e(ex)
                    return Data.Error(DataErrorBuilder().getServerDataError(result))
                }

            } else {
                return Data.Error(DataErrorBuilder().getServerDataError(result))
            }

    }

    suspend fun getFolderArticles(folderId: Long) : Data<List<GetFolderArticleResponseItem>> {
        val apiKey = getAuthHeaderValue()
            // Same mapping as getArticleFolders, applied to the articles of the given folder.
            val result = api.getFolderArticles(apiKey, folderId)
            if (result.isSuccessful) {
                try {
                    return Data.Success(result.body() ?: listOf())
                } catch (ex: Exception) {
                    Timber.e(ex)
                    return Data.Error(DataErrorBuilder().getServerDataError(result))
                }

            } else {
                return Data.Error(DataErrorBuilder().getServerDataError(result))
            }

    }


    suspend fun searchArticles(query: String) : Data<List<GetFolderArticleResponseItem>> {
        val apiKey = getAuthHeaderValue()
            // The query string is passed to the API unchanged.
            val result = api.searchArticles(apiKey, query)
            if (result.isSuccessful) {
                try {
                    return Data.Success(result.body() ?: listOf())
                } catch (ex: Exception) {
                    Timber.e(ex)
                    return Data.Error(DataErrorBuilder().getServerDataError(result))
                }

            } else {
                return Data.Error(DataErrorBuilder().getServerDataError(result))
            }

    }

    suspend fun submitTicket(body: CreateSupportTicketBody): Data<CreateTicketResponse> {
        val apiKey = getAuthHeaderValue()
        val result = api.createTicket(apiKey, body)
        val res = Data.evaluate<CreateTicketResponse>(result, CreateTicketResponse::class)
        if (res is Data.Success) {
            return Data.Success(res.result)
        } else {
            // Every non-success outcome from Data.evaluate gives the same message and 555. Only
            // the HTTP status from result.code() differs between failures.
            return Data.Error(DataError(555, "Error creating a ticket", result.code()))
        }


    }

    companion object {
        const val FRESH_DESK_HELP_CENTRE_CATEGORY = "103000072335"
    }

}
