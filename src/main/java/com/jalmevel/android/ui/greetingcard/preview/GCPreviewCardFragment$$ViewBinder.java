/*
 * Connects a GCPreviewCardFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching target field, and attaches text watchers and click
 * listeners that forward to the fragment's handler methods. It also reads the card width and
 * height dimensions into the target. The returned InnerUnbinder keeps the listener-bearing views
 * and watchers so that unbind can detach exactly those listeners and null every bound field again.
 * bind must run first, and unbind may be called only once per bind.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.FoldingLayout;

/**
 * Generic on T so the same binding serves subclasses of the fragment; the direct field writes need
 * the target's fields to be visible from this package.
 */
public class GCPreviewCardFragment$$ViewBinder<T extends GCPreviewCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view and watcher can be recorded on it as soon as its
    // listener is attached; createUnbinder is a protected hook a subclass can override to supply
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One reused local holds each looked-up view between the lookup and the cast into the target
    // field.
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type; the description string names the field, and any handler method,
    // in that failure.
    view = (View) finder.findRequiredView(source, R.id.frontOfGC, "field 'frontView'");
    target.frontView = (ImageView) finder.castView(view, R.id.frontOfGC, "field 'frontView'");
    view = (View) finder.findRequiredView(source, R.id.foldingLayout, "field 'foldingLayout'");
    target.foldingLayout = (FoldingLayout) finder.castView(view, R.id.foldingLayout, "field 'foldingLayout'");
    view = (View) finder.findRequiredView(source, R.id.insideOfGC, "field 'insideContainer'");
    target.insideContainer = (FrameLayout) finder.castView(view, R.id.insideOfGC, "field 'insideContainer'");
    view = (View) finder.findRequiredView(source, R.id.flap, "field 'flapLayout'");
    target.flapLayout = (RelativeLayout) finder.castView(view, R.id.flap, "field 'flapLayout'");
    view = (View) finder.findRequiredView(source, R.id.greetingText, "field 'greetingText' and method 'afterGreetingTextChanged'");
    target.greetingText = (AutoResizeEditText) finder.castView(view, R.id.greetingText, "field 'greetingText'");
    // The raw view is kept before the watcher is added because unbind must remove the same watcher
    // from the same view instance.
    unbinder.greetingTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.greetingTextViewTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards anything; the fragment reacts to the finished text, so the
      // before and during callbacks are left empty.
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Hands the live Editable to the fragment, which decides whether to pass it on to its
        // presenter.
        target.afterGreetingTextChanged(p0);
      }
    });
    // Same pattern as greetingText: store the field, record the view and watcher on the unbinder,
    // and forward afterTextChanged to afterNameTextChanged.
    view = (View) finder.findRequiredView(source, R.id.nameText, "field 'nameText' and method 'afterNameTextChanged'");
    target.nameText = (AutoResizeEditText) finder.castView(view, R.id.nameText, "field 'nameText'");
    unbinder.nameTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.nameTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    });
    // Same pattern again, routed to afterSecondTextChanged.
    view = (View) finder.findRequiredView(source, R.id.secondText, "field 'secondText' and method 'afterSecondTextChanged'");
    target.secondText = (AutoResizeEditText) finder.castView(view, R.id.secondText, "field 'secondText'");
    unbinder.secondTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.secondTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterSecondTextChanged(p0);
      }
    });
    // Same pattern again, routed to afterThirdTextChanged.
    view = (View) finder.findRequiredView(source, R.id.thirdText, "field 'thirdText' and method 'afterThirdTextChanged'");
    target.thirdText = (AutoResizeEditText) finder.castView(view, R.id.thirdText, "field 'thirdText'");
    unbinder.thirdTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.thirdTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterThirdTextChanged(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.separatedGreetingName, "field 'separatedGreetingName'");
    target.separatedGreetingName = (LinearLayout) finder.castView(view, R.id.separatedGreetingName, "field 'separatedGreetingName'");
    // This view gets a click handler instead of a watcher, so only the view is recorded, and
    // unbind later clears its listener with null.
    view = (View) finder.findRequiredView(source, R.id.mergedGreetingName, "field 'mergedGreetingName' and method 'onMergedGreetingClick'");
    target.mergedGreetingName = (TextView) finder.castView(view, R.id.mergedGreetingName, "field 'mergedGreetingName'");
    unbinder.mergedGreetingNameView = view;
    // DebouncingOnClickListener calls doClick, and that is where the fragment's handler is
    // invoked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMergedGreetingClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.gc_message_layout, "field 'messageLayout'");
    target.messageLayout = (LinearLayout) finder.castView(view, R.id.gc_message_layout, "field 'messageLayout'");
    view = (View) finder.findRequiredView(source, R.id.gc_handwriting_layout, "field 'handwritingLayout'");
    target.handwritingLayout = (FrameLayout) finder.castView(view, R.id.gc_handwriting_layout, "field 'handwritingLayout'");
    view = (View) finder.findRequiredView(source, R.id.gc_handwriting_image, "field 'handwritingImage' and method 'onHandwritingClick'");
    target.handwritingImage = (ImageView) finder.castView(view, R.id.gc_handwriting_image, "field 'handwritingImage'");
    unbinder.handwritingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.gc_handwriting_progress, "field 'handwritingProgressLayout'");
    target.handwritingProgressLayout = (LinearLayout) finder.castView(view, R.id.gc_handwriting_progress, "field 'handwritingProgressLayout'");
    view = (View) finder.findRequiredView(source, R.id.gc_handwriting_error, "field 'handwritingErrorLayout' and method 'onHandwritingErrorClicked'");
    target.handwritingErrorLayout = (LinearLayout) finder.castView(view, R.id.gc_handwriting_error, "field 'handwritingErrorLayout'");
    unbinder.handwritingErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingErrorClicked();
      }
    });

    // The dimensions come from the source's context resources rather than from a view;
    // getDimensionPixelSize converts each one to whole pixels for the fragment's card sizing.
    Resources res = finder.getContext(source).getResources();
    target.cardWidth = res.getDimensionPixelSize(R.dimen.gc_collage_container_width);
    target.cardHeight = res.getDimensionPixelSize(R.dimen.gc_collage_container_height);
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds only the views that received listeners, plus the target, which is just enough state to
   * reverse bind.
   */
  protected static class InnerUnbinder<T extends GCPreviewCardFragment> implements Unbinder {
    View greetingTextView;
    TextWatcher greetingTextViewTextWatcher;
    View nameTextView;
    TextWatcher nameTextViewTextWatcher;
    View secondTextView;
    TextWatcher secondTextViewTextWatcher;
    View thirdTextView;
    TextWatcher thirdTextViewTextWatcher;
    View mergedGreetingNameView;
    View handwritingImageView;
    View handwritingErrorView;
    /**
     * Non-null while the bindings are live; set to null by unbind to mark them cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of working on cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this protected overload to clear extra bindings. For each field, the
     * listener is removed before the field is nulled, in the same order bind used.
     */
    protected void unbind(T target) {
      target.frontView = null;
      target.foldingLayout = null;
      target.insideContainer = null;
      target.flapLayout = null;
      ((TextView) greetingTextView).removeTextChangedListener(greetingTextViewTextWatcher);
      target.greetingText = null;
      ((TextView) nameTextView).removeTextChangedListener(nameTextViewTextWatcher);
      target.nameText = null;
      ((TextView) secondTextView).removeTextChangedListener(secondTextViewTextWatcher);
      target.secondText = null;
      ((TextView) thirdTextView).removeTextChangedListener(thirdTextViewTextWatcher);
      target.thirdText = null;
      target.separatedGreetingName = null;
      // Passing null removes the click listener installed during bind.
      mergedGreetingNameView.setOnClickListener(null);
      target.mergedGreetingName = null;
      target.messageLayout = null;
      target.handwritingLayout = null;
      handwritingImageView.setOnClickListener(null);
      target.handwritingImage = null;
      target.handwritingProgressLayout = null;
      handwritingErrorView.setOnClickListener(null);
      target.handwritingErrorLayout = null;
    }
  }
}
