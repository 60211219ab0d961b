/*
 * Gives typed access to the views of the fragment_text_sticker_editor layout and to a nested
 * binding for the view under button_text_background. inflate inflates the layout and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each
 * required child by id, turns the button_text_background view into a DropPointViewBinding by
 * calling that class's bind, and takes textStickerEditorMenu straight from the root instead of
 * looking it up. The result is returned only when every lookup succeeds; otherwise an exception
 * names the first missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentTextStickerEditorBinding implements ViewBinding {
  /**
   * Same object as textStickerEditorMenu; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButtonTextStickerEditor;

  @NonNull
  public final LinearLayout buttonBackgroundOpacity;

  /**
   * Holds a child binding rather than a view, so its inner views are reached through this object;
   * it is created from the view with id button_text_background.
   */
  @NonNull
  public final DropPointViewBinding buttonTextBackground;

  @NonNull
  public final ImageView buttonTextColor;

  @NonNull
  public final ImageView buttonTextFont;

  @NonNull
  public final ImageView buttonTextPosition;

  @NonNull
  public final Group groupEditorButtons;

  @NonNull
  public final ImageView imageViewOpacity;

  @NonNull
  public final RecyclerView recyclerviewTextStickerEditor;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout textStickerEditorMenu;

  @NonNull
  public final TextView textviewOpacityPercent;

  /**
   * Private; bind supplies every argument after its null checks, including the already built child
   * binding.
   */
  private FragmentTextStickerEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backButtonTextStickerEditor, @NonNull LinearLayout buttonBackgroundOpacity,
      @NonNull DropPointViewBinding buttonTextBackground, @NonNull ImageView buttonTextColor,
      @NonNull ImageView buttonTextFont, @NonNull ImageView buttonTextPosition,
      @NonNull Group groupEditorButtons, @NonNull ImageView imageViewOpacity,
      @NonNull RecyclerView recyclerviewTextStickerEditor,
      @NonNull ConstraintLayout textStickerEditorMenu, @NonNull TextView textviewOpacityPercent) {
    this.rootView = rootView;
    this.backButtonTextStickerEditor = backButtonTextStickerEditor;
    this.buttonBackgroundOpacity = buttonBackgroundOpacity;
    this.buttonTextBackground = buttonTextBackground;
    this.buttonTextColor = buttonTextColor;
    this.buttonTextFont = buttonTextFont;
    this.buttonTextPosition = buttonTextPosition;
    this.groupEditorButtons = groupEditorButtons;
    this.imageViewOpacity = imageViewOpacity;
    this.recyclerviewTextStickerEditor = recyclerviewTextStickerEditor;
    this.textStickerEditorMenu = textStickerEditorMenu;
    this.textviewOpacityPercent = textviewOpacityPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_text_sticker_editor, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStickerEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the missing view's id; the block never falls
    // through, because its last statement returns.
    missingId: {
      id = R.id.back_button_text_sticker_editor;
      View backButtonTextStickerEditor = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTextStickerEditor == null) {
        break missingId;
      }

      id = R.id.button_background_opacity;
      LinearLayout buttonBackgroundOpacity = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundOpacity == null) {
        break missingId;
      }

      id = R.id.button_text_background;
      // Looked up as a plain View because the typed object kept is the nested binding built next,
      // not the view itself.
      View buttonTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextBackground == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from DropPointViewBinding.bind
      // propagates and the views after it are never searched.
      DropPointViewBinding binding_buttonTextBackground = DropPointViewBinding.bind(buttonTextBackground);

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

      id = R.id.button_text_position;
      ImageView buttonTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextPosition == null) {
        break missingId;
      }

      id = R.id.group_editor_buttons;
      Group groupEditorButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupEditorButtons == null) {
        break missingId;
      }

      id = R.id.imageView_opacity;
      ImageView imageViewOpacity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpacity == null) {
        break missingId;
      }

      id = R.id.recyclerview_text_sticker_editor;
      RecyclerView recyclerviewTextStickerEditor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTextStickerEditor == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail and id is left unchanged; the cast
      // needs the root to be a ConstraintLayout.
      ConstraintLayout textStickerEditorMenu = (ConstraintLayout) rootView;

      id = R.id.textview_opacity_percent;
      TextView textviewOpacityPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpacityPercent == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, for buttonTextBackground.
      return new FragmentTextStickerEditorBinding((ConstraintLayout) rootView,
          backButtonTextStickerEditor, buttonBackgroundOpacity, binding_buttonTextBackground,
          buttonTextColor, buttonTextFont, buttonTextPosition, groupEditorButtons, imageViewOpacity,
          recyclerviewTextStickerEditor, textStickerEditorMenu, textviewOpacityPercent);
    }
    // Resolves the id left by the failing lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
