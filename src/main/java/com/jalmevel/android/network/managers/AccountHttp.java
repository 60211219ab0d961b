/*
 * Exposes the account endpoints of the REST api as RxJava Singles that emit Data values pairing a
 * result with a DataError. Each method gets its request body from requestBuilder2, from the
 * caller, or builds it directly. It then calls the matching method on the inherited api and maps
 * the response with a mapper given this manager, so the mapper can reach the shared builders.
 * Methods chained with onErrorReturn turn a failing Single into an emitted value from their error
 * handler. The other methods pass stream errors on to the subscriber.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.requests.user.CalculateTopUpRequest;
import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest;
import com.jalmevel.android.network.entities.requests.user.MigrateUserRequest;
import com.jalmevel.android.network.entities.requests.user.UserPermissions;
import com.jalmevel.android.network.entities.responses.user.AccountInfoResponse;
import com.jalmevel.android.network.entities.responses.user.CalculateTopUpResponse;
import com.jalmevel.android.network.entities.responses.user.UserAuthInfoResponse;
import com.jalmevel.android.network.entities.responses.user.UserMigrationResponse;
import com.jalmevel.android.network.entities.responses.user.UserResponse;
import com.jalmevel.android.network.entities.responses.user.UserSignUpResponse;
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog;
import com.jalmevel.android.network.entities.server_objects.user.UserServerObject;
import com.jalmevel.android.objecttypes.account.AccountData;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

@Deprecated
public class AccountHttp extends BaseHttp {

    /**
     * The caller's request is sent as is, and no error handler is attached, so a stream error
     * reaches the subscriber.
     */
    public Single<Data<CalculateTopUpResponse, DataError>> calculateAccountTopUp(
            CalculateTopUpRequest request) {

        return api.calculateTopUp(request)
                  .map(new TopUpResponseMapper(this));
    }

    public Single<Data<UserResponse, DataError>> changeEmail(String newEmail,
                                                             String password) {

        // The new email and the current password travel together in one UserServerObject.
        UserServerObject requestBody
                = requestBuilder2.getChangeEmailRequestBody(newEmail, password);

        // EmailUpdateErrorHandler turns any stream error into an emitted value, so subscribers see
        // this Single succeed even when the call failed.
        return api.updateEmail(requestBody)
                  .map(new EmailUpdateMapper(this))
                  .onErrorReturn(new EmailUpdateErrorHandler(this));
    }

    public Single<Data<UserResponse, DataError>> changePassword(String oldPassword,
                                                                String newPassword) {

        // requestBuilder2 takes the old password then the new one, but it builds the request with
        // the new password first, so the argument order here must stay as it is.
        ApiChangePasswordRequest requestBody
                = requestBuilder2.getChangePasswordRequestBody(oldPassword, newPassword);

        return api.changePassword(requestBody)
                  .map(new PasswordChangeMapper(this))
                  .onErrorReturn(new PasswordChangeErrorHandler(this));
    }

    /**
     * The body type is a wildcard, so callers get no typed body from the result.
     */
    public Single<Data<?, DataError>> forgotPassword(String email) {

        UserServerObject requestBody
                = requestBuilder2.getResetPasswordRequestBody(email);

        return api.resetPassword(requestBody)
                  .map(new ForgotPasswordMapper(this));
    }

    public Single<Data<AccountInfoResponse, DataError>> getAccount() {

        return api.getUserAccount()
                  .map(new AccountInfoMapper(this));
    }

    public Single<Data<UserResponse, DataError>> getUser() {

        return api.getUser()
                  .map(new UserMapper(this));
    }

    public Single<Data<UserAuthInfoResponse, DataError>> getUserAuthInfo(
            String emailOrId) {

        // emailOrId is passed to the api unchanged, and this manager does not tell an email from
        // an id.
        return api.getUserAuthInfo(emailOrId)
                  .map(new UserAuthInfoMapper(this));
    }

    public Single<Data<UserCreditLog, DataError>> getUserCreditLogs() {

        return api.getUserCreditLogs()
                  .map(new CreditLogsMapper(this))
                  .onErrorReturn(new CreditLogsErrorHandler(this));
    }

    public Single<Data<UserCreditLog, DataError>> getUserCreditLogsByType(
            String type,
            long date) {

        // type and date go to the api unchanged, and this manager applies no unit or range check
        // to the long date.
        return api.getUserCreditLogsByType(type, date)
                  .map(new CreditLogsByTypeMapper(this))
                  .onErrorReturn(new CreditLogsByTypeErrorHandler(this));
    }

    public Single<Data<UserPermissions, DataError>> getUserPermissions() {

        return api.getUserPermissions()
                  .map(new PermissionsMapper(this))
                  .onErrorReturn(new PermissionsErrorHandler(this));
    }

    public Single<Data<UserAuthInfoResponse, DataError>> getUserSocialAuthInfo(
            String socialId) {

        // This is the social-id counterpart of getUserAuthInfo and uses a separate api method.
        return api.getSocialUserAuthInfo(socialId)
                  .map(new SocialAuthInfoMapper(this));
    }

    public Single<Data<?, DataError>> logout() {

        return api.logout()
                  .map(new LogoutMapper(this));
    }

    public Single<Data<UserMigrationResponse, DataError>> migrateUser(String email,
                                                                      String password) {

        // Unlike the other bodies here, this one is built directly from email and password instead
        // of through requestBuilder2.
        MigrateUserRequest requestBody = new MigrateUserRequest(email, password);

        return api.migrateOldUser(requestBody)
                  .map(new MigrateUserMapper(this));
    }

    public Single<Data<UserSignUpResponse, DataError>> signIn(AccountData account) {

        UserServerObject requestBody = requestBuilder2.getSignInUserRequestBody(account);

        return api.signIn(requestBody)
                  .map(new SignInMapper(this));
    }


    public Single<Data<UserSignUpResponse, DataError>> signInWithSocialAccount(
            AccountData account) {

        // Posts to the same signIn endpoint as signIn and differs from it only in its social body
        // and its SocialSignInMapper.
        UserServerObject requestBody = requestBuilder2.getSignInUsingFacebookUserRequestBody(account);

        return api.signIn(requestBody)
                  .map(new SocialSignInMapper(this));
    }

    public Single<Data<UserSignUpResponse, DataError>> signUp(AccountData account) {

        UserServerObject requestBody = requestBuilder2.getSignUpUserRequestBody(account);

        return api.signUp(requestBody)
                  .map(new SignUpMapper(this))
                  .onErrorReturn(new SignUpErrorHandler(this));
    }

    public Single<Data<UserSignUpResponse, DataError>> signUpWithSocialAccount(
            AccountData account) {

        // Uses the same body builder as signInWithSocialAccount, and only the signUp endpoint and
        // the mapper differ. Unlike signUp, it attaches no error handler.
        UserServerObject requestBody = requestBuilder2.getSignInUsingFacebookUserRequestBody(account);

        return api.signUp(requestBody)
                  .map(new SocialSignUpMapper(this));
    }

    public Single<Data<UserResponse, DataError>> updateUser(ApiPatchRequestBody requestBody) {

        // The caller builds the patch body, and it is forwarded unchanged.
        return api.updateUser(requestBody)
                  .map(new UpdateUserMapper(this));
    }

    public Single<Data<UserPermissions, DataError>> updateUserPermissions(
            UserPermissions requestBody) {

        // UpdatePermissionsErrorHandler turns any stream error into an emitted value instead of a
        // failed Single.
        return api.updateUserPermissions(requestBody)
                  .map(new UpdatePermissionsMapper(this))
                  .onErrorReturn(new UpdatePermissionsErrorHandler(this));
    }

}
