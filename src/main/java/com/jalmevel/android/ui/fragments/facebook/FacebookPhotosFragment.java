/*
 * Shows a grid of photo thumbnails from a list of FacebookImage items, with the list drawn from
 * the creation arguments or, after recreation, from the saved state. The list is written back to
 * the saved state so that a restored fragment keeps the same photos. setPhotosArray swaps in a new
 * list and refreshes the grid. A FacebookPhotosListener found on attach receives tapped positions
 * and supplies the ImageLoader for thumbnails.
 */
package com.jalmevel.android.ui.fragments.facebook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.FacebookImage;
import com.jalmevel.android.ui.FacebookPhotosActivity;
import com.jalmevel.android.ui.fragments.BaseFragment;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.GridView;
import org.jetbrains.annotations.Nullable;

@AnalyticsTrackerInfo(noTracking = true)
public class FacebookPhotosFragment extends BaseFragment {

    /**
     * The same key is used in the arguments and in the saved-state bundle, so onCreate reads the
     * list from either with one lookup.
     */
    private static final String ARG_DATA = FacebookPhotosFragment.class.getSimpleName() + ".ARG_DATA" ;

    private GridView mPhotos;
    private PhotosAdapter mPhotosAdapter;
    private ArrayList<FacebookImage> mPhotosArray;
    FacebookPhotosListener mListener;

    /**
     * Stores whatever list FacebookPhotosActivity.mPhotos refers to at this moment. Reassigning
     * that static field later does not reach this fragment.
     */
    public static FacebookPhotosFragment newInstance() {
        FacebookPhotosFragment fragment = new FacebookPhotosFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA,FacebookPhotosActivity.mPhotos);
        fragment.setArguments(args);
        return fragment;
    }
    public static FacebookPhotosFragment newInstance(ArrayList<FacebookImage> data ) {
        FacebookPhotosFragment fragment = new FacebookPhotosFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA,data);
        fragment.setArguments(args);
        return fragment;
    }

    public FacebookPhotosFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = null;
        // Saved state takes priority over the arguments. A list installed with setPhotosArray
        // therefore survives recreation instead of reverting to the list given at creation.
        if (savedInstanceState == null){
            args = getArguments();
        }
        else{
            args = savedInstanceState;
        }

        // With neither source present, mPhotosArray stays null and the grid shows no cells.
        if(args != null) {
            mPhotosArray = (ArrayList<FacebookImage>) args.getSerializable(ARG_DATA);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(getListener(FacebookPhotosListener.class, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facebook_photos, null);
        mPhotos = (GridView) view.findViewById(R.id.Fragment_Facebook_All_Photos);
        // In the layout editor the adapter is not created, since it needs a live activity for its
        // inflater and context.
        if (!view.isInEditMode()) {
            mPhotos.setFastScrollEnabled(false);
            mPhotosAdapter = new PhotosAdapter();
            mPhotos.setAdapter(mPhotosAdapter);
            mPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   if (mListener != null) {
                        mListener.onPhotoSelected(position);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARG_DATA,mPhotosArray);
    }

    /**
     * Can be called before the view exists: the adapter will read the new list when it is created.
     * Otherwise the grid is redrawn at once.
     */
    public void setPhotosArray(ArrayList<FacebookImage> photosArray){
        this.mPhotosArray = photosArray;
        notifyDataChanged();
    }

    public void notifyDataChanged(){
        if(mPhotosAdapter != null){
            mPhotosAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(FacebookPhotosListener listener){
        this.mListener = listener;
    }

    class PhotosAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflater = getSupportActivity().getLayoutInflater();
        Context mContext = getActivity().getApplicationContext();

        @Override
        public int getCount() {
            // A null photo list gives an empty grid.
            return mPhotosArray != null ? mPhotosArray.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // A position beyond the end of the list returns null instead of throwing.
            return mPhotosArray != null && mPhotosArray.size() > position
                    ? (Object) mPhotosArray.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Nullable
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one; its image is reset below.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.facebook_photo_grid_cell);
            }

            // Reads the list directly, relying on getCount having reported its current size.
            FacebookImage image = mPhotosArray.get(position);
            String url = image.mThumbUrl;
            NetworkImageView photo = (NetworkImageView) convertView.findViewById(R.id.Grid_Facebook_Photo);
            if (photo != null) {
                // The loading drawable is the default image shown before the thumbnail arrives.
                // Without a listener no ImageLoader is available, so the thumbnail URL is never
                // requested.
                photo.setDefaultImageResId(R.drawable.img_fb_photo_loading);
                if(mListener != null){
                    photo.setImageUrl(url, mListener.getImageLoader());
                }
            }

            return convertView;
        }
    }
    /**
     * Implemented by the host; the ImageLoader it returns is used for every thumbnail request.
     */
    public interface FacebookPhotosListener {
        void onPhotoSelected(int position);
        ImageLoader getImageLoader();
    }
}
