/*
 * Wraps the outcome of a network call as one of three states: an error carrying a DataError,
 * loading, or a success carrying the parsed result. The companion functions turn a GraphQL
 * response, a Retrofit response or a thrown exception into one of these states. They hand every
 * Retrofit failure and every exception to DataErrorBuilder, so error codes are mapped in one
 * place. Callers read the state with a when over the subclasses, or through the nullable
 * accessors.
 */
package com.jalmevel.android.modules.network.data

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import retrofit2.Response
import timber.log.Timber
import kotlin.reflect.KClass

sealed class Data<out R> {

    data class Error(val error: DataError) : Data<Nothing>()
    object Loading : Data<Nothing>()
    data class Success<out R>(val result: R) : Data<R>()

    /**
     * Null unless this is Error; for Loading both accessors return null.
     */
    val dataError: DataError?
        get() = (this as? Error)?.error

    val dataResult: R?
        get() = (this as? Success)?.result

    companion object {

        fun <R : Operation.Data> evaluateGraphql(apolloResponse: ApolloResponse<R>?): Data<R> {
            if (apolloResponse != null) {
                // Errors are checked before data, so a response carrying both partial data and
                // errors becomes an Error; two messages "A" and "B" become "A; B".
                if (apolloResponse.hasErrors()) {
                    val dataError = DataError(
                        DataError.GRAPHQL_ERROR,
                        apolloResponse.errors?.map { it.message }?.joinToString("; ") ?: "Unknown GraphQL error")
                    return Data.Error(dataError)
                } else {
                    val data = apolloResponse.data
                    return if (data != null) {
                        Data.Success(data)
                    } else {
                        val dataError = DataError(
                            DataError.EMPTY_RESPONSE, "No data returned from GraphQL")
                        Data.Error(dataError)
                    }
                }
            } else {
                // A null response is reported the same way as a response with no data.
                val dataError = DataError(
                    DataError.EMPTY_RESPONSE, "No data returned from GraphQL")
                return Data.Error(dataError)
            }
        }

        fun <R : Any> evaluate(response: Response<R>, responseType: KClass<R>): Data<R> {
            return if (response.isSuccessful) {
                val responseBody = response.body()
                try {
                    // An empty successful body is replaced by a default instance of the expected type
                    Data.Success(
                        responseBody ?: responseType.java.getDeclaredConstructor()
                            .newInstance()
                    )
                } catch (exception: Exception) {
                    // If the default construction fails, for example because the type has no
                    // no-argument constructor, the failure is logged and sent through the same
                    // error path as an unsuccessful response.
                    Timber.e(exception)
                    val dataError = DataErrorBuilder().getDataError(response, responseType)
                    Data.Error(dataError)
                }
            } else {
                val dataError = DataErrorBuilder().getDataError(response, responseType)
                Data.Error(dataError)
            }
        }

        fun <R> error(exception: Throwable): Data<R> {
            val dataError = DataErrorBuilder().getDataErrorFromThrowable(exception)
            return Data.Error(dataError)
        }
    }
}
