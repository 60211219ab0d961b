/*
 * Handles the response to an inbox list request. On success the body is parsed into a list of
 * inbox message items, which is handed to the shared PushConnector instance. On failure the
 * parent's failure handling runs, a log message is sent and PushConnector is told the list request
 * failed.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.PushConnector;
import ie.nordavex.extremepush.api.model.InboxMessageListItem;
import ie.nordavex.extremepush.util.LogEventsUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class InboxListResponseHandler extends LogFailureResponseHandler {
	/**
	 * Held weakly so that a pending request does not keep the Context alive.
	 */
	public final WeakReference<Context> contextHolder;

	public InboxListResponseHandler(final Context context) {
		super("InboxListResponseHandler", "Failed to retrieve inbox: ");
		contextHolder = new WeakReference(context);
	}

	@Override public void onFailure(final int statusCode, final Header[] headers, final String responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		LogEventsUtils.sendLogTextMessage("InboxListResponseHandler","GetInboxList request failed : " + responseBody);
		PushConnector.mPushConnector.returnInboxListFailed();
	}

	@Override public void onSuccess(final int statusCode, final Header[] headers, final String responseBody) {
		final Context context = contextHolder.get();
		LogEventsUtils.sendLogTextMessage("InboxListResponseHandler","Caught response: " + responseBody);
		// A cleared Context, or an empty or null body, returns without calling PushConnector at
		// all. The caller then gets neither a list nor a failure notice.
		if (context == null) {
			return;
		}
                
		if (TextUtils.isEmpty(responseBody)) {
			return;
		}

		// The parser is given the weak holder itself, not the Context just read from it.
		ArrayList<InboxMessageListItem> inboxMessageList = ResponseParser.parseInboxMessageList(responseBody, contextHolder);
		if (inboxMessageList != null) {
			PushConnector.mPushConnector.returnInboxList(inboxMessageList);				
		}
		
	}
}
