/*
 * Runs the greeting-card creation flow as a chain of full-screen fragments that replace one
 * another in a single container: front image and texts, inside texts, recipient addresses, then a
 * previews pager, with sign-in, order processing and a confirmation or error dialog after it. One
 * TNCard instance, mCard, is shared by every step: each fragment receives it or parts of it when
 * created, and writes its edits back through the listener callbacks this activity implements.
 * Rendering of the final front image starts when the previews are shown and finishes
 * asynchronously, so mCardProcessed and mCardSaveRequested decide whether a send opens order
 * processing now or once rendering succeeds. The activity also detects the soft keyboard from
 * layout changes to drive tooltip popups, and forwards wallet and payment callbacks to the payment
 * fragment nested in order processing.
 */
package com.jalmevel.android.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.FacebookConfig;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookLogsResponse;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.constants.UIConstants;
import com.jalmevel.android.ui.fragments.cards.CardAddressListFragment;
import com.jalmevel.android.ui.fragments.cards.CardAddressesFragment;
import com.jalmevel.android.ui.fragments.cards.CardAddressesFragmentUnified;
import com.jalmevel.android.ui.fragments.cards.CardFrontCtrFragment;
import com.jalmevel.android.ui.fragments.cards.OrderConfirmationFragment;
import com.jalmevel.android.ui.fragments.cards.OrderProcessingFragment;
import com.jalmevel.android.ui.fragments.cards.gc.CardInnerFragment;
import com.jalmevel.android.ui.fragments.cards.gc.CardsPreviewsPagerFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.SimpleErrorDialogFragment;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.ui.interfaces.PostcardProvider;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.List;

import org.holoeverywhere.app.Activity;

/**
 * 
 * Card creation flow for holiday cards
 * 
 */
