// Stand-in for the AppsFlyer SDK's CreateOneLinkHttpTask (see AppsFlyerLib): holds the listener type
// for invite links.
package com.appsflyer;

public final class CreateOneLinkHttpTask {
    private CreateOneLinkHttpTask() {
    }

    public interface ResponseListener {
        void onResponse(String url);

        void onResponseError(String error);
    }
}
