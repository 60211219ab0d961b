/*
 * Binds the four display views of a TokenisedCardScreen from a view source and returns an unbinder
 * that clears them again. bind looks up each view by its resource id and casts it into the
 * matching target field. The InnerUnbinder holds the target until unbind is called once, and that
 * call sets the four fields to null.
 */
package com.jalmevel.android.ui.payment.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class TokenisedCardScreen$$ViewBinder<T extends TokenisedCardScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // supplies its own before fields are set.
    final InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when source lacks the id, so a
    // layout missing any of these ids fails here.
    view = finder.findRequiredView(source, R.id.tokenised_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.tokenised_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.tokenised_masked_number, "field 'maskedCard'");
    target.maskedCard = finder.castView(view, R.id.tokenised_masked_number, "field 'maskedCard'");
    view = finder.findRequiredView(source, R.id.tokenised_name, "field 'name'");
    target.name = finder.castView(view, R.id.tokenised_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tokenised_post_code, "field 'postCode'");
    target.postCode = finder.castView(view, R.id.tokenised_post_code, "field 'postCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TokenisedCardScreen> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear more fields; it drops the target's references
     * only.
     */
    protected void unbind(T target) {
      target.logo = null;
      target.maskedCard = null;
      target.name = null;
      target.postCode = null;
    }
  }
}