public class HolidayPostcard extends TNActivity
	implements ConfirmDialogFragment.ConfirmDialogFragmentListener, 
	           UIConstants, 
	           PostcardProvider, 
	           TNEngineListener, 
	           SelectImageDialog.Callback, 
	           CardFrontFragment.CardFrontListener,
	           CardInnerFragment.CardInsideListener,
	           CardAddressesFragment.CardAddressesListener,
	           CardAddressesFragmentUnified.CardAddressesUnifiedListener,
	           CardsPreviewsPagerFragment.CardPreviewsListener,
	           OrderConfirmationFragment.OrderConfirmationListener,
	           OrderProcessingFragment.OrderProcessingListener,
	           SignInFragment.SignInListener
{
	/**
	 * Container returned by getRetainObject in onCreate; initPostcardObject takes only its
	 * postcard, which wins over any card in the saved state or the intent extras.
	 */
	private static class StateHolder
	{
		public TNCard postcard;
		public ArrayList<TNAddress> addressesToEdit;
		public List<Long> selectedAddresses;
		
		public StateHolder(TNCard card, ArrayList<TNAddress> addressesToEdit)
		{
			this.postcard = card;
			this.addressesToEdit = addressesToEdit;
		}
	}
	
	/**
	 * Null when nothing was retained; initPostcardObject accepts a null holder and falls back to
	 * the bundle or a new card.
	 */
	private StateHolder stateHolder;
	
	/**
	 * Stored into templateIndex by setupTempate when TemplateManager reports no templates, instead
	 * of a real position.
	 */
	public static final int TEMPLATE_INDEX_NONE = -1;
	
	// dynamic texts custom keys
	public static final String CUSTOM_1 = "custom_1";
	/**
	 * Field-name keys of the three inside texts built in getDefaultInnerTexts; CUSTOM_1 is the
	 * recipient greeting line that onAddressChanged also looks up per address.
	 */
	public static final String CUSTOM_2 = "custom_2";
	public static final String CUSTOM_3 = "custom_3";
	
	/**
	 * Tags let the getters find the current step fragment with findFragmentByTag; the address tag
	 * is shared by both address fragment variants, so each getter must cast according to the same
	 * API-level check that chose the variant.
	 */
	private static final String FRAGMENT_TAG_CARD_FRONT = "com.jalmevel.android.FRAGMENT_TAG_CARD_FRONT"; 
	protected static final String FRAGMENT_TAG_CARD_ADDRESS = "com.jalmevel.android.FRAGMNET_TAG_ADDRESS"; 
	private static final String FRAGMENT_TAG_CARD_INNER_VIEW = "com.jalmevel.android.FRAGMENT_TAG_CARD_INNER_VIEW"; 
	private static final String FRAGMENT_TAG_ORDER_ERROR = HolidayPostcard.class.getSimpleName() + ".FRAGMENT_TAG_ORDER_ERROR";
	private static final String FRAGMENT_TAG_PROCESSING = HolidayPostcard.class.getSimpleName() + ".FRAGMENT_TAG_PROCESSING";
	/**
	 * Checked by showSignInFragment so a second sign-in dialog is not shown while one is already
	 * found under this tag.
	 */
	private static final String FRAGMENT_TAG_SIGN_IN = HolidayPostcard.class.getSimpleName() + ".FRAGMENT_TAG_SIGN_IN";
    private static final String FRAGMENT_TAG_CARDS_PREVIEWS_PAGER = "com.jalmevel.android.FRAGMENT_TAG_PREVIEWS_PAGER";
	
	/**
	 * Keys for the values written in onSaveInstanceState and read back in onCreate and
	 * setupTempate.
	 */
	private static final String STATE_SELECTED_TEMPLATE = "com.jalmevel.android.STATE_SELECTED_TEMPLATE";
	private static final String STATE_CARD_PROCESSED = HolidayPostcard.class.getSimpleName() + ".STATE_CARD_PROCESSED";
	private static final String STATE_CARD_SAVE_REQUESTED = HolidayPostcard.class.getSimpleName() + ".STATE_CARD_SAVE_REQUESTED";
	private static final String STATE_FRONT_IMAGE_PARAMS = HolidayPostcard.class.getSimpleName() + ".STATE_FRONT_IMAGE_PARAMS";
	private static final String STATE_CARD_ORIGINAL_URI = HolidayPostcard.class.getSimpleName() + ".STATE_CARD_ORIGINAL_URI";
	private static final String STATE_GREETING_FONT_SIZE = HolidayPostcard.class.getSimpleName() + ".STATE_GREETING_FONT_SIZE";

	/**
	 * Passed to ConfirmDialogFragment.setTargetRequestCode and matched in
	 * onDialogFragmentPositiveButton and onDialogFragmentNegativeButton to tell the two dialogs
	 * apart.
	 */
	private static final int REQ_DISCARD_DRAFT = 1;
	private static final int REQ_OVERRIDE_CHANGES = 2;
	
	public static final String CACHE_FRONT_CARD_IMAGE = "com.jalmevel.android.CACHE_FRONT_CARD_IMAGE";
	
	/**
	 * Position of the chosen template; refreshed from the front fragment on Next and handed to the
	 * inside and previews fragments and to the default-text lookups.
	 */
	protected int templateIndex = 0;
	/**
	 * The one card all steps edit; it is also saved to the instance state under the same key the
	 * intent extra uses.
	 */
	protected TNCard mCard;
    
	private CardAddressesFragment mAddressesFragment;
	private OrderConfirmationFragment mOrderConfirmationFragment;
	private CardFrontFragment mFrontFragment;
	private CardInnerFragment mInnerFragment;
	/**
	 * Crop rectangle and rotation taken from the front fragment on Next; processCard cannot render
	 * without them and reports failure when they are null.
	 */
	private CardFrontCtrFragment.FrontImageParams mFrontParams;
	private SelectImageDialog mSelectImageDialog;
	private Handler mHandler = new Handler();
	/**
	 * Set by onCardProcessingSuccess and cleared when the front changes or rendering fails;
	 * ensureUserLoggedIn opens order processing only when it is true.
	 */
	private boolean mCardProcessed = false;
	/**
	 * Set when the user sends before rendering has finished, so onCardProcessingSuccess opens
	 * order processing as soon as the render completes.
	 */
	private boolean mCardSaveRequested = false;
	/**
	 * URI of the image the user picked; processCard always renders from it because a successful
	 * render overwrites the card's own image URI with the rendered file.
	 */
	private String mOriginalUri = "";
	/**
	 * Remembers the last detected keyboard state so the layout listener calls onKeyboardDisplayed
	 * or onKeyboardDismissed only on a change, not on every layout pass.
	 */
	private boolean mKeyboardDisplayed = false;
    private View keyboardPopupAnchor;

    /**
     * The tooltip shown or about to be shown after the keyboard closes; dismissPopups hides it if
     * it is showing.
     */
    private TextPopup mKeyboardPopup = null;
    /**
     * Pending show of the keyboard tooltip, kept so dismissPopups can remove it from the anchor's
     * handler before its 500 ms delay runs; it clears itself once it has run.
     */
    private Runnable mShowKeyboardPopupRunnable;
	
	/**
	 * Static, and saved in and restored from the instance state bundle, with 0 as the default when
	 * the key is absent.
	 */
	public static float mInsideGreetingtextSize = 0;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// The retained object is read before initPostcardObject so a retained card wins; the saved
		// bundle is preferred to the intent extras because onSaveInstanceState writes the card
		// under the same key as the extra. Only a fresh start shows the front fragment and records
		// the original image; after a restore the fragment manager brings back the fragments
		// itself, and the flags and front params come from the bundle.
		super.onCreate(savedInstanceState);

		// init tooltip manager with our context
		TooltipManager.getInstance(getApplicationContext()).beginSession(this);
		
		setContentView(R.layout.activity_content);
		setupActionbar();

		stateHolder = (StateHolder)getRetainObject();
		
		initPostcardObject(savedInstanceState != null ? savedInstanceState : getIntent().getExtras(), stateHolder);
		
		if (savedInstanceState == null)
		{
			showFrontFragment();
			mOriginalUri = mCard.getImageURI();
		}
		else
		{
			// restore entry variables
			mOriginalUri = savedInstanceState.getString(STATE_CARD_ORIGINAL_URI);
			mCardProcessed = savedInstanceState.getBoolean(STATE_CARD_PROCESSED);
			mCardSaveRequested = savedInstanceState.getBoolean(STATE_CARD_SAVE_REQUESTED);
			mFrontParams = savedInstanceState.getParcelable(STATE_FRONT_IMAGE_PARAMS);
			mInsideGreetingtextSize = savedInstanceState
					.getFloat(STATE_GREETING_FONT_SIZE, 0);
		}
		
		setupTempate(savedInstanceState);

		if (engine != null)
		{
			// Loads the country list from the database only when the engine currently holds none,
			// then registers for engine events, which onDestroy unregisters.
			if (TNEngine.getCountries().getCountries().size() == 0)
			{
				engine.readCountriesFromDatabase();
			}
			engine.registerListener(this);
		}
        setAnalyticsTrackerHelper(new AnalyticsTrackerHelper("card"));
        getAnalyticsTrackerHelper().push("fce");

        // Marks this flow's product type in the inherited field.
        mCurrentProductType = "FCE";
	}
	
	private void setupActionbar()
	{
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.Generic_GreetingCards);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
	}
	
	/**
	 * Resets the card's front texts to the template defaults before creating the fragment, so any
	 * front texts that arrived with the card are replaced. The four animations are enter, exit,
	 * pop-enter and pop-exit; the transaction is added to the back stack, and onKeyDown intercepts
	 * Back while this fragment is visible so that popping it is replaced by the discard dialog.
	 */
	protected void showFrontFragment()
	{
		mCard.clearCardFrontTexts();
		for (TemplateTextHolder frontText : getDefaultFrontTexts())
		{
			mCard.addCardFrontText(frontText);
		}

		final FragmentManager fm = getSupportFragmentManager();
		mFrontFragment = CardFrontFragment.newInstance(templateIndex, mCard.getImageURI(), mCard.getCardFrontTexts());
		fm.beginTransaction()
			.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.in_from_bottom, R.anim.out_to_bottom)
			.replace(R.id.Activity_Blank_Content, mFrontFragment, FRAGMENT_TAG_CARD_FRONT)
			.addToBackStack(null).commit();
	}
	
	protected CardFrontFragment getFrontFragment()
	{
		return (CardFrontFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CARD_FRONT);
	}

	/**
	 * Order matters: the template, crop parameters and front texts are copied from the front
	 * fragment first, so storeTemplateUUID uses the updated index and cacheRenderedFront reads the
	 * front fragment's card control before showInnerFragment replaces it. Clearing mCardProcessed
	 * forces the next preview to render the changed front again.
	 */
	@Override
	public void onCardFrontNext()
	{
		hideSoftInput();
		CardFrontFragment frontFragment = getFrontFragment();
		if (frontFragment != null)
		{
			templateIndex = frontFragment.getCurrentTemplate();
			mFrontParams = frontFragment.getFrontImageParams();
			frontFragment.saveFrontTextsToCard(mCard);
		}
		storeTemplateUUID(mCard);
		cacheRenderedFront();
		mCardProcessed = false;
		showInnerFragment();
	}
	
	@Override
	public void onCardFrontChangeImage()
	{
		showImageSelectDialog();
	}
	
	/**
	 * Default inside texts are added only when the card has none, so texts the user already edited
	 * survive going back to the front and forward again.
	 */
	protected void showInnerFragment()
	{
		if (mCard.getCardInnerTexts().size() == 0)
		{
			for (TemplateTextHolder innerText : getDefaultInnerTexts())
			{
				mCard.addCardInnerText(innerText);	
			}
		}
	
		final FragmentManager fm = getSupportFragmentManager();
		mInnerFragment = CardInnerFragment.newInstance(templateIndex, mCard.getCardInnerTexts());
		fm.beginTransaction()
			.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
			.replace(R.id.Activity_Blank_Content, mInnerFragment, FRAGMENT_TAG_CARD_INNER_VIEW)
			.addToBackStack(null).commit();
	}
	
	public CardInnerFragment getInsideFragment()
	{
		return (CardInnerFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CARD_INNER_VIEW);
	}

	/**
	 * Called when the inside fragment pauses, so its edits are in mCard before it is replaced or
	 * the activity state is saved.
	 */
	@Override
	public void onCardInsidePause()
	{
		getInsideFragment().saveInsideTexts(mCard);
	}

	/**
	 * When the inside fragment reports that the texts differ in a way it wants confirmed, the
	 * override dialog decides the next step: positive opens the addresses, negative reloads the
	 * template texts.
	 */
	@Override
	public void onCardInsideNext()
	{
		hideSoftInput();
		if (getInsideFragment().shouldDisplayInnerTextsChangedDialog(mCard))
		{
			confirmOverrideChangesDialog();
		}
		else
		{
			showAddressesFragment();
		}
	}

	/**
	 * Devices at API 14 (Ice Cream Sandwich) and above get CardAddressesFragment, older ones
	 * CardAddressesFragmentUnified with its own layout; both take the card's address list and are
	 * added under the same tag.
	 */
	public void showAddressesFragment()
	{
		final FragmentManager fm = getSupportFragmentManager();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			CardAddressesFragment addressesFragment = CardAddressesFragment.newInstance(R.layout.create_holiday_card_address, mCard.getAddresses(), true);
			fm.beginTransaction()
				.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
				.replace(R.id.Activity_Blank_Content, addressesFragment, FRAGMENT_TAG_CARD_ADDRESS)
				.addToBackStack(null).commit();
		}
		else
		{
			CardAddressesFragmentUnified addressesFragment = CardAddressesFragmentUnified.newInstance(R.layout.create_holiday_card_address_unified, mCard.getAddresses(), true);
			fm.beginTransaction()
				.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
				.replace(R.id.Activity_Blank_Content, addressesFragment, FRAGMENT_TAG_CARD_ADDRESS)
				.addToBackStack(null).commit();
		}
	}
	
	public CardAddressesFragment getAddressesFragment()
	{
		return (CardAddressesFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CARD_ADDRESS);
	}
	
	public CardAddressesFragmentUnified getAddressesFragmentUnified()
	{
		return (CardAddressesFragmentUnified)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CARD_ADDRESS);
	}

	@Override
	public void onCardAddressesBackStackChanged()
	{
	}

	/**
	 * Replaces the card's addresses with the fragment's current list when the fragment pauses; the
	 * variant is chosen by the same API check used when it was created. Clearing first means
	 * removed recipients do not stay on the card.
	 */
	@Override
	public void onCardAddressesPause()
	{
		ArrayList<TNAddress> list = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH ? getAddressesFragment().getAddresses() : getAddressesFragmentUnified().getAddresses()); 
		mCard.getAddresses().clear();
		mCard.getAddresses().addAll(0, list);
	}

	@Override
	public void onCardAddressNext()
	{
		hideSoftInput();
		
		showPreviewsFragment();
	}
	
	/**
	 * Rendering starts before the pager is shown and finishes later; a send tapped in between is
	 * held by mCardSaveRequested until onCardProcessingSuccess.
	 */
	public void showPreviewsFragment()
	{
		startCardProcessing();
	
		final FragmentManager fm = getSupportFragmentManager();
		CardsPreviewsPagerFragment mPreviewsFragment = CardsPreviewsPagerFragment.newInstance(templateIndex, mCard);
		fm.beginTransaction()
			.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
			.replace(R.id.Activity_Blank_Content, mPreviewsFragment, FRAGMENT_TAG_CARDS_PREVIEWS_PAGER)
			.addToBackStack(null).commit();
	}
	
	public CardsPreviewsPagerFragment getPreviewsFragment()
	{
		return (CardsPreviewsPagerFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CARDS_PREVIEWS_PAGER);
	}	

	/**
	 * Sending always goes through ensureUserLoggedIn, which may show sign-in, defer, or start
	 * order processing.
	 */
	@Override
	public void onCardPreviewsSend()
	{
		hideSoftInput();
		ensureUserLoggedIn();
	}
	
	@Override
	public void onAddressRemoved(TNAddress address)
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			CardAddressesFragment cardAddressesFragment = getAddressesFragment();
			if (cardAddressesFragment !=  null)
			{
				cardAddressesFragment.removeAddress(address);
			}
		}
		else
		{
			CardAddressesFragmentUnified cardAddressesFragment = getAddressesFragmentUnified();
			if (cardAddressesFragment !=  null)
			{
				cardAddressesFragment.removeAddress(address);
			}
		}
	}
	
	/**
	 * Uses add rather than replace and no back stack, so the processing fragment sits on top of
	 * the previews in the same container.
	 */
	public void showOrderProcessingFragment()
	{
		final FragmentManager fm = getSupportFragmentManager();
		OrderProcessingFragment orderProcessingFragment = OrderProcessingFragment.newInstance(mCard);	
		fm.beginTransaction().add(R.id.Activity_Blank_Content, orderProcessingFragment, FRAGMENT_TAG_PROCESSING).commit();
	}
	
	public OrderProcessingFragment getOrderProcessingFragment()
	{
		return (OrderProcessingFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROCESSING);
	}

	
	/**
	 * The processing fragment's outcomes map to dialogs: no connection and generic errors use the
	 * error variant of OrderConfirmationFragment, a draft error shows the card-not-saved dialog,
	 * and success shows the confirmation.
	 */
	@Override
	public void onOrderProcessingNoInternet()
	{
		showNoInternetConnectionFragment();
	}
	
	@Override
	public void onOrderProcessingDraftError()
	{
		showCommitFailedDialog(this);
	}

	@Override
	public void onOrderProcessingError()
	{
		showOrderErrorFragment();
	}

	@Override
	public void onOrderProcessingSuccess()
	{
		showOrderConfirmationFragment();
	}

	public void showOrderConfirmationFragment()
	{
		// Returns without showing anything when isActivityDead reports the activity gone, so a
		// late success callback does not touch its fragment manager.
		if (isActivityDead(this)) return;
		
		final FragmentManager fm = getSupportFragmentManager();
		mOrderConfirmationFragment = OrderConfirmationFragment.newInstance(mCard);
		mOrderConfirmationFragment.show(fm);
	}
	
	/**
	 * Viewing the order takes the same path as cancel: open PostboxJump and finish this activity.
	 */
	@Override
	public void onOrderConfirmationViewOrder()
	{
		onOrderConfirmationCancel();
	}

	@Override
	public void onOrderConfirmationDone()
	{
		finish();
	}

	@Override
	public void onOrderConfirmationCancel()
	{
		final Intent intent = new Intent(this, PostboxJump.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Both wrappers reuse the confirmation dialog with an incomplete-order icon and differ only in
	 * the title, heading and message resources.
	 */
	public void showOrderErrorFragment()
	{
		showOrderErrorFragment(R.string.Error_OrderUnsuccessful, R.string.Error_Generic, R.string.Flow_Alert_CardSaved_Text);
	}
	
	public void showNoInternetConnectionFragment()
	{
		showOrderErrorFragment(R.string.Error_NoConnection, R.string.Error_NoConnection_Message, R.string.Flow_Alert_CardSaved_Text);
	}
	
	/**
	 * Showing a dialog fragment after the state is saved throws IllegalStateException; it is
	 * caught and printed so a late error report does not crash the activity.
	 */
	public void showOrderErrorFragment(int actionbarTitle, int titleRes, int subtitleRes)
	{
		if (isActivityDead(this)) return;
		
		try
		{
			final FragmentManager fm = getSupportFragmentManager();
			OrderConfirmationFragment orderErrorFragment = OrderConfirmationFragment.newInstance(actionbarTitle, titleRes, subtitleRes, R.drawable.ic_order_incomplete);
			orderErrorFragment.show(fm);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
	
	public OrderConfirmationFragment getOrderErrorFragment()
	{
		return (OrderConfirmationFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_ORDER_ERROR);
	}

	
	/**
	 * The tag lookup prevents stacking a second sign-in dialog when send is tapped again while one
	 * is open.
	 */
	public void showSignInFragment()
	{
		if (getSignInFragment() == null)
		{
			SignInFragment.newInstance().show(getSupportFragmentManager());
		}
	}
	
	public SignInFragment getSignInFragment()
	{
		return (SignInFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SIGN_IN);
	}

	/**
	 * Re-enters ensureUserLoggedIn so that signing in continues the send without another tap.
	 */
	@Override
	public void onSignInDone()
	{
		ensureUserLoggedIn();
	}

	@Override
	public void onSignInCancelled()
	{
	}
	
	/**
	 * Popups are dismissed on pause so no tooltip stays attached to views that may be gone when
	 * the activity returns.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		dismissPopups();
	}

	/**
	 * Fragment popups are shown one second after attachment. The layout listener compares the root
	 * view height with the visible display frame: a root of 1920 px with a visible frame from 75
	 * to 1000 gives 1920 - 925 = 995 > 100, taken as keyboard shown; a frame from 75 to 1920 gives
	 * 75, taken as keyboard hidden. The listener is added on each attach.
	 */
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		mHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				showPopups();
			}
		}, 1000);

		final View activityRootView = findViewById(android.R.id.content);
		final ViewTreeObserver observer = activityRootView != null ? activityRootView.getViewTreeObserver() : null;
		
		if (observer != null)
		{
			observer.addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener()
					{
						@Override
						public void onGlobalLayout()
						{
							Rect r = new Rect();
							activityRootView.getWindowVisibleDisplayFrame(r);

							View rootView = activityRootView.getRootView();
							if (rootView != null)
							{
								int heightDiff = rootView.getHeight() - (r.bottom - r.top);
								if (heightDiff > 100)
								{
									if (!mKeyboardDisplayed)
									{
										mKeyboardDisplayed = true;
										onKeyboardDisplayed(rootView);
									}
								}
								else
								{
									if (mKeyboardDisplayed)
									{
										mKeyboardDisplayed = false;
										onKeyboardDismissed();
									}
								}
							}
						}
					});
		}
	}
	
	/**
	 * Popups are closed with the keyboard flag set so the fragments can tell this case from a
	 * pause, and a layout is requested again after 250 ms.
	 */
	protected void onKeyboardDisplayed(final View rootView)
	{
		dismissPopups(true);

		// request a layout again after 250ms
		new Handler().postDelayed(new Runnable()
		{
		    public void run()
		    {
		        rootView.requestLayout();
		    }
		}, 250);
	}
	
	/**
	 * The tooltip is anchored to the Next menu view, or to Send when Next is absent, and shown
	 * below it; the anchor passed on may be neither when both lookups return null, in which case
	 * no popup is shown.
	 */
	protected void onKeyboardDismissed()
	{
		View btn = findViewById(R.id.menuNext);
		if (btn == null)
		{
			btn = findViewById(R.id.menuSend);
		}
		
		if (btn != null)
		{
			showKeyboardDismissedPopup(btn, false);
		}

		// start an action mode that is aborted right away, as onCreateActionMode returns false
		startActionMode(new ActionMode.Callback()
		{
			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu)
			{
				return false;
			}
			
			@Override
			public void onDestroyActionMode(ActionMode mode)
			{
				// do nothing
			}
			
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu)
			{
				return false;
			}
			
			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item)
			{
				return false;
			}
		});
	}
	
    /**
     * The popup type follows the first visible fragment in the order front, inside, previews; when
     * none is visible, or TooltipManager declines the type, nothing is shown. The popup is shown
     * 500 ms later on the anchor's handler, and notifyDisplayed records the type at once, before
     * the delayed show runs.
     */
    protected void showKeyboardDismissedPopup(final View popupAnchor, final boolean above)
    {
    	keyboardPopupAnchor = popupAnchor;
    	
    	TooltipManager.Popup popupType = null;
        int titleRes = -1, messageRes = -1;
        if (getFrontFragment() != null &&
        	getFrontFragment().isVisible())
        {
			popupType = TooltipManager.Popup.FrontNext;
			titleRes = R.string.ToolTip_Image_Next_Title;
			messageRes = R.string.ToolTip_Image_Next_Message;			
        }
        else if (getInsideFragment() != null &&
        		 getInsideFragment().isVisible())
        {
			popupType = TooltipManager.Popup.InsideNext;
			titleRes = R.string.ToolTip_Message_Next_Title;
			messageRes = R.string.ToolTip_Message_Next_Message;			
        }
        else if (getPreviewsFragment() != null &&
                 getPreviewsFragment().isVisible())
        {
			popupType = TooltipManager.Popup.PreviewSend;
			titleRes = R.string.ToolTip_Preview_Next_Title;
			messageRes = R.string.ToolTip_Preview_Next_Message;
        }

        TooltipManager popupManager = TooltipManager.getInstance(getApplicationContext());
        if (popupType != null &&
        	popupAnchor != null &&
            popupManager.shouldDisplay(popupType))
        {
			// The titleRes and messageRes value -1 means no resource, which gives a null title or
			// message.
			String title = titleRes != -1 ? getString(titleRes) : null;
			String message = messageRes != -1 ? getString(messageRes) : null;
			final TextPopup popup = new TextPopup(this, title, message);
			popup.setAutoHide(true);

			mShowKeyboardPopupRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					if (above)
					{
						popup.showAbove(popupAnchor);
					}
					else
					{
						popup.showBelow(popupAnchor);
					}
					mShowKeyboardPopupRunnable = null;
				}
			};
			popupAnchor.postDelayed(mShowKeyboardPopupRunnable, 500);

			mKeyboardPopup = popup;
			popupManager.notifyDisplayed(popupType);
        }
    }
	
	/**
	 * Unregisters from the engine, cancels any front caching task and ends the tooltip session
	 * begun in onCreate, all before super.onDestroy.
	 */
	@Override
	public void onDestroy()
	{
		if (engine != null)
		{
			engine.unRegisterListener(this);
		}

		if (mCacheFrontTask != null)
		{
			mCacheFrontTask.cancel(true);
		}

		// we're done
		TooltipManager.getInstance(this).endSession(this);
		
		setAnalyticsTrackerHelper(null);
		
		super.onDestroy();
	}
	
	/**
	 * Before Ice Cream Sandwich the resumed front fragment gets the item first; then the resumed
	 * address fragment variant for this API level. Only when neither consumes it does the activity
	 * handle Up as a discard request or pass the item to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			CardFrontFragment cardFrontFragment = getFrontFragment();
			if ((cardFrontFragment != null) &&
				(cardFrontFragment.isResumed()) &&
				(cardFrontFragment.onOptionsItemSelected(item)))
			{
				return true;
			}
		}
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			CardAddressesFragment addressesFragment = getAddressesFragment();
			if ((addressesFragment != null) &&
				(addressesFragment.isResumed()) &&
				(addressesFragment.onOptionsItemSelected(item)))
			{
				return true;
			}
		}
		else
		{
			CardAddressesFragmentUnified addressesFragment = getAddressesFragmentUnified();
			if ((addressesFragment != null) &&
				(addressesFragment.isResumed()) &&
				(addressesFragment.onOptionsItemSelected(item)))
			{
				return true;
			}
		}
		
		// handle our options
		switch (item.getItemId()) 
		{
			case android.R.id.home: // app icon in action bar clicked; ask to discard the card
				confirmDiscardDraftDialog();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}

		return handled;
	} 
	
	/**
	 * Results go to the address fragment of this API level if present; any open image selection
	 * dialog is dismissed after any result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			CardAddressesFragment addressesFragment = getAddressesFragment();
			if (addressesFragment != null)
			{
				addressesFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		else
		{
			CardAddressesFragmentUnified addressesFragment = getAddressesFragmentUnified();
			if (addressesFragment != null)
			{
				addressesFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		
		// make sure to dismiss the SelectImageDialog once a result came back
		if (mSelectImageDialog != null)
		{
			mSelectImageDialog.dismiss();
		}
	}
	
	/**
	 * Source precedence is the retained holder, then the bundle's card, then a new card with a
	 * random transaction ID and the profile's stamp status. Front texts are filled with template
	 * defaults only when missing or empty.
	 */
	private void initPostcardObject(Bundle startupExtras, StateHolder holder)
	{
		if (holder != null)
		{
			mCard = holder.postcard;
		}
		
		// test if extras include postcard object
		if (mCard == null && startupExtras != null && startupExtras.containsKey("com.jalmevel.POSTCARD_EXTRA"))
		{
			mCard = (TNCard)startupExtras.getSerializable("com.jalmevel.POSTCARD_EXTRA");
		}
		
		if (mCard == null)
		{
			mCard = new TNCard();
			mCard.setRandomTransactionID();
			mCard.setStampStatus(UserPrefs.getProfileStamp());
		}
		
		// make sure we have the default front texts
		if (mCard.getCardFrontTexts() == null || mCard.getCardFrontTexts().size() == 0)
		{
			for (TemplateTextHolder innerText : getDefaultFrontTexts())
			{
				mCard.addCardFrontText(innerText);	
			}
		}
	}
	
	/**
	 * The card is written under the same key as the launch extra so initPostcardObject reads a
	 * restored bundle exactly like the intent extras.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putInt(STATE_SELECTED_TEMPLATE, templateIndex);
		outState.putSerializable("com.jalmevel.POSTCARD_EXTRA", mCard);
		outState.putBoolean(STATE_CARD_PROCESSED, mCardProcessed);
		outState.putBoolean(STATE_CARD_SAVE_REQUESTED, mCardSaveRequested);
		outState.putParcelable(STATE_FRONT_IMAGE_PARAMS, mFrontParams);
		outState.putString(STATE_CARD_ORIGINAL_URI, mOriginalUri);
		outState.putFloat(STATE_GREETING_FONT_SIZE, mInsideGreetingtextSize);
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Back while the front fragment is visible asks to discard the draft and consumes the key; on
	 * other steps it falls through to the default back handling, which pops the fragment back
	 * stack.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && 
			getFrontFragment() != null &&
			getFrontFragment().isVisible())
		{
			confirmDiscardDraftDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Dismissal for a pause rather than for the keyboard.
	 */
	private void dismissPopups()
	{
		dismissPopups(false);
	}
	
	/**
	 * Hides a showing keyboard tooltip, removes a pending delayed show, and asks each visible step
	 * fragment to close its own popups, passing whether the keyboard caused it.
	 */
	private void dismissPopups(boolean forKeyboard)
	{
		if (mKeyboardPopup != null &&
			mKeyboardPopup.isShowing())
		{
			mKeyboardPopup.dismiss(true);
			mKeyboardPopup = null;
		}
		
		if (mShowKeyboardPopupRunnable != null && 
			keyboardPopupAnchor != null && 
			keyboardPopupAnchor.getHandler() != null)
		{
			keyboardPopupAnchor.getHandler().removeCallbacks(mShowKeyboardPopupRunnable);
		}
		
		if (getFrontFragment() != null && getFrontFragment().isVisible())
		{
			getFrontFragment().dismissPopups(true, forKeyboard);				
		}
		if (getInsideFragment() != null && getInsideFragment().isVisible())
		{
			getInsideFragment().dismissPopups(true, forKeyboard);				
		}
		if (getPreviewsFragment() != null && getPreviewsFragment().isVisible())
		{
			getPreviewsFragment().dismissPopups(true, forKeyboard);				
		}
	}
	
	/**
	 * Each visible step fragment shows its own popups; hidden or absent ones are skipped.
	 */
	private void showPopups()
	{
		if (getFrontFragment() != null && getFrontFragment().isVisible())
		{
			getFrontFragment().showPopups();				
		}
		if (getInsideFragment() != null && getInsideFragment().isVisible())
		{
			getInsideFragment().showPopups();				
		}
		if (getPreviewsFragment() != null && getPreviewsFragment().isVisible())
		{
			getPreviewsFragment().showPopups();				
		}
	}
	
	/**
	 * With templates available the index comes from the saved state when present, else 0; with a
	 * count of 0 it becomes TEMPLATE_INDEX_NONE.
	 */
	private void setupTempate(Bundle savedInstanceState)
	{
		TemplateManager templateManager = TemplateManager.getInstance(getApplicationContext());
		int templateCount = templateManager.getTemplateCount();
		if (templateManager == null || templateCount == 0)
		{
			templateIndex = TEMPLATE_INDEX_NONE;
		}
		else
		{
			templateIndex = (savedInstanceState != null && savedInstanceState.containsKey(STATE_SELECTED_TEMPLATE)) ? savedInstanceState.getInt(STATE_SELECTED_TEMPLATE) : 0;
		}
	}
	
	/**
	 * get semi-defaulted front texts from template 
	 */
	protected ArrayList<TemplateTextHolder> getDefaultFrontTexts()
	{
		// Two front holders with IDs 1 and 2 and empty text; each takes the template's default
		// only when that default is non-empty, so a template with text only for the first field
		// leaves the second empty.
		final TemplateTextHolder t1 = new TemplateTextHolder(1, "", Template.getFieldName(Template.FieldType.FrontOne));
		final TemplateTextHolder t2 = new TemplateTextHolder(2, "", Template.getFieldName(Template.FieldType.FrontTwo));
		
		Template template = SystemUtils.getTemplateByIndex(this, templateIndex);
		final String text1 = SystemUtils.getTempateDefaultText(template, Template.FieldType.FrontOne);
		final String text2 = SystemUtils.getTempateDefaultText(template, Template.FieldType.FrontTwo);
		if (!TextUtils.isEmpty(text1))
		{
			t1.setText(text1);
		}
		if (!TextUtils.isEmpty(text2))
		{
			t2.setText(text2);
		}
		
		ArrayList<TemplateTextHolder> templateTexts = new ArrayList<TemplateTextHolder>();
		templateTexts.add(t1);
		templateTexts.add(t2);
		return templateTexts;
	}
	
	/**
	 * get semi-defaulted inside texts from template 
	 */
	protected ArrayList<TemplateTextHolder> getDefaultInnerTexts()
	{
		// The greeting and closing come from the template at templateIndex; a signed-in user with
		// an address gets a signature appended to the closing.
		Template template = SystemUtils.getTemplateByIndex(this, templateIndex);
		String text2 = SystemUtils.getTempateDefaultText(template, Template.FieldType.InsideGreeting);
		String text3 = SystemUtils.getTempateDefaultText(template, Template.FieldType.InsideClosing);
		
		if (UserPrefs.getIsLoggedIn())
		{
			TNAddress meAddress = engine.getMeAddress();
			if (meAddress != null)
			{
				final String firstName = meAddress.getFirstName();
				final String lastName = meAddress.getLastName();
				
				// The first name is preferred, the last name used only when the first is empty.
				// With closing C and first name F the result is C, a line break, F and " x"; with
				// both names empty it is just C followed by " x".
				if (!TextUtils.isEmpty(firstName))
				{
					text3 += "\n" + firstName;
				}
				else if (!TextUtils.isEmpty(lastName))
				{
					text3 += "\n" + lastName;
				}
				
				text3 += " x";
			}
		}

		// Holder IDs 3, 1 and 2 go with keys CUSTOM_1, CUSTOM_2 and CUSTOM_3; the first holds the
		// recipient-name line from a string resource, the others the template greeting and the
		// closing.
		TemplateTextHolder t1 = new TemplateTextHolder(3, getString(R.string.Message_Text_RecipientName), CUSTOM_1);
		TemplateTextHolder t2 = new TemplateTextHolder(1, text2, CUSTOM_2);
		TemplateTextHolder t3 = new TemplateTextHolder(2, text3, CUSTOM_3);
		
		ArrayList<TemplateTextHolder> templateTexts = new ArrayList<TemplateTextHolder>();
		templateTexts.add(t1);
		templateTexts.add(t2);
		templateTexts.add(t3);
		return templateTexts;
	}

	@Override
	public TNCard getPostcard()
	{
		return mCard;
	}

	/**
	 * Not signed in shows sign-in, whose completion calls back here; signed in but not yet
	 * rendered records the send request for onCardProcessingSuccess; otherwise order processing
	 * opens at once.
	 */
	void ensureUserLoggedIn()
	{
		TNLog.d(HolidayPostcard.this, "preCheckCredit called");
		if (!UserPrefs.getIsLoggedIn())
		{
			showSignInFragment();
		}
		else if (!mCardProcessed)
		{
			mCardSaveRequested = true;
		}
		else
		{
			showOrderProcessingFragment();
		}
	}
	
	/**
	 * Does nothing when the current front has already been rendered; onCardFrontNext clears the
	 * flag whenever the front may have changed.
	 */
	private void startCardProcessing()
	{
		if (!mCardProcessed)
		{
			processCard(new CommitPostcardListener()
			{
				@Override
				public void onPostcardCommited()
				{
					onCardProcessingSuccess();
				}
									
				@Override
				public void onPostcardCommitFailed()
				{
					onCardProcessingFailure();
				}
			});
		}
	}
	
	/**
	 * render the card front image from the original image and the template
	 * 
	 * this is called every time the card is about to be previewed
	 */
	private void processCard(CommitPostcardListener commitPostcardListener)
	{
		// Marks the card as paid (isFree 0) with product type "GC" before rendering.
		TNLog.d(HolidayPostcard.this, "commitPostcard called");
		final TNCard currentPostcard = mCard;
		currentPostcard.setIsFree(0);
		currentPostcard.setProductType("GC");
		
		// facebook accounts get the social id attached
		if (UserPrefs.getIsLoggedIn() && UserPrefs.getLoginAccountType() == 2)
		{
			currentPostcard.setSocialId(FacebookConfig.getFacebookId(this));
		}
		// Without front params the listener fails synchronously, so onCardProcessingFailure runs
		// before this method returns.
		if (mFrontParams == null)
		{
			TNLog.e("commitPostcard - FrontImageParams are null, can't commit the card");
			commitPostcardListener.onPostcardCommitFailed();
		}
		else
		{
			final RectF targetRect = mFrontParams.rect;
			final Float targetRotationAngle = mFrontParams.rotationAngle;
			// On KitKat the KitKat-specific renderer is called from the current thread; otherwise
			// the renderer runs inside RunOn.taskThread. Both use the original image, the template
			// UUID stored on Next, the optimal size limit, the front texts, the transaction ID,
			// and the saved crop rectangle and rotation.
			if (SystemUtils.isKitKat())
			{
				ImageUtil.createCardFrontImageWithTemplateKitKat(this, mOriginalUri, currentPostcard.getTemplateUUID(), ImageUtil.findOptimalFrontImageLimit(this), currentPostcard.getCardFrontTexts(), currentPostcard.getTransactionID().toString(), targetRect, targetRotationAngle, new ImageUtil.CreateCardFrontImageWithTemplateListener()
				{
					@Override
					public void onFrontImageCreated(String newFileUri)
					{
						// A non-empty file URI replaces the card's image URI with the rendered
						// front and reports success; an empty or null URI reports failure and
						// leaves the card's image URI unchanged.
						if (!TextUtils.isEmpty(newFileUri))
						{
							TNLog.d("Card processed to file: " + newFileUri);
							currentPostcard.setImageURI(newFileUri);
							commitPostcardListener.onPostcardCommited();
						}
						else
						{
							TNLog.w("commitPostcard - Failed to create front image!");
							commitPostcardListener.onPostcardCommitFailed();
						}
					}
				});
			}
			else
			{
				RunOn.taskThread(new Runnable()
				{
					@Override
					public void run()
					{
						ImageUtil.createCardFrontImageWithTemplate(HolidayPostcard.this, mOriginalUri, currentPostcard.getTemplateUUID(), ImageUtil.findOptimalFrontImageLimit(HolidayPostcard.this), currentPostcard.getCardFrontTexts(), currentPostcard.getTransactionID().toString(), targetRect, targetRotationAngle, new ImageUtil.CreateCardFrontImageWithTemplateListener()
						{
							@Override
							public void onFrontImageCreated(String newFileUri)
							{
								if (!TextUtils.isEmpty(newFileUri))
								{
									TNLog.d("Card processed to file: " + newFileUri);
									currentPostcard.setImageURI(newFileUri);
									commitPostcardListener.onPostcardCommited();
								}
								else
								{
									TNLog.w("commitPostcard - Failed to create front image!");
									commitPostcardListener.onPostcardCommitFailed();
								}
							}
						});
					}
				});
			}
		}
	}

	/**
	 * Reads the fragment under the address tag as CardAddressListFragment and returns its view, or
	 * null when no such fragment exists.
	 */
	protected View getCardAddressFragmentView()
	{
		CardAddressListFragment existingFragment = (CardAddressListFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CARD_ADDRESS);
		return (existingFragment == null) ? null : existingFragment.getView();
	}
	

	/**
	 * Looks up the template for templateIndex; when there is none, a warning is logged and the
	 * UUID is set to the literal "a".
	 */
	private void storeTemplateUUID(TNCard currentPostcard)
	{
		final Template template = SystemUtils.getTemplateByIndex(this, templateIndex);
		if (template != null)
		{
			currentPostcard.setTemplateUUID(template.getUUID());
		}
		else
		{
			TNLog.w("storeTemplateUUID - failed to read template UUID");
			currentPostcard.setTemplateUUID("a");
		}
	}

    /**
     * Static so other activities can show the same card-not-saved dialog with their own fragment
     * manager.
     */
    public static void showCommitFailedDialog(Activity activity)
    {
        SimpleErrorDialogFragment infoDialog = SimpleErrorDialogFragment.newInstance(activity.getString(R.string.Generic_Jalmevel), activity.getString(R.string.Error_CardNotSaved), activity.getString(R.string.Generic_Ok));
    	infoDialog.show(activity.getSupportFragmentManager());
    }
    
    /**
     * Both arguments are ignored; only the confirmation dialog is shown.
     */
    public void afterSuccessfulPayAndCommit(int credit, int orderCardNumber)
    {
    	showOrderConfirmationFragment();
    }
	
	/**
	 * A send that arrived during rendering is honored here by opening order processing and
	 * clearing the request.
	 */
	void onCardProcessingSuccess()
	{
		TNLog.toast(this, "Card processed");
		mCardProcessed = true;
		if (mCardSaveRequested)
		{
			showOrderProcessingFragment();			
			mCardSaveRequested = false;
		}
	}
	
	/**
	 * Shows the commit-failed dialog and clears both flags, so the next preview renders again and
	 * an earlier send request is dropped.
	 */
	void onCardProcessingFailure()
	{
		TNLog.toast(this, "Card processing failed");
		showCommitFailedDialog(this);
		mCardProcessed = false;
		mCardSaveRequested = false;
	}

	@Override
	public void event(TNEvent event)
	{
		// Only events of type 1 carrying a TNAddressBookLogsResponse refresh the address list, and
		// the refresh is posted with runOnUiThread before it touches the fragments.
		if (event != null && event.getEventType() == 1) 
		{
			if (event.getEventObject() instanceof TNAddressBookLogsResponse) 
			{
				// need to refresh the address fragment
				runOnUiThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						TNLog.d(HolidayPostcard.this, "Refreshing updateCardAddressFragment after TNAddressBookLogsResponse sync ..");
						
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
						{
							if (getAddressesFragment() != null)
							{
								getAddressesFragment().updateAddresses();
							}
						}
						else
						{
							if (getAddressesFragmentUnified() != null)
							{
								getAddressesFragmentUnified().updateAddresses();
							}
						}						
					}
				});
			}
		}
	}
	
	/**
	 * The dismiss listener clears the field so onActivityResult and onImageChosen only dismiss a
	 * dialog that is still open.
	 */
	void showImageSelectDialog()
	{
		mSelectImageDialog = new SelectImageDialog(this);
		mSelectImageDialog.setLaunchId(1);
		mSelectImageDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				mSelectImageDialog = null;
			}
		});
		mSelectImageDialog.show();
	}
	
	@Override
	public void onImageChosen(Uri imageUri)
	{
		if (mSelectImageDialog != null)
		{
			mSelectImageDialog.dismiss();
		}
		
		// The picked URI becomes the render source for processCard before the front fragment shows
		// it.
		mOriginalUri = imageUri.toString();
		getFrontFragment().changeImage(imageUri);
	}

	private void confirmDiscardDraftDialog()
	{
		// Not cancelable, so the user must pick a button; the positive answer is handled under
		// REQ_DISCARD_DRAFT.
		final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(R.string.Flow_Alert_DiscardDraft_Title, R.string.Flow_Alert_DiscardCard_Text, R.string.Flow_Alert_DiscardCard_PositiveButton);
		fragment.setTargetRequestCode(REQ_DISCARD_DRAFT);
		fragment.setCancelable(false);
		fragment.show(getSupportFragmentManager());
	}
	
	private void confirmOverrideChangesDialog()
	{
		// Also not cancelable; Cancel comes back as the negative button and reloads the texts, OK
		// as the positive and opens the addresses.
		ConfirmDialogFragment confirmOverrideFragment = ConfirmDialogFragment.newInstance(R.string.Flow_Gc_Alert_UpdateMessage_Title, R.string.Flow_Gc_Alert_UpdateMessage_Text, R.string.Generic_Cancel, R.string.Generic_Ok);
		confirmOverrideFragment.setTargetRequestCode(REQ_OVERRIDE_CHANGES);
		confirmOverrideFragment.setCancelable(false);
		confirmOverrideFragment.show(getSupportFragmentManager());
	}

	@Override
	public void onAddressChanged(TNAddress oldAddress, TNAddress newAddress)
	{
		// Acts only when the same contact, matched by client ID, changed its first name. A
		// per-recipient greeting is rewritten only if it still equals the default line built for
		// the old address: with an override equal to getGreetingLine(prefix, old) it becomes
		// getGreetingLine(prefix, new), while a greeting the user typed differently is kept.
		if (oldAddress != null &&
			newAddress != null &&
			oldAddress.getClientId().equals(newAddress.getClientId()) &&
			!oldAddress.getFirstName().equals(newAddress.getFirstName()))
		{
			TemplateTextHolder greetingOverrideHolder = mCard.getCardInnerTextOverride(oldAddress.getClientId(), CUSTOM_1);
			if (greetingOverrideHolder != null)
			{
				String oldGreeting = greetingOverrideHolder.getText();
				
				TemplateTextHolder greetingPrefix = mCard.getCardInnerText(CUSTOM_1);
				String oldDefaultGreeting = CardInnerFragment.getGreetingLine(greetingPrefix, oldAddress);
				if (oldGreeting.equals(oldDefaultGreeting))
				{
					greetingOverrideHolder.setText(CardInnerFragment.getGreetingLine(greetingPrefix, newAddress));
				}
			}
		}
	}

	@Override
	public void onAddressListChanged(ArrayList<TNAddress> contacts)
	{
	}
	
	/**
	 * Only one caching task runs at a time: a previous one is cancelled before the rendered front
	 * is cached under the card's preview name.
	 */
	CacheImageTask mCacheFrontTask;
	private void cacheRenderedFront()
	{
		if (mCacheFrontTask != null)
		{
			mCacheFrontTask.cancel(true);
			mCacheFrontTask = null;
		}
		mCacheFrontTask = new CacheImageTask(this, getFrontFragment().getCardControl());
		mCacheFrontTask.execute(mCard.getPreviewName());
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// A card extra brings a new image: the card's URI and the original URI are updated, then
		// onImageChosen hands it to the front fragment and sets mOriginalUri again from the parsed
		// URI.
		super.onNewIntent(intent);

		if (intent.hasExtra("com.jalmevel.POSTCARD_EXTRA"))
		{
			TNCard newCard = (TNCard)intent.getSerializableExtra("com.jalmevel.POSTCARD_EXTRA");
			if (mCard != null)
			{
				mCard.setImageURI(newCard.getImageURI());
				mOriginalUri = mCard.getImageURI();
			}
			onImageChosen(Uri.parse(newCard.getImageURI()));
		}
	}
	
	@Override
	public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment)
	{
		// Discarding removes the Facebook image record from the database before finishing;
		// confirming the override continues to the addresses.
		if (requestCode == REQ_DISCARD_DRAFT)
		{
			FacebookUtil.deleteFacebookImageOnDatabase(getApplicationContext());
			finish();
		}
		else if (requestCode == REQ_OVERRIDE_CHANGES)
		{
			showAddressesFragment();
		}
	}
	
	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment)
	{
		// Cancel on the override dialog reloads the inside fragment with the current template and
		// the card's inside texts.
		if (requestCode == REQ_OVERRIDE_CHANGES)
		{
			// reload template
			getInsideFragment().setTemplate(templateIndex, mCard.getCardInnerTexts());
		}
	}
	
	@Override
	public void onGoogleMaskedWalletResult(MaskedWallet maskedWallet)
	{
		// The wallet callbacks pass the result to the payment fragment nested in the
		// order-processing fragment, and drop it when either fragment is absent.
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletResult()");

		final OrderProcessingFragment orderProcessingFragment = getOrderProcessingFragment();
		if (orderProcessingFragment != null)
		{
			PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
			if (paymentFragment != null)
			{
				paymentFragment.showConfirmBuyWithGoogleFragment(maskedWallet);
			}
		}

	}

	@Override
	public void onGoogleMaskedWalletUpdated(MaskedWallet maskedWallet)
	{
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletUpdated()");
		
		final OrderProcessingFragment orderProcessingFragment = getOrderProcessingFragment();
		if (orderProcessingFragment != null)
		{
			PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
			if (paymentFragment != null)
			{
				paymentFragment.updateMaskedWallet(maskedWallet);
			}
		}
	}

	@Override
	public void onGoogleFullWalletLoaded(FullWallet fullWallet)
	{
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleFullWalletLoaded()");
		
		final OrderProcessingFragment orderProcessingFragment = getOrderProcessingFragment();
		if (orderProcessingFragment != null)
		{
			PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
			if (paymentFragment != null)
			{
				paymentFragment.fetchTransactionStatus(fullWallet);
			}
			
		}
	}
	
	@Override
	protected void onRequestCancelled(int requestCode, Intent data)
	{
		// A cancelled request is forwarded along the same chain to the payment fragment, or
		// ignored when either fragment is missing.
		final OrderProcessingFragment orderProcessingFragment = getOrderProcessingFragment();
		if (orderProcessingFragment != null)
		{
			PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
			if (paymentFragment != null)
			{
				paymentFragment.onRequestCancelled(requestCode, data);
			}
		}
	}
	

	@Override
	protected void onGoogleWalletError(int errorCode)
	{
		// The superclass handles the error first; the payment fragment, when present, is told
		// afterwards.
		super.onGoogleWalletError(errorCode);

		final OrderProcessingFragment orderProcessingFragment = getOrderProcessingFragment();
		if (orderProcessingFragment != null)
		{
			PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
			if (paymentFragment != null)
			{
				paymentFragment.onGoogleWalletError(errorCode);
			}
		}
	}
}
