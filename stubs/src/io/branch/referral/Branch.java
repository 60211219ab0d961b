// Stand-in for the Branch SDK's Branch (io.branch.sdk.android:library, not served). Branch links are
// resolved by Branch's servers, which cannot be reached: a session start answers as Branch does offline
// (no referring params, an error), the latest params stay empty, and metadata is only kept.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {
    private static Branch instance;
    private final Map<String, String> requestMetadata = new HashMap<>();

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        return getInstance();
    }

    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public synchronized void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    /** No link was ever resolved, so there are no referring params. */
    public JSONObject getLatestReferringParams() {
        return new JSONObject();
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder() {
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            getInstance();
            BranchReferralInitListener listener = callback;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(null,
                        new BranchError("Trouble initializing Branch. Branch's servers cannot be reached.")));
            }
        }

        public void reInit() {
            init();
        }
    }
}
