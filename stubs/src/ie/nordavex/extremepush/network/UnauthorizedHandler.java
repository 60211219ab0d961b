// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. Wraps the handler of a
// request that may be refused as unauthorized: it holds the context weakly and hands both outcomes on to
// the wrapped handler (subclasses decide what a failure does first).
package ie.nordavex.extremepush.network;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.ref.WeakReference;

public class UnauthorizedHandler extends TextHttpResponseHandler {
    public final WeakReference<Context> contextHolder;
    public final TextHttpResponseHandler handler;

    public UnauthorizedHandler(Context context, TextHttpResponseHandler handler) {
        this.contextHolder = new WeakReference<>(context);
        this.handler = handler;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        handler.onSuccess(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        handler.onFailure(statusCode, headers, responseBody, error);
    }
}
