// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The base of the SDK's
// response handlers: a failed request is logged under the handler's tag with its failure text and the
// response body; what a success means is left to each handler.
package ie.nordavex.extremepush.network;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.util.LogEventsUtils;

public abstract class LogFailureResponseHandler extends TextHttpResponseHandler {
    public final String tag;
    public final String failureMessage;

    public LogFailureResponseHandler(String tag, String failureMessage) {
        this.tag = tag;
        this.failureMessage = failureMessage;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        LogEventsUtils.sendLogTextMessage(tag, failureMessage + statusCode + " " + responseBody);
    }
}
