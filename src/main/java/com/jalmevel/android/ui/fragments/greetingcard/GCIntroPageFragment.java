/*
 * One page of a three-page intro pager, used for both the greeting-card intro and the photo-frame
 * intro. newInstance stores the page position and a photo-frame flag as arguments. onCreateView
 * reads them, picks the matching layout, fills the image and text for positions 0 to 2, and makes
 * the bottom button call the host GCIntroActivity's moveToNext with this position.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.activities.GCIntroActivity;
import com.jalmevel.android.ui.fragments.TNBaseFragment;

public class GCIntroPageFragment extends TNBaseFragment {

	private ImageView imvMainImage;
	private TextView tvMessage;
	private TextView tvLetsGo;

	final static public String TAG_FRAGMENT_POSITION = "GCIntroFragmentPosition";
	final static public String TAG_PHOTO_FRAME = "PhotoFrameIntro";

	/**
	 * pos is expected to be 0, 1 or 2; isFrame chooses the photo-frame layout, images and strings
	 * over the greeting-card ones.
	 */
	static public GCIntroPageFragment newInstance(int pos, boolean isFrame) {
		GCIntroPageFragment fragment = new GCIntroPageFragment();
		Bundle bdl = new Bundle();
		bdl.putInt(TAG_FRAGMENT_POSITION, pos);

		bdl.putBoolean(TAG_PHOTO_FRAME, isFrame);
		fragment.setArguments(bdl);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Assumes the fragment was made by newInstance; without arguments, getArguments() returns
		// null and this line throws.
		int pos = getArguments().getInt(TAG_FRAGMENT_POSITION);
		boolean isPhotoFrameIntro = getArguments().getBoolean(TAG_PHOTO_FRAME);

		// attachToRoot is false, so the container attaches the view itself.
		ViewGroup rootView = (ViewGroup)inflater.inflate(
				isPhotoFrameIntro ? R.layout.frame_intro_page_layout : R.layout.gc_intro_page, container, false);

		imvMainImage = (ImageView) rootView.findViewById(R.id.imageView);
		tvMessage = (TextView) rootView.findViewById(R.id.textView);
		tvLetsGo = (TextView) rootView.findViewById(R.id.tvNext);

		if (isPhotoFrameIntro) {
			setUpPhotoFrameImages(pos);
			setUpPhotoFrameTexts(pos);
		}
		else {
			setUpImages(pos, false);
			setUpTexts(pos);
		}
		setUpButtons(pos);

		return rootView;
	}

	private void setUpImages(int pos, boolean isSpecial) {
		// A position outside 0 to 2 matches no case and leaves the layout's own image in place.
		switch (pos) {
			case 0:
				imvMainImage.setImageResource(R.drawable.gc_intro_01);
				break;
			case 1:
				imvMainImage.setImageResource(R.drawable.gc_intro_02);
				break;
			case 2:
				imvMainImage.setImageResource(R.drawable.gc_intro_03);
				break;
		}
	}

	private void setUpTexts(int pos) {
		// The last page swaps the "next" label for a start label, since its button ends the intro.
		switch (pos) {
			case 0:
				tvMessage.setText(getString(R.string.gc_intro_page_1));
				tvLetsGo.setText(getString(R.string.button_next));
				break;
			case 1:
				tvMessage.setText(getString(R.string.gc_intro_page_2));
				tvLetsGo.setText(getString(R.string.button_next));
				break;
			case 2:
				tvMessage.setText(getString(R.string.gc_intro_page_3));
				tvLetsGo.setText(getString(R.string.lets_go));
				break;
		}
	}

	private void setUpPhotoFrameImages(int pos) {
		switch (pos) {
			case 0:
				imvMainImage.setImageResource(R.drawable.pf_intro_flow_01);
				break;
			case 1:
				imvMainImage.setImageResource(R.drawable.pf_intro_flow_02);
				break;
			case 2:
				imvMainImage.setImageResource(R.drawable.pf_intro_flow_03);
				break;
		}
	}

	private void setUpPhotoFrameTexts(int pos) {
		switch (pos) {
			case 0:
				tvMessage.setText(getString(R.string.pf_intro_page_1));
				tvLetsGo.setText(getString(R.string.button_next));
				break;
			case 1:
				tvMessage.setText(getString(R.string.pf_intro_page_2));
				tvLetsGo.setText(getString(R.string.button_next));
				break;
			case 2:
				tvMessage.setText(getString(R.string.pf_intro_page_3));
				tvLetsGo.setText(getString(R.string.pf_intro_start_btn));
				break;
		}
	}

	/**
	 * pos is final so the click listener can capture it; the cast requires the host to be a
	 * GCIntroActivity.
	 */
	private void setUpButtons(final int pos) {
		tvLetsGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GCIntroActivity)getActivity()).moveToNext(pos);
			}
		});
	}

	@Override
	public void onDestroy() {
		// Clears the image view's content before the fragment is destroyed, then asks the runtime
		// to collect garbage.
		imvMainImage.setImageBitmap(null);
		System.gc();
		super.onDestroy();
	}
}
