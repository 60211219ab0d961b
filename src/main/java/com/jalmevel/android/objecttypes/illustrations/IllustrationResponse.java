/*
 * Gson-mapped reply that carries a "status" string and a nested "meta" object wrapping the list of
 * illustrations.
 */
package com.jalmevel.android.objecttypes.illustrations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IllustrationResponse {

    /**
     * The JSON key "status" is read into a field named result.
     */
    @SerializedName("status")
    String result;

    @SerializedName("meta")
    IllustrationMeta meta;

    public String getResult() {
        return result;
    }

    public IllustrationMeta getMeta() {
        return meta;
    }

    public static class IllustrationMeta {
        @SerializedName("illustrations")
        List<Illustration> illustrations;

        public List<Illustration> getIllustrations() {
            return illustrations;
        }
    }
}
