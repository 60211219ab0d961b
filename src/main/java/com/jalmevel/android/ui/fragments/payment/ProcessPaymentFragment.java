/*
 * Runs a two-step server payment behind a non-cancelable progress dialog. onStart sends an
 * initiate request once, and its tokens feed either a complete request or a pay-with-Google
 * request; the completion status then decides success or failure for the listener. Responses
 * arrive through one static NetworkResponseListener shared by all instances. onStart, onResume and
 * onPause point that listener at the current fragment or at null, and while it is null it holds
 * the latest response of each kind until the next setFragment. Sent flags and the transaction id
 * are saved with the arguments, so a recreated fragment does not resend the initiate request.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.os.Bundle;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNSCompletePaymentResponse;
import com.jalmevel.android.objecttypes.TNSInitPaymentResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.ui.TNPaymentData;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.utils.RunOn;

import java.util.UUID;

import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(noTracking = true)
public class ProcessPaymentFragment extends ProgressDialogFragment {

	/**
	 * Required listener
	 */
	public interface ProcessPaymentListener {
		public void onPaymentSuccess();

		public void onPaymentFailure(String errorResponse);
	}

	/**
	 * Class.toString() puts "class " before the name, so this key is "class
	 * com.jalmevel.android.ui.fragments.payment.ProcessPaymentFragmentARG_CREDITS".
	 */
	private static final String ARG_CREDITS = String.valueOf(ProcessPaymentFragment.class) + "ARG_CREDITS";
	private static final String ARG_PAYMENT_DATA = String.valueOf(ProcessPaymentFragment.class) + "ARG_PAYMENT_DATA";
	private static final String ARG_PAYMENT_GW = String.valueOf(ProcessPaymentFragment.class) + "ARG_PAYMENT_GW";

	/**
	 * State keys use the same class-string prefix and are written alongside the copied arguments
	 * in onSaveInstanceState.
	 */
	private static final String STATE_SENT_INIT = String.valueOf(ProcessPaymentFragment.class) + "STATE_SENT_INIT";
	private static final String STATE_SENT_COMPLETE = String.valueOf(ProcessPaymentFragment.class)
			+ "STATE_SENT_COMPLETE";
	private static final String STATE_TRANSACTION_ID = String.valueOf(ProcessPaymentFragment.class)
			+ "STATE_TRANSACTION_ID";


	/**
	 * payGoogle chooses the pay-with-Google request over the complete request once initiation
	 * succeeds.
	 */
	public static ProcessPaymentFragment newInstance(int quantity, TNPaymentData paymentData, boolean payGoogle) {
		ProcessPaymentFragment dlg = new ProcessPaymentFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_CREDITS, quantity);
		args.putSerializable(ARG_PAYMENT_DATA, paymentData);
		args.putBoolean(ARG_PAYMENT_GW, payGoogle);
		dlg.setArguments(args);
		return dlg;
	}

	private int mCreditsAmount;
	/**
	 * Holds the security token from a successful init response; returned by getTransactionId and
	 * saved across recreation.
	 */
	private String mTransactionId;
	private TNPaymentData mPaymentData;
	private boolean mPayWithGoogle;

	private ProcessPaymentListener mListener;

	private TNEngine mEngine;

	/**
	 * Each flag is set once its request is queued and is restored from saved state; mStateSentInit
	 * stops onStart from sending the init again.
	 */
	boolean mStateSentInit;
	boolean mStateSentComplete;
	/**
	 * Static, so a response that arrives while the activity is being recreated reaches the new
	 * instance instead of the destroyed one.
	 */
	private static NetworkResponseListener sNetworkResponseListener = new NetworkResponseListener();

	public ProcessPaymentFragment() {
		super();
		setCancelable(false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mListener = BaseFragment.getListener(ProcessPaymentListener.class, this);
		mEngine = TNEngine.getInstance(activity);

	}

	@Override
	public void onDetach() {
		mEngine = null;
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = null;
		// Saved state holds every argument through putAll in onSaveInstanceState, so the same keys
		// work from either bundle; on first creation the state keys are absent and read as false
		// and null.
		if (null != savedInstanceState) {
			data = savedInstanceState;
		} else {
			data = getArgumentsOrThrow();
		}
		mCreditsAmount = data.getInt(ARG_CREDITS);
		mPaymentData = (TNPaymentData) data.getSerializable(ARG_PAYMENT_DATA);
		mPayWithGoogle = data.getBoolean(ARG_PAYMENT_GW);

		mStateSentInit = data.getBoolean(STATE_SENT_INIT);
		mStateSentComplete = data.getBoolean(STATE_SENT_COMPLETE);
		mTransactionId = data.getString(STATE_TRANSACTION_ID);

		// super's dialog with customized message
		data = getArgumentsOrThrow();
		// Written to the arguments rather than to data, since data may be the saved-state bundle.
		data.putString("com.jalmevel.android.ARG_MESSAGE", getResources().getString(R.string.Payment_Message_Processing));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The arguments are copied in so that onCreate can restore everything from
		// savedInstanceState alone.
		outState.putAll(getArgumentsOrThrow());

		outState.putBoolean(STATE_SENT_INIT, mStateSentInit);
		outState.putBoolean(STATE_SENT_COMPLETE, mStateSentComplete);
		outState.putString(STATE_TRANSACTION_ID, mTransactionId);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Attached before sending, so a response held from a previous instance is delivered first
		// and may already finish the flow.
		sNetworkResponseListener.setFragment(this);
		if (!mStateSentInit) {
			// we haven't sent a request yet - perform initial payment request
			performSendInit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-attaches after onPause, delivering anything held while the fragment was paused.
		sNetworkResponseListener.setFragment(this);
	}

	@Override
	public void onPause() {
		// From here until the next onResume, responses are held by the listener instead of being
		// delivered.
		sNetworkResponseListener.setFragment(null);
		super.onPause();
	}

	private void performSendInit() {
		// The flag is set right after queueing, so recreation skips resending even if the response
		// has not yet arrived.
		mEngine.enqueueInitiatePaymentRequest(UUID.randomUUID().toString(), true, sNetworkResponseListener);

		// update state
		mStateSentInit = true;
	}

	private void notifyFailure(String error) {
		if (null != mListener) {
			mListener.onPaymentFailure(error);
		}

		dismiss();
	}

	private void notifySuccess() {
		if (null != mListener) {
			mListener.onPaymentSuccess();
		}
		dismiss();
	}

	private void handleInitResponse(TNSInitPaymentResponse response) {
		// A failed init reports failure with no error text; on success the second request gets the
		// credit count as a string, e.g. 250 becomes "250".
		boolean success = response.isSuccess();
		if (!success) {
			notifyFailure(null);
		} else {
			final String token = response.getToken();
			final String securityToken = response.getSecurityToken();

			if (mPayWithGoogle) {
				mEngine.enqueuePayWithGoogleRequest("" + mCreditsAmount, token, securityToken, mPaymentData, true, sNetworkResponseListener);
			} else {
				mEngine.enqueueCompletePaymentRequest("" + mCreditsAmount, token, securityToken, mPaymentData, true,
						sNetworkResponseListener);
			}
			// Recorded after queueing; the security token becomes the transaction id.
			mStateSentComplete = true;
			mTransactionId = securityToken;
		}
	}

	private void handleCompleteResponse(TNSCompletePaymentResponse response) {
		// There are three outcomes: a failure passes the server error through, a success with
		// status COMPLETED in any letter case is success, and a success with any other status,
		// such as PENDING, fails with null.
		boolean success = response.isSuccess();
		if (!success) {
			notifyFailure(response.getError());
		} else if (response.getPaymentStatus().equalsIgnoreCase("COMPLETED")) {
			notifySuccess();
		} else {
			notifyFailure(null);
		}
	}

	// ================================== Inner classes ================================

	private static class NetworkResponseListener implements TNSRequest.ResponseListener {
		/**
		 * Set only from lifecycle methods; null between onPause and the next onStart or onResume.
		 */
		private ProcessPaymentFragment mFragment;
		/**
		 * One slot per kind, so a second response of the same kind that arrives while detached
		 * replaces the first.
		 */
		private TNSInitPaymentResponse mRedeliverInit;
		private TNSCompletePaymentResponse mRedeliverComplete;
		private boolean mRedeliverFailure;

		{
			mRedeliverInit = null;
			mRedeliverComplete = null;
			mRedeliverFailure = false;
		}

		@Override
		public synchronized void onGotResponse(TNSResponse response) {
			if (null == response) {
				// a null response means something went wrong
				if (null != mFragment) {
					RunOn.mainThread(new Runnable() {
						@Override
						public void run() {
							if (null != mFragment) {
								mFragment.notifyFailure(null);
							} else {
								synchronized (NetworkResponseListener.this) {
									mRedeliverFailure = true;
								}
							}
						}
					});
				} else {
					// deliver once a fragment is attached again
					mRedeliverFailure = true;
				}
			} else {
				// we got a proper response - check if context is available
				final TNObject obj = response.getPayload();

				// this may run on another thread - if the fragment is
				// available, handle the response on the UI thread,
				// otherwise keep it until a fragment is attached again
				if (obj instanceof TNSCompletePaymentResponse) {
					if (null != mFragment) {
						RunOn.mainThread(new Runnable() {
							@Override
							public void run() {
								if (null != mFragment) {
									mFragment.handleCompleteResponse((TNSCompletePaymentResponse) obj);
								} else {
									synchronized (NetworkResponseListener.this) {
										mRedeliverComplete = (TNSCompletePaymentResponse) obj;
									}
								}
							}
						});
					} else {
						mRedeliverComplete = (TNSCompletePaymentResponse) obj;
					}

				} else if (obj instanceof TNSInitPaymentResponse) {
					if (null != mFragment) {
						RunOn.mainThread(new Runnable() {
							@Override
							public void run() {
								if (null != mFragment) {
									mFragment.handleInitResponse((TNSInitPaymentResponse) obj);
								} else {
									synchronized (NetworkResponseListener.this) {
										mRedeliverInit = (TNSInitPaymentResponse) obj;
									}
								}
							}
						});
					} else {
						mRedeliverInit = (TNSInitPaymentResponse) obj;
					}

				} else {
					// Any other payload becomes a failed completion while a fragment is attached;
					// when none is attached, nothing is held.
					if (null != mFragment) {
						RunOn.mainThread(new Runnable() {
							@Override
							public void run() {
								// this should not happen !!!
								TNSCompletePaymentResponse completeResponse = new TNSCompletePaymentResponse();
								completeResponse.setSuccess(false);
								if (null != mFragment) {
									mFragment.handleCompleteResponse(completeResponse);
								}

							}
						});
					}
				}
			}
		}

		/**
		 * Called from main-thread lifecycle methods. A held init is delivered first, then a held
		 * completion, then a held failure, and each slot is cleared after its delivery.
		 */
		public synchronized void setFragment(ProcessPaymentFragment frag) {
			// check if there are any deliveries queued and deliver same as if
			// they're received
			mFragment = frag;
			if (null != mFragment) {
				if (null != mRedeliverInit) {
					mFragment.handleInitResponse(mRedeliverInit);
					mRedeliverInit = null;
				}

				if (null != mRedeliverComplete) {
					mFragment.handleCompleteResponse(mRedeliverComplete);
					mRedeliverComplete = null;
				}

				if (mRedeliverFailure) {
					mFragment.notifyFailure(null);
					mRedeliverFailure = false;
				}
			}
		}
	}

	/**
	 * Null until an init response succeeds.
	 */
	public String getTransactionId() {
		return mTransactionId;
	}
}
