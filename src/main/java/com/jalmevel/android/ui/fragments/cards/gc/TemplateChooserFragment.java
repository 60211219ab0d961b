/*
 * Shows a horizontal strip of template thumbnails built from the user's image and reports which
 * template the user picks to a listener. onStart starts one thumbnail pass: when
 * SystemUtils.isKitKat() is false, a task thread downscales the image into a thumbnail-sized
 * content bitmap, then each template processes its own copy and renders its front page, which is
 * drawn over the processed image; otherwise bundled asset thumbnails are scaled instead. Every
 * finished thumbnail goes through storeThumbnail, which counts arrivals and builds the strip once
 * the count equals the template count. The thumbnail list, scroll offset and sound flag are
 * carried across recreation in the saved state, while the chosen index lives in the arguments
 * bundle.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.ImageProcessingService;
import com.jalmevel.android.graphics.ImageProcessingService.ProcessResponse;
import com.jalmevel.android.graphics.PageRenderService.RenderListener;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.graphics.templates.TemplateManager.Size;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.RunOn.TaskListener;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(noTracking = true)
public class TemplateChooserFragment extends BaseFragment {
	/**
	 * ARG_TEMPLATE_INDEX is only ever read from and written to the arguments bundle, never the
	 * saved state.
	 */
	private static final String ARG_TEMPLATE_INDEX = "com.jalmevel.android.ui.EXTRA_TEMPLATE_INDEX";
	private static final String ARG_IMAGE_URI = "com.jalmevel.android.ui.EXTRA_IMAGE_URI";
	private static final String ARG_TEMPLATE_DEFAULT_TEXT = "com.jalmevel.android.ui.ARG_TEMPLATE_DEFAULT_TEXT";
	
	/**
	 * These keys are written only to the saved-state bundle and are prefixed with the class's
	 * simple name.
	 */
	private static final String ARG_SCROLL_X = TemplateChooserFragment.class.getSimpleName() + ".ARG_SCROLL_X";
	private static final String ARG_THUMBNAILS = TemplateChooserFragment.class.getSimpleName() + ".ARG_THUMBNAILS";
	private static final String ARG_PLAYED_SOUND = TemplateChooserFragment.class.getSimpleName() + ".ARG_PLAYED_SOUND";
		
	private static final Size TEMPLATE_IMAGE_SIZE = TemplateManager.Size.Thumbnail;
	/**
	 * Passed unchanged to ImageUtil.downscaleImage as its size limit.
	 */
	private static final double MAX_IMAGE_SIZE = 314572.8;
	
	private TemplateChooseFragmentListener mListener;
	private LinearLayout mTemplateThumbnailsLayout;
	private HorizontalScrollView mScrollView;
	private int mTemplateScrollerX = 0;
	/**
	 * Number of storeThumbnail calls, or the restored list size; the strip is built only when this
	 * equals the template count.
	 */
	private int mImagesLoaded;
	/**
	 * Indexed by template index; positions not yet produced hold null.
	 */
	private ArrayList<Bitmap> mThumbnails;
	
	private String mImageUri;
	
	private ArrayList<TemplateTextHolder> mTexts;
	
	/**
	 * Index of the highlighted item; taken from the arguments by isLastItemSelected and updated on
	 * each click.
	 */
	private int mSelectedThumbnail;

	private View mProgressBar;
	
	/**
	 * Only restored and saved here, defaulting to false.
	 */
	private boolean mPlayedSound;
	
	/**
	 * Written on the task thread by prepareDownscaledImage and read in onPostExecute; left
	 * unchanged when the fragment was invalid.
	 */
	private Bitmap mContentBitmap;
	
	/**
	 * Prevents a second pass while one is pending; cleared when no content bitmap exists so the
	 * next onStart retries.
	 */
	private boolean mThumbnailPassStarted;

	/**
	 * Reset at the start of createTemplateItemsKitKat and updated in its callbacks under
	 * mThumbnailsLock.
	 */
	ArrayList<Bitmap> mTemplateThumbnails;
	int mThumbnailImagesLoaded;
	int mThumbnailImagesRendered;
	Object mThumbnailsLock = new Object();

	/**
	 * The template index is put only into the arguments, where click handling later overwrites it,
	 * so the choice travels with the arguments across recreation.
	 */
	public static TemplateChooserFragment newInstance (int defaultTemplateIndex, String imageUri, ArrayList<TemplateTextHolder> defaultFrontTextHolder) {
		TemplateChooserFragment templateChooserFragment = new TemplateChooserFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TEMPLATE_INDEX, defaultTemplateIndex);
		args.putString(ARG_IMAGE_URI, imageUri);
		args.putSerializable(ARG_TEMPLATE_DEFAULT_TEXT, defaultFrontTextHolder);
		templateChooserFragment.setArguments(args);
		return templateChooserFragment;
	}
	
	private void setListener(TemplateChooseFragmentListener listener) {
		mListener = listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(getListener(TemplateChooseFragmentListener.class, this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle;
		// A saved state replaces the arguments entirely; restored thumbnails set mImagesLoaded to
		// their count so onCreateView can build the strip without a new pass, and a missing scroll
		// key yields 0.
		if (savedInstanceState != null) {
			bundle = savedInstanceState;
		} else {
			bundle = getArgumentsOrThrow();
		}
		
		mTexts = (ArrayList<TemplateTextHolder>) bundle.getSerializable(ARG_TEMPLATE_DEFAULT_TEXT);
		mImageUri = bundle.getString(ARG_IMAGE_URI);
		
		mThumbnails = bundle.getParcelableArrayList(ARG_THUMBNAILS);
		if (mThumbnails == null) {
			mThumbnails = new ArrayList<Bitmap>();
		}
		mImagesLoaded = mThumbnails.size();
		
		mTemplateScrollerX = bundle.getInt(ARG_SCROLL_X);
		mPlayedSound = bundle.getBoolean(ARG_PLAYED_SOUND, false);
	}
	
	@Override
	public void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(ARG_IMAGE_URI, mImageUri);
		outState.putSerializable(ARG_TEMPLATE_DEFAULT_TEXT, mTexts);
		if (mScrollView != null) {
			outState.putInt(ARG_SCROLL_X, mScrollView.getScrollX());
		}
		
		// Thumbnails are saved only when the set is complete; a partial set is left out, so the
		// next instance starts with an empty list and regenerates all of them.
		if (mImagesLoaded == TemplateManager.getInstance(getActivity()).getTemplateCount()) {
			outState.putParcelableArrayList(ARG_THUMBNAILS, mThumbnails);
		}
		outState.putBoolean(ARG_PLAYED_SOUND, mPlayedSound);
	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.template_chooser_fragment_layout, container, false);
		mTemplateThumbnailsLayout = (LinearLayout) v.findViewById(R.id.llTemplateScroller);
		mScrollView = (HorizontalScrollView)v.findViewById(R.id.hscrlTemplateScroller);
		mProgressBar = v.findViewById(R.id.templateThumbnailsProgress);
		
		// Restored thumbnails are shown at once, without the fade animation.
		if (mImagesLoaded == TemplateManager.getInstance(getActivity()).getTemplateCount()) {
			fillTemplateItems(false);
		}

		// The scroll is posted so it runs later, after the strip's children exist, rather than on
		// the freshly inflated view.
		mScrollView.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.scrollTo(mTemplateScrollerX, 0);
			}
		});
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs only when no thumbnails exist, from a restore or an earlier pass, and no pass is
		// pending.
		if (mThumbnails.size() == 0 && !mThumbnailPassStarted) {
			mThumbnailPassStarted = true;
			final TemplateManager templateManager = TemplateManager.getInstance(getActivity().getApplicationContext());
			if (!SystemUtils.isKitKat()) {
				// The downscale runs on the task thread; onPostExecute then starts the
				// per-template processing.
				RunOn.taskThread(new Runnable() {
					@Override
					public void run() {
						prepareDownscaledImage(templateManager);
					}
				}, new TaskListener() {
					@Override
					public void onPostExecute() {
						if (mContentBitmap == null) {
							mThumbnailPassStarted = false;
							return;
						}
						createTemplateItems(templateManager, mContentBitmap, mTexts);
					}
				});
			} else {
				// This path runs synchronously on the calling thread.
				populateWithStaticThumbnails(templateManager);
			}
		}
	}
	
	/**
	 * Each template's bundled asset thumbnail is decoded, scaled onto a new bitmap of the
	 * thumbnail size without bleed and stored at the template's index; a template whose asset
	 * fails to open is logged and left as a gap.
	 */
	private void populateWithStaticThumbnails(TemplateManager templateManager) {
		final int width  = templateManager.getWidthWithoutBleed(Size.Thumbnail);
		final int height = templateManager.getHeightWithoutBleed(Size.Thumbnail);

		Paint paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
		
		TNActivity activity = (TNActivity) getSupportActivity();
		// Each thumbnail is stamped with the display's density so it is treated as matching the
		// screen when drawn.
		int density = activity.getResources().getDisplayMetrics().densityDpi;
		
		for(int i=0; i < templateManager.getTemplateCount(); i++) {
			Template template = templateManager.getTemplate(i);
			String thumbName = template.getThumbnail();
			
			InputStream is = null;
			try {
				is = activity.getAssets().open("templates/" + TemplateManager.getCurrentTemplatesCampaignName() + "/thumbnails/" + thumbName);
				
				Bitmap thumbnail = BitmapFactory.decodeStream(is);
				Bitmap thumbnail2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(thumbnail2);
				canvas.drawBitmap(thumbnail, new Rect(0, 0, thumbnail.getWidth(), thumbnail.getHeight()), new Rect(0, 0, width, height), paint);
				
				thumbnail2.setDensity(density);
				
				// The decoded source is freed right away since only the scaled copy is kept.
				thumbnail.recycle();
				
				storeThumbnail(i, thumbnail2);
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Builds mContentBitmap, the full thumbnail-sized bitmap (bleed included) that every template
	 * starts from; does nothing when isInvalidFragment() is true.
	 */
	public void prepareDownscaledImage (TemplateManager templateManager) {
		if (!isInvalidFragment()) {
			Bitmap bitmap = ImageUtil.downscaleImage(getActivity(), Uri.parse(mImageUri), MAX_IMAGE_SIZE);
			// When downscaleImage returns null, the bundled placeholder drawable is used instead.
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dummy_template_chooser_image);
			}
			
			final int width = templateManager.getWidth(Size.Thumbnail);
			final int height = templateManager.getHeight(Size.Thumbnail);

			float dimensionRatio = (float) bitmap.getWidth() / bitmap.getHeight();
			// Portrait images (ratio below 1) are rotated by 270 degrees so the wider side runs
			// along the thumbnail's width, and the ratio is recomputed.
			if (dimensionRatio < 1) {
				bitmap = ImageUtil.rotate(bitmap, 270);
				dimensionRatio = (float) bitmap.getWidth() / bitmap.getHeight();
			}
			
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dummy_template_chooser_image);
			}
			
			// Bitmap.getConfig() returns null for formats it can't describe, so ARGB_8888 is used
			// then.
			Config bmpConfig = bitmap.getConfig();
			if (bmpConfig == null) {
				bmpConfig = Bitmap.Config.ARGB_8888;
			}
			mContentBitmap = Bitmap.createBitmap(width, height, bmpConfig);
			if (mContentBitmap != null) {
				Canvas bitmapCanvas = new Canvas(mContentBitmap);
				Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	
				// Scales to fill, anchored top-left: the side that would fall short is fitted and
				// the other overflows and is clipped. With a 200x100 thumbnail and a 300x100 image
				// (ratio 3), 2 < 3 so the target is 300x100 and the right 100 pixels fall outside;
				// a 100x100 image (ratio 1) gives 200x200 and the lower half is clipped.
				int scaledWidth = Math.round(height * dimensionRatio);
				int scaledHeight = Math.round(width / dimensionRatio);
	
				Rect targetRect = new Rect();
				float thumbnailRatio = (float) width / height;
	
				if (thumbnailRatio < dimensionRatio) {
					targetRect.set(0, 0, scaledWidth, height);
				} else {
					targetRect.set(0, 0, width, scaledHeight);
				}
	
				bitmapCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), targetRect, paint);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Keeps the offset for the next onCreateView when the instance outlives its view;
		// onSaveInstanceState reads mScrollView directly instead.
		mTemplateScrollerX = mScrollView.getScrollX();
	}

	/**
	 * Starts one asynchronous process-then-render chain per template; results arrive through
	 * callbacks in any order and land by template index via handleRenderedPageEx. Templates that
	 * SystemUtils returns as null are skipped.
	 */
	private void createTemplateItems(TemplateManager templateManager, final Bitmap contentBitmap, final ArrayList<TemplateTextHolder> defaultFrontTexts) {
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
		for (int i = 0; i < templateManager.getTemplateCount(); i++) {
			TNLog.i("PROCESSING THUMBNAIL #" + i);

			final Template template = SystemUtils.getTemplateByIndex(getActivity(), i);
			if (template == null) {
				TNLog.i("THUMBNAIL #" + i + ": CONTINUE");
				continue;
			}

			final int templateIndex = i;
			// Each template receives its own copy of the content bitmap, so the shared one is
			// never handed to processImage.
			final Bitmap currentContentBitmap = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), contentBitmap.getConfig());
			Canvas copyCanvas = new Canvas(currentContentBitmap);
			copyCanvas.drawBitmap(contentBitmap, 0, 0, new Paint());
			
			template.processImage(currentContentBitmap, null, new ImageProcessingService.Callback() {

				@Override
				public void onProcessingDone(int idx, ProcessResponse processResponse) {
					TNLog.i("THUMBNAIL IMAGE PROCESSED: " + idx);
					// Stops when the activity is gone or processing failed; that template then
					// never reaches storeThumbnail.
					if (TNActivity.isActivityDead(getSupportActivity()) || processResponse.isSuccess() == false) {
						TNLog.i("THUMBNAIL IMAGE PROCESSED::DEAD ACTIVITY OR FAILURE, EXITING - " + idx + " - " + processResponse.isSuccess());
						return;
					}
					final Bitmap image = processResponse.getImage();
					String text = "";
					// Only the first text holder's text is rendered, or an empty string when there
					// are none.
					if (defaultFrontTexts != null && defaultFrontTexts.size() > 0) {
						text = defaultFrontTexts.get(0).getText();
					}

					if (defaultFrontTexts != null && defaultFrontTexts.size() > 1) {
						String address = defaultFrontTexts.get(1).getText();
					}
					
					ArrayList<String> texts = new ArrayList<String>();
					texts.add(text);

					final int templateIdx = idx;
					// Renders at TEMPLATE_IMAGE_SIZE with the processed image; the listener stores
					// under templateIndex from the loop, not the callback's idx.
					template.renderFrontPage(TEMPLATE_IMAGE_SIZE, texts, true, image, new RenderListener() {

						@Override
						public void onPageRendered(Uri outputUri, Bitmap fullPageBitmap) {
							TNLog.i("PAGE RENDERED: " + templateIdx);
							// Render results arriving after the fragment became invalid are
							// dropped.
							if (isInvalidFragment()) {
								TNLog.i("PAGE RENDERED:: INVALID FRAGMENT, EXITING - " + templateIdx);
								return;
							}
							handleRenderedPageEx(image, fullPageBitmap, templateManager, paint, templateIndex);
						}
					});
					
				}
			});
		}
	}

	private void createTemplateItemsKitKat(TemplateManager templateManager, final Bitmap contentBitmap, final ArrayList<TemplateTextHolder> defaultFrontTexts) {
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);

		mThumbnailImagesLoaded = 0;
		mThumbnailImagesRendered = 0;
		mTemplateThumbnails = new ArrayList<Bitmap>();
		
		for (int i = 0; i < templateManager.getTemplateCount(); i++) {
			TNLog.i("KITKAT PROCESSING THUMBNAIL #" + i);

			final Template template = SystemUtils.getTemplateByIndex(getActivity(), i);
			if (template == null) {
				TNLog.i("KITKAT THUMBNAIL #" + i + ": CONTINUE");
				continue;
			}

			final int templateIndex = i;
			final Bitmap currentContentBitmap = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), contentBitmap.getConfig());
			Canvas copyCanvas = new Canvas(currentContentBitmap);
			copyCanvas.drawBitmap(contentBitmap, 0, 0, new Paint());
			
			template.processImage(currentContentBitmap, null, new ImageProcessingService.Callback() {

				@Override
				public void onProcessingDone(int idx, ProcessResponse processResponse) {
					TNLog.i("KITKAT THUMBNAIL IMAGE PROCESSED: " + idx);
					if (TNActivity.isActivityDead(getSupportActivity()) || processResponse.isSuccess() == false) {
						TNLog.i("KITKAT THUMBNAIL IMAGE PROCESSED::DEAD ACTIVITY OR FAILURE, EXITING - " + idx + " - " + processResponse.isSuccess());
						return;
					}
					
					final Bitmap image = processResponse.getImage();
					
					synchronized (mThumbnailsLock) {
						TNLog.i("KITKAT STORE THUMBNAIL IMAGE #" + idx);
						if (idx < mTemplateThumbnails.size()) {
							Bitmap bm = mTemplateThumbnails.get(idx);
							if (bm != null) {
								bm.recycle();
							}
							mTemplateThumbnails.set(idx, image);
						} else {
							for (int i=mTemplateThumbnails.size(); i < idx; i++) {
								mTemplateThumbnails.add(null);
							}
							mTemplateThumbnails.add(image);
						}
						
						mThumbnailImagesLoaded++;
						TNLog.i("KITKAT THUMBNAIL IMAGES LOADED: " + mThumbnailImagesLoaded);

						// the pre-rendered thumbnail asset stands in for the rendered page
						final TNActivity activity = (TNActivity) getSupportActivity();
						InputStream is = null;
						Bitmap fullPageBitmap = null;
						try {
							is = activity.getAssets().open("templates/" + TemplateManager.getCurrentTemplatesCampaignName() + "/thumbnails/" + template.getName() + ".png");
							
							fullPageBitmap = BitmapFactory.decodeStream(is);
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						handleRenderedPage(fullPageBitmap, templateManager, paint, templateIndex);
					}
					
				}
			});
		} // end for loop over all templates
	}

	/**
	 * Scales the page, with its bleed trimmed by getRectWithoutBleed, onto a fresh bitmap of the
	 * thumbnail size without bleed, copies the page's density, recycles the page and stores the
	 * new bitmap.
	 */
	@SuppressWarnings("unused")
	public void handleRenderedPage (Bitmap fullPageBitmap, TemplateManager templateManager, Paint paint, final int templateIndex) {
		
		Bitmap thumbnailBitmap = Bitmap.createBitmap(
				templateManager.getWidthWithoutBleed(Size.Thumbnail),
				templateManager.getHeightWithoutBleed(Size.Thumbnail),
				fullPageBitmap.getConfig());
		
		if (fullPageBitmap != thumbnailBitmap) {
			Canvas canvas = new Canvas(thumbnailBitmap);
			
			Rect src = new Rect(0, 0, fullPageBitmap.getWidth(), fullPageBitmap.getHeight());
			TemplateManager.getRectWithoutBleed(src);
			
			Rect dst = new Rect(0, 0, thumbnailBitmap.getWidth(), thumbnailBitmap.getHeight());
			
			canvas.drawBitmap(fullPageBitmap, src, dst, paint);
		}
		
		int density = fullPageBitmap.getDensity();
		thumbnailBitmap.setDensity(density);
		fullPageBitmap.recycle();
		
		if (thumbnailBitmap != null) {
			storeThumbnail(templateIndex, thumbnailBitmap);
		}
	}

	/**
	 * The rendered page, with bleed removed, is scaled over the processed image in place. That
	 * same bitmap becomes the stored thumbnail, and the full page, if distinct, is recycled afterwards.
	 */
	public void handleRenderedPageEx (Bitmap userImage, Bitmap fullPageBitmap, TemplateManager templateManager, Paint paint, int templateIndex) {
		if (fullPageBitmap != userImage) {
			Canvas canvas = new Canvas(userImage);
			
			Rect src = new Rect(0, 0, fullPageBitmap.getWidth(), fullPageBitmap.getHeight());
			TemplateManager.getRectWithoutBleed(src);
			
			Rect dst = new Rect(0, 0, userImage.getWidth(), userImage.getHeight());
			
			canvas.drawBitmap(fullPageBitmap, src, dst, paint);
		}

		if (userImage != null) {
			storeThumbnail(templateIndex, userImage);
		}
		// The page is recycled only after storing and only when it is a different bitmap, since
		// recycling the same one would free the stored thumbnail.
		if (fullPageBitmap != userImage) {
			fullPageBitmap.recycle();
		}
	}

	/**
	 * Synchronized on the fragment so callbacks can't interleave the list update and the count. An
	 * existing bitmap at idx is recycled before being replaced; past the end, nulls pad the gap
	 * first: with 2 entries and idx 5, nulls fill positions 2 to 4 and the bitmap lands at 5.
	 */
	private synchronized void storeThumbnail (int idx, Bitmap bitmap) {
		TNLog.i("STORE THUMBNAIL #" + idx);

		if (idx < mThumbnails.size()) {
			Bitmap bm = mThumbnails.get(idx);
			if (bm != null) {
				bm.recycle();
			}
			mThumbnails.set(idx, bitmap);
		} else {
			for (int i=mThumbnails.size(); i < idx; i++) {
				mThumbnails.add(null);
			}
			mThumbnails.add(bitmap);
		}
		
		// Counts every call, replacements included, so reaching the template count relies on
		// exactly one store per template.
		mImagesLoaded++;
		TNLog.i("IMAGES LOADED: " + mImagesLoaded);

		TemplateManager templateManager = TemplateManager.getInstance(getActivity());
		if (mImagesLoaded == templateManager.getTemplateCount()) {
			fillTemplateItems(true);
		}
	}

	/**
	 * Adds one item view per template index, filling in its thumbnail when non-null, so
	 * mThumbnails must hold at least as many entries as there are templates; returns early when
	 * detached. The listener is then told the current selection.
	 */
	private void fillTemplateItems (boolean animate) {
		if (getActivity() == null) {
			return;
		}
		
		final Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
		final Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
		
		// Hidden while items are added, then faded in when animate is true; the progress indicator
		// fades out and is removed.
		mTemplateThumbnailsLayout.setVisibility(View.INVISIBLE);

		TemplateManager templateManager = TemplateManager.getInstance(getActivity());
		for (int i=0; i < templateManager.getTemplateCount(); i++) {
			createTemplateItem();
			Bitmap thumb = mThumbnails.get(i);
			if (thumb != null) {
				fillTemplateItem(i, thumb);
			}
		}
		
		if (animate) {
			mProgressBar.startAnimation(out);
		}
		mProgressBar.setVisibility(View.GONE);

		if (animate) {
			mTemplateThumbnailsLayout.startAnimation(in);
		}
		mTemplateThumbnailsLayout.setVisibility(View.VISIBLE);

		if (mListener != null) {
			mListener.onTemplateSelected(mSelectedThumbnail);
		}
	}

	private void createTemplateItem() {
		// idx is the child count before adding, so the n-th item created gets index n, matching
		// its template index; the view id is offset by the same amount.
		View v = getLayoutInflater().inflate(R.layout.template_chooser_item, mTemplateThumbnailsLayout, false);
		final int idx = mTemplateThumbnailsLayout.getChildCount();
		v.setId(v.getId() + idx);
		v.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onTemplateThumbnailClicked(v, idx);
			}
		});
		mTemplateThumbnailsLayout.addView(v);
		// Called after addView, so the item is selected when its index equals the template index
		// stored in the arguments.
		v.setSelected(isLastItemSelected());
	}

	/**
	 * Each item view is cast to ImageView, so the item layout's root must be one; out-of-range
	 * indexes and a missing layout are ignored.
	 */
	private void fillTemplateItem (int templateIndex, Bitmap contentBitmap) {
		if (mTemplateThumbnailsLayout == null || templateIndex >= mTemplateThumbnailsLayout.getChildCount()) {
			return;
		}
		ImageView imageView = (ImageView) mTemplateThumbnailsLayout.getChildAt(templateIndex);
		if (imageView != null) {
			if (contentBitmap != null) {
				imageView.setImageBitmap(contentBitmap);
			}
		}
	}
	
	/**
	 * Reads the template index from the arguments, copies it to mSelectedThumbnail when present,
	 * and returns whether it names the most recently added child. With a stored index of 2, the
	 * call after the third item is added sees child count 3 and returns true; with no stored index
	 * (-1) mSelectedThumbnail keeps its previous value and false is returned.
	 */
	private boolean isLastItemSelected() {
		int idx =  getArgumentsOrThrow().getInt(ARG_TEMPLATE_INDEX, -1);

		if (idx != -1) {
			mSelectedThumbnail = idx;
			if (mSelectedThumbnail == mTemplateThumbnailsLayout.getChildCount() - 1) {
				return true;
			}
		}
		return false;
	}

	private void onTemplateThumbnailClicked(View v, int idx) {
		// The previously selected item is cleared first, using the old index.
		View view = mTemplateThumbnailsLayout.getChildAt(mSelectedThumbnail);
		if (view != null) {
			view.setSelected(false);
		}
		v.setSelected(true);
		mSelectedThumbnail = idx;

		if (mListener != null) {
			mListener.onTemplateSelected(mSelectedThumbnail);
		}
		
		// Written back into the arguments so isLastItemSelected selects this item when the strip
		// is built again.
		getArgumentsOrThrow().putInt(ARG_TEMPLATE_INDEX, mSelectedThumbnail);
	}

	/**
	 * Implemented by the host and found through getListener in onAttach; receives the chosen
	 * template index.
	 */
	public interface TemplateChooseFragmentListener {
		void onTemplateSelected(int position);
	}
}
