/*
 * Carries the outcome of a Facebook login attempt as a success flag plus account data that may be
 * null, so callers must null-check getData whatever the flag says.
 */
package com.jalmevel.android.events.signup;

import android.support.annotation.Nullable;

import com.jalmevel.android.objecttypes.account.AccountData;

public class FacebookResponseEvent {
    private AccountData accountData;
    private boolean isSuccessful;

    public FacebookResponseEvent(@Nullable AccountData data, boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
        this.accountData = data;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    @Nullable
    public AccountData getData(){
        return accountData;
    }
}
