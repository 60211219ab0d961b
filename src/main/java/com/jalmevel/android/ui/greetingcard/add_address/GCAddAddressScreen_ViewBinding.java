/*
 * Butter Knife binding that finds the add-address screen's views inside a source view, stores them
 * in the target's fields, and wires clicks, editor actions, focus and text changes on three of
 * those views to the target's handler methods. The constructor does every lookup and sets every
 * listener at once. unbind reverses this by nulling the target's view fields and detaching each
 * listener it set. The target reference also serves as the bound flag, so unbind works only once
 * per binding. The two colours are read at bind time and stay on the target after unbind.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class GCAddAddressScreen_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind throws.
   */
  private GCAddAddressScreen target;

  /**
   * Kept only so that unbind can remove the click listener attached to this view.
   */
  private View addressClickView;

  private View senderEditView;
  /**
   * Held so that unbind can remove this exact watcher, because removeTextChangedListener matches
   * by instance.
   */
  private TextWatcher senderTextWatcher;

  private View senderAreaClickView;

  @UiThread
  public GCAddAddressScreen_ViewBinding(GCAddAddressScreen target) {
    // The second parameter is a View, so the target is itself a View and serves as its own lookup
    // root.
    this(target, target);
  }

  @UiThread
  public GCAddAddressScreen_ViewBinding(final GCAddAddressScreen target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view has a different type,
    // and the quoted text names the field in that error.
    target.envelopeLayout = Utils.findRequiredViewAsType(source, R.id.gc_envelope_container, "field 'envelopeLayout'", ConstraintLayout.class);
    target.envelopeMain = Utils.findRequiredViewAsType(source, R.id.gc_envelope_main, "field 'envelopeMain'", FrameLayout.class);
    target.multiEnvelope = Utils.findRequiredViewAsType(source, R.id.gc_envelope_multi, "field 'multiEnvelope'", FrameLayout.class);
    target.flapView = Utils.findRequiredViewAsType(source, R.id.imvEnvelopeFlap, "field 'flapView'", ImageView.class);
    View view;
    // Views that also get listeners are found untyped first, so the same View can be cast into the
    // field and also kept for listener setup and removal.
    view = Utils.findRequiredView(source, R.id.rlAddressArea, "field 'addressLayout' and method 'onAddressClick'");
    target.addressLayout = Utils.castView(view, R.id.rlAddressArea, "field 'addressLayout'", ConstraintLayout.class);
    addressClickView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so rapid taps do not
    // call onAddressClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'addressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etSender, "field 'senderTextView', method 'onSenderEditorAction', method 'onSenderFocus', and method 'onSenderChanged'");
    target.senderTextView = Utils.castView(view, R.id.etSender, "field 'senderTextView'", EditText.class);
    senderEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the handler's boolean result tells the platform
        // whether the action was consumed.
        return target.onSenderEditorAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Passes true when the sender field gains focus and false when it loses focus.
        target.onSenderFocus(p1);
      }
    });
    senderTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged reaches the screen, carrying the full edited text; the other two
        // callbacks do nothing.
        target.onSenderChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(senderTextWatcher);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'fromTextView'", TextView.class);
    target.llSender = Utils.findRequiredViewAsType(source, R.id.llSender, "field 'llSender'", LinearLayout.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.stamp_heart, "field 'heart'", ImageView.class);
    target.stampView = Utils.findRequiredViewAsType(source, R.id.imvStamp, "field 'stampView'", FrameLayout.class);
    target.envelopeBackground = Utils.findRequiredViewAsType(source, R.id.envelopeBackground, "field 'envelopeBackground'", ConstraintLayout.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.gcEnvelopeMulti = Utils.findRequiredView(source, R.id.gc_envelope_multi_bg, "field 'gcEnvelopeMulti'");
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.senderAddressArea, "field 'senderAddressArea' and method 'onSednderAddressClick'");
    target.senderAddressArea = Utils.castView(view, R.id.senderAddressArea, "field 'senderAddressArea'", ConstraintLayout.class);
    senderAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSednderAddressClick();
      }
    });

    // Both colours are resolved once against the source view's context and stored as plain ints.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.red);
    target.blue = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCAddAddressScreen target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.envelopeLayout = null;
    target.envelopeMain = null;
    target.multiEnvelope = null;
    target.flapView = null;
    target.addressLayout = null;
    target.addressTextView = null;
    target.senderTextView = null;
    target.fromTextView = null;
    target.llSender = null;
    target.heart = null;
    target.stampView = null;
    target.envelopeBackground = null;
    target.gcEnvelopeMulti = null;
    target.tvSender = null;
    target.senderAddressArea = null;

    // Listeners are detached from the saved views because the anonymous listeners capture target,
    // and the views would otherwise keep referring to it.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    ((TextView) senderEditView).setOnEditorActionListener(null);
    senderEditView.setOnFocusChangeListener(null);
    ((TextView) senderEditView).removeTextChangedListener(senderTextWatcher);
    senderTextWatcher = null;
    senderEditView = null;
    senderAreaClickView.setOnClickListener(null);
    senderAreaClickView = null;
  }
}
