/*
 * Binds the gift-box note layout: a ConstraintLayout root holding a Group, a template FrameLayout,
 * an editable text field and a text view named textResizeHelper. Inflation goes through the
 * three-argument inflate, which inflates detached, attaches only if asked, then calls bind. bind
 * requires all four children and throws an exception naming the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ScreenCanvasGiftBoxNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group refers to other views by ID to apply visibility to them together;
   * bind requires it like any other child.
   */
  @NonNull
  public final Group cvGiftBoxNote;

  @NonNull
  public final FrameLayout cvGiftBoxNoteTemplate;

  @NonNull
  public final AppCompatEditText cvGiftBoxNoteTextField;

  /**
   * Required by bind just like the visible note views, so binding fails if the layout lacks it.
   */
  @NonNull
  public final AppCompatTextView textResizeHelper;

  private ScreenCanvasGiftBoxNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group cvGiftBoxNote, @NonNull FrameLayout cvGiftBoxNoteTemplate,
      @NonNull AppCompatEditText cvGiftBoxNoteTextField,
      @NonNull AppCompatTextView textResizeHelper) {
    this.rootView = rootView;
    this.cvGiftBoxNote = cvGiftBoxNote;
    this.cvGiftBoxNoteTemplate = cvGiftBoxNoteTemplate;
    this.cvGiftBoxNoteTextField = cvGiftBoxNoteTextField;
    this.textResizeHelper = textResizeHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCanvasGiftBoxNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCanvasGiftBoxNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.screen_canvas_gift_box_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCanvasGiftBoxNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each break leaves id on the ID that failed; for
    // example, it holds the text field's ID when the group and template were found.
    missingId: {
      id = R.id.cv_gift_box_note;
      Group cvGiftBoxNote = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxNote == null) {
        break missingId;
      }

      id = R.id.cv_gift_box_note_template;
      FrameLayout cvGiftBoxNoteTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxNoteTemplate == null) {
        break missingId;
      }

      id = R.id.cv_gift_box_note_text_field;
      AppCompatEditText cvGiftBoxNoteTextField = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxNoteTextField == null) {
        break missingId;
      }

      id = R.id.text_resize_helper;
      AppCompatTextView textResizeHelper = ViewBindings.findChildViewById(rootView, id);
      if (textResizeHelper == null) {
        break missingId;
      }

      // The root is cast only here, after all four children have been found.
      return new ScreenCanvasGiftBoxNoteBinding((ConstraintLayout) rootView, cvGiftBoxNote,
          cvGiftBoxNoteTemplate, cvGiftBoxNoteTextField, textResizeHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
