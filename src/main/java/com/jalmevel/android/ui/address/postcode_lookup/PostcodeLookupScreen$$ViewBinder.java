/*
 * Connects PostcodeLookupScreen to its layout. bind looks up each required view by id, stores it
 * in the screen's matching field, and hooks text and click events to the screen's handler methods.
 * The three edit fields get TextWatchers that forward only afterTextChanged, with the whole
 * Editable, to onFirstNameChanged, onLastNameChanged and onPostcodeChanged. The find and type
 * buttons get debounced click listeners. The returned InnerUnbinder remembers each hooked view and
 * watcher, so unbind can detach exactly those listeners and clear the screen's fields.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class PostcodeLookupScreen$$ViewBinder<T extends PostcodeLookupScreen> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the description string names
   * what was being bound. The error text and recycler get fields but no listeners.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lookup_first_name, "field 'firstName' and method 'onFirstNameChanged'");
    target.firstName = finder.castView(view, R.id.lookup_first_name, "field 'firstName'");
    // The view and its watcher are kept on the unbinder, because removing a TextWatcher later
    // needs the same instance that was added.
    unbinder.view2131821512 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821512TextWatcher = new TextWatcher() {
      // Of the three TextWatcher callbacks, onTextChanged and beforeTextChanged do nothing, so
      // each edit reaches the screen through one afterTextChanged call.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onFirstNameChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookup_last_name, "field 'lastName' and method 'onLastNameChanged'");
    target.lastName = finder.castView(view, R.id.lookup_last_name, "field 'lastName'");
    unbinder.view2131821513 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821513TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onLastNameChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookup_postcode, "field 'postcode' and method 'onPostcodeChanged'");
    target.postcode = finder.castView(view, R.id.lookup_postcode, "field 'postcode'");
    unbinder.view2131821514 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131821514TextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onPostcodeChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookup_error, "field 'errorText'");
    target.errorText = finder.castView(view, R.id.lookup_error, "field 'errorText'");
    view = finder.findRequiredView(source, R.id.lookup_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.lookup_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.lookup_find_address, "field 'findButton' and method 'onLookupAddressClick'");
    target.findButton = finder.castView(view, R.id.lookup_find_address, "field 'findButton'");
    unbinder.view2131821516 = view;
    // DebouncingOnClickListener routes clicks to doClick and ignores further clicks on any bound
    // view until the current one has been handled and the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLookupAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lookup_type_address, "field 'typeButton' and method 'onTypeAddressClick'");
    target.typeButton = finder.castView(view, R.id.lookup_type_address, "field 'typeButton'");
    unbinder.view2131821517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTypeAddressClick();
      }
    });
    return unbinder;
  }

  /**
   * The factory is protected, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view and watcher that got a listener in bind; bind fills these
   * fields before any unbind can run.
   */
  protected static class InnerUnbinder<T extends PostcodeLookupScreen> implements Unbinder {
    private T target;

    View view2131821512;

    TextWatcher view2131821512TextWatcher;

    View view2131821513;

    TextWatcher view2131821513TextWatcher;

    View view2131821514;

    TextWatcher view2131821514TextWatcher;

    View view2131821516;

    View view2131821517;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding happens once: the first call clears the target, and a second call throws
     * IllegalStateException instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the remembered views rather than the screen's fields, and the
     * fields are nulled afterward, so any use of the screen's widgets after unbind meets null.
     */
    protected void unbind(T target) {
      ((TextView) view2131821512).removeTextChangedListener(view2131821512TextWatcher);
      target.firstName = null;

      ((TextView) view2131821513).removeTextChangedListener(view2131821513TextWatcher);
      target.lastName = null;

      ((TextView) view2131821514).removeTextChangedListener(view2131821514TextWatcher);
      target.postcode = null;

      target.errorText = null;
      target.recycler = null;

      view2131821516.setOnClickListener(null);
      target.findButton = null;

      view2131821517.setOnClickListener(null);
      target.typeButton = null;
    }
  }
}
