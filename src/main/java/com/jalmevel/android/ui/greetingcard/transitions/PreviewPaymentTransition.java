/*
 * Moves the flow between PREVIEW and PAYMENT. Going forward, the preview card moves to its payment
 * position while the preview controls fade out over 100 ms. The address screen animates in after
 * the fade, and the controls are removed when the card move ends. Going back, the address screen
 * exits and the preview controls fade back in.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class PreviewPaymentTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.PREVIEW;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getPreviewCardScreen().moveToPayment(() -> model.getControls().removeView(model.getPreviewCardControlsScreen()));
		model.getPreviewCardControlsScreen().animate().alpha(0f).setDuration(100).withEndAction(() -> {
				model.getAddAddressScreen().doTransition().enter();
			}
		);
	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.PAYMENT;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getAddAddressScreen().doTransition().exit(() -> {
				model.getControls().removeView(model.getAddAddressScreen());
			}
		);
		// Alpha is zeroed before adding so the controls start invisible and fade up over 100 ms
		// instead of flashing at full opacity.
		model.getPreviewCardControlsScreen().setAlpha(0f);
		model.getControls().addView(model.getPreviewCardControlsScreen());
		model.getPreviewCardControlsScreen().animate().alpha(1f).setDuration(100);
	}
}
