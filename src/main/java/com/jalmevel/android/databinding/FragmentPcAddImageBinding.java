/*
 * Binds the image-editing layout R.layout.fragment_pc_add_image, whose FrameLayout root holds
 * several required views. These are an image editor, a sticker MotionView, a text-sticker
 * FrameLayout, an edit field, a done button, a shadow image, a floating action button and a
 * FrameLayout named fabContainer. inflate hands the inflated root to bind, which resolves each
 * child by ID and reuses the root itself as mainLayout. It builds the holder only if every lookup
 * succeeds; a missing child stops binding with an exception naming that ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.imageManipulation.PCImageEditor;
import com.jalmevel.android.views.stickersView.MotionView;

/**
 * A view binding class for the layout R.layout.fragment_pc_add_image
 */
@SuppressWarnings("unused")
public final class FragmentPcAddImageBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as mainLayout, since bind passes the one root
   * view for both.
   */
  @NonNull
  // Root view.
  private final FrameLayout rootView;

  @NonNull
  // View found in the layout by the ID R.id.button_text_sticker_done.
  public final MaterialButton buttonTextStickerDone;

  @NonNull
  // View found in the layout by the ID R.id.edittext_text_sticker.
  public final AppCompatEditText edittextTextSticker;

  @NonNull
  // View found in the layout by the ID R.id.fab_container.
  public final FrameLayout fabContainer;

  @NonNull
  // View found in the layout by the ID R.id.floating_action_button.
  public final FloatingActionButton floatingActionButton;

  @NonNull
  // The root view of the layout.
  public final FrameLayout mainLayout;

  @NonNull
  // View found in the layout by the ID R.id.pc_add_image_editor.
  public final PCImageEditor pcAddImageEditor;

  @NonNull
  // View found in the layout by the ID R.id.pc_add_image_shadow.
  public final ImageView pcAddImageShadow;

  @NonNull
  // View found in the layout by the ID R.id.pc_add_sticker_editor.
  public final MotionView pcAddStickerEditor;

  @NonNull
  // View found in the layout by the ID R.id.pc_add_text_sticker_editor.
  public final FrameLayout pcAddTextStickerEditor;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private FragmentPcAddImageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonTextStickerDone,
      @NonNull AppCompatEditText edittextTextSticker, @NonNull FrameLayout fabContainer,
      @NonNull FloatingActionButton floatingActionButton, @NonNull FrameLayout mainLayout,
      @NonNull PCImageEditor pcAddImageEditor, @NonNull ImageView pcAddImageShadow,
      @NonNull MotionView pcAddStickerEditor, @NonNull FrameLayout pcAddTextStickerEditor) {
    this.rootView = rootView;
    this.buttonTextStickerDone = buttonTextStickerDone;
    this.edittextTextSticker = edittextTextSticker;
    this.fabContainer = fabContainer;
    this.floatingActionButton = floatingActionButton;
    this.mainLayout = mainLayout;
    this.pcAddImageEditor = pcAddImageEditor;
    this.pcAddImageShadow = pcAddImageShadow;
    this.pcAddStickerEditor = pcAddStickerEditor;
    this.pcAddTextStickerEditor = pcAddTextStickerEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPcAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs; the parent
    // only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pc_add_image, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block with id still naming the failed lookup,
    // which the code after the block reports.
    missingId: {
      id = R.id.button_text_sticker_done;
      // findViewById searches rootView and all its descendants; with duplicate IDs the first match
      // found is bound.
      MaterialButton buttonTextStickerDone = rootView.findViewById(id);
      if (buttonTextStickerDone == null) {
        break missingId;
      }

      id = R.id.edittext_text_sticker;
      AppCompatEditText edittextTextSticker = rootView.findViewById(id);
      if (edittextTextSticker == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = rootView.findViewById(id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // mainLayout is taken from rootView instead of being searched for, so no ID is tried and it
      // never triggers the throw. The cast here makes a non-FrameLayout root fail with
      // ClassCastException before the four later lookups run.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.pc_add_image_editor;
      // The target is the app's PCImageEditor, so the element with this ID must be that class or a
      // subclass, or bind fails with ClassCastException.
      PCImageEditor pcAddImageEditor = rootView.findViewById(id);
      if (pcAddImageEditor == null) {
        break missingId;
      }

      id = R.id.pc_add_image_shadow;
      ImageView pcAddImageShadow = rootView.findViewById(id);
      if (pcAddImageShadow == null) {
        break missingId;
      }

      id = R.id.pc_add_sticker_editor;
      MotionView pcAddStickerEditor = rootView.findViewById(id);
      if (pcAddStickerEditor == null) {
        break missingId;
      }

      id = R.id.pc_add_text_sticker_editor;
      FrameLayout pcAddTextStickerEditor = rootView.findViewById(id);
      if (pcAddTextStickerEditor == null) {
        break missingId;
      }

      // Reached only when all eight ID lookups have succeeded; rootView and mainLayout are passed
      // as the same object.
      return new FragmentPcAddImageBinding((FrameLayout) rootView, buttonTextStickerDone,
          edittextTextSticker, fabContainer, floatingActionButton, mainLayout, pcAddImageEditor,
          pcAddImageShadow, pcAddStickerEditor, pcAddTextStickerEditor);
    }
    // Example: if pc_add_sticker_editor is missing, id holds R.id.pc_add_sticker_editor at the
    // break and the message ends with its resource name. The earlier lookups and the mainLayout
    // cast have already passed by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
