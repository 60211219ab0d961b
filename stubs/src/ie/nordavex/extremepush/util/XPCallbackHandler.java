// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The app's callback for a
// user import or update: the service's answer as JSON.
package ie.nordavex.extremepush.util;

import org.json.JSONObject;

public interface XPCallbackHandler {
    void onSuccess(JSONObject response);

    void onFailure(JSONObject response);
}
