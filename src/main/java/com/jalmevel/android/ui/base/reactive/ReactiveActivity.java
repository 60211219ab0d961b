/*
 * Turns activity callbacks into RxJava streams: each on-method pushes one value into a relay, and
 * getLink exposes read-only Flowable views of those relays. Lifecycle, activity result, permission
 * result and keyboard state use BehaviorRelay, so a new subscriber gets the latest value at once.
 * Back presses use PublishRelay, so a subscriber sees only presses made after it subscribed.
 */
package com.jalmevel.android.ui.base.reactive;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class ReactiveActivity {
	private final BehaviorRelay<ActivityLifecycle> lifecycle = BehaviorRelay.create();
	private final BehaviorRelay<ActivityResult> activityResult = BehaviorRelay.create();
	private final BehaviorRelay<PermissionResult> permissionResult = BehaviorRelay.create();
	private final PublishRelay<Integer> back = PublishRelay.create();
	/**
	 * Seeded with Closed, so this relay always holds a value. getCurrentKeyboardState returns
	 * Closed until onKeyboardOpened is called.
	 */
	private final BehaviorRelay<KeyboardState> keyboardState = BehaviorRelay.createDefault(KeyboardState.Closed);

	public void onKeyboardClosed() {
		keyboardState.accept(KeyboardState.Closed);
	}

	public void onKeyboardOpened() {
		keyboardState.accept(KeyboardState.Open);
	}

	public KeyboardState getCurrentKeyboardState() {
		return keyboardState.getValue();
	}

	public void onEnter() {
		lifecycle.accept(ActivityLifecycle.Enter);
	}

	public void onCreate() {
		lifecycle.accept(ActivityLifecycle.Create);
	}

	public void onStart() {
		lifecycle.accept(ActivityLifecycle.Start);
	}

	public void onResume() {
		lifecycle.accept(ActivityLifecycle.Resume);
	}

	public void onActivityResult(ActivityResult result) {
		this.activityResult.accept(result);
	}

	public void onPermissionResult(PermissionResult permissionResult) {
		this.permissionResult.accept(permissionResult);
	}

	public void onBackPressed() {
		// Every press emits the same value 0, so subscribers can react only to the fact that a
		// press happened.
		back.accept(0);
	}

	public void onPause() {
		lifecycle.accept(ActivityLifecycle.Pause);
	}

	public void onStop() {
		lifecycle.accept(ActivityLifecycle.Stop);
	}

	public void onDestroy() {
		lifecycle.accept(ActivityLifecycle.Destroy);
	}

	public ReactiveActivityLink getLink() {
		// Each call builds a new link object, but every link reads the same relays, so all links
		// see the same events.
		return new ReactiveActivityLink() {
			@Override
			public Flowable<ActivityResult> activityResults() {
				// hide() keeps subscribers from casting back to the relay and pushing values into
				// it. LATEST keeps only the newest pending item when a subscriber falls behind.
				return activityResult.hide().toFlowable(BackpressureStrategy.LATEST);
			}

			@Override
			public Flowable<ActivityLifecycle> lifecycle() {
				return ReactiveActivity.this.lifecycle.hide().toFlowable(BackpressureStrategy.LATEST);
			}

			@Override
			public Flowable<PermissionResult> permissionResults() {
				return permissionResult.hide().toFlowable(BackpressureStrategy.LATEST);
			}

			@Override
			public Flowable<Integer> back() {
				return ReactiveActivity.this.back.hide().toFlowable(BackpressureStrategy.LATEST);
			}

			@Override
			public Flowable<KeyboardState> keyboardState() {
				return ReactiveActivity.this.keyboardState.hide().toFlowable(BackpressureStrategy.LATEST);
			}
		};
	}
}
