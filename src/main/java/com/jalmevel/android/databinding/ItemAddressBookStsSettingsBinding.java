/*
 * Wraps one inflated item_address_book_sts_settings layout in an object that exposes its root and
 * twelve named views as final public fields. Both inflate overloads end in bind, which finds
 * eleven children by ID under the root in a fixed order. bind stops at the first child it cannot
 * find and throws with that ID's resource name. Otherwise it calls the private constructor, so
 * every instance holds non-null references fixed at creation. The root serves twice: it is the
 * private rootView returned by getRoot and the public addressBookRootView, the same object.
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

public final class ItemAddressBookStsSettingsBinding implements ViewBinding {
  /**
   * Callers reach this through getRoot. It is the same object as addressBookRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills this field by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout addressBookRootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final CardView cardviewAddressBookCell;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddressBookCheck;

  @NonNull
  public final TextView floatingActionButtonAddressBookText;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final FrameLayout framelayoutAddressBookSelection;

  /**
   * Guidelines are looked up and checked like any other child, so a layout without one fails bind
   * just as a missing visible view would.
   */
  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final Guideline guidelineSecondaryEnd;

  @NonNull
  public final ImageView imageviewAddressBookBin;

  @NonNull
  public final TextView textviewAddressBookDelete;

  private ItemAddressBookStsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressBookRootView, @NonNull ConstraintLayout backgroundView,
      @NonNull CardView cardviewAddressBookCell,
      @NonNull FloatingActionButton floatingActionButtonAddressBookCheck,
      @NonNull TextView floatingActionButtonAddressBookText,
      @NonNull ConstraintLayout foregroundView,
      @NonNull FrameLayout framelayoutAddressBookSelection,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull Guideline guidelineSecondaryEnd, @NonNull ImageView imageviewAddressBookBin,
      @NonNull TextView textviewAddressBookDelete) {
    this.rootView = rootView;
    this.addressBookRootView = addressBookRootView;
    this.backgroundView = backgroundView;
    this.cardviewAddressBookCell = cardviewAddressBookCell;
    this.floatingActionButtonAddressBookCheck = floatingActionButtonAddressBookCheck;
    this.floatingActionButtonAddressBookText = floatingActionButtonAddressBookText;
    this.foregroundView = foregroundView;
    this.framelayoutAddressBookSelection = framelayoutAddressBookSelection;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.guidelineSecondaryEnd = guidelineSecondaryEnd;
    this.imageviewAddressBookBin = imageviewAddressBookBin;
    this.textviewAddressBookDelete = textviewAddressBookDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookStsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout parameters from, and attaching
    // is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookStsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the layout's own root
    // rather than parent; attaching, when asked, happens on the next lines instead. A non-null
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_address_book_sts_settings, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException before any lookup if the view is not a ConstraintLayout, because the
   * root is cast first to fill addressBookRootView.
   */
  @NonNull
  public static ItemAddressBookStsSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    ConstraintLayout addressBookRootView = (ConstraintLayout) rootView;

    // id always holds the ID of the lookup in progress, so when a check breaks out of the labeled
    // block it still names the view that was not found.
    int id;
    // A break from this labeled block skips the return and falls to the error path; only a full
    // pass through all eleven lookups reaches the constructor.
    missingId: {
      id = R.id.background_view;
      // findChildViewById looks among the root's descendants and yields null when none carries the
      // ID.
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cardview_address_book_cell;
      // Example: if background_view is present but cardview_address_book_cell is not, the break
      // happens here with id still equal to R.id.cardview_address_book_cell, and the nine later
      // lookups never run.
      CardView cardviewAddressBookCell = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookCell == null) {
        break missingId;
      }

      id = R.id.floating_action_button_address_book_check;
      FloatingActionButton floatingActionButtonAddressBookCheck = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAddressBookCheck == null) {
        break missingId;
      }

      id = R.id.floating_action_button_address_book_text;
      TextView floatingActionButtonAddressBookText = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAddressBookText == null) {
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

      return new ItemAddressBookStsSettingsBinding((ConstraintLayout) rootView, addressBookRootView,
          backgroundView, cardviewAddressBookCell, floatingActionButtonAddressBookCheck,
          floatingActionButtonAddressBookText, foregroundView, framelayoutAddressBookSelection,
          guidelineMainEnd, guidelineMainStart, guidelineSecondaryEnd, imageviewAddressBookBin,
          textviewAddressBookDelete);
    }
    // getResourceName turns the int ID into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID, even when several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
