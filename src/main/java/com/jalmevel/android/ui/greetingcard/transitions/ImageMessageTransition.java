/*
 * Turns the card between its front (IMAGE) and its inside (MESSAGE). Going forward, the inside
 * screen starts and the video preview pauses before the card moves to the inside. Going back, the
 * inside screen stops, the card moves back to the front, and the video preview resumes only once
 * that move completes.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class ImageMessageTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.IMAGE;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getTopScreen().startInsideScreen();
		model.getTopScreen().pauseVideoPreview();
		model.getTopScreen().move().fromFrontToInside(() -> {});
	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.MESSAGE;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {

		model.getTopScreen().stopInsideScreen();
		model.getTopScreen().move().fromInsideToFront(() -> {
			model.getTopScreen().resumeVideoPreview();
		});

	}
}
