/*
 * Fragment that, while attached, is registered as a listener on the engine instance for its
 * activity; event is a no-op for subclasses to override.
 */
package com.jalmevel.android.ui.fragments;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;

import org.holoeverywhere.app.Activity;

public class EngineFragment extends BaseFragment implements TNEngineListener {

	protected TNEngine engine;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.engine = TNEngine.getInstance(activity);
		this.engine.registerListener(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Unregistering happens after super.onDetach and uses the engine reference saved in
		// onAttach.
		this.engine.unRegisterListener(this);
	}

	@Override
	public void event(TNEvent event) {
	}

}
