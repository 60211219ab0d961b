// Stand-in for the AppsFlyer SDK's ShareInviteHelper (see com.appsflyer.AppsFlyerLib).
package com.appsflyer.share;

import android.content.Context;

public final class ShareInviteHelper {
    private ShareInviteHelper() {
    }

    public static LinkGenerator generateInviteUrl(Context context) {
        return new LinkGenerator();
    }
}
