/*
 * Keeps direct references to the children of the fragment_send_to_self layout: a done button, a
 * switch, an edit text and a number picker under a ConstraintLayout root. Instances come only from
 * bind. Callers reach bind either directly, on a tree they already inflated, or through inflate,
 * which builds the tree first. bind returns only once every lookup succeeds, so each field of a
 * returned instance is non-null.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentSendToSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final SwitchCompat cardsBlankSwitch;

  @NonNull
  public final EditText cardsCountEdittext;

  @NonNull
  public final NumberPicker cardsCountPicker;

  private FragmentSendToSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull SwitchCompat cardsBlankSwitch,
      @NonNull EditText cardsCountEdittext, @NonNull NumberPicker cardsCountPicker) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.cardsBlankSwitch = cardsBlankSwitch;
    this.cardsCountEdittext = cardsCountEdittext;
    this.cardsCountPicker = cardsCountPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendToSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters. When asked, the
   * root is then added to parent here with addView. Either way the binding wraps the inflated
   * root, not parent.
   */
  @NonNull
  public static FragmentSendToSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_to_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendToSelfBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the first missing
    // view. For example, if the switch is absent, id still equals R.id.cards_blank_switch when the
    // break happens.
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.cards_blank_switch;
      SwitchCompat cardsBlankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardsBlankSwitch == null) {
        break missingId;
      }

      id = R.id.cards_count_edittext;
      EditText cardsCountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardsCountEdittext == null) {
        break missingId;
      }

      id = R.id.cards_count_picker;
      NumberPicker cardsCountPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardsCountPicker == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSendToSelfBinding((ConstraintLayout) rootView, buttonDone,
          cardsBlankSwitch, cardsCountEdittext, cardsCountPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
