/*
 * Provides shared behaviour for the app's activities. On create and resume it fetches the engine
 * and locks phones to portrait while the static lock is on; between onStart and onStop it listens
 * for offers and shows an offer image dialog, but only while resumed. onActivityResult routes
 * every result: result 2000 closes each activity above Main, camera and gallery results become a
 * URI passed to the image callback and a broadcast, and wallet results go to hooks that subclasses
 * override. Attached fragments are tracked weakly, newest first, so Back pops a resumed child back
 * stack before the activity's own. An analytics helper lives in a static field, is kept in
 * instance state, and is replaced by a no-op helper when unset.
 */
package com.jalmevel.android.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.actionbarsherlock.view.MenuItem;
import com.bugsnag.MetaData;
import com.bugsnag.android.Bugsnag;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.common.eventbus.Subscribe;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.debug.ViewServer;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.objecttypes.OfferManager;
import com.jalmevel.android.objecttypes.TNOfferCode;
import com.jalmevel.android.ui.constants.UIConstants;
import com.jalmevel.android.ui.fragments.NetworkImageDialogFragment;
import com.jalmevel.android.ui.fragments.RetainFragment;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import org.holoeverywhere.app.Activity;
import org.jetbrains.annotations.NotNull;

public class TNActivity extends Activity implements UIConstants {
	

    /**
     * Broadcast action sent by broadcastChangeIntent once a camera or gallery image is chosen; the
     * URI travels in the extra named by the next constant.
     */
    public static final String IMAGE_CHOSEN_BROADCAST_INTENT = "com.jalmevel.android.ui.IMAGE_CHANGED";
    public static final String IMAGE_CHOSEN_BROADCAST_URI_PARAMETER = "com.jalmevel.PICTURE_URI";

    /**
     * Tag used to find an already showing offer dialog, so a second offer does not stack another
     * copy.
     */
    private static final String FRAGMENT_TAG_OFFER_DIALOG    = TNActivity.class.getSimpleName() + ".FRAGMENT_TAG_OFFER_DIALOG";
    public  static final String KEY_ANALYTICS                = TNActivity.class.getSimpleName() + ".ANALYTICS";

    /**
     * Static, so the lock and the view server switch apply to every TNActivity at once;
     * forceOrientation reads the lock on each create and resume.
     */
    private static boolean sOrientationLock = true;
    private static boolean sViewServerEnabled = false;

    public static boolean isOrientationLocked() {
        return sOrientationLock;
    }

    public static void setOrientationLock(boolean orientationLock) {
        TNActivity.sOrientationLock = orientationLock;
    }

    public static boolean getUseViewServer() {
        return sViewServerEnabled;
    }
    public static void setUseViewServer(boolean useServer) {
        sViewServerEnabled = useServer;
    }

    public static String mCurrentProductType = "PC";
	TNEngine engine;
	protected int id;
    /**
     * Set true at the end of onResume and false in onPause; the offer receiver reads it so it
     * shows dialogs only while this activity is in the foreground.
     */
    private boolean mResumed = false;

    //Attached fragments, most recently attached first
    protected final LinkedList<WeakReference<Fragment>> mFragments = new LinkedList<WeakReference<Fragment>>();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Each instance takes a value from the shared generator as its id, which getId returns.
		this.id = Jalmevel.generator.nextInt();
		engine = TNEngine.getInstance(this);
        forceOrientation();

        // Restores the helper saved under KEY_ANALYTICS; because the field is static, this
        // replaces the helper seen by every activity.
        if (icicle != null)
            mAnalyticsTrackerHelper = icicle.getParcelable(KEY_ANALYTICS);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the intent that first
        // started the activity.
        setIntent(intent);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
        if (getUseViewServer()) {
            ViewServer.get(this).addWindow(this);
        }

