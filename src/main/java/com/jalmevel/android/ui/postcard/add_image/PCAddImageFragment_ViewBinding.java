/*
 * Binds eight views from a PCAddImageFragment's layout to the fragment's fields, and later clears
 * them, using the Butterknife Unbinder pattern. The constructor looks up each view by resource id
 * inside the given root view and assigns it to its field. unbind nulls the same eight fields,
 * drops the fragment reference, and can succeed only once.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.imageManipulation.PCImageEditor;
import com.jalmevel.android.views.stickersView.MotionView;

public class PCAddImageFragment_ViewBinding implements Unbinder {
  private PCAddImageFragment target;

  @UiThread
  public PCAddImageFragment_ViewBinding(PCAddImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or if the view found
    // there has another type. The quoted field name is what its error message reports.
    target.shadow = Utils.findRequiredViewAsType(source, R.id.pc_add_image_shadow, "field 'shadow'", ImageView.class);
    target.pcImageEditor = Utils.findRequiredViewAsType(source, R.id.pc_add_image_editor, "field 'pcImageEditor'", PCImageEditor.class);
    target.fabContainer = Utils.findRequiredViewAsType(source, R.id.fab_container, "field 'fabContainer'", FrameLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'fab'", FloatingActionButton.class);
    target.stickerEditor = Utils.findRequiredViewAsType(source, R.id.pc_add_sticker_editor, "field 'stickerEditor'", MotionView.class);
    target.textStickerEditor = Utils.findRequiredViewAsType(source, R.id.pc_add_text_sticker_editor, "field 'textStickerEditor'", FrameLayout.class);
    target.editTextSticker = Utils.findRequiredViewAsType(source, R.id.edittext_text_sticker, "field 'editTextSticker'", EditText.class);
    target.textStickerDone = Utils.findRequiredViewAsType(source, R.id.button_text_sticker_done, "field 'textStickerDone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PCAddImageFragment target = this.target;
    // Clearing target before the fields means that a second unbind finds it null and throws, so
    // each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadow = null;
    target.pcImageEditor = null;
    target.fabContainer = null;
    target.fab = null;
    target.stickerEditor = null;
    target.textStickerEditor = null;
    target.editTextSticker = null;
    target.textStickerDone = null;
  }
}
