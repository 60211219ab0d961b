/*
 * Binds the item_address_book_flow layout to typed fields. Its root ConstraintLayout holds
 * background_view and foreground_view layouts, a card, a floating action button, a selection
 * frame, a bin image, a delete label and five guidelines. Callers either inflate the layout or
 * pass an existing root to bind. Bind resolves each child in order and either returns a holder
 * whose fields are all non-null or throws, naming the first missing id. The root is reachable
 * through getRoot and again as addressBookRootView.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;

public final class ItemAddressBookFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressBookRootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final CardView cardviewAddressBookCell;

  /**
   * Typed as FloatingActionButton, so a view of another class under this id fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final FloatingActionButton floatingActionButtonAddressBookCheck;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final FrameLayout framelayoutAddressBookSelection;

  @NonNull
  public final Guideline guidelineBodyStart;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final Guideline guidelineSecondaryEnd;

  @NonNull
  public final Guideline guidelineSecondaryStart;

  @NonNull
  public final ImageView imageviewAddressBookBin;

  @NonNull
  public final TextView textviewAddressBookDelete;

  /**
   * Private; bind is the only caller and supplies all fourteen references.
   */
  private ItemAddressBookFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressBookRootView, @NonNull ConstraintLayout backgroundView,
      @NonNull CardView cardviewAddressBookCell,
      @NonNull FloatingActionButton floatingActionButtonAddressBookCheck,
      @NonNull ConstraintLayout foregroundView,
      @NonNull FrameLayout framelayoutAddressBookSelection,
      @NonNull Guideline guidelineBodyStart, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineMainStart, @NonNull Guideline guidelineSecondaryEnd,
      @NonNull Guideline guidelineSecondaryStart, @NonNull ImageView imageviewAddressBookBin,
      @NonNull TextView textviewAddressBookDelete) {
    this.rootView = rootView;
    this.addressBookRootView = addressBookRootView;
    this.backgroundView = backgroundView;
    this.cardviewAddressBookCell = cardviewAddressBookCell;
    this.floatingActionButtonAddressBookCheck = floatingActionButtonAddressBookCheck;
    this.foregroundView = foregroundView;
    this.framelayoutAddressBookSelection = framelayoutAddressBookSelection;
    this.guidelineBodyStart = guidelineBodyStart;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.guidelineSecondaryEnd = guidelineSecondaryEnd;
    this.guidelineSecondaryStart = guidelineSecondaryStart;
    this.imageviewAddressBookBin = imageviewAddressBookBin;
    this.textviewAddressBookDelete = textviewAddressBookDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root itself, which callers place in a container when inflate was told not to
    // attach it.
    return rootView;
  }

  @NonNull
  public static ItemAddressBookFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, and the
    // view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind relies on; the separate addView then attaches only when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_address_book_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as the one from inflate; nothing is cached, so each
   * call searches the views again.
   */
  @NonNull
  public static ItemAddressBookFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Taken first and without a lookup because the root carries this id itself; a root that is
      // not a ConstraintLayout fails here before any child is searched.
      ConstraintLayout addressBookRootView = (ConstraintLayout) rootView;

      id = R.id.background_view;
      // From here on, each child is required; a null result exits the block with id left on that
      // child, so later ids are not checked.
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cardview_address_book_cell;
      // The card is an androidx CardView, not a MaterialCardView as in the other address book
      // rows.
      CardView cardviewAddressBookCell = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookCell == null) {
        break missingId;
      }

      id = R.id.floating_action_button_address_book_check;
      FloatingActionButton floatingActionButtonAddressBookCheck = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAddressBookCheck == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.framelayout_address_book_selection;
      FrameLayout framelayoutAddressBookSelection = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutAddressBookSelection == null) {
        break missingId;
      }

      id = R.id.guideline_body_start;
      Guideline guidelineBodyStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBodyStart == null) {
        break missingId;
      }

      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.guideline_secondary_end;
      Guideline guidelineSecondaryEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecondaryEnd == null) {
        break missingId;
      }

      id = R.id.guideline_secondary_start;
      Guideline guidelineSecondaryStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecondaryStart == null) {
        break missingId;
      }

      id = R.id.imageview_address_book_bin;
      ImageView imageviewAddressBookBin = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookBin == null) {
        break missingId;
      }

      id = R.id.textview_address_book_delete;
      TextView textviewAddressBookDelete = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookDelete == null) {
        break missingId;
      }

      // rootView and addressBookRootView receive the same object, cast once more for the private
      // field.
      return new ItemAddressBookFlowBinding((ConstraintLayout) rootView, addressBookRootView,
          backgroundView, cardviewAddressBookCell, floatingActionButtonAddressBookCheck,
          foregroundView, framelayoutAddressBookSelection, guidelineBodyStart, guidelineMainEnd,
          guidelineMainStart, guidelineSecondaryEnd, guidelineSecondaryStart, imageviewAddressBookBin,
          textviewAddressBookDelete);
    }
    // With background_view missing, the message is the fixed prefix followed by that view's name
    // in package:id/background_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
