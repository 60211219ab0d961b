// Stand-in for the push SDK's DeeplinkListener (ie.nordavex.extremepush; see PushConnector): what the
// app is told when a push opens a deep link. No push arrives here, so it is never called.
package ie.nordavex.extremepush;

import android.content.Context;

import java.lang.ref.WeakReference;

public interface DeeplinkListener {
    void deeplinkReceived(String deeplink, WeakReference<Context> uiReference);
}
