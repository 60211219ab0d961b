// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. Reads the push service's
// JSON responses: its "code", the inbox badge ("badge"), the inbox page ("html") and the inbox list
// ("messages", one object each). Text that is not such JSON gives no value (code -1, null text or list).
package ie.nordavex.extremepush.network;

import android.content.Context;

import ie.nordavex.extremepush.api.model.InboxMessageListItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static int parseCode(String response) {
        try {
            return new JSONObject(response).optInt("code", -1);
        } catch (JSONException | NullPointerException e) {
            return -1;
        }
    }

    public static String parseInboxBadge(String response) {
        try {
            JSONObject json = new JSONObject(response);
            return json.has("badge") ? String.valueOf(json.get("badge")) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public static String parseInboxHtml(String response, Context context) {
        try {
            return new JSONObject(response).optString("html", null);
        } catch (JSONException e) {
            return null;
        }
    }

    public static ArrayList<InboxMessageListItem> parseInboxMessageList(String response, WeakReference<Context> contextHolder) {
        try {
            JSONArray messages = new JSONObject(response).optJSONArray("messages");
            if (messages == null) {
                return null;
            }
            ArrayList<InboxMessageListItem> items = new ArrayList<>();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.optJSONObject(i);
                if (message != null) {
                    items.add(new InboxMessageListItem(message));
                }
            }
            return items;
        } catch (JSONException e) {
            return null;
        }
    }
}
