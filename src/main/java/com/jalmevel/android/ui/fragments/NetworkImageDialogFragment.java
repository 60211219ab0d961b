/*
 * Dialog fragment that shows an image loaded from a URL inside an AlertDialog with an OK button.
 * newInstance stores the URL in the arguments. onCreate reads it back, from the saved state first
 * or from the arguments otherwise, and onSaveInstanceState writes it under the same key. The
 * inflated layout is put into the dialog, and a NetworkImageView fetches the image through the
 * offer manager's ImageLoader.
 */
package com.jalmevel.android.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.OfferManager;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;

@AnalyticsTrackerInfo(screenName = "offer_image")
public class NetworkImageDialogFragment extends BaseDialogFragment {
	
	/**
	 * The key is built from the class's simple name, so it matches in the arguments and in the
	 * saved state.
	 */
	private static final String ARG_URL = NetworkImageDialogFragment.class.getSimpleName() + ".ARG_URL";
	
	private String mUrl;
	
	private NetworkImageDialogListener mListener;
	
	public interface NetworkImageDialogListener {
		//nothing yet
	}
	
	public static NetworkImageDialogFragment newInstance(String url) {
		
		NetworkImageDialogFragment f = new NetworkImageDialogFragment();
		
		Bundle args = new Bundle();
		args.putString(ARG_URL, url);
		f.setArguments(args);
		
		return f;
	}
	
	public void setListener(NetworkImageDialogListener listener) {
		mListener = listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The listener comes from the target fragment, the parent fragment or the activity,
		// whichever implements the interface first, and may be null.
		setListener(BaseFragment.getListener(NetworkImageDialogListener.class, this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getArgumentsOrThrow makes a fragment created without newInstance fail here with
		// IllegalArgumentException.
		Bundle args = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
		mUrl = args.getString(ARG_URL);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString(ARG_URL, mUrl);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The OK button has no listener, so a click only closes the dialog.
		return new AlertDialog.Builder(getActivity())
						.setPositiveButton(R.string.Generic_Ok, null)
						.create();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_network_image_dialog, container, false);
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		
		// Only when the fragment is shown as a dialog is the inflated view put into the
		// AlertDialog; embedded use keeps the view in place.
		if(getShowsDialog()) {
			((AlertDialog)getDialog()).setView(view);
		}
		
		NetworkImageView imageView = (NetworkImageView)view.findViewById(R.id.Fragment_NetworkImageDialog_Image);
		ImageLoader imageLoader = OfferManager.getInstance(getActivity()).getImageLoader();
		
		imageView.setImageUrl(mUrl, imageLoader);
	}
}
