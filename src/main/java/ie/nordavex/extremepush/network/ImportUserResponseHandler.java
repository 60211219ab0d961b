package ie.nordavex.extremepush.network;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.XPCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Import user server sent responses.
 */
public class ImportUserResponseHandler extends LogFailureResponseHandler {

    public final XPCallbackHandler mCallbackHandler;

    public ImportUserResponseHandler(XPCallbackHandler callbackHandler){
        // Tags handed to the parent for its failure logging.
        super("Import user response", "Failed to import user" );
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
        LogEventsUtils.sendLogTextMessage("Import user response", resultMessage);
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

        LogEventsUtils.sendLogTextMessage("Import user response", resultMessage);
        if (mCallbackHandler != null){
            try {
                // An unparseable or empty body still reports success, with an empty object, as the failure path does.
                JSONObject response = new JSONObject(resultMessage);
                mCallbackHandler.onSuccess(response);
            } catch (JSONException e) {
                mCallbackHandler.onSuccess(new JSONObject());
            }
        }
    }
}
