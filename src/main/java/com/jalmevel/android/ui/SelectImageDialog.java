package com.jalmevel.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.TNAnalytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.holoeverywhere.app.AlertDialog;

public class SelectImageDialog extends AlertDialog {
	/**
	 * Public and static, so the target of the last camera request, set by takePhoto, outlives this
	 * dialog, which is dismissed right after the camera is launched.
	 */
	public static Uri mediaUri;
	public static File mediaFile;
	public static String timeStamp;
	public static String imagePath;
	
	/**
	 * Picks the analytics path prefix: 1 and 0 each map to their own prefix, and any other value
	 * logs nothing. Set it before showing the dialog so onStart tracks the right screen.
	 */
	private int launchID = 0;

	public interface Callback {
		void onImageChosen(Uri uri);
	}
	
	public SelectImageDialog(final TNActivity activity) {
		super(activity, true, null);
		setTitle(R.string.SelectImage_Title);
		final View view = activity.getLayoutInflater().inflate(R.layout.dialog_selectimage, null);
		setView(view);
	
		setOnClickListener(view, R.id.chooseImage, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseImage(activity);
				SelectImageDialog.this.dismiss();
			}
		});
		
		setOnClickListener(view, R.id.chooser, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showImageChooser(activity);
				SelectImageDialog.this.dismiss();
			}
		});
		
		setOnClickListener(view, R.id.takeAPhoto, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePhoto(activity);
				SelectImageDialog.this.dismiss();
			}
		});

		// A missing package manager leaves hasCamera false. The photo option and its separator are
		// then hidden, just as on a device with neither a back nor a front camera.
		boolean hasCamera = false;
		PackageManager packageManager = activity.getPackageManager();
		if (packageManager != null){
		    hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
		}

		if (!hasCamera) {
            View takeAPhotoView = null;

            if (view != null){
                takeAPhotoView = view.findViewById(R.id.takeAPhoto);
            }

            if (takeAPhotoView != null) {
                takeAPhotoView.setVisibility(View.GONE);
            }

            View separatorView = null;

            if (view != null){
                separatorView = view.findViewById(R.id.separator1);
            }

            if (separatorView != null) {
                separatorView.setVisibility(View.GONE);
            }
        }
	}

	/**
	 * Missing root or target views are skipped silently, so a layout lacking one of the three ids
	 * simply gets no listener for it.
	 */
	private void setOnClickListener(final View view, final int rid, final View.OnClickListener onClickListener) {

		if (view != null){
			final View targetView = view.findViewById(rid);
			if (targetView != null) {
				targetView.setOnClickListener(onClickListener);
			}
		}
	}
	
	public void setLaunchId(int launchId) {
		launchID = launchId;
	}
	
	public void chooseImage(Activity activity) {
        if (launchID == 1) {
        	TNAnalytics.trackScreen("/card/fce/select_photo/gallery");
        } else if (launchID == 0) {
        	TNAnalytics.trackScreen("/card/pc/select_photo/gallery");
        }
		
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        PackageManager packageManager = activity.getPackageManager();

        if (packageManager != null) {
	        // Lists every activity able to answer the request. The first one whose class name
	        // passes detectedGalleryAppPackage becomes the explicit component, and the search
	        // stops.
	        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
	
	        if (infos != null && infos.size() != 0) {
	
	            for (ResolveInfo info : infos) {
	
	            	if(info != null && info.activityInfo != null) {
	            		Log.d("Jalmevel", "SelectImageDialog::chooseImage::info.activityInfo.name="+info.activityInfo.name);
	            	
		                if(detectedGalleryAppPackage(info)) {
		                    intent.setComponent(new ComponentName(info.activityInfo.packageName,
		                                        info.activityInfo.name));
		                    break;
						}
                	}
	
                }
            }
        }
        
        // With no pinned gallery, the request goes through a chooser titled "Select Picture"
        // instead of straight to one app.
        if( intent.getComponent() == null){
        	activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1235);
        }else{
        	
        	activity.startActivityForResult(intent, 1235);
        }        
	}

	public void showImageChooser(Activity activity) {
        if (launchID == 1) {
        	TNAnalytics.trackScreen("/card/fce/select_photo/gallery");
        } else if (launchID == 0) {
        	TNAnalytics.trackScreen("/card/pc/select_photo/gallery");
        }
		
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.SelectImage_Title)), 1235);
	}

	public void takePhoto(Activity activity) {
        if (launchID == 1) {
        	TNAnalytics.trackScreen("/card/fce/select_photo/camera");
        } else if (launchID == 0) {
        	TNAnalytics.trackScreen("/card/pc/select_photo/camera");
        }
        
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File mediaStorageDir = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getContext().getResources().getString(R.string.Generic_Jalmevel) );
		// If the folder is absent and cannot be created, the failure is only logged: no camera
		// starts, and the static fields keep their earlier values.
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			Log.d("JalmevelApp", "failed to create directory");
		} else {
			// The name is "IMG_", a timestamp in the pattern yyyyMMdd_HHmmss, then ".jpg". The
			// timestamp only resolves to seconds, so two photos taken in the same second get the
			// same path.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss"); 
			timeStamp = sdf.format(new Date());
			imagePath = mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg";
			mediaFile = new File(imagePath);
			mediaUri = Uri.fromFile(mediaFile); 

			// EXTRA_OUTPUT tells the camera app to write the full image to this file URI.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);  
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			activity.startActivityForResult(intent, 1234);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();

        // Logs the dialog itself each time it starts, separately from the screens logged when an
        // option is tapped.
        if (launchID == 1) {
        	TNAnalytics.trackScreen("/card/fce/select_photo");
        } else if (launchID == 0) {
        	TNAnalytics.trackScreen("/card/pc/select_photo");
        }
	}

    /**
     * Exact, case-sensitive match against a fixed list of activity class names; a null or empty
     * name never matches.
     */
    private boolean detectedGalleryAppPackage(ResolveInfo info) {
        return info != null &&
                info.activityInfo != null &&
                !TextUtils.isEmpty(info.activityInfo.name) &&
                (
                    info.activityInfo.name.compareTo("com.cooliris.media.Gallery") == 0 ||
                            info.activityInfo.name.compareTo("com.htc.album.CollectionsActivity") == 0 ||
                            info.activityInfo.name.compareTo("com.sonyericsson.android.mediascape.refactor.activity.GetContentImageActivity") == 0 ||
                            info.activityInfo.name.compareTo("com.sonyericsson.gallery.Gallery") == 0 ||
                            info.activityInfo.name.compareTo("com.sonyericsson.album.grid.GridActivity") == 0 ||
                            info.activityInfo.name.compareTo("com.android.gallery3d.app.Gallery") == 0 ||
                            info.activityInfo.name.compareTo("com.sec.android.gallery3d.app.Gallery") == 0 ||
                            info.activityInfo.name.compareTo("com.sonyericsson.android.mediascape.activity.MediascapePhotoPickerConnector") == 0
                );
    }
}
