/*
 * Connects AddressFormScreen's inflated views to its fields and handlers. bind looks up each
 * required view in source, casts it into the matching field on target, and attaches a listener
 * that forwards the event to a target method. Seven text fields get a TextWatcher, the country
 * spinner gets an item-selected listener, and the save and delete buttons get debouncing click
 * listeners. The returned InnerUnbinder keeps every view and watcher that has a listener, so its
 * unbind can detach them and null the target's fields; a second unbind call throws.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.TNEditText;

public class AddressFormScreen$$ViewBinder<T extends AddressFormScreen> implements ViewBinder<T> {
  /**
   * Runs the same three steps for each field: find the view (the description string names the
   * field and method in the error raised when the view is absent), cast it into the field, then
   * attach a listener. Any failure stops binding part way, leaving later fields unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.address_form_first_name, "field 'firstName' and method 'onFirstNameChanged'");
    target.firstName = finder.castView(view, R.id.address_form_first_name, "field 'firstName'");
    // The view is kept on the unbinder because unbind needs the same view to detach the watcher.
    unbinder.view2131821408 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821408TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback the target
      // declares; the other two methods are empty.
      @Override public void afterTextChanged(Editable p0) {
        target.onFirstNameChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_last_name, "field 'lastName' and method 'onLastNameChanged'");
    target.lastName = finder.castView(view, R.id.address_form_last_name, "field 'lastName'");
    unbinder.view2131821409 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821409TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onLastNameChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_line1, "field 'line1' and method 'onLine1Changed'");
    target.line1 = finder.castView(view, R.id.address_form_line1, "field 'line1'");
    unbinder.view2131821410 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821410TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onLine1Changed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_line2, "field 'line2' and method 'onLine2Changed'");
    target.line2 = finder.castView(view, R.id.address_form_line2, "field 'line2'");
    unbinder.view2131821411 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821411TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onLine2Changed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_town, "field 'town' and method 'onTownChanged'");
    target.town = finder.castView(view, R.id.address_form_town, "field 'town'");
    unbinder.view2131821412 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821412TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onTownChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_state, "field 'state' and method 'onStateChanged'");
    target.state = finder.castView(view, R.id.address_form_state, "field 'state'");
    unbinder.view2131821413 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821413TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onStateChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_postcode, "field 'postcode' and method 'onPostcodeChanged'");
    target.postcode = finder.castView(view, R.id.address_form_postcode, "field 'postcode'");
    unbinder.view2131821414 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821414TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onPostcodeChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_country, "field 'country' and method 'onCountryChanged'");
    target.country = finder.castView(view, R.id.address_form_country, "field 'country'");
    unbinder.view2131821415 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the selected position, which the target uses as an index into its own adapter.
        target.onCountryChanged(p2);
      }

      // A cleared selection is ignored, so the presenter keeps the last country it was given.
      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_save_button, "field 'saveButton' and method 'onSaveClick'");
    target.saveButton = finder.castView(view, R.id.address_form_save_button, "field 'saveButton'");
    unbinder.view2131821417 = view;
    // Butterknife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap runs onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.address_form_delete_button, "field 'deleteButton' and method 'onDeleteClick'");
    target.deleteButton = finder.castView(view, R.id.address_form_delete_button, "field 'deleteButton'");
    unbinder.view2131821418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onDeleteClick();
      }
    });
    // errorText has no listener, so the unbinder keeps no view for it and unbind only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.address_form_error, "field 'errorText'");
    target.errorText = finder.castView(view, R.id.address_form_error, "field 'errorText'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what bind attached so it can be undone. The target reference doubles as the "already
   * unbound" flag.
   */
  protected static class InnerUnbinder<T extends AddressFormScreen> implements Unbinder {
    private T target;

    /**
     * The seven views below are the text fields whose watchers must be removed, paired with the
     * TextWatcher fields that follow.
     */
    View view2131821408;

    View view2131821409;

    View view2131821410;

    View view2131821411;

    View view2131821412;

    View view2131821413;

    View view2131821414;

    TextWatcher view2131821408TextWatcher;

    TextWatcher view2131821409TextWatcher;

    TextWatcher view2131821410TextWatcher;

    TextWatcher view2131821411TextWatcher;

    TextWatcher view2131821412TextWatcher;

    TextWatcher view2131821413TextWatcher;

    TextWatcher view2131821414TextWatcher;

    /**
     * The spinner and the two buttons need only their view, because their listeners are cleared by
     * setting null.
     */
    View view2131821415;

    View view2131821417;

    View view2131821418;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding twice throws IllegalStateException, because target is nulled after the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload runs before target is cleared, so an override still receives a live
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Each step detaches the listener, then nulls the field. The casts assume the same view types
     * that bind attached listeners to.
     */
    protected void unbind(T target) {
      ((TextView) view2131821408).removeTextChangedListener(view2131821408TextWatcher);
      target.firstName = null;

      ((TextView) view2131821409).removeTextChangedListener(view2131821409TextWatcher);
      target.lastName = null;

      ((TextView) view2131821410).removeTextChangedListener(view2131821410TextWatcher);
      target.line1 = null;

      ((TextView) view2131821411).removeTextChangedListener(view2131821411TextWatcher);
      target.line2 = null;

      ((TextView) view2131821412).removeTextChangedListener(view2131821412TextWatcher);
      target.town = null;

      ((TextView) view2131821413).removeTextChangedListener(view2131821413TextWatcher);
      target.state = null;

      ((TextView) view2131821414).removeTextChangedListener(view2131821414TextWatcher);
      target.postcode = null;

      ((AdapterView<?>) view2131821415).setOnItemSelectedListener(null);
      target.country = null;

      view2131821417.setOnClickListener(null);
      target.saveButton = null;

      view2131821418.setOnClickListener(null);
      target.deleteButton = null;

      // No listener was attached to errorText, so only the field is cleared.
      target.errorText = null;
    }
  }
}
