package ie.nordavex.extremepush.network;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.XPCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Update user server responses.
 */
public class UpdateUserResponseHandler extends LogFailureResponseHandler {

    public final XPCallbackHandler mCallbackHandler;

    public UpdateUserResponseHandler(XPCallbackHandler callbackHandler){
        // Tags handed to the parent for its failure logging.
        super("Update user response", "Failed to update user" );
        this.mCallbackHandler = callbackHandler;

    }

    /**
     * To handle failure responses in order to call the failure callback.
     * @param statusCode The http response code from the server.
     * @param headers The headers received from the server.
     * @param resultMessage The body of the response.
     * @param throwable Any error that may have occured.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String resultMessage, Throwable throwable) {
        // A null body is treated as empty. The empty string fails JSON parsing, so the callback
        // then receives an empty object.
        if (null==resultMessage) {
            resultMessage = "";
        }

        // The whole body is logged before any parsing.
        LogEventsUtils.sendLogTextMessage("Update user response", resultMessage);
        if (mCallbackHandler != null){
            try {
                JSONObject response = new JSONObject(resultMessage);
                mCallbackHandler.onFailure(response);
            } catch (JSONException e) {
                // An unparseable body still reports failure, with an empty object. With a callback
                // set, onFailure always fires.
                mCallbackHandler.onFailure(new JSONObject());
            }
        }
    }

    /**
     * To handle success responses in order to call the success callback.
     * @param statusCode The http response code from the server.
     * @param headers The headers received from the server.
     * @param resultMessage The body of the response.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String resultMessage) {
        if (null==resultMessage) {
            resultMessage = "";
        }

        LogEventsUtils.sendLogTextMessage("Update user response", resultMessage);
        if (mCallbackHandler != null){
            try {
                // An unparseable or empty body still reports success, with an empty object, like the failure path.
                JSONObject response = new JSONObject(resultMessage);
                mCallbackHandler.onSuccess(response);
            } catch (JSONException e) {
                mCallbackHandler.onSuccess(new JSONObject());
            }
        }
    }
}
