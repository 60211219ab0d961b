// Stand-in for the push SDK's PushConnector (ie.nordavex.extremepush; the tree holds only some of its
// files). The push service cannot be reached: this keeps the settings, events, tags and user it is
// given, registers nothing and receives no pushes.
package ie.nordavex.extremepush;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushConnector {
    /** The connector made by Builder.create(). */
    public static PushConnector mPushConnector;
    /** Action of the broadcast the SDK sends when a message action is hit. */
    public static final String ACTION_EVENT_MESSAGE = "ie.nordavex.extremepush.ACTION_EVENT_MESSAGE";

    private final Builder settings;
    private final List<String> events = new ArrayList<>();
    private final Map<String, String> tags = new HashMap<>();
    private String user;
    private final Application application;
    private int credentialRequests;
    private ArrayList<?> inboxList;
    private boolean inboxListFailed;

    private PushConnector(Builder settings, Application application) {
        this.settings = settings;
        this.application = application;
    }

    /** Hands a deep link from a clicked push action to the app's listener, if it set one. */
    public void handleDeeplink(String deeplink) {
        if (settings.deeplinkListener != null) {
            settings.deeplinkListener.deeplinkReceived(deeplink, new WeakReference<Context>(application));
        }
    }

    /** Keeps the inbox list the service answered with. */
    public synchronized void returnInboxList(ArrayList<?> list) {
        inboxList = list;
        inboxListFailed = false;
    }

    /** Notes that the inbox list could not be had. */
    public synchronized void returnInboxListFailed() {
        inboxListFailed = true;
    }

    /** Asked for new push credentials; kept as a count, since no key is registered with the service. */
    public synchronized void generateCredentials() {
        credentialRequests++;
    }

    public synchronized void hitEvent(String event) {
        events.add(event);
    }

    public synchronized void hitTag(String tag, String value) {
        tags.put(tag, value);
    }

    public synchronized void setUser(String userId) {
        user = userId;
    }

    public static class Builder {
        private final String appKey;
        private final String projectNumber;
        private DeeplinkListener deeplinkListener;
        private String icon;
        private boolean deliveryReceipts;
        private boolean debugLogs;

        public Builder(String appKey, String projectNumber) {
            this.appKey = appKey;
            this.projectNumber = projectNumber;
        }

        public Builder setDeeplinkListener(DeeplinkListener listener) {
            deeplinkListener = listener;
            return this;
        }

        public Builder setIcon(String iconName) {
            icon = iconName;
            return this;
        }

        public Builder setDeliveryReceiptsEnabled(boolean enabled) {
            deliveryReceipts = enabled;
            return this;
        }

        public Builder turnOnDebugLogs(boolean enabled) {
            debugLogs = enabled;
            return this;
        }

        public void create(Application application) {
            mPushConnector = new PushConnector(this, application);
        }
    }
}
