/*
 * Renders one greeting-card order as a home list row whose card can show its front image (folded),
 * its three message fields (unfolded) or an envelope with address and sender. getView binds the
 * recycled holder and sizes the views for the displayed card's orientation. It then restores the
 * saved side through forceFold, forceUnfold or forceAddress, and finally calls updateAll, which
 * refreshes the summary lines, buttons, image, messages, sender and address from
 * mOrder.cards.get(mCardShowing). Taps flip the card, cycle through addressed cards with the
 * arrows, toggle the envelope, or pass actions to mInterface. onClick chooses each action with the
 * same draft, status and time tests that prepareButtons uses for the labels. mState, mCardShowing
 * and mHolder are shared by every path, and mIsRotating blocks new flips until a delayed callback
 * commits the new state.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNCountryDataManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;

import java.util.ArrayList;

/**
 * Acts as the click listener for every interactive view in the row, and as the back-key callback
 * that setUpEditText registers on the three message fields.
 */
public class GreetingCardItem extends BaseCardItem implements View.OnClickListener,
		BackKeyAutoResizeInterface {

	/**
	 * The three sides a row can show; mState holds one, and getView restores it each time the row
	 * is rebound.
	 */
	private enum STATE_SHOWING {
		FRONT, INNER, ADDRESS
	}

	/**
	 * Index of the first card the arrows may show: 1 when the order has two or more cards and the
	 * first one has no address, otherwise 0 (see getLowerBound).
	 */
	private int mCardLowerBound;
	/**
	 * Index into mOrder.cards of the displayed card; every view update reads this card, so it must
	 * stay between mCardLowerBound and size - 1.
	 */
	private int mCardShowing;
	private STATE_SHOWING mState = STATE_SHOWING.FRONT;
	private boolean mIsDraft;

	private static final int ADDRESS_MAX_CHARACTERS_PER_LINE = 25;
	private TextView.OnEditorActionListener mNextActionListener;

	/**
	 * Full flip time from resources, used as the duration of the animated (non-instant) button-bar
	 * expand and collapse.
	 */
	private int mAnimationDuration = ApplicationController.getAppContext()
			.getResources()
			.getInteger(R.integer.card_flip_time_full);
	/**
	 * True from the start of flipCard until its 300 ms callback; flipCardBehaviour ignores taps
	 * while it is set.
	 */
	private boolean mIsRotating = false;
	private boolean isTextWatcherAdded = false;
	/**
	 * Holder of the view last bound in getView; most methods dereference it, so they work only
	 * after getView has run.
	 */
	private BaseListItem.ListItemHolder mHolder;

	/**
	 * Container size in pixels for a landscape card; portrait cards swap the two values.
	 */
	private int collageWidthInPx;
	private int collageHeightInPx;

	/**
	 * Summary texts filled by prepareTextStrings: the Front pair is shown while the card is
	 * folded, the Back pair on the inside and on the envelope.
	 */
	private String mLine1Front;
	private String mLine2Front;
	private String mLine1Back;
	private String mLine2Back;
	private String mLastMessageThirdText;

	/**
	 * Precondition: order.cards must be non-null, because prepareTextStrings iterates it at the
	 * end of construction.
	 */
	public GreetingCardItem(final Context context, TNOrder order) {
		super();

		mLayoutResource = R.layout.home_list_item_gc;
		mTypeNeeded = 2;
		this.mContext = context;
		this.mOrder = order;
		mShowLine2 = true;
		mCardLowerBound = getLowerBound();
		mCardShowing = mCardLowerBound;
		collageWidthInPx = (int) mContext.getResources().getDimension(
				R.dimen.gc_collage_container_width);
		collageHeightInPx = (int) mContext.getResources().getDimension(
				R.dimen.gc_collage_container_height);

		prepareTextStrings();
	}

	/**
	 * Accepts an insertion only if every inserted char is at most 0x7FF. A single higher char,
	 * which includes every UTF-16 surrogate used by emoji, makes it return "" and discards the
	 * whole inserted span; returning null keeps the input as typed.
	 */
	private InputFilter noEmojiFilter = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (source != null){
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					if (c > 0x7FF) {
						return "";
					}
				}
			}
	        return null;
		}
	};

	private void prepareListener(){
		// On the IME Next action, moves focus from the first field to the second and from the
		// second to the third; any other view or action returns false and falls back to default
		// handling.
		mNextActionListener = new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					if (v.equals(mHolder.mFirstText)) {
						mHolder.mSecondText.requestFocus();
						handled = true;
					} else if (v.equals(mHolder.mSecondText)) {
						mHolder.mThirdText.requestFocus();
						handled = true;
					}
				}
				return handled;
			}
		};
	}

	@Override
	public void setOrder(TNOrder order) {
		// Goes back to the first showable card, because the new order may have a different number
		// of cards, then refreshes if a view is already bound.
		mOrder = order;
		mCardLowerBound = getLowerBound();
		mCardShowing = mCardLowerBound;
		updateAll();
	}

	@Override
	protected BaseListItem.ListItemHolder inflateOtherElements(BaseListItem.ListItemHolder h, View v) {
		// Looks up all greeting-card views once per row view and marks it as reused, so later
		// getView calls skip the lookups.
		if (h != null && v != null) {
			h.mContinueCard = (TextView) v.findViewById(R.id.continueCard);
			h.mCopyCard = (TextView) v.findViewById(R.id.copyCard);
			h.mDeleteCard = (TextView) v.findViewById(R.id.deleteCard);
			h.mButtonsLayout = (LinearLayout) v
					.findViewById(R.id.buttonsContainer);
			h.mFrontOfCard = (ImageView) v.findViewById(R.id.front);
			h.mFoldingLayout = (FoldingLayout) v.findViewById(R.id.cardLayout);
			h.mFirstText = (AutoResizeEditText) v.findViewById(R.id.firstText);
			h.mSecondText = (AutoResizeEditText) v.findViewById(R.id.secondText);
			h.mThirdText = (AutoResizeEditText) v.findViewById(R.id.thirdText);
			h.mInnerLayout = (LinearLayout) v.findViewById(R.id.inner);
			h.mTopInner = (RelativeLayout) v.findViewById(R.id.topInner);
			h.mShowAddress = (TextView) v.findViewById(R.id.viewAddress);
			h.mEnvelopeLayout = (RelativeLayout) v
					.findViewById(R.id.envelopeLayout);
			h.mSender = (EditText) v.findViewById(R.id.etSender);
			h.mAddress = (TextView) v.findViewById(R.id.tvAddress);
			h.mFrom = (TextView) v.findViewById(R.id.tvFrom);
			h.mStamp = (ImageView) v.findViewById(R.id.imvStamp);
			h.mArrowsContainer = (RelativeLayout) v
					.findViewById(R.id.arrowsContainer);
			h.mLeftArrow = (ImageView) v.findViewById(R.id.leftArrow);
			h.mRightArrow = (ImageView) v.findViewById(R.id.rightArrow);

			mReusedView = true;
		}
		return h;
	}

	/**
	 * Collage types 13 to 20 get the red sender colour and the Christmas stamp drawable in
	 * getView; every other type gets the primary colour and the blue stamp.
	 */
	private boolean isSpecialCard(TNCard card) {
		switch (card.collageType) {
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Counts the cards that have an address; expand shows the arrows only when this count is above
	 * 1. A null order or card list counts as 0.
	 */
	private int getNumberOfAddresses() {
		if (mOrder != null && mOrder.cards != null) {
			int count = 0;
			for (TNCard card : mOrder.cards) if(card.address != null) 
				count++;
			return count;
		}
		return 0;
	}

	@Override
	public View getView(View v) {
		// The base class binds the shared views and stores the holder as the view's tag, which is
		// read back here.
		v = super.getView(v);
		mHolder = (BaseListItem.ListItemHolder) v.getTag();
		// The editor-action listener is created once per item and reused across bindings.
		if (mNextActionListener == null) prepareListener();
		if (!mReusedView) {
			mHolder = inflateOtherElements(mHolder, v);
		}
		// Hands the folding layout the front image, the top part of the inside and the inner
		// layout that it animates between.
		mHolder.mFoldingLayout.initialize(mHolder.mFrontOfCard,
				mHolder.mTopInner, mHolder.mInnerLayout);
		mHolder.mIcon.setImageResource(mIconResource);
		mHolder.mCardContainer.setVisibility(View.VISIBLE);
		mHolder.mCredits.setVisibility(View.GONE);
		mHolder.mLine2.setVisibility(View.VISIBLE);

		// An order counts as a draft when its first card has type 1; this flag drives the button
		// labels, the line-two colour and the click actions.
		mIsDraft = mOrder.cards != null && mOrder.cards.size() > 0
				&& mOrder.cards.get(0) != null && mOrder.cards.get(0).type == 1;

		// Clears click handlers on the shared summary lines; this item handles no taps on them.
		mHolder.mLine1.setOnClickListener(null);
		mHolder.mLine2.setOnClickListener(null);

		/*
		 * 
		 * Reset rotation
		 */
		mHolder.mFoldingLayout.setRotation(0);

		/*
		 * 
		 * Check orientation of rendered scan
		 */
		boolean isLandScape = mOrder.cards.get(mCardShowing).isLandscape;

		/*
		 * 
		 * Resize views if needed
		 */
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mHolder.mFoldingLayout
				.getLayoutParams();
		// Requires a non-empty card list and a valid mCardShowing. Landscape uses width by height,
		// and portrait swaps them: a 300x200 px container becomes 200 wide by 300 high, and
		// loadFrontImage rotates the image 90 degrees to fit. The folding layout, front image and
		// inner layout get the same size so they overlay exactly.
		relativeParams.height = isLandScape ? collageHeightInPx
				: collageWidthInPx;
		relativeParams.width = isLandScape ? collageWidthInPx
				: collageHeightInPx;
		mHolder.mFoldingLayout.setLayoutParams(relativeParams);

		FrameLayout.LayoutParams frontParams = (FrameLayout.LayoutParams) mHolder.mFrontOfCard
				.getLayoutParams();
		frontParams.height = isLandScape ? collageHeightInPx : collageWidthInPx;
		frontParams.width = isLandScape ? collageWidthInPx : collageHeightInPx;
		mHolder.mFrontOfCard.setLayoutParams(frontParams);

		FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) mHolder.mInnerLayout
				.getLayoutParams();
		innerParams.height = isLandScape ? collageHeightInPx : collageWidthInPx;
		innerParams.width = isLandScape ? collageWidthInPx : collageHeightInPx;
		mHolder.mInnerLayout.setLayoutParams(innerParams);

		mHolder.mFoldingLayout.setIsLandscape(isLandScape);

		/*
		 * 
		 * Update line two's text colour if we're continuing editing an
		 * unfinished draft.
		 */
		if (mIsDraft) {
			mHolder.mLine2.setTextColor(mContext.getResources().getColor(
					R.color.colorAccent));
		} else {
			mHolder.mLine2.setTextColor(mContext.getResources().getColor(
					R.color.defaultHint));
		}

		/*
		 * 
		 * Sender colour and stamp depend on the card design
		 */
		TNCard card = mOrder.cards.get(mCardShowing);
		// The stamp and sender colour are chosen here from the displayed card only; updateAll does
		// not recompute them.
		if (isSpecialCard(card)) {
			mHolder.mFrom.setTextColor(mContext.getResources().getColor(
					R.color.red));
			mHolder.mStamp
					.setImageResource(R.drawable.gc_envelope_christmas_stamp);
		} else {
			mHolder.mFrom.setTextColor(mContext.getResources().getColor(
					R.color.colorPrimary));
			mHolder.mStamp.setImageResource(R.drawable.gc_envelope_blue_stamp);
		}

		/*
		 * 
		 * Check which side of the card we're showing
		 */
		if (mState == STATE_SHOWING.INNER) {
			// Restores the side saved in mState without animation, so a recycled row shows this
			// item's side and not the previous item's.
			forceUnfold();
		} else if (mState == STATE_SHOWING.FRONT) {
			forceFold();
		} else if (mState == STATE_SHOWING.ADDRESS) {
			forceAddress();
		}

		mHolder.mFrontOfCard.setClickable(true);
		mHolder.mFrontOfCard.setOnClickListener(this);
		mHolder.mInnerLayout.setClickable(true);
		mHolder.mInnerLayout.setOnClickListener(this);
		mHolder.mContinueCard.setOnClickListener(this);
		mHolder.mCopyCard.setOnClickListener(this);
		mHolder.mDeleteCard.setOnClickListener(this);
		mHolder.mShowAddress.setOnClickListener(this);
		mHolder.mFirstText.setOnClickListener(this);
		mHolder.mFirstText.setOnEditorActionListener(mNextActionListener);
		mHolder.mSecondText.setOnClickListener(this);
		mHolder.mSecondText.setOnEditorActionListener(mNextActionListener);
		mHolder.mThirdText.setOnClickListener(this);

		// Limits per field: one line of 47 chars, one line of 37 chars, and five lines with no
		// length filter; the watcher below enforces the five-line limit of the third field.
		setUpEditText(mHolder.mFirstText, 1, 47);
		setUpEditText(mHolder.mSecondText, 1, 37);
		setUpEditText(mHolder.mThirdText, 5, -1);
		// The watcher is kept as a tag keyed by R.id.thirdText, so the previous binding's watcher
		// can be removed from a recycled view; otherwise each binding would stack another watcher.
		Object previousWatcher = mHolder.mThirdText.getTag(R.id.thirdText);
		if (previousWatcher instanceof TextWatcher) {
			mHolder.mThirdText.removeTextChangedListener((TextWatcher) previousWatcher);
		}
		TextWatcher thirdTextWatcher = new TextWatcher() {

			private String mLastMessage;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				// Snapshot taken before every edit so that an edit which overflows can be
				// reverted.
				mLastMessage = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// If the edit wraps past five lines, the snapshot is restored and the cursor moved
				// to its end. The watcher is detached around setText so the restore does not
				// re-enter this method.
				if (mHolder.mThirdText.getLineCount() > 5) {
					mHolder.mThirdText.removeTextChangedListener(this);
					mHolder.mThirdText.setText(mLastMessage);
					mHolder.mThirdText.setSelection(mLastMessage.length());
					mHolder.mThirdText.addTextChangedListener(this);
				}
				mLastMessage = mHolder.mThirdText.toString();
			}
		};
		mHolder.mThirdText.addTextChangedListener(thirdTextWatcher);
		mHolder.mThirdText.setTag(R.id.thirdText, thirdTextWatcher);

		// The first-use tooltip is posted 300 ms later and anchored on the front image; the 2 is
		// passed through unchanged.
		if (ApplicationController.shouldShowListViewTooltip() && mInterface != null){
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					mInterface.onShowFirstTooltip(mHolder.mFrontOfCard, 2);
				}
			}, 300);
		}

		// Recomputes the icon from card 0 (draft or sent) and applies it, replacing the earlier
		// setImageResource call that used whatever mIconResource held before.
		setIconResource();
		mHolder.mIcon.setImageResource(mIconResource);

		updateAll();

		// Stores the folding layout in the inherited mMessageView field.
		mMessageView = mHolder.mFoldingLayout;

		return v;
	}

	/**
	 * The same object as this; the anonymous classes pass it to mInterface because inside them
	 * `this` refers to the inner object.
	 */
	private GreetingCardItem mInstance = this;

	@Override
	public void onKeyBackPressed() {
		boolean firstHadFocus = mHolder.mFirstText.hasFocus();
		boolean secondHadFocus = mHolder.mSecondText.hasFocus();
		boolean thirdHadFocus = mHolder.mThirdText.hasFocus();
		onKeyBackPressed(mHolder.mFirstText);
		onKeyBackPressed(mHolder.mSecondText);
		onKeyBackPressed(mHolder.mThirdText);

		// Leading and trailing whitespace is trimmed from the long message whenever editing ends
		// with the back key.
		mHolder.mThirdText.setText(mHolder.mThirdText.getText().toString()
				.trim());

		boolean aFoundAndReported = false;
		if (firstHadFocus) {
			mHolder.mFirstText.clearFocus();
			aFoundAndReported = true;
			if (mInterface != null) {
				mInterface.onEditMessageEnded(mOrder,
						mOrder.cards.get(mCardShowing), mPosition, mInstance, mHolder.mFirstText);
			}
		}
		if (secondHadFocus) {
			mHolder.mSecondText.clearFocus();
			if (mInterface != null && !aFoundAndReported) {
				mInterface.onEditMessageEnded(mOrder,
						mOrder.cards.get(mCardShowing), mPosition, mInstance, mHolder.mSecondText);
			}
			aFoundAndReported = true;
		}
		if (thirdHadFocus) {
			mHolder.mThirdText.clearFocus();
			if (mInterface != null && !aFoundAndReported) {
				mInterface.onEditMessageEnded(mOrder,
						mOrder.cards.get(mCardShowing), mPosition, mInstance, mHolder.mThirdText);
			}
			aFoundAndReported = true;
		}

		if (mInterface != null && !aFoundAndReported){
			mInterface.onEditMessageEnded(mOrder,
					mOrder.cards.get(mCardShowing), mPosition, mInstance, mHolder.mFirstText);
		}
	}

	/**
	 * Returns the current text of the three fields in display order; the first entry holds the
	 * greeting and name combined as updateInside composed them, plus any edits.
	 */
	public ArrayList<String> getUpdatedTexts(){
		ArrayList<String> res = new ArrayList<>(3);
		res.add(mHolder.mFirstText.getText().toString());
		res.add(mHolder.mSecondText.getText().toString());
		res.add(mHolder.mThirdText.getText().toString());
		return res;
	}

	/**
	 * Returns a field to non-editable display mode: not pressed, no cursor, not focusable and not
	 * selectable. This is the reverse of enableText.
	 */
	private void onKeyBackPressed(AutoResizeEditText autoResizeEditText) {
		autoResizeEditText.setPressed(false);
		autoResizeEditText.setCursorVisible(true);
		autoResizeEditText.setCursorVisible(false);
		autoResizeEditText.invalidate();
		autoResizeEditText.setFocusable(false);
		autoResizeEditText.setFocusableInTouchMode(false);
		autoResizeEditText.setTextIsSelectable(false);
	}

	/**
	 * The minimum text size of 14 sp is converted to pixels for the current display. A maxLength
	 * of -1 means only the emoji filter applies. Each field reports the back key to this item.
	 */
	private void setUpEditText(AutoResizeEditText autoResizeEditText,
			int maxLines, int maxLength) {
		autoResizeEditText.setEnableSizeCache(false);
		autoResizeEditText.setMovementMethod(null);
		autoResizeEditText.setMinTextSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, ApplicationController
						.getAppContext().getResources().getDisplayMetrics()));
		autoResizeEditText.setMaxLines(maxLines);
		autoResizeEditText.setLines(maxLines);
		if (maxLength == -1) {
			autoResizeEditText.setFilters(new InputFilter[] {noEmojiFilter});
		}else{
			autoResizeEditText.setFilters(new InputFilter[] {noEmojiFilter, new InputFilter.LengthFilter(maxLength)});
		}
		autoResizeEditText.setInterface(this);
	}

	private void setCardAddresses() {
		final TNAddress address = mOrder.cards.get(mCardShowing).address;
		if (address != null) {
			StringBuilder addressString = new StringBuilder();
			String firstName = address.firstName;
			// Names longer than 50 chars are cut to their first 49. Names longer than 25 chars are
			// split after the 24th char across two lines, e.g. a 30-char name gives a 24-char line
			// and a 6-char line.
			firstName = firstName.length() > 50 ? firstName.substring(0,
					ADDRESS_MAX_CHARACTERS_PER_LINE * 2 - 1) : firstName;
			if (firstName.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				addressString
						.append(firstName.substring(0,
								ADDRESS_MAX_CHARACTERS_PER_LINE - 1))
						.append("\n")
						.append(firstName
								.substring(ADDRESS_MAX_CHARACTERS_PER_LINE - 1,
										firstName.length())).append("\n");
			} else {
				addressString.append(firstName).append("\n");
			}

			String addressLine1 = address.addressLine1;
			// An empty first address line still produces a blank line, which keeps the town on the
			// same row of the envelope.
			addressLine1 = TextUtils.isEmpty(addressLine1) ? ""
					: addressLine1;
			// Address lines, town and county longer than 25 chars are cut to their first 24; the
			// postcode is never cut.
			if (addressLine1.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				addressString
						.append(addressLine1.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1))
						.append("\n");
			} else {
				addressString.append(addressLine1).append("\n");
			}

			String addressLine2 = address.addressLine2;
			// An empty second line, county, postcode or country is left out entirely instead of
			// producing a blank line.
			if (!TextUtils.isEmpty(addressLine2)) {
				if (addressLine2.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
					addressString.append(addressLine2.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1))
								.append("\n");
				} else {
					addressString.append(addressLine2).append("\n");
				}
			}

			String town = address.town;
			if (town.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				addressString.append(town.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1))
						.append("\n");
			} else {
				addressString.append(town).append("\n");
			}

			if (!TextUtils.isEmpty(address.countyOrState)) {
				if (address.countyOrState.length() > ADDRESS_MAX_CHARACTERS_PER_LINE)
					addressString.append(
							address.countyOrState.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n");
				else {
					addressString.append(address.countyOrState).append("\n");
				}
			}

			if (!TextUtils.isEmpty(address.postcode)) {
				addressString.append(address.postcode).append("\n");
			}

			// The country name is looked up from the address's country id and appended last, with
			// no trailing newline.
			String country = TNCountryDataManager.getCountryName(address.getCountryId());
			if (!TextUtils.isEmpty(country)) {
				addressString.append(country);
			}

			mHolder.mAddress.setText(addressString.toString());
		} else {
			// A card without an address clears the text, so a recycled view does not keep the
			// previous card's address.
			mHolder.mAddress.setText("");
		}
	}

	private void setCardSender() {
		// A null or empty sender is shown as an empty string.
		mHolder.mSender
				.setText(TextUtils.isEmpty(mOrder.cards.get(mCardShowing).cardSender) ? ""
						: mOrder.cards.get(mCardShowing).cardSender);
	}

	/**
	 * Labels fall into four cases: a draft; statusId 6 (the status updateLine2Back shows as
	 * cancelled); a non-draft updated less than 1800 s (30 minutes) ago, with lastUpdated in
	 * seconds; and all other cards. onClick runs these same tests, so each label keeps its
	 * matching action.
	 */
	private void prepareButtons() {
		if (mIsDraft) {
			mHolder.mContinueCard.setText(R.string.item_button_continue);
			mHolder.mShowAddress.setVisibility(View.VISIBLE);
			if (mState == STATE_SHOWING.ADDRESS) {
				mHolder.mShowAddress.setText(R.string.item_button_view_card);
			} else {
				mHolder.mShowAddress.setText(R.string.item_button_view_address);
			}
			mHolder.mCopyCard.setText(R.string.item_button_copy_card);
			mHolder.mDeleteCard.setText(R.string.item_button_delete_card);
		} else if (mOrder.cards.get(mCardShowing).statusId == 6) {
			mHolder.mContinueCard.setText(R.string.item_button_copy_card);
			mHolder.mShowAddress.setVisibility(View.GONE);
			if (mState == STATE_SHOWING.ADDRESS) {
				mHolder.mCopyCard.setText(R.string.item_button_view_card);
			} else {
				mHolder.mCopyCard.setText(R.string.item_button_view_address);
			}
			mHolder.mDeleteCard.setText(R.string.item_button_contact_us);
		} else if (((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800) {
			mHolder.mContinueCard.setText(R.string.item_button_copy_card);
			mHolder.mShowAddress.setVisibility(View.VISIBLE);
			if (mState == STATE_SHOWING.ADDRESS) {
				mHolder.mCopyCard.setText(R.string.item_button_view_card);
				mHolder.mShowAddress.setText(R.string.item_button_edit_address);
			} else {
				mHolder.mCopyCard.setText(R.string.item_button_view_address);
				mHolder.mShowAddress.setText(R.string.item_button_edit_message);
			}
			mHolder.mDeleteCard.setText(R.string.item_button_cancel_card);
		} else {
			mHolder.mContinueCard.setText(R.string.item_button_copy_card);
			mHolder.mShowAddress.setVisibility(View.VISIBLE);
			if (mState == STATE_SHOWING.ADDRESS) {
				mHolder.mShowAddress.setText(R.string.item_button_view_card);
			} else {
				mHolder.mShowAddress.setText(R.string.item_button_view_address);
			}
			mHolder.mCopyCard.setText(R.string.item_button_contact_us);
			mHolder.mDeleteCard.setText(R.string.item_button_not_arrived);
		}
	}

	@Override
	public void onClick(View v) {
		// Every tap is ignored while the keyboard is shown, including taps on the message fields,
		// which would otherwise flip the card.
		if (!mIsKeyboardShown) {
			switch (v.getId()) {
			case R.id.firstText:
			case R.id.secondText:
			case R.id.thirdText:
			case R.id.front:
			case R.id.inner:
				flipCardBehaviour();
				break;
			case R.id.leftArrow:
				arrowsBehaviour(false);
				break;
			case R.id.rightArrow:
				arrowsBehaviour(true);
				break;
			case R.id.continueCard:
				if (mIsDraft) {
					// The continue button resumes a draft; for any other order it copies the
					// displayed card, matching its label.
					mInterface.onContinueDraft(mOrder, mInstance);
				} else {
					mInterface.onCopyCard(mOrder,
							mOrder.cards.get(mCardShowing), mInstance);
				}
				break;
			case R.id.copyCard:
				if (mIsDraft) {
					mInterface.onCopyCard(mOrder,
							mOrder.cards.get(mCardShowing), mInstance);
				} else {
					// For cancelled cards or within the 30-minute window, this button is labelled
					// view address or view card, so it toggles the envelope; otherwise it reads
					// contact us.
					if (mOrder.cards.get(mCardShowing).statusId == 6
							|| ((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800) {
						envelopeBehaviour();
					} else {
						mInterface.onContactUs(mInstance);
					}
				}
				break;
			case R.id.deleteCard:
				if (mIsDraft) {
					mInterface.onDeleteDraft(mOrder.id);
				} else {
					if (mOrder.cards.get(mCardShowing).statusId == 6) {
						mInterface.onContactUs(mInstance);
					} else if (((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800) {
						mInterface.onCancelCard(mOrder,
								mOrder.cards.get(mCardShowing), mPosition,
								mInstance);
					} else {
						mInterface.onContactUs(mInstance);
					}
					// After any non-draft action on this button, the display goes back to the
					// first showable card.
					mCardShowing = mCardLowerBound;
				}
				break;
			case R.id.viewAddress:
				// For drafts and orders outside the 30-minute window, this button toggles the
				// envelope. Inside the window, the envelope side edits the address; the card side
				// makes the three fields editable, tells mInterface that editing started, and
				// focuses the first field with the cursor at its end.
				if (mIsDraft
						|| ((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) >= 1800) {
					envelopeBehaviour();
				} else {
					if (mState == STATE_SHOWING.ADDRESS) {
						mInterface.onEditAddress(mOrder,
								mOrder.cards.get(mCardShowing), mPosition,
								mInstance);
					} else {

						enableText(mHolder.mFirstText);
						enableText(mHolder.mSecondText);
						enableText(mHolder.mThirdText);

						mInterface.onEditMessageStarted(mHolder.mFirstText, mInstance, mPosition);
						mHolder.mFirstText.setPressed(true);
						mHolder.mFirstText.setCursorVisible(false);
						mHolder.mFirstText.setCursorVisible(true);
						mHolder.mFirstText.setSelection(mHolder.mFirstText
								.getEditableText().length());
						mHolder.mFirstText.requestFocus();
					}
				}
				break;
			}
		}
	}

	private void enableText(AutoResizeEditText autoResizeEditText) {
		autoResizeEditText.setEnabled(true);
		autoResizeEditText.setFocusable(true);
		autoResizeEditText.setFocusableInTouchMode(true);
		autoResizeEditText.setTextIsSelectable(true);
	}

	/**
	 * Steps the displayed card with wraparound, e.g. 3 cards with lower bound 1: left from 1 gives
	 * 0, which is below the bound, so it wraps to 2; right from 2 gives 3, which is past the end,
	 * so it wraps to 1.
	 */
	private void arrowsBehaviour(boolean isRight) {
		if (isRight)
			mCardShowing++;
		else
			mCardShowing--;
		int size = mOrder.cards.size();
		if (mCardShowing < mCardLowerBound)
			mCardShowing = size - 1;
		else if (mCardShowing > size - 1)
			mCardShowing = mCardLowerBound;
		updateAll();
	}

	private void envelopeBehaviour() {
		// Leaving the envelope: it slides 1500 px down over 350 ms, then it is hidden, the card
		// unfolds and a portrait card rotates back to 0. mState becomes INNER at once, before the
		// animation ends.
		if (mState == STATE_SHOWING.ADDRESS) {
			mHolder.mEnvelopeLayout
					.animate()
					.translationYBy(1500)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.setDuration(350)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							mHolder.mEnvelopeLayout.setVisibility(View.GONE);
							mHolder.mFoldingLayout.unfold();
							if (!mOrder.cards.get(mCardShowing).isLandscape) {
								mHolder.mFoldingLayout
										.animate()
										.rotation(0)
										.setInterpolator(
												new AccelerateDecelerateInterpolator())
										.setDuration(300).start();
							}
						}
					}).start();

			mState = STATE_SHOWING.INNER;
		} else {
			// Entering the envelope: it is placed 1500 px below and slides up after a 350 ms
			// delay, while a portrait card first rotates 90 degrees over 300 ms; the card is
			// folded and mState becomes ADDRESS.
			mHolder.mEnvelopeLayout.setTranslationY(1500);
			mHolder.mEnvelopeLayout.setVisibility(View.VISIBLE);
			if (!mOrder.cards.get(mCardShowing).isLandscape) {
				mHolder.mFoldingLayout.animate().rotation(90)
						.setInterpolator(new AccelerateDecelerateInterpolator())
						.setDuration(300).start();
				mHolder.mEnvelopeLayout.animate().translationYBy(-1500)
						.setInterpolator(new AccelerateDecelerateInterpolator())
						.setDuration(300).setStartDelay(350).start();
			} else {
				mHolder.mEnvelopeLayout.animate().translationYBy(-1500)
						.setInterpolator(new AccelerateDecelerateInterpolator())
						.setDuration(300).setStartDelay(350).start();
			}
			mHolder.mFoldingLayout.fold();
			mState = STATE_SHOWING.ADDRESS;
		}

		// Bounds are applied 150 ms later, during the animations, using the mState just set.
		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				setViewBounds();
			}
		}, 150);

		// Labels and summary texts are rebuilt straight away, because the envelope toggle changes
		// which label set and which line pair apply.
		prepareButtons();
		prepareTextStrings();
	}

	/**
	 * In ADDRESS state the landscape size is always used, because a portrait card is rotated 90
	 * degrees there; otherwise the size follows the card's orientation as in getView.
	 */
	private void setViewBounds() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.mFoldingLayout
				.getLayoutParams();
		if (mState == STATE_SHOWING.ADDRESS) {
			params.height = collageHeightInPx;
			params.width = collageWidthInPx;
		} else {
			params.height = mOrder.cards.get(mCardShowing).isLandscape ? collageHeightInPx
					: collageWidthInPx;
			params.width = mOrder.cards.get(mCardShowing).isLandscape ? collageWidthInPx
					: collageHeightInPx;
		}
		mHolder.mFoldingLayout.setLayoutParams(params);
	}

	/**
	 * The icon shows draft when card 0 has type 1, sent for any other type, and a fallback
	 * drawable when there is no card 0.
	 */
	private void setIconResource() {
		if (mOrder != null && mOrder.cards != null
				&& mOrder.cards.size() != 0 && mOrder.cards.get(0) != null) {
			if (mOrder.cards.get(0).type == 1) {
				mIconResource = R.drawable.home_gc_circle_draft;
			} else {
				mIconResource = R.drawable.home_gc_circle_sent;
			}
		} else {
			mIconResource = R.drawable.slider_button;
		}

	}

	private void loadFrontImage() {
		// A loaded bitmap takes priority over the thumbnail URL, and portrait images rotate 90
		// degrees to fit the swapped container. With neither, the view keeps its current image.
		if (mOrder.cards.get(mCardShowing).frontBitmap != null) {
			Picasso.get()
					.load(mOrder.cards.get(mCardShowing).frontBitmap)
					.rotate(mOrder.cards.get(mCardShowing).isLandscape ? 0 : 90)
					.into(mHolder.mFrontOfCard);
		} else if (!TextUtils.isEmpty(mOrder.cards.get(mCardShowing).thumbImage)) {
			Picasso.get()
					.load(mOrder.cards.get(mCardShowing).thumbImage)
					.rotate(mOrder.cards.get(mCardShowing).isLandscape ? 0 : 90)
					.into(mHolder.mFrontOfCard);
		}
	}

	private void showFront() {
		if (mHolder.mFoldingLayout != null) {
			mHolder.mFoldingLayout.fold();
		}
	}

	private void showInner() {
		if (mHolder.mFoldingLayout != null) {
			mHolder.mFoldingLayout.unfold();
		}
	}

	/**
	 * Central refresh, a no-op until getView sets mHolder. Text strings are rebuilt first because
	 * line one and line two read them.
	 */
	private void updateAll() {
		if (mHolder != null) {
			prepareTextStrings();
			prepareButtons();
			mHolder.mLine1
					.setText(mState == STATE_SHOWING.FRONT ? mLine1Front
							: mLine1Back);
			mHolder.mLine2
					.setText(mState == STATE_SHOWING.FRONT ? mLine2Front
							: mLine2Back);

			loadFrontImage();
			updateInside();
			setCardSender();
			setCardAddresses();
		}
	}

	private void updateInside() {
		// The colour is packed as 0xRRGGBB and shown fully opaque: 0x336699 gives rgb(0x33, 0x66,
		// 0x99). A stored 0 falls back to the primaryText resource colour.
		int colour = mOrder.cards.get(mCardShowing).secondTextColor;
		if (colour != 0)
			mHolder.mSecondText.setTextColor(Color.rgb((colour >> 16) & 0xFF,
					(colour >> 8) & 0xFF, colour & 0xFF));
		else
			mHolder.mSecondText.setTextColor(mContext.getResources().getColor(
					R.color.primaryText));

		TNCard card = mOrder.cards.get(mCardShowing);
		// Entries 0 and 1 fill the first field, joined by gc_concatenate_greeting_name unless
		// entry 1 is empty; entries 2 and 3 fill the second and third fields, so the array needs
		// at least four entries.
		if (card.gcMessages != null) {
			if (TextUtils.isEmpty(card.gcMessages[1])) {
				mHolder.mFirstText.setText(card.gcMessages[0]);
			} else {
				mHolder.mFirstText.setText(mContext.getString(
						R.string.gc_concatenate_greeting_name,
						card.gcMessages[0], card.gcMessages[1]));
			}
			mHolder.mSecondText.setText(card.gcMessages[2]);
			mHolder.mThirdText.setText(card.gcMessages[3]);
		}
	}

	private void prepareTextStrings() {
		ArrayList<TNAddress> addresses = new ArrayList<>();
		for (TNCard card: mOrder.cards){
			if (card.address != null){
				addresses.add(card.address);
			}
		}
		// With several addressed cards, line one names the first recipient plus a plural count of
		// the rest: 3 addresses give the first name and "2" others.
		if (addresses.size() > 1) {
			mLine1Front = mContext.getString(R.string.draft_to_many,
					getAddressName(addresses.get(0)),
					String.format(mContext.getResources().getQuantityString(
							R.plurals.number_of_other_recipients,
							addresses.size() - 1), addresses.size() - 1));
			// The back line names the displayed card's recipient. The list skips cards without an
			// address, so the index is offset by the lower bound: lower bound 1 and card 2 map to
			// addresses index 1.
			mLine1Back = mContext.getString(R.string.draft_to_one,
					getAddressName(addresses.get(mCardShowing
							- mCardLowerBound)));
		} else if (addresses.size() == 1) {
			// A single address with an empty uuid is shown as having no recipient.
			if (TextUtils.isEmpty(addresses.get(0).uuid)) {
				mLine1Front = mLine1Back = mContext
						.getString(R.string.draft_to_zero);
			} else {
				mLine1Front = mLine1Back = mContext.getString(
						R.string.draft_to_one,
						getAddressName(addresses.get(0)));
			}
		} else {
			mLine1Front = mLine1Back = mContext
					.getString(R.string.draft_to_zero);
		}

		updateLine2Back();
	}

	private int getLowerBound() {
		if (mOrder != null && mOrder.cards != null
				&& mOrder.cards.size() != 0 && mOrder.cards.size() >= 2) {
			// Only orders with at least two cards can skip the first card, and only when that card
			// has no address.
			return mOrder.cards.get(0).address != null ? 0 : 1;
		}
		return 0;
	}

	/**
	 * True when every card with an address has statusId 5; cards without an address are ignored,
	 * so an order with no addresses returns true.
	 */
	private boolean areAllCardsPosted() {
		boolean result = true;
		for (TNCard card : mOrder.cards) {
			if (card.address != null && card.statusId != 5) {
				result = false;
			}
		}
		return result;
	}

	private void updateLine2Back() {
		TNCard card = mOrder.cards.get(mCardShowing);
		// Line two depends on the displayed card: type 1 uses fixed draft texts, status 5 posted
		// texts, status 6 cancelled texts, statuses 7 to 9 and 11 to 13 on-hold texts, and any
		// other status creation-date texts. A jobId of 0 selects the variants without an id.
		if (card.type == 1) {
			mLine2Front = mContext.getString(R.string.draft_line_two_front);
			mLine2Back = mContext.getString(R.string.draft_line_two_back);
		} else {
			switch (card.statusId) {
			case 5:
				// The front text shows the lastUpdated date only when all addressed cards have
				// status 5; otherwise it shows the creation date.
				if (areAllCardsPosted()) {
					mLine2Front = mContext.getString(
							R.string.order_line_two_front_posted,
							getDate(mOrder.lastUpdated));
				} else {
					mLine2Front = mContext.getString(
							R.string.order_line_two_front,
							getDate(mOrder.creation));
				}
				if (card.jobId == 0) {
					mLine2Back = mContext.getString(
							R.string.order_line_two_back_no_order_id_posted,
							getDate(mOrder.creation));
				} else {
					mLine2Back = mContext.getString(
							R.string.order_line_two_back_posted, card.jobId,
							getDate(mOrder.creation));
				}
				break;
			case 6:
				mLine2Front = mLine2Back = mContext
						.getString(R.string.order_cancelled);
				if (card.jobId == 0) {
					mLine2Back = mContext
							.getString(R.string.order_cancelled);
				} else {
					mLine2Back = mContext.getString(
							R.string.order_line_two_back_cancelled, card.jobId);
				}
				break;
			case 7:
			case 8:
			case 9:
			case 11:
			case 12:
			case 13:
				mLine2Front = mContext.getString(R.string.order_card_on_hold);
				mLine2Back = mContext.getString(R.string.order_on_hold);
				break;
			default:
				mLine2Front = mContext.getString(
						R.string.order_line_two_front,
						getDate(mOrder.creation));
				if (card.jobId == 0) {
					mLine2Back = mContext.getString(
							R.string.order_line_two_back_no_order_id,
							getDate(mOrder.creation));
				} else {
					mLine2Back = mContext.getString(
							R.string.order_line_two_back, card.jobId,
							getDate(mOrder.creation));
				}
				break;
			}
		}
	}

	private void expand(final View v, boolean instant) {
		// The arrows show only for orders with more than one addressed card, and this item becomes
		// their click listener.
		if (getNumberOfAddresses() > 1) {
			mHolder.mArrowsContainer.setVisibility(View.VISIBLE);
			mHolder.mLeftArrow.setOnClickListener(this);
			mHolder.mRightArrow.setOnClickListener(this);
		} else {
			mHolder.mArrowsContainer.setVisibility(View.GONE);
		}

		// The view is measured at its parent's exact width with unbounded height to find its
		// natural height before it is shrunk to 0.
		v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(),
				View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 0;
		v.setScaleY(0.0f);
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// Height grows in proportion to the interpolated time, e.g. a target of 120 px
				// gives 60 px at 0.5; the last frame switches to WRAP_CONTENT so later content
				// changes can resize it.
				v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
						: (int) (targetHeight * interpolatedTime);
				v.setScaleY(interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// An instant run still animates, but over 1 ms, so the final frame's settings are applied.
		a.setDuration(instant ? 1 : mAnimationDuration);
		a.setInterpolator(new AccelerateDecelerateInterpolator());
		v.startAnimation(a);
	}

	private void collapse(final View v, boolean instant) {
		// Starts from the last measured height and shrinks to 0; the final frame hides the view.
		// The arrows are hidden at once.
		final int initialHeight = v.getMeasuredHeight();
		mHolder.mArrowsContainer.setVisibility(View.GONE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				v.getLayoutParams().height = initialHeight
						- (int) (initialHeight * interpolatedTime);
				v.setScaleY(1 - interpolatedTime);
				v.requestLayout();
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration(instant ? 1 : mAnimationDuration);
		a.setInterpolator(new AccelerateDecelerateInterpolator());
		v.startAnimation(a);
	}

	/**
	 * 
	 * Methods for controlling card flipping behaviour
	 */

	private void flipCardBehaviour() {
		// Taps during a flip are dropped. The button bar collapses when leaving the inside and
		// expands when leaving the front; in ADDRESS state it is left as is.
		if (!mIsRotating) {
			if (mState == STATE_SHOWING.INNER) {
				collapse(mHolder.mButtonsLayout, false);
			} else if (mState == STATE_SHOWING.FRONT) {
				expand(mHolder.mButtonsLayout, false);
			}
			flipCard();

			if (mInterface != null) {
				mInterface.onOverrideClick(mPosition);
			}
		}
	}

	private void flipCard() {
		// The fold animation starts now, bounds are applied at 150 ms, and at 300 ms the new state
		// is committed, the lock released and the views refreshed. In ADDRESS state nothing folds
		// and the state stays the same.
		mIsRotating = true;
		final STATE_SHOWING showing;
		if (mState == STATE_SHOWING.INNER) {
			showFront();
			showing = STATE_SHOWING.FRONT;
		} else if (mState == STATE_SHOWING.FRONT) {
			showInner();
			showing = STATE_SHOWING.INNER;
		} else {
			showing = STATE_SHOWING.ADDRESS;
		}

		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				setViewBounds();
			}
		}, 150);

		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				mIsRotating = false;
				mState = showing;
				updateAll();
			}
		}, 300);
	}

	/**
	 * Folds without animation, hides the envelope and collapses the buttons instantly;
	 * setViewBounds is posted so it runs after mState has changed.
	 */
	public void forceFold() {
		mHolder.mEnvelopeLayout.setVisibility(View.GONE);
		if (mHolder.mFoldingLayout != null) {
			mHolder.mFoldingLayout.forceFold();
			mState = STATE_SHOWING.FRONT;
			RunOn.mainThread(new Runnable() {
				@Override
				public void run() {
					setViewBounds();
				}
			});
			prepareButtons();
			collapse(mHolder.mButtonsLayout, true);
		}
		updateAll();
	}

	public void forceUnfold() {
		mHolder.mEnvelopeLayout.setVisibility(View.GONE);
		if (mHolder.mFoldingLayout != null) {
			// An already unfolded layout is forced to fold and then, 50 ms later, to unfold, so it
			// always finishes with a fresh unfold.
			if (mHolder.mFoldingLayout.isFolded()) {
				mHolder.mFoldingLayout.forceUnfold();
			} else {
				mHolder.mFoldingLayout.forceFold();
				RunOn.mainThreadDelayed(new Runnable() {
					@Override
					public void run() {
						mHolder.mFoldingLayout.forceUnfold();
					}
				}, 50);
			}

			mState = STATE_SHOWING.INNER;
			RunOn.mainThread(new Runnable() {
				@Override
				public void run() {
					setViewBounds();
				}
			});
			prepareButtons();
			expand(mHolder.mButtonsLayout, true);
		}
		updateAll();
	}

	public void forceAddress() {
		// Leaves the inside through forceFold first. Portrait cards are rotated 90 degrees to
		// match the envelope animation, and the button bar is shown instantly.
		if (mState == STATE_SHOWING.INNER) {
			forceFold();
		}
		if (!mOrder.cards.get(mCardShowing).isLandscape) {
			mHolder.mFoldingLayout.setRotation(90);
		}
		mHolder.mEnvelopeLayout.setVisibility(View.VISIBLE);
		mState = STATE_SHOWING.ADDRESS;
		RunOn.mainThread(new Runnable() {
			@Override
			public void run() {
				setViewBounds();
			}
		});
		prepareButtons();
		expand(mHolder.mButtonsLayout, true);
		updateAll();
	}

}
