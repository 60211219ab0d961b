package com.jalmevel.android.parsers;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the older recipients sync response ("sync" request, see
 * TNRequestsBuilder.getSyncRecipientsRequestParams). The response carries the same "actions" list
 * the request sent: each action has its "type" and the server's "timestamp", and the
 * get_recipients action its "recipients", each in the put_recipients form (uuid, first_name,
 * last_name, status, client_recipient_id, addresses).
 */
public class TNRecipientsParser {

    private static final String JSON_TAG_RESPONSE = "response";
    private static final String JSON_TAG_ACTIONS = "actions";
    private static final String JSON_TAG_TYPE = "type";
    private static final String JSON_TAG_TIMESTAMP = "timestamp";
    private static final String JSON_TAG_RECIPIENTS = "recipients";
    private static final String JSON_TAG_ADDRESSES = "addresses";

    /**
     * True when the response holds the sync actions. The get_recipients action's server timestamp
     * is kept as the last recipients sync time, which the next sync request sends.
     */
    public boolean parseSyncRecipientsResponse(JSONObject response) {
        JSONArray actions = getActions(response);
        if (actions == null) {
            return false;
        }
        JSONObject getAction = findAction(actions, TNRecipient.ACTION_GET_RECIPIENTS);
        if (getAction != null && getAction.has(JSON_TAG_TIMESTAMP)) {
            ApplicationController.getAccountManager().saveLastSyncRecipientsTime(getAction.optLong(JSON_TAG_TIMESTAMP));
        }
        return true;
    }

    /**
     * The recipients of the get_recipients action, with their addresses; null when the response
     * has no such list.
     */
    public ArrayList<TNRecipient> parseGetRecipients(JSONObject response) {
        JSONArray actions = getActions(response);
        JSONObject getAction = actions == null ? null : findAction(actions, TNRecipient.ACTION_GET_RECIPIENTS);
        JSONArray jsonRecipients = getAction == null ? null : getAction.optJSONArray(JSON_TAG_RECIPIENTS);
        if (jsonRecipients == null) {
            return null;
        }

        ArrayList<TNRecipient> recipients = new ArrayList<>();
        for (int i = 0; i < jsonRecipients.length(); i++) {
            JSONObject jsonRecipient = jsonRecipients.optJSONObject(i);
            if (jsonRecipient == null) {
                continue;
            }
            TNRecipient recipient = new TNRecipient();
            recipient.uuid = jsonRecipient.optString("uuid");
            recipient.firstName = jsonRecipient.optString("first_name");
            recipient.lastName = jsonRecipient.optString("last_name");
            recipient.recipientId = jsonRecipient.optString("client_recipient_id");
            recipient.status = TNRecipient.getStatusByString(jsonRecipient.optString("status"));
            recipient.created = jsonRecipient.optLong("created");
            recipient.modified = jsonRecipient.optLong("modified");

            JSONArray jsonAddresses = jsonRecipient.optJSONArray(JSON_TAG_ADDRESSES);
            if (jsonAddresses != null) {
                for (int j = 0; j < jsonAddresses.length(); j++) {
                    TNAddress address = TNAddressParser.parseAddress(jsonAddresses.optJSONObject(j), false);
                    if (address != null) {
                        address.status = TNRecipient.getStatusByString(jsonAddresses.optJSONObject(j).optString("status"));
                        recipient.addresses.add(address);
                    }
                }
            }
            recipients.add(recipient);
        }
        return recipients;
    }

    private static JSONArray getActions(JSONObject response) {
        if (response == null) {
            return null;
        }
        JSONArray actions = response.optJSONArray(JSON_TAG_ACTIONS);
        if (actions == null && response.optJSONObject(JSON_TAG_RESPONSE) != null) {
            actions = response.optJSONObject(JSON_TAG_RESPONSE).optJSONArray(JSON_TAG_ACTIONS);
        }
        return actions;
    }

    private static JSONObject findAction(JSONArray actions, String type) {
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            if (action != null && type.equals(action.optString(JSON_TAG_TYPE))) {
                return action;
            }
        }
        return null;
    }
}
