// Part of the Play services Wallet stand-in (see Wallet): the client behind Wallet.API. Android Pay's
// Instant Buy service is gone, so connecting always reports API_UNAVAILABLE.
package com.google.android.gms.wallet;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Unlike a BaseGmsClient, connect binds no service: it reports API_UNAVAILABLE to the callbacks at
 * once, on the calling thread, so isConnected and isConnecting stay false, and sign-out completes
 * without contacting anything.
 */
final class InstantBuyClient implements Api.Client {

    @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
    }

    @Override public void disconnect() {
    }

    @Override public void disconnect(String reason) {
    }

    @Override public boolean isConnected() {
        return false;
    }

    @Override public boolean isConnecting() {
        return false;
    }

    @Override public int getMinApkVersion() {
        return 0;
    }

    @Override public Intent getSignInIntent() {
        return null;
    }

    @Override public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override public String getLastDisconnectMessage() {
        return null;
    }

    @Override public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override public boolean providesSignIn() {
        return false;
    }

    @Override public boolean requiresAccount() {
        return false;
    }

    @Override public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override public boolean requiresSignIn() {
        return false;
    }

    @Override public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }
}
