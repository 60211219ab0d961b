/*
 * Wires the name and email sign-up screen to its layout. bind finds each required view by id,
 * casts it into the screen's field, and attaches editor-action, after-text-change and click
 * listeners that forward to the screen's handler methods. Each view that gets a listener, and each
 * TextWatcher instance, is kept in an InnerUnbinder, so unbind can later detach exactly those
 * listeners and null the screen's fields. createUnbinder is the hook that picks which unbinder
 * class is used.
 */
package com.jalmevel.android.ui.account.name_email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.TNEditText;
import com.jalmevel.android.views.Toolbar;

public class SignUpNameEmailScreen$$ViewBinder<T extends SignUpNameEmailScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string lists the field and the handler methods that depend on this view.
    view = (View) finder.findRequiredView(source, R.id.sign_up_first_name, "field 'firstName', method 'onFirstNameAction', and method 'afterFirstNameChanged'");
    target.firstName = (TNEditText) finder.castView(view, R.id.sign_up_first_name, "field 'firstName'");
    unbinder.firstNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded, and the screen's return value decides whether the event
        // counts as handled.
        return target.onFirstNameAction(p1);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.firstNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards to the screen; the before and on callbacks are left
        // empty.
        target.afterFirstNameChanged(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sign_up_last_name, "field 'lastName', method 'onLastNameAction', and method 'afterLastNameChanged'");
    target.lastName = (TNEditText) finder.castView(view, R.id.sign_up_last_name, "field 'lastName'");
    unbinder.lastNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onLastNameAction(p1);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.lastNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterLastNameChanged(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sign_up_email, "field 'email', method 'onEmailAction', and method 'afterEmailChanged'");
    target.email = (TNEditText) finder.castView(view, R.id.sign_up_email, "field 'email'");
    unbinder.emailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEmailAction(p1);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEmailChanged(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sign_up_next, "field 'next' and method 'onNextClick'");
    target.next = (TextView) finder.castView(view, R.id.sign_up_next, "field 'next'");
    unbinder.nextView = view;
    // doClick is where DebouncingOnClickListener runs the handler, here the screen's onNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The toolbar gets no listener here, so the unbinder keeps no reference to its view and only
    // clears the field.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views and watchers that bind attached so they can be removed; a subclass may
   * override unbind(T) to clear more.
   */
  protected static class InnerUnbinder<T extends SignUpNameEmailScreen> implements Unbinder {
    private T target;

    View firstNameView;

    View lastNameView;

    View emailView;

    View nextView;

    TextWatcher firstNameWatcher;

    TextWatcher lastNameWatcher;

    TextWatcher emailWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbind(target) is what makes the guard above work, and it drops the
      // reference to the screen.
      target = null;
    }

    /**
     * Detaches listeners view by view in the same order bind attached them, then nulls each field
     * so the screen no longer holds the views.
     */
    protected void unbind(T target) {
      ((TextView) firstNameView).setOnEditorActionListener(null);
      ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
      target.firstName = null;
      ((TextView) lastNameView).setOnEditorActionListener(null);
      ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
      target.lastName = null;
      ((TextView) emailView).setOnEditorActionListener(null);
      ((TextView) emailView).removeTextChangedListener(emailWatcher);
      target.email = null;
      nextView.setOnClickListener(null);
      target.next = null;
      target.toolbar = null;
    }
  }
}
