/*
 * Holds the carousel_date_picker layout's call-to-action button and its three NumberPicker views
 * for date, month and year. bind looks each one up by id in that order and builds the binding only
 * if all four exist. No ranges or values are set on the pickers here; the code that uses the
 * binding sets them.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class CarouselDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCta;

  /**
   * Named after the layout ids date, month and year; the binding configures none of them, so their
   * min, max and displayed values stay as the layout or caller sets them.
   */
  @NonNull
  public final NumberPicker date;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final NumberPicker year;

  private CarouselDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCta, @NonNull NumberPicker date, @NonNull NumberPicker month,
      @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.date = date;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and the parent is only used for layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.carousel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The button is checked before the pickers, so a layout missing both the button and date
      // reports button_cta.
      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.date;
      NumberPicker date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout or this cast
      // throws.
      return new CarouselDatePickerBinding((ConstraintLayout) rootView, buttonCta, date, month,
          year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
