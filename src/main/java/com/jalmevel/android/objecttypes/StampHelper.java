/*
 * Chooses and renders the postcard stamp for a card, switching between the plain stamp, a
 * Facebook-unavailable stamp and a grayscale, semi-transparent variant. The constructor resets the
 * card's stamp status and sets up a shared Volley request queue with a small in-memory image
 * cache. displayStamp picks the look from the Facebook sign-in state, the given status and the
 * chosen address's country and invite state, using StampManager's blacklist;
 * updateCurrentAddressIndex sets which address the one-argument form uses. startShallowFbSignIn
 * records the user's social ID on the card and in UserPrefs, then redraws on the main thread.
 */
package com.jalmevel.android.objecttypes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import androidx.collection.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookMeRequestListener;
import com.facebook.FacebookRequestError;
import com.facebook.model.GraphUser;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.PostcardBaseActivity;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;

public class StampHelper {

	PostcardBaseActivity mActivity;
	private ImageView mStamp;	
	TNCard mCard;
	Bitmap mDefaultStamp; 
	Bitmap mProfileImageUnavailableStamp;
	Bitmap mProfileImageStampOnly;
	
	String mSocialId;
	
	/**
	 * Static, so the last non-null image passed to setStampImage is kept across all StampHelper
	 * instances and reused by displayStamp.
	 */
	private static Bitmap mProfileImage;
	int mCurrentIndex;
	private ImageLoader mImageLoader;
	/**
	 * Created once from the application context and then shared by every StampHelper built
	 * afterwards.
	 */
	private static RequestQueue sRequestQueue;
    /**
     * With default sizing an LruCache counts entries, so at most three bitmaps are held and the
     * least recently used one is evicted first.
     */
    private LruCache<String,Bitmap> mLruCache = new LruCache<String,Bitmap>(3);
    
    
    /**
     * Adapts the LRU cache to the lookup and store calls Volley's ImageLoader makes.
     */
    private ImageLoader.ImageCache mImageCache = new ImageLoader.ImageCache() {
        @Override
        public Bitmap getBitmap(String url) {
            return mLruCache.get(url);
        }

        @Override 
        public void putBitmap(String url, Bitmap bitmap) {
        	mLruCache.put(url, bitmap);
        }
    };
	
