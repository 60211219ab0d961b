/*
 * Turns failed Retrofit responses and thrown exceptions into DataError values. getServerDataError
 * parses the server's JSON error body into a code, a message, the HTTP status and the raw JSON.
 * getDataError then picks a remapping helper by the expected response type, and each helper
 * rewrites fields of that same DataError instance in place before returning it. Exceptions skip
 * body parsing and are classified by their type alone.
 */
package com.jalmevel.android.modules.network.data

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutEstimateResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse
import com.jalmevel.android.modules.network.data.responses.payment.PaymentTransactionResponse
import com.jalmevel.android.modules.network.data.responses.user.UserAuthInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.UserResponse
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse
import org.json.JSONObject
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.reflect.KClass

@Instrumented
class DataErrorBuilder {

    /**
     * No error body yields NO_ERROR_HAPPY_DAYS, which the remapping helpers treat as nothing to
     * remap.
     */
    private fun getEmptyDataError(): DataError {
        return DataError(DataErrorCodes.NO_ERROR_HAPPY_DAYS, "")
    }

    private fun getPaymentTransactionErrorResponse(serverDataError: DataError): DataError {
        val jsonObj = serverDataError.extras?.jsonErrorObject
        if (jsonObj != null) {
            try {
                val paymentTransactionErrorResponse = Gson().fromJson(jsonObj.toString(), PaymentTransactionErrorResponse::class.java)
                // Replaces the extras with one holding only the parsed payment error, so
                // jsonErrorObject is gone afterwards; if parsing throws, the original extras stay.
                serverDataError.extras = DataError.Extras(paymentTransactionErrorResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return serverDataError
    }

    private fun getSignInError(serverDataError: DataError): DataError {
        if (serverDataError.errorCode == DataErrorCodes.NO_ERROR_HAPPY_DAYS) {
            return serverDataError
        }
        if (serverDataError.isHTTPCannotProcessError()) {
            // Under 422, server code 1 becomes INCORRECT_PASSWORD (2101) and code 2 becomes
            // INVALID_SOCIAL_ACCOUNT (2102); any other code is left unchanged.
            when (serverDataError.errorCode) {
                1 -> // USER SIGN IN
                    serverDataError.errorCode = DataErrorCodes.INCORRECT_PASSWORD
                2 -> // SOCIAL SIGN UP
                    serverDataError.errorCode = DataErrorCodes.INVALID_SOCIAL_ACCOUNT
            }
        } else if (serverDataError.isHTTPResourceConflict()) {
            // A 409 conflict maps to USER_ALREADY_EXISTS whatever code the server sent.
            serverDataError.errorCode = DataErrorCodes.USER_ALREADY_EXISTS
        }

        return serverDataError
    }


    private fun getUserAuthInfoError(serverDataError: DataError): DataError {
        if (serverDataError.errorCode == DataErrorCodes.NO_ERROR_HAPPY_DAYS) {
            return serverDataError
        }
        // A 404 is reported as USER_DOES_NOT_EXIST (2001); other statuses keep the server's code.
        if (serverDataError.httpStatusCode == DataErrorCodes.HTTP_RESOURCE_NOT_FOUND) {
            serverDataError.errorCode = DataErrorCodes.USER_DOES_NOT_EXIST
        }
        return serverDataError
    }

    private fun getUserResponseError(serverDataError: DataError): DataError {
        if (serverDataError.errorCode == DataErrorCodes.NO_ERROR_HAPPY_DAYS) {
            return serverDataError
        }
        // Under 422 the server's code is replaced by WRONG_PASSWORD (1001), and under 409 by
        // EMAIL_IN_USE (1002).
        if (serverDataError.isHTTPCannotProcessError()) {
            serverDataError.errorCode = DataErrorCodes.WRONG_PASSWORD
        } else if (serverDataError.isHTTPResourceConflict()) {
            serverDataError.errorCode = DataErrorCodes.EMAIL_IN_USE
        }

        return serverDataError
    }

    /**
     * Types are compared by exact KClass, so a subclass of a listed response type falls through to
     * the unmapped server error.
     */
    fun <T : Any> getDataError(response: Response<T>, responseType: KClass<T>): DataError {
        val serverDataError = getServerDataError(response)
        return if (responseType == UserAuthInfoResponse::class) {
            getUserAuthInfoError(serverDataError)
        } else if (responseType == UserSignUpResponse::class) {
            getSignInError(serverDataError)
        } else if (responseType == UserResponse::class) {
            getUserResponseError(serverDataError)
        } else if (responseType == ApiUserMembershipResponse::class ||
            responseType == ApiCheckoutEstimateResponse::class ||
            responseType == PaymentTransactionResponse::class) {
            getPaymentTransactionErrorResponse(serverDataError)
        } else {
            serverDataError
        }
    }

    fun getDataErrorFromThrowable(throwable: Throwable): DataError {

        // No HTTP status is known here, so it stays at the 200 default; a null message becomes
        // "empty message".
        val dataError = DataError(
            errorCode = DataErrorCodes.GENERIC_ERROR,
            errorMessage = throwable.message ?: "empty message"
        )

        // An unresolvable host is treated as having no network; all other exceptions keep
        // GENERIC_ERROR.
        if (throwable is UnknownHostException) {
            dataError.errorCode = DataErrorCodes.NO_NETWORK
        }

        return dataError
    }

    fun getServerDataError(response: Response<*>): DataError {

        return if (response.errorBody() != null) {
            try {
                // string() consumes the error body; a body that is not a JSON object throws and
                // lands in the catch below.
                val jsonResponse = JSONObject(response.errorBody()!!.string())

                // A body without "code" gets GENERIC_ERROR (0), and one without "message" gets an
                // empty string; for example, status 422 with {"code":1} gives errorCode 1 and
                // httpStatusCode 422.
                val errorCode = jsonResponse.optInt("code", DataErrorCodes.GENERIC_ERROR)
                val errorMessage = jsonResponse.optString("message")
                val errorCodeHttp = response.code()
                val extras = DataError.Extras(null, jsonResponse)
                return DataError(errorCode, errorMessage, errorCodeHttp, extras)
            } catch (e: Exception) {
                e.printStackTrace()
                // On parse failure the HTTP status text takes the place of the server message.
                DataError(DataErrorCodes.GENERIC_ERROR, response.message(), response.code())
            }

        } else {
            getEmptyDataError()
        }
    }
}
