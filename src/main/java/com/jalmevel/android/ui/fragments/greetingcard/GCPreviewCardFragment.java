/*
 * Shows a folding preview of one card from the TNOrder singleton and lets the user edit its four
 * text fields: greeting, name, a second line and a multi-line third block. onCreateView finds the
 * views and calls init, which sizes the folding views, loads the front image and fills the fields
 * through updateCard, initTemplateDependantInfo and setUpMessageEditTexts. Text watchers roll back
 * input that breaks a limit and copy accepted text into the shown card's gcMessages and
 * didEditMessage. goToAddress saves the card being left, then slides the card out and back in,
 * refilling the fields halfway. Back handling restores the idle look and hides the keyboard; when
 * no keyboard was showing, the press is passed to the host activity.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;

public class GCPreviewCardFragment extends TNBaseFlowFragment implements BackKeyAutoResizeInterface {

	/**
	 * The swipe animation takes 300 ms per half. The card slides 1500 px off one side, then comes
	 * back in from the other.
	 */
	public static final  int    SWIPE_CARD_ANIMATION_DURATION = 300;
	public static final  int    SWIPE_CARD_ANIMATION_GAP      = 1500;
	/**
	 * Floor for the auto-resized text, in sp; it is converted to pixels in
	 * setUpAutoResizeEditText.
	 */
	private static final int    MIN_SP_TEXT_SIZE              = 10;
	/**
	 * Set in onAttach by casting the host activity; it receives back presses that onBack does not
	 * consume.
	 */
	private              GCTopFragment.PropagateBackPressInterface mBackPressInterface;
	private FoldingLayout mFoldingLayout;
	private ImageView     mFront;
	private RelativeLayout mFlap;
	private LinearLayout   mInsideContainer;
	private View           mView;
	/**
	 * Card size in pixels, read from dimension resources in init; portrait cards swap width and
	 * height.
	 */
	private int mCardWidth;
	private int mCardHeight;

	private AutoResizeEditText mSecondText;
	private AutoResizeEditText mThirdText;
	private LinearLayout       mSeparatedGreetingName;

	/**
	 * Greeting, name and second field get one line; the third field gets five.
	 */
	private final int MAX_LINES_COUNT_SMALL = 1;
	private final int MAX_LINES_COUNT_BIG   = 5;

	/**
	 * Character caps enforced by rollback in the watchers: name 35, greeting 12, second field 37.
	 * The third field has only a line cap.
	 */
	private final int MAX_CHARACTERS          = 35;
	private final int MAX_CHARACTERS_GREETING = 12;
	private final int MAX_CHARACTERS_CHRISTMAS = 37;

	private TextView mMergedGreetingName;

	/**
	 * Set by showKeyboard and cleared by closeKeyboard; onBack reports a press as handled only
	 * while this is true.
	 */
	private boolean mIsKeyboardShowing = false;



	private AutoResizeEditText mGreetingText;
	private AutoResizeEditText mNameText;

	/**
	 * Text colour for the second field, copied from the card in updateCard and applied at the end
	 * of setUpMessageEditTexts.
	 */
	private Integer mColorFrom;

	/**
	 * Snapshots taken in beforeTextChanged, so onTextChanged can restore the text that was there
	 * before an edit broke a limit.
	 */
	private String     mLastMessageGreetingText;
	private String mLastMessageNameText;
	private String mLastMessageSecondText;
	private String mLastMessageThirdText;

	/**
	 * False while setUpMessageEditTexts fills the fields, so those programmatic setText calls are
	 * not stored as user edits.
	 */
	private boolean mEnableEdits     = false;

	/**
	 * Index into TNOrder cards. Index 0 is the master card, whose messages are the defaults for
	 * fields not yet edited.
	 */
	private int mCardShowing = 1; //at init, not includes master

	/**
	 * Follows the focus of the edit fields; the options menu is invalidated on each focus change.
	 */
	public boolean mShouldShownDoneBtn = false;


	/**
	 * Rejects the whole inserted chunk if any char is above 2047. Returning "" drops the input and
	 * null keeps it as typed. For example, "é" (233) passes, but an emoji's surrogate chars are
	 * far above 2047 and are blocked.
	 */
	private InputFilter noEmojiFilter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start,
		                           int end, Spanned dest, int dstart, int dend) {
			if (source != null) {
				for (int i = start; i < end; i++) {
					if (((int) source.charAt(i)) > (1 << 11) - 1) {
						return "";
					}
				}
			}
			return null;

		}
	};

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		// The views must be found before init(), which reads every field set here.
		mView = inflater.inflate(R.layout.gc_preview_card_layout, container, false);

		mFoldingLayout = (FoldingLayout) mView.findViewById(R.id.foldingLayout);
		mFront = (ImageView) mView.findViewById(R.id.frontOfGC);
		mFlap = (RelativeLayout) mView.findViewById(R.id.flap);
		mInsideContainer = (LinearLayout) mView.findViewById(R.id.insideOfGC);

		mGreetingText = (AutoResizeEditText) mView.findViewById(R.id.greetingText);
		mNameText = (AutoResizeEditText) mView.findViewById(R.id.nameText);
		mSecondText = (AutoResizeEditText) mView.findViewById(R.id.secondText);
		mThirdText = (AutoResizeEditText) mView.findViewById(R.id.thirdText);

		mSeparatedGreetingName = (LinearLayout) mView.findViewById(R.id.separatedGreetingName);

		mMergedGreetingName = (TextView) mView.findViewById(R.id.mergedGreetingName);

		// init may finish the activity when the order has no card at index 1.
		init();
		setHasOptionsMenu(true);

		return mView;
	}

	/**
	 * onBack's result is ignored here, so Done never forwards the press to the activity.
	 */
	public void onDonePressed() {
		onBack();
	}

	public void closeCard() {
		if (mFoldingLayout != null) {
			mFoldingLayout.fold();
		}
	}

	public void openCard() {
		if (mFoldingLayout != null) {
			mFoldingLayout.unfold();
		}
	}

	/**
	 * Guards goToAddress against overlapping swipes. It is set when the first half starts and
	 * cleared when the second half ends.
	 */
	private boolean mIsAnimating = false;

	public void goToAddress(int position) {
		// Must run before mCardShowing changes so the edits are stored on the card being left.
		// While a swipe runs, the fields may still show an earlier card, so nothing is saved then.
		if (!mIsAnimating) {
			saveChangesForCurrentCard();
		}
		// The direction is taken before mCardShowing is overwritten. From card 1 to 3, next is
		// true: the card leaves to -1500 and enters from +1500. A call made while a swipe runs
		// only changes the index; the refill at the end of the first half reads whatever index is
		// current then.
		final boolean next = position > mCardShowing;
		mCardShowing = position;
		if (!mIsAnimating) {
			mIsAnimating = true;
			mFoldingLayout.animate().translationX(next ? -SWIPE_CARD_ANIMATION_GAP : SWIPE_CARD_ANIMATION_GAP).setDuration(SWIPE_CARD_ANIMATION_DURATION).setListener(
					new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {

							// The fields are refilled while the card is off-screen. false skips
							// registering the listeners a second time.
							updateCard(false);
							// Jumps the card to the opposite side so the second half slides it in
							// toward 0.
							mFoldingLayout.setTranslationX(next ? SWIPE_CARD_ANIMATION_GAP : -SWIPE_CARD_ANIMATION_GAP);
							mFoldingLayout.animate().translationX(0).setDuration(SWIPE_CARD_ANIMATION_DURATION).setListener(
									new Animator.AnimatorListener() {
										@Override
										public void onAnimationStart(Animator animation) {

										}

										@Override
										public void onAnimationEnd(Animator animation) {
											// Reopens goToAddress for the next swipe and for
											// saving.
											mIsAnimating = false;
										}

										@Override
										public void onAnimationCancel(Animator animation) {

										}

										@Override
										public void onAnimationRepeat(Animator animation) {

										}
									}
							                                                                                             ).start();

						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					}
			                                                                                                           ).start();
		}
	}

	/**
	 * currentCardMessages creates the four-slot array if it is missing, so the writes below cannot
	 * hit null. Only slots flagged as edited are copied from the fields, and then the whole order
	 * is persisted.
	 */
	public void saveChangesForCurrentCard() {
		currentCardMessages();
		if (TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[0]) {
			TNOrder.getInstance().cards.get(mCardShowing).gcMessages[0] = mGreetingText.getText().toString();
		}
		if (TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[1]) {
			TNOrder.getInstance().cards.get(mCardShowing).gcMessages[1] = mNameText.getText().toString();
		}

		if (TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[2]) {
			TNOrder.getInstance().cards.get(mCardShowing).gcMessages[2] = mSecondText.getText().toString();
		}
		if (TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[3]) {
			TNOrder.getInstance().cards.get(mCardShowing).gcMessages[3] = mThirdText.getText().toString();
		}


		TNOrder.getInstance().saveInDatabase();
	}

	/**
	 * The colour is stored first because setUpMessageEditTexts applies mColorFrom after filling
	 * the fields.
	 */
	private void updateCard(boolean init) {
		TNCard card = TNOrder.getInstance().cards.get(mCardShowing);
		mColorFrom = card.secondTextColor;
		initTemplateDependantInfo(card.gcMessages, init);
	}

	/**
	 * Index 1 is the first non-master card, so at least two cards are needed. Otherwise, or when
	 * the front view is missing, the activity is finished.
	 */
	private void init() {
		mCardShowing = 1;
		TNOrder order = TNOrder.getInstance();
		TNCard card = null;
		if (order.cards != null && order.cards.size() > 1) {
			card = order.cards.get(mCardShowing);
		}
		mCardWidth = (int) getResources().getDimension(R.dimen.gc_collage_container_width);
		mCardHeight = (int) getResources().getDimension(R.dimen.gc_collage_container_height);

		if (mFront != null && card != null) {
			float scaleToApply;
			// Landscape keeps full size and portrait shrinks to 95%. With a 300×200 px container,
			// landscape is 300×200 and portrait is 190×285; the int casts truncate.
			if (card.isLandscape) {
				scaleToApply = 1.f;
			} else {
				scaleToApply = 0.95f;
			}

			mFoldingLayout.initialize(mFront, mFlap, mInsideContainer);
			mFoldingLayout.setIsLandscape(card.isLandscape);

			// The top, top-inner and bottom views of the folding layout all receive the same size.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFoldingLayout.getTopView().getLayoutParams();
			params.width = card.isLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
			params.height = card.isLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
			mFoldingLayout.getTopView().setLayoutParams(params);

			FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mFoldingLayout.getTopInnerView().getLayoutParams();
			params2.width = card.isLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
			params2.height = card.isLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
			mFoldingLayout.getTopInnerView().setLayoutParams(params2);

			FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) mFoldingLayout.getBottomView().getLayoutParams();
			params3.width = card.isLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
			params3.height = card.isLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
			mFoldingLayout.getBottomView().setLayoutParams(params3);

			// Portrait fronts are rotated 90 degrees to fit the swapped frame.
			Picasso.with(getActivity()).load(card.frontBitmap).rotate(card.isLandscape ? 0.f : 90.f).into(mFront);

			// true registers the field listeners; this happens only here.
			updateCard(true);

			// The preview starts fully open.
			mFoldingLayout.forceUnfold();

		} else {
			getActivity().finish();
		}

	}

	private void clearFocusFromEditText(AutoResizeEditText et) {
		if (et != null) {
			et.clearFocus();
		}
	}

	private void removeGreyBackground(AutoResizeEditText et) {
		if (et != null) {
			et.setBackground(null);
		}
	}

	/**
	 * The grey background marks the second or third field while it has focus.
	 */
	private void addGreyBackground(AutoResizeEditText et) {
		if (et != null) {
			et.setBackground(getResources().getDrawable(R.drawable.gc_text_selector));
		}
	}

	private void showSeparatedFields() {
		if (mSeparatedGreetingName != null && mMergedGreetingName != null) {
			mSeparatedGreetingName.setVisibility(View.VISIBLE);
			mMergedGreetingName.setVisibility(View.GONE);
		}
	}

	private void showMergedFields() {
		if (mSeparatedGreetingName != null && mMergedGreetingName != null) {
			mSeparatedGreetingName.setVisibility(View.GONE);
			mMergedGreetingName.setVisibility(View.VISIBLE);

			// The merged label uses the greeting and name shown in the fields. The pink string
			// is chosen while nameWasCropped is set.
			if (shouldBePink()) {
				mMergedGreetingName.setText(Html.fromHtml(getString(R.string.gc_concatenate_greeting_name_pink, mGreetingText.getText().toString(), mNameText.getText().toString())));
			} else {
				mMergedGreetingName.setText(getString(R.string.gc_concatenate_greeting_name, mGreetingText.getText().toString(), mNameText.getText().toString()));
			}
		}
	}

	/**
	 * The idle look: no grey backgrounds, and greeting and name shown as one merged label.
	 */
	private void setDefaultView() {
		removeGreyBackground(mSecondText);
		removeGreyBackground(mThirdText);
		showMergedFields();
	}

	/**
	 * Called through the interface given to each field in setUpAutoResizeEditText. The activity
	 * gets the press only when onBack returns false, that is, when the keyboard flag was off.
	 */
	@Override
	public void onKeyBackPressed() {
		if (!onBack()) {
			if (mBackPressInterface != null) {
				mBackPressInterface.onBackPressed();
			}
		}
	}

	/**
	 * Always clears focus and restores the idle look. It returns true only if the keyboard flag
	 * was set, and then hides the keyboard using each non-null field's window token.
	 */
	private boolean onBack() {
		boolean handled = false;
		clearFocusFromEditText(mGreetingText);
		clearFocusFromEditText(mNameText);
		clearFocusFromEditText(mSecondText);
		clearFocusFromEditText(mThirdText);
		setDefaultView();
		if (mIsKeyboardShowing) {
			if (mGreetingText != null) {
				closeKeyboard(getActivity(), mGreetingText.getWindowToken());
				mIsKeyboardShowing = false;
			}
			if (mNameText != null) {
				closeKeyboard(getActivity(), mNameText.getWindowToken());
				mIsKeyboardShowing = false;
			}
			if (mSecondText != null) {
				closeKeyboard(getActivity(), mSecondText.getWindowToken());
				mIsKeyboardShowing = false;
			}
			if (mThirdText != null) {
				closeKeyboard(getActivity(), mThirdText.getWindowToken());
				mIsKeyboardShowing = false;
			}
			handled = true;
		}
		return handled;
	}

	private void initTemplateDependantInfo(String[] messages, boolean init) {
		setUpMessageEditTexts(messages, init);

	}

	/**
	 * The flag is set once the request is made, whether or not the input method actually appears.
	 */
	private void showKeyboard(Context context, EditText editText) {
		if (context != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT); // show
			// keyboard
			mIsKeyboardShowing = true;
		}
	}

	public void closeKeyboard(Context context, IBinder windowToken) {
		if (context != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken, 0); // hide keyboard
			mIsKeyboardShowing = false;
		}
	}

	/**
	 * Configures one field for editing. The focus listener shows the keyboard, moves the cursor to
	 * the end and applies the focus behaviour. The click listener turns taps and performClick
	 * calls into focus requests.
	 */
	private void setUpAutoResizeEditText(final AutoResizeEditText et, final int maxLines) {
		if (et != null) {
			et.setEnabled(true);

			et.setEnableSizeCache(false);
			et.setMovementMethod(null);
			et.setInterface(GCPreviewCardFragment.this);
			et.setFocusable(true);
			et.setFocusableInTouchMode(true);
			et.setTextIsSelectable(true);
			// For example, on a display that scales text by 2, 10 sp becomes a 20 px minimum.
			et.setMinTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SP_TEXT_SIZE, getResources().getDisplayMetrics()));
			et.setLines(maxLines);
			et.setMaxLines(maxLines);

			et.setSelection(et.getText().length());
			// Replaces any filters the field already had with the emoji filter alone.
			et.setFilters(new InputFilter[]{noEmojiFilter});

			et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					getActivity().invalidateOptionsMenu();
					mShouldShownDoneBtn = hasFocus;
					if (hasFocus) {
						showKeyboard(getActivity(), et);
						et.setPressed(true);
						et.setFocusable(true);
						et.setFocusableInTouchMode(true);
						et.setTextIsSelectable(true);
						et.setEnabled(true);
						et.setSelection(et.length());
						// Hiding and then showing the cursor, together with invalidate, forces it
						// to be redrawn at the new position.
						et.setCursorVisible(false);
						et.setCursorVisible(true);
						et.invalidate();
						//Show editable and selectable cursor
						et.setSelection(et.getEditableText().length(), et.getEditableText().length());
						onGainFocusBehaviour(et);
					} else {
						onLooseFocusBehaviour(et);
					}
				}
			});
			et.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					et.requestFocus();
				}
			});
		}
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement the interface.
		mBackPressInterface = (GCTopFragment.PropagateBackPressInterface) activity;
	}


	/**
	 * Focusing greeting or name clears nameWasCropped, so any merged label built afterwards uses
	 * the plain string. Focusing the second or third field greys it.
	 */
	private void onGainFocusBehaviour(AutoResizeEditText et) {
		if (et != null) {
			if (et.equals(mNameText) || et.equals(mGreetingText)) {
				TNOrder.getInstance().cards.get(mCardShowing).nameWasCropped = false;
			}
			if (et.equals(mSecondText) || et.equals(mThirdText)) {
				addGreyBackground(et);
			}
		}
	}

	/**
	 * The merged label comes back only when neither greeting nor name has focus. Moving from
	 * greeting to name keeps the separate fields visible.
	 */
	private void onLooseFocusBehaviour(AutoResizeEditText et) {
		if (et != null) {
			if (et.equals(mGreetingText)) {
				if (mNameText != null && !mNameText.hasFocus()) {
					showMergedFields();
				}
			} else if (et.equals(mNameText)) {
				if (mGreetingText != null && !mGreetingText.hasFocus()) {
					showMergedFields();
				}
			} else if (et.equals(mSecondText) || et.equals(mThirdText)) {

				removeGreyBackground(et);

			}
		}
	}

	/**
	 * Watchers are added only when init is true, since calling again on a swipe would stack
	 * duplicates. Every call refills the fields.
	 */
	private void setUpMessageEditTexts(String[] texts, boolean init) {

		if (init) {
			setUpAutoResizeEditText(mGreetingText, MAX_LINES_COUNT_SMALL);
			setUpAutoResizeEditText(mNameText, MAX_LINES_COUNT_SMALL);
			setUpAutoResizeEditText(mSecondText, MAX_LINES_COUNT_SMALL);

			setUpAutoResizeEditText(mThirdText, MAX_LINES_COUNT_BIG);

			if (mGreetingText != null) {
				mGreetingText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						mLastMessageGreetingText = mGreetingText.getText().toString();
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// For example, "Happy Easter" (12 chars) plus "!" gives 13, so the
						// snapshot is restored and the cursor goes to its end. Text that wraps
						// onto a second line is undone the same way.
						if (mGreetingText.getText().length() > MAX_CHARACTERS_GREETING || mGreetingText.getLineCount() > 1) {
							mGreetingText.setText(mLastMessageGreetingText);

							mGreetingText.setSelection(mLastMessageGreetingText.length());
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
						mLastMessageGreetingText = mGreetingText.getText().toString();
						mGreetingText.invalidate();
						// Writes into the shown card's array and marks the slot edited. This is
						// skipped during programmatic refills.
						if (mEnableEdits) {
							currentCardMessages()[0] = mLastMessageGreetingText;
							TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[0] = true;
						}
					}
				});
			}
			if (mNameText != null) {
				mNameText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						mLastMessageNameText = mNameText.getText().toString();
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Same rollback as the greeting, with a 35-character cap.
						if (mNameText.getText().length() > MAX_CHARACTERS || mNameText.getLineCount() > 1) {
							mNameText.setText(mLastMessageNameText);
							mNameText.setSelection(mLastMessageNameText.length());
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
						mLastMessageNameText = mNameText.getText().toString();
						mNameText.invalidate();
						if (mEnableEdits) {
							currentCardMessages()[1] = mLastMessageNameText;
							TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[1] = true;
						}
					}
				});
				mNameText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						boolean handled = false;
						// The keyboard's Next action moves to the second field: performClick runs
						// its click listener, which requests focus.
						if (actionId == EditorInfo.IME_ACTION_NEXT) {
							mSecondText.performClick();
							handled = true;
						}
						return handled;
					}
				});
			}

			if (mMergedGreetingName != null) {
				mMergedGreetingName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the merged label splits it back into the two fields and focuses
						// the greeting.
						showSeparatedFields();
						mGreetingText.performClick();
						TNOrder.getInstance().cards.get(mCardShowing).nameWasCropped = false;
					}
				});
			}

			if (mSecondText != null) {
				mSecondText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						mLastMessageSecondText = mSecondText.getText().toString();
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Same rollback, with a 37-character cap.
						if (mSecondText.getText().length() > MAX_CHARACTERS_CHRISTMAS || mSecondText.getLineCount() > 1) {
							mSecondText.setText(mLastMessageSecondText);
							mSecondText.setSelection(mLastMessageSecondText.length());
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
						mLastMessageSecondText = mSecondText.getText().toString();
						mSecondText.invalidate();
						if (mEnableEdits) {
							currentCardMessages()[2] = mLastMessageSecondText;
							TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[2] = true;
						}
					}
				});
			}

			if (mThirdText != null) {
				mThirdText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						mLastMessageThirdText = mThirdText.getText().toString();
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Only the line count is capped; 5 matches MAX_LINES_COUNT_BIG.
						if (mThirdText.getLineCount() > 5) {
							mThirdText.setText(mLastMessageThirdText);
							mThirdText.setSelection(mLastMessageThirdText.length());
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
						mLastMessageThirdText = mThirdText.getText().toString();
						mThirdText.invalidate();
						if (mEnableEdits) {
							currentCardMessages()[3] = mLastMessageThirdText;
							TNOrder.getInstance().cards.get(mCardShowing).didEditMessage[3] = true;
						}
					}
				});
			}
		}

		// Off while the fields are filled below, so the watchers do not mark these values as
		// edits.
		mEnableEdits = false;

		TNCard currentCard = TNOrder.getInstance().cards.get(mCardShowing);
		TNCard masterCard = TNOrder.getInstance().cards.get(0);
		// With no texts, the master card's messages are used directly.
		if (texts == null) {
			texts = masterCard.gcMessages;
		}
		if (texts != null && texts.length > 0) {
			if (mGreetingText != null) {
				// Greeting, second and third fields show the master text unless this card's slot
				// is flagged edited. The name always comes from texts[1]. Card 2 with an unedited
				// greeting therefore shows the master greeting even if its own slot differs.
				mGreetingText.setText(currentCard.didEditMessage[0] ? texts[0] : masterCard.gcMessages[0]);
			}

			if (mNameText != null) {
				mNameText.setText(texts[1]);
			}

			if (mMergedGreetingName != null) {
				// While nameWasCropped is set, the pink variant is parsed as HTML; otherwise the
				// plain formatted string is used.
				if (shouldBePink()) {
					mMergedGreetingName.setText(Html.fromHtml(getString(R.string.gc_concatenate_greeting_name_pink, (currentCard.didEditMessage[0] ? texts[0] : masterCard.gcMessages[0]), texts[1])));
				} else {
					mMergedGreetingName.setText(getString(R.string.gc_concatenate_greeting_name, (currentCard.didEditMessage[0] ? texts[0] : masterCard.gcMessages[0]), texts[1]));
				}

			}

			if (mSecondText != null) {
				mSecondText.setText(currentCard.didEditMessage[2] ? texts[2] : masterCard.gcMessages[2]);
			}

			if (mThirdText != null) {
				mThirdText.setText(currentCard.didEditMessage[3] ? texts[3] : masterCard.gcMessages[3]);
			}
		}


		if (mSecondText != null) {
			// The colour is reapplied on every refill, because each card has its own.
			mSecondText.setTextColor(mColorFrom);
		}
		// From here on, user typing is recorded again.
		mEnableEdits = true;
	}

	/**
	 * Creates the four-slot array on first use, so writes by index cannot fail on null.
	 */
	private String[] currentCardMessages() {
		TNCard card = TNOrder.getInstance().cards.get(mCardShowing);
		if (card.gcMessages == null) {
			card.gcMessages = new String[4];
		}
		return card.gcMessages;
	}

	private boolean shouldBePink() {

		return TNOrder.getInstance().cards.get(mCardShowing).nameWasCropped;
	}
}
