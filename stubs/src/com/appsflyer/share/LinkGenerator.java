// Stand-in for the AppsFlyer SDK's invite LinkGenerator (see com.appsflyer.AppsFlyerLib). Short links are
// made by AppsFlyer's OneLink service, which cannot be reached, so generating one fails as it does
// offline.
package com.appsflyer.share;

import android.content.Context;

import com.appsflyer.CreateOneLinkHttpTask;

import java.util.HashMap;
import java.util.Map;

public class LinkGenerator {
    private String channel;
    private String baseDeeplink;
    private final Map<String, String> parameters = new HashMap<>();

    LinkGenerator() {
    }

    public LinkGenerator setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public LinkGenerator setBaseDeeplink(String baseDeeplink) {
        this.baseDeeplink = baseDeeplink;
        return this;
    }

    public void generateLink(Context context, CreateOneLinkHttpTask.ResponseListener listener) {
        listener.onResponseError("The OneLink service cannot be reached");
    }
}
