/*
 * Shows a cancelable progress dialog while a postcode lookup runs, then reports the outcome to a
 * listener. onCreate reads the postcode and country id from saved state or arguments and either
 * dismisses at once with a toast or enqueues the lookup with this fragment as the response
 * listener. onGotResponse sorts the response into failure or success; both paths post to the UI
 * thread, dismiss the progress dialog, and then either notify the listener or, for several
 * matches, show a choice dialog backed by PostcodeListAdapter. The listener comes from onAttach or
 * setListener; when it is null, results reach only the toasts and dialogs.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNPostcode;
import com.jalmevel.android.objecttypes.TNSPostcodeLookupInfo;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.SimpleErrorDialogFragment;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;

/**
 * Dialog fragment used to display a progress spinner while waiting for a postcode
 * lookup request to return. 
 *
 */
@AnalyticsTrackerInfo(noTracking=true)
public class PostcodeLookupFragment extends ProgressDialogFragment implements TNSRequest.ResponseListener {
	private static final String ARG_POSTCODE = "PostcodeLookupFragment.ARG_POSTCODE";
	private static final String ARG_COUNTRY_ID = "PostcodeLookupFragment.ARG_COUNTRY_ID";

	private String postcode;
	private int countryId;
	private PostcodeLookupListener mListener;

	public interface PostcodeLookupListener {
		public void onPostcodeSelected(TNPostcode postcode);
		public void onPostcodeLookupFailed();
	}


