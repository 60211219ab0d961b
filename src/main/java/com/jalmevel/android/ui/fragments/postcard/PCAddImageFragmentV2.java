/*
 * Hosts the postcard front editor: a TNImageEditor is placed in a container, laid out for a
 * collage type and orientation, and filled with images. loadOrder() must be called before the view
 * is created so that init() can rebuild the editor from the first card of the TNOrder singleton,
 * either as a saved draft or as a copied card. Picked images go through setImage, a background
 * task that copies, downscales and size-checks them, and then loadImage, which may rotate the card
 * to match the image. mViewPortClicked and mGaName carry the target viewport and analytics name
 * between these steps and are cleared after use. saveFrontOfCardDraft writes the editor state back
 * into the order on a task thread and broadcasts the result.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.ui.activities.PostcardActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.LRUBitmapCache;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PCAddImageFragmentV2 extends TNBaseFlowFragment implements TNViewPort.TNViewPortClicked
{
	private RelativeLayout mImgContainer;
	private RelativeLayout mShadowContainer;
	private int mCardWidth, mCardHeight;
	private TNImageEditor mImageEditor;
	/**
	 * mIsLandscape starts true and only rotateCard toggles it, apart from explicit resets in init.
	 * mLoadOrder is set by loadOrder(). mImageIsTooSmall is written by the background tasks and
	 * read in their onPostExecute. mCopiedCard suppresses the small-image warning.
	 */
	private boolean mIsLandscape = true, mLoadOrder, mImageIsTooSmall = false, mCopiedCard = false;
	private ViewPortClickedInterface mVPInterface;
	/**
	 * Target viewport for the next image; set by onViewPortClicked or setImage and cleared by
	 * loadImage or showSecurityErrorWarning.
	 */
	private TNViewPort mViewPortClicked = null;
	private OnCaptionChangedListener mOnCaptionChangedListener;
	private OnImageAddedListener mOnImageAddedListener;
	private RotateCollageThumbnailsListener mRotateCollageThumbnailsListener;
	private View mView;
	private String mGaName = null;

	/**
	 * Image info kept across layout reloads by mergeImagesInfo, so a collage change or rotation
	 * can restore images by position.
	 */
	private List<TNViewPort.ViewPortImageInfo> mImagesInfo = new ArrayList<>();

	/**
	 * Does nothing unless the editor holds at least one image. Otherwise the caption is saved on
	 * the calling thread, then every card of the order is rebuilt from the editor on a task
	 * thread. With goingForward, a full render is also produced and the map setting is refreshed
	 * for new orders.
	 */
	public void saveFrontOfCardDraft(final boolean goingForward)
	{
		if (mImageEditor == null || mImageEditor.getNumberOfImagesAdded() == 0)
			return;

		mImageEditor.saveCaption();

		RunOn.taskThread(new Runnable()
		{
			@Override
			public void run()
			{
				final TNOrder order = TNOrder.getInstance();

				// An empty orderId marks an order that was never saved, so it receives an id and
				// creation time and, if it has no cards, one blank card to hold the front.
				if(TextUtils.isEmpty(order.orderId))
				{
					if (order.cards.size() == 0)
						order.cards.add(new TNCard());
					order.orderId = UUID.randomUUID().toString();
					order.creation = System.currentTimeMillis()/1000;
				}
				order.productType = "PC";

				Uri drawableUri = null;
				for(TNCard card : order.cards)
				{
					card.orderUuid = order.getOrderId();

					if(getActivity() != null)
					{
						float[] location = ((PostcardActivity)getActivity()).getMapLocation();
						// Map data is cleared when the stored location differs from the activity's
						// current one. For example, stored {10, 20} against a null current
						// location clears it, but stored {0, 5} does not, because the null case
						// needs both coordinates non-zero.
						if(card.location != null && ((location == null && (card.location[0] != 0 && card.location[1] != 0)) || (location != null && card.location[0] != location[0]) || (location != null && card.location[1] != location[1])))
						{
							card.mapUri = null;
							card.mapURL = null;
							card.mapInfo = null;
						}
						card.location = location;
						card.dateTime = ((PostcardActivity)getActivity()).getImageDate();
						// The account's maps setting is applied only to a new order moving
						// forward, so a loaded order keeps its own showMap choice.
						if(!mLoadOrder && goingForward)
						{
							card.showMap = new TNAccountManager(getActivity()).getMapsOnSetting();
						}
					}
					if(card.location == null)
						card.location = new float[]{0, 0};

					// Previous render names and paths are dropped here. Only the goingForward
					// branch below sets them again, so a backward save leaves them null.
					card.imageName = null;
					card.imagePath = null;

					card.insideImageName = null;
					card.insideImagePath = null;

					card.image = null;

					// Only cards without a uuid get one, together with the type and display status
					// defaults; existing cards keep their identity.
					if(TextUtils.isEmpty(card.uuid))
					{
						card.uuid = UUID.randomUUID().toString();
						card.type = 1;
						card.displayStatus = 1;
					}

					card.collageType = mImageEditor.getCollageType();
					card.productType = "PC";
					card.isLandscape = mIsLandscape;

					// The thumbnail is rendered again for each card, named from the order id.
					card.frontBitmap = mImageEditor.render("thumb_" + order.orderId + ".jpg", 1, true, null);

					if(card.created == -1)
						card.created = System.currentTimeMillis()/1000;
					card.lastModified = System.currentTimeMillis()/1000;
					ArrayList<String> captionArray = mImageEditor.getCaption();
					if(captionArray != null && captionArray.size() > 0)
						card.caption = captionArray.get(0);

					// Images are rebuilt from scratch on every save. Each gets a fresh uuid and
					// its own copy of the viewport matrix, so later edits in the editor do not
					// alter the saved matrix.
					card.images = new ArrayList<TNImage>();
					List<TNViewPort.ViewPortImageInfo> mImageSRVInfo = mImageEditor.getViewPortInfo();
					if(mImageSRVInfo != null)
					{
						for(TNViewPort.ViewPortImageInfo i : mImageSRVInfo)
						{
							TNImage img = TNImage.builder()
								.uuid(UUID.randomUUID().toString())
								.imagePosition(i.position)
								.uri(i.uri)
								.matrix(new Matrix(i.matrix))
								.analyticsIllustrationName(i.gaName)
								.productUuid(card.uuid)
								.build();
							card.images.add(img);
						}
					}
				}

				if(goingForward)
				{
					// The full render is made once and shared by all cards. The stored name swaps
					// the extension, so "rendered_abc.jpg" becomes "rendered_abc_jpg", while
					// imagePath keeps the real file path. A failed render leaves both fields null.
					String rendered = "rendered_" + order.orderId + ".jpg";
					drawableUri = mImageEditor.render(rendered, 1, false, null);
					if(drawableUri != null)
					{
						rendered = rendered.replace(".jpg", "_jpg");
						for(TNCard card : order.cards)
						{
							card.imageName = rendered;
							card.imagePath = drawableUri.getPath();
						}
					}
				}

				order.lastUpdated = System.currentTimeMillis()/1000;

				// Both broadcasts fire only when the database save reports success. The render
				// broadcast's "success" flag is false whenever no full render was made, including
				// every save with goingForward false.
				if(order.saveInDatabase())
				{
					Intent intent = new Intent("NotifyDraftInserted");
					intent.putExtra("IntentTagOrder", order);
					LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
					Intent intentPC = new Intent("com.jalmevel.android.render");
					intentPC.putExtra("success", drawableUri != null);
					LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intentPC);
					TNLog.e("DEBUGGING", "Fired saved OK");
				}

				System.gc();
			}
		});
	}

	public interface RotateCollageThumbnailsListener
	{
		void rotateCollageThumbnails(float rotation, float scale);
	}

	public interface ViewPortClickedInterface
	{
		public void onViewPortClicked(TNViewPort vp);
	}

	public static final int OPEN_DOCUMENTS_REQUEST_CODE = 5;
	public static final int SHOW_PLUS_TOOLTIP_REQUEST_CODE = 6;

	public static final int ROTATION_ANIMATION_DURATION = 600;
	public static final String TAG = "PCAddImageFragmentV2";

	public PCAddImageFragmentV2()
	{}

	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is cached, so a recreated view reuses the same layout and editor
		// instead of building them again.
		if(mView == null)
		{
			mView = inflater.inflate(R.layout.postcard2, container, false);

			mImgContainer = (RelativeLayout)mView.findViewById(R.id.imgContainer);
			mShadowContainer = (RelativeLayout)mView.findViewById(R.id.shadowContainer);

			init();
		}

		return mView;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		System.gc();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		System.gc();
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// The host activity must implement all four callback interfaces. A ClassCastException from
		// any one is rethrown with a clearer message.
		try
		{
			mRotateCollageThumbnailsListener = (RotateCollageThumbnailsListener)activity;
			mOnCaptionChangedListener = (OnCaptionChangedListener)activity;
			mOnImageAddedListener = (OnImageAddedListener)activity;
			mVPInterface = (ViewPortClickedInterface) activity;
		}
		catch(ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * Has an effect only after init has created the editor and the activity is attached; it then
	 * asks the host to open a picker for the first viewport.
	 */
	public void forceOpenPicker()
	{
		if(mVPInterface != null && mImageEditor != null)
		{
			TNViewPort vp = mImageEditor.getFirstViewPort();
			if(vp != null)
				mVPInterface.onViewPortClicked(vp);
		}
	}

	private void init()
	{
        mCardWidth = (int) getResources().getDimension(R.dimen.collage_container_width);
        mCardHeight = (int) getResources().getDimension(R.dimen.collage_container_height);

		// The editor is created only once and kept across view recreation.
		if(mImageEditor == null)
		{
			mImageEditor = new TNImageEditor(getActivity(), null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mCardWidth, mCardHeight);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			mImageEditor.setLayoutParams(params);
		}

		// A view can have only one parent, so a reused editor is detached from its old container
		// before being added to the new one.
		if(mImageEditor != null && mImageEditor.getParent() != null)
			((RelativeLayout)mImageEditor.getParent()).removeView(mImageEditor);

		mImgContainer.addView(mImageEditor);
		TNOrder order = TNOrder.getInstance();

		// Without loadOrder() or a card in the order, the else branch lays out collage type 2 in
		// the current orientation.
		if(mLoadOrder && order != null && order.cards != null && order.cards.size() > 0)
		{
			final TNCard card = order.getCards().get(0);
			// A first card with saved images is treated as a draft. A first card without images is
			// treated as a copied card whose front comes only from its cached bitmap.
			boolean isDraft = card.images != null && card.images.size() > 0;

			if(isDraft)
			{
				final int collageType = card.collageType;
				final List<TNViewPort.ViewPortImageInfo> list = new ArrayList<>();
				mImageEditor.requestLayout(collageType, true, mCardWidth, mCardHeight);

				for(TNImage img : card.images)
				{
					TNViewPort.ViewPortImageInfo info = new TNViewPort.ViewPortImageInfo(img.matrix, img.uri, img.analyticsIllustrationName);
					info.position = img.imagePosition;
					list.add(info);
				}

				// The draft is restored after 200 ms. For a portrait card the card is rotated
				// first, and the reload waits 650 ms, past the 600 ms rotation animation, using
				// swapped dimensions scaled by calculateCardResizing.
				RunOn.mainThreadDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						final ArrayList<String> captionArray = new ArrayList<>();
						if(!TextUtils.isEmpty(card.caption))
							captionArray.add(card.caption);

						if(!card.isLandscape)
						{
							rotateCard();
							RunOn.mainThreadDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									float resizingScale = mIsLandscape ? 1f : calculateCardResizing();
									mImageEditor.reloadLayout(collageType, false, (int)(mCardHeight*resizingScale), (int)(mCardWidth*resizingScale), list, captionArray);
								}
							}, 650);
						}
						else
						{
							mIsLandscape = true;
							mImageEditor.reloadLayout(collageType, true, mCardWidth, mCardHeight, list, captionArray);
						}
					}
				}, 200);
			}
			else
			{
				// A copied card always uses collage type 1. The cached front bitmap is written to
				// a temporary JPG so that a region of it can be decoded from a stream.
				mCopiedCard = true;
				int collageType = 1;
				mImageEditor.requestLayout(collageType, mIsLandscape, mCardWidth, mCardHeight);
				((PostcardActivity)getActivity()).setCopyCard(true);

				String tempRendered = "tmp_rendered_" + System.currentTimeMillis()/1000 + ".jpg";
				Bitmap bitmap = LRUBitmapCache.getInstance().getBitmap(((TNCard)order.getCards().get(0)).image);
				final Uri tmpUri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bitmap, tempRendered);
				tempRendered = "rendered_" + System.currentTimeMillis()/1000 + ".jpg";

				boolean isFromLegacy = false;
				// A bitmap of exactly 1629×1161, or 1161×1629 for portrait, is decoded whole. Any
				// other size is cropped to the region from (35, 35) to (1784, 1347), or (1347,
				// 1784) for portrait, which is 1749×1312 pixels in landscape.
				if(card.isLandscape)
					isFromLegacy = bitmap.getWidth() == 1629 && bitmap.getHeight() == 1161;
				else
					isFromLegacy = bitmap.getWidth() == 1161 && bitmap.getHeight() == 1629;

				Rect rect;
				if(isFromLegacy)
					rect = new Rect(0, 0, card.isLandscape ? 1629 : 1161, card.isLandscape ? 1161 : 1629);
				else
					rect = new Rect(35, 35, card.isLandscape ? 1784 : 1347, card.isLandscape ? 1347 : 1784);

				try
				{
					InputStream imageStream = ImageUtils.openImageStream(ApplicationController.getAppContext(), tmpUri.toString());
					Bitmap bmRegion;
					try
					{
						BitmapRegionDecoder mDecoder = BitmapRegionDecoder.newInstance(imageStream, false);
						// The decoder and stream are released in finally blocks, so they are freed
						// even when decoding throws.
						try
						{
							bmRegion = mDecoder.decodeRegion(rect, ImageUtils.getBitmapOptions(ApplicationController.getAppContext(), tmpUri));
						}
						finally
						{
							mDecoder.recycle();
						}
					}
					finally
					{
						if(imageStream != null)
							imageStream.close();
					}
                    final Uri uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bmRegion, tempRendered);
                    // As with drafts, the cropped image goes into the first viewport after 200 ms,
                    // with a further 650 ms wait when a rotation to portrait runs first.
                    RunOn.mainThreadDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(!card.isLandscape)
                            {
                                rotateCard();
                                RunOn.mainThreadDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        TNViewPort vp = mImageEditor.getFirstViewPort();
                                        if(vp != null)
                                            vp.setImageUri(uri, null);
                                    }
                                }, 650);
                            }
                            else
                            {
                                mIsLandscape = true;
                                TNViewPort vp = mImageEditor.getFirstViewPort();
                                if(vp != null)
                                    vp.setImageUri(uri, null);
                            }
                        }
                    }, 200);
				}
				catch(IOException e)
				{
					getActivity().finish();
				}
			}

		}
		else
			mImageEditor.requestLayout(2, mIsLandscape, mCardWidth, mCardHeight);

		// The callback is set on every path, so viewport clicks reach onViewPortClicked.
		mImageEditor.setCallback(this);
	}

	@Override
	public void sendValues(float rotation, float diffX, float diffY, float imageScale, float collageScale)
	{

	}

	@Override
	public void onViewPortClicked(TNViewPort vp)
	{
		// The viewport is remembered before the host is told, so the image that comes back later
		// lands in this viewport.
		mViewPortClicked = vp;

		if(mVPInterface != null)
			mVPInterface.onViewPortClicked(vp);
	}

	/**
	 * Before Lollipop the media store picker is used; from Lollipop on, the document picker is
	 * limited to openable images. Both results return to onActivityResult under
	 * OPEN_DOCUMENTS_REQUEST_CODE.
	 */
	private void openImagePicker()
	{
		Intent intent;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		else
		{
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
		}
		startActivityForResult(intent, OPEN_DOCUMENTS_REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// A picker result loads the chosen image into the last clicked viewport with no analytics
		// name. A successful tooltip result reopens the picker for the first viewport.
		if(requestCode == OPEN_DOCUMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK)
		{
			if(intent != null)
			{
				Uri inputUri = intent.getData();
				setImage(mViewPortClicked, inputUri, null);
			}
		}
		else if(requestCode == SHOW_PLUS_TOOLTIP_REQUEST_CODE && resultCode == Activity.RESULT_OK)
		{
			changeImage();
		}
	}

	public void setImage(TNViewPort vp, ImagePickerItem info)
	{
		// A null viewport falls back to the editor's first viewport; if the editor does not exist
		// yet, the target stays null.
		mViewPortClicked = vp == null && mImageEditor != null ? mImageEditor.getFirstViewPort() : vp;
		mGaName = info.getAnalyticsName();
		new LoadBitmapAsyncTaskFullInfo().execute(info);
	}

	public void setImage(TNViewPort vp, Uri uri, String gaName)
	{
		mViewPortClicked = vp == null && mImageEditor != null ? mImageEditor.getFirstViewPort() : vp;
		mGaName = gaName;
		new LoadBitmapAsyncTask().execute(uri);
	}

	public void loadOrder()
	{
		mLoadOrder = true;
	}

	/**
	 * Background load for picker items: the image is copied into the app folder and downscaled,
	 * with the item's orientation passed along when it is non-zero. An empty result URI is
	 * normalised to null.
	 */
	private class LoadBitmapAsyncTaskFullInfo extends AsyncTask<ImagePickerItem, Void, Tuple<Boolean, Uri>>
	{
		@Override
		protected Tuple<Boolean, Uri> doInBackground(ImagePickerItem... info)
		{
			boolean isIllustration = false;
            ImagePickerItem firstInfo = info[0];
			Uri uri = firstInfo.getUri();
			if(firstInfo.getOrientation() == 0)
				uri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);
			else
				uri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri, firstInfo.getOrientation());
			if(uri == null || TextUtils.isEmpty(uri.toString()))
				uri = null;

			// Illustrations skip the minimum-size check. Other images are measured by their
			// decoded bounds and flagged in mImageIsTooSmall.
			if(firstInfo.getType() != ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION)
			{
				BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), uri);
				mImageIsTooSmall = !ImageUtils.isImageSizeValid(options.outWidth, options.outHeight);
			}
			else
			{
				isIllustration = true;
				mImageIsTooSmall = false;
			}
			return new Tuple<Boolean, Uri>(isIllustration, uri);
		}

		/**
		 * The host learns whether the item was an illustration before the outcome is handled. A
		 * null URI shows the load error; a too-small image shows a confirmation unless the card is
		 * a copy; anything else loads directly.
		 */
		@Override
		protected void onPostExecute(Tuple<Boolean, Uri> result)
		{
			super.onPostExecute(result);
			Uri uri = result.second;

			if(mOnImageAddedListener != null)
				mOnImageAddedListener.isIllustrationImage(result.first);

			if(uri == null)
				showSecurityErrorWarning();
			else
			{
				if(mImageIsTooSmall && !mCopiedCard)
					showSmallImageWarning(uri);
				else
					loadImage(uri);
			}
		}
	}

	/**
	 * Same flow as LoadBitmapAsyncTaskFullInfo for a bare URI, without orientation or illustration
	 * handling. The size check runs only when the copy succeeded.
	 */
	private class LoadBitmapAsyncTask extends AsyncTask<Uri, Void, Uri>
	{
		@Override
		protected Uri doInBackground(Uri... params)
		{
			Uri uri = params[0];
			Uri croppedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);
			if(croppedUri == null || TextUtils.isEmpty(croppedUri.toString()))
				croppedUri = null;
			else
			{
				BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), croppedUri);
				mImageIsTooSmall = !ImageUtils.isImageSizeValid(options.outWidth, options.outHeight);
			}
			return croppedUri;
		}

		@Override
		protected void onPostExecute(Uri uri)
		{
			super.onPostExecute(uri);
			if(uri == null)
				showSecurityErrorWarning();
			else
			{
				if(mImageIsTooSmall && !mCopiedCard)
					showSmallImageWarning(uri);
				else
					loadImage(uri);
			}
		}
	}

	/**
	 * Linear search by viewport position; returns the first match or null.
	 */
	private TNViewPort.ViewPortImageInfo getImageInfoAtPosition(List<TNViewPort.ViewPortImageInfo> mImagesInfo, int positionKey)
	{
		for(TNViewPort.ViewPortImageInfo info : mImagesInfo)
		{
			if(info.position == positionKey)
				return info;
		}
		return null;
	}

	/**
	 * Rebuilds mImagesInfo over positions 1 to 4, preferring the editor's current info and keeping
	 * stored info for positions the editor no longer reports. For example, stored {1, 2} merged
	 * with received {2, 3} gives stored 1, received 2, received 3. Entries for other positions are
	 * dropped, and the result is ordered by position.
	 */
	private void mergeImagesInfo(List<TNViewPort.ViewPortImageInfo> updatedImageInfo)
	{
		List<TNViewPort.ViewPortImageInfo> merged = new ArrayList<>();

		int numberOfPositions = 4;
		for(int position = 1; position <= numberOfPositions; position++)
		{
			TNViewPort.ViewPortImageInfo currentInfoObject = getImageInfoAtPosition(mImagesInfo, position);
			TNViewPort.ViewPortImageInfo recievedInfoObject = getImageInfoAtPosition(updatedImageInfo, position);

			if(recievedInfoObject == null)
			{
				if(currentInfoObject != null)
					merged.add(currentInfoObject);
			}
			else
				merged.add(recievedInfoObject);
		}

		mImagesInfo = merged;
	}

	/**
	 * Without an editor, a new one is created and laid out only if the fragment is attached.
	 * Otherwise current and stored images are merged and the layout is reloaded with the new
	 * collage type, at scaled dimensions that are swapped in portrait.
	 */
	public void setCollage(final int collageType, boolean forceRotation)
	{
		if(mImageEditor == null)
		{
			if(getActivity() != null)
			{
				mImageEditor = new TNImageEditor(getActivity(), null);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mCardWidth, mCardHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				mImageEditor.setLayoutParams(params);
				mImageEditor.requestLayout(collageType, mIsLandscape, mIsLandscape ? mCardWidth : mCardHeight, mIsLandscape ? mCardHeight : mCardWidth);
			}
		}
		else
		{
			List<TNViewPort.ViewPortImageInfo> mImageSRVInfo = mImageEditor.getViewPortInfo();
			mergeImagesInfo(mImageSRVInfo);

			float resizeScale = mIsLandscape ? 1f : calculateCardResizing();
			mImageEditor.reloadLayout(collageType, mIsLandscape, mIsLandscape ? (int)(mCardWidth*resizeScale) : (int)(mCardHeight*resizeScale), mIsLandscape ? (int)(mCardHeight*resizeScale) : (int)(mCardWidth*resizeScale), mImagesInfo, null);
		}

		if(mImageEditor != null)
			mImageEditor.setCallback(this);

		if(mImgContainer != null)
			mImgContainer.invalidate();
	}

	/**
	 * Toggles the orientation and resizes the shadow, container and editor to the new card size.
	 * The layout is reloaded with merged image info, then the views are animated. Returns false
	 * only when there is no editor.
	 */
	public boolean rotateCard()
	{
		boolean mValidAction = false;
		if(mImageEditor != null)
		{
			mIsLandscape = !mIsLandscape;
			float resizeScale = mIsLandscape ? 1f : calculateCardResizing();
			List<TNViewPort.ViewPortImageInfo> mImageSRVInfo = mImageEditor.getViewPortInfo();
			mergeImagesInfo(mImageSRVInfo);

			int collage = mImageEditor.getCollageType();

			if(mShadowContainer != null)
			{
				RelativeLayout.LayoutParams paramsShadow = (RelativeLayout.LayoutParams) mShadowContainer.getLayoutParams();
				paramsShadow.width = mIsLandscape ? (int) (mCardWidth * resizeScale) : (int) (mCardHeight * resizeScale);
				paramsShadow.height = mIsLandscape ? (int) (mCardHeight * resizeScale) : (int) (mCardWidth * resizeScale);
				mShadowContainer.setLayoutParams(paramsShadow);
			}

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgContainer.getLayoutParams();
			params.width = mIsLandscape ? (int) (mCardWidth * resizeScale) : (int) (mCardHeight * resizeScale);
			params.height = mIsLandscape ? (int) (mCardHeight * resizeScale) : (int) (mCardWidth * resizeScale);
			mImgContainer.setLayoutParams(params);

			RelativeLayout.LayoutParams paramsImgEditor = (RelativeLayout.LayoutParams) mImageEditor.getLayoutParams();
			paramsImgEditor.width = mIsLandscape ? (int) (mCardWidth * resizeScale) : (int) (mCardHeight * resizeScale);
			paramsImgEditor.height = mIsLandscape ? (int) (mCardHeight * resizeScale) : (int) (mCardWidth * resizeScale);
			mImageEditor.setLayoutParams(paramsImgEditor);

			mImageEditor.reloadLayout(collage, mIsLandscape, mIsLandscape ? (int)(mCardWidth*resizeScale) : (int)(mCardHeight*resizeScale), mIsLandscape ? (int)(mCardHeight*resizeScale) : (int)(mCardWidth*resizeScale), mImagesInfo, null);

			// Each view is first set to the old orientation's angle and then animated back to
			// zero. In portrait the editor starts at -90 and rotates by +90, while the rotating
			// container starts at +90 and rotates by -90, so the content appears to turn in place.
			if(mShadowContainer != null)
				mShadowContainer.setRotation(mIsLandscape ? 90 : -90);

			mImageEditor.setRotation(mIsLandscape ? 90 : -90);
			mImageEditor.getRotatingContainer().setRotation(mIsLandscape ? -90 : 90);

			if(mShadowContainer != null)
				mShadowContainer.animate().rotationBy(mIsLandscape ? -90 : 90).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).start();
			mImageEditor.animate().rotationBy(mIsLandscape ? -90 : 90).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter()
			{
				// The editor's web view is hidden for the length of the rotation and shown again
				// when it ends.
				@Override
				public void onAnimationStart(Animator animation)
				{
					mImageEditor.getWebView().animate().alpha(0).setDuration(1);
				}

				@Override
				public void onAnimationEnd(Animator animation)
				{
					mImageEditor.getWebView().animate().alpha(1f).setDuration(1);
				}
			}).start();
			mImageEditor.getRotatingContainer().animate().rotationBy(mIsLandscape ? 90 : -90).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).start();
			mValidAction = true;
		}
		return mValidAction;
	}

	/**
	 * Both parameters are ignored; the call only asks the editor to add a caption.
	 */
	public void addCaptionView(int insertType, boolean preLoadedOK)
	{
		if(mImageEditor != null)
			mImageEditor.addCaption();
	}

	public boolean onNavBackPressed()
    {
        return true;
    }

	public interface OnCaptionChangedListener
	{
		public void onCaptionChanged(boolean changed);
	}

	public interface OnImageAddedListener
	{
		public void onImageAdded();
		public void isIllustrationImage(boolean isIllustration);
	}

	public boolean viewPortsFull()
	{
		return mImageEditor != null && mImageEditor.isFull();
	}

	public boolean cardInLandscape()
	{
		return mIsLandscape;
	}

	/**
	 * Assumes the editor exists. The picker is reopened for the first viewport through the same
	 * path as a user click.
	 */
	public void changeImage()
	{
		mViewPortClicked = mImageEditor.getFirstViewPort();
		onViewPortClicked(mViewPortClicked);
	}

	/**
	 * The caption is saved first, and its emptiness is checked 300 ms later. The host is told
	 * whether a caption remains, and an empty caption is removed from the editor.
	 */
	public void onKeyboardHidden()
	{
		mImageEditor.saveCaption();
		RunOn.mainThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				boolean emptyCaption = mImageEditor.captionIsEmpty();
				mOnCaptionChangedListener.onCaptionChanged(!emptyCaption);
				if(emptyCaption)
					mImageEditor.removeCaption();
			}
		}, 300);
	}

	/**
	 * Scale that lets the card's width fit the view's height in portrait, minus a 0.05 margin and
	 * capped at 1. For a view height of 1000 and mCardWidth of 1200 the result is 1000/1200 - 0.05
	 * ≈ 0.783. Returns 1 before the view exists.
	 */
	public float calculateCardResizing()
	{
		float scaleToApply = 1;
		if(mView != null)
		{
			scaleToApply = (((float)mView.getHeight())/(float)mCardWidth) - 0.05f;
			scaleToApply = scaleToApply < 1 ? scaleToApply : 1;
		}
		return scaleToApply;
	}

	/**
	 * Choosing yes loads the image anyway. Choosing no reopens the picker for the same viewport,
	 * and the image is not loaded.
	 */
	private void showSmallImageWarning(final Uri uri)
	{
		if(getActivity() != null)
		{
			new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.small_image_alert)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					loadImage(uri);
				}
			}).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					onViewPortClicked(mViewPortClicked);
				}
			}).create().show();
		}
	}

	private void showSecurityErrorWarning()
	{
		// The pending target and analytics name are cleared, so a failed load does not leak them
		// into the next pick.
		mViewPortClicked = null;
		mGaName = null;
		if(getActivity() != null)
		{
			new AlertDialog.Builder(getActivity()).setTitle(R.string.error_loading_image_title).setMessage(R.string.error_loading_image_message).setNeutralButton(R.string.error_loading_image_button, null).create().show();
		}
	}

	/**
	 * Creates the editor if needed. Only collage types 1 and 2 can rotate the card to match the
	 * image; other types place the image directly in the target viewport.
	 */
	private void loadImage(final Uri uri)
	{
		if(mImageEditor == null)
			init();
		if(uri != null && !TextUtils.isEmpty(uri.toString()))
		{
			if(mOnImageAddedListener != null)
				mOnImageAddedListener.onImageAdded();
			final int orientation;
			int collageType = mImageEditor.getCollageType();
			if(collageType != 2 && collageType != 1)
				mImageEditor.setImageUri(uri, mViewPortClicked, mGaName);
			else
			{
				BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), uri);
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				// 0 = square, 1 = landscape, 2 = portrait
				if (imageWidth == imageHeight)
					orientation = 0;
				else if (imageWidth > imageHeight)
					orientation = 1;
				else
					orientation = 2;

				// A landscape image on a portrait card, or a portrait image on a landscape card,
				// rotates the card. A square image never does. The thumbnails are turned by -90 at
				// scale 1 for landscape, or by 90 at scale 0.8 for portrait.
				if((orientation == 1 && !mIsLandscape) || (orientation == 2 && mIsLandscape))
				{
					boolean rotated = rotateCard();
					if(rotated && mRotateCollageThumbnailsListener != null)
						mRotateCollageThumbnailsListener.rotateCollageThumbnails(orientation == 1 ? -90 : 90, orientation == 1 ? 1 : 0.8f);
					// The analytics name is captured because the fields are cleared just below.
					// After the 650 ms wait the image always goes into the first viewport, not
					// mViewPortClicked.
					final String gaName = mGaName;
					RunOn.mainThreadDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							mImageEditor.setImageUri(uri, mImageEditor.getFirstViewPort(), gaName);
						}
					}, 650);
				}
				else
					mImageEditor.setImageUri(uri, mViewPortClicked, mGaName);
			}
			// Clearing happens only when a URI was given, so a null or empty URI leaves the
			// pending target in place.
			mViewPortClicked = null;
			mGaName = null;
		}
	}
}
