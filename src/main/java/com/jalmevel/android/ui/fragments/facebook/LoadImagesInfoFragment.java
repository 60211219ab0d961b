/*
 * Counts the current user's tagged photos and owned albums with one Facebook FQL multiquery while
 * a progress dialog the user cannot cancel is shown. It then hands both counts to the attached
 * listener and dismisses itself. onStart calls loadImagesInfo once per instance, guarded by
 * mStateSentRequest. The request runs asynchronously, and its callback parses the batched result
 * with typedListFromResponse, finding each sub-result by its query name. Each path past the
 * detached-activity check ends with dismiss(), and failures report zero counts.
 */
package com.jalmevel.android.ui.fragments.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.utils.TNLog;

import java.util.List;
import java.util.TreeMap;

import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(noTracking = true)
public class LoadImagesInfoFragment extends ProgressDialogFragment {
    
    /**
     * Saved-state key. String.valueOf on a Class gives "class " plus the fully qualified name, so
     * the key differs per fragment class.
     */
    private static final String STATE_SENT_REQUEST = String.valueOf(LoadImagesInfoFragment.class)
            + "STATE_SENT_REQUEST";
    
    /**
     * Attaches an empty arguments bundle, which onCreate later writes the loading message into and
     * onSaveInstanceState copies from.
     */
    public static LoadImagesInfoFragment newInstance() {
        LoadImagesInfoFragment f = new LoadImagesInfoFragment();
        Bundle b = new Bundle();
        
        f.setArguments(b);
        return f;
        
    }
    
    public LoadImagesInfoFragment() {
        super();
        // Back presses and outside taps cannot close the dialog. It goes away only through the
        // dismiss() calls in loadImagesInfo and its callback.
        setCancelable(false);
    }
    
    /**
     * Resolved on attach. Every call site in this class checks it for null before reporting
     * counts.
     */
    private LoadImagesInfoListener mListener;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = BaseFragment.getListener(LoadImagesInfoListener.class, this);
        
    }
    
    @Override
    public void onDetach() {
        
        super.onDetach();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // The saved flag is always false, so a recreated fragment sends the request again. On first
        // creation newInstance leaves the arguments empty, so the flag starts false.
        mStateSentRequest = (savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow()).getBoolean(
                STATE_SENT_REQUEST);
        // Rewritten on every creation, so the message text comes from the resources current at
        // that time.
        getArgumentsOrThrow().putString("com.jalmevel.android.ARG_MESSAGE",
                getResources().getString(R.string.SelectImage_Facebook_Message_Loading));
        
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        
        super.onSaveInstanceState(outState);
        // Carries the arguments, including the loading message, into the saved state alongside the
        // flag.
        outState.putAll(getArgumentsOrThrow());
        outState.putBoolean(STATE_SENT_REQUEST, false);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        // Prevents a second request when the fragment restarts after the query has already gone
        // out. A recreated fragment sends it again.
        if (!mStateSentRequest) {
            loadImagesInfo();
        }
        
    }
    
    @Override
    public void onPause() {
        
        super.onPause();
        
    }
    
    /**
     * Typed view of one entry of the multiquery data array. Under the Facebook SDK getter mapping,
     * getName reads "name" and getFqlResultSet reads "fql_result_set", which holds the rows of
     * that named query.
     */
    private interface MultiFQLQueryItem extends GraphObject {
        String getName();
        
        List<GraphObject> getFqlResultSet();
    }
    
    /**
     * Returns null when the response has no multi-result graph object or no data array, and
     * callers treat null as a failed request. Otherwise each data element is viewed as
     * graphObjectClass.
     */
    private static <T extends GraphObject> List<T> typedListFromResponse
            (Response response, Class<T> graphObjectClass) {
        GraphMultiResult multiResult = response.getGraphObjectAs(GraphMultiResult.class);
        if (multiResult == null) {
            return null;
        }
        
        GraphObjectList<GraphObject> data = multiResult.getData();
        if (data == null) {
            return null;
        }
        
        return data.castToListOf(graphObjectClass);
    }
    
    /**
     * Set true as soon as the request is dispatched, not when it completes, so a restart while the
     * answer is pending does not resend it.
     */
    boolean mStateSentRequest;
    
    private void loadImagesInfo() {
        if (!TNEngine.isNetworkAvailable(getActivity())) {
            // With no connection no request is made. The listener gets zero photos and zero
            // albums, the dialog closes, and mStateSentRequest stays false.
            if (mListener != null)
                mListener.onLoadedImagesInfo(0, 0);
            dismiss();
        }
        else {
            // Two named queries in one FQL multiquery: the ids of photos the user is tagged in and
            // the ids of albums the user owns. Only the row counts are used.
            String fqlQuery = "{"
                    + "'all_photos': 'SELECT pid FROM photo_tag WHERE subject=me()',"
                    +
                    
                    "'albums': " +
                    "'SELECT aid FROM album WHERE owner = me()'"
                    +
                    
                    "}";
            Bundle params = new Bundle();
            params.putString("q", fqlQuery);
            Session session = Session.getActiveSession();
            Request request = new Request(session,
                    "/fql",
                    params,
                    HttpMethod.GET,
                    new Request.Callback() {
                        public void onCompleted(Response response) {
                            TNLog.i("FQL Request result:\n" + response.toString());
                            // The fragment is detached by the time the response arrives, so
                            // nothing is reported and dismiss is not called.
                            if (getActivity() == null) {
                                return;
                            }
                            List < MultiFQLQueryItem > postResponse =
                                    typedListFromResponse(response,
                                            MultiFQLQueryItem.class);
                            // A response that cannot be read as a multi-result is reported as zero
                            // photos and zero albums.
                            if (postResponse == null) {
                                if (mListener != null)
                                    mListener.onLoadedImagesInfo(0, 0);
                                dismiss();
                                return;
                            }
                            // Maps each query name to its index in postResponse, so the two result
                            // sets are found by name rather than by position.
                            TreeMap<String, Integer> mapMfqis = new TreeMap<String, Integer>();
                            for (int i = 0; i < postResponse.size(); i++) {
                                mapMfqis.put(postResponse.get(i).getName(), i);
                            }
                            MultiFQLQueryItem mfqis = postResponse.get(mapMfqis.get("all_photos"));
                            List < GraphObject > listPhotos = mfqis.getFqlResultSet();
                            int photosCnt = listPhotos.size();
                            mfqis = postResponse.get(mapMfqis.get("albums"));
                            List < GraphObject > listAlbums = mfqis.getFqlResultSet();
                            int albumsCnt = listAlbums.size();
                            
                            // The counts are plain row counts. For example, 12 photo_tag rows and
                            // 3 album rows lead to onLoadedImagesInfo(12, 3).
                            TNLog.i(String.format("Photos: %d, Albums: %d", photosCnt, albumsCnt));
                            if (mListener != null)
                                mListener.onLoadedImagesInfo(photosCnt, albumsCnt);
                            dismiss();
                            
                        }
                    });
            // Runs asynchronously. onCompleted fires only after loadImagesInfo has returned and
            // set the flag.
            Request.executeBatchAsync(request);
            
            mStateSentRequest = true;
        }
    }
    
    /**
     * Receives the two row counts, or 0 and 0 when there is no network or the response is
     * unreadable.
     */
    public interface LoadImagesInfoListener {
        
        void onLoadedImagesInfo(int photosCount, int albumsCount);
    }
    
}
