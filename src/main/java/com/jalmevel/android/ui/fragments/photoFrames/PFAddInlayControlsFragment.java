/*
 * Control strip for the photo-frame inlay step with three buttons, edit message, change inlay and
 * next, each forwarded to a host activity callback. onAttach casts the activity to all three
 * interfaces and rethrows a ClassCastException naming the activity if any is missing. The
 * change-inlay button flips mSpecial on each tap and passes the new value, so the host sees true,
 * false, true and so on.
 */
package com.jalmevel.android.ui.fragments.photoFrames;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;

public class PFAddInlayControlsFragment extends TNBaseFlowFragment {

	public final static String TAG = "PFAddInlayControls";
	public interface OnEditInlayMessageClickedListener{
		public void onEditInlayMessageClicked();
	}

	public interface OnChangeInlayClickedListener{
		public void onChangeInlayClicked(boolean special);
	}

	private TextView tvNextButton;
	private RelativeLayout rlEditMessage;

	private RelativeLayout rlChangeInlay;
	private OnEditInlayMessageClickedListener onEditInlayMessageClickedListener;
	private OnChangeInlayClickedListener onChangeInlayClickedListener;

	/**
	 * Starts false and is not reset in onCreateView, so a recreated view continues the toggle from
	 * its last value.
	 */
	private boolean mSpecial = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params on the XML root are not applied.
		View layout = inflater.inflate(R.layout.pf_add_inlay_controls, null);
		rlEditMessage = (RelativeLayout) layout.findViewById(R.id.rlEditMessage);
		rlEditMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The analytics event is logged before the host callback runs.
				TNAnalytics.framePhotoTrackEvent("Photoframe-ConfirmedMessage");
				onEditInlayMessageClickedListener.onEditInlayMessageClicked();
			}
		});
		rlChangeInlay = (RelativeLayout) layout.findViewById(R.id.rlChangeInlay);
		rlChangeInlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mSpecial = !mSpecial;
				onChangeInlayClickedListener.onChangeInlayClicked(mSpecial);
			}
		});
		tvNextButton = (TextView) layout.findViewById(R.id.tvNext);
		tvNextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onNavButtonClickedListener.onNavButtonClicked();
			}
		});

		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try{
			onNavButtonClickedListener = (OnNavButtonClickedListener) activity;
			onEditInlayMessageClickedListener = (OnEditInlayMessageClickedListener) activity;
			onChangeInlayClickedListener = (OnChangeInlayClickedListener) activity;
		}catch(ClassCastException e){
			// Unlike the image controls fragment, a missing interface makes attachment fail
			// instead of leaving listeners null.
			throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}
}
