/*
 * Lists photo albums in a ListView; each row shows the album name with its photo count and a cover
 * image loaded by URL. The adapter reads the albums straight from the static
 * FacebookPhotosActivity.mAlbums. The owner must fill that list and then call notifyDataChanged to
 * refresh the rows. A FacebookAlbumsListener found on attach receives the tapped position and
 * supplies the ImageLoader used for covers.
 */
package com.jalmevel.android.ui.fragments.facebook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.FacebookAlbum;
import com.jalmevel.android.ui.FacebookPhotosActivity;
import com.jalmevel.android.ui.fragments.BaseFragment;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.TextView;
import org.jetbrains.annotations.Nullable;

@AnalyticsTrackerInfo(noTracking = true)
public class FacebookAlbumsFragment extends BaseFragment {

    private ListView mAlbums;
    private AlbumsAdapter mAlbumsAdapter;
    FacebookAlbumsListener mListener;

    /**
     * The arguments bundle is left empty, because the album data is read from the static list and
     * not passed in.
     */
    public static FacebookAlbumsFragment newInstance () {
        FacebookAlbumsFragment fragment = new FacebookAlbumsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FacebookAlbumsFragment() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(getListener(FacebookAlbumsListener.class, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facebook_user_albums, null);
        mAlbums = (ListView) view.findViewById(R.id.Fragment_Facebook_AlbumsList);
        mAlbums.setFastScrollEnabled(false);
        // The adapter's field initialisers call getSupportActivity and getActivity, so it must be
        // created while the fragment is attached, as it is here.
        mAlbumsAdapter = new AlbumsAdapter();
        mAlbums.setAdapter(mAlbumsAdapter);
        mAlbums.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is the index into FacebookPhotosActivity.mAlbums, because the
                // adapter maps each position straight to that list.
                mListener.onAlbumSelected(position);
            }
        });
        return view;
    }

    public void setListener(FacebookAlbumsListener listener){
        this.mListener = listener;
    }

    /**
     * Does nothing before onCreateView has built the adapter. In that case the rows simply read
     * the static list when the list first draws.
     */
    public void notifyDataChanged(){
        if(mAlbumsAdapter != null){
            mAlbumsAdapter.notifyDataSetChanged();
        }
    }

    class AlbumsAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflater = getSupportActivity().getLayoutInflater();
        Context mContext = getActivity().getApplicationContext();

        @Override
        public int getCount() {
            // A null album list gives an empty list view instead of an error.
            return FacebookPhotosActivity.mAlbums != null ? FacebookPhotosActivity.mAlbums.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // A position beyond the end of the list returns null instead of throwing.
            return FacebookPhotosActivity.mAlbums != null && FacebookPhotosActivity.mAlbums.size() > position
                    ? FacebookPhotosActivity.mAlbums.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the list view cannot tell rows apart by id.
            return 0;
        }

        @Nullable
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when the list view offers none to recycle; recycled rows have
            // every field overwritten below.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.facebook_album_row);
            }

            // Reads the static list directly, relying on getCount having reported its current
            // size.
            FacebookAlbum album = FacebookPhotosActivity.mAlbums.get(position);
            String url = album.mCoverUrl;
            NetworkImageView coverPhoto = (NetworkImageView) convertView.findViewById(R.id.Fragment_Facebook_Album_CoverImage);
            TextView text = (TextView) convertView.findViewById(R.id.Fragment_Facebook_Album_Name);
            // Formats the name and photo count, so an album named "Trip" with 12 photos shows
            // "Trip (12)".
            text.setText(String.format(Locale.getDefault(), "%s (%d)", album.mName, album.mPhotoCount));
            if (coverPhoto != null) {
                // The loading drawable is the default image shown before the cover arrives.
                // Without a listener there is no ImageLoader, so the cover URL is never requested.
                coverPhoto.setDefaultImageResId(R.drawable.img_fb_photo_loading);
                if (mListener != null){
                    coverPhoto.setImageUrl(url, mListener.getImageLoader());
                }
            }

            return convertView;
        }
    }

    public interface FacebookAlbumsListener {
        void onAlbumSelected(int position);
        ImageLoader getImageLoader();
    }
}
