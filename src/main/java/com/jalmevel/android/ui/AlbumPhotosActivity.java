/*
 * Lets the user pick one photo from a Facebook album and returns its full-size URL to the calling
 * activity. onCreate reads the album fields from the launching intent or from saved state, titles
 * the screen, and calls loadImagesInfo. loadImagesInfo sends an FQL multi-query through the
 * Facebook SDK, and its callback turns each result row into a FacebookImage appended to the static
 * mPhotos list. deliverLoadingResult then dismisses the progress dialog and gives mPhotos to the
 * FacebookPhotosFragment, whose taps come back through onPhotoSelected.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.android.volley.toolbox.ImageLoader;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.VolleyHelper;
import com.jalmevel.android.objecttypes.FacebookImage;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.facebook.FacebookPhotosFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.holoeverywhere.widget.TextView;

public class AlbumPhotosActivity extends TNActivity implements
		FacebookPhotosFragment.FacebookPhotosListener {
	/**
	 * Passed to the VolleyHelper created in onCreate.
	 */
	private static final String TAG_ALBUM_PHOTOS = AlbumPhotosActivity.class.getSimpleName() + ".TAG_ALBUM_PHOTOS";
	
	
	/**
	 * Typed view of one row of the album_photos result; the SDK's GraphObject proxy maps each
	 * getter to a snake_case key, so getSrcSmall reads src_small.
	 */
	private interface PhotoSet extends GraphObject {

		public String getSrc();
		public String getSrcSmall();
		public List<ImageInfo> getImages();
		public String getPid();
		
		
	}	
	
	/**
	 * One entry of a multi-query response: the query's name as given in the query JSON, and its
	 * rows, read from fql_result_set.
	 */
	private interface MultiFQLQueryItem extends GraphObject {
		public String getName();
		public List<GraphObject> getFqlResultSet();
	}
	
	/**
	 * One size variant of a photo from the images column; only the first entry is read, as the
	 * original.
	 */
	public interface ImageInfo extends GraphObject {
		public String getSource();
		public int getHeight();
		public int getWidth();	
	}
	
	
	
	/**
	 * Tag under which the progress dialog fragment is shown and later found again to update or
	 * dismiss it.
	 */
	private static final String DIALOG_PROGRESS = "com.jalmevel.android.DIALOG_PROGRESS";
	/**
	 * These keys serve both the launching intent and the saved-state bundle; only the album object
	 * id feeds the query.
	 */
	public static final String ARG_ALBUM_ID = AlbumPhotosActivity.class.getSimpleName() + ".ARG_ALBUM_ID";
	public static final String ARG_ALBUM_OBJECT_ID = AlbumPhotosActivity.class.getSimpleName() + ".ARG_ALBUM_OBJECT_ID";
	public static final String ARG_ALBUM_NAME = AlbumPhotosActivity.class.getSimpleName() + ".ARG_ALBUM_NAME";
	public static final String ARG_ALBUM_PHOTOS_CNT = AlbumPhotosActivity.class.getSimpleName() + ".ARG_ALBUM_PHOTOS_CNT";

	
	/**
	 * Static, so the list outlives the activity instance and is shared by every instance; it is
	 * cleared at the start of each load.
	 */
	public static ArrayList<FacebookImage> mPhotos = new ArrayList<FacebookImage>(); 
	
	private String mAlbumId; 
	private String mAlbumName; 
	private String mAlbumObjectId; 
	private int mPhotosCnt;
	
	private VolleyHelper mVolleyHelper;
	
	private final String FRAGMENT_PHOTOS = AlbumPhotosActivity.class.getSimpleName() + ".FRAGMENT_PHOTOS";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_album_photos);
		mVolleyHelper = new VolleyHelper(TAG_ALBUM_PHOTOS);
		
		// Saved state wins over intent extras because onSaveInstanceState writes the same four
		// keys; with neither present, no field is set and no load starts.
		Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
		if (null != extras) {
			ActionBar abar = getSupportActionBar();
			if (null != abar) {
				abar.setTitle(R.string.SelectImage_Facebook_Title_Photos);
				abar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME 
						| ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
			}
			
			mAlbumId = extras.getString(ARG_ALBUM_ID);
			mAlbumObjectId = extras.getString(ARG_ALBUM_OBJECT_ID);
			mAlbumName = extras.getString(ARG_ALBUM_NAME);
			mPhotosCnt = extras.getInt(ARG_ALBUM_PHOTOS_CNT);
			
			TextView title = (TextView) findViewById(R.id.Generic_Title);
			if (null != title) {
				// The count shown comes from the extras, not from the number of photos actually
				// loaded.
				title.setText(getString(R.string.SelectImage_Facebook_Album_Title, mAlbumName, mPhotosCnt));
			}
			
			// Loading runs on first creation, or after a restore that finds the static mPhotos
			// list empty.
			if (null == savedInstanceState || mPhotos.isEmpty()) {
				loadImagesInfo();
			}
		}
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(ARG_ALBUM_ID, mAlbumId);
		outState.putString(ARG_ALBUM_OBJECT_ID, mAlbumObjectId);
		outState.putString(ARG_ALBUM_NAME, mAlbumName);
		outState.putInt(ARG_ALBUM_PHOTOS_CNT, mPhotosCnt);
	}

	@Override
	protected void onDestroy() {
		mVolleyHelper.onDestroy();
		super.onDestroy();
	}
	
	
	/**
	 * One of album photo selected.
	 * @param position - Position of the selected photo
	 */
	@Override
	public void onPhotoSelected(int position) {
		// Only a position inside the loaded list returns a result; otherwise a toast shows and the
		// activity stays open.
		if (null != mPhotos && mPhotos.size() > position) {
			// We found photo by position, so send it back
			Intent intent = new Intent();
			// The caller reads the URL under the key defined by FacebookPhotosActivity.
			intent.putExtra(FacebookPhotosActivity.ARG_SELECTED_PHOTO_URL, mPhotos.get(position).mOriginalUrl);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Toast.makeText(this, R.string.Error_Generic, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	@Override
	public ImageLoader getImageLoader() {
		return mVolleyHelper.getImageLoader();
	}
	
	
    /**
     * Reads the response's top-level data array and views each element as clazz; returns null when
     * there is no graph object or no data array.
     */
    private static <T extends GraphObject> List<T> typedListFromResponse(Response response,
            Class<T>  clazz) {
        GraphMultiResult multiResult =
            response.getGraphObjectAs(GraphMultiResult.class);
        if (multiResult != null) {
            GraphObjectList<GraphObject> data = multiResult.getData();
            if (data != null) {
                return data.castToListOf(clazz);
            }
        }
        return null;
    }
	
	private void loadImagesInfo() {
		if (!TNEngine.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.Error_NoConnection, Toast.LENGTH_LONG).show();
			// Closing without setResult makes the caller receive RESULT_CANCELED.
			finish();
		} else {
			showProgressDialog(R.string.SelectImage_Facebook_Message_Loading);
			// Cleared before the request so a reload does not append to photos from an earlier
			// load.
			mPhotos.clear();
			
			
			// Prepare and launch the query
			String fqlQuery = "{'album_photos': 'SELECT pid, src, src_small, images FROM photo WHERE album_object_id = \"" + mAlbumObjectId + "\"'}";
			Bundle params = new Bundle();
			params.putString("q", fqlQuery);
			Session session = Session.getActiveSession();
			Request request = new Request(session, "/fql", params, HttpMethod.GET,
					new Request.Callback() { 
				
				@Override
				public void onCompleted(Response response) {
					TNLog.i("FQL Request came back");
					List<MultiFQLQueryItem> postResponse = typedListFromResponse(response, MultiFQLQueryItem.class); 
					// Reporting zero still hides the progress dialog and shows the empty-album
					// toast.
					if (postResponse == null) {
						AlbumPhotosActivity.this.deliverLoadingResult(0);
					} else {
						// Maps each query name to its index so the result is found by name,
						// whatever order the response uses; a repeated name keeps the later index.
						TreeMap<String, Integer> mapMfqis = new TreeMap<String, Integer>();
						for (int i = 0; i < postResponse.size(); ++i) {
							mapMfqis.put(postResponse.get(i).getName(), i);
						}

						MultiFQLQueryItem allPhotos = postResponse.get(mapMfqis.get("album_photos"));
						List<GraphObject> listPhotos = allPhotos.getFqlResultSet();
						for (GraphObject go : listPhotos) {
							PhotoSet ps = go.cast(PhotoSet.class);
							List<ImageInfo> lst = ps.getImages();
							// The first images entry supplies the full-size URL and dimensions,
							// while src and src_small supply the two thumbnail URLs.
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
						// The reported count is the number of rows in the result set, which
						// matches the photos appended here.
						AlbumPhotosActivity.this.deliverLoadingResult(listPhotos != null ? listPhotos.size() : 0);
					}
				}
	               
	        }); 
			
			
			Request.executeBatchAsync(request);
		}
	}
	

	/**
	 * If a dialog with this tag is already resumed, only its message changes, so no second dialog
	 * stacks up; a show that throws IllegalStateException is logged and no dialog appears.
	 */
	private void showProgressDialog(int msgResId) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		
		if (null == fragmentManager) {
			TNLog.w(this, "showProgressDialog: Unable to setup card front control fragment");
		} else {
			ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(DIALOG_PROGRESS);	
			
			if (null != existingFragment && existingFragment.isResumed()) {
				if (null != existingFragment) {
					existingFragment.updateMessage(getString(msgResId));
				}
				
			} else {
				ProgressDialogFragment infoDialog = ProgressDialogFragment.newInstance(getString(msgResId));
				
				try {
					infoDialog.show(getSupportFragmentManager(), DIALOG_PROGRESS);
				} catch (IllegalStateException e) {
					TNLog.e(this, "showProgressDialog", e);
					
				}
			}
			
		}
	}
	
	private void hideProgressDialog() {
		FragmentManager fragmentManager = getSupportFragmentManager();
			
		if (null == fragmentManager) {
			TNLog.w(this, "showProgressDialog: Unable to setup card front control fragment");
		} else {
			ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(DIALOG_PROGRESS);
			
			if (null != existingFragment) {
				// Allowing state loss lets the dismiss go through even when it runs after the
				// activity's state has been saved.
				existingFragment.dismissAllowingStateLoss();
			}
		}	
	}
	
	
	
	
	/**
	 * Called from the request callback; the dialog and fragment updates are wrapped in a Runnable
	 * passed to RunOn.mainThread.
	 */
	public void deliverLoadingResult(final int photosCnt) { 
		RunOn.mainThread(new Runnable() {
			@Override
			public void run() {
				hideProgressDialog();
				if (photosCnt == 0) {
					TNLog.toast(AlbumPhotosActivity.this, "Empty album!");
				}
				// The fragment is found by its container id in the layout; if it is absent, the
				// photos stay only in mPhotos.
				FacebookPhotosFragment photosFragment =  (FacebookPhotosFragment) getSupportFragmentManager().findFragmentById(R.id.Form_Facebook_Album_Photos);
				if (null != photosFragment) {
					photosFragment.setPhotosArray(mPhotos);
				}
			}
		});
	}
	
}
