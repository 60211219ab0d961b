/*
 * Edits the front of a postcard: a collage container holds one to four touch-adjustable images
 * laid out by a numbered template (1–6), an optional caption strip sits along the card's bottom
 * edge, and the card can be turned between landscape and portrait with an animated rotation.
 * Picked images flow from onImageClick through the system picker, onActivityResult and
 * LoadBitmapAsyncTask into loadSelectedImage. Stored orders flow from loadOrder and onCreateView
 * through LoadAllBitmapAsyncTask into applyImages. setCollage rebuilds the slot views and first
 * copies each image's zoom, rotation and offset into its TNImage, so that state survives the
 * rebuild. saveFrontOfCardDraft captures state on the calling thread, then writes the TNOrder
 * singleton on a task thread.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.managers.TNImageRenderingManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.ViewPort;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.activities.PostcardActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.LRUBitmapCache;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.EditTextWithBackButtonDetection;
import com.jalmevel.android.views.TNCollageContainer;
import com.jalmevel.android.views.TooltipOverlayActivity;
import com.jalmevel.android.views.TouchImageView;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The fragment registers itself as the click listener of every TouchImageView it creates, so
 * tapping any slot routes to onImageClick and from there to the image picker for that slot.
 */
@AnalyticsTrackerInfo(screenName = "Postcard.Front")
public class PCAddImageFragment extends TNBaseFlowFragment implements TouchImageView.OnImageClickListener {

	public static final String TAG = "PCAddImageFragment";

	/**
	 * Both request codes go through startActivityForResult and are told apart in onActivityResult:
	 * one marks the picker result, the other the first-use tooltip overlay.
	 */
	public static final int OPEN_DOCUMENTS_REQUEST_CODE = 5;
	public static final int SHOW_PLUS_TOOLTIP_REQUEST_CODE = 6;

	/**
	 * The five listener fields are all filled by casting the host activity in onAttach, so they
	 * are non-null once the fragment is attached.
	 */
	private OnImageAddedListener mOnImageAddedListener;

	private RelativeLayout mShadowLayout;
	private OnRotationListener mOnRotationListener;
	private OnCaptionChangedListener mOnCaptionChangedListener;
	private HideCollagePickerListener mHideCollagePickerListener;
	private RotateCollageThumbnailsListener mRotateCollageThumbnailsListener;

	/**
	 * Rectangles of the current template, given as fractions of the collage size
	 * (updateImageViewFrames multiplies startX and width by the width, and startY and height by
	 * the height). setCollage clears and refills this list, and its size is the slot count walked
	 * in saveFrontOfCardDraft.
	 */
	private ArrayList<ViewPort> viewPorts;
	/**
	 * Images placed so far. Each is matched to a slot by its 1-based imagePosition, not by its
	 * index in the list, so the list can hold fewer entries than the template has slots.
	 * applyImages replaces the whole list.
	 */
	private ArrayList<TNImage> cardImages;
	private RelativeLayout rlCardFrontContainer;
	private TNCollageContainer collageContainer;

	/**
	 * setCollage refreshes only the slot views that the chosen template creates; a field for a
	 * slot outside that template keeps whatever view it last held.
	 */
	private TouchImageView imageView1;
	private TouchImageView imageView2;
	private TouchImageView imageView3;
	private TouchImageView imageView4;
	/**
	 * The slot view tapped last; loadSelectedImage binds the picked bitmap to it.
	 */
	private TouchImageView currentImageView;

	private ImageView imvFrame1;
	private ImageView imvFrame2;
	private ImageView imvFrame3;
	private ImageView imvFrame4;

	private RelativeLayout rlCaptionView;
	private EditTextWithBackButtonDetection etCaption;
	private TextView tvCharacterCount;

	/**
	 * Caption text kept outside the EditText, because the caption strip is thrown away and rebuilt
	 * on every rotation and template change. It is null until text is typed or loaded from a
	 * draft.
	 */
	private String lastCaptionText = null;

	/**
	 * Rotation animation length in ms. The restore path in onCreateView waits twice this long
	 * (1400 ms) before placing images, so that a rotation started by rotateCard has finished.
	 */
	private int rotationAnimationDuration = 700;
	/**
	 * Scale applied to the rotated container so a portrait card fits its parent's height; reset to
	 * 1 when turning back to landscape.
	 */
	private float cardScaleTo = 1f;
	/**
	 * Collage size in pixels, read from dimension resources and truncated to int. The width is the
	 * long side while the card is landscape.
	 */
	private int collageWidthInPx;
	private int collageHeightInPx;
	/**
	 * Template number 1–6. Template 1 has one full-size viewport, 2 has one inset viewport, 3 has
	 * two, 4 and 5 have three, and 6 has four.
	 */
	private int currentCollageTemplate;
	private int maxCaptionCharacters = 40;

	/**
	 * Flipped at the start of the rotation animation, not at its end, so code running during the
	 * animation already sees the new orientation.
	 */
	private boolean inLandscape = true;
	private boolean captionOn = false;

	/**
	 * Base rotation passed to TouchImageView.initImage: -90 while the card is portrait and 0 while
	 * it is landscape.
	 */
	private float imageRotation = 0f;
	private float cardRotation = 0f;

	/**
	 * 1-based slot that the next picked image goes to; it is also embedded in the copied file's
	 * name.
	 */
	private int currentImagePosition = 1;

	private Runnable mRun;

	/**
	 * True from the start to the end of a rotation animation. While it is set, initImage skips
	 * restoring the saved zoom and offset.
	 */
	private boolean stillRotating = false;

	/**
	 * Set by loadOrder() before the view exists and consumed once by onCreateView, which then
	 * restores the first card of the stored order.
	 */
	private boolean mLoadOrder = false;
	private RelativeLayout rlLoading;
	private TNImageRenderingManager imageRenderingManager;

	/**
	 * Handoff from LoadBitmapAsyncTask's background thread to loadSelectedImage; it is cleared as
	 * soon as it is stored on a TNImage.
	 */
	private Uri mLastUri = null;

	/**
	 * True while the card holds a single image restored from the order's cached bitmap. It
	 * suppresses the small-image warning for the next pick only, and its negation is passed to the
	 * renderer when saving.
	 */
	private boolean mComesFromCopyCard = false;
	/**
	 * Written on the background thread from the picked image's pixel size and read by
	 * loadSelectedImage on the main thread.
	 */
	private boolean mSelectedImageIsFuzzy = false;
	private boolean mLoadImagesAfter = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Casting truncates fractional pixels, e.g. 412.5 becomes 412.
		collageWidthInPx = (int) getResources().getDimension(R.dimen.collage_container_width);
		collageHeightInPx = (int) getResources().getDimension(R.dimen.collage_container_height);

		TNLog.d(TAG, "width " + collageWidthInPx + ", height " + collageHeightInPx);

		// Created here rather than in onCreateView, so the lists survive the view being destroyed
		// and rebuilt while the fragment instance lives.
		viewPorts = new ArrayList<ViewPort>();
		cardImages = new ArrayList<TNImage>();

		mShadowLayout = new RelativeLayout(getActivity());
		// The shadow is the collage plus padding on every side: a 600×400 collage with 10 px
		// padding gives a 620×420 shadow.
		int shadowPadding = (int) getResources().getDimension(R.dimen.card_shadow_padding);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(collageWidthInPx + 2 * shadowPadding, collageHeightInPx + 2 * shadowPadding);
		mShadowLayout.setBackgroundResource(R.drawable.pc_template_shadow_landscape);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mShadowLayout.setLayoutParams(params);

		// The container is created once per fragment instance and re-attached in onCreateView, so
		// placed images outlive view re-creation.
		collageContainer = new TNCollageContainer(getActivity(), collageWidthInPx, collageHeightInPx);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(collageWidthInPx, collageHeightInPx);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		collageContainer.setLayoutParams(lp);
		// Default template. At this point captionOn is false and cardImages is empty, so no
		// caption is added and no image is bound.
		setCollage(2, true);

