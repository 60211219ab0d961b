/*
 * Moves the greeting card flow between ADDRESS and PREVIEW. Going forward, it stops and disables
 * the address screen, starts the preview, and adds the preview controls once the address screen's
 * exit animation ends. Going back, it closes the card first and only then brings the address
 * screen back.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class AddressPreviewTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.ADDRESS;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getAddAddressScreen().stop();
		model.getPreviewCardScreen().start();
		// Disabled before the exit animation so input during it is ignored; the reverse path
		// re-enables it only after the card has closed.
		model.getAddAddressScreen().enableUI(false);
		model.getAddAddressScreen().doTransition().exit(() -> {
			model.getControls().addView(model.getPreviewCardControlsScreen());
		});
	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.PREVIEW;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getPreviewCardScreen().stop();
		model.getAddAddressScreen().start();
		model.getPreviewCardScreen().closeCard(() -> {
			model.getAddAddressScreen().doTransition().enter();
			model.getAddAddressScreen().enableUI(true);
			model.getControls().removeView(model.getPreviewCardControlsScreen());
		});
	}
}
