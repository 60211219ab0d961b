package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.user.AccountTopUp;

/**
 * Response class used from functions where users can request top-ups
 */
public class CalculateTopUpResponse {
    /**
     * Package-private field read from "topUp". It is null if the server omits it.
     */
    @SerializedName("topUp")
    AccountTopUp topUp;

    public AccountTopUp getTopUp() {
        return topUp;
    }
}