		// The first-use tooltip is marked as shown before it is launched, so it appears at most
		// once. If it returns RESULT_OK, onActivityResult opens the picker for slot 1.
		if (ApplicationController.shouldShowFirstPlusTooltip()) {
			Intent i = new Intent(getActivity(), TooltipOverlayActivity.class);
			i.putExtra("IS_FOR_LISTVIEW", false);
			i.putExtra("IS_FOR_PLUS", true);
			ApplicationController.setFirstPlusTooltipShown();
			startActivityForResult(i, SHOW_PLUS_TOOLTIP_REQUEST_CODE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.postcard_front, container, false);

		// Forces software rendering for the whole front layout.
		ViewCompat.setLayerType(layout, ViewCompat.LAYER_TYPE_SOFTWARE, new Paint());

		rlCardFrontContainer = (RelativeLayout) layout.findViewById(R.id.rlCardFrontContainer);
		// The shadow and container outlive the view. They must be detached from the previous
		// layout before being added here, because Android's addView throws IllegalStateException
		// for a child that already has a parent.
		if (mShadowLayout != null && mShadowLayout.getParent() != null) {
			((RelativeLayout) mShadowLayout.getParent()).removeView(mShadowLayout);
		}
		rlCardFrontContainer.addView(mShadowLayout);

		if (collageContainer != null && collageContainer.getParent() != null) {
			((RelativeLayout) collageContainer.getParent()).removeView(collageContainer);
		}
		rlCardFrontContainer.addView(collageContainer);

		// getFrontOfCardPreviewV2 reads the container's drawing cache, so the cache must be
		// enabled.
		if (!collageContainer.isDrawingCacheEnabled()) {
			collageContainer.setDrawingCacheEnabled(true);
		}

		// Orientation code 1 means a landscape card and 2 a portrait card. The strip is rebuilt
		// because the previous one belonged to the destroyed view.
		if (captionOn) {
			if (inLandscape)
				addCaptionView(1, false);
			else
				addCaptionView(2, false);

		}

		// Restore path: a white overlay with a spinner, the size of the collage, covers the card
		// until the images are loaded.
		if (mLoadOrder) {
			mLoadOrder = false;

			rlLoading = new RelativeLayout(getActivity());
			rlLoading.setBackgroundColor(Color.WHITE);
			ProgressBar progressBar = new ProgressBar(getActivity());
			RelativeLayout.LayoutParams lpLoading = new RelativeLayout.LayoutParams(collageWidthInPx, collageHeightInPx);
			lpLoading.addRule(RelativeLayout.CENTER_IN_PARENT);
			rlLoading.setLayoutParams(lpLoading);
			RelativeLayout.LayoutParams lpProgressBar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lpProgressBar.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressBar.setLayoutParams(lpProgressBar);
			rlLoading.addView(progressBar);
			rlCardFrontContainer.addView(rlLoading);

			// Steps are chained by delays. After 1 s the template and orientation are applied;
			// twice the rotation duration later the images are placed, once rotateCard's animation
			// has ended.
			RunOn.mainThreadDelayed(new Runnable() {
				public void run() {

					final TNOrder order = TNOrder.getInstance();

					// A first card that already has an images list is a draft and is restored
					// image by image on its own template. Otherwise the card's single cached
					// bitmap becomes one image on template 1.
					final boolean isDraft = order.cards.get(0).images != null && order.cards.get(0).images.size() > 0;
					final int collageType = (isDraft) ? order.cards.get(0).collageType : 1;

					setCollage(collageType, true);

					final boolean isLandscape = order.cards.get(0).isLandscape;
					if (!isLandscape) {
						rotateCard();
					}

					final boolean wasDraft = isDraft;
					RunOn.mainThreadDelayed(new Runnable() {
						public void run() {
							final TNCard card = TNOrder.getInstance().cards.get(0);
							// The cached bitmap is written to a new JPEG so the image has a uri
							// like a picked one. It is then downscaled to the collage box for the
							// card's orientation, e.g. 400×600 instead of 600×400 for portrait.
							if (!wasDraft) {
								mComesFromCopyCard = true;
								((PostcardActivity) getActivity()).setCopyCard(true);

								TNImage image = new TNImage();
								image.imagePosition = 1;

								// The name uses whole seconds, so two renders within the same
								// second get the same file name.
								String name = "rendered_" + System.currentTimeMillis() / 1000L + ".jpg";
								image.uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), LRUBitmapCache.getInstance().getBitmap(order.cards.get(0).image), name);
								mSelectedImageIsFuzzy = false;

								image.bitmap = ImageUtils.downscaleBitmap(LRUBitmapCache.getInstance().getBitmap(order.cards.get(0).image),
										isLandscape ? collageWidthInPx : collageHeightInPx,
										isLandscape ? collageHeightInPx : collageWidthInPx);

								if (rlLoading != null) {
									rlCardFrontContainer.removeView(rlLoading);
								}
								BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), image.uri);
								// Orientation is recomputed from the saved JPEG's size rather than
								// taken from the card flag, e.g. outWidth 1200 and outHeight 800
								// give landscape.
								inLandscape = options.outHeight < options.outWidth;

								imageView1.initImage(image.bitmap, 0);
								// A portrait image is given a -90 rotation, matching
								// imageRotation's convention for portrait cards.
								imageView1.setImageState(0, inLandscape ? 0 : -90, 0, 0);
								image.touchImageView = imageView1;

								// The restored image becomes the only entry, so a stale list can't
								// leave extra images bound to slots.
								if (cardImages == null) {
									cardImages = new ArrayList<TNImage>();
								} else {
									cardImages.clear();
								}
								cardImages.add(image);

								rlCardFrontContainer.invalidate();
							} else {
								// The list is copied into an array because AsyncTask takes
								// varargs; wrapping it in TNImage[][] makes params[0] that array
								// in doInBackground.
								TNImage[] images = new TNImage[card.images.size()];
								int size = order.cards.get(0).images.size();
								for (int i = 0; i < size; i++) {
									images[i] = order.cards.get(0).images.get(i);
								}
								new LoadAllBitmapAsyncTask().execute(new TNImage[][] { images });
							}
						}
					}, (long) (rotationAnimationDuration * 2));

				}
			}, 1000);

		}

		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Created per attach with the application context.
		imageRenderingManager = new TNImageRenderingManager(ApplicationController.getAppContext());

		// Each cast throws ClassCastException if the activity lacks that interface; the exception
		// is rethrown with a shorter message.
		try {
			mRotateCollageThumbnailsListener = (RotateCollageThumbnailsListener) activity;
			mHideCollagePickerListener = (HideCollagePickerListener) activity;
			mOnCaptionChangedListener = (OnCaptionChangedListener) activity;
			mOnImageAddedListener = (OnImageAddedListener) activity;
			mOnRotationListener = (OnRotationListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}

	public boolean cardInLandscape() {
		return inLandscape;
	}

	/**
	 * Counts list entries, not distinct slots. For example, template 4 needs 3 images, so with 2
	 * placed images it returns false.
	 */
	public boolean viewPortsFull() {
		return (viewPorts != null && cardImages != null && getRequiredImageCount() <= cardImages.size());
	}

	public float getScale() {
		return cardScaleTo;
	}

	/**
	 * Takes effect only if called before onCreateView, which reads and clears the flag.
	 */
	public void loadOrder() {
		mLoadOrder = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void onStop() {
		super.onStop();
		System.gc();
	}

	/**
	 * Runs in two phases. On the calling thread it snapshots image transforms, assigns ids and
	 * captures the preview from live views. On a task thread it writes every card, optionally
	 * renders the composite, saves the order and broadcasts. The task thread still reads
	 * viewPorts, cardImages, etCaption and the caption fields.
	 */
	public void saveFrontOfCardDraft(final boolean goingForward) {

		if (tvCharacterCount != null) {
			tvCharacterCount.setVisibility(View.GONE);
		}

		// With no images there is nothing to save: the draft is not written and no broadcast is
		// sent.
		if (cardImages == null || cardImages.size() == 0) {
			return;
		}

		saveImages();
		for(TNImage img: cardImages) {
			// Going back drops each image's bitmap and view reference, keeping the uri and saved
			// transform. Going forward keeps them, because the renderer below needs the bitmaps.
			if (!goingForward) {
				img.bitmap = null;
				img.touchImageView = null;
			}
			if (TextUtils.isEmpty(img.uuid)) {
				img.uuid = UUID.randomUUID().toString();
			}
		}

		// The preview is captured before switching threads because it draws the live views.
		final Uri drawingCache = getFrontOfCardPreviewV2();

		System.gc();

		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				final TNOrder order = TNOrder.getInstance();

				// An order without an id is treated as new: it gets at least one card, a random id
				// and a creation time in seconds.
				if (TextUtils.isEmpty(order.orderId)) {
					if (order.cards.size() == 0) {
						order.cards.add(new TNCard());
					}

					order.orderId = UUID.randomUUID().toString();
					order.creation = System.currentTimeMillis() / 1000L;
				}

				Uri uriLocalPhoto = null;

				// Every card gets the same front state, including the same cardImages list
				// reference. The image name and path are cleared first and set again only when a
				// composite is rendered.
				for (TNCard card : order.cards) {
					card.imageName = null;
					card.imagePath = null;
					card.insideImageName = null;
					card.insideImagePath = null;
					card.image = null;

					// Only a card without a uuid gets its type and display status set, so an
					// existing card keeps its values.
					if (TextUtils.isEmpty(card.uuid)) {
						card.uuid = UUID.randomUUID().toString();
						card.type = 1;
						card.displayStatus = 1;
					}
					card.collageType = currentCollageTemplate;
					if (etCaption != null) {
						card.caption = etCaption.getEditableText().toString();
					}
					card.productType = "PC";
					card.isLandscape = inLandscape;

					card.frontBitmap = drawingCache;

					card.images = cardImages;
					// created is set to the current time only while it still holds -1.
					if (card.created == -1) {
						card.created = System.currentTimeMillis() / 1000L;
					}
					card.lastModified = System.currentTimeMillis() / 1000L;
				}

				// Rendering gathers images in slot order 1..viewPorts.size() and skips empty
				// slots. Every template except 1 is drawn with frames, and caption corners are
				// flagged only when a caption exists.
				if (goingForward) {

					TNImageRenderingManager man = new TNImageRenderingManager(ApplicationController.getAppContext());

					// The caption comes from lastCaptionText, not from the EditText read above.
					String caption = lastCaptionText;
					boolean withCaption = !TextUtils.isEmpty(caption);

					boolean withFrame = currentCollageTemplate != 1;

					int size = viewPorts.size();

					ArrayList<TNImage> images = new ArrayList<TNImage>();

					for (int i = 0; i < size; i++) {
						TNImage img = getImageForPosition(i + 1);

						if (img != null) {
							img.withFrame = withFrame;
							if (withCaption) {
								img.hasCaption = shouldAddCaptionCorners(i + 1, !inLandscape);
							}
							images.add(img);
						}
					}
					String name = "rendered_" + System.currentTimeMillis() / 1000L + ".jpg";
					// Portrait is passed as !inLandscape; the last argument is false right after a
					// copy-card restore.
					uriLocalPhoto = man.createBitmapFromMultiple(viewPorts, images, name, caption, !inLandscape, (!mComesFromCopyCard));
					System.gc();

					if (uriLocalPhoto != null) {
						// The stored name has ".jpg" replaced by "_jpg", e.g. rendered_123.jpg
						// becomes rendered_123_jpg, while imagePath keeps the real file path.
						name = name.replace(".jpg", "_jpg");
						for (TNCard card : order.cards) {
							card.imageName = name;
							card.imagePath = uriLocalPhoto.getPath();
						}
					}
				}

				order.lastUpdated = System.currentTimeMillis() / 1000L;
				// Both broadcasts are sent only when the database save reports success. The
				// "success" extra says whether a composite was rendered, so it is always false
				// when not going forward.
				if (order.saveInDatabase()) {
					Intent intent = new Intent("NotifyDraftInserted");
					intent.putExtra("IntentTagOrder", order);
					LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);

					Intent intentPC = new Intent("com.jalmevel.android.render");
					intentPC.putExtra("success", uriLocalPhoto!=null);
					LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intentPC);
				}
				System.gc();
			}
		});
	}

	/**
	 * Rebuilt after each rotation at the new orientation and scale, and inserted at index 0 so it
	 * draws beneath the container. With a 600×400 collage and 10 px padding, ratio 0.8 in portrait
	 * gives (420×0.8)×(620×0.8) = 336×496.
	 */
	private void setShadowLayout(float ratio) {
		if (mShadowLayout != null && mShadowLayout.getParent() != null) {
			((RelativeLayout) mShadowLayout.getParent()).removeView(mShadowLayout);
		}
		mShadowLayout = new RelativeLayout(getActivity());
		int shadowPadding = (int) getResources().getDimension(R.dimen.card_shadow_padding);
		int width = (int) (inLandscape ? (collageWidthInPx + 2 * shadowPadding) * ratio : (collageHeightInPx + 2 * shadowPadding) * ratio);
		int height = (int) (inLandscape ? collageHeightInPx + 2 * shadowPadding * ratio : (collageWidthInPx + 2 * shadowPadding) * ratio);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		mShadowLayout.setBackgroundResource(inLandscape ? R.drawable.pc_template_shadow_landscape : R.drawable.pc_template_shadow_portrait);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mShadowLayout.setLayoutParams(params);
		rlCardFrontContainer.addView(mShadowLayout, 0);
	}

	/**
	 * Crops the card out of a bitmap of the whole front area. Landscape uses the container's
	 * position directly. Portrait centres a box with swapped, scaled sides, e.g. a 400 px collage
	 * height at scale 0.8 is 320 wide, and in a 700 px parent it starts at x = 190. Returns null
	 * for a null bitmap or missing views.
	 */
	public Uri getFrontOfCardPreview(Bitmap bitmap) {
		Uri uri = null;
		if (bitmap != null) {
			Bitmap bmp;

			if (inLandscape) {
				if (collageContainer == null) {
					return uri;
				}

				bmp = Bitmap.createBitmap(bitmap, collageContainer.getLeft(), collageContainer.getTop(), collageWidthInPx, collageHeightInPx);
			} else {
				if (rlCardFrontContainer == null) {
					return uri;
				}
				int cardWidth = (int) (collageHeightInPx * cardScaleTo);
				int cardHeight = (int) (collageWidthInPx * cardScaleTo);

				int sideDiff = rlCardFrontContainer.getWidth() - cardWidth;
				int heightDiff = rlCardFrontContainer.getHeight() - cardHeight;

				bmp = Bitmap.createBitmap(bitmap, sideDiff / 2, heightDiff / 2, cardWidth, cardHeight);
			}
			uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bmp, "front_" + UUID.randomUUID().toString());
		}
		return uri;
	}

	/**
	 * Builds the saved preview from the container's drawing cache. Animated slot backgrounds are
	 * unloaded and the background is set to white first, so neither placeholders nor transparency
	 * end up in the JPEG.
	 */
	public Uri getFrontOfCardPreviewV2() {
		Uri uri = null;
		if (collageContainer == null) {
			return uri;
		}

		if (imageView1 != null) {
			imageView1.unloadAnimatedBackground();
		}
		if (imageView2 != null) {
			imageView2.unloadAnimatedBackground();
		}
		if (imageView3 != null) {
			imageView3.unloadAnimatedBackground();
		}
		if (imageView4 != null) {
			imageView4.unloadAnimatedBackground();
		}
		collageContainer.setBackgroundColor(Color.WHITE);
		collageContainer.setDrawingCacheEnabled(true);
		collageContainer.buildDrawingCache();
		Bitmap result = collageContainer.getDrawingCache();

		// In landscape the cache is saved as-is, with the caption strip's bitmap painted over the
		// bottom edge when a caption is shown and its cache is available.
		if (inLandscape) {
			if (!captionOn) {
				uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), result, "front_" + UUID.randomUUID().toString());
			} else {
				Bitmap caption = getCaptionCache();
				if (caption == null) {
					uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), result, "front_" + UUID.randomUUID().toString());
				} else {
					Canvas c = new Canvas(result);
					// The caption is centred horizontally and flush with the bottom: a 600×400
					// result and a 600×36 caption put it at (0, 364).
					c.translate((int)((result.getWidth() - caption.getWidth()) / 2), (int)(result.getHeight() - caption.getHeight()));
					c.drawBitmap(caption, 0, 0, null);
					caption.recycle();
					uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), result, "front_" + UUID.randomUUID().toString());
				}
			}
		} else {
			// In portrait the cache is rotated 90° and then scaled, so a 600×400 cache at scale
			// 0.8 becomes 320×480, the card as it appears on screen.
			Matrix m = new Matrix();
			m.postRotate(90);
			m.postScale(cardScaleTo, cardScaleTo);

			Bitmap bmp = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true);
			if (!captionOn) {
				uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bmp, "front_" + UUID.randomUUID().toString());
			} else {
				Canvas canvas = new Canvas(bmp);
				Bitmap caption = getCaptionCache();
				if (caption == null) {
					uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bmp, "front_" + UUID.randomUUID().toString());
				} else {
					// This offset equals the portrait caption strip's height from addCaptionView,
					// so the caption's top sits one strip height above the bottom: 0.0901 × 400 ×
					// 0.8 ≈ 28 px.
					int marginBottom = (int) (.0901f * collageHeightInPx * cardScaleTo);

					canvas.translate((int)((bmp.getWidth() - caption.getWidth()) / 2), (int)(bmp.getHeight() - marginBottom));
					canvas.drawBitmap(caption, 0, 0, null);
					caption.recycle();
					uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bmp, "front_" + UUID.randomUUID().toString());
				}
			}
		}
		return uri;
	}

	/**
	 * Returns the strip's own drawing cache. Callers treat null, which happens when the view can't
	 * be drawn, as "no caption" and save the collage alone.
	 */
	private Bitmap getCaptionCache() {
		rlCaptionView.setDrawingCacheEnabled(true);
		rlCaptionView.buildDrawingCache();
		return rlCaptionView.getDrawingCache();
	}

	@Override
	public void onImageClick(int imvId) {
		// Maps the view id to its view and 1-based slot, then opens the picker; the picked image
		// arrives in onActivityResult.
		currentImageView = getImvById(imvId);
		currentImagePosition = getImgPositionById(imvId);
		openImageChooser();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// The listener is told an image was added before the data is checked. The uri is then
		// decoded off the main thread by LoadBitmapAsyncTask.
		if (requestCode == OPEN_DOCUMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			mOnImageAddedListener.onImageAdded();

			if (resultData != null) {
				Uri uri = resultData.getData();
				TNLog.i(TAG, "Uri: " + uri.toString());

				PCAddImageFragment.LoadBitmapAsyncTask asyncTask = new PCAddImageFragment.LoadBitmapAsyncTask();
				asyncTask.execute(uri);
			}
		} else if(requestCode == SHOW_PLUS_TOOLTIP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			changeImage();
		}
	}

	public void openImageChooser() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 21) {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		} else {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
		}

		startActivityForResult(intent, OPEN_DOCUMENTS_REQUEST_CODE);
	}

	// orientation: 1 = landscape card, 2 = portrait card
	public void addCaptionView(int orientation, boolean requestFocus) {
		// Any existing strip is removed first, so at most one is attached. The strip height is
		// 0.0901 of the collage height, e.g. 400 px gives 36.
		removeCaptionView();
		RelativeLayout.LayoutParams lpCaptionView;
		float captionHeightInPx = .0901f * collageHeightInPx;
		if (orientation == 1) {
			lpCaptionView = new RelativeLayout.LayoutParams(collageWidthInPx, (int) captionHeightInPx);
			lpCaptionView.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rlCollageContainer);
			lpCaptionView.addRule(RelativeLayout.ALIGN_LEFT, R.id.rlCollageContainer);
			lpCaptionView.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rlCollageContainer);
		} else {
			// Portrait: the strip spans the card's short side at scale. The negative bottom margin
			// moves it onto the rotated card's bottom edge: for 600×400 at 0.8, -(480 - 400) / 2 =
			// -40 px below the unrotated container's bottom.
			lpCaptionView = new RelativeLayout.LayoutParams(Math.round(collageHeightInPx * cardScaleTo * .999f), (int) (cardScaleTo * captionHeightInPx));
			lpCaptionView.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lpCaptionView.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rlCollageContainer);
			int marginBottom = -(Math.round(collageWidthInPx * cardScaleTo) - collageHeightInPx) / 2;
			lpCaptionView.setMargins(0, 0, 0, marginBottom);
		}

		RelativeLayout.LayoutParams lpEditText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpEditText.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout.LayoutParams lpTextView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpTextView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lpTextView.addRule(RelativeLayout.CENTER_VERTICAL);

		rlCaptionView = new RelativeLayout(getActivity());
		rlCaptionView.setId(R.id.rlCaptionView);
		rlCaptionView.setLayoutParams(lpCaptionView);
		rlCaptionView.setBackgroundColor(Color.WHITE);
		rlCaptionView.setPadding(0, 0, 0, 0);

		etCaption = (EditTextWithBackButtonDetection) getActivity().getLayoutInflater().inflate(R.layout.et_caption, null);
		etCaption.setLayoutParams(lpEditText);
		etCaption.setText(lastCaptionText);

		// Side padding is proportional to the container's current width; before layout getWidth is
		// 0, which gives no padding.
		etCaption.setPadding((int) (collageContainer.getWidth() * 0.033775f), 0, (int) (collageContainer.getWidth() * 0.033775f), 0);

		// The filter array replaces any filters inflated from the layout, so only the character
		// filter applies.
		etCaption.setFilters(new InputFilter[] { noEmojiFilter });

		tvCharacterCount = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tv_characters_left, null);
		tvCharacterCount.setLayoutParams(lpTextView);
		// Shows the characters left, e.g. "Hello" leaves 40 - 5 = 35.
		if (lastCaptionText == null) {
			tvCharacterCount.setText("" + maxCaptionCharacters);
		} else {
			tvCharacterCount.setText("" + (maxCaptionCharacters - lastCaptionText.length()));
		}
		tvCharacterCount.setVisibility(View.INVISIBLE);

		// Only an explicit request focuses the field, forces the soft keyboard open and shows the
		// counter; otherwise the counter stays invisible.
		if (requestFocus) {
			etCaption.setFocusable(true);
			etCaption.requestFocus();
			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
			tvCharacterCount.setVisibility(View.VISIBLE);
		}

		rlCaptionView.addView(etCaption);
		rlCaptionView.addView(tvCharacterCount);
		rlCardFrontContainer.addView(rlCaptionView);
		// captionOn must be set before updateImageViewFrames, which shrinks the frames only while
		// it is true. setupTextWatcher attaches listeners to the newly inflated EditText.
		captionOn = true;

		updateImageViewFrames();
		setupTextWatcher();
	}

	/**
	 * Called when the keyboard hides while the caption has focus. It drops focus and the cursor,
	 * then makes a click on the field rebuild the strip with focus. The listener is notified in
	 * every case.
	 */
	public void onKeyboardHidden() {
		if (etCaption != null && etCaption.getVisibility() == View.VISIBLE && etCaption.hasFocus()) {
			etCaption.clearFocus();
			etCaption.setCursorVisible(false);

			etCaption.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addCaptionView(inLandscape ? 1 : 2, true);
				}
			});
		}
		mOnCaptionChangedListener.onCaptionChanged(!TextUtils.isEmpty(lastCaptionText));
	}

	/**
	 * Returns false only when back closed an empty caption strip. A non-empty caption is locked
	 * and the method returns true, and back with no focused caption also returns true.
	 */
	public boolean onNavBackPressed() {
		boolean result = false;
		if (etCaption != null && etCaption.getVisibility() == View.VISIBLE && etCaption.hasFocus()) {
			InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(etCaption.getWindowToken(), 0);
			if (TextUtils.isEmpty(etCaption.getEditableText().toString())) {
				removeCaptionView();
			} else {
				etCaption.clearFocus();
				etCaption.setEnabled(false);
				etCaption.setSelected(false);
				etCaption.clearComposingText();
				result = true;
			}
		} else {
			result = true;
		}
		return result;
	}

	public void removeCaptionView() {
		// No-op unless a strip is showing. After removal, updateImageViewFrames takes its
		// no-caption branch and rebuilds the template, restoring full-size frames.
		if (!captionOn || rlCardFrontContainer == null || rlCaptionView == null) {
			return;
		}

		captionOn = false;
		((RelativeLayout) rlCaptionView.getParent()).removeView(rlCaptionView);
		updateImageViewFrames();
	}

	/**
	 * Always targets slot 1, whatever slot was tapped last.
	 */
	public void changeImage() {
		if (imageView1 != null) {
			onImageClick(imageView1.getId());
		}
	}

	/**
	 * The views are looked up by id only when the fields are null; normally addCaptionView has
	 * just set them.
	 */
	private void setupTextWatcher() {
		if (etCaption == null) {
			etCaption = (EditTextWithBackButtonDetection) rlCaptionView.findViewById(R.id.etCaption);
		}
		if (tvCharacterCount == null) {
			tvCharacterCount = (TextView) rlCaptionView.findViewById(R.id.tvCharacterCount);
		}
		etCaption.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done hides the counter and drops focus, and an empty caption removes the strip.
				// Returning false leaves the IME's default handling in place.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					tvCharacterCount.setVisibility(View.INVISIBLE);
					etCaption.clearFocus();
					TNLog.d(TAG, "still focused " + etCaption.isFocused());
					if (etCaption.getText().toString().length() == 0) {
						removeCaptionView();
					}
				}
				return false;
			}
		});

		etCaption.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus hides the keyboard and counter and removes the strip if it is
				// empty, so an empty caption never stays on the card.
				if (hasFocus) {
					tvCharacterCount.setVisibility(View.VISIBLE);
				} else {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etCaption.getWindowToken(), 0);
					tvCharacterCount.setVisibility(View.INVISIBLE);
					if (etCaption.getText().toString().length() == 0) {
						removeCaptionView();
					}
				}
			}
		});

		etCaption.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Records the text before each edit so onTextChanged can roll back an edit that
				// goes over the limit.
				lastCaptionText = etCaption.getText().toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Over the limit, e.g. a 41st character, the previous text is restored and the
				// cursor moved to its end; setText re-enters this watcher with text at the limit.
				// From 35 to 40 characters the counter turns pink.
				int textLength = etCaption.getText().length();
				tvCharacterCount.setText("" + (maxCaptionCharacters - textLength));

				if (textLength > maxCaptionCharacters) {
					etCaption.setText(lastCaptionText);
					etCaption.setSelection(lastCaptionText.length());
				} else if (textLength > maxCaptionCharacters - 6) {
					tvCharacterCount.setTextColor(getResources().getColor(R.color.mediumPink));
				} else {
					tvCharacterCount.setTextColor(getResources().getColor(R.color.primaryText));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps lastCaptionText in step with the field. captionOn is set here for
				// non-empty text but is never cleared by this watcher.
				lastCaptionText = etCaption.getText().toString();
				if (lastCaptionText.length() > 0) {
					captionOn = true;
				}
			}
		});
	}

	/**
	 * Restores a draft: each stored image's uri is decoded and downscaled off the main thread, and
	 * the bitmap is written back onto the same TNImage objects.
	 */
	private class LoadAllBitmapAsyncTask extends AsyncTask<TNImage[], Void, ArrayList<TNImage> > {

		@Override
		protected ArrayList<TNImage>  doInBackground(TNImage[]... params) {
			ArrayList<TNImage>  images = new ArrayList<>();
			for (TNImage image : params[0]) {
				image.bitmap = ImageUtils.downscaleImage(getActivity(), image.uri, true);
				images.add(image);
			}
			return images;
		}

		@Override
		protected void onPostExecute(ArrayList<TNImage>  toLoad) {
			super.onPostExecute(toLoad);

			// Removes the overlay first; the caption is then prepared before applyImages so that
			// the strip added afterwards shows the saved text.
			if (rlLoading != null) {
				rlCardFrontContainer.removeView(rlLoading);
			}

			final TNCard card = TNOrder.getInstance().cards.get( 0);

			if (!TextUtils.isEmpty(card.caption)) {
				lastCaptionText = card.caption;//assigned before addCaptionView so the caption field is filled with the saved text
				captionOn = true;
			}

			// Binds images to slots by imagePosition and makes the loaded list the new cardImages.
			applyImages( card.collageType, toLoad );


			if (!TextUtils.isEmpty(card.caption)) {
				addCaptionView(inLandscape ? 1 : 2, false);
			}
		}
	}

	/**
	 * Handles one picked image. It is copied into the app folder under a name with a random id and
	 * the slot, and the original uri is kept if the copy fails. The image's size decides the
	 * small-image warning, and the uri is handed to loadSelectedImage through mLastUri.
	 */
	private class LoadBitmapAsyncTask extends AsyncTask<Uri, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(Uri... uris) {
			Uri uri = uris[0];

			String name = "copy_" + UUID.randomUUID().toString() + "_" + currentImagePosition + ".jpg";
			Uri copiedUri = ImageUtils.copyImageToAppFolder(getActivity(), uri, name);
			if (copiedUri != null && !TextUtils.isEmpty(copiedUri.toString())) {
				uri = copiedUri;
			}

			BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), uri);

			mSelectedImageIsFuzzy = !ImageUtils.isImageSizeValid(options.outWidth, options.outHeight);

			mLastUri = uri;
			Bitmap bitmap = ImageUtils.downscaleImage(getActivity(), uri, true);
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// A decode failure shows an error dialog whose OK button reopens the picker; the
			// warning flag is reset so it doesn't carry over.
			if (bitmap == null) {
				mSelectedImageIsFuzzy = false;
				new AlertDialog.Builder(getActivity())
						.setTitle(getString(R.string.error_loading_img_title))
						.setMessage(getString(R.string.error_loading_img_msg))
						.setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								openImageChooser();
							}
						})
						.show();
			} else {
				loadSelectedImage(bitmap);

				// The first-card tooltip appears once, after the first successful load.
				if (ApplicationController.shouldShowFirstCardTooltip()) {
					Intent i = new Intent(getActivity(), TooltipOverlayActivity.class);
					i.putExtra("IS_FOR_LISTVIEW", false);
					ApplicationController.setFirstCardTooltipShown();
					getActivity().startActivity(i);
				}

			}
		}
	}

	// rejects any input containing characters above U+07FF (e.g. emoji)
	private InputFilter noEmojiFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Returning "" discards the whole inserted range, so pasting text that holds one
			// rejected character inserts nothing. Returning null accepts the source unchanged.
			if (source != null) {
				for (int i = start; i < end; i++)
					if (source.charAt(i) > '\u07ff') {
						return "";
					}
			}
			return null;
		}
	};

	/**
	 * While a caption shows, this shrinks the frame overlays of the slots touching the caption
	 * edge so they end bottomMargin short of it, e.g. (int)(0.0901 × 400) = 36 px. Template 1 has
	 * no frames and is not handled. Without a caption the template is rebuilt to restore full
	 * frames.
	 */
	private void updateImageViewFrames() {
		if (captionOn) {
			int bottomMargin = (int) (.0901f * collageHeightInPx);
			// Landscape frames keep the viewport width and fill the height down to the bottom
			// margin. Slots touched: template 2 frame 1, 3 frames 1–2, 4 frames 1 and 3, 5 frame
			// 2, 6 frames 3–4.
			if (inLandscape) {
				switch (currentCollageTemplate) {
					case 2:
						ViewPort viewPort = viewPorts.get(0);
						float imageWidth = viewPort.width * collageWidthInPx;
						float leftMargin = viewPort.startX * collageWidthInPx;
						float topMargin = viewPort.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(Math.round(imageWidth), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams.setMargins(Math.round(leftMargin), Math.round(topMargin), 0, bottomMargin);
						imvFrame1.setLayoutParams(frameLayoutParams);
						break;
					case 3:
						ViewPort viewPort1 = viewPorts.get(0);
						float imageWidth1 = viewPort1.width * collageWidthInPx;
						float leftMargin1 = viewPort1.startX * collageWidthInPx;
						float topMargin1 = viewPort1.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams1 = new RelativeLayout.LayoutParams(Math.round(imageWidth1), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams1.setMargins(Math.round(leftMargin1), Math.round(topMargin1), 0, bottomMargin);
						imvFrame1.setLayoutParams(frameLayoutParams1);

						ViewPort viewPort2 = viewPorts.get(1);
						float imageWidth2 = viewPort2.width * collageWidthInPx;
						float leftMargin2 = viewPort2.startX * collageWidthInPx;
						float topMargin2 = viewPort2.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams2 = new RelativeLayout.LayoutParams(Math.round(imageWidth2), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams2.setMargins(Math.round(leftMargin2), Math.round(topMargin2), 0, bottomMargin);
						imvFrame2.setLayoutParams(frameLayoutParams2);
						break;
					case 4:
						ViewPort viewPort3 = viewPorts.get(0);
						float imageWidth3 = viewPort3.width * collageWidthInPx;
						float leftMargin3 = viewPort3.startX * collageWidthInPx;
						float topMargin3 = viewPort3.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams3 = new RelativeLayout.LayoutParams(Math.round(imageWidth3), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams3.setMargins(Math.round(leftMargin3), Math.round(topMargin3), 0, bottomMargin);
						imvFrame1.setLayoutParams(frameLayoutParams3);

						ViewPort viewPort4 = viewPorts.get(2);
						float imageWidth4 = viewPort4.width * collageWidthInPx;
						float leftMargin4 = viewPort4.startX * collageWidthInPx;
						float topMargin4 = viewPort4.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams4 = new RelativeLayout.LayoutParams(Math.round(imageWidth4), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams4.setMargins(Math.round(leftMargin4), Math.round(topMargin4), 0, bottomMargin);
						imvFrame3.setLayoutParams(frameLayoutParams4);
						break;
					case 5:
						ViewPort viewPort5 = viewPorts.get(1);
						float imageWidth5 = viewPort5.width * collageWidthInPx;
						float leftMargin5 = viewPort5.startX * collageWidthInPx;
						float topMargin5 = viewPort5.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams5 = new RelativeLayout.LayoutParams(Math.round(imageWidth5), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams5.setMargins(Math.round(leftMargin5), Math.round(topMargin5), 0, bottomMargin);
						imvFrame2.setLayoutParams(frameLayoutParams5);
						break;
					case 6:
						ViewPort viewPort6 = viewPorts.get(2);
						float imageWidth6 = viewPort6.width * collageWidthInPx;
						float leftMargin6 = viewPort6.startX * collageWidthInPx;
						float topMargin6 = viewPort6.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams6 = new RelativeLayout.LayoutParams(Math.round(imageWidth6), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams6.setMargins(Math.round(leftMargin6), Math.round(topMargin6), 0, bottomMargin);
						imvFrame3.setLayoutParams(frameLayoutParams6);

						ViewPort viewPort7 = viewPorts.get(3);
						float imageWidth7 = viewPort7.width * collageWidthInPx;
						float leftMargin7 = viewPort7.startX * collageWidthInPx;
						float topMargin7 = viewPort7.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams7 = new RelativeLayout.LayoutParams(Math.round(imageWidth7), ViewGroup.LayoutParams.MATCH_PARENT);
						frameLayoutParams7.setMargins(Math.round(leftMargin7), Math.round(topMargin7), 0, bottomMargin);
						imvFrame4.setLayoutParams(frameLayoutParams7);
						break;

				}
			} else {
				// Portrait uses a right margin and full width, because after the +90° rotation the
				// container's right edge is the card's visible bottom. Slots touched: template 2
				// frame 1, 3 frame 2, 4 frames 2–3, 5 frame 2, 6 frames 2 and 4.
				switch (currentCollageTemplate) {
					case 2:
						ViewPort viewPort = viewPorts.get(0);
						int imageHeight = Math.round(viewPort.height * collageHeightInPx);
						float leftMargin = viewPort.startX * collageWidthInPx;
						float topMargin = viewPort.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
						frameLayoutParams.setMargins(Math.round(leftMargin), Math.round(topMargin), bottomMargin, 0);
						imvFrame1.setLayoutParams(frameLayoutParams);
						break;
					case 3:
						ViewPort viewPort1 = viewPorts.get(1);
						int imageHeight1 = Math.round(viewPort1.height * collageHeightInPx);
						float leftMargin1 = viewPort1.startX * collageWidthInPx;
						float topMargin1 = viewPort1.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight1);
						frameLayoutParams1.setMargins(Math.round(leftMargin1), Math.round(topMargin1), bottomMargin, 0);
						imvFrame2.setLayoutParams(frameLayoutParams1);
						break;
					case 4:
						ViewPort viewPort2 = viewPorts.get(1);
						int imageHeight2 = Math.round(viewPort2.height * collageHeightInPx);
						float leftMargin2 = viewPort2.startX * collageWidthInPx;
						float topMargin2 = viewPort2.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight2);
						frameLayoutParams2.setMargins(Math.round(leftMargin2), Math.round(topMargin2), bottomMargin, 0);
						imvFrame2.setLayoutParams(frameLayoutParams2);

						ViewPort viewPort3 = viewPorts.get(2);
						int imageHeight3 = Math.round(viewPort3.height * collageHeightInPx);
						float leftMargin3 = viewPort3.startX * collageWidthInPx;
						float topMargin3 = viewPort3.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight3);
						frameLayoutParams3.setMargins(Math.round(leftMargin3), Math.round(topMargin3), bottomMargin, 0);
						imvFrame3.setLayoutParams(frameLayoutParams3);
						break;
					case 5:
						ViewPort viewPort4 = viewPorts.get(1);
						int imageHeight4 = Math.round(viewPort4.height * collageHeightInPx);
						float leftMargin4 = viewPort4.startX * collageWidthInPx;
						float topMargin4 = viewPort4.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight4);
						frameLayoutParams4.setMargins(Math.round(leftMargin4), Math.round(topMargin4), bottomMargin, 0);
						imvFrame2.setLayoutParams(frameLayoutParams4);
						break;

					case 6:
						ViewPort viewPort5 = viewPorts.get(1);
						int imageHeight5 = Math.round(viewPort5.height * collageHeightInPx);
						float leftMargin5 = viewPort5.startX * collageWidthInPx;
						float topMargin5 = viewPort5.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight5);
						frameLayoutParams5.setMargins(Math.round(leftMargin5), Math.round(topMargin5), bottomMargin, 0);
						imvFrame2.setLayoutParams(frameLayoutParams5);

						ViewPort viewPort6 = viewPorts.get(3);
						int imageHeight6 = Math.round(viewPort6.height * collageHeightInPx);
						float leftMargin6 = viewPort6.startX * collageWidthInPx;
						float topMargin6 = viewPort6.startY * collageHeightInPx;

						RelativeLayout.LayoutParams frameLayoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight6);
						frameLayoutParams6.setMargins(Math.round(leftMargin6), Math.round(topMargin6), bottomMargin, 0);
						imvFrame4.setLayoutParams(frameLayoutParams6);
						break;
				}
			}
		} else {
			setCollage(currentCollageTemplate, true);
		}
	}

	/**
	 * Copies each placed image's current zoom, rotation, offset and view size from the view at its
	 * slot into the TNImage. It names the image image_N from its slot and makes sure the order has
	 * a card.
	 */
	private void saveImages() {
		if (cardImages != null) {

			TNOrder order = TNOrder.getInstance();

			if (order.cards.size() == 0) {
				order.cards.add(new TNCard());
			}

			for (TNImage image : cardImages) {
				TouchImageView touchImageView = getImageByPosition(image.imagePosition);
				if (touchImageView != null) {
					image.imageName = "image_" + image.imagePosition;

					image.scaleFactor = touchImageView.getScaleFactor();
					image.rotationDegrees = touchImageView.getRotationDegrees();
					image.translationX = touchImageView.getTranslX();
					image.translationY = touchImageView.getTranslY();

					image.timvWidth = touchImageView.getWidth();
					image.timvHeight = touchImageView.getHeight();
				}
			}
		} else {
			TNLog.e(TAG, "SaveImages : cardImages null");
		}
	}

	/**
	 * The caption is removed first because its layout depends on orientation; it is re-added at
	 * the animation's end if text exists. Turning portrait shrinks the card when the container is
	 * at least as wide as the parent is tall, e.g. 500 / 600 - 0.05 ≈ 0.783.
	 */
	public void rotateCard() {
		removeCaptionView();

		if (inLandscape) {
			imageRotation = -90f;
			cardRotation = 90f;
			cardScaleTo = 1f;
			if (collageContainer.getWidth() >= rlCardFrontContainer.getHeight()) {
				cardScaleTo = calculateCardResizing(rlCardFrontContainer.getHeight(), collageContainer.getWidth());
			}
		} else {
			imageRotation = 0f;
			cardRotation = -90f;
			cardScaleTo = 1f;
		}

		if (rlLoading != null) {
			// rotationBy is relative, so alternating +90 and -90 brings the card back to 0°. The
			// loading overlay is turned and scaled with the container.
			rlLoading.animate().rotationBy(cardRotation).scaleX(cardScaleTo).scaleY(cardScaleTo).setDuration(rotationAnimationDuration);
		}
		collageContainer.animate()
				.rotationBy(cardRotation)
				.scaleX(cardScaleTo)
				.scaleY(cardScaleTo)
				.setDuration(rotationAnimationDuration)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						// At animation start the orientation flips and the template is rebuilt
						// without a caption, because template 5's viewports depend on orientation.
						// Each image is then reinitialised with the new base rotation; saved state
						// is not restored because stillRotating is set.
						stillRotating = true;
						inLandscape = !inLandscape;
						if (mOnRotationListener != null) {
							mOnRotationListener.onRotationStarted();
						}


						// The shadow is hidden during the turn and rebuilt at the new scale and
						// orientation when the animation ends.
						mShadowLayout.setBackground(null);
						setCollage(currentCollageTemplate, false);

						for (int i = 0; i < cardImages.size(); i++) {
							TNImage image = cardImages.get(i);
							initImage(image.touchImageView, image, imageRotation, true);
						}
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						stillRotating = false;
						setShadowLayout(cardScaleTo);
						if (lastCaptionText != null && lastCaptionText.length() > 0) {
							if (inLandscape) {
								addCaptionView(1, false);
							} else {
								addCaptionView(2, false);
							}
						}
						if (mOnRotationListener != null) {
							mOnRotationListener.onRotationEnded();
						}

					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});

	}

	/**
	 * setState false, or a rotation in progress, leaves the view as initImage placed the bitmap
	 * without applying the saved zoom and offset.
	 */
	private void initImage(TouchImageView imageView, TNImage image, float imgRotation, boolean setState) {
		TNLog.d(TAG, "Init image method");
		if (imageView != null && image != null) {
			imageView.initImage(image.bitmap, imgRotation);
			if (setState && !stillRotating) {
				imageView.setImageState(image.scaleFactor, image.rotationDegrees, image.translationX, image.translationY);
			}
		} else {
			TNLog.e(TAG, "imageView is null");
		}
	}

	/**
	 * Chooses the slot views for the template. For each slot N it binds the image whose
	 * imagePosition is N. Images whose position has no slot in this template stay in the list
	 * unbound, and an unknown type binds nothing.
	 */
	public void applyImages(int type, ArrayList<TNImage> imagesToApply) {
		ArrayList<TouchImageView> touchImageViews = new ArrayList<>();
		switch (type) {
			case 1:
			case 2:
				touchImageViews.add(imageView1);
				break;
			case 3:
				touchImageViews.add(imageView1);
				touchImageViews.add(imageView2);
				break;
			case 4:
			case 5:
				touchImageViews.add(imageView1);
				touchImageViews.add(imageView2);
				touchImageViews.add(imageView3);
				break;
			case 6:
				touchImageViews.add(imageView1);
				touchImageViews.add(imageView2);
				touchImageViews.add(imageView3);
				touchImageViews.add(imageView4);
				break;
		}
		int size = touchImageViews.size();
		for (int i = 0; i < size; i++) {
			int posInArray = getArrayPositionForImvPosition(i + 1, imagesToApply);
			// A result of -1 means no image was placed in that slot, so the slot stays empty.
			if (posInArray >= 0 && posInArray <= imagesToApply.size() - 1) {
				touchImageViews.get(i).initImage(imagesToApply.get(posInArray).bitmap, 0);
				touchImageViews.get(i).setImageState(imagesToApply.get(posInArray).scaleFactor,
						imagesToApply.get(posInArray).rotationDegrees,
						imagesToApply.get(posInArray).translationX,
						imagesToApply.get(posInArray).translationY);
				imagesToApply.get(posInArray).touchImageView = touchImageViews.get(i);
			}
		}
		cardImages = imagesToApply;
		rlCardFrontContainer.invalidate();
	}

	/**
	 * Linear search: the first image with a matching position wins, and -1 means none.
	 */
	private int getArrayPositionForImvPosition(int position, ArrayList<TNImage> images) {
		int size = images.size();
		for (int i = 0; i < size; i++) {
			if (position == images.get(i).imagePosition) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Each case first saves transforms from the old views for images already bound, then clears
	 * the container and viewports. It then builds the new viewports, lets the container create the
	 * views (timvImageN, imvFrameN) and rebinds images by slot. At the end the caption is re-added
	 * if requested and showing.
	 */
	public void setCollage(int type, boolean addCaption) {
		switch (type) {
			case 1:
				TNImage image1 = getImageForPosition(1);
				if (image1 != null && image1.touchImageView != null && imageView1 != null) {
					image1.scaleFactor = imageView1.getScaleFactor();
					image1.rotationDegrees = imageView1.getRotationDegrees();
					image1.translationX = imageView1.getTranslX();
					image1.translationY = imageView1.getTranslY();
				}
				currentCollageTemplate = 1;
				collageContainer.removeAllViews();
				viewPorts.clear();

				ViewPort viewPort = new ViewPort(0.0f, 0.0f, 1f, 1f);
				viewPorts.add(viewPort);
				collageContainer.addViews(viewPorts);
				imageView1 = (TouchImageView) collageContainer.findViewById(R.id.timvImage1);
				imageView1.setOnImageClickListener(this);
				if (image1 != null) {
					image1.touchImageView = imageView1;
					initImage(imageView1, image1, imageRotation, true);
				}
				break;

			case 2:
				TNImage image2 = getImageForPosition(1);
				if (image2 != null && image2.touchImageView != null && imageView1 != null) {
					image2.scaleFactor = imageView1.getScaleFactor();
					image2.rotationDegrees = imageView1.getRotationDegrees();
					image2.translationX = imageView1.getTranslX();
					image2.translationY = imageView1.getTranslY();
				}
				// Saved state is restored only when not switching from template 1; going from 1 to
				// 2 leaves the image at the view's initial fit.
				boolean mustScale2 = (currentCollageTemplate != 1);
				currentCollageTemplate = 2;
				collageContainer.removeAllViews();
				viewPorts.clear();

				ViewPort viewPort2 = new ViewPort(.033775f, .04505f, 0.93245f, 0.9099f);
				viewPorts.add(viewPort2);
				collageContainer.addViews(viewPorts);
				imvFrame1 = (ImageView) collageContainer.findViewById(R.id.imvFrame1);
				imageView1 = (TouchImageView) collageContainer.findViewById(R.id.timvImage1);
				imageView1.setOnImageClickListener(this);
				if (image2 != null) {
					image2.touchImageView = imageView1;
					initImage(imageView1, image2, imageRotation, mustScale2);
				}
				break;

			case 3:
				TNImage image3 = getImageForPosition(1);
				if (image3 != null && image3.touchImageView != null && imageView1 != null) {
					image3.scaleFactor = imageView1.getScaleFactor();
					image3.rotationDegrees = imageView1.getRotationDegrees();
					image3.translationX = imageView1.getTranslX();
					image3.translationY = imageView1.getTranslY();
				}
				TNImage image4 = getImageForPosition(2);
				if (image4 != null && image4.touchImageView != null && imageView2 != null) {
					image4.scaleFactor = imageView2.getScaleFactor();
					image4.rotationDegrees = imageView2.getRotationDegrees();
					image4.translationX = imageView2.getTranslX();
					image4.translationY = imageView2.getTranslY();
				}

				currentCollageTemplate = 3;
				collageContainer.removeAllViews();
				viewPorts.clear();

				ViewPort viewPort3 = new ViewPort(.033775f, .04505f, 0.4493375f, 0.9099f);
				viewPorts.add(viewPort3);
				ViewPort viewPort13 = new ViewPort(0.5168875f, .04505f, 0.4493375f, 0.9099f);
				viewPorts.add(viewPort13);
				collageContainer.addViews(viewPorts);
				imvFrame1 = (ImageView) collageContainer.findViewById(R.id.imvFrame1);
				imageView1 = (TouchImageView) collageContainer.findViewById(R.id.timvImage1);
				imageView1.setOnImageClickListener(this);
				if (image3 != null) {
					image3.touchImageView = imageView1;
					initImage(imageView1, image3, imageRotation, true);
				}
				imvFrame2 = (ImageView) collageContainer.findViewById(R.id.imvFrame2);
				imageView2 = (TouchImageView) collageContainer.findViewById(R.id.timvImage2);
				imageView2.setOnImageClickListener(this);
				if (image4 != null) {
					image4.touchImageView = imageView2;
					initImage(imageView2, image4, imageRotation, true);
				}
				break;

			case 4:
				TNImage image5 = getImageForPosition(1);
				if (image5 != null && image5.touchImageView != null && imageView1 != null) {
					image5.scaleFactor = imageView1.getScaleFactor();
					image5.rotationDegrees = imageView1.getRotationDegrees();
					image5.translationX = imageView1.getTranslX();
					image5.translationY = imageView1.getTranslY();
				}
				TNImage image6 = getImageForPosition(2);
				if (image6 != null && image6.touchImageView != null && imageView2 != null) {
					image6.scaleFactor = imageView2.getScaleFactor();
					image6.rotationDegrees = imageView2.getRotationDegrees();
					image6.translationX = imageView2.getTranslX();
					image6.translationY = imageView2.getTranslY();
				}
				TNImage image7 = getImageForPosition(3);
				if (image7 != null && image7.touchImageView != null && imageView3 != null) {
					image7.scaleFactor = imageView3.getScaleFactor();
					image7.rotationDegrees = imageView3.getRotationDegrees();
					image7.translationX = imageView3.getTranslX();
					image7.translationY = imageView3.getTranslY();
				}
				currentCollageTemplate = 4;
				collageContainer.removeAllViews();
				viewPorts.clear();

				ViewPort viewPort4 = new ViewPort(.033775f, .04505f, 0.4493375f, 0.9099f);
				viewPorts.add(viewPort4);
				ViewPort viewPort14 = new ViewPort(0.5168875f, .04505f, 0.4493375f, .432425f);
				viewPorts.add(viewPort14);
				ViewPort viewPort15 = new ViewPort(0.5168875f, .522525f, 0.4493375f, .432425f);
				viewPorts.add(viewPort15);
				collageContainer.addViews(viewPorts);
				imvFrame1 = (ImageView) collageContainer.findViewById(R.id.imvFrame1);
				imageView1 = (TouchImageView) collageContainer.findViewById(R.id.timvImage1);
				imageView1.setOnImageClickListener(this);
				if (image5 != null) {
					image5.touchImageView = imageView1;
					initImage(imageView1, image5, imageRotation, true);
				}
				imvFrame2 = (ImageView) collageContainer.findViewById(R.id.imvFrame2);
				imageView2 = (TouchImageView) collageContainer.findViewById(R.id.timvImage2);
				imageView2.setOnImageClickListener(this);
				if (image6 != null) {
					image6.touchImageView = imageView2;
					initImage(imageView2, image6, imageRotation, true);
				}
				imvFrame3 = (ImageView) collageContainer.findViewById(R.id.imvFrame3);
				imageView3 = (TouchImageView) collageContainer.findViewById(R.id.timvImage3);
				imageView3.setOnImageClickListener(this);
				if (image7 != null) {
					image7.touchImageView = imageView3;
					initImage(imageView3, image7, imageRotation, true);
				}
				break;

			case 5:
				TNImage image8 = getImageForPosition(1);
				if (image8 != null && image8.touchImageView != null && imageView1 != null) {
					image8.scaleFactor = imageView1.getScaleFactor();
					image8.rotationDegrees = imageView1.getRotationDegrees();
					image8.translationX = imageView1.getTranslX();
					image8.translationY = imageView1.getTranslY();
				}
				TNImage image9 = getImageForPosition(2);
				if (image9 != null && image9.touchImageView != null && imageView2 != null) {
					image9.scaleFactor = imageView2.getScaleFactor();
					image9.rotationDegrees = imageView2.getRotationDegrees();
					image9.translationX = imageView2.getTranslX();
					image9.translationY = imageView2.getTranslY();
				}
				TNImage image10 = getImageForPosition(3);
				if (image10 != null && image10.touchImageView != null && imageView3 != null) {
					image10.scaleFactor = imageView3.getScaleFactor();
					image10.rotationDegrees = imageView3.getRotationDegrees();
					image10.translationX = imageView3.getTranslX();
					image10.translationY = imageView3.getTranslY();
				}
				currentCollageTemplate = 5;
				collageContainer.removeAllViews();
				viewPorts.clear();

				ViewPort viewPort5;
				ViewPort viewPort16;
				ViewPort viewPort17;
				// Template 5 is the only one whose viewport arrangement depends on orientation, so
				// it must be rebuilt after a rotation.
				if (inLandscape) {
					viewPort5 = new ViewPort(.033775f, .04505f, 0.4493375f, .432425f);
					viewPorts.add(viewPort5);
					viewPort16 = new ViewPort(.033775f, .522525f, 0.93245f, .432425f);
					viewPorts.add(viewPort16);
					viewPort17 = new ViewPort(0.5168875f, .04505f, 0.4493375f, .432425f);
					viewPorts.add(viewPort17);
				} else {
					viewPort5 = new ViewPort(.033775f, .04505f, 0.4493375f, .432425f);
					viewPorts.add(viewPort5);
					viewPort16 = new ViewPort(0.5168875f, .04505f, 0.4493375f, 0.9099f);
					viewPorts.add(viewPort16);
					viewPort17 = new ViewPort(.033775f, .522525f, 0.4493375f, .432425f);
					viewPorts.add(viewPort17);
				}
				collageContainer.addViews(viewPorts);

				imvFrame1 = (ImageView) collageContainer.findViewById(R.id.imvFrame1);
				imageView1 = (TouchImageView) collageContainer.findViewById(R.id.timvImage1);
				imageView1.setOnImageClickListener(this);
				if (image8 != null) {
					image8.touchImageView = imageView1;
					initImage(imageView1, image8, imageRotation, true);
				}
				imvFrame2 = (ImageView) collageContainer.findViewById(R.id.imvFrame2);
				imageView2 = (TouchImageView) collageContainer.findViewById(R.id.timvImage2);
				imageView2.setOnImageClickListener(this);
				if (image9 != null) {
					image9.touchImageView = imageView2;
					initImage(imageView2, image9, imageRotation, true);
				}
				imvFrame3 = (ImageView) collageContainer.findViewById(R.id.imvFrame3);
				imageView3 = (TouchImageView) collageContainer.findViewById(R.id.timvImage3);
				imageView3.setOnImageClickListener(this);
				if (image10 != null) {
					image10.touchImageView = imageView3;
					initImage(imageView3, image10, imageRotation, true);
				}
				break;

			case 6:
				TNImage image11 = getImageForPosition(1);
				if (image11 != null && image11.touchImageView != null && imageView1 != null) {
					image11.scaleFactor = imageView1.getScaleFactor();
					image11.rotationDegrees = imageView1.getRotationDegrees();
					image11.translationX = imageView1.getTranslX();
					image11.translationY = imageView1.getTranslY();
				}
				TNImage image12 = getImageForPosition(2);
				if (image12 != null && image12.touchImageView != null && imageView2 != null) {
					image12.scaleFactor = imageView2.getScaleFactor();
					image12.rotationDegrees = imageView2.getRotationDegrees();
					image12.translationX = imageView2.getTranslX();
					image12.translationY = imageView2.getTranslY();
				}
				TNImage image13 = getImageForPosition(3);
				if (image13 != null && image13.touchImageView != null && imageView3 != null) {
					image13.scaleFactor = imageView3.getScaleFactor();
					image13.rotationDegrees = imageView3.getRotationDegrees();
					image13.translationX = imageView3.getTranslX();
					image13.translationY = imageView3.getTranslY();
				}
				TNImage image14 = getImageForPosition(4);
				if (image14 != null && image14.touchImageView != null && imageView4 != null) {
					image14.scaleFactor = imageView4.getScaleFactor();
					image14.rotationDegrees = imageView4.getRotationDegrees();
					image14.translationX = imageView4.getTranslX();
					image14.translationY = imageView4.getTranslY();
				}
				currentCollageTemplate = 6;
				collageContainer.removeAllViews();
				viewPorts.clear();

				ViewPort viewPort6 = new ViewPort(.033775f, .04505f, 0.4493375f, .432425f);
				viewPorts.add(viewPort6);
				ViewPort viewPort18 = new ViewPort(0.5168875f, .04505f, 0.4493375f, .432425f);
				viewPorts.add(viewPort18);
				ViewPort viewPort19 = new ViewPort(.033775f, .522525f, 0.4493375f, .432425f);
				viewPorts.add(viewPort19);
				ViewPort viewPort20 = new ViewPort(0.5168875f, .522525f, 0.4493375f, .432425f);
				viewPorts.add(viewPort20);

				collageContainer.addViews(viewPorts);
				imvFrame1 = (ImageView) collageContainer.findViewById(R.id.imvFrame1);
				imageView1 = (TouchImageView) collageContainer.findViewById(R.id.timvImage1);
				imageView1.setOnImageClickListener(this);
				if (image11 != null) {
					image11.touchImageView = imageView1;
					initImage(imageView1, image11, imageRotation, true);
				}
				imvFrame2 = (ImageView) collageContainer.findViewById(R.id.imvFrame2);
				imageView2 = (TouchImageView) collageContainer.findViewById(R.id.timvImage2);
				imageView2.setOnImageClickListener(this);
				if (image12 != null) {
					image12.touchImageView = imageView2;
					initImage(imageView2, image12, imageRotation, true);
				}
				imvFrame3 = (ImageView) collageContainer.findViewById(R.id.imvFrame3);
				imageView3 = (TouchImageView) collageContainer.findViewById(R.id.timvImage3);
				imageView3.setOnImageClickListener(this);
				if (image13 != null) {
					image13.touchImageView = imageView3;
					initImage(imageView3, image13, imageRotation, true);
				}
				imvFrame4 = (ImageView) collageContainer.findViewById(R.id.imvFrame4);
				imageView4 = (TouchImageView) collageContainer.findViewById(R.id.timvImage4);
				imageView4.setOnImageClickListener(this);
				if (image14 != null) {
					image14.touchImageView = imageView4;
					initImage(imageView4, image14, imageRotation, true);
				}
				break;
		}
		if (addCaption && captionOn) {
			if (inLandscape) {
				addCaptionView(1, false);
			} else {
				addCaptionView(2, false);
			}
			updateImageViewFrames();
		}
	}

	/**
	 * Unknown ids give null.
	 */
	private TouchImageView getImvById(int id) {
		switch (id) {
			case R.id.timvImage1:
				return imageView1;
			case R.id.timvImage2:
				return imageView2;
			case R.id.timvImage3:
				return imageView3;
			case R.id.timvImage4:
				return imageView4;
		}
		return null;
	}

	/**
	 * Unknown ids give 0.
	 */
	private int getImgPositionById(int id) {
		switch (id) {
			case R.id.timvImage1:
				return 1;
			case R.id.timvImage2:
				return 2;
			case R.id.timvImage3:
				return 3;
			case R.id.timvImage4:
				return 4;
			case R.id.timvImage5:
				return 5;
			case R.id.timvImage6:
				return 6;
		}
		return 0;
	}

	private TouchImageView getImageByPosition(int position) {
		switch (position) {
			case 1:
				return imageView1;
			case 2:
				return imageView2;
			case 3:
				return imageView3;
			case 4:
				return imageView4;
		}
		return null;
	}

	/**
	 * Returns the first image with that 1-based position, or null when the slot is empty.
	 */
	private TNImage getImageForPosition(int position) {
		int size = cardImages.size();
		for (int i = 0; i < size; i++) {
			if (cardImages.get(i).imagePosition == position) {
				return cardImages.get(i);
			}
		}
		return null;
	}

	/**
	 * Places a newly picked bitmap into the current slot. The small-image dialog does not block:
	 * the image is applied anyway, and "no" just reopens the picker. The warning is skipped only
	 * for the first pick after a copy-card restore.
	 */
	private void loadSelectedImage(Bitmap bitmap) {
		if (rlLoading != null) {
			rlCardFrontContainer.removeView(rlLoading);
		}

		if (!mComesFromCopyCard && mSelectedImageIsFuzzy) {
			new android.app.AlertDialog.Builder(getActivity())
				.setMessage(getString(R.string.small_image_alert))
				.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openImageChooser();
					}
				})
				.create()
				.show();
		}

		mComesFromCopyCard = false;
		// On single-image templates the card follows the image. A taller-than-wide bitmap turns a
		// landscape card portrait, with thumbnails scaled 0.8, and a wider one turns a portrait
		// card back, with scale 1.
		if (currentCollageTemplate == 1 || currentCollageTemplate == 2) {
			if (bitmap.getWidth() < bitmap.getHeight()) {
				if (inLandscape) {
					rotateCard();
					mRotateCollageThumbnailsListener.rotateCollageThumbnails(cardRotation, .8f);
				}
				imageRotation = -90f;
			} else {
				if (!inLandscape) {
					rotateCard();
					mRotateCollageThumbnailsListener.rotateCollageThumbnails(cardRotation, 1f);
					imageRotation = 0f;
				}
			}
		}

		// The slot's existing TNImage is reused so its uuid is kept; otherwise a new one is
		// created with a fresh uuid. In both cases the new picture starts untransformed because
		// setState is false.
		TNImage image = getImageForPosition(currentImagePosition);
		if (image == null) {
			image = new TNImage();
			image.uuid = UUID.randomUUID().toString();
			image.touchImageView = currentImageView;
			image.bitmap = bitmap;
			image.imagePosition = currentImagePosition;
			image.uri = mLastUri;
			mLastUri = null;
			cardImages.add(image);
		} else {
			image.touchImageView = currentImageView;
			image.bitmap = bitmap;
			image.imagePosition = currentImagePosition;
			image.uri = mLastUri;
			mLastUri = null;
		}
		initImage(image.touchImageView, image, imageRotation, false);
		mHideCollagePickerListener.hideCollagePicker();
	}

	/**
	 * Fits the rotated card's long side to the parent's height with 0.05 of the scale as margin,
	 * e.g. 500 / 600 - 0.05 ≈ 0.783.
	 */
	private float calculateCardResizing(int containerHeight, int cardWidth) {
		return ((float) containerHeight) / cardWidth - .05f;
	}

	/**
	 * Templates 1, 2 and any unknown number need one image.
	 */
	private int getRequiredImageCount() {
		switch (currentCollageTemplate) {
			case 3:
				return 2;
			case 4:
			case 5:
				return 3;
			case 6:
				return 4;
			default:
				return 1;
		}
	}

	/**
	 * True when the image at this slot borders the caption edge for the template and orientation;
	 * this is the same set of slots whose frames updateImageViewFrames shrinks.
	 */
	private boolean shouldAddCaptionCorners(int position, boolean portrait) {
		boolean result = false;
		switch (currentCollageTemplate) {
			case 2:
				result = true; //the single framed image always sits against the caption
				break;
			case 3:
				if (portrait) {
					if (position == 2) {
						result = true;
					}
				} else {
					result = true;
				}
				break;
			case 4:
				if (portrait) {
					if (position == 2 || position == 3) {
						result = true;
					}
				} else {
					if (position == 1 || position == 3) {
						result = true;
					}
				}
				break;
			case 5:
				if (position == 2) {
					result = true;
				}
				break;
			case 6:
				if (portrait) {
					if (position == 2 || position == 4) {
						result = true;
					}
				} else {
					if (position == 3 || position == 4) {
						result = true;
					}
				}
				break;
		}
		return result;
	}

	/**
	 * The host is told when a card rotation starts and ends.
	 */
	public interface OnRotationListener {
		void onRotationStarted();

		void onRotationEnded();
	}

	public interface OnImageAddedListener {
		void onImageAdded();
	}

	public interface OnCaptionChangedListener {
		void onCaptionChanged(boolean hasCaption);
	}

	/**
	 * The host receives the card's rotation step and the thumbnail scale: 0.8 when the card turns
	 * portrait and 1 when it turns back.
	 */
	public interface RotateCollageThumbnailsListener {
		void rotateCollageThumbnails(float degrees, float scale);
	}

	public interface HideCollagePickerListener {
		void hideCollagePicker();
	}

}
