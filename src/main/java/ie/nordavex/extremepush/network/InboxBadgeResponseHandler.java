/*
 * Turns the inbox badge response into a post on the shared bus. A post carrying the message
 * reference it was built with means a new badge value was stored; a post with an empty reference
 * covers each other outcome: a request failure, an empty body, a blank parsed value or a value
 * equal to the stored badge.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.api.model.InboxBadge;
import ie.nordavex.extremepush.util.BusProvider;
import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.SharedPrefUtils;

import java.lang.ref.WeakReference;

/**
 * Used to handle the inbox badge server response.
 */
public final class InboxBadgeResponseHandler extends LogFailureResponseHandler {

    public final InboxBadge mBadge;
    public final WeakReference contextHolder;

    /**
     * @param context Valid {@link Context}.
     * @param weakMessage Reference passed on to the posted {@link InboxBadge}.
     */
    public InboxBadgeResponseHandler(final Context context, final WeakReference weakMessage) {
        super("InboxBadgeResponseHandler", "Failed to retrieve inboxBadge: ");
        // Held weakly, so a context collected before the response arrives ends onSuccess early,
        // without storing or posting anything.
        contextHolder = new WeakReference(context);
        mBadge = new InboxBadge(weakMessage);
    }

    public static void inboxBadgeError() {
        // The empty reference is how a listener tells this outcome apart from the badge posted on
        // success.
        BusProvider.getBus().post( new InboxBadge(new WeakReference<>(null)));
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String resultMessage, Throwable throwable) {
        super.onFailure(statusCode, headers, resultMessage, throwable);
        inboxBadgeError();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String resultMessage) {
        final Context context = (Context)contextHolder.get();

        LogEventsUtils.sendLogTextMessage("InboxBadgeResponseHandler", "Caught response: " + resultMessage);

        if (null==context) {
            return;
        }

        if (TextUtils.isEmpty(resultMessage)) {
            inboxBadgeError();
            return;
        }

        final String inboxBadge = ResponseParser.parseInboxBadge(resultMessage);

        // The stored badge is turned into a string so it can be compared with the parsed text,
        // e.g. stored 3 and parsed "3" match, post the empty-reference badge and store nothing;
        // parsed "5" is saved and the success badge is posted.
        final String currentBadge = String.valueOf(SharedPrefUtils.getInboxBadge(context));
        if (TextUtils.isEmpty(inboxBadge) || TextUtils.equals(currentBadge, inboxBadge)) {
            inboxBadgeError();
        } else {
            SharedPrefUtils.setInboxBadge(inboxBadge, context);
            BusProvider.getBus().post(mBadge);
        }
    }
}
