/*
 * Binds the greeting card holder's view fields and three resource values from a layout source, and
 * returns an unbinder that clears those view fields again. bind looks up each required view by id,
 * casts it to the field's type and assigns it. It then reads two pixel dimensions and one integer
 * from the source's resources. The returned InnerUnbinder holds the target until its single
 * permitted unbind call.
 */
package com.jalmevel.android.ui.history.greeting_card;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.HistoryIconView;

/**
 * Generic over T so that subclasses of the holder can reuse the same field assignments; every
 * field it writes is declared on HistoryGreetingCardHolder.
 */
public class HistoryGreetingCardHolder$$ViewBinder<T extends HistoryGreetingCardHolder> implements ViewBinder<T> {
  /**
   * Assigns the views in a fixed sequence, each as a lookup followed by a cast. A missing id or a
   * view of the wrong type stops binding at that field, so any fields after it stay unassigned.
   * The unbinder is created before any lookup and is returned only when every field succeeds.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the library's error message when the id is absent or the
    // cast fails. The same id and text are passed to both calls so that either failure points at
    // one field.
    view = finder.findRequiredView(source, R.id.icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1View'");
    target.line1View = finder.castView(view, R.id.line1, "field 'line1View'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2View'");
    target.line2View = finder.castView(view, R.id.line2, "field 'line2View'");
    view = finder.findRequiredView(source, R.id.cardContainer, "field 'cardContainer'");
    target.cardContainer = finder.castView(view, R.id.cardContainer, "field 'cardContainer'");
    view = finder.findRequiredView(source, R.id.continueCard, "field 'continueCard'");
    target.continueCard = finder.castView(view, R.id.continueCard, "field 'continueCard'");
    view = finder.findRequiredView(source, R.id.copyCard, "field 'copyCard'");
    target.copyCard = finder.castView(view, R.id.copyCard, "field 'copyCard'");
    view = finder.findRequiredView(source, R.id.deleteCard, "field 'deleteCard'");
    target.deleteCard = finder.castView(view, R.id.deleteCard, "field 'deleteCard'");
    view = finder.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsLayout'");
    target.buttonsLayout = finder.castView(view, R.id.buttonsContainer, "field 'buttonsLayout'");
    view = finder.findRequiredView(source, R.id.front, "field 'frontOfCard'");
    target.frontOfCard = finder.castView(view, R.id.front, "field 'frontOfCard'");
    view = finder.findRequiredView(source, R.id.topContainer, "field 'topContainer'");
    target.topContainer = finder.castView(view, R.id.topContainer, "field 'topContainer'");
    view = finder.findRequiredView(source, R.id.cardLayout, "field 'foldingLayout'");
    target.foldingLayout = finder.castView(view, R.id.cardLayout, "field 'foldingLayout'");
    view = finder.findRequiredView(source, R.id.firstText, "field 'firstText'");
    target.firstText = finder.castView(view, R.id.firstText, "field 'firstText'");
    view = finder.findRequiredView(source, R.id.secondText, "field 'secondText'");
    target.secondText = finder.castView(view, R.id.secondText, "field 'secondText'");
    view = finder.findRequiredView(source, R.id.thirdText, "field 'thirdText'");
    target.thirdText = finder.castView(view, R.id.thirdText, "field 'thirdText'");
    view = finder.findRequiredView(source, R.id.inner, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.inner, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.gc_inside_layout, "field 'insideLayout'");
    target.insideLayout = finder.castView(view, R.id.gc_inside_layout, "field 'insideLayout'");
    view = finder.findRequiredView(source, R.id.topInner, "field 'topInner'");
    target.topInner = finder.castView(view, R.id.topInner, "field 'topInner'");
    view = finder.findRequiredView(source, R.id.viewAddress, "field 'showAddress'");
    target.showAddress = finder.castView(view, R.id.viewAddress, "field 'showAddress'");
    view = finder.findRequiredView(source, R.id.envelopeLayout, "field 'envelopeLayout'");
    target.envelopeLayout = finder.castView(view, R.id.envelopeLayout, "field 'envelopeLayout'");
    view = finder.findRequiredView(source, R.id.etSender, "field 'sender'");
    target.sender = finder.castView(view, R.id.etSender, "field 'sender'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'address'");
    target.address = finder.castView(view, R.id.tvAddress, "field 'address'");
    view = finder.findRequiredView(source, R.id.imvStamp, "field 'stamp'");
    target.stamp = finder.castView(view, R.id.imvStamp, "field 'stamp'");
    view = finder.findRequiredView(source, R.id.tvFrom, "field 'from'");
    target.from = finder.castView(view, R.id.tvFrom, "field 'from'");
    view = finder.findRequiredView(source, R.id.arrowsContainer, "field 'arrowsContainer'");
    target.arrowsContainer = finder.castView(view, R.id.arrowsContainer, "field 'arrowsContainer'");
    view = finder.findRequiredView(source, R.id.leftArrow, "field 'leftArrow'");
    target.leftArrow = finder.castView(view, R.id.leftArrow, "field 'leftArrow'");
    view = finder.findRequiredView(source, R.id.rightArrow, "field 'rightArrow'");
    target.rightArrow = finder.castView(view, R.id.rightArrow, "field 'rightArrow'");
    view = finder.findRequiredView(source, R.id.gc_handwriting_layout, "field 'handwritingLayout'");
    target.handwritingLayout = finder.castView(view, R.id.gc_handwriting_layout, "field 'handwritingLayout'");
    view = finder.findRequiredView(source, R.id.gc_handwriting_progress, "field 'handwritingProgressLayout'");
    target.handwritingProgressLayout = finder.castView(view, R.id.gc_handwriting_progress, "field 'handwritingProgressLayout'");
    view = finder.findRequiredView(source, R.id.gc_handwriting_image, "field 'handwritingImage'");
    target.handwritingImage = finder.castView(view, R.id.gc_handwriting_image, "field 'handwritingImage'");
    // The resource values come from the source's own Context, so dimensions are converted with
    // that Context's display metrics.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize gives a whole pixel count. The holder uses these two values as card
    // width and height and swaps them for portrait cards.
    target.collageWidthInPx = res.getDimensionPixelSize(R.dimen.gc_collage_container_width);
    target.collageHeightInPx = res.getDimensionPixelSize(R.dimen.gc_collage_container_height);
    // Read as a plain integer; the holder uses it as the animation duration when expanding and
    // collapsing its button row.
    target.animationDuration = res.getInteger(R.integer.card_flip_time_full);
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass and clear
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound holder only until unbind runs, so the views are not held after
   * that.
   */
  protected static class InnerUnbinder<T extends HistoryGreetingCardHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use rule cannot be bypassed. The first call clears the fields and drops
     * the target, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls only the view fields. The resource-derived ints set in bind are left as they are,
     * because they hold no view references.
     */
    protected void unbind(T target) {
      target.iconView = null;
      target.line1View = null;
      target.line2View = null;
      target.cardContainer = null;
      target.continueCard = null;
      target.copyCard = null;
      target.deleteCard = null;
      target.buttonsLayout = null;
      target.frontOfCard = null;
      target.topContainer = null;
      target.foldingLayout = null;
      target.firstText = null;
      target.secondText = null;
      target.thirdText = null;
      target.messageLayout = null;
      target.insideLayout = null;
      target.topInner = null;
      target.showAddress = null;
      target.envelopeLayout = null;
      target.sender = null;
      target.address = null;
      target.stamp = null;
      target.from = null;
      target.arrowsContainer = null;
      target.leftArrow = null;
      target.rightArrow = null;
      target.handwritingLayout = null;
      target.handwritingProgressLayout = null;
      target.handwritingImage = null;
    }
  }
}
