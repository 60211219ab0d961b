/*
 * Runs a card order as a headless, retained fragment that drives a chain of steps through a
 * Handler: save a draft, sync address book changes, run a credit check, show a payment dialog,
 * then save the card as pending and tell the host listener. Each step starts from a START message
 * and reports back with a DONE or ERROR message, so the steps run one after another on the
 * handler's thread even when engine and network callbacks arrive on other threads. The handler's
 * flags and mCreditCheckEnqueued are the shared state that stops steps from repeating. onResume
 * starts the chain, and payment outcomes come back through the PaymentListener and
 * PaypalPaymentListener callbacks.
 */
package com.jalmevel.android.ui.fragments.cards;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bugsnag.MetaData;
import com.bugsnag.android.Bugsnag;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.payment.PaymentFactory;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;
import com.jalmevel.android.ui.fragments.payment.PaypalPaymentFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.lang.ref.WeakReference;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

/**
 * The fragment has no view of its own and only coordinates the steps, the dialogs and the
 * listener.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class OrderProcessingFragment extends BaseFragment implements PaymentFragment.PaymentListener,
		PaypalPaymentFragment.PaypalPaymentListener {

	// params
	TNCard			mCard;

	/**
	 * Argument keys, built from the class's simple name; onSaveInstanceState writes ARG_CARD and
	 * ARG_SKIP_DRAFTS again so onCreate can read either source.
	 */
	private static final String	ARG_CARD			= OrderProcessingFragment.class.getSimpleName() +".ARG_CARD";
	private static final String	ARG_SKIP_DRAFTS		= OrderProcessingFragment.class.getSimpleName() +".ARG_SKIP_DRAFTS";
	
	// Bundle saved
	private static final String	ARG_CREDIT_CHECK_ENQUEUED	= OrderProcessingFragment.class.getSimpleName() +".ARG_CREDIT_CHECK_ENQUEUED";

	/**
	 * Set in onAttach, so it is null before the fragment is attached and every engine call assumes
	 * attachment has happened.
	 */
	TNEngine mEngine;

	/**
	 * Resolved in onAttach and null-checked before each notification, so the host may leave it
	 * unset.
	 */
	private OrderProcessingListener mListener;
	
	private static final String	FRAGMENT_TAG_PAYMENT	= OrderProcessingFragment.class.getSimpleName() +".FRAGMENT_TAG_PAYMENT";
	private static final String	FRAGMENT_TAG_PROGRESS	= OrderProcessingFragment.class.getSimpleName() +".FRAGMENT_TAG_PROGRESS";
	
	/**
	 * True from the moment a credit check is enqueued until its first response is handled; it is
	 * saved and restored with the instance state.
	 */
	boolean					mCreditCheckEnqueued = false;
	/**
	 * When true, onResume jumps straight to MSG_SAVE_DRAFT_DONE, deleteDrafts queues nothing and
	 * notifyError saves no draft.
	 */
	boolean 				mSkipDrafts = false;

	/**
	 * The Handler binds to the looper of the thread that constructs the fragment, and background
	 * callbacks post here so the step logic always runs on that one thread.
	 */
	private Handler mProcessingHandler = new CardProcessingHandler(this);
    /**
     * Message codes for the steps; the code only needs them to be distinct.
     */
    private static final int MSG_SAVE_DRAFT_START = 4;
    private static final int MSG_SAVE_DRAFT_DONE = 5;
    private static final int MSG_SAVE_DRAFT_ERROR = 6;
    private static final int MSG_SAVE_PENDING_START = 7;
    private static final int MSG_SAVE_PENDING_DONE = 8;
    private static final int MSG_SAVE_PENDING_ERROR = 9;
    private static final int MSG_CREDIT_CHECK_START = 10;
    private static final int MSG_CREDIT_CHECK_DONE = 11;
    private static final int MSG_CREDIT_CHECK_ERROR = 12;
    private static final int MSG_PAYMENT_START = 13;
    private static final int MSG_PAYMENT_DONE = 14;
    private static final int MSG_PAYMENT_ERROR = 15;
    private static final int MSG_DELETE_DRAFTS = 16;
    private static final int MSG_CHECK_ADDRESS_BOOK_SYNC = 17;
    private static final int MSG_CHECK_ADDRESS_BOOK_SYNC_DONE = 18;
    
    private static final String TAG_FRAGMENT_PAYPAL = String.valueOf(OrderProcessingFragment.class) + ".TAG_FRAGMENT_PAYPAL";

	/**
	 * Holds the step state machine. The weak reference keeps pending messages from holding the
	 * fragment alive, and messages that arrive after the fragment is gone are dropped.
	 */
	static class CardProcessingHandler extends Handler {

		private WeakReference<OrderProcessingFragment> mFragment;

		private boolean mProcessingRequested 	= false;
		/**
		 * The Requested flags mark a step that is in progress.
		 */
		private boolean mDraftSavingRequested 	= false;
		private boolean mCreditCheckRequested	= false;
		private boolean mPaymentRequested		= false;

		/**
		 * Both flags must be true before MSG_PAYMENT_START shows the payment dialog.
		 */
		private boolean mDraftSaved = false;
		private boolean mCreditChecked = false;

		public CardProcessingHandler(OrderProcessingFragment fragment) {
			super();
			mFragment = new WeakReference<OrderProcessingFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {

			OrderProcessingFragment fragment = null;
			if (mFragment.get() != null)
				fragment = mFragment.get();

			if (fragment != null) {

				switch (msg.what) {

				case MSG_SAVE_DRAFT_START:

					// onResume sends this message on every resume, so this guard keeps a second
					// resume from saving the draft again.
					if (!mDraftSaved && !mDraftSavingRequested) { // if draft hasn't been saved or requested
						mDraftSavingRequested = true;
						fragment.saveCardDraft();
					}
					break;

				case MSG_SAVE_DRAFT_DONE:

					// continueChain is false only when the draft was saved without a START message
					// (the direct saveCardDraft call in notifyError), so that save just hides the
					// dialog. With mSkipDrafts true, onResume's DONE goes straight to the address
					// book sync, and mDraftSaved still becomes true so the payment gate opens.
					boolean continueChain = mDraftSavingRequested || fragment.mSkipDrafts;
					mDraftSaved = true;
					mDraftSavingRequested = false;

					TNLog.toast(fragment.getActivity(), "Card draft saved");

					if (continueChain) {
						sendEmptyMessage(MSG_CHECK_ADDRESS_BOOK_SYNC);
					} else {
						fragment.showProgressDialog(false);
					}
					break;

				case MSG_SAVE_DRAFT_ERROR:
					mDraftSavingRequested = false;
					fragment.notifyDraftError();
					break;

				case MSG_SAVE_PENDING_START:
					fragment.savePendingCard();
					break;

				case MSG_SAVE_PENDING_DONE:
					TNLog.toast(fragment.getActivity(), "Pending card saved");
					fragment.notifySuccess();
					break;

				case MSG_SAVE_PENDING_ERROR:
					TNLog.toast(fragment.getActivity(), "Pending card failed");
					fragment.notifyError();
					break;

				case MSG_CREDIT_CHECK_START:
					// A check that has succeeded is never repeated; a failed one clears
					// mCreditChecked so a later START can run it again.
					if (!mCreditChecked) {// if credit check hasn't been performed
						mCreditCheckRequested = true;
						fragment.performCreditCheck();
					}
					break;

				case MSG_CREDIT_CHECK_DONE:
					mCreditCheckRequested = false;
					mCreditChecked = true;
					sendEmptyMessage(MSG_PAYMENT_START);
					break;

				case MSG_CREDIT_CHECK_ERROR:
					mCreditCheckRequested = false;
					mCreditChecked = false;
					fragment.notifyError();
					break;

				case MSG_PAYMENT_START:

					mPaymentRequested = true;

					// Both gates are normally true here because this message is only sent after
					// MSG_CREDIT_CHECK_DONE.
					if (mDraftSaved && mCreditChecked) {
						fragment.performPayment();
					}
					break;

				case MSG_PAYMENT_DONE:
					mPaymentRequested = false;
					// A successful payment continues with saving the card as a pending, non-draft
					// card.
					sendEmptyMessage(MSG_SAVE_PENDING_START);
					break;

				case MSG_PAYMENT_ERROR:
					mPaymentRequested = false;
					fragment.notifyError();

					break;

				// Cancelling deletes the drafts and then removes this fragment and the payment
				// dialog, which ends the chain.
				case MSG_DELETE_DRAFTS:
					TNLog.toast(fragment.getActivity(), "Deleting drafts");
					fragment.deleteDrafts();
					fragment.cleanUpFragmentManager();
					break;
					
				case MSG_CHECK_ADDRESS_BOOK_SYNC:
					fragment.performAddressBookSync();					
					break;
				
				// The sync always reports done, whether or not there were changes, so the credit
				// check always follows it.
				case MSG_CHECK_ADDRESS_BOOK_SYNC_DONE:				
					sendEmptyMessage(MSG_CREDIT_CHECK_START);
					break;
					
				}

			}

		}

	}

	/**
	 * Same as the two-argument factory with skipDrafts false.
	 */
	public static OrderProcessingFragment newInstance(TNCard card) {

		OrderProcessingFragment fragment = new OrderProcessingFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CARD, card);
		args.putBoolean(ARG_SKIP_DRAFTS, false);
		fragment.setArguments(args);
		return fragment;
	}
	
	public static OrderProcessingFragment newInstance(TNCard card, boolean skipDrafts) {

		OrderProcessingFragment fragment = new OrderProcessingFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CARD, card);
		args.putBoolean(ARG_SKIP_DRAFTS, skipDrafts);
		fragment.setArguments(args);
		return fragment;
	}

	public OrderProcessingFragment() {
		super();
		// Retaining the instance keeps the handler and its flags across configuration changes, so
		// steps in progress are not restarted from scratch.
		setRetainInstance(true);
		
	}

	private void setListener(OrderProcessingListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		
		// The listener is resolved through BaseFragment's getListener and cast to
		// OrderProcessingListener.
		setListener((OrderProcessingListener) getListener(OrderProcessingListener.class, this));
		mEngine = TNEngine.getInstance(activity);

	}
	
	@Override
	public void onDetach() {		
		super.onDetach();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		Bundle bundle;
		
		// Saved state takes priority because onSaveInstanceState writes all three keys; otherwise
		// the factory arguments are required.
		if (savedInstanceState != null) {
			bundle = savedInstanceState;
		}
		else {
			// must contain ARG_CARD - or should be instantiated standard way
			bundle = getArgumentsOrThrow();				
		}
		
		mCard = (TNCard) bundle.getSerializable(ARG_CARD);
		mSkipDrafts = bundle.getBoolean(ARG_SKIP_DRAFTS, false);
		// If the key is absent, as on a first creation from arguments, this reads false.
		mCreditCheckEnqueued = bundle.getBoolean(ARG_CREDIT_CHECK_ENQUEUED);

	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(ARG_CARD, mCard);
		outState.putBoolean(ARG_SKIP_DRAFTS, mSkipDrafts);
		outState.putBoolean(ARG_CREDIT_CHECK_ENQUEUED, mCreditCheckEnqueued);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Returning null makes this a headless fragment that only coordinates work.
		return null;
	}
	
	@Override
	public void onResume() {
		super.onResume(); 
		
		// This is the only entry point into the chain.
		if (mSkipDrafts) {
			mProcessingHandler.sendEmptyMessage(MSG_SAVE_DRAFT_DONE);
		}
		else {
			mProcessingHandler.sendEmptyMessage(MSG_SAVE_DRAFT_START);
		}
	}
	
	/**
	 * Shows or hides the "please wait" dialog and does nothing when it is already in the requested
	 * state. executePendingTransactions makes a newly shown dialog findable by its tag at once, so
	 * an immediate hide call sees it.
	 */
	void showProgressDialog(boolean show) {
		
		if (isInvalidFragment()) return;
		
		 FragmentManager fragmentManager = getChildFragmentManager();

		if (fragmentManager == null) {
			TNLog.w(this, "showProgressDialog: Unable to setup card front control fragment");
			return;
		}

		ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS);

		if (show && (existingFragment != null && existingFragment.isResumed())) {
			return;
		}		
		else if (!show && (existingFragment == null || !existingFragment.isResumed())) {
			return;
		}

		if (show) {
					
			if (isInvalidFragment()) return;
			
			ProgressDialogFragment infoDialog = ProgressDialogFragment.newInstance(getString(R.string.Generic_PleaseWait));
			try {
				infoDialog.show(fragmentManager, FRAGMENT_TAG_PROGRESS);
				fragmentManager.executePendingTransactions();
			} catch (IllegalStateException e) {
				TNLog.e(this, "showProgressDialog", e);
			}
		} else if (existingFragment != null && existingFragment.isResumed()) {
			existingFragment.dismissAllowingStateLoss();
		}
	}
	
	boolean checkInternetConnection() {
		
		// The no-internet path hides the dialog and tells the listener, so callers only need to
		// stop.
		if (!mEngine.isNetworkAvailable()) {
			notifyNoInternet();
			return false;
		}	
		
		return true;
	}
	
	void showPaymentFragment() {
		
		if (isInvalidFragment()) return;
		
		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			// The payment fragment type comes from the card's address count and product type;
			// request code 0 here tells it apart from the PayPal dialog's 1.
			final PaymentFragment mPaymentFragment = PaymentFactory.makePaymentFragment(getActivity(), mCard.getAddressesCount(), mCard.getProductType());
			mPaymentFragment.setTargetFragment(this, 0);
			
			try {
				mPaymentFragment.show(fm, FRAGMENT_TAG_PAYMENT);
			} catch (IllegalStateException e) {
				e.printStackTrace();
				
				// A failed show is reported to Bugsnag and turned into a payment error, so the
				// listener still hears about it and notifyError saves a draft.
				MetaData md = new MetaData();
				md.addToTab("Misc", "IllegalStateException", e.getMessage());
				Bugsnag.notify(e, md);
				mProcessingHandler.sendEmptyMessage(MSG_PAYMENT_ERROR);
			}
		}
	}
	
	public PaymentFragment getPaymentFragment() {
		return (PaymentFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PAYMENT);
	}
	
	void saveCardDraft() {		
		
		showProgressDialog(true);				
		saveCard(true); 		
		
	}
	
	void savePendingCard() {		
		
		showProgressDialog(true);				
		saveCard(false);
		
	}
	
	/**
	 * Wraps the card with its draft flag and queues it to the engine. A one-shot listener,
	 * registered before the event is queued, unregisters on the first 115 or 116 event and maps it
	 * to the matching message. For example, isDraft false and event 116 give
	 * MSG_SAVE_PENDING_DONE, which leads to notifySuccess.
	 */
	void saveCard(boolean isDraft) {
		
		TNCard.Wrapper cardWrapper = new TNCard.Wrapper();
		cardWrapper.card = mCard;
		cardWrapper.isDraft = isDraft;
		TNEvent event = new TNEvent(cardWrapper, 17, Jalmevel.generator.nextInt());		
		
		// remove unserializable objects
		mCard.setAddresses(SystemUtils.removeNonSerializableObjectsFromAddresses(mCard.getAddresses()));
		
		// update profile stamp 
		if (!isDraft && UserPrefs.getProfileStamp() == TNUser.VALUE_PROFILE_STAMP_UNKNOWN) {
			// The profile stamp is taken from the card only for a pending save and only while the
			// stored stamp is still unknown.
			UserPrefs.setProfileStamp(getActivity().getApplicationContext() , mCard.getStampStatus());
		}
		
		final int i = isDraft ? MSG_SAVE_DRAFT_DONE : MSG_SAVE_PENDING_DONE;
		final int MSG_ERROR = isDraft ? MSG_SAVE_DRAFT_ERROR : MSG_SAVE_PENDING_ERROR;
		mEngine.registerListener(new TNEngineListener() {

			@Override
			public void event(TNEvent evt) {

				// 116: card saved, 115: card save failed
				if (evt.getEventType() == 116
						|| evt.getEventType() == 115) {
					mEngine.unRegisterListener(this);

					if (evt.getEventType() == 116) {
						mProcessingHandler.sendEmptyMessage(i);

					} else if (evt.getEventType() == 115) {
						mProcessingHandler.sendEmptyMessage(MSG_ERROR);
					}
				}
			}
		});

		mEngine.queueEvent(event);
		
	}
	
	/**
	 * Without network the dialog is hidden and the chain stops here. Otherwise the change check
	 * and the combine enqueue run on the task thread before DONE is posted back to the handler.
	 */
	void performAddressBookSync() {
		
		if (!checkInternetConnection()) {
			showProgressDialog(false);
			return;
		}	
		
		RunOn.taskThread(new Runnable() {			
			@Override
			public void run() {
				
				if (mEngine.existAddressBookChanges()) {
					mEngine.enqueueTNAddressBookContactCombines(null);
				}
				
				mProcessingHandler.sendEmptyMessage(MSG_CHECK_ADDRESS_BOOK_SYNC_DONE);
			}
		});
	}

	void performCreditCheck() {

		TNLog.d(this, "creditCheck called");

		// On no network, notifyNoInternet has already informed the listener, and no ERROR message
		// is sent.
		if (!checkInternetConnection())
			return;

		showProgressDialog(true);

		// Set before enqueueing so the response callback finds it true; the callback clears it on
		// the main thread, so any later response is ignored.
		mCreditCheckEnqueued = true;

		mEngine.enqueueCreditCheck(true, new TNSRequest.ResponseListener() {

			@Override
			public void onGotResponse(final TNSResponse response) {
				RunOn.mainThread(new Runnable() {
					public void run() {
						if (mCreditCheckEnqueued) { // handle only one response per enqueued check
							mCreditCheckEnqueued = false;
							handleCreditsCheckResponse(response);
						}
					}
				});

			}
		});
	}

	/**
	 * A null response or payload gives a no-server-response error; a payload with a null type
	 * gives a postcode timeout error; any other type counts as a passed check. Toasts are skipped
	 * when detached, but the message is always sent.
	 */
	void handleCreditsCheckResponse(TNSResponse response) {

		showProgressDialog(false);

		if (response != null && response.getPayload() != null) {

			if (response.getType() == null) {
				if (getActivity() != null) {
					Toast.makeText(getActivity(),
							getString(R.string.Error_PostcodeTimeOut),
							Toast.LENGTH_SHORT).show();
				}

				mProcessingHandler.sendEmptyMessage(MSG_CREDIT_CHECK_ERROR);

			} else {
				mProcessingHandler.sendEmptyMessage(MSG_CREDIT_CHECK_DONE);

			}

		} else { // no response

			if (getActivity() != null) {

				Toast.makeText(getActivity(),
						R.string.Error_NoServerResponse, Toast.LENGTH_SHORT)
						.show();
			}
			
			mProcessingHandler.sendEmptyMessage(MSG_CREDIT_CHECK_ERROR);

		}

	}
	
	void deleteDrafts() {		
		
		if (!mSkipDrafts) {
			// Draft deletion is requested through an engine event keyed by the card's transaction
			// ID string.
			TNEvent event = new TNEvent(mCard.getTransactionID().toString(), 39, Jalmevel.generator.nextInt());
			mEngine.queueEvent(event);
		}
		
	}
	
	void performPayment() { 
		
		if (!checkInternetConnection()) return;
		
		if (getActivity() == null) return; 
		
		// The stored currency symbol is cleared before the payment dialog is shown.
		UserPrefs.setCurrencySymbol(getActivity(), "");

		// The progress dialog is hidden first so it does not stay over the payment dialog.
		showProgressDialog(false);
		
		showPaymentFragment();
		
	}
	
	@Override
	public void onPaymentDone() {		
		// The engine send attempt is enqueued alongside the chain's move to saving the pending
		// card.
		mProcessingHandler.sendEmptyMessage(MSG_PAYMENT_DONE);		
		mEngine.enqueuePostcardSendAttempt();		
	}
	
	@Override
	public void onPaymentCancelled() {

		// Any PayPal dialog is dismissed before the cancel path deletes the drafts and removes the
		// fragments.
		removePaypalFragment();

		mProcessingHandler.sendEmptyMessage(MSG_DELETE_DRAFTS);
	}
	
	@Override
	public void onPaymentFailed() {
		mProcessingHandler.sendEmptyMessage(MSG_PAYMENT_ERROR);
	}
	
	@Override
	public void onPaymentPaypal(final int nNumCredits) {
		// PayPal results come back through the PaypalPaymentListener callbacks, which reuse the
		// card payment outcome methods.
		final PaypalPaymentFragment paypalFragment = PaypalPaymentFragment.newInstance(nNumCredits);
		paypalFragment.setTargetFragment(this, 1);
		paypalFragment.show(getSupportFragmentManager(), TAG_FRAGMENT_PAYPAL);
	}

	@Override
	public void onPaypalPaymentCancelled() {

		removePaypalFragment();
	}
	
	private void removePaypalFragment(){
		final FragmentManager fm = getSupportFragmentManager();
		if (fm == null)
			return;
		
		final PaypalPaymentFragment paypalFragment = (PaypalPaymentFragment) fm.findFragmentByTag(TAG_FRAGMENT_PAYPAL);
		
		if (paypalFragment != null) {
			paypalFragment.dismiss();
		}
	}

	@Override
	public void onPaypalPaymentSucceeded() {
		onPaymentDone();

	}

	@Override
	public void onPaypalPaymentFailed() {
		onPaymentFailed();

	}
	
	/**
	 * Callbacks that the host must implement; each one is invoked after the progress dialog has
	 * been hidden.
	 */
	public interface OrderProcessingListener {
		public void onOrderProcessingNoInternet();
		public void onOrderProcessingDraftError();
		public void onOrderProcessingError();
		public void onOrderProcessingSuccess();
	}
	
	private void cleanUpFragmentManager() {
		// Removes this fragment and the payment dialog in one transaction, allowing state loss
		// because this can run after state has been saved.
		if (getActivity() != null) { // clean up everything
			getFragmentManager().beginTransaction()
					.remove(this).remove(getPaymentFragment())
					.commitAllowingStateLoss();
		}
	}
	
	private void notifyNoInternet() {
		
		showProgressDialog(false);
		
		if (mListener != null) {
			mListener.onOrderProcessingNoInternet();
		}
		
	}
	
	/**
	 * Besides reporting the error, this saves a draft so the card is kept unless drafts are
	 * skipped.
	 */
	private void notifyError() {
		
		showProgressDialog(false);
				
		if (mListener != null) {
			mListener.onOrderProcessingError();
		}
		
		// also save drafts		
		if (!mSkipDrafts) {
			// This calls saveCardDraft directly, not through MSG_SAVE_DRAFT_START, so the
			// mDraftSaved guard does not apply. Its DONE message does not re-enter the chain.
			saveCardDraft();
		}
			
	}
	
	/**
	 * A draft save failure only notifies the listener, and the chain does not go on.
	 */
	private void notifyDraftError() {
		
		showProgressDialog(false);
			
		if (mListener != null) {
			mListener.onOrderProcessingDraftError();
		}		
	}
	
	/**
	 * Reached from MSG_SAVE_PENDING_DONE, the last step of a successful order.
	 */
	private void notifySuccess() {
		
		showProgressDialog(false);
				
		if (mListener != null) {
			mListener.onOrderProcessingSuccess();
		}		
		
	}
	
}
