/*
 * Gives typed access to the views of the fragment_text_editor layout: a ConstraintLayout root
 * holding a back control, four ImageViews, a LinearLayout and a RecyclerView. Callers use inflate,
 * which inflates the layout and delegates to bind, or call bind on an existing tree. bind looks up
 * the seven children by id in declaration order and either returns a complete binding or throws
 * naming the first absent view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentTextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only the View API is available here whatever widget the layout puts
   * under this id.
   */
  @NonNull
  public final View backButtonTextEditor;

  @NonNull
  public final ImageView buttonTextAlignment;

  @NonNull
  public final ImageView buttonTextBackground;

  @NonNull
  public final ImageView buttonTextColor;

  @NonNull
  public final ImageView buttonTextFont;

  @NonNull
  public final LinearLayout linearLayoutEditor;

  @NonNull
  public final RecyclerView recyclerviewTextEditor;

  /**
   * Reached only through bind; every argument has already been checked for null there.
   */
  private FragmentTextEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backButtonTextEditor, @NonNull ImageView buttonTextAlignment,
      @NonNull ImageView buttonTextBackground, @NonNull ImageView buttonTextColor,
      @NonNull ImageView buttonTextFont, @NonNull LinearLayout linearLayoutEditor,
      @NonNull RecyclerView recyclerviewTextEditor) {
    this.rootView = rootView;
    this.backButtonTextEditor = backButtonTextEditor;
    this.buttonTextAlignment = buttonTextAlignment;
    this.buttonTextBackground = buttonTextBackground;
    this.buttonTextColor = buttonTextColor;
    this.buttonTextFont = buttonTextFont;
    this.linearLayoutEditor = linearLayoutEditor;
    this.recyclerviewTextEditor = recyclerviewTextEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so both
    // inflate paths share one bind call.
    View root = inflater.inflate(R.layout.fragment_text_editor, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label marks the failure path: break skips the return and leaves id naming the missing
    // view.
    missingId: {
      id = R.id.back_button_text_editor;
      // A lookup typed as View accepts any view class with this id, unlike the ImageView lookups
      // that follow.
      View backButtonTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTextEditor == null) {
        break missingId;
      }

      id = R.id.button_text_alignment;
      ImageView buttonTextAlignment = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextAlignment == null) {
        break missingId;
      }

      id = R.id.button_text_background;
      ImageView buttonTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextBackground == null) {
        break missingId;
      }

      id = R.id.button_text_color;
      ImageView buttonTextColor = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextColor == null) {
        break missingId;
      }

      id = R.id.button_text_font;
      ImageView buttonTextFont = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextFont == null) {
        break missingId;
      }

      id = R.id.linear_layout_editor;
      LinearLayout linearLayoutEditor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEditor == null) {
        break missingId;
      }

      id = R.id.recyclerview_text_editor;
      RecyclerView recyclerviewTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTextEditor == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires a ConstraintLayout.
      return new FragmentTextEditorBinding((ConstraintLayout) rootView, backButtonTextEditor,
          buttonTextAlignment, buttonTextBackground, buttonTextColor, buttonTextFont,
          linearLayoutEditor, recyclerviewTextEditor);
    }
    // getResourceName gives the package, type and entry of the id, so the message names the
    // layout's view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
