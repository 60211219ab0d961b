/*
 * Handles the response to an inbox HTML request and delivers the result as an InboxMessage posted
 * on the shared event bus. A successful body is parsed into inbox HTML. A failed request, or a
 * parse that yields no HTML, posts an InboxMessage built with null instead.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.api.model.InboxMessage;
import ie.nordavex.extremepush.util.BusProvider;
import ie.nordavex.extremepush.util.LogEventsUtils;

import java.lang.ref.WeakReference;

public final class InboxResponseHandler extends LogFailureResponseHandler {
	public final WeakReference<Context> contextHolder;

	public InboxResponseHandler(final Context context) {
		super("InboxResponseHandler", "Failed to retrieve inbox: ");
		contextHolder = new WeakReference(context);
	}

	@Override public void onFailure(final int statusCode, final Header[] headers, final String responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);

		final InboxMessage empty = new InboxMessage(null);
		BusProvider.getBus().post(empty);
	}

	@Override public void onSuccess(final int statusCode, final Header[] headers, final String responseBody) {
		final Context context = contextHolder.get();
		LogEventsUtils.sendLogTextMessage("InboxResponseHandler","Caught response: " + responseBody);
		if (context == null) {
			return;
		}
		
		// Unlike the failure path, a cleared Context or an empty body returns without posting
		// anything, so subscribers receive nothing.
		if (TextUtils.isEmpty(responseBody)) {
			return;
		}
		
		String inboxHtml = ResponseParser.parseInboxHtml(responseBody, context);
		// A null result and an empty result both count as no content and produce the null message.
		if(!TextUtils.isEmpty(inboxHtml)){
			InboxMessage inboxMessage = new InboxMessage(inboxHtml);
			BusProvider.getBus().post(inboxMessage);
		}else{
			InboxMessage inboxMessage = new InboxMessage(null);
			BusProvider.getBus().post(inboxMessage);
		}
	}
	
	
}
