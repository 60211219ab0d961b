/*
 * Shows the details of one postbox card entry and lets the user pay for it, cancel it, hide it or
 * share it on Facebook. onCreate reads the entry from the saved state or the arguments, and
 * onStart runs a background task that rebuilds a TNCard from the engine's database. When that task
 * finishes, updateUi fills the status, order-number and date views and refreshes the menu. Confirm
 * dialogs set mLastReqId, and their positive button picks the action; server replies come back
 * through onGotResponse, which routes by payload type or else by mLastReqId. Payment opens an
 * order processing fragment over the content view, and activity results and wallet callbacks are
 * forwarded to its payment fragment, while subclasses draw the card through updateView.
 */
package com.jalmevel.android.ui.fragments.postbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.jalmevel.android.ApplicationController;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.objecttypes.TNSPostcardHideResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSSocialCardShareResponse;
import com.jalmevel.android.objecttypes.TNSentCardsResult;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.PostboxDetailActivity;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.ActionBarButtonFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.cards.OrderProcessingFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.DiskLruCache;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.PostboxUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.TextView;
import org.holoeverywhere.widget.Toast;

/**
 * Implements the engine listener for sent-card events, the server response listener, the confirm
 * dialog button callbacks and the order processing outcome callbacks; the annotation turns
 * tracking off, and the pc or fce key is pushed by hand in startTrackingFragment.
 */
