/*
 * Runs the last step of a card order after the preview. It makes sure the user is signed in and
 * uploads the first card's image early. For orders whose first card has product type "PF", it
 * checks frame stock first. It then compares the user's credits with the order cost: it either
 * opens a pay-with-credits screen, whose OK result sends the card, or starts a payment and hands
 * tokens to the host. Order state is shared through the TNOrder singleton. The host activity
 * receives progress, success and navigation calls through the four listener interfaces at the
 * bottom, and the Rx work is tracked in one CompositeSubscription.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braintreepayments.api.BraintreeFragment;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.MetaData;
import com.bugsnag.android.Severity;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.BundleInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.credits.TNProductPrices;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.parsers.TNBaseJsonObjectParser;
import com.jalmevel.android.parsers.TNProductPricesParser;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.PhotoFrameActivity;
import com.jalmevel.android.ui.activities.PostcardActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.PhotoFrameColourChangeHelper;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.TNRequestsBuilder;
import com.jalmevel.android.utils.credits.CreditsHelper;
import com.jalmevel.android.views.PayWithCreditsActivity;

import java.util.UUID;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The host activity must implement all four listener interfaces declared below, because onAttach
 * casts it to each one; an activity missing any of them fails with a ClassCastException when it
 * attaches.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class PCPreviewCardControlsFragment extends TNBaseFlowFragment {
    public static final String TAG = "PCPreviewCardControlsFr";
    /**
     * Request code for SignActivity; onActivityResult matches it to resume the flow or go back to
     * the card's back side.
     */
    public static final int REQUEST_CODE_SIGN_IN = 7948;

    private RelativeLayout rlContent;

    /**
     * All four listeners hold the same attached activity, assigned in onAttach.
     */
    private ProceedToPaymentListener proceedToPaymentListener;
    private OrderSuccessfulListener orderSuccessfulListener;
    private GoToBackOfCardListener goToBackOfCardListener;
    private SendingCardListener sendingCardListener;

    private TextView tvExplanation;

    /**
     * Random UUID created fresh in each initPaymentRequest call, then passed to the host along
     * with securityToken once the fade-out ends.
     */
    private String token;
    /**
     * Taken from the initPayment response and only read in fadeOutContent's animation callback.
     */
    private String securityToken;

    /**
     * Created in onCreate and cleared in onDestroy; the image upload, credit check and payment
     * init all add their subscriptions here.
     */
    private CompositeSubscription subscriptions;

    /**
     * When true, the next onResume resumes the stock or credit check once and resets it to false.
     */
    private boolean waitForPopUp = false;
    /**
     * Request code for PayWithCreditsActivity; RESULT_OK sends the card, and any other result
     * backs out.
     */
    public static final int REQUEST_CODE_PAY_WITH_CREDITS = 4322;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which can start the image upload that adds its
        // subscription here.
        subscriptions = new CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout is returned to the framework unattached.
        View layout = inflater.inflate(R.layout.card_preview_controls_layout, null);

        tvExplanation = (TextView) layout.findViewById(R.id.tvExplanation);
        rlContent = (RelativeLayout) layout.findViewById(R.id.rlContent);

        //If already signed in, begin image pre-upload
        if (ApplicationController.getAccountManager().isUserSignedIn()) {
            // Starting the upload here gives it time to store the image URL before doSendCard
            // checks whether the front image is still needed.
            doImagePreUpload();
        }
        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast throws if the activity does not implement that interface.
        proceedToPaymentListener = (ProceedToPaymentListener) activity;
        orderSuccessfulListener = (OrderSuccessfulListener) activity;
        goToBackOfCardListener = (GoToBackOfCardListener) activity;
        sendingCardListener = (SendingCardListener) activity;
    }

    @Override
    public void onDestroy() {
        // Clearing unsubscribes pending upload, credit and payment streams, so their callbacks do
        // not reach a destroyed fragment.
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Called by the host after the fragment transaction ends. An unsigned user is sent to
     * SignActivity first. Signed-in users go to the frame stock check for "PF" orders, or straight
     * to the credit check.
     */
    public void onFragmentTransactionFinished() {
        if (getActivity() != null) {
            if (!ApplicationController.getAccountManager().isUserSignedIn()) {
                Intent i = new Intent(getActivity(), SignActivity.class);
                startActivityForResult(i, REQUEST_CODE_SIGN_IN);
            } else if (isPFOrder()){
                doGetFrameStockRequest();
            } else {
                checkCredits();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any image URL stored by updateURL is dropped on every resume. Unless a later pre-upload
        // sets it again, doSendCard will flag the front image as needed.
        TNOrder order = TNOrder.getInstance();
        if (order.cards != null) {
            for (TNCard card : order.cards) {
                card.image = null;
                card.insideImage = null;
            }
        }

        // Resumes the order flow at most once per set of waitForPopUp, using the same branch as a
        // successful sign-in.
        if (waitForPopUp) {
            waitForPopUp = false;
            if (isPFOrder()){
                doGetFrameStockRequest();
            } else {
                checkCredits();
            }
        }
    }

    private boolean isPFOrder(){
        // Assumes cards is non-null, has at least one entry and that the first card's productType
        // is non-null; otherwise this throws.
        return TNOrder.getInstance().cards.get(0).productType.equals("PF");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in returns to the card's back side. Every other result is treated as
        // signed in, which starts the upload and continues the flow.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == Activity.RESULT_CANCELED) {
                goToBackOfCardListener.onGoToBackOfCard();
            } else {// if logged in or created account successfully
                doImagePreUpload();
                if (isPFOrder()){
                    doGetFrameStockRequest();
                } else {
                    checkCredits();
                }
            }
        } else if (requestCode == REQUEST_CODE_PAY_WITH_CREDITS) {
            // Any non-OK result from the credits screen, including back, makes the host go back.
            if (resultCode == Activity.RESULT_OK) {
                doSendCard();
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    @SuppressWarnings({"unchecked"})
    public void doImagePreUpload() {
        TNOrder order = TNOrder.getInstance();
        // Only the first card's image is uploaded, and only if it has an imageName; the returned
        // URL is then applied to every card.
        if (order != null && order.cards != null && order.cards.size() != 0) {
            final TNCard card = order.getCards().get(0);
            if (!TextUtils.isEmpty(card.imageName)) {
                OrderHttp orderHttp = new OrderHttp();
                // Uploads on the IO scheduler and delivers on the main thread. A failure is only
                // printed, so the card keeps an empty image and doSendCard will flag it.
                Subscription s = orderHttp.uploadImage(card.imagePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> updateURL((String) o),
                                Throwable::printStackTrace);
                subscriptions.add(s);
            }
        } else {
            TNLog.e(TAG, "Nothing to pre-upload");
        }
    }

    /**
     * Writes the uploaded URL onto every card that has an imageName and nulls it elsewhere. For
     * example, with two cards where only the first has an imageName, only the first gets the URL.
     */
    final void updateURL(String url) {
        TNOrder order = TNOrder.getInstance();
        if (order.cards != null) {
            for (TNCard card : order.cards) {
                card.image = TextUtils.isEmpty(card.imageName) ? null : url;
            }
        }
    }

    @NonNull
    private MetaData getBugsnagMetaData() {
        MetaData metaData = new MetaData();
        final TNOrder order = TNOrder.getInstance();
        try {
            if ((order != null) && (order.getCards() != null) && (!order.getCards().isEmpty())) {

                String jsonParam = (String) TNRequestsBuilder.getSaveCardRequestParams(getActivity(), order)
                        .get("json_request");
                TNCard card = order.getCards().get(0);
                metaData.addToTab("Order", "JSON", jsonParam);
                metaData.addToTab("Order", "Stamp Name", card.stampName);
                metaData.addToTab("Order", "Stamp Path", card.stampPath);
                metaData.addToTab("Order", "Stamp URL", card.stampURL);
                metaData.addToTab("Order", "Stamp URI", card.stampUri);
                metaData.addToTab("Order", "Stamp Default",
                        card.defaultOrNoStamp);
            }
        } catch (Exception ex) {
        }
        return metaData;
    }

    public void doSendCard() {
        // Restores the content's opacity, which fadeOutContent may have lowered, and tells the
        // host that sending has started.
        fadeInContent();
        sendingCardListener.sendingCard(false);

        Response.Listener<JSONObject> successListener =
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        TNLog.d("sendCardResponse", response.toString());
                        // Tells the host the request has finished before the response is
                        // inspected, so the host hears it on both the error and the success
                        // branch.
                        sendingCardListener.sendingCard(true);

                        // Only an explicit "error" status counts as failure; a response with no
                        // status is handled as success.
                        String status = response.optString("status", null);
                        if (!TextUtils.isEmpty(status) && status.equals("error")) {
                            if (getActivity() != null) {
                                Exception e = new Exception("Sending card failed, response : " + response.toString());
                                Bugsnag.notify(e, Severity.WARNING, getBugsnagMetaData());
                                showSendingCardFailedAlert(getActivity());
                            }
                        } else {
                            // Falls back to a random UUID when no order_number is returned, then
                            // keeps the text before the first underscore, so "A123_7" becomes
                            // "A123".
                            String newOrderId = response.optString("order_number", UUID.randomUUID().toString());
                            newOrderId = newOrderId.split("_")[0];

                            final TNOrder order = TNOrder.getInstance();
                            final String oldOrderId = order.orderId;
                            // Timestamps are in seconds since the epoch.
                            order.lastUpdated = System.currentTimeMillis() / 1000L;
                            for (final TNCard card : order.cards) {
                                // Every card is set to type 2, gets a new modified time and takes
                                // the new order id.
                                card.type = 2;
                                card.lastModified = System.currentTimeMillis() / 1000L;
                                card.orderUuid = newOrderId;
                            }
                            order.saveNewOrderIdInDatabase(newOrderId);
                            order.orderId = newOrderId;

                            // Whether a NotifyDraftInserted broadcast goes out depends on the
                            // boolean from this call. The broadcast carries the order and its id
                            // from before the change.
                            if (order.saveNewOrderIdInDatabase(newOrderId)) {
                                Intent intent = new Intent("NotifyDraftInserted");
                                order.orderId = newOrderId;
                                intent.putExtra("IntentTagOrder", order);
                                intent.putExtra("IntentTagOrderId", oldOrderId);
                                // Local broadcast through the application context, so it only
                                // reaches receivers inside this app.
                                LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                            } else {
                                order.orderId = newOrderId;
                            }


                            orderSuccessfulListener.onOrderSuccessful();
                            if (TNOrder.getInstance().cards != null) {
                                // Tracks the send event with the number of cards, or 0 when cards
                                // is null.
                                TNAnalytics.trackEvent("PC", "Send", "Postcard", TNOrder.getInstance().cards.size());
                            } else {
                                TNAnalytics.trackEvent("PC", "Send", "Postcard", 0L);
                            }
                        }
                    }
                };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendingCardListener.sendingCard(true);
                // With no connection, a dialog offers a retry that repeats the whole send, or
                // cancel, which finishes the activity.
                if (error instanceof NoConnectionError) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.add_address_error_no_internet_title)
                            .setMessage(R.string.add_address_error_no_internet_content)
                            .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doSendCard();
                                }
                            })
                            .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            }).show();
                } else {
                    // Other failures are reported with the order metadata, then the generic
                    // failure alert is shown, which offers a retry.
                    if (getActivity() != null) {
                        if (error != null) {
                            Bugsnag.notify(error, Severity.WARNING, getBugsnagMetaData());
                        }

                        showSendingCardFailedAlert(getActivity());
                    }
                }
            }
        };

        // When the fragment is detached, nothing is sent, yet the host was already told sending
        // started.
        if (getActivity() != null) {
            tvExplanation.setText(getString(R.string.alert_completing_order));
            TNNetworkManager tnNetworkManager = new TNNetworkManager(getActivity(), TAG);

            boolean anythingChanged = false;
            final TNOrder order = TNOrder.getInstance();
            // Each address not yet of type 5 is rewritten in place as a type-5 copy. Its old uuid
            // is kept in realAddressUUID, it gets a new uuid and clientId, and its recipientId and
            // _id are reset. The order is saved once if any address changed.
            for (final TNCard card : order.cards) {
                final TNAddress addressToCopy = card.address;
                if (addressToCopy != null) {
                    if (addressToCopy.type != 5) {
                        addressToCopy.type = 5;
                        addressToCopy.realAddressUUID = addressToCopy.uuid;
                        addressToCopy.uuid = UUID.randomUUID().toString();
                        addressToCopy.clientId = UUID.randomUUID().toString();
                        addressToCopy.recipientId = -1L;
                        addressToCopy._id = null;
                        anythingChanged = true;
                    }
                }
            }
            if (anythingChanged) {
                order.saveInDatabase();
            }
            // All four flags come from the first card alone. For example, a "PC" card with an
            // empty image and insideImage sets the front, back and map flags.
            boolean needsFrontImage = false;
            boolean needsBackImage = false;
            boolean needsStampImage = false;
            boolean needsMapImage = false;
            if (TextUtils.isEmpty(TNOrder.getInstance().getCards().get(0).image)) {
                needsFrontImage = true;
            }

            if (TextUtils.isEmpty(TNOrder.getInstance().getCards().get(0).insideImage)) {
                // "GC" cards never request a back image, even when insideImage is empty.
                if (!TNOrder.getInstance().getCards().get(0).productType.equals("GC")) {
                    needsBackImage = true;
                }
            }
            // Apart from "GC" cards, a stamp image is requested whenever the first card's stamp
            // image has a non-null matrix.
            if (!TNOrder.getInstance().getCards().get(0).productType.equals("GC") &&
                    TNOrder.getInstance().getCards().get(0).stampImage != null
                    && TNOrder.getInstance().getCards().get(0).stampImage.matrix != null
                    && TNOrder.getInstance().getCards().get(0).stampImage.matrix != new Matrix()) {
                needsStampImage = true;
            }
            if (TNOrder.getInstance().getCards().get(0).productType.equals("PC")) {
                needsMapImage = true;
            }

            tnNetworkManager.doSaveCardRequest(needsFrontImage,
                    needsBackImage, needsStampImage, needsMapImage,
                    TNOrder.getInstance(), successListener, errorListener);
        }
    }

	private void checkCredits() {
		// Shows the checking message, then loads prices, the user and bundles, and on the main
		// thread chooses between paying with credits and paying with money.
		tvExplanation.setText(getResources().getString(R.string.alert_check_credits));
		CreditsRepository creditsRepository = new CreditsRepository();
		Subscription s = creditsRepository.checkCredits()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
                    Log.i(TAG, "checkCredits response: " + response.toString());
                    TNProductPrices productPrices = response.getProductPrices();
                    TNUser user = response.getUser();

					// When the response has no prices, the parser's defaults are used.
					if (productPrices == null) {
						productPrices = TNProductPricesParser.getDefaultProductPrices();
					}

					// Defaults are 1 credit per card and a credit price of 2.99. These are
					// replaced when the first card has a product type: "PC" uses the user's card
					// price, and every other type uses the GC price.
					int creditsPerCard = 1;
					double creditPrice = 2.99;
                    if (TNOrder.getInstance().getCards().size() > 0) {
                        TNCard currentCard = TNOrder.getInstance().cards.get(0);
                        if (currentCard != null && currentCard.productType != null) {
                            creditsPerCard = productPrices.getPriceByProductType(currentCard.productType);
                            if ("PC".equals(currentCard.getProductType())) {
                                creditPrice = user.getCardPrice();
                            } else {
                                creditPrice = user.getCardPriceGC();
                            }
                        }
                    }

					// Counts only the cards that have an address, so this can be 0.
					int numberOfProducts = getNumberOfCardsWithAddresses();
					CreditsHelper creditsHelper = CreditsHelper.builder()
							.bundles(response.getBundles())
							.isBuyingAProduct(true)
							.userCredits(user.getCredits())
							.numberOfProducts(numberOfProducts)
							.creditsPerProduct(creditsPerCard)
							.creditPrice(creditPrice).build();
					// The first bundle's credits and price are copied into a PaymentRepository.
					BundleInfo bundleInfo = creditsHelper.getBundleInfo(0);

					PaymentRepository paymentRepository = new PaymentRepository();
					paymentRepository.setCredits(bundleInfo.getCredits());
					paymentRepository.setTotalPrice(bundleInfo.getPrice());

					// The user pays with credits when their balance covers the cost. For example,
					// 5 credits against 2 addressed cards at 2 credits each gives a cost of 4, so
					// 4 credits are used and 1 remains; with 3 credits, a money payment starts
					// instead.
					int orderCostInCredits = calculateOrderPriceInCredits(productPrices);
					if (user.getCredits() >= orderCostInCredits) {
						String productType = TNOrder.getInstance().cards.get(0).productType;
						int creditsToUse = numberOfProducts * creditsPerCard;
						int remainingCredits = user.getCredits() - creditsToUse;
						// Only a PostcardActivity host is told the remaining credits.
						if (getActivity() instanceof PostcardActivity) {
							((PostcardActivity) getActivity()).setRemainingUserCredits(remainingCredits);
						}
						startPayWithCreditsActivity(numberOfProducts, productType, creditsToUse, remainingCredits);
					} else {
						initPaymentRequest();
					}

				},
						throwable -> {
							// A failed check is printed, reported at INFO level and shown in a
							// dialog whose retry runs checkCredits again.
							throwable.printStackTrace();
							Bugsnag.notify(throwable, Severity.INFO);
							startErrorCheckingCreditsDialog();
						});
		subscriptions.add(s);
	}

    private void startErrorCheckingCreditsDialog(){
	    // Shown only while attached; cancel dismisses the dialog and finishes the activity.
	    if (getActivity() != null) {
		    new AlertDialog.Builder(getActivity())
				    .setTitle(R.string.alert_sending_card_failed_title)
				    .setMessage("There has been a problem connecting to our server")
				    .setPositiveButton(R.string.try_again, (dialog, which) -> checkCredits())
				    .setNegativeButton(R.string.base_cancel, (dialog, which) -> {
					    dialog.dismiss();
					    getActivity().finish();
				    })
				    .create()
				    .show();
	    }
    }

	private void startPayWithCreditsActivity(int numberOfProducts, String productType,
			int creditsUsed, int creditsLeft) {
		// The screen's result comes back to onActivityResult under REQUEST_CODE_PAY_WITH_CREDITS.
		Intent i = new Intent(getActivity(), PayWithCreditsActivity.class);
		i.putExtra(PayWithCreditsActivity.TAG_NUMBER_POSTCARDS, numberOfProducts);
		i.putExtra(PayWithCreditsActivity.TAG_CREDITS_TO_USE, creditsUsed);
		i.putExtra(PayWithCreditsActivity.TAG_CREDITS_LEFT, creditsLeft);
		i.putExtra(PayWithCreditsActivity.TAG_PRODUCT_TYPE, productType);
		startActivityForResult(i, PCPreviewCardControlsFragment.REQUEST_CODE_PAY_WITH_CREDITS);
		// Replaces the default activity transition with a cross-fade.
		getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Counts the cards of the current order that have an address.
	 * @return The number of postcards with addresses
	 */
	private int getNumberOfCardsWithAddresses() {
		// Matches the counting loop in calculateOrderPriceInCredits but has no minimum of 1 and no
		// null check on cards.
		int numberOfCardsWithAddresses = 0;
		for (TNCard currentCard : TNOrder.getInstance().getCards()) {
			if (currentCard.address != null) {
				numberOfCardsWithAddresses++;
			}
		}
		return numberOfCardsWithAddresses;
	}

    /**
     * Fetches frame stock, saves both counts in the account manager, and either blocks the order,
     * offers a colour switch or continues to checkCredits.
     */
    private void doGetFrameStockRequest(){

        final TNNetworkManager manager = new TNNetworkManager(getActivity(), TAG);

        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                TNLog.e(TAG,response.toString());
                int whiteStock = 0;
                int blackStock = 0;
                // Both stocks stay 0 when the request is not successful or the response has no
                // stocks object, which leads to the sold-out dialog.
                if (TNBaseJsonObjectParser.requestIsSuccessful(response)) {

                    final JSONObject stockAlt = response.optJSONObject("stocks");

                    if (stockAlt != null) {
                        whiteStock = stockAlt.optInt("JALMEVEL_6x4.5_WHITEFRAME");
                        blackStock = stockAlt.optInt("JALMEVEL_6x4.5_BLACKFRAME");
                    }
                }

                ApplicationController.getAccountManager().setWhiteFramesStock(whiteStock);
                ApplicationController.getAccountManager().setBlackFramesStock(blackStock);

                // A colour counts as sold out at 10 or fewer. For example, white 8 and black 25
                // with white chosen offers a switch to black; both at 10 or below ends the
                // activity.
                int minStocks = 10;
                if (blackStock<=minStocks && whiteStock<=minStocks){
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.pf_sold_out_both))
                            .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            })
                            .create()
                            .show();
                } else {
                    // With no frame colour chosen, the stock check per colour is skipped and the
                    // flow moves on to the credit check.
                    final String chosenColor = TNOrder.getInstance().cards.get(0).frameColor;
                    if (!TextUtils.isEmpty(chosenColor)) {

                        int stockForTheColor;
                        // Any colour other than the white key is checked against black stock.
                        if (chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME"))
                            stockForTheColor = whiteStock;
                        else
                            stockForTheColor = blackStock;

                        if (stockForTheColor<= minStocks) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(getString(R.string.pf_sold_out_change_color,
                                            getString(chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME") ? R.string.pf_frame_color_white : R.string.pf_frame_color_black),
                                            getString(chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME") ? R.string.pf_frame_color_black : R.string.pf_frame_color_white)
                                            ))
                                    .setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //change order color
                                            TNOrder.getInstance().cards.get(0).frameColor = chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME")?"JALMEVEL_6x4.5_BLACKFRAME":"JALMEVEL_6x4.5_WHITEFRAME";
                                            TNOrder.getInstance().cards.get(0).collageType = PhotoFrameColourChangeHelper.switchCollageTypeForFrame(TNOrder.getInstance().cards.get(0).collageType);
                                            TNOrder.getInstance().cards.get(0).templateUUID = PhotoFrameColourChangeHelper.switchTemplateUUIDForFrame(TNOrder.getInstance().cards.get(0).templateUUID);
                                            TNOrder.getInstance().saveInDatabase();
                                            if (getActivity()!=null) {
                                                ((PhotoFrameActivity) getActivity()).changeFrameColorInFlow();
                                            }
                                            checkCredits();
                                        }
                                    })
                                    .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Declining the switch ends the activity.
                                            getActivity().finish();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            checkCredits();
                        }
                    } else {
                        checkCredits();
                    }
                }


            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error, neither branch continues the order flow. A missing connection is only
                // logged, and any other error also zeroes both stored stocks.
                if (error instanceof NoConnectionError) {
                    TNLog.e(TAG,"Couldn't retrieve photo frames stock : No" +
                            "Connection");
                } else {
                    TNLog.e(TAG,"Couldn't retrieve photo frames stock");
                    ApplicationController.getAccountManager().setWhiteFramesStock(0);
                    ApplicationController.getAccountManager().setBlackFramesStock(0);
                }
            }
        };

        manager.doGetStockRequest(successListener, errorListener);

    }

    private void initPaymentRequest() {
        // A fresh client token is created for each payment attempt.
        token = UUID.randomUUID().toString();
		PaymentRepository paymentRepository = new PaymentRepository();
		Subscription s = paymentRepository.initPayment(token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					// Saved in a field because the handoff happens later in the fade-out callback.
					securityToken = response.getSecurityToken();
					String braintreeToken = response.getBraintreeToken();

					// Sets a Braintree fragment on the host, cast as TNBaseActivity. Failures are
					// logged, and the fade-out and handoff still happen.
					try {
						((TNBaseActivity) getActivity())
								.setBraintreeInstance(BraintreeFragment
										.newInstance(getActivity(),
												braintreeToken));
					} catch (Exception e) {
						TNLog.e(TAG,"Braintree exception");
						e.printStackTrace();
					}
					fadeOutContent(response.getBillingDetails());
				},
						Throwable::printStackTrace);
		subscriptions.add(s);
	}

    /**
     * Gives the order cost in credits as cards with addresses times the first card's price. When
     * prices are null or there are no cards, 1 credit per card is used.
     */
    private int calculateOrderPriceInCredits(TNProductPrices productPrices) {
        int creditsPerCard = 1;
        final TNOrder order = TNOrder.getInstance();
        if (productPrices != null && order.cards != null
                && order.cards.size() > 0
                && order.getCards().get(0) != null) {
            creditsPerCard = productPrices.getPriceByProductType(TNOrder.getInstance().cards.get(0).productType);
        }

        int totalCards = 0;
        if (order.cards != null) {
            for (final TNCard card : order.cards) {
                if (card.address != null) {
                    totalCards++;
                }
            }
        }
        // Counts at least one card. For example, no addressed cards at 2 credits per card costs 2,
        // where the credit check uses 0 for this count.
        totalCards = (totalCards == 0) ? 1 : totalCards;

        return totalCards * creditsPerCard;
    }

	/**
	 * The host's proceedToPayment runs only after the 500 ms fade to transparent ends.
	 */
	private void fadeOutContent(final TNBillingDetails billingDetails){
		rlContent.animate()
				.alpha(0f)
				.setDuration(500)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						proceedToPaymentListener.proceedToPayment(billingDetails,
								token,
								securityToken);
					}
				});
	}

    /**
     * Clearing the listener stops the earlier fade-out listener from calling proceedToPayment
     * again when this fade-in ends; the fade-in starts after 500 ms.
     */
    private void fadeInContent() {
        rlContent.animate()
                .alpha(1f)
                .setDuration(500)
                .setStartDelay(500)
                .setListener(null);
    }

    private void showSendingCardFailedAlert(Context context) {
        // Retry runs the whole send again, including the address rewrite and the checks on which
        // images are needed; cancel finishes the activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.alert_sending_card_failed_title)
                .setMessage(R.string.alert_sending_card_failed_message)
                .setPositiveButton(R.string.try_again, (dialog, which) -> doSendCard())
                .setNegativeButton(R.string.base_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }

    /**
     * Implemented by the host; receives the billing details plus the client token and security
     * token after the fade-out.
     */
    public interface ProceedToPaymentListener {
        void proceedToPayment(TNBillingDetails billingDetails, String token,
                              String securityToken);
    }

    /**
     * Called after a successful send, once the order id update and broadcast have been handled.
     */
    public interface OrderSuccessfulListener {
        void onOrderSuccessful();
    }

    /**
     * Called when sign-in is cancelled, to return to the card's back side.
     */
    public interface GoToBackOfCardListener {
        void onGoToBackOfCard();
    }

    /**
     * Receives false when a send starts and true when the server responds or errors.
     */
    public interface SendingCardListener {
        void sendingCard(boolean finished);
    }
}