	/**
	 * @brief This is a factory method that can be used to get a new
	 * instance of this class.
	 * 
	 * @param loadingMessage
	 *            The message to display at the top of the progress dialog.
	 */
	public static PostcodeLookupFragment newInstance(String loadingMessage, String postcode, int countryID) {
		// create new instance
		PostcodeLookupFragment fragment = new PostcodeLookupFragment();

		// save parameters in case we are restored
		Bundle args = new Bundle();
		args.putString(ARG_POSTCODE, postcode);
		args.putString("com.jalmevel.android.ARG_MESSAGE", loadingMessage);
		args.putInt(ARG_COUNTRY_ID, countryID);

		// attach arguments to fragment
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * @brief Create a new fragment. 
	 */
	public PostcodeLookupFragment() {
		setCancelable(true);
	}
	
	public void setListener(PostcodeLookupListener listener){
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// use the listener from our target fragment, parent fragment or
		// activity, whichever first implements it
		Fragment parent = getParentFragment();
		Fragment target = getTargetFragment();
		// Candidates are tried in order target fragment, parent fragment, activity, so a target
		// fragment that implements the interface wins even inside an implementing activity.
		if (target != null && target instanceof PostcodeLookupListener)
			setListener((PostcodeLookupListener)target);
		else if (parent != null && parent instanceof PostcodeLookupListener)
			setListener((PostcodeLookupListener)parent);
		else if (activity != null && activity instanceof PostcodeLookupListener)
			setListener((PostcodeLookupListener)activity);
	}

	// start the postcode lookup
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handle fragment arguments if available
		Bundle b = savedInstanceState != null ? savedInstanceState
				: getArgumentsOrThrow();
		
		postcode = b.getString(ARG_POSTCODE);
		// A missing country id reads as 0, which the check below treats the same as a missing
		// postcode.
		countryId = b.getInt(ARG_COUNTRY_ID, 0);
		
		TNEngine engine = TNEngine.getInstance(getActivity());
		
		// On both early exits no request is enqueued, so onGotResponse never runs and the listener
		// is not told of the failure; only the toast appears.
		if(!engine.isNetworkAvailable()) {
			Toast.makeText(getActivity(), R.string.Error_NoConnection_Message2, Toast.LENGTH_SHORT).show();	
			dismissAllowingStateLoss();
		} else if (countryId == 0 || postcode == null) {
			Toast.makeText(getActivity(), R.string.Address_Postcodelookup_Error_FailedToFind, Toast.LENGTH_SHORT).show();
			dismissAllowingStateLoss();	
		} else {		
			// Passing this makes onGotResponse the callback; the handlers below move their UI work
			// onto the UI thread with runOnUiThread rather than relying on the calling thread.
			engine.enqueuePostcodeLookupRequest(postcode, countryId, this);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the same keys as the arguments so onCreate can read either bundle; a recreated
		// fragment therefore enqueues the lookup again.
		outState.putString(ARG_POSTCODE, postcode);
		outState.putInt(ARG_COUNTRY_ID, countryId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dlg = super.onCreateDialog(savedInstanceState);

		// set the dialog to cancelable if the 'dlg' is a non null value.
		if (dlg != null) {
			dlg.setCancelable(true);
		}

		// set this fragment to cancelable.
		setCancelable(true);

		return dlg;
	}

	@Override
	public void onGotResponse(TNSResponse res) {
		// gracefully deal with being destroyed
		final android.app.Activity activity = getActivity();
		// Without an activity the response is dropped and no listener is notified.
		if (activity == null) return;

		// Zero means no error. A null response maps to the no-connection message, a response with
		// a null type to the timeout message; any other response continues to the payload checks.
		int errorMessage = 0;
		if (res == null) {
			errorMessage = R.string.Error_NoConnection_Message2;
		} else if(res.getType() == null) {
			errorMessage = R.string.Error_PostcodeTimeOut;
		}			

		if(errorMessage != 0) {
			notifyListenerFailed(errorMessage);
			return;
		}

		final TNObject data = res.getPayload();

		// For a missing or unexpected payload the method returns without dismissing the dialog or
		// notifying the listener.
		if(data == null || !(data instanceof TNSPostcodeLookupInfo)) return;

		final TNSPostcodeLookupInfo pcInfo = (TNSPostcodeLookupInfo)data;
		// hide the progress dialog as we're about to either 
		// display a selection dialog or notify the caller
		// that the postcode operation has completed
		if(!pcInfo.isSuccess()){
			notifyListenerFailed(R.string.Address_Postcodelookup_Error_FailedToFind);
		}else if(pcInfo.postcodes.size() > 0) {					
			onLookupSucceded(pcInfo);	
		} else {
			notifyListenerFailed(R.string.Address_Postcodelookup_Error_FailedToFind);
		}	
	}
	
	protected void notifyListenerFailed() {
		// Passing 0 suppresses the toast and leaves the error dialog body as an empty string.
		notifyListenerFailed(0);
	}
	
	protected void notifyListenerFailed(final int msg) {
		if(!isInvalidFragment()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The listener hears of the failure before the error dialog is shown; the
					// dialog is shown only if the fragment is still valid when that step is
					// reached.
					dismissAllowingStateLoss();
					if(msg != 0) Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
					if(mListener != null) mListener.onPostcodeLookupFailed();
					SimpleErrorDialogFragment error = SimpleErrorDialogFragment.newInstance(getString(R.string.Error_Postcode_NotFound), msg != 0 ? getString(msg) : "", getString(R.string.Generic_Ok));
					if (error != null && !isInvalidFragment()) {				
						error.show(getSupportFragmentManager());
					}
				}			
			});
		}
	}
	
	protected void notifyListenerPostcodeSelected(TNPostcode postcode) {
		// With no listener the selection is dropped silently.
		if (!isInvalidFragment() && mListener != null){
			mListener.onPostcodeSelected(postcode);
		}
	}
	
	protected void onLookupSucceded(final TNSPostcodeLookupInfo info) {
		android.app.Activity a = getActivity();
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Validity is checked again inside the runnable because the fragment may change
				// state between posting and running.
				if(!isInvalidFragment()) {
					dismissAllowingStateLoss();
					handleLookupResults(info);	
				}
			}				
		});		
	}

	private void handleLookupResults(TNSPostcodeLookupInfo info) {		
		// Exactly one match is passed straight to the listener, while several open a choice
		// dialog; an empty list cannot arrive from onGotResponse, which checks size first.
		if(info.postcodes.size() > 1) {
			showPostcodeChoiceDialog(info);
		} else if (info.postcodes.size() == 1) {
			notifyListenerPostcodeSelected(info.postcodes.get(0));
		}
	}

	protected void showPostcodeChoiceDialog(final TNSPostcodeLookupInfo info) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.Address_Postcodelookup_Text_SelectAddress);

		PostcodeListAdapter adapter = new PostcodeListAdapter(info);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {					
				dialog.dismiss();		
				// which is the tapped row index, and it matches the postcodes list because the
				// adapter's getCount and getItem read the same list.
				notifyListenerPostcodeSelected(info.postcodes.get(which));
			}
		});
		builder.show();
	}

	private static class PostcodeListAdapter extends BaseAdapter { 
		/**
		 * These fields, in this order, are handed to toCommaDelimitedString to build each row's
		 * single line of text.
		 */
		private final static TNAddress.AddressField[] itemFields = { 
			TNAddress.AddressField.Line1, TNAddress.AddressField.Line2,
			TNAddress.AddressField.Line3, TNAddress.AddressField.Town,
			TNAddress.AddressField.StateOrCounty };
		private TNSPostcodeLookupInfo mPostcodeInfo; 

		public PostcodeListAdapter(TNSPostcodeLookupInfo info){ 
			super();

			if (info == null)
				throw new IllegalArgumentException ("info argument cannot be null");

			mPostcodeInfo = info; 
		} 

		@Override 
		public int getCount() {return mPostcodeInfo.postcodes.size(); } 

		@Override 
		public Object getItem(int position) { return mPostcodeInfo.postcodes .get(position); } 

		@Override 
		public long getItemId(int position) { return 0; } 

		private CharSequence getText(int position) {
			TNPostcode pc = mPostcodeInfo.postcodes.get(position);
			return pc.toCommaDelimitedString(itemFields);
		} 

		@Override 
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = (View)convertView;

			// A recycled row is reused as is; a new one is inflated from postcode_row, which must
			// contain a view with id android.R.id.text1 for the lookup below.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
				view = (View)inflater.inflate(R.layout.postcode_row, parent, false);
			}

			TextView textView = (TextView)view.findViewById(android.R.id.text1);
			textView.setText(getText(position));

			return view;
		} 
	}





}