	public StampHelper(FragmentActivity activity,  ImageView stamp, TNCard postcard) {
		mActivity = (PostcardBaseActivity)activity;
		mStamp = stamp;
		mCard = postcard;
		mDefaultStamp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.img_postcard_stamp);
		mProfileImageUnavailableStamp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.img_postcard_stamp_fbunavailable);
		mProfileImageStampOnly = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.img_postcard_stamp_default);
		
		// Sets the card's stamp status to the profile-stamp-false value before any display call.
		detectOrderStampSetting();
		
		if( sRequestQueue == null ) {
			sRequestQueue = Volley.newRequestQueue(mActivity.getApplicationContext());
		}
		mImageLoader = new ImageLoader(sRequestQueue, mImageCache);
	}
	
	/**
	 * Uses the index last set by updateCurrentAddressIndex, or zero if it was never set.
	 */
	public void displayStamp(int status) {
		displayStamp(mCurrentIndex, status);
	}
	
	/**
	 * Signed-out users always get the plain, unfiltered stamp. Signed in, a false status gives the
	 * same result; a true status grays the stamp when the address at addressIndex has a
	 * blacklisted country or is a social invite, and leaves it unfiltered when the index is past
	 * the end of the list. Any other status value changes nothing.
	 */
	public void displayStamp(int addressIndex, int status) {
		if( !FacebookUtil.isFacebookSignin()) {
			mStamp.setImageResource(R.drawable.img_postcard_stamp);
			setStampFilter(false);
		} else {
				if( status == TNUser.VALUE_PROFILE_STAMP_FALSE) {
					mStamp.setImageResource(R.drawable.img_postcard_stamp);
					setStampFilter(false);					
				} else if( status == TNUser.VALUE_PROFILE_STAMP_TRUE ) {
					if( addressIndex < mCard.getAddresses().size() ){ 
						TNAddress addr = mCard.getAddresses().get(addressIndex);
						boolean displayGrayScale = false;
						// Reads StampManager's static set, which is filled by getInstance or
						// parse; while it is empty, no country counts as blacklisted.
						if( StampManager.isBlacklisted(addr.getCountry().getCountryID()) ) {
							displayGrayScale = true;
						} else if( addr.isSocialAddressInvited() ) {
							displayGrayScale = true;
						} else {
							displayGrayScale = false;
						}
						setStampFilter(displayGrayScale );
					} else {
						setStampFilter(false);
					}
					
					// Runs for every true status, even when the index was out of range, and copies
					// the stored social ID onto the card.
					setStampImage(mProfileImage);
					mCard.setSocialId(UserPrefs.getUserSocialID());
				}
		}
	}

	public void detectOrderStampSetting() {
		mCard.setStampStatus(TNUser.VALUE_PROFILE_STAMP_FALSE);
	}

	private boolean isStampEnabled() {
        return false;
	}
	
	/**
	 * A null image shows the unavailable stamp. A non-null one is stored statically, and the
	 * layered drawable with the profile image is used only when isStampEnabled is true; it returns
	 * false, so the plain stamp resource is shown.
	 */
	private void setStampImage(Bitmap profileImage) {
		if( profileImage != null ){
			mProfileImage = profileImage;
			
			LayerDrawable fb_stamp_layers = (LayerDrawable)mActivity.getResources().getDrawable(R.drawable.fb_stamp_layers);
			if( fb_stamp_layers != null ){
				if( isStampEnabled() ) {
					BitmapDrawable bmpDrawable = new BitmapDrawable(mActivity.getResources(), mProfileImage);
					fb_stamp_layers.setDrawableByLayerId(R.id.LayerList_Fb_Stamp_Image, bmpDrawable);
					mStamp.setImageDrawable(fb_stamp_layers);
				} else {
					mStamp.setImageResource(R.drawable.img_postcard_stamp);
				}
			} else {
				mStamp.setImageResource(R.drawable.img_postcard_stamp_fbunavailable);
			}
		} else {
			mStamp.setImageResource(R.drawable.img_postcard_stamp_fbunavailable);
		}
	}

	public void startShallowFbSignIn() {
		// The success callback sets the social ID on the card and in UserPrefs on the calling
		// thread, then posts the status change and redraw to the main thread, where view updates
		// must run.
		mActivity.tryShallowFacebookSignIn(new FacebookMeRequestListener() {
			@Override
			public void onRequestCompleted(final GraphUser user) {
				TNLog.w(user.toString());
				mSocialId = user.getId();
				mCard.setSocialId(mSocialId);
				UserPrefs.setUserSocialID(mActivity.getApplicationContext(), mSocialId);

				RunOn.mainThread(new Runnable() {
					public void run() {
						mCard.setStampStatus(TNUser.VALUE_PROFILE_STAMP_TRUE);
						UserPrefs.setUserSocialID(mActivity.getApplicationContext(), mSocialId);
						detectOrderStampSetting();
						displayStamp(mCard.getStampStatus());
					}
				});
			}

			@Override
			public void onRequestFailed(final FacebookRequestError error) {
                RunOn.mainThread(new Runnable() {
                    public void run() {
                        TNLog.e("ERROR: " + error.getErrorMessage());
                        setStampImage(null);
                    }
                });
			}
		});
	}

	/**
	 * Returns a new bitmap with the size and config of bmp1: bmp1 is drawn at the origin, then
	 * bmp2 on top at (left, top). Any part of bmp2 beyond the bounds of bmp1 is clipped; for
	 * example, with a 100x100 bmp1 and left 80, only bmp2's first 20 columns remain.
	 */
	public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2, float top, float left) {
	    Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
	    Canvas canvas = new Canvas(bmOverlay);
	    canvas.drawBitmap(bmp1, new Matrix(), null);
	    canvas.drawBitmap(bmp2, left, top, null);
	    return bmOverlay;
	}
	
	/**
	 * Also swaps the background of the stamp-ratio view when that view exists in the activity's
	 * layout.
	 */
	private void setStampFilter(boolean filtered) {
		View v = mActivity.findViewById(R.id.Postcard_Back_Stamp_Ratio);
		if( v != null ) {
			v.setBackgroundResource(filtered ? R.drawable.img_postcard_stamp_fb : R.drawable.img_postcard_stamp);
		}
		
		if( filtered ) {
			// convert to gray
			ColorMatrix matrix = new ColorMatrix();
			// Saturation 0 removes all color, so the stamp renders in grayscale.
			matrix.setSaturation(0);  

			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			mStamp.setColorFilter(filter);      
			// Before Honeycomb alpha takes an int from 0 to 255, later a float view alpha; 170 of
			// 255 is about 0.666, so both paths give the same two-thirds opacity.
			if( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB )
				mStamp.setAlpha(170);
			else		
				mStamp.setAlpha(0.666f);  // 255*0.666
		} else {
			// Clearing the filter and restoring full opacity undoes an earlier grayscale state.
			mStamp.setColorFilter(null);
			if( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB )
				mStamp.setAlpha(255);
			else
				mStamp.setAlpha(1.0f);  // or 255 default value
		}
	}

	public void updateCurrentAddressIndex(int position) {
		mCurrentIndex = position;		
	}	

	public String getSocialId() {
		return mSocialId;
	}
	
}
