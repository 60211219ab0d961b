/*
 * Wires a GCTopFragment's views, click handlers, text watchers and two dimensions into its fields,
 * and returns an Unbinder that undoes the wiring. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it. Clicks on the three handwriting views and edits in
 * the four text fields are routed to fragment methods. The views and watchers are kept in
 * InnerUnbinder so the fragment's onDestroyView can detach those same listener instances later;
 * unbind may run only once per bind.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class GCTopFragment$$ViewBinder<T extends com.jalmevel.android.ui.greetingcard.top_view.GCTopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener, and each watcher, can be
    // recorded on it as it is attached; createUnbinder is the hook a subclass can override to
    // supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted description
    // names the field so the failure says which binding is missing; castView then checks the view
    // against the field's type.
    view = finder.findRequiredView(source, R.id.foldingLayout, "field 'foldingLayout'");
    target.foldingLayout = finder.castView(view, R.id.foldingLayout, "field 'foldingLayout'");
    view = finder.findRequiredView(source, R.id.frontOfGC, "field 'frontContainer'");
    target.frontContainer = finder.castView(view, R.id.frontOfGC, "field 'frontContainer'");
    view = finder.findRequiredView(source, R.id.insideOfGC, "field 'insideContainer'");
    target.insideContainer = finder.castView(view, R.id.insideOfGC, "field 'insideContainer'");
    view = finder.findRequiredView(source, R.id.gc_message_layout, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.gc_message_layout, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.gc_handwriting_layout, "field 'handwritingLayout'");
    target.handwritingLayout = finder.castView(view, R.id.gc_handwriting_layout, "field 'handwritingLayout'");
    // For views that have both a field and a handler, the raw view is also stored on the unbinder
    // so unbind can detach the listener from that exact view, independent of the fragment field it
    // nulls.
    view = finder.findRequiredView(source, R.id.gc_handwriting_error, "field 'handwritingErrorLayout' and method 'onHandwritingErrorClicked'");
    target.handwritingErrorLayout = finder.castView(view, R.id.gc_handwriting_error, "field 'handwritingErrorLayout'");
    unbinder.handwritingErrorView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap calls onHandwritingErrorClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingErrorClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gc_handwriting_image, "field 'handwritingImage' and method 'onHandwritingClick'");
    target.handwritingImage = finder.castView(view, R.id.gc_handwriting_image, "field 'handwritingImage'");
    unbinder.handwritingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gc_handwriting_progress, "field 'handwritingProgressLayout' and method 'onHandwritingProgressClick'");
    target.handwritingProgressLayout = finder.castView(view, R.id.gc_handwriting_progress, "field 'handwritingProgressLayout'");
    unbinder.handwritingProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingProgressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.greetingText, "field 'greetingText' and method 'afterGreetingTextChanged'");
    target.greetingText = finder.castView(view, R.id.greetingText, "field 'greetingText'");
    // The watcher is assigned to the unbinder field in the same expression that adds it, so
    // removeTextChangedListener can later remove exactly this instance; only afterTextChanged
    // forwards, passing the live Editable.
    unbinder.greetingTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.greetingTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterGreetingTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText' and method 'afterNameTextChanged'");
    target.nameText = finder.castView(view, R.id.nameText, "field 'nameText'");
    unbinder.nameTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.nameTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterNameTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.secondText, "field 'secondText' and method 'afterSecondTextChanged'");
    target.secondText = finder.castView(view, R.id.secondText, "field 'secondText'");
    unbinder.secondTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.secondTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterSecondTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.thirdText, "field 'thirdText' and method 'afterThirdTextChanged'");
    target.thirdText = finder.castView(view, R.id.thirdText, "field 'thirdText'");
    unbinder.thirdTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.thirdTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterThirdTextChanged(s);
      }
    });
    // Both sizes are resolved through the source's Context as whole pixels, so the fragment's
    // cardWidth and cardHeight are pixel values.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.cardWidth = res.getDimensionPixelSize(R.dimen.gc_collage_container_width);
    target.cardHeight = res.getDimensionPixelSize(R.dimen.gc_collage_container_height);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.greetingcard.top_view.GCTopFragment> implements Unbinder {
    private T target;

    View handwritingErrorView;

    View handwritingImageView;

    View handwritingProgressView;

    View greetingTextView;

    TextWatcher greetingTextViewTextWatcher;

    View nameTextView;

    TextWatcher nameTextViewTextWatcher;

    View secondTextView;

    TextWatcher secondTextViewTextWatcher;

    View thirdTextView;

    TextWatcher thirdTextViewTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, or any call after target was cleared, throws instead of touching views from
      // a layout that is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are reset through the overridable unbind(T) first, then target is dropped so
      // the unbinder keeps no reference to the fragment.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound view field and detaches the click listeners and text watchers from the
     * stored views, in the order bind attached them; cardWidth and cardHeight are primitives and
     * keep their values.
     */
    protected void unbind(T target) {
      target.foldingLayout = null;
      target.frontContainer = null;
      target.insideContainer = null;
      target.messageLayout = null;
      target.handwritingLayout = null;
      handwritingErrorView.setOnClickListener(null);
      target.handwritingErrorLayout = null;
      handwritingImageView.setOnClickListener(null);
      target.handwritingImage = null;
      handwritingProgressView.setOnClickListener(null);
      target.handwritingProgressLayout = null;
      ((TextView) greetingTextView).removeTextChangedListener(greetingTextViewTextWatcher);
      target.greetingText = null;
      ((TextView) nameTextView).removeTextChangedListener(nameTextViewTextWatcher);
      target.nameText = null;
      ((TextView) secondTextView).removeTextChangedListener(secondTextViewTextWatcher);
      target.secondText = null;
      ((TextView) thirdTextView).removeTextChangedListener(thirdTextViewTextWatcher);
      target.thirdText = null;
    }
  }
}
