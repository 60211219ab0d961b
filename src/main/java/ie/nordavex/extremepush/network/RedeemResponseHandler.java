/*
 * Reports the outcome of a campaign redemption request by showing a PopupDialog result with the
 * HTTP status code and a flag for whether the request succeeded.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.os.Handler;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.ui.PopupDialog;

import java.lang.ref.WeakReference;

public final class RedeemResponseHandler extends LogFailureResponseHandler {
	public final WeakReference<Context> contextHolder;

	public RedeemResponseHandler(final Context context) {
		super("RedeemResponseHandler", "Failed to redeem campaign: ");
		contextHolder = new WeakReference(context);
	}

	@Override public void onFailure(final int statusCode, final Header[] headers, final String responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		showResult(statusCode, false);
	}

	@Override public void onSuccess(final int statusCode, final Header[] headers, final String responseBody) {
		showResult(statusCode, true);
	}

	/**
	 * Does nothing once the Context has been collected. Otherwise it uses that Context's main
	 * looper.
	 */
	public void showResult(final int statusCode, final boolean success) {
		final Context context = contextHolder.get();
		if (context == null) {
			return;
		}
                // Posting to the main looper runs the dialog call on the UI thread, whichever
                // thread delivered the response.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        PopupDialog.redemptionResult(success,statusCode);
                    }
                });
	}
}
