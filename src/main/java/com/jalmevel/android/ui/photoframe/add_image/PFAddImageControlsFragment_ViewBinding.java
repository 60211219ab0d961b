/*
 * Fills the fragment's seven view fields from the inflated layout and clears them again. The
 * constructor looks up each id in the given root view and checks its type, so a missing or wrongly
 * typed view fails at bind time. unbind nulls every field and drops its target, so a second unbind
 * throws.
 */
package com.jalmevel.android.ui.photoframe.add_image;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public class PFAddImageControlsFragment_ViewBinding implements Unbinder {
  private PFAddImageControlsFragment target;

  @UiThread
  public PFAddImageControlsFragment_ViewBinding(PFAddImageControlsFragment target, View source) {
    this.target = target;

    target.nextButton = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'nextButton'", MaterialButton.class);
    target.changeFrameButton = Utils.findRequiredViewAsType(source, R.id.rlChangeFrame, "field 'changeFrameButton'", PictureButton.class);
    target.rotateFrameButton = Utils.findRequiredViewAsType(source, R.id.rlRotateFrame, "field 'rotateFrameButton'", PictureButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.collagePicker = Utils.findRequiredViewAsType(source, R.id.llCollagePicker, "field 'collagePicker'", LinearLayout.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'doneButton'", ConstraintLayout.class);
    target.mainButtonLayout = Utils.findRequiredViewAsType(source, R.id.rlMainButtons, "field 'mainButtonLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PFAddImageControlsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.nextButton = null;
    target.changeFrameButton = null;
    target.rotateFrameButton = null;
    target.scrollView = null;
    target.collagePicker = null;
    target.doneButton = null;
    target.mainButtonLayout = null;
  }
}