        // Paired with the unregister in onStop, so offers arrive only while started; the receiver
        // also requires mResumed.
        OfferManager.getInstance(this).registerListener(mOfferReceiver);
    }

    @Override
	protected void onStop() {
        if (getUseViewServer()) {
            ViewServer.get(this).removeWindow(this);
        }

        OfferManager.getInstance(this).unregisterListener(mOfferReceiver);
        super.onStop();
	}

	@Override 
	protected void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // addFirst keeps the newest fragment at the front; weak references let detached fragments
        // be collected, and popChildBackStacks prunes the cleared entries.
        mFragments.addFirst(new WeakReference<Fragment>(fragment));
    }

    /**
     * Walks the tracked fragments newest first, dropping collected ones, and returns true at the
     * first resumed fragment whose child back stack pops; false if none did. Example: [B resumed
     * with an empty child stack, A resumed with one entry] gives no pop for B, a pop for A, and
     * true.
     */
    protected boolean popChildBackStacks() {

        Iterator<WeakReference<Fragment>> it = mFragments.iterator();
        while (it.hasNext()) {
            WeakReference<Fragment> fragment = it.next();
            Fragment stackFragment = fragment.get();
            if (stackFragment == null) { //Housekeeping
                it.remove();
            } else if (stackFragment.isResumed()) {
                //Only resumed fragments get their child back stack popped
                FragmentManager childfm = stackFragment.getChildFragmentManager();
                if (childfm.popBackStackImmediate())
                    return true;
            }
        }
        return false;
    }


    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The default Back handling, which may finish the activity, runs only when no child
            // back stack was popped.
            return popChildBackStacks() || super.onKeyDown(keyCode, event);

        } else if (!(this instanceof Main) && keyCode == KeyEvent.KEYCODE_MENU) { //The menu key is only handled on Main
            // Returning true consumes the Menu key on every activity except Main, so the default
            // menu does not open there.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
	}

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches the engine again if the field is null at resume time.
        if (engine == null) {
            engine = TNEngine.getInstance(this);
        }

        forceOrientation();
        // Rebuilds the options menu each time the activity comes back to the foreground.
        supportInvalidateOptionsMenu();

        if (getUseViewServer()) {
            ViewServer.get(this).setFocusedWindow(this);
        }
        mResumed = true;
    }

    @Override
    protected void onPause() {

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard as the activity leaves the foreground, using the decor view's window
        // token.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        mResumed = false;
        super.onPause();
    }



    private void forceOrientation() {
        // Phones are locked to portrait while the lock is on; tablets auto-rotate
        if (!IntentUtils.isTablet(this) && isOrientationLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Each activity other than Main passes 2000 on to its own caller and finishes, so the
        // chain closes back down to Main, which falls through to normal handling.
        if (resultCode == 2000) {
            if (!(this instanceof Main)) { //We are closing every activity above Main
                TNLog.d(this, "FINISHING " + SystemUtils.getClazz(this).getName());
                this.setResult(2000); //We pass this on to whoever called this
                this.finish();
                return;
            }
        }

        TNLog.wtf(">> TNActivity: requestCode = " + Jalmevel.getRequestName(requestCode) + " resultCode = " + resultCode);

        // Image handling runs only on RESULT_OK: request 1234 goes to the camera path, 1235 to the
        // gallery path.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1234) {
                handleCameraImage(intent);

            } else if (requestCode == 1235) {
                handleGalleryImage(intent);
            }
        }

        // This switch runs for every request code, image ones included;
        // handleIfGoogleWalletResponse ignores codes other than 2014, 2015 and 2016.
        switch (resultCode) {
            case RESULT_OK:
                handleIfGoogleWalletResponse(requestCode, intent);
                break;

            case RESULT_CANCELED:
                TNLog.wtf(">> TNActivity: GW GOT CANCELLED");

                // Subclasses override onRequestCancelled to react to a cancelled request.
                onRequestCancelled(requestCode, intent);
                break;

            // Result code 1 is forwarded only when the wallet error extra is present; a missing
            // extra reads as -1 but is never reached.
            case 1:
                if (intent != null && intent.hasExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE")) {
                    int errorCode = intent.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", -1);

                    TNLog.wtf(">> TNActivity: GW error = " + errorCode);

                    onGoogleWalletError(errorCode);
                }
                break;
        }
    }

    /**
     * Default hook only logs.
     */
    protected void onRequestCancelled(int requestCode, Intent intent) {
        TNLog.wtf(">> TNActivity: DEFAULT onRequestCancelled()");
    }


    /**
     * Maps 2014 to a first masked wallet, 2015 to an updated masked wallet and 2016 to a full
     * wallet; each hook runs only if the intent carries the matching extra, otherwise nothing
     * happens.
     */
    private void handleIfGoogleWalletResponse(int requestCode, Intent intent) {
        if (requestCode == 2014) {
            if (intent != null && intent.hasExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET")) {

                TNLog.wtf("GOT MASKED WALLET");

                MaskedWallet maskedWallet = intent.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");

                onGoogleMaskedWalletResult(maskedWallet);
            }

        } else if (requestCode == 2015) {
            if (intent != null && intent.hasExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET")) {

                TNLog.wtf("GOT UPDATED MASKED WALLET");

                MaskedWallet maskedWallet = intent.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                onGoogleMaskedWalletUpdated(maskedWallet);
            }

        } else if (requestCode == 2016) {
            if (intent != null && intent.hasExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET")) {

                TNLog.wtf("GOT FULL WALLET");

                FullWallet fullWallet = intent.getParcelableExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET");

                onGoogleFullWalletLoaded(fullWallet);
            }
        }
    }

    /**
     * A null intent or null data means no image, so no callback and no broadcast; otherwise the
     * callback runs only if this activity implements SelectImageDialog.Callback, and the broadcast
     * is sent either way.
     */
    private void handleGalleryImage(Intent data) {
        Uri imageUri = null;
        if (data != null) {
            imageUri = data.getData();
        }

        if (imageUri != null) {
        	if (this instanceof SelectImageDialog.Callback) {
                SelectImageDialog.Callback i = (SelectImageDialog.Callback) this;
                i.onImageChosen(imageUri);
            }
            broadcastChangeIntent(imageUri);
        }
    }

    /**
     * The URI comes from the intent or from SelectImageDialog.mediaUri via IntentUtils; a
     * ClassCastException is printed and treated as no image.
     */
    private void handleCameraImage(Intent data) {
        Uri imageUri = null;
        try{
            imageUri = IntentUtils.getImageUriFromIntent(data, SelectImageDialog.mediaUri);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        if (imageUri != null) {
        	//notify observers of the new image
    		this.getContentResolver().notifyChange(imageUri, null);

            if (this instanceof SelectImageDialog.Callback) {
                SelectImageDialog.Callback i = (SelectImageDialog.Callback) this;
                i.onImageChosen(imageUri);
            }
            broadcastChangeIntent(imageUri);
            
            // The media store row is written only on API levels above Honeycomb, so not on
            // Honeycomb itself.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
                //register the picture in the media store
                savePicture();
            }

        }
    }

    public TNEngine getEngine() {
        return this.engine;
    }

    public int getId() {
    	return this.id;
    }

    /**
     * Finds or creates the retained fragment in the support fragment manager and returns the
     * object it holds.
     */
    protected Object getRetainObject() {
        RetainFragment retainFragment = RetainFragment.findOrCreateRetainFragment(getSupportFragmentManager());
        return retainFragment.getObject();
    }

    /**
     * Builds a media store row from SelectImageDialog's static timestamp and image path; bucket
     * and size fields are added only when mediaFile is set.
     */
    private void savePicture() {
        ContentValues values = new ContentValues();
        values.put("title", "IMG_" + SelectImageDialog.timeStamp);
        values.put("_display_name", "");
        values.put("description", "");
        values.put("date_added", SelectImageDialog.timeStamp);
        values.put("datetaken", SelectImageDialog.timeStamp);
        values.put("date_modified", SelectImageDialog.timeStamp);
        values.put("mime_type", "image/jpeg");
        values.put("orientation", Integer.valueOf(0));

        if (SelectImageDialog.mediaFile != null) {
            File parent = SelectImageDialog.mediaFile.getParentFile();
            String path = parent.toString().toLowerCase();
            String name = parent.getName().toLowerCase();
            // The bucket id is the hash of the lowercased parent path; a parent "/sdcard/DCIM"
            // hashes "/sdcard/dcim" and gets the display name "dcim".
            values.put("bucket_id", Integer.valueOf(path.hashCode()));
            values.put("bucket_display_name", name);
            values.put("_size", Long.valueOf(SelectImageDialog.mediaFile.length()));
        }
        // mediaFile is cleared after use, so a later save without a new file carries no size or
        // bucket.
        SelectImageDialog.mediaFile = null;
        values.put("_data", SelectImageDialog.imagePath);

        // An insert failure is reported to Bugsnag instead of being thrown.
        try {
            ContentResolver resolver = getContentResolver();
            if (resolver != null) {
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } catch (Exception e) {
            Bugsnag.notify(e);
        }
    }
    
    private void broadcastChangeIntent(Uri newUri) {
    	Intent broadcastIntent = new Intent();
    	broadcastIntent.setAction(IMAGE_CHOSEN_BROADCAST_INTENT);
    	broadcastIntent.putExtra(IMAGE_CHOSEN_BROADCAST_URI_PARAMETER, newUri);
    	this.sendBroadcast(broadcastIntent);
    }


    /**
     * Home finishes the activity; every other item id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        switch(item.getItemId()) {
            case android.R.id.home:
                this.finish();
                handled = true;
                break;
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /** closes the IME (keyboard) **/
    protected void hideSoftInput() {
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
    
    static AnalyticsTrackerHelper mAnalyticsTrackerHelper;



    /**
     * push always returns true and pop returns null without calling the superclass, so path
     * tracking does nothing.
     */
    public static class NoOpAnalyticsHelper extends AnalyticsTrackerHelper{

        public NoOpAnalyticsHelper(String rootPoint) {
            super(rootPoint);
        }

        public NoOpAnalyticsHelper(Parcel parcel) {
            super(parcel);
        }

        @Override
        public synchronized boolean push(String path, boolean trackComplete) {
            return true;
        }

        @Override
        public synchronized String pop(String path) {
            return null;
        }
    }

    @NotNull
    public AnalyticsTrackerHelper getAnalyticsTrackerHelper(){
        // Never returns null: falls back to this instance's no-op helper with root "unknown".
        return (mAnalyticsTrackerHelper != null) ? mAnalyticsTrackerHelper : mNoOpAnalyticshelper;
    }

    public void setAnalyticsTrackerHelper(AnalyticsTrackerHelper analyticsTrackerHelper){
        // Assigns the static field, so the new helper is seen by every activity.
        mAnalyticsTrackerHelper = analyticsTrackerHelper;

    }


    NoOpAnalyticsHelper mNoOpAnalyticshelper = new NoOpAnalyticsHelper("unknown");


    /**
     * Stores the helper, which may be null, and then calls super; an IllegalStateException is
     * reported with metadata instead of crashing the activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try{
            outState.putParcelable(KEY_ANALYTICS, mAnalyticsTrackerHelper);
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException e) { //java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
            //Report the failure to Bugsnag

            MetaData md = new MetaData();
            // Email falls back from user prefs to the default Google account, then to "Unknown".
            String email = UserPrefs.getEmailAddress();
            if (TextUtils.isEmpty(email)){
                email = IntentUtils.getDefaultGoogleEmail(this); //Fall back to the default Google account's email
            }
            if (TextUtils.isEmpty(email)){
                email = "Unknown"; //This will ensure we log at least something.
            }
            md.addToTab("Misc", "Email", email);

            if (mAnalyticsTrackerHelper != null){
                // The current analytics path is attached only when a helper is set.
                md.addToTab("Misc", "Path", mAnalyticsTrackerHelper.getCurrentPath());
            }

            Bugsnag.notify(e, md);
        }

    }

    /**
     * Default wallet hooks only log; activities that start wallet requests override them.
     */
    public void onGoogleMaskedWalletResult(MaskedWallet result) {
        TNLog.wtf("DEFAULT IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletResult()") ;
    }

    public void onGoogleMaskedWalletUpdated(MaskedWallet result) {
        TNLog.wtf("DEFAULT IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletUpdated()");
    }

    public void onGoogleFullWalletLoaded(FullWallet result) {
        TNLog.wtf("DEFAULT IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleFullWalletLoaded()");
    }

    /**
     * Subscriber registered with the offer manager; each TNOfferCode shows a dialog with the
     * current offer image, but only while resumed and only if no dialog with the tag exists, so
     * offers arriving while paused are dropped.
     */
    private Object mOfferReceiver = new Object() {
        @Subscribe
        public void onOfferReceived(TNOfferCode notif) {

            if (mResumed) {

                String imageUrl = OfferManager.getInstance(TNActivity.this).getOfferImage();

                FragmentManager fragmentManager = getSupportFragmentManager();

                // Only show the offer image dialog if it's NOT already showing

                if (fragmentManager.findFragmentByTag(FRAGMENT_TAG_OFFER_DIALOG) == null) {
                    NetworkImageDialogFragment networkImageDialogFragment = NetworkImageDialogFragment.newInstance(imageUrl);
                    networkImageDialogFragment.show(fragmentManager, FRAGMENT_TAG_OFFER_DIALOG);
                }
            }
        }
    };

    /**
     * 406 shows the spending-limit message with the code filled in, 7 shows the network error
     * message, and any other code goes to handleUnrecoverableGoogleWalletError, which subclasses
     * may override.
     */
    protected void onGoogleWalletError(int errorCode) {

        switch (errorCode) {
            case 406:
                // Amount requested was too large.
                Toast.makeText(this, getString(R.string.spending_limit_exceeded, errorCode), Toast.LENGTH_LONG).show();
                break;

            case 7:
                Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                break;

            default:
                // Unrecoverable error.
                handleUnrecoverableGoogleWalletError(errorCode);
                break;
        }
    }

    /**
     * Default shows a generic wallet error toast that includes the code.
     */
    protected void handleUnrecoverableGoogleWalletError(int errorCode) {
        Toast.makeText(this, getString(R.string.Error_GoogleWallet_Error, errorCode), Toast.LENGTH_LONG).show();
    }

    /**
     * Return whether the given activity object is considered dead.
     */
    public static boolean isActivityDead(FragmentActivity act) {
        // isDestroyed exists only from JELLY_BEAN_MR1 on, so older versions check only for null
        // and finishing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return (act == null || act.isFinishing());
        } else {
            return (act == null || act.isFinishing() || act.isDestroyed());

        }

    }
}
