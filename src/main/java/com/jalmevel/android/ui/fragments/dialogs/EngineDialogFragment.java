/*
 * Dialog fragment base that receives TNEngine events while it is attached. It registers with the
 * engine on attach and unregisters on detach, and subclasses override the empty event method.
 * runOnUiThread posts work to the hosting activity.
 */
package com.jalmevel.android.ui.fragments.dialogs;

import android.support.v4.app.FragmentActivity;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;

import org.holoeverywhere.app.Activity;

public class EngineDialogFragment extends BaseDialogFragment
implements TNEngineListener {

	protected TNEngine mEngine;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mEngine = TNEngine.getInstance(activity);
		mEngine.registerListener(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mEngine.unRegisterListener(this);
	}

	@Override
	public void event(TNEvent event) {
		// to be implemented by sub classes!
	}

	/**
	 * Silently drops the action when it is null or when the fragment has no activity or its
	 * activity is finishing.
	 */
	public void runOnUiThread(Runnable action){
		FragmentActivity activity = getActivity();
		if(activity != null && !activity.isFinishing() && action!=null){
			activity.runOnUiThread(action);
		}
	}

}
