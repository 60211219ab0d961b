/*
 * Sends the app's account and order calls to the server through one shared Volley queue. Each do
 * method turns its arguments and the stored context into a params map via TNRequestsBuilder. It
 * then wraps that map and the caller's two listeners in a request object and adds it to
 * ApplicationController's queue under TAG. The methods return at once, and results arrive later
 * through the success or error listener. Between calls the manager keeps nothing beyond the
 * context and tag set in its constructor.
 */
package com.jalmevel.android.network.managers;

import android.content.ContentValues;
import android.content.Context;

import com.android.volley.Response;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.network.requests.account.TNChangeEmailRequest;
import com.jalmevel.android.network.requests.account.TNCheckAccountRequest;
import com.jalmevel.android.network.requests.account.TNInitiatePaymentRequest;
import com.jalmevel.android.network.requests.account.TNSignOutRequest;
import com.jalmevel.android.network.requests.account.TNUpdateAccountRequest;
import com.jalmevel.android.network.requests.order.TNChangeCardAddressRequest;
import com.jalmevel.android.network.requests.order.TNChangeGreetingCardMessageRequest;
import com.jalmevel.android.network.requests.order.TNChangePhotoFrameMessageRequest;
import com.jalmevel.android.network.requests.order.TNChangePostcardMessageRequest;
import com.jalmevel.android.network.requests.order.TNGetOrderHistoryRequest;
import com.jalmevel.android.network.requests.order.TNGetStockRequest;
import com.jalmevel.android.network.requests.order.TNHideCardRequest;
import com.jalmevel.android.network.requests.order.TNSaveCardRequest;
import com.jalmevel.android.network.requests.recipient.TNSyncRecipientsRequest;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.utils.TNRequestsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TNNetworkManager {

	/**
	 * Handed to every TNRequestsBuilder call; set once by a constructor and never reassigned in
	 * this class.
	 */
	private Context context;

	/**
	 * Tag shared by every request this instance adds to the queue.
	 */
	private String TAG;




	/**
	 * Uses the application context from ApplicationController, so a manager can be built where no
	 * Context is at hand.
	 */
	public TNNetworkManager(String requestTag) {
		context = ApplicationController.getAppContext();
		TAG = requestTag;
	}


	/**
	 * Uses the caller's context for building params, and holds on to it for as long as this
	 * manager is referenced.
	 */
	public TNNetworkManager(Context context, String requestTag) {
		this.context = context;
		TAG = requestTag;
	}



	/**
	 * Takes no caller data: the params are built from the context alone.
	 */
	public void doSignOutRequest (Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNSignOutRequest signOutRequest = new TNSignOutRequest(TNRequestsBuilder.getSignOutRequestParams(context), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(signOutRequest, TAG);
	}

	public void doCheckAccountRequest (ContentValues cv, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNCheckAccountRequest checkAccountRequest = new TNCheckAccountRequest(TNRequestsBuilder.getCheckAccountRequestParams(context, cv), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(checkAccountRequest, TAG);
	}

	public void doChangeEmailRequest (ContentValues cv, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNChangeEmailRequest changeEmailRequest = new TNChangeEmailRequest(TNRequestsBuilder.getChangeEmailRequestParams(context, cv), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(changeEmailRequest, TAG);
	}

	/**
	 * actionTypes and recipients go to the builder together, and the builder decides how the two
	 * lists are combined.
	 */
	public void doSyncRecipientsRequest (ArrayList<String> actionTypes, ArrayList<TNRecipient> recipients, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNSyncRecipientsRequest syncRecipients = new TNSyncRecipientsRequest(TNRequestsBuilder.getSyncRecipientsRequestParams(context, actionTypes, recipients), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(syncRecipients, TAG);
	}

	public void doUpdateAccountRequest (ContentValues cvUser, ContentValues cvAddress, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNUpdateAccountRequest getBundlesRequest = new TNUpdateAccountRequest(TNRequestsBuilder.getUpdateAccountRequestParams(context, cvUser, cvAddress), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(getBundlesRequest, TAG);
	}

	public void doInitiatePaymentRequest (ContentValues cv, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNInitiatePaymentRequest initiatePaymentRequest = new TNInitiatePaymentRequest(TNRequestsBuilder.getInitBTPaymentRequestParams(context, cv), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(initiatePaymentRequest, TAG);
	}

	/**
	 * Only the first card of the order is read, so the order must hold at least one card and that
	 * card must be a TNCard, or the get or the cast throws. Each true flag adds one entry mapping
	 * that image's name to its path. For example, uploadFront and uploadMap true give {imageName:
	 * imagePath, mapName: mapPath}. With all four flags false, files stays null and the request is
	 * built with a null file map.
	 */
	public void doSaveCardRequest (boolean uploadFront, boolean uploadBack, boolean uploadStamp, boolean uploadMap, TNOrder order, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		HashMap<String, String> files = null;

		TNCard card = (TNCard) order.getCards().get(0);
		if (uploadFront) {
			files = new HashMap<String, String>();
			files.put(card.imageName, card.imagePath);
		}
		if (uploadBack) {
			// Whichever flag comes first creates the map, so later flags add to it instead of
			// replacing it.
			if (files == null) {
				files = new HashMap<String, String>();
			}
			// Entries are keyed by name, so if two images share a name the later put overwrites
			// the earlier path and only one file is sent.
			files.put(card.insideImageName, card.insideImagePath);
		}
		if (uploadStamp) {
			if (files == null) {
				files = new HashMap<String, String>();
			}
			files.put(card.stampName, card.stampPath);
		}
		if (uploadMap) {
			if (files == null) {
				files = new HashMap<String, String>();
			}
			files.put(card.mapName, card.mapPath);
		}
		// The params are built from the whole order, while the file map carries only the images
		// selected by the flags.
		TNSaveCardRequest saveCardRequest = new TNSaveCardRequest(TNRequestsBuilder.getSaveCardRequestParams(context, order), files, successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(saveCardRequest, TAG);
	}

	/**
	 * files is forwarded untouched, unlike doSaveCardRequest, which builds its own map. The
	 * message, dlIds and messageName go into the params.
	 */
	public void doChangePostcardMessageRequest (String newMessage, HashMap<String, String> files, List<Long> dlIds, String messageName, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

		TNChangePostcardMessageRequest changePostcardMessageRequest = new TNChangePostcardMessageRequest(TNRequestsBuilder.getChangePostcardMessageRequestParams(context, newMessage, dlIds, messageName), files, successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(changePostcardMessageRequest, TAG);
	}


	public void doChangeGreetingCardMessageRequest (List<String> newMessageArray, List<Long> dlIds,TNCard card, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

		TNChangeGreetingCardMessageRequest changeGreetingCardMessage = new TNChangeGreetingCardMessageRequest(TNRequestsBuilder.getChangeGreetingCardMessageRequestParams(context, card, newMessageArray, dlIds), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(changeGreetingCardMessage, TAG);
	}


	/**
	 * Targets a single item by one id, where the postcard and greeting card methods take a list of
	 * ids.
	 */
	public void doChangePhotoFrameMessageRequest (String newMessage, Long id, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

		TNChangePhotoFrameMessageRequest changeMessageRequest = new TNChangePhotoFrameMessageRequest(TNRequestsBuilder.getChangeFrameMessageRequest(context, newMessage, id), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(changeMessageRequest, TAG);
	}

	/**
	 * Like sign-out, its params depend only on the context.
	 */
	public void doGetStockRequest (Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNGetStockRequest stockRequest = new TNGetStockRequest(TNRequestsBuilder.getGetStockRequest(context), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(stockRequest, TAG);
	}


	public void doHideCardRequest (ContentValues cv, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNHideCardRequest hideCardRequest = new TNHideCardRequest(TNRequestsBuilder.getHideCardRequestParams(context, cv), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(hideCardRequest, TAG);
	}

	public void doChangeCardAddress (ContentValues cv, ContentValues cvAddress, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		// The address values are first turned into a JSONObject and passed beside cv, so the
		// builder receives the address as JSON while cv stays as ContentValues.
		TNChangeCardAddressRequest changeCardAddressRequest = new TNChangeCardAddressRequest(TNRequestsBuilder.getChangeCardAddressRequestParams(context, cv, TNRequestsBuilder.buildJSONObjectFromContentValues(cvAddress)), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(changeCardAddressRequest, TAG);
	}

	public void doGetOrderHistoryRequest (ContentValues cv, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		TNGetOrderHistoryRequest getOrderHistoryRequest = new TNGetOrderHistoryRequest(TNRequestsBuilder.getOrderHistoryRequestParams(context, cv), successListener, errorListener);
		ApplicationController.getInstance().addToRequestQueue(getOrderHistoryRequest, TAG);
	}



}
