/*
 * Wires GCAddAddressFragment to its envelope layout. It finds eight required views, copies them
 * into the fragment's fields, and resolves two theme colors into its int fields. The address area
 * gets a debounced click listener and the sender field gets an editor action listener; both call
 * back into the fragment. The returned InnerUnbinder keeps those two views so unbind can detach
 * their listeners and null every view field, once.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

// Generated code from Butter Knife. Do not modify!
public class GCAddAddressFragment$$ViewBinder<T extends com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws if the layout has no view with that id, so binding fails
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.gc_envelope_container, "field 'envelopeLayout'");
    target.envelopeLayout = finder.castView(view, R.id.gc_envelope_container, "field 'envelopeLayout'");
    view = finder.findRequiredView(source, R.id.gc_envelope_main, "field 'envelopeMain'");
    target.envelopeMain = finder.castView(view, R.id.gc_envelope_main, "field 'envelopeMain'");
    view = finder.findRequiredView(source, R.id.gc_envelope_multi, "field 'multiEnvelope'");
    target.multiEnvelope = finder.castView(view, R.id.gc_envelope_multi, "field 'multiEnvelope'");
    view = finder.findRequiredView(source, R.id.imvEnvelopeFlap, "field 'flapView'");
    target.flapView = finder.castView(view, R.id.imvEnvelopeFlap, "field 'flapView'");
    view = finder.findRequiredView(source, 2131821237, "field 'addressLayout' and method 'onAddressClick'");
    target.addressLayout = finder.castView(view, 2131821237, "field 'addressLayout'");
    // Kept on the unbinder so the click listener can be removed in unbind.
    unbinder.addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.tvAddress, "field 'addressTextView'");
    view = finder.findRequiredView(source, 2131821239, "field 'senderTextView' and method 'onSenderEditorAction'");
    target.senderTextView = finder.castView(view, 2131821239, "field 'senderTextView'");
    unbinder.senderEditorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on. The fragment's return value tells the framework whether
        // the action was consumed.
        return target.onSenderEditorAction(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFrom, "field 'fromTextView'");
    target.fromTextView = finder.castView(view, R.id.tvFrom, "field 'fromTextView'");
    // The colors are resolved once, at bind time, from the source's context resources and theme.
    // Unbind leaves these ints as they are.
    Context context = finder.getContext(source);
    target.red = Utils.getColor(context.getResources(), context.getTheme(),  com.jalmevel.android.R.color.red);
    target.blue = Utils.getColor(context.getResources(), context.getTheme(),  com.jalmevel.android.R.color.colorPrimary);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressFragment> implements Unbinder {
    private T target;

    View addressAreaView;

    View senderEditorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is set to null after the first call, so calling
      // again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.envelopeLayout = null;
      target.envelopeMain = null;
      target.multiEnvelope = null;
      target.flapView = null;
      addressAreaView.setOnClickListener(null);
      target.addressLayout = null;
      target.addressTextView = null;
      ((TextView) senderEditorView).setOnEditorActionListener(null);
      target.senderTextView = null;
      target.fromTextView = null;
    }
  }
}
