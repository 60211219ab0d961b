/*
 * Wraps the views of the fragment_address_form layout in one object of typed, final fields, so
 * callers reach each widget without repeated id lookups. The inflate overloads inflate the layout,
 * attach it to a parent if asked, and pass the root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. When every lookup succeeds, it calls the private constructor with the root,
 * the found views and the nested relationship binding, and from then on the object only hands
 * those references out.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

/**
 * Every public field is final and assigned once, so the object keeps pointing at the views it
 * found in bind; views added to or swapped into the hierarchy later never show up here.
 */
public final class FragmentAddressFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addAddressButton;

  @NonNull
  public final ConstraintLayout addEvents;

  @NonNull
  public final TextView addEventsText;

  @NonNull
  public final Toolbar addressBookFormToolbar;

  @NonNull
  public final TextView addressBookFormToolbarTitle;

  @NonNull
  public final ConstraintLayout addressForm;

  /**
   * Each text field appears twice: the TextInputEditText and a TextInputLayout with the matching
   * Container name. bind looks up both by their own ids, so the layout must declare both.
   */
  @NonNull
  public final TextInputEditText addressFormBirthday;

  @NonNull
  public final TextInputLayout addressFormBirthdayContainer;

  /**
   * bind requires this spinner and the USA state spinner below, so removing either one from the
   * layout makes every bind call fail.
   */
  @NonNull
  public final AppCompatSpinner addressFormCountrySpinner;

  @NonNull
  public final TextView addressFormDescription;

  @NonNull
  public final TextInputEditText addressFormFirstName;

  @NonNull
  public final TextInputLayout addressFormFirstNameContainer;

  @NonNull
  public final TextInputEditText addressFormLine1;

  @NonNull
  public final TextInputLayout addressFormLine1Container;

  @NonNull
  public final TextInputEditText addressFormLine2;

  @NonNull
  public final TextInputLayout addressFormLine2Container;

  @NonNull
  public final TextInputEditText addressFormNickname;

  @NonNull
  public final TextInputLayout addressFormNicknameContainer;

  @NonNull
  public final TextInputEditText addressFormPostcode;

  @NonNull
  public final TextInputLayout addressFormPostcodeContainer;

  @NonNull
  public final ScrollView addressFormScroller;

  @NonNull
  public final TextInputEditText addressFormState;

  @NonNull
  public final TextInputLayout addressFormStateContainer;

  @NonNull
  public final TextInputEditText addressFormTown;

  @NonNull
  public final TextInputLayout addressFormTownContainer;

  @NonNull
  public final AppCompatSpinner addressFormUsaStateSpinner;

  @NonNull
  public final MaterialButton dontKnowPostcodeButton;

  @NonNull
  public final MaterialButton enterAddressManuallyButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivEventsCalendar;

  @NonNull
  public final MaterialButton moreOptionsButton;

  /**
   * A ConstraintLayout Placeholder, required by bind like any other view, so it must stay in the
   * layout even though it is not a visible widget.
   */
  @NonNull
  public final Placeholder placeholderAddEventsBottomMargin;

  /**
   * Holds the included layout's own binding object rather than a View; bind builds it from the
   * child with id relationship_view.
   */
  @NonNull
  public final ViewAddressBookRelationshipBinding relationshipView;

  private FragmentAddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAddressButton, @NonNull ConstraintLayout addEvents,
      @NonNull TextView addEventsText, @NonNull Toolbar addressBookFormToolbar,
      @NonNull TextView addressBookFormToolbarTitle, @NonNull ConstraintLayout addressForm,
      @NonNull TextInputEditText addressFormBirthday,
      @NonNull TextInputLayout addressFormBirthdayContainer,
      @NonNull AppCompatSpinner addressFormCountrySpinner,
      @NonNull TextView addressFormDescription, @NonNull TextInputEditText addressFormFirstName,
      @NonNull TextInputLayout addressFormFirstNameContainer,
      @NonNull TextInputEditText addressFormLine1,
      @NonNull TextInputLayout addressFormLine1Container,
      @NonNull TextInputEditText addressFormLine2,
      @NonNull TextInputLayout addressFormLine2Container,
      @NonNull TextInputEditText addressFormNickname,
      @NonNull TextInputLayout addressFormNicknameContainer,
      @NonNull TextInputEditText addressFormPostcode,
      @NonNull TextInputLayout addressFormPostcodeContainer,
      @NonNull ScrollView addressFormScroller, @NonNull TextInputEditText addressFormState,
      @NonNull TextInputLayout addressFormStateContainer,
      @NonNull TextInputEditText addressFormTown,
      @NonNull TextInputLayout addressFormTownContainer,
      @NonNull AppCompatSpinner addressFormUsaStateSpinner,
      @NonNull MaterialButton dontKnowPostcodeButton,
      @NonNull MaterialButton enterAddressManuallyButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivEventsCalendar, @NonNull MaterialButton moreOptionsButton,
      @NonNull Placeholder placeholderAddEventsBottomMargin,
      @NonNull ViewAddressBookRelationshipBinding relationshipView) {
    // Plain reference stores with no checks; the constructor trusts bind to have validated every
    // argument.
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addEvents = addEvents;
    this.addEventsText = addEventsText;
    this.addressBookFormToolbar = addressBookFormToolbar;
    this.addressBookFormToolbarTitle = addressBookFormToolbarTitle;
    this.addressForm = addressForm;
    this.addressFormBirthday = addressFormBirthday;
    this.addressFormBirthdayContainer = addressFormBirthdayContainer;
    this.addressFormCountrySpinner = addressFormCountrySpinner;
    this.addressFormDescription = addressFormDescription;
    this.addressFormFirstName = addressFormFirstName;
    this.addressFormFirstNameContainer = addressFormFirstNameContainer;
    this.addressFormLine1 = addressFormLine1;
    this.addressFormLine1Container = addressFormLine1Container;
    this.addressFormLine2 = addressFormLine2;
    this.addressFormLine2Container = addressFormLine2Container;
    this.addressFormNickname = addressFormNickname;
    this.addressFormNicknameContainer = addressFormNicknameContainer;
    this.addressFormPostcode = addressFormPostcode;
    this.addressFormPostcodeContainer = addressFormPostcodeContainer;
    this.addressFormScroller = addressFormScroller;
    this.addressFormState = addressFormState;
    this.addressFormStateContainer = addressFormStateContainer;
    this.addressFormTown = addressFormTown;
    this.addressFormTownContainer = addressFormTownContainer;
    this.addressFormUsaStateSpinner = addressFormUsaStateSpinner;
    this.dontKnowPostcodeButton = dontKnowPostcodeButton;
    this.enterAddressManuallyButton = enterAddressManuallyButton;
    this.fragmentContainer = fragmentContainer;
    this.ivEventsCalendar = ivEventsCalendar;
    this.moreOptionsButton = moreOptionsButton;
    this.placeholderAddEventsBottomMargin = placeholderAddEventsBottomMargin;
    this.relationshipView = relationshipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, which on the inflate path is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent from which to build layout params for
    // the root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way the returned
    // View is the layout root rather than the parent, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_address_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent fails here with a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing, the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Fails fast: the first id that cannot be found ends the search, so when several views are
   * missing, only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentAddressFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block stands in for a goto: any break skips the return at the end and falls
    // through to the throw, with id still holding the last id tried.
    missingId: {
      id = R.id.add_address_button;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. If the match has a different class, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.add_events;
      ConstraintLayout addEvents = ViewBindings.findChildViewById(rootView, id);
      if (addEvents == null) {
        break missingId;
      }

      id = R.id.add_events_text;
      TextView addEventsText = ViewBindings.findChildViewById(rootView, id);
      if (addEventsText == null) {
        break missingId;
      }

      id = R.id.address_book_form_toolbar;
      Toolbar addressBookFormToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFormToolbar == null) {
        break missingId;
      }

      id = R.id.address_book_form_toolbar_title;
      TextView addressBookFormToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFormToolbarTitle == null) {
        break missingId;
      }

      id = R.id.address_form;
      ConstraintLayout addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.address_form_birthday;
      TextInputEditText addressFormBirthday = ViewBindings.findChildViewById(rootView, id);
      if (addressFormBirthday == null) {
        break missingId;
      }

      id = R.id.address_form_birthday_container;
      TextInputLayout addressFormBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.address_form_country_spinner;
      AppCompatSpinner addressFormCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCountrySpinner == null) {
        break missingId;
      }

      id = R.id.address_form_description;
      TextView addressFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressFormDescription == null) {
        break missingId;
      }

      id = R.id.address_form_first_name;
      TextInputEditText addressFormFirstName = ViewBindings.findChildViewById(rootView, id);
      if (addressFormFirstName == null) {
        break missingId;
      }

      id = R.id.address_form_first_name_container;
      TextInputLayout addressFormFirstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.address_form_line1;
      TextInputEditText addressFormLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLine1 == null) {
        break missingId;
      }

      id = R.id.address_form_line1_container;
      TextInputLayout addressFormLine1Container = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLine1Container == null) {
        break missingId;
      }

      id = R.id.address_form_line2;
      TextInputEditText addressFormLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLine2 == null) {
        break missingId;
      }

      id = R.id.address_form_line2_container;
      TextInputLayout addressFormLine2Container = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLine2Container == null) {
        break missingId;
      }

      id = R.id.address_form_nickname;
      TextInputEditText addressFormNickname = ViewBindings.findChildViewById(rootView, id);
      if (addressFormNickname == null) {
        break missingId;
      }

      id = R.id.address_form_nickname_container;
      TextInputLayout addressFormNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormNicknameContainer == null) {
        break missingId;
      }

      id = R.id.address_form_postcode;
      TextInputEditText addressFormPostcode = ViewBindings.findChildViewById(rootView, id);
      if (addressFormPostcode == null) {
        break missingId;
      }

      id = R.id.address_form_postcode_container;
      TextInputLayout addressFormPostcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormPostcodeContainer == null) {
        break missingId;
      }

      id = R.id.address_form_scroller;
      ScrollView addressFormScroller = ViewBindings.findChildViewById(rootView, id);
      if (addressFormScroller == null) {
        break missingId;
      }

      id = R.id.address_form_state;
      TextInputEditText addressFormState = ViewBindings.findChildViewById(rootView, id);
      if (addressFormState == null) {
        break missingId;
      }

      id = R.id.address_form_state_container;
      TextInputLayout addressFormStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStateContainer == null) {
        break missingId;
      }

      id = R.id.address_form_town;
      TextInputEditText addressFormTown = ViewBindings.findChildViewById(rootView, id);
      if (addressFormTown == null) {
        break missingId;
      }

      id = R.id.address_form_town_container;
      TextInputLayout addressFormTownContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormTownContainer == null) {
        break missingId;
      }

      id = R.id.address_form_usa_state_spinner;
      AppCompatSpinner addressFormUsaStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressFormUsaStateSpinner == null) {
        break missingId;
      }

      id = R.id.dont_know_postcode_button;
      MaterialButton dontKnowPostcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (dontKnowPostcodeButton == null) {
        break missingId;
      }

      id = R.id.enter_address_manually_button;
      MaterialButton enterAddressManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAddressManuallyButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_events_calendar;
      ImageView ivEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivEventsCalendar == null) {
        break missingId;
      }

      id = R.id.more_options_button;
      MaterialButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.placeholder_add_events_bottom_margin;
      Placeholder placeholderAddEventsBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddEventsBottomMargin == null) {
        break missingId;
      }

      id = R.id.relationship_view;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested binding class.
      View relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }
      // The included layout is validated by its own bind; whatever that call does on a missing
      // child happens before this object exists.
      ViewAddressBookRelationshipBinding binding_relationshipView = ViewAddressBookRelationshipBinding.bind(relationshipView);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments are
      // matched by position, and many share a type (ten TextInputEditText and TextInputLayout
      // pairs), so a swapped argument still compiles but puts the wrong view in a field.
      return new FragmentAddressFormBinding((ConstraintLayout) rootView, addAddressButton,
          addEvents, addEventsText, addressBookFormToolbar, addressBookFormToolbarTitle,
          addressForm, addressFormBirthday, addressFormBirthdayContainer, addressFormCountrySpinner,
          addressFormDescription, addressFormFirstName, addressFormFirstNameContainer,
          addressFormLine1, addressFormLine1Container, addressFormLine2, addressFormLine2Container,
          addressFormNickname, addressFormNicknameContainer, addressFormPostcode,
          addressFormPostcodeContainer, addressFormScroller, addressFormState,
          addressFormStateContainer, addressFormTown, addressFormTownContainer,
          addressFormUsaStateSpinner, dontKnowPostcodeButton, enterAddressManuallyButton,
          fragmentContainer, ivEventsCalendar, moreOptionsButton, placeholderAddEventsBottomMargin,
          binding_relationshipView);
    }
    // Converts the numeric id to its full resource name for the message, e.g.
    // "com.jalmevel.android:id/add_events".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
