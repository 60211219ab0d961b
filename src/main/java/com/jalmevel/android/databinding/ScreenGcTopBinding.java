/*
 * Binds the screen_gc_top layout into one object of final fields. The layout is a FoldingLayout
 * root with eleven child views, among them a MaterialButton, an AppCompatEditText, a
 * GCImageEditor2, a MotionView, a StrechedVideoView and several FrameLayouts. inflate creates the
 * layout and forwards it to bind, which looks up the eleven ids one by one and throws
 * NullPointerException naming the first that is absent. The root is stored both as rootView and as
 * foldingLayout, so a returned binding has none of its twelve public fields null.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.StrechedVideoView;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;
import com.jalmevel.android.views.stickersView.MotionView;

@SuppressWarnings("NullableProblems")
public final class ScreenGcTopBinding implements ViewBinding {
  /**
   * Also stored in foldingLayout; both fields and getRoot refer to one FoldingLayout instance.
   */
  @NonNull
  private final FoldingLayout rootView;

  @NonNull
  public final MaterialButton buttonTextStickerDone;

  @NonNull
  public final AppCompatEditText edittextTextSticker;

  @NonNull
  public final FoldingLayout foldingLayout;

  @NonNull
  public final GCImageEditor2 gcAddImageEditor;

  @NonNull
  public final ImageView gcAddImageShadow;

  @NonNull
  public final MotionView gcAddStickerEditor;

  @NonNull
  public final FrameLayout gcAddTextStickerEditor;

  @NonNull
  public final FrameLayout gcFront;

  @NonNull
  public final GreetingCardInsideScreen gcInside;

  @NonNull
  public final FrameLayout gcInsideFlap;

  @NonNull
  public final StrechedVideoView gcPreviewVideo;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Private, so instances only come from bind, which passes every view after checking it is
   * non-null.
   */
  private ScreenGcTopBinding(@NonNull FoldingLayout rootView,
      @NonNull MaterialButton buttonTextStickerDone,
      @NonNull AppCompatEditText edittextTextSticker, @NonNull FoldingLayout foldingLayout,
      @NonNull GCImageEditor2 gcAddImageEditor, @NonNull ImageView gcAddImageShadow,
      @NonNull MotionView gcAddStickerEditor, @NonNull FrameLayout gcAddTextStickerEditor,
      @NonNull FrameLayout gcFront, @NonNull GreetingCardInsideScreen gcInside,
      @NonNull FrameLayout gcInsideFlap, @NonNull StrechedVideoView gcPreviewVideo,
      @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.buttonTextStickerDone = buttonTextStickerDone;
    this.edittextTextSticker = edittextTextSticker;
    this.foldingLayout = foldingLayout;
    this.gcAddImageEditor = gcAddImageEditor;
    this.gcAddImageShadow = gcAddImageShadow;
    this.gcAddStickerEditor = gcAddStickerEditor;
    this.gcAddTextStickerEditor = gcAddTextStickerEditor;
    this.gcFront = gcFront;
    this.gcInside = gcInside;
    this.gcInsideFlap = gcInsideFlap;
    this.gcPreviewVideo = gcPreviewVideo;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FoldingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGcTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGcTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params matching the parent, while
    // addView stays under attachToParent's control; that branch needs parent non-null.
    View root = inflater.inflate(R.layout.screen_gc_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGcTopBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_text_sticker_done;
      // Each findViewById walks the root and its subtree; the assignment casts to the field's
      // class, so a view of another type under this id throws ClassCastException instead of
      // counting as missing.
      MaterialButton buttonTextStickerDone = rootView.findViewById(id);
      if (buttonTextStickerDone == null) {
        break missingId;
      }

      id = R.id.edittext_text_sticker;
      AppCompatEditText edittextTextSticker = rootView.findViewById(id);
      if (edittextTextSticker == null) {
        break missingId;
      }

      // No null check here because the root is always present, but this cast throws
      // ClassCastException for a non-FoldingLayout root before the remaining nine ids are
      // searched.
      FoldingLayout foldingLayout = (FoldingLayout) rootView;

      id = R.id.gc_add_image_editor;
      GCImageEditor2 gcAddImageEditor = rootView.findViewById(id);
      if (gcAddImageEditor == null) {
        break missingId;
      }

      id = R.id.gc_add_image_shadow;
      ImageView gcAddImageShadow = rootView.findViewById(id);
      if (gcAddImageShadow == null) {
        break missingId;
      }

      id = R.id.gc_add_sticker_editor;
      MotionView gcAddStickerEditor = rootView.findViewById(id);
      if (gcAddStickerEditor == null) {
        break missingId;
      }

      id = R.id.gc_add_text_sticker_editor;
      FrameLayout gcAddTextStickerEditor = rootView.findViewById(id);
      if (gcAddTextStickerEditor == null) {
        break missingId;
      }

      id = R.id.gc_front;
      FrameLayout gcFront = rootView.findViewById(id);
      if (gcFront == null) {
        break missingId;
      }

      id = R.id.gc_inside;
      GreetingCardInsideScreen gcInside = rootView.findViewById(id);
      if (gcInside == null) {
        break missingId;
      }

      id = R.id.gc_inside_flap;
      FrameLayout gcInsideFlap = rootView.findViewById(id);
      if (gcInsideFlap == null) {
        break missingId;
      }

      // Example: with every view present except gc_preview_video, the nine earlier lookups pass,
      // id is left as R.id.gc_preview_video, and the break skips the video_container lookup.
      id = R.id.gc_preview_video;
      StrechedVideoView gcPreviewVideo = rootView.findViewById(id);
      if (gcPreviewVideo == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already cast into
      // foldingLayout.
      return new ScreenGcTopBinding((FoldingLayout) rootView, buttonTextStickerDone,
          edittextTextSticker, foldingLayout, gcAddImageEditor, gcAddImageShadow,
          gcAddStickerEditor, gcAddTextStickerEditor, gcFront, gcInside, gcInsideFlap,
          gcPreviewVideo, videoContainer);
    }
    // id still names the view that failed, so getResourceName yields its package:type/entry form
    // for the message; this step is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