@AnalyticsTrackerInfo(noTracking=true)
public abstract class PostboxCardDetailsBaseFragment extends ActionBarButtonFragment implements
		TNEngineListener, TNSRequest.ResponseListener, ConfirmDialogFragment.ConfirmDialogFragmentListener,
		OrderProcessingFragment.OrderProcessingListener {
	/**
	 * These keys are used both for the fragment arguments and for the saved-instance bundle, so
	 * onCreate can read either source with the same names.
	 */
	public static final String ARG_POSTBOX_LIST_POSITION = "ARG_POSTBOX_LIST_POSITION";
	public static final String ARG_POSTBOX_LIST_ENTRY = "ARG_POSTBOX_LIST_ENTRY";
	public static final String ARG_POSTBOX_LIST_REFRESH = "ARG_POSTBOX_LIST_REFRESH";

	/**
	 * Tag of the progress dialog in the child fragment manager; showProgressDialog looks it up so
	 * it neither stacks a second dialog nor loses track of the one to dismiss.
	 */
	protected static final String FRAGMENT_TAG_PROGRESS = PostboxCardDetailsBaseFragment.class.getSimpleName()
			+ ".FRAGMENT_TAG_PROGRESS";
	/**
	 * Tag of the order processing fragment added to the activity content view;
	 * getCardProcessingFragment finds it by this tag to forward results and wallet callbacks.
	 */
	private static final String FRAGMENT_TAG_PROCESSING = PostboxDetailActivity.class.getSimpleName()
			+ ".FRAGMENT_TAG_PROCESSING";

	/**
	 * The three dialog codes are also stored in mLastReqId, which onGotResponse falls back on when
	 * a reply has no recognised payload.
	 */
	private static final int REQ_CONFIRM_HIDE_CARD = 1;
	private static final int REQ_CONFIRM_DELETE_CARD = 2;
	private static final int REQ_CONFIRM_SHARE_CARD = 3;
	/**
	 * REQ_PAY has the same value as REQ_CONFIRM_HIDE_CARD, so both the hide dialog's id and the
	 * order processing target code equal 1.
	 */
	private static final int REQ_PAY = REQ_CONFIRM_HIDE_CARD;

	private TextView cardStatusInfo;
	private TextView cardDateInfo;
	private TextView cardOrderInfo;
	private ImageView cardStatusImage;
	/**
	 * Visible only while mPaymentRequired is true, as set by setupPaymentOptions.
	 */
	private Button mPayButton;

	/**
	 * List position of the entry; it is handed back to the listener after a hide or delete so the
	 * caller can update that row.
	 */
	protected int mPosition;
	protected TNPostboxListEntry mPostboxListEntry;
	/**
	 * Built by DatabaseFetchingAsyncTask and null until that task has run; showAddressPopup checks
	 * for null, and showOrderProcessingFragment passes it on as it is.
	 */
	protected TNCard mCard;
	/**
	 * Holds the front image once it is found, or the placeholder bitmap while a download is
	 * pending.
	 */
	protected Bitmap mCardFrontImage;

	protected View mainLayout;
	protected PostboxDetailListener mListener;

	// These fields are used by derived classes for handling different
	// actions
	protected String keyValue;
	/**
	 * Written by updateUiShareStatus from the entry's status and by onSocialCardShareDone from the
	 * share result; shareCard reads it to decide between sharing and explaining why not.
	 */
	protected boolean canShareCard;
	/**
	 * False until the background task has computed it, so earlier status and menu updates treat
	 * the card as not needing payment.
	 */
	private boolean mPaymentRequired;
	
	/**
	 * Each lifecycle callback below is forwarded to this helper so the Facebook session can follow
	 * the fragment.
	 */
	protected UiLifecycleHelper mUiLifecycleHelper;
	protected RelativeLayout mCardInfoContainer;
	/**
	 * Index into mCard's addresses for the address popup; the background task resets it on each
	 * fetch.
	 */
	protected int mLoadedAddressesIdx = 0;
	/**
	 * The application context, so that toasts and database calls made after asynchronous work do
	 * not depend on the activity still being attached.
	 */
	private Context mContext;
	/**
	 * True only between shareCard asking for publish permissions and the session callback that
	 * sends the share or reports an error.
	 */
	private boolean mSharePermissionsPending = false;
	
	@Override
	protected void startTrackingFragment() {
		// The key is pushed before the base class starts tracking and popped after it stops, so
		// the key is present for the whole tracked span.
		getAnalyticsTrackerHelper().push(isPostcard() ? "pc" : "fce");
		super.startTrackingFragment();
	}

	@Override
	protected void stopTrackingFragment() {
		super.stopTrackingFragment();
		getAnalyticsTrackerHelper().pop(isPostcard() ? "pc" : "fce");
	}
	
	public PostboxCardDetailsBaseFragment() {
		super();
		// The top button starts tied to the complete-payment item; setupPaymentOptions later turns
		// it on or off from mPaymentRequired.
		setHasOptionsMenu(true);
		setHasTopButton(true);
		setTopMenuItemId(R.id.menu_completepayment);
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// A saved state takes priority over the arguments; the position defaults to 0 when absent.
		Bundle args = savedState != null ? savedState : getArgumentsOrThrow();
		mPosition = args.getInt(ARG_POSTBOX_LIST_POSITION, 0);
		mPostboxListEntry = (TNPostboxListEntry)args.getSerializable(ARG_POSTBOX_LIST_ENTRY);
		// Session changes, including the result of a publish-permission request, are routed to
		// onSessionStateChanged.
		mUiLifecycleHelper = new UiLifecycleHelper(getActivity(), new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				onSessionStateChanged(session, state, exception);
			}
		});
		// The helper must get the same saved state so it can restore its pending session
		// operation.
		mUiLifecycleHelper.onCreate(savedState);
		mContext = getActivity().getApplicationContext();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written under the same keys that onCreate reads, so a recreated fragment shows the same
		// entry.
		outState.putInt(ARG_POSTBOX_LIST_POSITION, mPosition);
		outState.putSerializable(ARG_POSTBOX_LIST_ENTRY, mPostboxListEntry);
		mUiLifecycleHelper.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Subclasses must call this with their inflated root before updateUi or setStatus run, since
	 * both write to these views; the info container stays hidden until setStatus fills it.
	 */
	protected void initialiseCommonViews(View rootView) {
		mainLayout = rootView;
		cardDateInfo = (TextView) rootView.findViewById(R.id.postcardSentDate);
		cardOrderInfo = (TextView) rootView.findViewById(R.id.postcardOrderInfo);
		cardStatusInfo = (TextView) rootView.findViewById(R.id.postcardStatus);
		cardStatusImage = (ImageView) rootView.findViewById(R.id.postcardStatusImage);
		mPayButton = (Button) rootView.findViewById(R.id.Postbox_Button_Pay);
		mPayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				completePayment();
			}
		});
		mCardInfoContainer = (RelativeLayout) rootView.findViewById(R.id.Fragment_PostboxDetails_CardInfoContainer);
		mCardInfoContainer.setVisibility(View.GONE);
	}

	private void completePayment() {
		showOrderProcessingFragment();
	}

	/**
	 * When sharing is allowed, compares the session's permissions with the publish_permissions
	 * array. If any are missing, it requests them and sets the pending flag so
	 * onSessionStateChanged sends the share after the grant; otherwise it enqueues the share at
	 * once with the session's token.
	 */
	private void shareCard() {
		if (canShareCard) {
			Session session = Session.getActiveSession();
			List<String> currentPerms = session.getPermissions();
			String[] permissions = getResources().getStringArray(R.array.publish_permissions);
			List<String> permissionsList = Arrays.asList(permissions);
			if (!currentPerms.containsAll(permissionsList)) {
				Session.NewPermissionsRequest req = new Session.NewPermissionsRequest(this, permissionsList);
				mSharePermissionsPending = true;
				session.requestNewPublishPermissions(req);
			} else {
				enqueueCardShareRequest(keyValue, session.getAccessToken());
			}
		} else {
			String s;
			// The already-shared check comes first, so a shared card gets that message even if its
			// status would also block sharing.
			final boolean alreadyShared = mPostboxListEntry.isFacebookSocialShareDone();
			if (alreadyShared)
				s = getString(R.string.Fbshare_Error_AlreadyShared);
			else
				s = getCannotBeSharedReason();
			Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Uses the same tests as updateUiShareStatus. For example, status 12 with a non-zero dispatch
	 * line id gives the on-hold text, while status 99 with dispatch line id 0 gives the pending
	 * text because the pending test is checked first.
	 */
	private String getCannotBeSharedReason() {
		final int status = mPostboxListEntry.getStatus();
		final boolean isDraftOrPending = (status == 1)
				|| (status == 14600959)
				|| (mPostboxListEntry.getDispatchLineId() == 0);
		// Any of these statuses blocks sharing, as does a draft or pending state.
		final Integer[] unshareableStatuses = { 7, 9, 8, 12, 6, 99 };
		final boolean isOnHold = java.util.Arrays.asList(unshareableStatuses).contains(status);

		String s;
		if (isDraftOrPending)
			s = getString(R.string.Fbshare_Error_CardPending);
		else if (isOnHold)
			s = getString(R.string.Fbshare_Error_CardOnHold);
		else
			s = null; // Should never happen
		return s;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Resolves the host listener through BaseFragment.getListener at attach time; setListener
		// can replace it afterwards.
		setListener(BaseFragment.getListener(PostboxDetailListener.class, this));
	}

	// This function can be called manually from your Activity
	public void setListener(PostboxDetailListener l) {
		this.mListener = l;
	}

	protected void setIcon(ImageView stampIcon, int resource) {
		stampIcon.setImageResource(resource);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers only with an initialised engine; onPause and onDestroy unregister, so engine
		// events reach this fragment only while it is resumed.
		if (engine != null && engine.isInitialised())
			engine.registerListener(this);
		mUiLifecycleHelper.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (engine != null)
			engine.unRegisterListener(this);
		mUiLifecycleHelper.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Facebook helper sees the result first, for a permission dialog, and then the payment
		// fragment inside any open order processing fragment gets the same result.
		mUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
		final OrderProcessingFragment orderFrag = getCardProcessingFragment();
		if (null != orderFrag) {
			final PaymentFragment payFrag = orderFrag.getPaymentFragment();
			if (null != payFrag)
				payFrag.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Maps the status code to an icon, a title and a second line, shows the order number when
	 * there is one, then reveals the info container. For example, status 5 gives the posted icon
	 * and title with the last-modified date in the text, while any unlisted code, 0 included, gets
	 * the contact-us texts with the payment icon.
	 */
	protected void setStatus(int status) {
		if (isInvalidFragment())
			return;

		String cardStatusText = "";
		String statusDescription = "";
		String dateString = "";
		int statusImageRes = R.drawable.ic_status_pending;
		switch (status) {
		case 1:
			// Because mPaymentRequired comes from the background task, status 1 shows as
			// processing until that task has finished and found payment due on a card that is not
			// free.
			if (mPaymentRequired && !mPostboxListEntry.isFreeCard()) {
				statusImageRes = R.drawable.ic_status_payment;
				cardStatusText = getString(R.string.Postbox_Status_PaymentIncomplete_Title);
				dateString = getString(R.string.Postbox_Status_PaymentIncomplete_Text);
			}
			else {
				statusImageRes = R.drawable.ic_status_pending;
				cardStatusText = getString(R.string.Postbox_Status_Processing_Title);
				dateString = getString(R.string.Postbox_Status_Processing_Text);
			}
			break;
		case 2:
		case 3:
			statusImageRes = R.drawable.ic_status_posted;
			cardStatusText = getString(R.string.Postbox_Status_Processing_Title);
			dateString = getString(R.string.Postbox_Status_Processing_Text);
			break;
		case 99:
			statusImageRes = R.drawable.ic_status_posted;
			cardStatusText = getString(R.string.Postbox_Status_Processing_Title);
			dateString = getString(R.string.Postbox_Status_AwaitingAddress_Text);
			break;
		case 4:
			statusImageRes = R.drawable.ic_status_posted;
			cardStatusText = getString(R.string.Postbox_Status_Printing_Title);
			// The printing and posted texts take the entry's last-modified date as a format
			// argument.
			dateString = getString(R.string.Postbox_Status_Printing_Text, getDateString());
			break;
		case 5:
			statusImageRes = R.drawable.ic_status_posted;
			cardStatusText = getString(R.string.Postbox_Status_Posted_Title);
			dateString = getString(R.string.Postbox_Status_Posted_Text, getDateString());
			break;
		case 12:
			statusImageRes = R.drawable.ic_status_attentionrequired;
			cardStatusText = getString(R.string.Postbox_Status_OnHold_Title);
			dateString = getString(R.string.Postbox_Status_OnHold_Text);
			break;
		case 6:
			statusImageRes = R.drawable.ic_status_attentionrequired;
			cardStatusText = getString(R.string.Postbox_Status_Rejected_Title);
			dateString = getString(R.string.Postbox_Status_Rejected_Text);
			break;
		case 7:
			statusImageRes = R.drawable.ic_status_attentionrequired;
			cardStatusText = getString(R.string.Postbox_Status_ContactUs_Title);
			dateString = getString(R.string.Postbox_Status_ContactUs_Text);
			break;
		case 8:
			statusImageRes = R.drawable.ic_status_attentionrequired;
			cardStatusText = getString(R.string.Postbox_Status_OfferAbuse_Title);
			dateString = getString(R.string.Postbox_Status_OfferAbuse_Text);
			break;
		case 9:
			statusImageRes = R.drawable.ic_status_attentionrequired;
			cardStatusText = getString(R.string.Postbox_Status_IncorrectAddress_Title);
			dateString = getString(R.string.Postbox_Status_IncorrectAddress_Text);
			break;
		case 10:
			statusImageRes = R.drawable.ic_status_posted;
			cardStatusText = getString(R.string.Postbox_Status_Processing_Title);
			dateString = getString(R.string.Postbox_Status_Processing_Text);
			break;
		case 11:
			statusImageRes = R.drawable.ic_status_pending;
			// Only the title is set here, so the empty second line leaves the date view hidden
			// below.
			cardStatusText = getString(R.string.Postbox_Status_Processing_Text);
			break;
		case 13:
			statusImageRes = R.drawable.ic_status_posted;
			cardStatusText = getString(R.string.Postbox_Status_RenderFail_Title);
			dateString = getString(R.string.Postbox_Status_RenderFail_Text);
			break;
		case 14600959:
			cardStatusText = getString(R.string.Postbox_Status_PaymentIncomplete_Title);
			dateString = getString(R.string.Postbox_Status_PaymentIncomplete_Text);
			statusImageRes = R.drawable.ic_status_attentionrequired;
			break;
		default:
			cardStatusText = getString(R.string.Postbox_Status_ContactUs_Title);
			dateString = getString(R.string.Postbox_Status_ContactUs_Text);
			statusImageRes =  R.drawable.ic_status_payment;
			break;
		}
		
		// A server order number of 0 or less leaves the description empty, which hides the
		// order-number view.
		if(mPostboxListEntry.getServerOrderNumber() > 0){
			statusDescription = getString(R.string.Postbox_OrderNumber_Text, mPostboxListEntry.getServerOrderNumber());
		}
		
		cardStatusImage.setImageResource(statusImageRes);
		cardStatusInfo.setText(cardStatusText);
		if(TextUtils.isEmpty(statusDescription)){
			cardOrderInfo.setVisibility(View.GONE);
		}
		else{
			cardOrderInfo.setText(statusDescription);
			cardOrderInfo.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(dateString))
			cardDateInfo.setVisibility(View.GONE);
		else {
			cardDateInfo.setText(dateString);
			cardDateInfo.setVisibility(View.VISIBLE);
		}
		mCardInfoContainer.setVisibility(View.VISIBLE);
		// Statuses above 1 are tracked as ordered, and 0 and 1 as pending.
		getAnalyticsTrackerHelper().push(status > 1 ? "ordered" : "pending", true);
	}

	/**
	 * The stored time is read as seconds and scaled to milliseconds; for example, 1500000000
	 * becomes 1500000000000 ms before it is formatted with the default locale's date style.
	 */
	private String getDateString() {
		long lastModified = mPostboxListEntry.getDateLastModified();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(lastModified * 1000L); // Milliseconds
		String dateString = SimpleDateFormat.getDateInstance().format(cal.getTime());
		return dateString;
	}

	@Override
	public void onStart() {
		super.onStart();
		// An entry with no product type is set to PC before the title and the background task read
		// it.
		String productType = mPostboxListEntry.getProductType();
		if (TextUtils.isEmpty(productType))
			mPostboxListEntry.setProductType("PC");
		// The title is set only in the single-pane layout, where this fragment has the action bar
		// to itself.
		final boolean isLandscape = getResources().getBoolean(R.bool.Postbox_Layout_Multipane);
		if (!isLandscape) {
			final ActionBar abar = getSupportActionBar();
			if (null != abar) {
				int titleId = isPostcard() ? R.string.Postbox_Title_PostcardDetail : R.string.Postbox_Title_CardDetail;
				abar.setTitle(titleId);
			}
		}
		// Each start launches a new fetch, so returning to the screen reloads the card from the
		// database before updateUi runs.
		new DatabaseFetchingAsyncTask().execute();

	}

	protected void updateUi() {
		if (isInvalidFragment())
			return;
		// keyValue is refreshed before the early return, so hide and share use the current
		// dispatch line id even for an entry that is not ready; an id of 0 becomes "0", which
		// hidePostcard rejects.
		keyValue = String.valueOf(mPostboxListEntry.getDispatchLineId());
		// An entry with neither a client order number nor a server order number is treated as not
		// loaded, and the views are left as they are.
		if (TextUtils.isEmpty(mPostboxListEntry.getClientOrderNumber()) && mPostboxListEntry.getServerOrderNumber() == 0)
			return; // Not initialized yet
		updateView(mCardFrontImage);
		setStatus(mPostboxListEntry.getStatus());
		updateUiShareStatus();
		invalidateOptionsMenu();
	}

	// Set canShareCard according to DB status (if it is already shared or in
	// process)
	// This should NOT involve any file access!
	protected void updateUiShareStatus() {
		// Sharing is allowed only when the card is past the pending states, has a dispatch line,
		// is not in an on-hold status and has not been shared yet; this reads only the list entry.
		final int status = mPostboxListEntry.getStatus();
		final boolean isDraftOrPending = (status == 1)
				|| (status == 14600959)
				|| (mPostboxListEntry.getDispatchLineId() == 0);
		final Integer[] unshareableStatuses = { 7, 9, 8, 12, 6, 99 };
		final boolean isOnHold = java.util.Arrays.asList(unshareableStatuses).contains(status);
		final boolean alreadyShared = mPostboxListEntry.isFacebookSocialShareDone();
		canShareCard = !isDraftOrPending && !alreadyShared && !isOnHold;
		invalidateOptionsMenu();
	}

	@Override
	public void event(TNEvent event) {
		final int eventType = event.getEventType();
		// Sent-cards events are ignored in the multi-pane layout
		final boolean isLandscape = getResources().getBoolean(R.bool.Postbox_Layout_Multipane);
		// Event type 4 is cast to a sent-cards result, and only in the single-pane layout does a
		// send with at least one card and one recipient tell the listener the work is done.
		if (eventType == 4 && !isLandscape) {
			final TNSentCardsResult res = (TNSentCardsResult) event;
			if (res.cardsSentSuccessfully > 0 && res.recipientsSentSuccessfully > 0 && (null != mListener))
				mListener.onButtonDone(getView());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (engine != null) 
			engine.unRegisterListener(this);
		mUiLifecycleHelper.onDestroy();
	}

	@Override
	public void onStop() {
		// Any progress dialog is dismissed as the fragment stops, so it is not left showing over
		// another screen.
		showProgressDialog(false, 0);
		super.onStop();
	}

	/**
	 * The cancel item shows only when payment is required and the status is 1 or 14600959, and the
	 * hide item shows in every other case, so exactly one of the two is visible when both exist.
	 */
	public void assignMenuVisibility(Menu menu) {
		setupPaymentOptions(menu);
		boolean cancelOption = mPaymentRequired
				&& (mPostboxListEntry.getStatus() == 1 ||
					 mPostboxListEntry.getStatus() == 14600959);
		final MenuItem itemCancel = menu.findItem(R.id.menu_cancel_card);
		if (itemCancel != null)
			itemCancel.setVisible(cancelOption);
		else
			TNLog.e(this, "Cancel card options menu item could not be found");
		MenuItem itemHide = menu.findItem(R.id.menu_hide_card);
		if (itemHide != null)
			itemHide.setVisible(!cancelOption);
		else
			TNLog.e(this, "Hide card options menu item could not be found");
		setupFlipOptions(menu);
	}

	/**
	 * Hook for subclasses to set their own menu items; it does nothing by default.
	 */
	protected void setupFlipOptions(Menu menu) {
		
	}

	private void setupPaymentOptions(Menu menu) {
		// Clears the top menu item id to 0 when no payment is due, so the top button no longer
		// points at complete payment.
		setHasTopButton(mPaymentRequired);
		setTopMenuItemId(mPaymentRequired ? R.id.menu_completepayment : 0);
		if (mPayButton!=null) mPayButton.setVisibility(mPaymentRequired ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()){
			case R.id.menu_cancel_card:
				showConfirmDeleteCardDialog();
				break;
			case R.id.menu_hide_card:
				showConfirmHideCardDialog();
				break;
			case R.id.menu_address:
				showAddressPopup();
				break;
			case R.id.menu_completepayment:
				completePayment();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	protected void setPostcardPreviewText(final TextView textContainer, final CharSequence previewText) {
		if (null == textContainer)
			return;
		textContainer.setText(previewText);
		// The text is set at once, but the gravity is applied in a posted runnable, so it runs
		// after the view has handled the new text; subclasses can override
		// setPostcardPreviewFormat to change the format.
		textContainer.post(new Runnable() {
			@Override
			public void run() {
				setPostcardPreviewFormat(textContainer);
			}
		});
	}

	protected void setPostcardPreviewFormat(TextView textContainer) {
		if (null == textContainer)
			return;
		textContainer.setGravity(Gravity.LEFT);
	}

	/**
	 * An empty key fails at once with a toast; otherwise the progress dialog is shown and the
	 * engine sends the request with this fragment as listener, so the reply arrives in
	 * onGotResponse.
	 */
	private void enqueueCardShareRequest(String key, String accessToken) {
		if (TextUtils.isEmpty(key)) 
			Toast.makeText(getActivity(), R.string.Fbshare_Error_ShareFailed, Toast.LENGTH_LONG).show();
		else {
			showProgressDialog(true, R.string.Fbshare_Message_InProgress);
			engine.enqueueSocialCardShareRequest(getActivity(), UserPrefs.getUserSocialID(), accessToken, key, this);
		}
	}

	/**
	 * Checks run in order: network, then an empty key, then a key of 0 or less. A key that is
	 * still null because updateUi has not run counts as empty, and the key "0" gives the
	 * in-processing message.
	 */
	private void hidePostcard(String key) {
		if (!TNEngine.isNetworkAvailable(getActivity().getApplicationContext()))
			Toast.makeText(getActivity(), R.string.Postbox_Hide_Error_NoConnection, Toast.LENGTH_LONG).show();
		else if (TextUtils.isEmpty(key)) {
			Toast.makeText(getActivity(), R.string.Postbox_Hide_Error_EmptyDL, Toast.LENGTH_LONG).show();
		} else if (Integer.parseInt(key) <= 0) {
			Toast.makeText(getActivity(), R.string.Postbox_Hide_Error_InProcessing, Toast.LENGTH_LONG).show();
		} else {
			showProgressDialog(true, R.string.Postbox_Hide_Message_InProgress);
			engine.enqueuePostcardHideRequest(mContext, key, this);
		}
	}

	/**
	 * Cancelling only removes the local record, on a task thread, and sends no server request; the
	 * listener gets the position only if the delete succeeded, and either way a toast reports the
	 * result.
	 */
	private void cancelCard() {
		RunOn.taskThread(new Runnable() {
			
			@Override
			public void run() {
				mReadyToFinish = deleteLocalPostcard();
			}
		}, new RunOn.TaskListener() {
			
			@Override
			public void onPostExecute() {
				if (mReadyToFinish) {
					Toast.makeText(mContext, getString(R.string.Postbox_CancelSend_Message_Success), Toast.LENGTH_LONG).show();
					if (mListener != null) {
						mListener.onPostcardDelete(mPosition);
					}
				}
				else
					Toast.makeText(mContext, getString(R.string.Postbox_CancelSend_Message_Fail), Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Written on the task thread by deleteLocalPostcard's callers and read in their post-execute
	 * callbacks.
	 */
	boolean mReadyToFinish = false;
	/**
	 * Set when a confirm dialog is shown, and cleared by the negative button and by both response
	 * handlers.
	 */
	int mLastReqId = 0;
	
	@Override
	public void onGotResponse(TNSResponse response) {
		if (response != null && response.getPayload() != null && response.getPayload() instanceof TNSSocialCardShareResponse)
			onSocialCardShareDone(response);
		else if (mLastReqId == REQ_CONFIRM_SHARE_CARD)
			onSocialCardShareDone(response);	
		else if (response != null && response.getPayload() != null && response.getPayload() instanceof TNSPostcardHideResponse)
			onPostcardHideDone(response);
		else if (mLastReqId == REQ_PAY)
			onPostcardHideDone(response);
	}

	private void onSocialCardShareDone(TNSResponse response) {
		showProgressDialog(false, 0);
		// The id is cleared before the payload is checked, so a later reply without a payload is
		// not routed to this handler again.
		mLastReqId = 0;
		TNSSocialCardShareResponse payload = null;
		if (response != null && response.getPayload() != null)
			payload = (TNSSocialCardShareResponse) response.getPayload();
		// On success the share is recorded in the database under the card id and sharing is turned
		// off; on failure sharing is turned back on, and a social auth error marks the stored
		// Facebook token as expired.
		if (payload != null && payload.isSuccess()) {
			FacebookUtil.rememberSocialShareStateInDb(mContext, mPostboxListEntry.getCardId(),
					"facebook");
			Toast.makeText(mContext, R.string.Fbshare_Success_CardShared, Toast.LENGTH_LONG).show();
			canShareCard = false;
			invalidateOptionsMenu();
		} else {
			canShareCard = true;
			invalidateOptionsMenu();
			if (payload != null && payload.isSocialAuthError())
				FacebookUtil.markFacebookTokenExpired(mContext);
			// The failure toast is shown only while the fragment is attached.
			if (getActivity() != null)
				Toast.makeText(mContext, R.string.Fbshare_Error_ShareFailed, Toast.LENGTH_LONG).show();
		}
	}

	boolean deleteLocalPostcard() {
		// Deletes by both the client order number and the entry id and returns the engine's
		// result; callers run it on a task thread.
		boolean deleted = engine.deletePostboxRecord(mPostboxListEntry.getClientOrderNumber(), mPostboxListEntry.getID());
		return deleted;
	}

	private void onPostcardHideDone(TNSResponse response) {
		showProgressDialog(false, 0);
		mLastReqId = 0;
		TNSPostcardHideResponse payload = null;
		if (response != null && response.getPayload() != null)
			payload = (TNSPostcardHideResponse) response.getPayload();
		// A successful hide removes the local record too, and the listener gets the position only
		// when that delete worked. A reply whose payload is not successful gives a server-error
		// toast, while a missing payload gives a no-connection toast.
		if (payload != null && payload.isSuccess()) {
			RunOn.taskThread(new Runnable() {
				
				@Override
				public void run() {
					mReadyToFinish = deleteLocalPostcard();
				}
			}, new RunOn.TaskListener() {
				
				@Override
				public void onPostExecute() {
					if (mReadyToFinish) {
						if (mListener != null) {
							mListener.onPostcardHide(mPosition);
						}
					}	
				}
			});
		} else if(payload != null){
			if (getActivity() != null)
				Toast.makeText(getActivity(), R.string.Postbox_Hide_Error_ServerError, Toast.LENGTH_LONG).show();
		}else if (getActivity() != null)
			Toast.makeText(getActivity(), R.string.Postbox_Hide_Error_NoConnection, Toast.LENGTH_LONG).show();
	}
	
	public void showOrderProcessingFragment() {
		FragmentManager fm = getSupportFragmentManager();
		// Each call adds a new processing fragment over android.R.id.content under the same tag,
		// with this fragment as its target under REQ_PAY, so its callbacks come back here.
		final OrderProcessingFragment fragment = OrderProcessingFragment.newInstance(mCard, true);
		fragment.setTargetFragment(this, REQ_PAY);
		fm.beginTransaction().add(android.R.id.content, fragment, FRAGMENT_TAG_PROCESSING).commit();
	}

	public OrderProcessingFragment getCardProcessingFragment() {
		return (OrderProcessingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROCESSING);
	}
	
	void showConfirmHideCardDialog() {
		// Stores REQ_PAY, whose value equals the hide code, so a hide reply with no payload still
		// reaches onPostcardHideDone. Like the other two dialogs it cannot be cancelled, so each
		// one ends through a button that either runs its action or clears mLastReqId.
		mLastReqId = REQ_PAY;
		final ConfirmDialogFragment frag = ConfirmDialogFragment.newInstance(R.string.Postbox_Hide_Title2, R.string.Postbox_Hide_Message, R.string.Generic_Cancel, R.string.Postbox_Hide_Button);
		frag.setCancelable(false);
		frag.setTargetRequestCode(REQ_CONFIRM_HIDE_CARD);
		frag.show(getChildFragmentManager());
	}
	
	void showConfirmDeleteCardDialog() {
		// Stores this dialog's code in mLastReqId before showing it.
		mLastReqId = REQ_CONFIRM_DELETE_CARD;
		final ConfirmDialogFragment frag = ConfirmDialogFragment.newInstance(R.string.Postbox_Dialog_CancelSend_Title, R.string.Postbox_Dialog_CancelSend_Text);
		frag.setCancelable(false);
		frag.setTargetRequestCode(REQ_CONFIRM_DELETE_CARD);
		frag.show(getChildFragmentManager());
	}
	
	void showConfirmShareCardDialog() {
		// A share reply with no payload is routed to onSocialCardShareDone through this stored id.
		mLastReqId = REQ_CONFIRM_SHARE_CARD;
		final ConfirmDialogFragment frag = ConfirmDialogFragment.newInstance(R.string.Fbshare_Text_ShareOnfb, R.string.Fbshare_Text_OnlyFront, R.string.Fbshare_Button);
		frag.setCancelable(false);
		frag.setTargetRequestCode(REQ_CONFIRM_SHARE_CARD);
		frag.show(getChildFragmentManager());
	}
	
	@Override
	public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment) {
		// The dialog's request code picks the action: hide uses the keyValue that updateUi set
		// last, delete cancels locally, and share goes through the Facebook permission check.
		if (requestCode == REQ_CONFIRM_HIDE_CARD) 
			hidePostcard(keyValue);
		else if (requestCode == REQ_CONFIRM_DELETE_CARD)
			cancelCard();
		else if (requestCode == REQ_CONFIRM_SHARE_CARD)
			shareCard();
	}

	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment) {
		// Clearing the id stops a later reply without a payload from being sent to a handler for
		// an action the user declined.
		mLastReqId = 0;
	}

	void showProgressDialog(boolean show, int msgResId) {
		FragmentManager fragmentManager = getChildFragmentManager();
		if (fragmentManager == null)
			TNLog.w(this, "showProgressDialog: Unable to ProgressDialogFragment");
		else {
			ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager
					.findFragmentByTag(PostboxCardDetailsBaseFragment.FRAGMENT_TAG_PROGRESS);
			// A new dialog is shown only when none is found under the tag, or the one found is not
			// resumed.
			if (show && (null == existingFragment || !existingFragment.isResumed())) {
				final ProgressDialogFragment progressDialog = ProgressDialogFragment
						.newInstance(getString(msgResId));
				try {
					progressDialog.show(fragmentManager, PostboxCardDetailsBaseFragment.FRAGMENT_TAG_PROGRESS);
					// Running the pending transactions at once lets a later call find the dialog
					// by its tag; showing after the state has been saved throws
					// IllegalStateException, which is only logged.
					fragmentManager.executePendingTransactions();
				} catch (IllegalStateException e) {
					TNLog.e(this, "showProgressDialog", e);
				}
			} else if (!show && (null != existingFragment))  
				existingFragment.dismissAllowingStateLoss();
		}
	}
	
	/**
	 * Any error clears the pending share, and only errors other than a user cancel show a toast.
	 * Without an error, and only while the fragment is valid, a pending share is sent once every
	 * publish permission is present.
	 */
	private void onSessionStateChanged(Session session, SessionState state, Exception exception) {
		if (exception != null) {
			mSharePermissionsPending = false;
			if (exception instanceof FacebookOperationCanceledException) {
				TNLog.w("FB operation cancelled");
			} else {
				TNLog.e("FB Exception", exception);
				Toast.makeText(mContext, R.string.Error_NoServerResponse, Toast.LENGTH_SHORT).show();
			}
		} else if (!isInvalidFragment()){
			String[] publishPermissions = getResources().getStringArray(R.array.publish_permissions);
			List<String> currentPermissions = session.getPermissions();
			List<String> publishPermissionsList = Arrays.asList(publishPermissions);			
			// The share is only sent for a pending share request when every publish permission
			// is present. A partial grant leaves the card unshared without any message.
			if (mSharePermissionsPending && currentPermissions.containsAll(publishPermissionsList)) {
				mSharePermissionsPending = false;
				enqueueCardShareRequest(keyValue, session.getAccessToken());
			}
		}
	}	

	@SuppressWarnings("deprecation")
	void askForMissingPermissions() {
		Session session = Session.getActiveSession();
		List<String> currentPerms = session.getPermissions();
		String[] permissions = getResources().getStringArray(R.array.publish_permissions);
		List<String> permissionsList = Arrays.asList(permissions);
		if (!currentPerms.containsAll(permissionsList)) {
			Session.NewPermissionsRequest req = new Session.NewPermissionsRequest(this, permissionsList);
			session.requestNewPublishPermissions(req);
		}
	}

	/**
	 * Shows the address at mLoadedAddressesIdx and returns without any message when the card is
	 * not built, has no addresses, or the index is out of range; for example, with 3 addresses an
	 * index of 3 shows nothing.
	 */
	private void showAddressPopup() {
		if(mCard != null){
			ArrayList<TNAddress> addresses = mCard.getAddresses();
			if(addresses == null || addresses.size() <= 0){
				return;
			}
			
			if(mLoadedAddressesIdx >= addresses.size()){
				return;
			}
			
			TNAddress currAddress = addresses.get(mLoadedAddressesIdx);
			
			String name = currAddress.getName();
			String address = currAddress.toCommaDelimitedStringOmittingBlanksAndPostCode();
			
			// Display a popup window showing the address
			TextPopup addressPopup = new TextPopup(getActivity(), name, address);
			addressPopup.setAutoHide(true);
			addressPopup.setSingleLine(true);
			View anchorView = getActivity().findViewById(R.id.menu_address);
			if (anchorView!=null) {
				// The popup opens above the anchor when the split action bar is narrow and below
				// it otherwise; if the address menu view is not found, nothing is shown.
				if (getResources().getBoolean(R.bool.abs__split_action_bar_is_narrow)) {
					addressPopup.showAbove(anchorView);
				} else {
					addressPopup.showBelow(anchorView);
				}
			}
			

		}
	}
	
	void showLoading(boolean loading) {
		// Drives the action bar's indeterminate progress indicator; downloadCardImage turns it on
		// and its callbacks turn it off.
		getSupportActivity().setSupportProgressBarIndeterminateVisibility(loading);
	}

	/**
	 * Subclasses draw the card here; updateUi passes mCardFrontImage, which is still null if
	 * getCardFront has not run.
	 */
	protected abstract void updateView(Bitmap image);
	
	/**
	 * doInBackground builds mCard and computes mPaymentRequired from the database and credit
	 * state; onPostExecute runs on the main thread, picks the address index and calls updateUi.
	 */
	class DatabaseFetchingAsyncTask extends AsyncTask<Void, String, Void> {
		@Override
		protected void onPostExecute(Void unused) {
			// Only for status 14600959 does the popup start at the entry's own index within the
			// card; every other status starts at 0.
			if(mPostboxListEntry.getStatus() != 14600959){
				mLoadedAddressesIdx = 0;
			}
			else {
				mLoadedAddressesIdx = mPostboxListEntry.getIndexInCard();
			}
			updateUi();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				int currStatus = mPostboxListEntry.getStatus();
				int unsent = engine.getNumberOfUnsentCardsInPostbox();
				// Payment is due only for status 0, 1 or 14600959, and then only if the amount due
				// for the unsent cards is above 0, except for 14600959, which is always due. For
				// example, status 1 with nothing due gives false.
				mPaymentRequired = (currStatus == 0)
						|| (currStatus == 1)
						|| (currStatus == 14600959);
				mPaymentRequired = mPaymentRequired
						&& ((Jalmevel.credits
								.calculateAmountDueIncludingAnyPendingCredit(unsent) > 0) || currStatus == 14600959);

				mCard = new TNCard();
				// For status 14600959 all of the card's addresses are loaded by card id; otherwise
				// only the addresses of this entry's id are loaded.
				ArrayList<TNAddress> addresses = currStatus == 14600959 ? 
						engine.getCardAddresses(mPostboxListEntry.getCardId()) : engine.getCardAddressById(mPostboxListEntry.getID());
				
				mCard.setAddresses(addresses);
				mCard.setOrderId(mPostboxListEntry.getServerOrderNumber());
				mCard.setStatus(currStatus);
				mCard.setLastModifiedDate(mPostboxListEntry.getDateLastModified());
				mCard.setTransactionID(mPostboxListEntry.getClientOrderNumber());
				mCard.setMessage(mPostboxListEntry.getPostcardMessage());
				mCard.setImageURI(getImageUrl());
				mCard.setThumbURI(mPostboxListEntry.getPostcardThumbnailUrl());
				mCard.setSignatureURI(mPostboxListEntry.getPostcardSignatureUrl());
				mCard.setIsFree(mPostboxListEntry.isFreeCard() ? 1 : 0);
				mCard.setSocialId(UserPrefs.getUserSocialID());
				mCard.setSocialShareEnabled(UserPrefs.getShareCardOnFacebook(getActivity()));
				mCard.setProductType(mPostboxListEntry.getProductType());
				mCard.setTemplateUUID(mPostboxListEntry.getTemplateUUID());
			
				// Products other than postcards get the entry's three custom texts as inner text
				// holders, in the order custom_1, custom_2, custom_3.
				if(!isPostcard()){
					mCard.addCardInnerText(new TemplateTextHolder(new TemplateTextHolder(3210, mPostboxListEntry.getCustom_1(), "custom_1")));
					mCard.addCardInnerText(new TemplateTextHolder(new TemplateTextHolder(2200, mPostboxListEntry.getCustom_2(), "custom_2")));
					mCard.addCardInnerText(new TemplateTextHolder(new TemplateTextHolder(1161, mPostboxListEntry.getCustom_3(), "custom_3")));
				}
				
				
			} catch (final Exception ignore) {
			}
			return null;
		}
		
		/**
		 * Prefers a local temp file named from the client order number (an empty key when that is
		 * null), then the entry's remote image URL, and returns an empty string when neither
		 * exists.
		 */
		String getImageUrl()
		{
			String url = "";
			String key = mPostboxListEntry.getClientOrderNumber() == null ? "" : mPostboxListEntry.getClientOrderNumber();
			
			File f = ImageUtil.getTempFileName(mContext, key );
			
			if( f.exists() && f.isFile() )
			{
				url = f.getAbsolutePath();
			}
			else if ( !TextUtils.isEmpty(mPostboxListEntry.getPostcardImageUrl()) )
			{
				url = mPostboxListEntry.getPostcardImageUrl();
			}

			return url;
		}
	}

	/**
	 * Hide and delete are reported with the list position, and a finished send is reported with
	 * the fragment's view.
	 */
	public interface PostboxDetailListener {
		public void onPostcardHide(int position);
		public void onPostcardDelete(int position);
		public void onButtonDone(View v);
		public void onOrderProcessingSuccess();
	}
	
	/**
	 * Returns null only when no image is held yet and mPostboxListEntry is null; otherwise at
	 * least the placeholder comes back.
	 */
	public Bitmap getCardFront() {
		Bitmap ret = null;
		if(mCardFrontImage != null){
			ret = mCardFrontImage;
		}else{
			if(mPostboxListEntry != null){
				String cardFront = mPostboxListEntry.getPostcardImageUrl();
				
				if(!TextUtils.isEmpty(cardFront)){
					// The SHA-1 of the image URL is the cache key. downloadCardImage stores under
					// the same key and also keeps the downloaded bitmap in mCardFrontImage.
					String cacheKey = DiskLruCache.getSHA1Digest(cardFront);
					mCardFrontImage = BitmapLruCache.retrieve(getActivity(), cacheKey);
				}else{
					mCardFrontImage = null;
				}		
				// Lookup order: the in-memory bitmap, then the bitmap cache, then a locally
				// generated image, then the placeholder while a download is started. The
				// placeholder is kept in mCardFrontImage until the download replaces it, so later
				// calls return it and do not look up again.
				if(mCardFrontImage == null){
					mCardFrontImage = PostboxUtils.loadLocallyGeneratedImage(mContext, mPostboxListEntry.getClientOrderNumber(), String.valueOf(mPostboxListEntry.getDispatchLineId()));
					if( mCardFrontImage == null )
					{
						mCardFrontImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_postbox_noimage);
						if(!mDownloadingInProgress){
							downloadCardImage();
						}
					}
				}
				ret =mCardFrontImage;
			}
		}
		return ret;
	}
	
	
	protected boolean mDownloadingInProgress = false;
	/**
	 * On a bitmap reply while the activity is still alive, the bitmap is stored in the bitmap
	 * cache under the SHA-1 key that getCardFront reads, kept in mCardFrontImage, and shown in the
	 * subclass's image view. Volley's first, immediate reply can carry a null bitmap, which
	 * changes nothing and leaves the indicator on until the real reply or an error.
	 */
	void downloadCardImage(){
		final String cardFront = mPostboxListEntry.getPostcardImageUrl();
		showLoading(true);
		// This memory cache holds at most two bitmaps and lives only for this call. The Volley
		// request queue is the app's one queue.
		final LruCache<String, Bitmap> mLruCache = new LruCache<String, Bitmap>(2);
		ImageLoader.ImageCache mCache = new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return mLruCache.get(url);
			}
			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				mLruCache.put(url, bitmap);
				
			}
		};
		
		ImageLoader mImageLoader = new ImageLoader(ApplicationController.getInstance().getRequestQueue(), mCache);
		
		if (mImageLoader != null)
		  {
		     mImageLoader.get(cardFront, new ImageLoader.ImageListener()
		     {
		           public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
		           {
		                 if (response.getBitmap() != null && getActivity() != null && !(TNActivity.isActivityDead(getActivity()))){
		                	 BitmapLruCache.store(getActivity(), DiskLruCache.getSHA1Digest(cardFront), response.getBitmap());
		                	 mCardFrontImage = response.getBitmap();
		                	 ImageView imageView = getImageView();
		                	 if(imageView != null){
		                		 imageView.setImageBitmap(response.getBitmap());
		                	 }
			                showLoading(false);
		                 }
		           }
		           public void onErrorResponse(VolleyError error)
		           {
		        	   showLoading(false);
		           }
		    });
		  }
	}

	/**
	 * Returns null by default, so the downloaded image is only cached and kept; subclasses
	 * override this to have it shown right away.
	 */
	protected ImageView getImageView(){
		return null;
	}
	
	@Override
	public void onOrderProcessingDraftError() {
		
	}
	
	/**
	 * After a failed order the payment fragment's pay action is enabled again; any exception while
	 * reaching it is ignored.
	 */
	@Override
	public void onOrderProcessingError() {
		try {
			final OrderProcessingFragment frag = getCardProcessingFragment();
			if (null != frag) {
				final PaymentFragment payFrag = frag.getPaymentFragment();
				if (null != payFrag)
					payFrag.setPayEnabled(true);
			}
		} catch (Exception e) {
			// safe to ignore
		}
	}

	@Override
	public void onOrderProcessingNoInternet() {
		
	}
	
	@Override
	public void onOrderProcessingSuccess(){
		if(mListener != null){
			mListener.onOrderProcessingSuccess();
		}
	}

	/**
	 * An absent entry or an empty product type counts as a postcard; otherwise only PC, in any
	 * letter case, does, so pc gives true and any other value gives false.
	 */
	protected boolean isPostcard() {
		boolean isPostcard = true;
		if (null != mPostboxListEntry) {
			final String productType = mPostboxListEntry.getProductType();
			if (!TextUtils.isEmpty(productType))
				isPostcard = productType.equalsIgnoreCase("PC");
		}
		return isPostcard;
	}
	
	/**
	 * Each wallet callback is logged at wtf level and then passed to the payment fragment of the
	 * open order processing fragment; with no such fragment the result is dropped.
	 */
	public void onGoogleMaskedWalletResult(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName()
				+ ".onGoogleMaskedWalletUpdated()");
		final OrderProcessingFragment frag = getCardProcessingFragment();
		if (null != frag) {
			final PaymentFragment payFrag = frag.getPaymentFragment();
			if (null != payFrag)
				payFrag.showConfirmBuyWithGoogleFragment(maskedWallet);
		}
	}
	
	public void onGoogleMaskedWalletUpdated(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName()
				+ ".onGoogleMaskedWalletUpdated()");
		final OrderProcessingFragment frag = getCardProcessingFragment();
		if (null != frag) {
			final PaymentFragment payFrag = frag.getPaymentFragment();
			if (null != payFrag)
				payFrag.updateMaskedWallet(maskedWallet);
		}
	}

	public void onGoogleFullWalletLoaded(FullWallet fullWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName()
				+ ".onGoogleFullWalletLoaded()");
		final OrderProcessingFragment frag = getCardProcessingFragment();
		if (null != frag) {
			final PaymentFragment payFrag = frag.getPaymentFragment();
			if (null != payFrag)
				payFrag.fetchTransactionStatus(fullWallet);
		}
	}

	/**
	 * Wallet errors follow the same forwarding path and are dropped when no payment fragment is
	 * open.
	 */
	public void handleGoogleWalletError(int errorCode) {
		final OrderProcessingFragment frag = getCardProcessingFragment();
		if (null != frag) {
			final PaymentFragment payFrag = frag.getPaymentFragment();
			if (null != payFrag)
				payFrag.onGoogleWalletError(errorCode);
		}
	}
}
