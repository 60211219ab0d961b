/*
 * Binds the gift_flow_stepper_view layout, a ConstraintLayout holding three steps that each have a
 * container, an icon, a number text and a label text. inflate builds the tree and hands its root
 * to bind. bind fetches the twelve step views by id in first, second, third order and either
 * returns a binding holding all of them or throws, naming the first id that was missing. The root
 * is exposed twice, through getRoot() and through orderSummaryScreenRoot, and both refer to the
 * same object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class GiftFlowStepperViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout orderSummaryScreenRoot;

  /**
   * The three containers are held as plain View, so the layout may use any view type for them as
   * long as the id matches. Callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View stepperFirstContainer;

  @NonNull
  public final ImageView stepperFirstIcon;

  @NonNull
  public final TextView stepperFirstIconNumber;

  @NonNull
  public final TextView stepperFirstText;

  @NonNull
  public final View stepperSecondContainer;

  @NonNull
  public final ImageView stepperSecondIcon;

  @NonNull
  public final TextView stepperSecondIconNumber;

  @NonNull
  public final TextView stepperSecondText;

  @NonNull
  public final View stepperThirdContainer;

  @NonNull
  public final ImageView stepperThirdIcon;

  @NonNull
  public final TextView stepperThirdIconNumber;

  @NonNull
  public final TextView stepperThirdText;

  /**
   * Many parameters share a type (four TextView pairs, three ImageViews, three Views). Swapping
   * two of them in a call would still compile but would bind the wrong views, so argument order
   * must match the parameter list.
   */
  private GiftFlowStepperViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout orderSummaryScreenRoot, @NonNull View stepperFirstContainer,
      @NonNull ImageView stepperFirstIcon, @NonNull TextView stepperFirstIconNumber,
      @NonNull TextView stepperFirstText, @NonNull View stepperSecondContainer,
      @NonNull ImageView stepperSecondIcon, @NonNull TextView stepperSecondIconNumber,
      @NonNull TextView stepperSecondText, @NonNull View stepperThirdContainer,
      @NonNull ImageView stepperThirdIcon, @NonNull TextView stepperThirdIconNumber,
      @NonNull TextView stepperThirdText) {
    this.rootView = rootView;
    this.orderSummaryScreenRoot = orderSummaryScreenRoot;
    this.stepperFirstContainer = stepperFirstContainer;
    this.stepperFirstIcon = stepperFirstIcon;
    this.stepperFirstIconNumber = stepperFirstIconNumber;
    this.stepperFirstText = stepperFirstText;
    this.stepperSecondContainer = stepperSecondContainer;
    this.stepperSecondIcon = stepperSecondIcon;
    this.stepperSecondIconNumber = stepperSecondIconNumber;
    this.stepperSecondText = stepperSecondText;
    this.stepperThirdContainer = stepperThirdContainer;
    this.stepperThirdIcon = stepperThirdIcon;
    this.stepperThirdIconNumber = stepperThirdIconNumber;
    this.stepperThirdText = stepperThirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFlowStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent. The caller must add getRoot() to a container, and the
    // root's layout attributes get no parent params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFlowStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. With attachToRoot
    // false, the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.gift_flow_stepper_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFlowStepperViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked. The constructor call repeats the same cast on
      // the same object.
      ConstraintLayout orderSummaryScreenRoot = (ConstraintLayout) rootView;
      // Steps are checked first to third. Within a step the order is container, icon, number, then
      // text. If stepper_first_icon and stepper_third_text are both missing, only
      // stepper_first_icon is reported, because the break happens at the earlier lookup.
      id = R.id.stepper_first_container;
      View stepperFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepperFirstContainer == null) {
        break missingId;
      }

      id = R.id.stepper_first_icon;
      ImageView stepperFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperFirstIcon == null) {
        break missingId;
      }

      id = R.id.stepper_first_icon_number;
      TextView stepperFirstIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepperFirstIconNumber == null) {
        break missingId;
      }

      id = R.id.stepper_first_text;
      TextView stepperFirstText = ViewBindings.findChildViewById(rootView, id);
      if (stepperFirstText == null) {
        break missingId;
      }

      id = R.id.stepper_second_container;
      View stepperSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepperSecondContainer == null) {
        break missingId;
      }

      id = R.id.stepper_second_icon;
      ImageView stepperSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperSecondIcon == null) {
        break missingId;
      }

      id = R.id.stepper_second_icon_number;
      TextView stepperSecondIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepperSecondIconNumber == null) {
        break missingId;
      }

      id = R.id.stepper_second_text;
      TextView stepperSecondText = ViewBindings.findChildViewById(rootView, id);
      if (stepperSecondText == null) {
        break missingId;
      }

      id = R.id.stepper_third_container;
      View stepperThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepperThirdContainer == null) {
        break missingId;
      }

      id = R.id.stepper_third_icon;
      ImageView stepperThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperThirdIcon == null) {
        break missingId;
      }

      id = R.id.stepper_third_icon_number;
      TextView stepperThirdIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepperThirdIconNumber == null) {
        break missingId;
      }

      id = R.id.stepper_third_text;
      TextView stepperThirdText = ViewBindings.findChildViewById(rootView, id);
      if (stepperThirdText == null) {
        break missingId;
      }

      // rootView reaches the binding twice, as the private root and through
      // orderSummaryScreenRoot. Changing layout params or visibility through either field affects
      // the one view.
      return new GiftFlowStepperViewBinding((ConstraintLayout) rootView, orderSummaryScreenRoot,
          stepperFirstContainer, stepperFirstIcon, stepperFirstIconNumber, stepperFirstText,
          stepperSecondContainer, stepperSecondIcon, stepperSecondIconNumber, stepperSecondText,
          stepperThirdContainer, stepperThirdIcon, stepperThirdIconNumber, stepperThirdText);
    }
    // getResourceName gives the full "package:id/name" form. For example,
    // "com.jalmevel.android:id/stepper_third_text" is reported when only the third step's text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
