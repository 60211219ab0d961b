/*
 * Lets the user pick a photo they are tagged in, or a photo from one of their albums, and passes
 * the downloaded image on as a TNCard. On start it makes sure a Facebook session is open. One
 * multi-query FQL request then fills the static mPhotos and mAlbums lists and the two counts, and
 * onLoadedImagesInfo updates the tab titles and tells both pager fragments to refresh. Picking a
 * photo downloads it with Volley, writes it as a JPEG into the cache directory and starts the
 * activity class chosen by IntentUtils for the launch id; an album pick opens AlbumPhotosActivity
 * and sends its returned URL down the same download path. Non-zero counts act as a loaded flag, so
 * runFQL reuses the lists after they are restored from saved state.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LruCache;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.jalmevel.android.FacebookConfig;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.VolleyHelper;
import com.jalmevel.android.objecttypes.FacebookAlbum;
import com.jalmevel.android.objecttypes.FacebookImage;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.ui.constants.UIConstants;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.FragmentPagerAdapter;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.facebook.FacebookAlbumsFragment;
import com.jalmevel.android.ui.fragments.facebook.FacebookPhotosFragment;
import com.jalmevel.android.utils.DiskLruCache;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class FacebookPhotosActivity extends TNActivity implements UIConstants, FacebookPhotosFragment.FacebookPhotosListener, FacebookAlbumsFragment.FacebookAlbumsListener, ActionBar.TabListener  {
	
	/**
	 * Tag for the progress dialog fragment; showProgressDialog and hideProgressDialog both look it
	 * up by this tag, so one dialog is reused rather than stacked.
	 */
	private static final String DIALOG_PROGRESS = "com.jalmevel.android.DIALOG_PROGRESS";

	private static final String TAG_FACEBOOK_IMAGES = FacebookPhotosActivity.class.getSimpleName() + ".TAG_FACEBOOK_IMAGES";
	/**
	 * Bundle keys for the two counts written in onSaveInstanceState and read back in onCreate.
	 */
	private static final String ARG_PHOTOS_CNT = FacebookPhotosActivity.class.getSimpleName() + ".ARG_PHOTOS_CNT";
	private static final String ARG_ALBUMS_CNT = FacebookPhotosActivity.class.getSimpleName() + ".ARG_ALBUMS_CNT";

	/**
	 * Bundle keys for the serialized photo and album lists.
	 */
	public static final String ARG_PHOTOS = FacebookPhotosActivity.class.getSimpleName() + ".ARG_PHOTOS";
	public static final String ARG_ALBUMS = FacebookPhotosActivity.class.getSimpleName() + ".ARG_ALBUMS";

	/**
	 * Extra that AlbumPhotosActivity's result carries the chosen photo URL under; read in
	 * onActivityResult.
	 */
	public static final String ARG_SELECTED_PHOTO_URL = FacebookPhotosActivity.class.getSimpleName() + ".ARG_SELECTED_PHOTO_URL";
	/**
	 * Launch id extra, default 0; kept across recreation and handed to IntentUtils to choose the
	 * activity started after a download.
	 */
	public static final String INTENT_KEY_LAUNCH_ID = FacebookPhotosActivity.class.getSimpleName() + ".INTENT_KEY_LAUNCH_ID";

	/**
	 * Request code for the album picker, matched in onActivityResult.
	 */
	private static final int RESULT_PICK_ALBUM_PHOTOS = 2020;

	/**
	 * Static, so every instance of this activity shares these lists: loadImagesInfo clears and
	 * refills them, a restore in onCreate replaces them, and onPhotoSelected and onAlbumSelected
	 * index them by the position a fragment reports.
	 */
	public static ArrayList<FacebookAlbum> mAlbums = new ArrayList<FacebookAlbum>();
	public static ArrayList<FacebookImage> mPhotos = new ArrayList<FacebookImage>();

	private UiLifecycleHelper mUiLifecycleHelper;

	private ViewPager mViewPager;
	
	/**
	 * Fixed fragment tags; makeFragmentName returns them, so onCreate and notifyFragments can find
	 * the pager's fragments with findFragmentByTag.
	 */
	private final String FRAGMENT_PHOTOS = FacebookPhotosActivity.class.getSimpleName() + ".FRAGMENT_PHOTOS";
	private final String FRAGMENT_ALBUMS = FacebookPhotosActivity.class.getSimpleName() + ".FRAGMENT_ALBUMS";
	private int mLaunchId = 0;

	
	/**
	 * Set when onStart had to begin opening a session; onSessionStateChanged runs the query once
	 * the session opens and clears the flag so it runs only once.
	 */
	Boolean mPickDataWhenSessionOpened = false;
	
	private VolleyHelper mVolleyHelper;

	/**
	 * Created lazily by the first createURI call, shared by later calls and stopped in onDestroy.
	 */
	private RequestQueue mRequestQueue;
						
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	// Built before super.onCreate, so getImageLoader already works if restored fragments ask
    	// for it during that call.
    	mVolleyHelper = new VolleyHelper(TAG_FACEBOOK_IMAGES);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.facebook_photos);
        
        ActionBar abar = getSupportActionBar(); 
        
        if (abar!=null)
        {
        	abar.setTitle(R.string.SelectImage_Facebook_Title_Albums);
        	abar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);        	
        	abar.setStackedBackgroundDrawable(getResources().getDrawable(R.drawable.abs__ab_solid_light_holo));
        	
            // Tab order matters: index 0 is photos and 1 is albums, matching the pager pages,
            // makeFragmentName's ids and the getTabAt indices in onLoadedImagesInfo.
            abar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            
            abar.addTab(abar.newTab().setText(getString(R.string.SelectImage_Facebook_Tab_PhotosOfYou)).setTabListener(this));
            abar.addTab(abar.newTab().setText(getString(R.string.SelectImage_Facebook_Tab_Albums)).setTabListener(this));
        }
        
        // Read from the intent first; a saved state below overrides it.
        mLaunchId = getIntent().getIntExtra(INTENT_KEY_LAUNCH_ID, 0);
        

    	if (savedInstanceState != null)
    	{
    		// Restored counts above zero let runFQL skip the network and reuse the restored lists.
    		mPhotosCnt = savedInstanceState.getInt(ARG_PHOTOS_CNT, 0);
    		mAlbumsCnt = savedInstanceState.getInt(ARG_ALBUMS_CNT, 0);

    		mPhotos = (ArrayList<FacebookImage>) savedInstanceState.getSerializable(ARG_PHOTOS);
    		mAlbums = (ArrayList<FacebookAlbum>) savedInstanceState.getSerializable(ARG_ALBUMS);
    		mLaunchId = savedInstanceState.getInt(INTENT_KEY_LAUNCH_ID, 0);
    	}
    	
    	mViewPager = (ViewPager) findViewById(R.id.Form_Facebook_Images_Pager);
    	
    	ArrayList<BaseFragment> contents = new ArrayList<BaseFragment>();
    	
    	FacebookPhotosFragment fragmentPhotos = null;
    	FacebookAlbumsFragment fragmentAlbums = null;
    	
    	// New fragments are created only on a first launch; after recreation the FragmentManager
    	// already holds them under the fixed tags, so they are reused and no second copies are
    	// added.
    	if(savedInstanceState == null)
    	{
    		fragmentPhotos = FacebookPhotosFragment.newInstance();
    		fragmentAlbums = FacebookAlbumsFragment.newInstance();
    	}
    	else
    	{
    		FragmentManager fm = getSupportFragmentManager();
    		fragmentPhotos = (FacebookPhotosFragment)fm.findFragmentByTag(FRAGMENT_PHOTOS);
    		fragmentAlbums = (FacebookAlbumsFragment)fm.findFragmentByTag(FRAGMENT_ALBUMS);    		
    	}
    		    	    	    	    	
        contents.add(fragmentPhotos);
        contents.add(fragmentAlbums);
    	
        FragmentPagerAdapter adapter = new FacebookPagerAdapter(getSupportFragmentManager(), contents);
        
        mViewPager.setAdapter(adapter);
        
        // With two pages, a limit of one keeps both fragments alive, so notifyFragments can reach
        // both.
        mViewPager.setOffscreenPageLimit(1);
        
        // Keeps the selected tab in step with swipes; onTabSelected does the reverse.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() 
        {
        	
        	@Override
        	public void onPageSelected(int position) 
        	{
        		ActionBar actionBar = getSupportActionBar();
        		if (actionBar!=null)
        		{
        			actionBar.setSelectedNavigationItem(position);        			        			
        		}
        	}
		});  
        
        
        // The helper tracks the Facebook session across the lifecycle and needs the onResume,
        // onPause, onActivityResult, onSaveInstanceState and onDestroy calls forwarded below.
        mUiLifecycleHelper = new UiLifecycleHelper(this, mStatusCallback);
        mUiLifecycleHelper.onCreate(savedInstanceState);
        
        // Guards onTabSelected: addTab selects the first tab added and calls onTabSelected while
        // mViewPager is still unset.
        mInitialised = true;
    }
    
    private boolean mInitialised = false;
    
    /**
     * Passed both to UiLifecycleHelper and to FacebookUtil.createFacebookSession, so every session
     * change arrives in onSessionStateChanged.
     */
    Session.StatusCallback mStatusCallback =
        new Session.StatusCallback() 
	    {
	        @Override
	        public void call(Session session, SessionState state, Exception exception) 
	        {
	            onSessionStateChanged(session, state, exception);
	        }
	    };

	private void onSessionStateChanged(Session session, SessionState state, Exception exception)
	{
	    // Any session error closes the activity.
	    if (exception != null) 
	    {
	        finish();
	        return;
	    }	    
	    if (mPickDataWhenSessionOpened && state.isOpened()) 
	    {
	        mPickDataWhenSessionOpened = false;        
			runFQL();
	    }
	}	
    
	/**
	 * On each start, either queries now with an open session or defers to the session callback; an
	 * exception is logged, so start does not crash.
	 */
	@Override
	protected void onStart() 
	{
	    super.onStart();
	    try
	    {
	    	if (tryShallowFacebookSignIn())
	    	{
	    		runFQL();
	    	}
	    	else
	    	{
	    		mPickDataWhenSessionOpened = true;
	    	}
	    }
	    catch(Exception ex)
	    {
	    	TNLog.e("FB Albums: ", ex);	    	
	    }
	}	
	
	/**
	 * Returns true only when the active session is already open. Otherwise it starts opening one
	 * with mStatusCallback and returns false; the outcome arrives later through that callback.
	 */
	public boolean tryShallowFacebookSignIn()
	{		
		boolean retValue = true;
		
		Session session = Session.getActiveSession();
			
		if (session == null || !session.isOpened()) 
		{	
			FacebookUtil.createFacebookSession(this, null, mStatusCallback);
			retValue = false;			
		}
		
		return retValue;
	}	
	
	/**
	 * Downloads the image at facebookUri. On success it stores it as a cache file, wraps the path
	 * in a TNCard, starts the next activity and finishes. The progress dialog is shown first and
	 * hidden when storing fails or the download errors.
	 */
	private void createURI(String facebookUri)
	{
		showProgressDialog(R.string.SelectImage_Facebook_Message_GettingImage);
		
		// No sizeOf override, so the cache limit counts entries: at most two bitmaps. Each
		// createURI call builds its own cache; the request queue is shared.
		LruCache<String, Bitmap> mLruCache = new LruCache<String, Bitmap>(2);
		
		ImageLoader.ImageCache mCache = new ImageLoader.ImageCache() 
		{
			@Override
			public Bitmap getBitmap(String url) 
			{
				return mLruCache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) 
			{
				mLruCache.put(url, bitmap);
			}
		};

		// Created once and reused, so repeated picks do not each start a new queue.
		if (mRequestQueue == null)
		{
			mRequestQueue = Volley.newRequestQueue(this);
		}
		ImageLoader mImageLoader = new ImageLoader(mRequestQueue, mCache);
		mImageLoader.get(facebookUri, new ImageLoader.ImageListener() 
		{
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) 
			{				
				// Volley's ImageLoader first calls onResponse immediately with a null bitmap when
				// the image is not cached, then again once it loads; only a call with a bitmap
				// continues.
				if (response.getBitmap() != null) 
				{
					FacebookUtil.deleteFacebookImageOnDatabase(getApplicationContext());
					
					TNCard card = new TNCard();					
					 
					// The file name is DiskLruCache.getSHA1Digest of the request URL, so one URL
					// maps to one file name, which storeToCache overwrites.
					String imageUri = storeToCache(DiskLruCache.getSHA1Digest(response.getRequestUrl()), response.getBitmap());
					// An empty path means the file write failed; the dialog is hidden and the user
					// stays on this screen.
					if(TextUtils.isEmpty(imageUri))
					{
						hideProgressDialog();
					}
					else
					{
						card.setImageURI(imageUri);
		 				card.setStampStatus(UserPrefs.getProfileStamp());

		 				hideProgressDialog();
		 				Intent myIntent = new Intent(FacebookPhotosActivity.this, IntentUtils.getPostcardCreationActivityClass(FacebookPhotosActivity.this, mLaunchId));
						// Brings an existing instance of the target activity in this task to the
						// front instead of stacking a new one.
						myIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						myIntent.putExtra("com.jalmevel.POSTCARD_EXTRA", card);
		 				hideProgressDialog();
						startActivity(myIntent);
						// Finishing here removes the picker once the card has been handed on.
						finish();
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) 
			{
				// On a failed download the error is logged and the dialog hidden; the activity
				// stays open for another pick.
				TNLog.e("FB photo download: ", error);
				hideProgressDialog();
			}
		});
	}

	/**
	 * Updates the message of a dialog that is already showing and resumed; otherwise shows a new
	 * one under DIALOG_PROGRESS. An IllegalStateException from show, as happens after state has
	 * been saved, is logged instead of crashing.
	 */
	private void showProgressDialog(int msgResId) 
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager == null) 
		{
			TNLog.w(this, "showProgressDialog: Unable to setup card front control fragment");
		} 
		else 
		{
			ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(DIALOG_PROGRESS);
			if (existingFragment == null || !existingFragment.isResumed()) 
			{
				final ProgressDialogFragment infoDialog = ProgressDialogFragment.newInstance(getString(msgResId));
				try 
				{
					infoDialog.show(getSupportFragmentManager(), DIALOG_PROGRESS);
				} 
				catch (final IllegalStateException e) 
				{
					TNLog.e(this, "showProgressDialog", e);
				}
			} 
			else
			{
				if(existingFragment != null)
				{
					existingFragment.updateMessage(getString(msgResId));
				}
			}
		}
	}

	/**
	 * Uses dismissAllowingStateLoss, so it still works when a network callback arrives after
	 * onSaveInstanceState.
	 */
	private void hideProgressDialog() 
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager == null) 
		{
			TNLog.w(this, "showProgressDialog: Unable to setup card front control fragment");
		} 
		else 
		{
			ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(DIALOG_PROGRESS);
			if (existingFragment != null) 
			{
				existingFragment.dismissAllowingStateLoss();
			}
		}
	}	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	boolean retValue = false;
        // Back is consumed and simply finishes, the same as the Up button below.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) 
        {
        	handleBackClick();
            retValue = true;
        } 
        else 
        {
            retValue = super.onKeyDown(keyCode, event);
        }

        return retValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        boolean retValue = true;

        switch (item.getItemId()) 
        {
            case android.R.id.home:
	            handleBackClick();
	            break;

            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    private void handleBackClick() 
    {
        finish();
    }

	/**
	 * Forwards every result to UiLifecycleHelper first, whatever the result code, so login results
	 * reach the session; only a RESULT_OK from the album picker is handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    super.onActivityResult(requestCode, resultCode, data);	     	    
	    mUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);

	    if (resultCode != RESULT_OK)
	    {
	    	return;
	    }
	    
	    
	    switch (requestCode)
        {
            case RESULT_PICK_ALBUM_PHOTOS:

        		final String pictureUrl = data.getStringExtra(ARG_SELECTED_PHOTO_URL);
        		if(!TextUtils.isEmpty(pictureUrl))
        		{
        			// Runs 200 ms later on the main thread, after onActivityResult has returned,
        			// instead of committing the dialog fragment inside this callback.
        			RunOn.mainThreadDelayed(new Runnable() 
        			{							
						@Override
						public void run() 
						{
							createURI(pictureUrl);
						}
					}, 200);
        		}
                break;
    	}
	}	    
	
	/**
	 * Saves the counts, both lists and the launch id; onCreate reads them back, and non-zero
	 * counts stop runFQL from querying again.
	 */
	public void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
        mUiLifecycleHelper.onSaveInstanceState(outState);

        outState.putInt(ARG_PHOTOS_CNT, mPhotosCnt);
        outState.putInt(ARG_ALBUMS_CNT, mAlbumsCnt);

        outState.putSerializable(ARG_PHOTOS, mPhotos);
        outState.putSerializable(ARG_ALBUMS, mAlbums);
        outState.putInt(INTENT_KEY_LAUNCH_ID, mLaunchId);	
        
    }    
    
    public void onPause() 
    {
        super.onPause();
        mUiLifecycleHelper.onPause();
    }
    
    /**
     * The image helper and the request queue are stopped before the session helper and
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() 
    {   
    	mVolleyHelper.onDestroy();
    	if (mRequestQueue != null)
    	{
    		mRequestQueue.stop();
    	}
        mUiLifecycleHelper.onDestroy();
    	
        super.onDestroy();        
    }
    
    @Override
    protected void onResume() 
    {
        super.onResume();
        mUiLifecycleHelper.onResume();

    }

    //
    // FQL related stuff
    //


    int mAlbumsCnt = 0;
    /**
     * Both counts zero means no data is loaded yet; an empty result finishes the activity in
     * onLoadedImagesInfo.
     */
    int mPhotosCnt = 0;

    /**
     * Queries only when nothing is loaded; otherwise it replays the current counts, which hides
     * the dialog, relabels the tabs and refreshes the fragments.
     */
    void runFQL() 
    {
		if(mAlbumsCnt == 0 && mPhotosCnt == 0)
		{
			loadImagesInfo();
		}
		else
		{
			onLoadedImagesInfo(mPhotosCnt, mAlbumsCnt);
		}
    }	
    
    /**
     * Posts all its work to the main thread, so it can be called from the request callback. With
     * photosCnt 3 and albumsCnt 0 the tabs read "<photos label> (3)" and "<albums label> (0)".
     * With both zero a toast is shown and the activity finishes.
     */
    public void onLoadedImagesInfo(final int photosCnt, final int albumsCnt)
    {
    	RunOn.mainThread(new Runnable() 
    	{				
			@Override
			public void run() 
			{
				hideProgressDialog();
				mPhotosCnt = photosCnt;
				mAlbumsCnt = albumsCnt;
								
				if(mPhotosCnt + mAlbumsCnt == 0)
				{
					Toast.makeText(getApplicationContext(), R.string.SelectImage_Facebook_Error_NoData, Toast.LENGTH_SHORT).show();
					finish();
				}
				else
				{
					ActionBar actionBar = getSupportActionBar();
					
					String tabText;
					tabText = String.format(Locale.getDefault(), "%s (%d)", getString(R.string.SelectImage_Facebook_Tab_PhotosOfYou), mPhotosCnt); 							
					actionBar.getTabAt(0).setText(tabText);
	
					tabText = String.format(Locale.getDefault(), "%s (%d)", getString(R.string.SelectImage_Facebook_Tab_Albums), mAlbumsCnt); 							
					actionBar.getTabAt(1).setText(tabText);
					
					notifyFragments();
				}
			}
		});    	
    }
    
    /**
     * Looks up each fragment by its fixed tag and skips any that is not in the FragmentManager.
     */
    private void notifyFragments()
    {
		FragmentManager fm = getSupportFragmentManager();
		FacebookPhotosFragment fragmentPhotos = (FacebookPhotosFragment) fm.findFragmentByTag(FRAGMENT_PHOTOS);
		FacebookAlbumsFragment fragmentAlbums = (FacebookAlbumsFragment) fm.findFragmentByTag(FRAGMENT_ALBUMS);
		
		if(fragmentPhotos != null)
		{
			fragmentPhotos.notifyDataChanged();
		}
		
		if(fragmentAlbums != null)
		{
			fragmentAlbums.notifyDataChanged();
		}    	
    }

    	/**
    	 * Deletes any old file of the same name, writes the bitmap as a JPEG at quality 100 into
    	 * the cache directory of TNEngine's context, and records the absolute path in app
    	 * preferences under "uri". Returns that path, or null if writing throws.
    	 */
    	private String storeToCache(String fileName, Bitmap bitmap) 
    	{
    		String retValue = null;
    		
    		File cacheDir = TNEngine.getContext().getCacheDir();
    		if (cacheDir == null) 
    		{
    			Log.e("Jalmevel", "storeToCache: cacheDir == null");
    		}
    		
    		File imageFile = new File(cacheDir, fileName);
    		SystemUtils.deleteFile(imageFile);
    		
    		OutputStream outStream = null;
    		try 
    		{
    			outStream = new FileOutputStream(imageFile);
    			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
    			
    			SystemUtils.closeClosable(outStream);
    		} 
    		catch (Exception e) 
    		{
    			return null;
    		}
    		finally
    		{
    			if (outStream != null) 
    			{
    				try
    				{
    					outStream.close();
    				}
    				catch(IOException ex)
    				{
    					ex.printStackTrace();
    				}
    			}
    		}
    		
    		FacebookConfig.setAppPreferences(getApplicationContext(), "uri", imageFile.getAbsolutePath());
    		retValue = imageFile.getAbsolutePath();
    		
    		return retValue;
    	}	
    	
	    /**
	     * Serves the fixed fragment list built in onCreate; getItem returns the same instances
	     * each time rather than creating new ones.
	     */
	    public class FacebookPagerAdapter extends FragmentPagerAdapter 
	    {
	        private ArrayList<BaseFragment> fragments;
	
	        public FacebookPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) 
	        {
	            super(fm);
	            this.fragments = fragments;
	        }
	
	        @Override
	        public Fragment getItem(int index) 
	        {        					
	            return this.fragments.get(index);
	        }
	
	        // Fixed tags so the fragments can be looked up again after recreation
	    	@Override
	    	protected String makeFragmentName(int viewId, long id) 
	    	{
	    		// Item id 0 gets the photos tag and 1 the albums tag; any other id gets null.
	    		return id == 0 ? FRAGMENT_PHOTOS : (id == 1 ? FRAGMENT_ALBUMS : null);
	    	}
	    	
	        @Override
	        public int getCount() 
	        {
	            return this.fragments.size();
	        }
	
	    }
	    
	    /**
	     * Typed views over FQL result rows; the SDK maps each getter to a JSON key by turning
	     * camel case into underscores, so getSrcSmall reads src_small.
	     */
	    public static interface ImageInfo extends GraphObject
	    {
	    	public String getSource();
	    	public int getWidth();
	    	public int getHeight();
	    }
	    
	    /**
	     * One row of the all_photos query; getImages holds the available sizes of the photo.
	     */
	    private static interface PhotoSet extends GraphObject
	    {
	    	public String getPid();
	    	public String getSrc();
	    	public String getSrcSmall();

	    	public List<ImageInfo> getImages();
	    }
	    
	    public static interface AlbumInfo extends GraphObject
	    {
	    	public String getAid();
	    	public String getObjectId();
	    	public String getName();
	    	public String getCoverPid();
	    	public int getPhotoCount();
	    }

	    /**
	     * Same fields as PhotoSet; used to read album_covers rows.
	     */
	    private static interface AlbumInfoSet extends PhotoSet
	    {
	    }
	    
	    /**
	     * One named result of the multi-query: its name and its fql_result_set rows.
	     */
	    private static interface MultiFQLQueryItem extends GraphObject
	    {
	    	public List<GraphObject> getFqlResultSet();
	    	String getName();
	    }

		/**
		 * Reads the response's data array and casts each element to clazz; returns null when there
		 * is no graph object or no data array.
		 */
		private static <T extends GraphObject> List<T> typedListFromResponse(Response response, Class<T> clazz) 
		{
		    List<T> list = null;
		    
		    GraphMultiResult multiResult = response.getGraphObjectAs(GraphMultiResult.class);
		    if (multiResult != null) 
		        {
		        GraphObjectList<GraphObject> data = multiResult.getData();
		        if (data != null) 
		        {
		            list = data.castToListOf(clazz);
		        }
		    }
		    return list;
		}

		/**
		 * With no network it shows a toast and finishes. Otherwise it shows the dialog, clears
		 * both lists and sends one request that carries three named FQL queries.
		 */
		private void loadImagesInfo()
		{
	    	if(!TNEngine.isNetworkAvailable(this))
	    	{
	    		Toast.makeText(this, R.string.Error_NoConnection, Toast.LENGTH_LONG).show();
				finish();	    		
	    	}
	    	else
	    	{
	    		showProgressDialog(R.string.SelectImage_Facebook_Message_Loading);
	
	    		mPhotos.clear();
	    		mAlbums.clear();
	    		
	    		// all_photos picks photos the user is tagged in, albums picks the user's albums
	    		// that hold at least one photo, and album_covers reads the cover photos of those
	    		// albums through #albums, so it depends on the albums result in the same
	    		// multi-query.
	    		final String fqlQuery = "{'all_photos': 'SELECT pid, src, src_small, images FROM photo " +
	    								"WHERE pid in (SELECT pid FROM photo_tag WHERE subject=me())'," + 
	    								"'albums': 'SELECT aid, object_id, cover_pid, name, photo_count FROM album WHERE owner = me() AND photo_count > 0'," +
	    								"'album_covers':'SELECT pid, src, src_small FROM photo WHERE pid IN (SELECT cover_pid FROM #albums)'" +
	    								"}";
	        	Bundle params = new Bundle();
	    	    params.putString("q", fqlQuery);
	    		Session session = Session.getActiveSession();
	    	
	    	    Request request = new Request(session, 
	    	    							  "/fql",                         
	    	                                  params,                         
	    	                                  HttpMethod.GET,                 
	    	                                  new Request.Callback()
			    	                          {
	    	    									public void onCompleted(Response response) 
		    	    								{
	    	    										TNLog.i("FQL Request came back");
	    	    										List<MultiFQLQueryItem> postResponse = typedListFromResponse(response, MultiFQLQueryItem.class);
	    	    									
	    	    										// A response without a data list counts as no data:
	    	    										// the activity shows the no-data toast and finishes.
	    	    										if (postResponse == null) 	
	    	    										{
	    	    											onLoadedImagesInfo(0, 0);
	    	    										}
	    	    										else
	    	    										{
	    	    											// Index the result sets by query name
	    	    										    TreeMap<String, Integer> mapMfqis = new TreeMap<String, Integer>();
	    	    										    // Result sets are found by query name, not by their
	    	    										    // position in the response.
	    	    										    for(int i = 0; i < postResponse.size(); i++)
	    	    										    {
	    	    										    	mapMfqis.put(postResponse.get(i).getName(), i);
	    	    										    }

	    	    											MultiFQLQueryItem allPhotos = postResponse.get(mapMfqis.get("all_photos"));
	    	    											List<GraphObject> listPhotos = allPhotos.getFqlResultSet();
	    	    											int photosCnt = listPhotos.size();
	    	    											for(GraphObject go : listPhotos)
	    	    											{
	    	    												PhotoSet ps = go.cast(PhotoSet.class);
	    	    												List<ImageInfo> lst = ps.getImages();
	    	    												// Takes the first entry of images as the full-size
	    	    												// image; its URL and size are stored as
	    	    												// mOriginalUrl, mWidth and mHeight.
	    	    												ImageInfo originalImage = lst.get(0);


	    	    												
	    	    												FacebookImage fbImg = new FacebookImage();
	    	    												
	    	    												fbImg.mPid = ps.getPid(); 
	    	    												fbImg.mThumbUrl = ps.getSrc();
	    	    												fbImg.mThumbSmallUrl = ps.getSrcSmall();
	    	    												fbImg.mOriginalUrl = originalImage.getSource();
	    	    												fbImg.mWidth = originalImage.getWidth();
	    	    												fbImg.mHeight = originalImage.getHeight();
	    	    												
	    	    												mPhotos.add(fbImg);
	    	    												
	    	    											}
	    	    				
	    	    											MultiFQLQueryItem albums = postResponse.get(mapMfqis.get("albums"));
	    	    											List<GraphObject> listAlbums = albums.getFqlResultSet();
	    	    											// albumsCnt counts album rows, while mAlbums gains
	    	    											// one entry per cover row below, so the tab count
	    	    											// and the list size can differ.
	    	    											int albumsCnt = listAlbums.size();
	
	    	    											// Maps each cover photo id to its album, so cover
	    	    											// rows can be joined back to their album.
	    	    											HashMap<String, AlbumInfo> mapCovers = new HashMap<String, AlbumInfo>();
	    	    											for(GraphObject go : listAlbums)
	    	    											{
	    	    												AlbumInfo ai = go.cast(AlbumInfo.class);
	    	    												String coverPid = ai.getCoverPid();
	    	    												mapCovers.put(coverPid, ai);
	    	    											}
	    	    											
	    	    											MultiFQLQueryItem albumCovers = postResponse.get(mapMfqis.get("album_covers"));
	    	    											List<GraphObject> listAlbumCovers = albumCovers.getFqlResultSet();
	    	    											// Builds one FacebookAlbum per cover row by joining
	    	    											// on pid: name, ids and photo count come from the
	    	    											// album row, and the cover URLs from the photo row.
	    	    											for(GraphObject go : listAlbumCovers)
	    	    											{
	    	    												AlbumInfoSet ais = go.cast(AlbumInfoSet.class);
	    	    												String coverPid = ais.getPid();
	    	    												AlbumInfo ai = mapCovers.get(coverPid);
	    	    												
	    	    												FacebookAlbum fbAlbum = new FacebookAlbum();
	    	    												
	    	    												fbAlbum.mAid = ai.getAid();
	    	    												fbAlbum.mObjectId = ai.getObjectId();
	    	    												fbAlbum.mCoverUrl = ais.getSrc();
	    	    												fbAlbum.mCoverSmallUrl = ais.getSrcSmall();
	    	    												fbAlbum.mName = ai.getName();
	    	    												fbAlbum.mPhotoCount = ai.getPhotoCount();
	    	    												
	    	    												mAlbums.add(fbAlbum);
	    	    											}
	    	    											
	    	    											TNLog.i(String.format("Photos: %d, Albums: %d", photosCnt, albumsCnt)); 
	    	    											
	    	    											onLoadedImagesInfo(photosCnt, albumsCnt);
	    	    										}
	    	    									}
	    	    								});
	    	    // Runs asynchronously; onLoadedImagesInfo moves the UI work to the main thread.
	    	    Request.executeBatchAsync(request);
	    	}
		}

		/**
		 * Gives the fragments, through their listener interfaces, the VolleyHelper's loader for
		 * thumbnails.
		 */
		@Override
		public ImageLoader getImageLoader() 
		{
			return mVolleyHelper.getImageLoader();
		}

		/**
		 * The position indexes mPhotos; the full-size URL is downloaded.
		 */
		@Override
		public void onPhotoSelected(int position) 
		{
			String pictureUrl = mPhotos.get(position).mOriginalUrl; 
			createURI(pictureUrl);		
		}

		/**
		 * Passes the album's ids, name and photo count to AlbumPhotosActivity; the photo chosen
		 * there comes back through onActivityResult.
		 */
		@Override
		public void onAlbumSelected(int position) 
		{
			
			Intent intent = new Intent(this, AlbumPhotosActivity.class);
			
			intent.putExtra(AlbumPhotosActivity.ARG_ALBUM_ID, mAlbums.get(position).mAid);
	    	intent.putExtra(AlbumPhotosActivity.ARG_ALBUM_OBJECT_ID, mAlbums.get(position).mObjectId);
	    	intent.putExtra(AlbumPhotosActivity.ARG_ALBUM_NAME, mAlbums.get(position).mName);
	    	intent.putExtra(AlbumPhotosActivity.ARG_ALBUM_PHOTOS_CNT, mAlbums.get(position).mPhotoCount);
			
	    	startActivityForResult(intent, RESULT_PICK_ALBUM_PHOTOS);
		}

		/**
		 * Ignored until onCreate has finished, because mViewPager may not be set yet.
		 */
		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) 
		{
			if(mInitialised)
			{
				mViewPager.setCurrentItem(tab.getPosition());
			}
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) 
		{
			
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) 
		{
			
		}
}
