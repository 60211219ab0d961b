// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. One entry of the inbox list,
// as the service sent it (JSON).
package ie.nordavex.extremepush.api.model;

import org.json.JSONObject;

public class InboxMessageListItem {
    public final JSONObject json;

    public InboxMessageListItem(JSONObject json) {
        this.json = json;
    }
}
