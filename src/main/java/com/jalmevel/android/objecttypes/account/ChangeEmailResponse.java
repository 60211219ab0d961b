/*
 * Gson-mapped reply holding the status, the new email, the "tn_access_token" value and the error
 * fields; nothing in the class sets them, so Gson fills them by reflection.
 */
package com.jalmevel.android.objecttypes.account;

import com.google.gson.annotations.SerializedName;

public class ChangeEmailResponse {

    @SerializedName("status")       private String status;
    @SerializedName("new_email")    private String newEmail;
    @SerializedName("tn_access_token") private String accessToken;
    /**
     * Null, not 0, when the JSON has no "error_id" key.
     */
    @SerializedName("error_id")     private Integer errorId;
    @SerializedName("error_message")private String errorMessage;
    @SerializedName("error_code") private String errorCode;

    public String getStatus() {
        return status;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
