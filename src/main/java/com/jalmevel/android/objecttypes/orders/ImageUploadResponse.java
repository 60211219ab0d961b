/*
 * Gson fills these read-only fields from the url and status JSON keys; an absent key leaves its
 * field null.
 */
package com.jalmevel.android.objecttypes.orders;

import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse {
    @SerializedName("url")
    private String url;
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }


}
