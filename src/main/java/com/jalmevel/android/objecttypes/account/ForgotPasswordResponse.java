/*
 * Gson-mapped reply holding the status, the "success_message" text and a "uuid"; unlike the
 * account responses it carries no error fields.
 */
package com.jalmevel.android.objecttypes.account;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {
    @SerializedName("status")           private String status;
    @SerializedName("success_message")
    private String successMessage;
    @SerializedName("uuid")              private String uuid;

    public String getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
