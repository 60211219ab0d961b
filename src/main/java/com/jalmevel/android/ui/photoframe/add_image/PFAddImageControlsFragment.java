/*
 * Shows the photo-frame editor's bottom controls: a Next button, a rotate button, and a
 * change-frame button that swaps the toolbar for a horizontal picker of frame templates with a
 * Done button. When the view is created, the picker items are built from TNTemplateManager's frame
 * templates, with string and drawable ids found by reflection on R, and each item calls back into
 * onCollageClicked. Selection lives in the items and in currentCollageTemplate. A tap on a colour
 * with fewer than 10 frames in stock shows a sold-out dialog instead. Rotation and collage changes
 * go to the host activity through the listeners cast in onAttach, while loadOrder and
 * reloadViewAfterFrameColorChanged let the host push state back in.
 */
package com.jalmevel.android.ui.photoframe.add_image;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.HorizontalScrollView.TNBaseScrollViewItem;
import com.jalmevel.android.views.HorizontalScrollView.TNTemplateItem;
import com.jalmevel.android.views.PictureButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PFAddImageControlsFragment extends TNBaseFlowFragment implements TNBaseScrollViewItem.ScrollViewInterface {
	/**
	 * Bound by ButterKnife in onCreateView and set to null by unbind in onDestroyView, so any use
	 * after the view is destroyed must check for null, as onDonePressed does.
	 */
	@BindView(R.id.tvNext)             MaterialButton        nextButton;
	@BindView(R.id.rlChangeFrame)      PictureButton         changeFrameButton;
	@BindView(R.id.rlRotateFrame)      PictureButton         rotateFrameButton;
	@BindView(R.id.scrollView)         HorizontalScrollView  scrollView;
	@BindView(R.id.llCollagePicker)    LinearLayout          collagePicker;
	@BindView(R.id.btnDone)            ConstraintLayout      doneButton;
	@BindView(R.id.rlMainButtons)      ConstraintLayout      mainButtonLayout;
	
	protected Unbinder unbinder;
	/**
	 * Horizontal offset the picker slides to when Done hides it, read from a dimension in
	 * onAttach.
	 */
	private int collageWidthInPx;
	
	
	private final int ANIMATION_DURATION_LONG   = 500;
	private final int ANIMATION_DURATION_MEDIUM = 300;
	private final int ANIMATION_DURATION_SHORT  = 100;
	
	/**
	 * Set while the thumbnails rotate and cleared 700 ms later; rotate and collage taps are
	 * ignored meanwhile, so a second turn cannot start partway through the first.
	 */
	private boolean isStillRotating = false;
	/**
	 * Orientation of the thumbnails, flipped only when the 700 ms rotation delay ends; loadOrder
	 * compares it with the order to decide whether to turn them.
	 */
	private boolean isLandscape     = true;
	/**
	 * True while the picker is shown; each change is followed by invalidateOptionsMenu so the menu
	 * can show or hide a Done entry.
	 */
	public  boolean shouldShowDoneBtn = false;

	private ProductRepository productRepository;
	private AlertDialog       stockDialog;

	private List<TNBaseScrollViewItem> itemList = new ArrayList<>();
	/**
	 * Collage type of the selected item; it is 31 until onCreateView or loadOrder picks one, and
	 * selectCollage keeps it in step.
	 */
	private int currentCollageTemplate = 31;

	private RotateCardListener rotateCardListener;
	private SetCollageListener setCollageListener;
	private View view;

	/**
	 * Lets the host trigger the same path as tapping Done; the null check covers calls made after
	 * onDestroyView has unbound the views.
	 */
	public void onDonePressed() {
		if (doneButton == null) {
			return;
		}
		doneButton.callOnClick();
	}

	/**
	 * Implemented by the host activity; its boolean result is not read here.
	 */
	public interface RotateCardListener {
		boolean rotateCard();
	}

	/**
	 * Implemented by the host activity and called only when the user taps a different collage, not
	 * on programmatic selection.
	 */
	public interface SetCollageListener {
		void setCollage(int collageType);

	}

	/**
	 * Must run after ButterKnife binding, since every listener here uses the bound views.
	 */
	private void setUpClickListeners() {
		// Forwards to the flow's navigation listener, which onAttach takes from the activity.
		nextButton.setOnClickListener(v -> onNavButtonClickedListener.onNavButtonClicked());
		// Rotates the card through the host and then the thumbnails; the tap is ignored while a
		// previous turn is inside its 700 ms window.
		rotateFrameButton.setOnClickListener(v -> {
			if (isStillRotating) {
				return;
			}

			if (rotateCardListener != null) {
				rotateCardListener.rotateCard();
			}

			rotateCollageThumbnails();
		});


		// Opens the picker: the picker and Done start transparent (Done also at 1.5x width), and
		// the change-frame button shrinks to zero over 500 ms. Only when that ends is the toolbar
		// hidden and the picker and Done faded in.
		changeFrameButton.setOnClickListener(v -> {
			collagePicker.setAlpha(0f);
			collagePicker.setVisibility(View.VISIBLE);
			collagePicker.setEnabled(true);
			doneButton.setAlpha(0f);
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setEnabled(true);
			doneButton.setScaleX(1.5f);

			//hide the change frame button and animate it's scale to 0
			changeFrameButton.animate().scaleX(0.0f).scaleY(0.0f).setDuration(ANIMATION_DURATION_LONG).setListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
					// Disabled as soon as shrinking starts, so repeated taps cannot restart the
					// sequence.
					changeFrameButton.setEnabled(false);
				}
				@Override
				public void onAnimationEnd(Animator animator) {

					//hide the whole layout of the toolbar as after this animation we need to show different buttons
					mainButtonLayout.setVisibility(View.INVISIBLE);
					//show the collage picker
					collagePicker.animate().scaleX(1.0f)
							.scaleY(1.0f)
							.translationX(1.0f)
							.alpha(1.0f)
							.setDuration(ANIMATION_DURATION_LONG)
							.setListener(null);
					//show the done button
					doneButton.animate()
							.scaleX(1.0f)
							.scaleY(1.0f)
							.alpha(1.0f)
							.setDuration(ANIMATION_DURATION_MEDIUM);

					collagePicker.setEnabled(true);
					shouldShowDoneBtn = true;
					//refresh the options menu as here we need to show the Done button in the topbar
					if (getActivity() != null) getActivity().invalidateOptionsMenu();
				}

				@Override
				public void onAnimationCancel(Animator animator) {}

				@Override
				public void onAnimationRepeat(Animator animator) {}
			});
			// Next's listener is cleared because animator listeners persist: the one left by the
			// Done path would otherwise shrink and hide Done again when this animation starts and
			// ends.
			rotateFrameButton.animate().scaleX(0.0f).scaleY(0.0f).setDuration(ANIMATION_DURATION_LONG);
			nextButton.animate().scaleX(0.2f).setDuration(ANIMATION_DURATION_LONG).alpha(0f).setListener(null);
		});


		// Closes the picker; the visibility check makes a second press during or after closing do
		// nothing.
		doneButton.setOnClickListener(v -> {
			if (mainButtonLayout.getVisibility() == View.VISIBLE) return;
			//prepare the main layout and initial state for the animation
			mainButtonLayout.setAlpha(0.0f);
			mainButtonLayout.setVisibility(View.VISIBLE);
			rotateFrameButton.animate().scaleX(0.0f).scaleY(0.0f);
			//setup the init state for the change frame button to be 0
			changeFrameButton.animate().scaleX(0.0f).scaleY(0.0f).setListener(null);
			nextButton.animate().scaleX(0.3f);
			nextButton.setAlpha(0.0f);
			nextButton.setVisibility(View.VISIBLE);

			// The picker shrinks, fades and slides right by collageWidthInPx over 500 ms; the rest
			// of the close sequence runs when that ends.
			collagePicker.animate().scaleX(0.0f)
					.scaleY(0.0f)
					.alpha(0.0f)
				    .translationX(collageWidthInPx)
					.setDuration(ANIMATION_DURATION_LONG)
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
							// Picker and Done take no input while the close animation runs.
							collagePicker.setEnabled(false);
							doneButton.setEnabled(false);
						}
						@Override
						public void onAnimationEnd(Animator animation) {
							//hide the collage picker as we play the animation on a different object
							collagePicker.setVisibility(View.GONE);
							mainButtonLayout.animate()
									.alpha(1.0f)
									.setDuration(ANIMATION_DURATION_SHORT)
									.setListener(new Animator.AnimatorListener() {
										@Override
										public void onAnimationStart(Animator animation) {
											mainButtonLayout.setVisibility(View.VISIBLE);
											//enable the NEXT button
											nextButton.setEnabled(true);
										}
										@Override
										public void onAnimationEnd(Animator animation) {
										}
										@Override
										public void onAnimationCancel(Animator animation) {
										}
										@Override
										public void onAnimationRepeat(Animator animation) {
										}
									});

							//after the collage picker hidding animation finished we play the scale b/w 0 1 in the rotate button, change button, and next button

							rotateFrameButton.animate().scaleX(1.0f)
									.scaleY(1.0f)
									.alpha(1.0f)
									.setDuration(ANIMATION_DURATION_LONG)
									.setListener(null);

							changeFrameButton.animate()
									.scaleX(1.0f)
									.scaleY(1.0f)
									.alpha(1.0f)
									.setDuration(ANIMATION_DURATION_LONG).setListener(null);
							// Buttons are re-enabled at once, and their grow animations are visual
							// only.
							changeFrameButton.setEnabled(true);
							nextButton.setEnabled(true);
							nextButton.setAlpha(1.0f);
							// Next grows back over 500 ms; as it starts, Done shrinks over 100 ms,
							// and when it ends Done is set to GONE.
							nextButton.animate().scaleX(1.0f)
									.setDuration(ANIMATION_DURATION_LONG)
									.setListener(new Animator.AnimatorListener() {
										@Override
										public void onAnimationStart(Animator animation) {
											doneButton.animate().scaleX(0.0f)
													.scaleY(0.0f)
													.setDuration(ANIMATION_DURATION_SHORT);
										}
										@Override
										public void onAnimationEnd(Animator animation) {
											//hide the done button - so we clean up the view
											doneButton.setVisibility(View.GONE);
										}
										@Override
										public void onAnimationCancel(Animator animation) {
										}
										@Override
										public void onAnimationRepeat(Animator animation) {
										}
									});
						}
						@Override
						public void onAnimationCancel(Animator animation) {
						}
						@Override
						public void onAnimationRepeat(Animator animation) {
						}
					});
			// Cleared at once rather than after the animations, so the menu's Done entry goes away
			// on the first press.
			shouldShowDoneBtn = false;
			if (getActivity() != null) getActivity().invalidateOptionsMenu();
		});

	}

	public PFAddImageControlsFragment() {
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the cached view while it exists, so binding, listeners and items are set up once
		// per view; onDestroyView clears the cache.
		if (view != null) {
			return view;
		}
		view = inflater.inflate(R.layout.fragment_pf_add_image_controls, container, false);
		unbinder = ButterKnife.bind(this, view);
		setUpClickListeners();
		setHasOptionsMenu(true);
		// Items must exist before the preselection below indexes into itemList.
		initScrollView();
		// One reusable dialog; onCollageClicked sets its message on each sold-out tap.
		stockDialog      = new AlertDialog.Builder(getActivity())
				.setNeutralButton(R.string.base_ok, null).create();

		// Preselects without notifying the host. With fewer than 10 white frames in stock it uses
		// type 31 and the second item, otherwise type 30 and the first; for example, a stock of 9
		// selects itemList.get(1). The size checks skip selection when too few templates resolved.
		if (productRepository.getWhitePhotoFramesStockCount() < 10) {
			currentCollageTemplate = 31;
			if (itemList != null && itemList.size() > 1) {
				selectCollage((TNTemplateItem) itemList.get(1), false);
			}
		} else {
			currentCollageTemplate = 30;
			if (itemList != null && itemList.size() > 0) {
				selectCollage((TNTemplateItem) itemList.get(0), false);
			}
		}
		// New items match the default landscape state, so they are turned only when isLandscape is
		// false.
		if (!isLandscape) {
			for (TNBaseScrollViewItem item : itemList) {
				item.rotate(false);
			}
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		// Clearing the cache makes the next onCreateView inflate and bind again; itemList is
		// emptied because its items belong to this view.
		view = null;
		if (stockDialog != null) {
			stockDialog.dismiss();
		}
		super.onDestroyView();
		unbinder.unbind();
		itemList.clear();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If a cast fails, any listener cast before it stays set and the rest stay null, which
			// is why the rotate and collage calls check for null.
			onNavButtonClickedListener = (TNBaseFlowFragment.OnNavButtonClickedListener) activity;
			rotateCardListener = (RotateCardListener) activity;
			setCollageListener = (SetCollageListener) activity;
		} catch (ClassCastException e) {
			TNLog.e("PFAddImageControlsFragment", "Parent activity must implement listeners!");
			e.printStackTrace();
		}

		collageWidthInPx = (int) getResources().getDimension(R.dimen.gc_collage_container_width);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here because onCreateView reads stock counts from it, and onCreate runs first.
		productRepository = ApplicationController.instance.getProductRepositoryObject();
	}

	@Override
	public void onSwitch() {

	}

	/******* Collage selection functions ***********/


	private void initScrollView() {
		// Rebuilds the list from scratch, then registers this fragment as each item's click
		// callback.
		if (itemList == null) {
			itemList = new ArrayList<>();
		}
		itemList.clear();
		initRegularList();
		addListenerToItems();
	}

	private void initRegularList() {
		// For each template, turns its name into a string id and its landscape and portrait
		// drawable names into drawable ids by reflection on R.
		List<TNCardTemplate> frameTemplates = TNTemplateManager.getFrameTemplates();

		Class stringsClass = null;
		try {
			stringsClass = R.string.class;
		} catch (Exception e) {
			e.printStackTrace();
		}

		Class drawableClass = null;
		try {
			drawableClass = R.drawable.class;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Without templates no items are added and the picker stays empty.
		if (frameTemplates == null || stringsClass == null || drawableClass == null) {
			return;
		}

		for (TNCardTemplate template : frameTemplates) {
			int textResId = getResId(template.name, stringsClass);
			int imageResId1 = getResId(template.drawableLand, drawableClass);
			int imageResId2 = getResId(template.drawablePort, drawableClass);

			// A template whose name or landscape drawable does not resolve is skipped; a missing
			// portrait drawable only falls back to the single-image item.
			if (textResId == -1 || imageResId1 == -1) {
				continue;
			}

			if (imageResId2 == -1) {
				addItem(imageResId1, textResId, template.id, template.frameColor);
			} else {
				addItem(imageResId1, imageResId2, textResId, template.id, template.frameColor);
			}

		}
	}

	/**
	 * Reads the static int field of that name from an R class; getInt ignores its argument for
	 * static fields. Empty names, and names with no such field, give -1, for example a misspelled
	 * drawable name in a template.
	 */
	private int getResId(String name, Class resClass) {
		if (TextUtils.isEmpty(name)) {
			return -1;
		}
		try {
			Field field = resClass.getDeclaredField(name);
			if (field != null) {
				int resId = field.getInt(field);
				return resId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Single-image item, added both to the picker layout and to itemList so selection and rotation
	 * reach it.
	 */
	private void addItem(int imageResId1, int textResId, int collageType, String frameColor) {
		TNTemplateItem item = new TNTemplateItem(getActivity());
		item.init(imageResId1, textResId, collageType, frameColor);
		collagePicker.addView(item);
		itemList.add(item);
	}

	/**
	 * Add item for a double layout. The first image in the parameter list is the landscape image, and the second is the portrait
	 */
	private void addItem(int imageResId1, int imageResId2, int textResId, int collageType, String frameColor) {
		TNTemplateItem item = new TNTemplateItem(getActivity());
		item.init(imageResId1, imageResId2, textResId, collageType, frameColor);
		collagePicker.addView(item);
		itemList.add(item);
	}

	private void addListenerToItems() {
		for (TNBaseScrollViewItem item : itemList) {
			item.setInterface(this);
		}
	}

	/**
	 * Maps a frame template UUID to a collage type; empty or unknown UUIDs give 0, and
	 * "PF-WHITE-FLORALHEART", for example, gives 34.
	 */
	private int getCollageTypeForTemplateUUID(String templateUUID) {
		if (TextUtils.isEmpty(templateUUID)) {
			return 0;
		}
		switch (templateUUID) {
			case "PF-BLACK-DEFAULT":
				return 31;
			case "PF-BLACK-FLORALHEART":
				return 35;
			case "PF-WHITE-DEFAULT":
				return 30;
			case "PF-WHITE-FLORALHEART":
				return 34;
			case "PF-WHITE-V2-WHITEHEART":
				return 32;
			case "PF-BLACK-V2-WHITEHEART":
				return 33;
			case "PF-WHITE-V2-PATTERNHEART":
				return 36;
			case "PF-BLACK-V2-PATTERNHEART":
				return 37;
			default:
				return 0;
		}
	}

	/**
	 * Returns the first template item with that collage type, or null if there is none, which
	 * selectCollage treats as nothing to select.
	 */
	private TNTemplateItem getItemForCollageType(int collageType) {
		if (itemList == null) {
			return null;
		}
		for (TNBaseScrollViewItem item : itemList) {
			if (!(item instanceof TNTemplateItem)) {
				continue;
			}
			TNTemplateItem templateItem = (TNTemplateItem) item;
			if (templateItem.getCollageType() == collageType) {
				return templateItem;
			}
		}
		return null;
	}

	/**
	 * Reapplies the selection for currentCollageTemplate without notifying the host.
	 */
	public void reloadViewAfterFrameColorChanged() {
		selectCollage(getItemForCollageType(currentCollageTemplate), false);
	}


	/**
	 * Applies a saved order. It reads the order's orientation and template UUID, selects the
	 * matching item without notifying the host, and turns every thumbnail when the orientation
	 * differs. An unknown UUID sets currentCollageTemplate to 0 and selects nothing unless an item
	 * has collage type 0.
	 */
	public void loadOrder(PhotoFrameOrder order) {
		boolean wasLandscape = isLandscape;
		isLandscape = order.getPhotoFrame().isLandscape();
		selectCollage(getItemForCollageType(currentCollageTemplate = getCollageTypeForTemplateUUID(order.getPhotoFrame().getTemplateUuid())), false);
		if (isLandscape != wasLandscape) {
			for (TNBaseScrollViewItem item : itemList) {
				item.rotate(false);
			}
		}
		reloadViewAfterFrameColorChanged();
	}

	/**
	 * Turns each thumbnail at once but flips isLandscape only after 700 ms, when isStillRotating
	 * is released; click handlers drop taps in between.
	 */
	private void rotateCollageThumbnails() {
		isStillRotating = true;
		for (TNBaseScrollViewItem item : itemList) {
			item.rotate(false);
		}
		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				isStillRotating = false;
				isLandscape = !isLandscape;
			}
		}, 700);
	}

	/**
	 * Entry point for the host; unlike the click paths, it does not check isStillRotating first.
	 */
	public void rotateCollages() {
		rotateCollageThumbnails();
	}


	@Override
	public void onCollageClicked(TNBaseScrollViewItem item, int collageType) {
		if (isStillRotating) {
			return;
		}

		// Only addItem fills itemList, and it adds only TNTemplateItem instances, so the cast
		// holds.
		TNTemplateItem templateItem = (TNTemplateItem) item;
		String frameColor = templateItem.getFrameColor();
		if (TextUtils.isEmpty(frameColor)) {
			return;
		}

		int stockCount;
		String dialogMessage;
		if ("JALMEVEL_6x4.5_WHITEFRAME".equals(frameColor)) {
			stockCount = productRepository.getWhitePhotoFramesStockCount();
		} else {
			stockCount = productRepository.getBlackPhotoFramesStockCount();
		}

		if (stockCount < 10) {
			if ("JALMEVEL_6x4.5_WHITEFRAME".equals(frameColor)) {
				dialogMessage = getString(R.string.pf_sold_out_white);
			} else {
				dialogMessage = getString(R.string.pf_sold_out_black);
			}
			stockDialog.setMessage(dialogMessage);
			stockDialog.show();
			return;
		}

		if (templateItem.getSelection()) {
			if (rotateCardListener != null) {
				rotateCardListener.rotateCard();
			}

			rotateCollageThumbnails();
		} else {
			selectCollage(templateItem, true);
		}
	}

	/**
	 * Deselects every template item, selects the given one and stores its collage type; the host
	 * is told only when callCollage is true. A null item changes nothing.
	 */
	private void selectCollage(TNTemplateItem templateItem, boolean callCollage) {
		if (templateItem == null) {
			return;
		}

		for (TNBaseScrollViewItem item : itemList) {
			if (item instanceof TNTemplateItem) {
				((TNTemplateItem) item).setSelection(false);
			}
		}
		templateItem.setSelection(true);
		int collageType = templateItem.getCollageType();
		currentCollageTemplate = collageType;
		if (callCollage && setCollageListener != null) {
			setCollageListener.setCollage(collageType);
		}
	}
	/******* end of Collage selection functions ***********/
}
