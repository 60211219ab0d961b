/*
 * Greeting-card controls panel that swaps between a row of main buttons (add message, change
 * color, next) and a nine-color picker with a Done button, and passes color choices and button
 * presses to the hosting activity. onAttach casts the activity to four callback interfaces.
 * onCreateView builds the color table, selects a starting color from the current order or card
 * template, and wires clicks; when loadOrder was called first, it also reapplies the first card's
 * saved color. Color clicks go through onColorSelected, which moves the selected state and
 * notifies TextColorListener. The buttons and picker trade places through chained view animations
 * guarded by mIsAnimating and mIsShowingPicker.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.activities.GreetingCardActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.fragments.postcard.PCAddMessageControlsFragment;
import com.jalmevel.android.utils.TNColorUtils;

import java.util.ArrayList;

public class GCAddMessageControlsFragment extends TNBaseFlowFragment implements View.OnClickListener {

	private LinearLayout mColorPicker;
	private RelativeLayout mAddMessage;
	private RelativeLayout mChangeColor;
	private RelativeLayout mButtonsLayout;
	private RelativeLayout mDone;
	private TextView mNext;

	private TextColorListener mListener;
	/**
	 * The add-message callback type is the interface declared by the postcard controls fragment,
	 * so the host activity implements that one interface for both flows.
	 */
	private PCAddMessageControlsFragment.OnAddMessageClickedListener mOnAddMessageClickedListener; //in PostCard version
	private OnColorPickerShownListener mOnColorPickerShownListener;

	public enum TEXT_COLOR {
		HOT_RED, BLACK, BLUE, GREEN, PINK, PURPLE, DARK_BLUE, YELLOW, DARK_GREEN
	}

	/**
	 * Entry order matters: getHolderForColor reads fixed indices 0 to 8, which must match the add
	 * order in initColors.
	 */
	private ArrayList<ColorHolder> mColorInfo = new ArrayList<ColorHolder>();
	private ColorHolder mCurrentColor;

	/**
	 * True only while a show or hide sequence is running; both transitions refuse to start while
	 * it is set, so sequences never overlap.
	 */
	private boolean mIsAnimating = false;
	public boolean mIsShowingPicker = false;

	private boolean mLoadOrder = false;
	/**
	 * Index into mColorInfo of the holder last matched by onColorSelected.
	 */
	private int mSelectedColorIndex = 0;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.gc_add_message_controls, null);
		if (layout != null) {
			initColors(layout);
			initViews(layout);

			// Must run after initColors, because it picks a holder from mColorInfo; setListeners
			// likewise needs the view fields set by initViews.
			selectInitialColor();

			setListeners();
			mIsShowingPicker = false;
			// mLoadOrder is set only by loadOrder(), so that call must happen before the view is
			// created to have any effect.
			if (mLoadOrder) {
				TNOrder order = TNOrder.getInstance();
				if (order != null && order.cards != null && order.cards.size() > 0) {
					int selectedColor = order.cards.get(0).secondTextColor;
					// Converts the stored color into the picker view id that onColorSelected
					// matches against ColorHolder.parent; the change is reported to the listener
					// as user-pressed.
					int selectedColorId = TNColorUtils.findColorPickerViewId(selectedColor);
					onColorSelected(selectedColorId, true);
				}
			}
		}
		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Each cast throws ClassCastException if the activity lacks that interface, and it is
			// rethrown with the activity's name in the message.
			mListener = (TextColorListener) activity;
			mOnColorPickerShownListener = (OnColorPickerShownListener) activity;
			mOnNavButtonClickedListener = (OnNavButtonClickedListener) activity;
			mOnAddMessageClickedListener = (PCAddMessageControlsFragment.OnAddMessageClickedListener) activity;
		}
		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}

	public interface TextColorListener {
		public void onColorChanged(TEXT_COLOR newColor, boolean userPressed);
	}

	public interface OnColorPickerShownListener {
		public void onColorPickerShown(boolean show);
	}

	public void loadOrder() {
		mLoadOrder = true;
	}

	/**
	 * view is the selector view that shows the selected state; parent is the id of its enclosing
	 * color view and is the key that onColorSelected looks up.
	 */
	private class ColorHolder {
		public TEXT_COLOR color;
		public View view;
		public int parent;

		public ColorHolder(TEXT_COLOR c, View v, int p) {
			color = c;
			view = v;
			parent = p;
		}
	}

	private void initColors(View layout) {
		if (mColorInfo == null || mColorInfo.isEmpty()) { //redundant
			mColorInfo = new ArrayList<ColorHolder>();
		}
		// The list is cleared and refilled on every view creation, so the holders point at the
		// current layout's views rather than those of an earlier inflation.
		mColorInfo.clear();

		mColorInfo.add(new ColorHolder(TEXT_COLOR.HOT_RED, layout.findViewById(R.id.redSelector), R.id.redColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.BLACK, layout.findViewById(R.id.blackSelector), R.id.blackColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.BLUE, layout.findViewById(R.id.blueSelector), R.id.blueColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.GREEN, layout.findViewById(R.id.greenSelector), R.id.greenColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.PINK, layout.findViewById(R.id.pinkSelector), R.id.pinkColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.PURPLE, layout.findViewById(R.id.purpleSelector), R.id.purpleColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.DARK_BLUE, layout.findViewById(R.id.darkBlueSelector), R.id.darkBlueColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.YELLOW, layout.findViewById(R.id.yellowSelector), R.id.yellowColor));
		mColorInfo.add(new ColorHolder(TEXT_COLOR.DARK_GREEN, layout.findViewById(R.id.darkGreenSelector), R.id.darkGreenColor));
	}

	private void initViews(View layout) {
		mColorPicker = (LinearLayout) layout.findViewById(R.id.llColorPicker);
		mButtonsLayout = (RelativeLayout) layout.findViewById(R.id.rlMainButtons);
		mAddMessage = (RelativeLayout) layout.findViewById(R.id.rlAddMessage);
		mChangeColor = (RelativeLayout) layout.findViewById(R.id.rlChangeColor);
		mNext = (TextView) layout.findViewById(R.id.tvNext);
		mDone = (RelativeLayout) layout.findViewById(R.id.btnDone);
	}

	private void selectInitialColor() {
		int initialColor = getSecondTextColor();
		mCurrentColor = getHolderForColor(initialColor);

		if (mCurrentColor != null) {
			mCurrentColor.view.setSelected(true);
		}
	}

	/**
	 * Returns an R.color picker id, tried in order: the first card's secondTextColor from the
	 * order, then the template's insideMessageColor, then a default; 0 means "not set" at each
	 * step. Example: no order and a special template without a color give picker_Red, which
	 * getHolderForColor maps to index 0, HOT_RED.
	 */
	private int getSecondTextColor() {

		int colorInt = 0;

		//load color from order if there's an order
		TNOrder order = TNOrder.getInstance();
		if(order != null && order.cards != null && order.cards.size() > 0){
			colorInt = order.cards.get(0).secondTextColor;
		}

		TNCardTemplate cardTemplate = null;
		if (getActivity() != null) {
			// The cast assumes the host is a GreetingCardActivity; any other host throws
			// ClassCastException here.
			cardTemplate = ((GreetingCardActivity)getActivity()).getLastTemplate();
		}

		//didn't load from order, so use default color defined in the template
		if (colorInt == 0 && cardTemplate != null && !TextUtils.isEmpty(cardTemplate.insideMessageColor)){
			int templateColor = TNColorUtils.findIdForColor(cardTemplate.insideMessageColor);
			colorInt = templateColor;
		}

		if (colorInt == 0) {
			//General template color - use black or red for special card templates
			colorInt = cardTemplate != null && cardTemplate.isSpecialTemplate
					? R.color.picker_Red : R.color.picker_Black;
		}

		return colorInt;
	}

	/**
	 * Any id not listed, picker_Black included, falls through to index 1, the BLACK holder.
	 */
	private ColorHolder getHolderForColor(int color) {
		return mColorInfo == null ? null :
					(color == R.color.picker_Red ? mColorInfo.get(0) :
					(color == R.color.picker_Blue ? mColorInfo.get(2) :
					(color == R.color.picker_Green ? mColorInfo.get(3) :
					(color == R.color.picker_Pink ? mColorInfo.get(4) :
					(color == R.color.picker_Purple ? mColorInfo.get(5) :
					(color == R.color.picker_DarkBlue ? mColorInfo.get(6) :
					(color == R.color.picker_Yellow ? mColorInfo.get(7) :
					(color == R.color.picker_DarkGreen ? mColorInfo.get(8) :
					mColorInfo.get(1) //black or general template default color goes here
				))))))));
	}

	private void setListeners() {
		if (mColorInfo != null) {
			for (ColorHolder c : mColorInfo) {
				c.view.setOnClickListener(this);
			}
		}

		mAddMessage.setOnClickListener(this);
		mChangeColor.setOnClickListener(this);
		mNext.setOnClickListener(this);
		mDone.setOnClickListener(this);
	}

	/**
	 * Linear search by parent id; an id with no match leaves the selection unchanged and sends no
	 * callback.
	 */
	private void onColorSelected(int parent, boolean userAction) {
		ColorHolder clickedColor = null;
		if (mColorInfo != null) {
			for (int i = 0; i < mColorInfo.size(); i++) {
				if (mColorInfo.get(i).parent == parent) {
					clickedColor = mColorInfo.get(i);
					mSelectedColorIndex = i;
					break;
				}
			}
		}

		if (clickedColor != null) {
			if (mCurrentColor == null) {
				mCurrentColor = clickedColor;
				mCurrentColor.view.setSelected(true);
			}
			else {
				// The old swatch is deselected before the new one is marked, so only one swatch
				// shows as selected.
				mCurrentColor.view.setSelected(false);
				mCurrentColor = clickedColor;
				mCurrentColor.view.setSelected(true);
			}

			if (mListener != null) {
				mListener.onColorChanged(mCurrentColor.color, userAction);
			}
		}
	}

	private void showColorPicker() {
		// The flags stop a second tap from restarting the sequence mid-animation or reopening a
		// picker that is already shown.
		if (mButtonsLayout != null && mNext != null && mColorPicker != null && mDone != null && !mIsAnimating && !mIsShowingPicker) {

			// Picker and Done start transparent so they can fade in later; Done also starts
			// stretched to 1.5 wide and animates back to 1.
			mColorPicker.setAlpha(0.f);
			mColorPicker.setVisibility(View.VISIBLE);

			mDone.setAlpha(0.f);
			mDone.setVisibility(View.VISIBLE);
			mDone.setScaleX(1.5f);

			//animate buttons stuff
			mAddMessage.animate().scaleX(0.f).scaleY(0.f).setDuration(500);
			mNext.animate().alpha(0.f).scaleX(0.2f).setDuration(500).start();
			// This shrink drives the sequence: its start action sets mIsAnimating, and its end
			// action hides the main buttons and then brings in Done and the picker.
			mChangeColor.animate().scaleX(0.f).scaleY(0.f).setDuration(500).withStartAction(new Runnable() {
				@Override
				public void run() {
					mIsAnimating = true;
				}
			}).withEndAction(new Runnable() {
				@Override
				public void run() {
					mButtonsLayout.setVisibility(View.INVISIBLE);
					mNext.setVisibility(View.INVISIBLE);

					mDone.animate().alpha(1.f).scaleX(1.f).scaleY(1.f).setDuration(300).start();

					// translationX(0) brings the picker back from the 800 px offset set by
					// hideColorPicker.
					mColorPicker.animate()
							.alpha(1.f)
							.scaleX(1.f)
							.scaleY(1.f)
							.translationX(0)
							.setDuration(500)
							.withEndAction(new Runnable() {
								@Override
								public void run() {
									mIsAnimating = false;
									// The options menu is rebuilt only after mIsShowingPicker has
									// its final value.
									mIsShowingPicker = true;
									if (getActivity() != null) {
										getActivity().invalidateOptionsMenu();
									}
								}
							})
							.start();

				}
			}).start();

			// The listener hears about the change at once, before any of the animations finish.
			mOnColorPickerShownListener.onColorPickerShown(true);
		}
	}

	private void hideColorPicker() {
		// Runs only when the picker is shown and nothing is animating, the mirror of the guard in
		// showColorPicker.
		if (mButtonsLayout != null && mNext != null && mColorPicker != null && mDone != null && !mIsAnimating && mIsShowingPicker) {
			mButtonsLayout.setAlpha(0.f);
			// Main buttons become visible but transparent and collapsed, so they can fade and grow
			// back once the picker is gone.
			mButtonsLayout.setVisibility(View.VISIBLE);

			mAddMessage.animate().scaleX(0.f).scaleY(0.f);
			mChangeColor.animate().scaleX(0.f).scaleY(0.f);

			mNext.animate().scaleX(0.3f);
			mNext.setAlpha(0.f);
			mNext.setVisibility(View.VISIBLE);

			mColorPicker.animate()
					.alpha(0.f)
					.scaleX(0.f)
					.scaleY(0.f)
					.translationX(800)
					.setDuration(500)
					.withStartAction(new Runnable() {
						@Override
						public void run() {
							mIsAnimating = true;
						}
					})
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							mColorPicker.setVisibility(View.INVISIBLE);
							mButtonsLayout.animate().alpha(1.f);
							mNext.setAlpha(1.f);

							mNext.animate().scaleX(1.f).setDuration(500).withStartAction(new Runnable() {
								@Override
								public void run() {
									mDone.animate().scaleX(0.f).scaleY(0.f).setDuration(100);
								}
							}).start();

							mAddMessage.animate().scaleX(1.f).scaleY(1.f).setDuration(500);
							mChangeColor.animate()
									.scaleX(1.f)
									.scaleY(1.f)
									.setDuration(500)
									.withEndAction(new Runnable() {
										@Override
										public void run() {
											mIsAnimating = false;
											mIsShowingPicker = false;
											// Done is hidden and the flags cleared only at the end
											// of the change-color grow-back, the last step of the
											// chain.
											mDone.setVisibility(View.INVISIBLE);
											if (getActivity() != null) {
												getActivity().invalidateOptionsMenu();
											}
										}
									})
									.start();
						}
					}).start();

			// As with showing, the listener hears about the change before the animation runs.
			mOnColorPickerShownListener.onColorPickerShown(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvNext:
				if (mOnNavButtonClickedListener != null) {
					mOnNavButtonClickedListener.onNavButtonClicked();
				}
				break;
			case R.id.btnDone:
				//just switch controls, but do not go to next screen/fragment/activity
				hideColorPicker();
				break;
			case R.id.rlAddMessage:
				if (mOnAddMessageClickedListener != null) {
					mOnAddMessageClickedListener.onAddMessageClicked();
				}
				break;
			case R.id.redColor:
			case R.id.blackColor:
			case R.id.blueColor:
			case R.id.greenColor:
			case R.id.pinkColor:
			case R.id.purpleColor:
			case R.id.darkBlueColor:
			case R.id.yellowColor:
			case R.id.darkGreenColor:
				onColorSelected(v.getId(), true);
				break;
			case R.id.redSelector:
			case R.id.blackSelector:
			case R.id.blueSelector:
			case R.id.greenSelector:
			case R.id.pinkSelector:
			case R.id.purpleSelector:
			case R.id.darkBlueSelector:
			case R.id.yellowSelector:
			case R.id.darkGreenSelector:
				// Selector clicks are resolved through the parent view's id, because holders are
				// keyed by parent id rather than selector id.
				if (v.getParent() != null && v.getParent() instanceof View) {
					onColorSelected(((View) v.getParent()).getId(), true);
				}
				break;
			case R.id.rlChangeColor:
				showColorPicker();
				break;
		}
	}

	/**
	 * Lets the host close the picker from outside, under the same guards as the Done button.
	 */
	public void onDonePressed() {
		hideColorPicker();
	}
}
