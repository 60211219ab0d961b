/*
 * Shows a folding greeting-card preview with four editable message fields and reports user edits
 * to a GCPreviewCardPresenter, which drives the view back through the GCPreviewCardView methods.
 * onCreate builds the presenter, onCreateView binds views and configures the edit texts, and
 * onViewCreated hands the bound card dimensions to the presenter before calling its init. Text set
 * by the presenter is wrapped in the isCodeEditingText flag, so the text-change handlers forward
 * only user typing. Focus changes toggle the merged greeting line, the grey backgrounds, the
 * keyboard and the activity's Done button. Back presses are either consumed here or passed to the
 * host.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.top_view.GCTopFragment;
import com.jalmevel.android.utils.FontManager;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;

import java.io.File;

public class GCPreviewCardFragment extends TNBaseFlowFragment implements BackKeyAutoResizeInterface, GCPreviewCardView {

	@BindView(R.id.frontOfGC)
	ImageView frontView;
	@BindView(R.id.foldingLayout)
	FoldingLayout foldingLayout;
	@BindView(R.id.insideOfGC)
	FrameLayout insideContainer;
	@BindView(R.id.flap)
	RelativeLayout flapLayout;
	/**
	 * Records whether this fragment last showed or hid the soft keyboard; onBack uses it to decide
	 * whether a back press is consumed.
	 */
	private boolean isKeyboardShowing = false;
	@BindView(R.id.greetingText)
	AutoResizeEditText greetingText;
	@BindView(R.id.nameText)
	AutoResizeEditText nameText;
	@BindView(R.id.secondText)
	AutoResizeEditText secondText;
	@BindView(R.id.thirdText)
	AutoResizeEditText thirdText;
	@BindView(R.id.separatedGreetingName)
	LinearLayout separatedGreetingName;
	@BindView(R.id.mergedGreetingName)
	TextView mergedGreetingName;
	@BindView(R.id.gc_message_layout)
	LinearLayout messageLayout;
	@BindView(R.id.gc_handwriting_layout)
	FrameLayout handwritingLayout;
	@BindView(R.id.gc_handwriting_image)
	ImageView handwritingImage;
	@BindView(R.id.gc_handwriting_progress)
	LinearLayout handwritingProgressLayout;
	@BindView(R.id.gc_handwriting_error)
	LinearLayout handwritingErrorLayout;
	/**
	 * Taken from the host context in onAttach; receives the back presses that onBack does not
	 * consume.
	 */
	private GCTopFragment.PropagateBackPressInterface backPressInterface;

	/**
	 * Duration in milliseconds of each half of the card swipe in setCurrentCard.
	 */
	public static final int SWIPE_CARD_ANIMATION_DURATION = 300;
	/**
	 * Horizontal offset in pixels that the card slides out to, and later re-enters from, during a
	 * swipe.
	 */
	public static final int SWIPE_CARD_ANIMATION_GAP = 1500;
	/**
	 * Passed to setLines and setMaxLines: the third message gets five lines and the other fields
	 * one.
	 */
	private static final int MAX_LINES_COUNT_BIG = 5;
	private static final int MAX_LINES_COUNT_SMALL = 1;
	/**
	 * Lower bound in sp for auto-resized text, converted to device pixels in
	 * setUpAutoResizeEditText.
	 */
	private static final int MIN_SP_TEXT_SIZE = 10;
	/**
	 * True from the start of a swipe until its slide-in ends; setCurrentCard drops animated
	 * requests that arrive in that window.
	 */
	private boolean isAnimating = false;

	private GCPreviewCardPresenter presenter;
	private Unbinder unbinder;
	private FontManager fontManager;
	/**
	 * Filled in pixels from dimension resources at bind time, then passed to the presenter and
	 * used to size the folding views in init.
	 */
	@BindDimen(R.dimen.gc_collage_container_width)
	int cardWidth;
	@BindDimen(R.dimen.gc_collage_container_height)
	int cardHeight;
	/**
	 * Makes init apply the folding layout sizes and front image at most once per created view,
	 * even if the presenter calls it again.
	 */
	private boolean isInitDone = false;
	/**
	 * Set to the focus state on every focus change of a message field, just before the activity's
	 * refreshDoneVisibility is called.
	 */
	public boolean shouldShowDoneBtn = false;
	/**
	 * True only while presenter-supplied text is being written into a field, so the
	 * after-text-changed handlers do not report it back as a user edit.
	 */
	private boolean isCodeEditingText;

	/**
	 * Set on every message field. It checks UTF-16 char units, so surrogate pairs are caught as
	 * well. Returning an empty string drops the whole insertion, not only the offending character,
	 * and returning null keeps the input as typed.
	 */
	private InputFilter noEmojiFilter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (source != null)
				for (int i = start; i < end; i++)
					if (source.charAt(i) > 0x7FF)
						return ""; //input containing characters above U+07FF (such as emoji) is rejected
			return null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FontManager needs the activity, which is available here because onAttach has already
		// run.
		fontManager = new FontManager(getActivity());

		TemplatesRepository templatesRepository = new TemplatesRepository();
		GreetingCardRepository greetingCardRepository = new GreetingCardRepository();
		GreetingCardBus bus = GreetingCardBus.get();
		HandwritingRepository handwritingRepository = new HandwritingRepository();
		ProductRepository productRepository = new ProductRepository();
		OrderRepository orderRepository = new OrderRepository();
		// The presenter is created once per fragment instance and outlives view recreation; it is
		// unbound only in onDestroy.
		presenter = new GCPreviewCardPresenter(templatesRepository, greetingCardRepository,
				handwritingRepository, productRepository, orderRepository, bus);
		presenter.bindView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gc_preview_card_layout, container, false);
		// Binding must come before setUpMessageEditTexts, which configures the bound fields, and
		// before onViewCreated reads cardWidth and cardHeight.
		unbinder = ButterKnife.bind(this, view);
		setHasOptionsMenu(true);

		setUpMessageEditTexts();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Dimensions are handed over before presenter.init runs.
		presenter.setDimensions(cardWidth, cardHeight);
		presenter.init();
	}

	@Override
	public void onDestroyView() {
		// Resetting the flag lets init size the new view after the view is recreated, since the
		// presenter survives.
		isInitDone = false;
		// Detaches the watchers and click listeners and nulls every bound view.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		presenter.unbindView(this);
		super.onDestroy();
	}

	/**
	 * Message 1 styles the greeting, name and merged line together, and messages 2 and 3 style the
	 * second and third fields. A missing message leaves its fields unchanged. A font that
	 * FontManager does not resolve keeps the current typeface. Color.parseColor throws
	 * IllegalArgumentException on an unparseable colour string.
	 */
	@Override
	public void setColoursAndFontsFromTemplate(Template template) {
		// colours
		Typeface typeface;
		if(template.getMessage1() != null){
			greetingText.setTextColor(Color.parseColor(template.getMessage1().getTextColor()));
			nameText.setTextColor(Color.parseColor(template.getMessage1().getTextColor()));
			mergedGreetingName.setTextColor(Color.parseColor(template.getMessage1().getTextColor()));
			typeface = fontManager.getTypeface(template.getMessage1().getFontName());
			if (typeface != null){
				greetingText.setTypeface(typeface);
				nameText.setTypeface(typeface);
				mergedGreetingName.setTypeface(typeface);
			}
		}

		if(template.getMessage2() != null){
			secondText.setTextColor(Color.parseColor(template.getMessage2().getTextColor()));
			typeface = fontManager.getTypeface(template.getMessage2().getFontName());
			if (typeface != null){
				secondText.setTypeface(typeface);
			}
		}

		if(template.getMessage3() != null){
			thirdText.setTextColor(Color.parseColor(template.getMessage3().getTextColor()));
			typeface = fontManager.getTypeface(template.getMessage3().getFontName());
			if (typeface != null){
				thirdText.setTypeface(typeface);
			}
		}
	}

	@Override
	public void setHandwritingVisible(boolean visible) {
		// The handwriting area and the typed-message area are exclusive: showing one hides the
		// other.
		handwritingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		messageLayout.setVisibility(!visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setHandwritingProgressVisible(boolean visible) {
		handwritingProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		handwritingImage.setVisibility(!visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setHandwritingEditVisible(boolean visible) {
		// The opposite of setHandwritingVisible for those two areas. Editing also hides the second
		// message and shows the separate greeting and name fields instead of the merged line.
		handwritingLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
		messageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		secondText.setVisibility(visible ? View.GONE : View.VISIBLE);
		setMergedGreetingVisible(!visible);
	}

	@Override
	public void setHandwritingImage(File image) {
		// Picasso loads the file asynchronously into the image view.
		Picasso.with(getActivity())
				.load(image)
				.into(handwritingImage);
	}

	@Override
	public void setHandwritingView(int mode) {
		// Exactly one of the three handwriting states is shown; any other mode value changes
		// nothing.
		switch (mode) {
			case 0: // progress
				handwritingProgressLayout.setVisibility(View.VISIBLE);
				handwritingImage.setVisibility(View.GONE);
				handwritingErrorLayout.setVisibility(View.GONE);
				break;

			case 1: // image
				handwritingProgressLayout.setVisibility(View.GONE);
				handwritingImage.setVisibility(View.VISIBLE);
				handwritingErrorLayout.setVisibility(View.GONE);
				break;

			case 2: // error
				handwritingProgressLayout.setVisibility(View.GONE);
				handwritingImage.setVisibility(View.GONE);
				handwritingErrorLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void setGreetingText(String greeting) {
		// Raising the flag makes afterGreetingTextChanged ignore this setText. setSelection moves
		// the cursor to the end, so greeting must not be null. The three setters below follow the
		// same pattern.
		isCodeEditingText = true;
		greetingText.setText(greeting);
		greetingText.setSelection(greeting.length());
		isCodeEditingText = false;
	}

	@Override
	public void setNameText(String name) {
		isCodeEditingText = true;
		nameText.setText(name);
		nameText.setSelection(name.length());
		isCodeEditingText = false;
	}

	@Override
	public void setSecondText(String second) {
		isCodeEditingText = true;
		secondText.setText(second);
		secondText.setSelection(second.length());
		isCodeEditingText = false;
	}

	@Override
	public void setThirdText(String third) {
		isCodeEditingText = true;
		thirdText.setText(third);
		thirdText.setSelection(third.length());
		isCodeEditingText = false;
	}

	@Override
	public void setMergedGreetingText(String merged) {
		isCodeEditingText = true;
		mergedGreetingName.setText(merged);
		isCodeEditingText = false;
	}

	/**
	 * An animation value of 0 replaces the texts at once, 2 swipes forward, and any other non-zero
	 * value swipes backward. A request made while a swipe is running is ignored, card included. In
	 * a forward swipe the card slides to -1500 px over 300 ms, its texts change, it jumps to +1500
	 * px, and it slides back to 0 over 300 ms, so it enters from the opposite side.
	 */
	@Override
	public void setCurrentCard(final GreetingCard card, int animation) {
		final boolean forward;

		if (animation == 0) {
			setCardDetails(card);
		} else if (!isAnimating) {
			isAnimating = true;
			forward = animation == 2;
			foldingLayout.animate().translationX(forward ? -SWIPE_CARD_ANIMATION_GAP : SWIPE_CARD_ANIMATION_GAP)
					.setDuration(SWIPE_CARD_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation1) {
					// The texts are swapped while the card is off screen, between the two halves
					// of the swipe.
					setCardDetails(card);
					foldingLayout.setTranslationX(forward ? SWIPE_CARD_ANIMATION_GAP : -SWIPE_CARD_ANIMATION_GAP);
					foldingLayout.animate().translationX(0f).setDuration(SWIPE_CARD_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
								@Override
								public void onAnimationEnd(Animator animation2) {
									isAnimating = false;
								}
							}
					);
				}
			});
		}
	}

	/**
	 * Expects at least four messages: index 0 is the greeting, 1 the name, 2 the second text and 3
	 * the third. The merged line joins the first two with a space, so "Hello" and "Friend" become
	 * "Hello Friend".
	 */
	private void setCardDetails(GreetingCard card) {
		setGreetingText(card.getMessages()[0]);
		setNameText(card.getMessages()[1]);
		setMergedGreetingText(card.getMessages()[0] + " " + card.getMessages()[1]);
		setSecondText(card.getMessages()[2]);
		setThirdText(card.getMessages()[3]);
	}

	/**
	 * Runs only once per created view, and only when the views are bound and a card is given. In
	 * landscape, the top, top inner and bottom views get cardWidth by cardHeight. In portrait the
	 * two are swapped and scaled by 0.95, so 600 by 400 gives 380 wide and 570 high, and the front
	 * thumbnail is rotated 90 degrees. The card is then forced open.
	 */
	@Override
	public void init(GreetingCard card) {
		if (!isInitDone && frontView != null && card != null) {
			// portrait cards are scaled down slightly
			final float scaleToApply = card.isLandscape() ? 1f : 0.95f;

			foldingLayout.initialize(frontView, flapLayout, insideContainer);
			foldingLayout.setIsLandscape(card.isLandscape());

			// top view

			FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) foldingLayout.getTopView().getLayoutParams();
			topParams.width = card.isLandscape() ? ((int) (cardWidth * scaleToApply)) : ((int) (cardHeight * scaleToApply));
			topParams.height = card.isLandscape() ? ((int) (cardHeight * scaleToApply)) : ((int) (cardWidth * scaleToApply));
			foldingLayout.getTopView().setLayoutParams(topParams);

			// top inner view

			FrameLayout.LayoutParams topInnerParams = (FrameLayout.LayoutParams) foldingLayout.getTopInnerView().getLayoutParams();
			topInnerParams.width = card.isLandscape() ? ((int) (cardWidth * scaleToApply)) : ((int) (cardHeight * scaleToApply));
			topInnerParams.height = card.isLandscape() ? ((int) (cardHeight * scaleToApply)) : ((int) (cardWidth * scaleToApply));
			foldingLayout.getTopInnerView().setLayoutParams(topInnerParams);

			// bottom view

			FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) foldingLayout.getBottomView().getLayoutParams();
			bottomParams.width = card.isLandscape() ? ((int) (cardWidth * scaleToApply)) : ((int) (cardHeight * scaleToApply));
			bottomParams.height = card.isLandscape() ? ((int) (cardHeight * scaleToApply)) : ((int) (cardWidth * scaleToApply));
			foldingLayout.getBottomView().setLayoutParams(bottomParams);

			Picasso.with(getActivity()).load(card.getFrontImageThumbPath()).rotate(card.isLandscape() ? 0 : 90).into(frontView);

			foldingLayout.forceUnfold();
			// Set last, after every sizing step has completed.
			isInitDone = true;
		}
	}

	@OnClick(R.id.gc_handwriting_error)
	void onHandwritingErrorClicked() {
		presenter.handwritingRetry();
	}

	/**
	 * This and the three handlers below forward only user edits, because presenter-driven text is
	 * filtered out by isCodeEditingText.
	 */
	@OnTextChanged(value = R.id.greetingText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterGreetingTextChanged(Editable s) {
		if(!isCodeEditingText) {
			presenter.greetingChanged(s.toString());
		}
	}

	@OnTextChanged(value = R.id.nameText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterNameTextChanged(Editable s) {
		if(!isCodeEditingText) {
			presenter.nameChanged(s.toString());
		}
	}

	@OnTextChanged(value = R.id.secondText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterSecondTextChanged(Editable s) {
		if(!isCodeEditingText) {
			presenter.secondTextChanged(s.toString());
		}
	}

	@OnTextChanged(value = R.id.thirdText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterThirdTextChanged(Editable s) {
		if(!isCodeEditingText) {
			// The third field also reports its current line count along with the text.
			presenter.thirdTextChanged(s.toString(), thirdText.getLineCount());
		}
	}

	@OnClick(R.id.gc_handwriting_image)
	void onHandwritingClick() {
		presenter.editHandwriting();
	}

	@OnClick(R.id.mergedGreetingName)
	void onMergedGreetingClick() {
		// Tapping the merged line swaps it for the separate greeting and name fields, so either
		// one can be edited.
		setMergedGreetingVisible(false);
	}

	@Override
	public void editMessage() {
		// Clears focus from the other fields before focusing the greeting and showing the
		// keyboard; the null checks cover calls made while no view exists.
		if (nameText != null) {
			nameText.clearFocus();
		}
		if (secondText != null) {
			secondText.clearFocus();
		}
		if (thirdText != null) {
			thirdText.clearFocus();
		}
		if (greetingText != null) {
			greetingText.requestFocus();
			showKeyboard(getActivity(), greetingText);
		}
	}

	@Override
	public void finishEdit() {
		// greetingText is read at the end for its window token, so this needs a bound view.
		clearFocusFromEditText(greetingText);
		clearFocusFromEditText(nameText);
		clearFocusFromEditText(secondText);
		clearFocusFromEditText(thirdText);
		setDefaultView();
		closeKeyboard(getActivity(), greetingText.getWindowToken());
	}

	public void closeCard() {
		// Does nothing while no view exists; openCard below behaves the same way.
		if (foldingLayout != null)
			foldingLayout.fold();
	}

	public void openCard() {
		if (foldingLayout != null)
			foldingLayout.unfold();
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

	private void addGreyBackground(AutoResizeEditText et) {
		if (et != null) {
			// The selector background marks the second or third field while it has focus.
			et.setBackground(getResources().getDrawable(R.drawable.gc_text_selector));
		}
	}

	private void setDefaultView() {
		removeGreyBackground(secondText);
		removeGreyBackground(thirdText);
	}

	/**
	 * The host's back handler runs only when onBack did not consume the press, which happens when
	 * the keyboard was not marked as shown.
	 */
	@Override
	public void onKeyBackPressed() {
		if (!onBack()) {
			if (backPressInterface != null) {
				backPressInterface.onBackPressed();
			}
		}
	}

	/**
	 * Always notifies the presenter and clears focus and grey backgrounds, even when it returns
	 * false. It returns true only when isKeyboardShowing was set, after hiding the keyboard from
	 * each bound field's window.
	 */
	private boolean onBack() {
		boolean handled = false;
		presenter.back();
		clearFocusFromEditText(greetingText);
		clearFocusFromEditText(nameText);
		clearFocusFromEditText(secondText);
		clearFocusFromEditText(thirdText);
		setDefaultView();
		if (isKeyboardShowing) {
			if (greetingText != null) {
				closeKeyboard(getActivity(), greetingText.getWindowToken());
				isKeyboardShowing = false;
			}
			if (nameText != null) {
				closeKeyboard(getActivity(), nameText.getWindowToken());
				isKeyboardShowing = false;
			}
			if (secondText != null) {
				closeKeyboard(getActivity(), secondText.getWindowToken());
				isKeyboardShowing = false;
			}
			if (thirdText != null) {
				closeKeyboard(getActivity(), thirdText.getWindowToken());
				isKeyboardShowing = false;
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * The keyboard state is recorded only when a context is available; closeKeyboard below follows
	 * the same rule.
	 */
	private void showKeyboard(Context c, EditText text) {
		if (c != null) {
			final InputMethodManager imm = (InputMethodManager) c.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
			isKeyboardShowing = true;
		}
	}

	public void closeKeyboard(Context c, IBinder windowToken) {
		if (c != null) {
			final InputMethodManager imm = (InputMethodManager) c.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken, 0);
			isKeyboardShowing = false;
		}
	}

	/**
	 * A field becomes a fixed-height box with maxLines lines and a minimum text size. Its input
	 * filters are replaced by the emoji filter alone. Each focus change syncs the Done button, and
	 * gaining focus re-enables editing and moves the cursor to the end. A click just requests
	 * focus, which sets off the focus listener. getActivity must be a GreetingCardActivity or the
	 * cast throws.
	 */
	private void setUpAutoResizeEditText(final AutoResizeEditText et, int maxLines) {
		if (et != null) {
			et.setEnabled(true);
			et.setEnableSizeCache(false);
			et.setMovementMethod(null);
			et.setInterface(this);
			et.setFocusable(true);
			et.setFocusableInTouchMode(true);
			et.setTextIsSelectable(true);
			et.setMinTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
					MIN_SP_TEXT_SIZE, getResources().getDisplayMetrics()));
			et.setLines(maxLines);
			et.setMaxLines(maxLines);
			et.setSelection(et.getText().length());
			// setFilters replaces any filters the field already had, rather than adding to them.
			et.setFilters(new InputFilter[]{noEmojiFilter});
			et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {

					shouldShowDoneBtn = hasFocus;
					((GreetingCardActivity) getActivity()).refreshDoneVisibility();

					if (hasFocus) {
						showKeyboard(getActivity(), et);

						et.setPressed(true);
						et.setFocusable(true);
						et.setFocusableInTouchMode(true);
						et.setTextIsSelectable(true);
						et.setEnabled(true);
						et.setSelection(et.length());
						et.setCursorVisible(false);
						et.setCursorVisible(true);
						et.invalidate();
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

	private void onGainFocusBehaviour(final AutoResizeEditText et) {
		if (et != null) {
			if (et.equals(secondText) || et.equals(thirdText)) {
				addGreyBackground(et);
			}
		}
	}

	private void onLooseFocusBehaviour(final AutoResizeEditText et) {
		if (et != null) {
			// The merged line returns only when the other field of the greeting and name pair does
			// not report focus, so moving between those two keeps the separate fields shown.
			if (et.equals(greetingText)) {
				if (nameText != null && !nameText.hasFocus()) {
					setMergedGreetingVisible(true);
				}
			} else if (et.equals(nameText)) {
				if (greetingText != null && !greetingText.hasFocus()) {
					setMergedGreetingVisible(true);
				}
			} else if (et.equals(secondText) || et.equals(thirdText)) {
				removeGreyBackground(et);
			}
		}
	}

	@Override
	public void setMergedGreetingVisible(boolean visible) {
		// The separate and merged greeting views are exclusive.
		separatedGreetingName.setVisibility(visible ? View.GONE : View.VISIBLE);
		mergedGreetingName.setVisibility(!visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showNoInternetDialog() {
		// Both buttons only dismiss the dialog.
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.handwriting_no_network_title)
				.setMessage(R.string.handwriting_no_network_message)
				.setPositiveButton(R.string.handwriting_no_network_positive, null)
				.setNegativeButton(R.string.handwriting_no_network_negative, null)
				.create()
				.show();
	}

	@Override
	public void startUnsupportedCharsDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.handwriting_unsupported_title)
				.setMessage(R.string.handwriting_unsupported_message)
				.setNeutralButton(R.string.handwriting_unsupported_neutral, null)
				.create()
				.show();
	}

	/**
	 * Must run after binding, because the fields are read here.
	 */
	private void setUpMessageEditTexts() {
		setUpAutoResizeEditText(greetingText, MAX_LINES_COUNT_SMALL);
		setUpAutoResizeEditText(nameText, MAX_LINES_COUNT_SMALL);
		setUpAutoResizeEditText(secondText, MAX_LINES_COUNT_SMALL);
		setUpAutoResizeEditText(thirdText, MAX_LINES_COUNT_BIG);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement PropagateBackPressInterface; otherwise this cast throws
		// ClassCastException.
		this.backPressInterface = (GCTopFragment.PropagateBackPressInterface) context;
	}
}
