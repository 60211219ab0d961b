/*
 * Builds DataError values from Retrofit responses and throwables. getServerDataError reads the
 * JSON error body for its code and message, then calls ApplicationController's emergency handlers
 * for token and deleted-user errors. The endpoint-specific methods call it first and then replace
 * server codes with app codes. getDataError instead hands the parsed body to a DataErrorParser and
 * triggers no emergency handlers.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.network.entities.responses.user.UserAuthInfoResponse;
import com.jalmevel.android.network.entities.responses.user.UserResponse;
import com.jalmevel.android.network.entities.responses.user.UserSignUpResponse;
import com.jalmevel.android.network.error.DataErrorParser;
import com.jalmevel.android.network.error.ErrorBody;
import com.jalmevel.android.repositories.data.DataError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorBuilder {

    public DataError getServerDataError(Response<?> restResponse) {
        // Retrofit gives a null errorBody on a successful response, so success yields the empty
        // error with code -1.
        if (restResponse.errorBody() == null) {
            return getEmptyDataError();
        }

        // This fallback is kept if the body is not JSON or cannot be read: code 0 with the HTTP
        // reason phrase.
        DataError dataError = new DataError(0, restResponse.message(), restResponse.code());
        int code = -1, statusCode = restResponse.code();
        String message = "no message";
        try {
            // Reading string() consumes OkHttp's response body, so only one of the parse methods
            // can read a given response's JSON.
            JSONObject jsonObject = new JSONObject(restResponse.errorBody().string());
            // A missing or null code stays -1. For example, {"message":"x"} on a 400 gives
            // DataError(-1, "x", 400).
            if (!jsonObject.isNull("code")) {
                code = jsonObject.getInt("code");
            }
            if (!jsonObject.isNull("message")) {
                message = jsonObject.getString("message");
            }
            dataError = new DataError(code, message, statusCode);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }


        // These checks also run on the fallback error and act app-wide, so any caller of this
        // method, including the helpers below, can trigger them.
        if (dataError.isDeviceTokenInvalid()) {
            ApplicationController.instance.invalidDeviceTokenEmergency();
        }

        if (dataError.isUserTokenInvalid()) {
            ApplicationController.instance.invalidUserTokenEmergency();
        }

        // A deleted user takes the same emergency path as an invalid user token.
        if (dataError.isUserDeleted()) {
            ApplicationController.instance.invalidUserTokenEmergency();
        }

        return dataError;
    }

    public DataError getEmptyDataError() {
        return new DataError(-1, "");
    }

    public DataError getDataErrorFromThrowable(Throwable t) {
        // Code 0 is used for any throwable, and 1 only for UnknownHostException.
        DataError dataError = new DataError(0, t.getMessage());
        if (t instanceof UnknownHostException) {
            dataError.setErrorCode(1);
        }
        return dataError;
    }

    public DataError getDataError(Response<?> restResponse, DataErrorParser parser) {
        if (restResponse.errorBody() == null) {
            return getEmptyDataError();
        }
        try {
            JSONObject jsonObject = new JSONObject(restResponse.errorBody().string());
            int statusCode = restResponse.code();
            // optInt and optString also cover non-numeric or missing fields, giving -1 and "no
            // message".
            int code = jsonObject.optInt("code", -1);
            String message = jsonObject.optString("message", "no message");
            return parser.getDataError(new ErrorBody(statusCode, code, message));
        } catch (Exception e) {
            e.printStackTrace();
            return getEmptyDataError();
        }
    }

    public DataError getChangePassDataError(Response<UserResponse> restResponse) {
        DataError dataError = getServerDataError(restResponse);
        // -1 means either a successful response or a server body with no code, and in both cases
        // the error is left unmapped.
        if (dataError.errorCode == -1) {
            return dataError;
        }

        if (dataError.isHTTPCannotProcessError()) {
            dataError.setErrorCode(1001);
        }
        return dataError;
    }

    public DataError getChangeEmailDataError(Response<UserResponse> restResponse) {
        DataError dataError = getServerDataError(restResponse);
        if (dataError.errorCode == -1) {
            return dataError;
        }

        // A cannot-process error wins over a resource conflict: the first becomes 1001, the second
        // 1002.
        if (dataError.isHTTPCannotProcessError()) {
            dataError.setErrorCode(1001);
        } else if (dataError.isHTTPResourceConflict()) {
            dataError.setErrorCode(1002);
        }
        return dataError;
    }

    public DataError getUserSignInError(Response<UserSignUpResponse> restResponse) {
        DataError dataError = getServerDataError(restResponse);
        if (dataError.errorCode == -1) {
            return dataError;
        }
        // Only server codes 1 and 2 are remapped. For example, a cannot-process error with code 2
        // becomes 2102, and other codes pass through unchanged.
        if (dataError.isHTTPCannotProcessError()) {
            if (dataError.errorCode == 1) {
                dataError.setErrorCode(2101);
            } else if (dataError.errorCode == 2) {
                dataError.setErrorCode(2102);
            }
        }
        return dataError;
    }

    public DataError getUserFacebookSignInError(Response<UserSignUpResponse> restResponse) {
        DataError dataError = getServerDataError(restResponse);
        if (dataError.errorCode == -1) {
            return dataError;
        }
        if (dataError.isHTTPCannotProcessError()) {
            if (dataError.errorCode == 1) {
                dataError.setErrorCode(2101);
            } else if (dataError.errorCode == 2) {
                dataError.setErrorCode(2102);
            }
        } else if (dataError.isHTTPResourceConflict()) {
            // A resource conflict maps to 2201 whatever code the server sent.
            dataError.setErrorCode(2201);
        }
        return dataError;
    }

    public DataError getUserAuthInfoError(Response<UserAuthInfoResponse> restResponse) {
        DataError dataError = getServerDataError(restResponse);

        if (dataError.errorCode == -1) {
            return dataError;
        }

        // A 404 becomes 2001 whatever the server code, unless that code was -1.
        if (dataError.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            dataError.setErrorCode(2001);
        }

        return dataError;
    }
}
