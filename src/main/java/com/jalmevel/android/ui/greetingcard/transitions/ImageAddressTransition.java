/*
 * Moves the greeting card flow between IMAGE and ADDRESS. Going forward, the top screen stops and
 * animates from its front face to the envelope. Only when that move finishes is the address screen
 * added to the controls container, animated in, and the caller's end action run. Going back, the
 * top screen restarts at once while the address screen animates out and is removed when its exit
 * ends.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class ImageAddressTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.IMAGE;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getTopScreen().stop();

		model.getAddAddressScreen().start();
		model.getTopScreen().move().fromFrontToEnvelope(() -> {
			model.getControls().addView(model.getAddAddressScreen());
			model.getAddAddressScreen().doTransition().enter();
			if (endAction != null) endAction.run();
		});
	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.ADDRESS;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getAddAddressScreen().stop();

		model.getTopScreen().start();

		model.getAddAddressScreen().doTransition().exit(() -> {
			model.getControls().removeView(model.getAddAddressScreen());
		});
	}

}
