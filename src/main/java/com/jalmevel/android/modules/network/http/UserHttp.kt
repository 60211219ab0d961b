/*
 * Wraps the user-account calls of RestApi so that callers get each result as a Data value. Most
 * methods take the Single from the api and map the raw response through Data.evaluate with the
 * expected response class. The Single is returned without subscribing, so the request runs only
 * when the caller subscribes. Some methods also add onErrorReturn, which turns any upstream error
 * into Data.error so their Single always emits a value. The rest pass errors to the subscriber's
 * onError. The two suspend functions evaluate the api result directly instead of through Rx.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.data.entities.user.ApiUserCreditLog
import com.jalmevel.android.modules.network.data.requests.ApiPatchRequestBody
import com.jalmevel.android.modules.network.data.requests.user.ApiCalculateTopUpRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.CalculateTopUpResponse
import com.jalmevel.android.modules.network.data.responses.user.IsUserRemovableResponse
import com.jalmevel.android.modules.network.data.responses.user.UserAuthInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.UserFactResponse
import com.jalmevel.android.modules.network.data.responses.user.UserResponse
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse
import com.jalmevel.android.modules.network.prefs.TokenPrefs
import io.reactivex.Single
import javax.inject.Inject

class UserHttp @Inject constructor(val api: RestApi, private val tokenPrefs: TokenPrefs) {

    /**
     * Runs the api call and evaluates its result in place. Any exception thrown by the call goes
     * up to the calling coroutine, because nothing catches it here.
     */
    suspend fun canDeleteUser(): Data<IsUserRemovableResponse> =
        Data.evaluate(api.canDeleteUser(), IsUserRemovableResponse::class)

    suspend fun deleteUser(): Data<Unit> = Data.evaluate(api.deleteUser(), Unit::class)

    /**
     * Has no onErrorReturn, so a failed request reaches the subscriber as an Rx error rather than
     * as a Data value.
     */
    fun calculateAccountTopUp(body: ApiCalculateTopUpRequest): Single<Data<CalculateTopUpResponse>> {
        return api.calculateTopUp(body).map { Data.evaluate(it, CalculateTopUpResponse::class) }
    }

    fun getUserTotalOrders(): Single<Data<UserFactResponse>> {
        return api.getUserFact().map { Data.evaluate(it, UserFactResponse::class) }
    }

    /**
     * onErrorReturn covers both failures: a failed request and an exception thrown inside
     * Data.evaluate during map. Either becomes Data.error, so subscribers check the Data instead
     * of handling onError.
     */
    fun getUserPermissions(): Single<Data<ApiUserPermissions>> {
        return api.getUserPermissions().map { Data.evaluate(it, ApiUserPermissions::class) }
            .onErrorReturn { Data.error(it) }
    }

    fun updateUserPermissions(userPermissions: ApiUserPermissions): Single<Data<ApiUserPermissions>> {
        return api.updateUserPermissions(userPermissions).map { Data.evaluate(it, ApiUserPermissions::class) }
            .onErrorReturn { Data.error(it) }
    }

    /**
     * signIn and signUp share one response type and both swallow errors into Data.error, so a
     * rejected login arrives as a normal emission.
     */
    fun signIn(user: ApiUser): Single<Data<UserSignUpResponse>> {
        return api.signIn(user).map { Data.evaluate(it, UserSignUpResponse::class) }
            .onErrorReturn { Data.error(it) }
    }

    fun signUp(user: ApiUser): Single<Data<UserSignUpResponse>> {
        return api.signUp(user).map { Data.evaluate(it, UserSignUpResponse::class) }
            .onErrorReturn { Data.error(it) }
    }

    /**
     * The response is evaluated against Void::class, so callers learn only success or failure.
     * Errors are not converted here.
     */
    fun logout(): Single<Data<Void>> {
        return api.logout().map { Data.evaluate(it, Void::class) }
    }

    fun getUser(): Single<Data<UserResponse>> {
        return api.getUser().map { Data.evaluate(it, UserResponse::class) }
    }

    fun getAccount(): Single<Data<AccountInfoResponse>> {
        return api.getUserAccount().map { Data.evaluate(it, AccountInfoResponse::class) }
    }

    /**
     * Sends the new email and the current password together in one ApiUser body. Other ApiUser
     * fields keep their constructor defaults.
     */
    fun changeEmail(email: String, password: String): Single<Data<UserResponse>> {
        return api.updateEmail(
            ApiUser(
                email = email,
                password = password
            )
        )
            .map { Data.evaluate(it, UserResponse::class) }
            .onErrorReturn { Data.error(it) }
    }

    fun changePassword(changePasswordRequest: ApiChangePasswordRequest): Single<Data<UserResponse>> {
        return api.changePassword(changePasswordRequest).map { Data.evaluate(it, UserResponse::class) }
            .onErrorReturn { Data.error(it) }
    }

    /**
     * Every parameter defaults to null, so callers name only the fields they want changed.
     */
    fun updateUser(
        firstName: String? = null,
        lastName: String? = null,
        countryId: Int? = null,
        stateCode: String? = null,
        zip: String? = null
    ): Single<Data<UserResponse>> {
        // A patch operation is added only for a non-null argument. For example, updateUser(zip =
        // "12345") sends a single replace at /billingAddress/postCode and leaves the other fields
        // untouched.
        val patchRequestBody = ApiPatchRequestBody()
        firstName?.let { patchRequestBody.addReplaceOperation("/firstName", it) }
        lastName?.let { patchRequestBody.addReplaceOperation("/lastName", it) }
        countryId?.let { patchRequestBody.addReplaceOperation("/countryId", it) }
        // stateCode is written to the billing address path countyState, not to a field named after
        // the parameter.
        stateCode?.let { patchRequestBody.addReplaceOperation("/billingAddress/countyState", it) }
        zip?.let { patchRequestBody.addReplaceOperation("/billingAddress/postCode", it) }
        // With every argument null, the body still goes out with no operations added. Errors are
        // not converted to Data.error here.
        return api.updateUser(patchRequestBody).map { Data.evaluate(it, UserResponse::class) }
    }

    fun forgotPassword(email: String): Single<Data<Unit>> {
        // Only the email is set. The server is given nothing else to identify the account.
        val user = ApiUser(
            email = email
        )
        return api.resetPassword(user).map { Data.evaluate(it, Unit::class) }
    }

    fun getUserAuthInfo(email: String): Single<Data<UserAuthInfoResponse>> {
        return api.getUserAuthInfo(email).map { Data.evaluate(it, UserAuthInfoResponse::class) }
    }

    fun getUserSocialAuthInfo(socialId: String): Single<Data<UserAuthInfoResponse>> {
        return api.getSocialUserAuthInfo(socialId).map { Data.evaluate(it, UserAuthInfoResponse::class) }
    }


    fun getUserCreditLogs(): Single<Data<ApiUserCreditLog>> =
        api.getUserCreditLogs().map { Data.evaluate(it, ApiUserCreditLog::class) }

    /**
     * creditType and expiresAfter are forwarded unchanged to the api as its filter arguments.
     */
    fun getUserCreditLogsByType(
        creditType: String,
        expiresAfter: Long
    ): Single<Data<ApiUserCreditLog>> =
        api.getUserCreditLogsByType(creditType, expiresAfter).map { Data.evaluate(it, ApiUserCreditLog::class) }
}
