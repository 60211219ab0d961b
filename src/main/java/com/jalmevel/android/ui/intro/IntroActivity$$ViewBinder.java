/*
 * Connects IntroActivity to its layout: bind() looks up each view by id, casts it to the field's
 * type, stores it in the activity, and wires the skip, sign-up and sign-in views to debounced
 * click handlers. The returned unbinder keeps the clickable views so it can later detach their
 * listeners and null the activity's fields, and it can be used only once.
 */
package com.jalmevel.android.ui.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class IntroActivity$$ViewBinder<T extends com.jalmevel.android.ui.intro.IntroActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing this id fails here; the text names the binding
    // in that failure's message.
    view = finder.findRequiredView(source, R.id.activity_intro_skip_button, "field 'skipButton' and method 'onSkipClick'");
    target.skipButton = (TextView) finder.castView(view, R.id.activity_intro_skip_button, "field 'skipButton'");
    unbinder.skipButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one gesture does not run onSkipClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_intro_sign_up_button, "field 'signUpButton' and method 'onSignUpClick'");
    target.signUpButton = (TextView) finder.castView(view, R.id.activity_intro_sign_up_button, "field 'signUpButton'");
    unbinder.signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    // The overlay field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.activity_intro_video_overlay, "field 'videoOverlay'");
    target.videoOverlay = view;
    view = finder.findRequiredView(source, R.id.activity_intro_video, "field 'videoView'");
    target.videoView = (VideoView) finder.castView(view, R.id.activity_intro_video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.activity_intro_video_overlay_logo, "field 'jalmevelLogo'");
    target.jalmevelLogo = (ImageView) finder.castView(view, R.id.activity_intro_video_overlay_logo, "field 'jalmevelLogo'");
    view = finder.findRequiredView(source, R.id.activity_intro_video_placeholder, "field 'videoPlaceholder'");
    target.videoPlaceholder = (ImageView) finder.castView(view, R.id.activity_intro_video_placeholder, "field 'videoPlaceholder'");
    // The sign-in button has a click handler but no field, so its view is kept only in the
    // unbinder, which uses it to clear the listener later.
    view = finder.findRequiredView(source, R.id.activity_intro_sign_in_button, "method 'onSignInClick'");
    unbinder.signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.intro.IntroActivity> implements Unbinder {
    private T target;

    View skipButtonView;

    View signUpButtonView;

    View signInButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind() throw instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three click listeners and nulls every bound field so the activity no longer
     * holds these views.
     */
    protected void unbind(T target) {
      skipButtonView.setOnClickListener(null);
      target.skipButton = null;
      signUpButtonView.setOnClickListener(null);
      target.signUpButton = null;
      target.videoOverlay = null;
      target.videoView = null;
      target.jalmevelLogo = null;
      target.videoPlaceholder = null;
      signInButtonView.setOnClickListener(null);
    }
  }
}
