/*
 * Connects SignInEmailScreen to its inflated layout. The email field gets an editor-action
 * listener and a text watcher, the next and Facebook buttons get debounced click listeners, and
 * each one calls the matching screen method. The returned InnerUnbinder keeps the views and the
 * watcher so that a single unbind can detach them and null the screen's fields.
 */
package com.jalmevel.android.ui.account.email;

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

public class SignInEmailScreen$$ViewBinder<T extends SignInEmailScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view serves three bindings: the email field, the keyboard action handler and the
    // after-change handler.
    view = finder.findRequiredView(source, R.id.sign_in_email, "field 'email', method 'onEmailDone', and method 'afterEmailChanged'");
    target.email = finder.castView(view, R.id.sign_in_email, "field 'email'");
    unbinder.emailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // p1 is the action id; the boolean returned tells the TextView whether the action was
        // handled.
        return target.onEmailDone(p1);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.emailViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only the after-change callback forwards to the screen; the other two are left empty.
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEmailChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_next, "field 'next' and method 'onNextClick'");
    target.next = finder.castView(view, R.id.sign_in_next, "field 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The toolbar is only stored as a field; it gets no listener here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The Facebook button has no field, only the click handler.
    view = finder.findRequiredView(source, R.id.sign_in_facebook, "method 'onFacebookClick'");
    unbinder.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignInEmailScreen> implements Unbinder {
    private T target;

    View emailView;

    /**
     * Held so that unbind can remove this exact watcher instance, because
     * removeTextChangedListener needs the same object that was added.
     */
    TextWatcher emailViewTextWatcher;

    View nextView;

    View facebookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the editor-action and text listeners from the email view before nulling the fields
     * that bind set.
     */
    protected void unbind(T target) {
      ((TextView) emailView).setOnEditorActionListener(null);
      ((TextView) emailView).removeTextChangedListener(emailViewTextWatcher);
      target.email = null;
      nextView.setOnClickListener(null);
      target.next = null;
      target.toolbar = null;
      facebookView.setOnClickListener(null);
    }
  }
}
