/*
 * Connects the postcard history row's views, listeners and resource values to a
 * HistoryPostcardHolder, and returns an InnerUnbinder that undoes that work. bind looks up each
 * view by id in the given source, casts it to the type of the holder's field and assigns it. For
 * views that also drive a holder method, it attaches a listener and records the view on the
 * unbinder. It then reads dimension and integer resources into the holder's fields. unbind
 * detaches those listeners and nulls the fields, and it may run only once per bind.
 */
package com.jalmevel.android.ui.history.postcard;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

/**
 * Implements ButterKnife's ViewBinder for HistoryPostcardHolder or any subtype, so one binder
 * serves the holder and its subclasses.
 */
public class HistoryPostcardHolder$$ViewBinder<T extends HistoryPostcardHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted description if the id is absent from the source, and
    // castView fails the same way if the view is not of the field's type, so a layout missing any
    // of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.cardContainer, "field 'container'");
    target.container = finder.castView(view, R.id.cardContainer, "field 'container'");
    view = finder.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsLayout'");
    target.buttonsLayout = finder.castView(view, R.id.buttonsContainer, "field 'buttonsLayout'");
    view = finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout' and method 'onCardClick'");
    target.cardLayout = finder.castView(view, R.id.cardLayout, "field 'cardLayout'");
    // The view is kept so that unbind can remove the click listener from this exact view after the
    // holder's field has been cleared.
    unbinder.cardLayoutView = view;
    // A debouncing listener drops a second tap that arrives before it re-arms, so a quick double
    // tap calls onCardClick once instead of flipping the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.frontOfCard, "field 'frontOfCard'");
    target.frontOfCard = finder.castView(view, R.id.frontOfCard, "field 'frontOfCard'");
    view = finder.findRequiredView(source, R.id.postcard_back_card, "field 'backOfCard'");
    target.backOfCard = finder.castView(view, R.id.postcard_back_card, "field 'backOfCard'");
    // This one view carries a field and three callbacks: clicks, focus changes and text edits all
    // reach the holder through it.
    view = finder.findRequiredView(source, R.id.postcard_back_message_placeholder, "field 'message', method 'onMessageClicked', method 'onMessageFocusChanged', and method 'afterMessagedChanged'");
    target.message = finder.castView(view, R.id.postcard_back_message_placeholder, "field 'message'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClicked();
      }
    });
    ((android.view.View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The focus flag passes through unchanged, and the holder acts only when it is true.
        target.onMessageFocusChanged(p1);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.messageViewTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards anything; the other two callbacks stay empty because the
      // holder subscribes only to the after-change event.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        // The Editable is the field's live text, so when the holder calls setText on the same view
        // in response, this watcher fires again.
        target.afterMessagedChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_address_placeholder, "field 'addressPlaceHolder'");
    target.addressPlaceHolder = finder.castView(view, R.id.postcard_back_address_placeholder, "field 'addressPlaceHolder'");
    view = finder.findRequiredView(source, R.id.postcard_back_address_flipper, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.postcard_back_address_flipper, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.postcard_back_address_buttons, "field 'multipleAddressesLayout'");
    target.multipleAddressesLayout = finder.castView(view, R.id.postcard_back_address_buttons, "field 'multipleAddressesLayout'");
    view = finder.findRequiredView(source, R.id.postcard_back_prev_address, "field 'prevAddress' and method 'onMoveAddressClick'");
    target.prevAddress = finder.castView(view, R.id.postcard_back_prev_address, "field 'prevAddress'");
    unbinder.prevAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView for onMoveAddressClick's parameter; the
        // previous and next arrows share that handler, and the holder tells them apart by the
        // view's id.
        target.onMoveAddressClick(finder.<ImageView>castParam(p0, "doClick", 0, "onMoveAddressClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_next_address, "field 'nextAddress' and method 'onMoveAddressClick'");
    target.nextAddress = finder.castView(view, R.id.postcard_back_next_address, "field 'nextAddress'");
    unbinder.nextAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveAddressClick(finder.<ImageView>castParam(p0, "doClick", 0, "onMoveAddressClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_address_count, "field 'totalAddresses'");
    target.totalAddresses = finder.castView(view, R.id.postcard_back_address_count, "field 'totalAddresses'");
    // Each of the four action views calls a fixed holder method by position, onButton1Click to
    // onButton4Click, whatever label the holder later gives it.
    view = finder.findRequiredView(source, R.id.continueCard, "field 'continueCard' and method 'onButton1Click'");
    target.continueCard = finder.castView(view, R.id.continueCard, "field 'continueCard'");
    unbinder.continueCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.viewAddress, "field 'showAddress' and method 'onButton2Click'");
    target.showAddress = finder.castView(view, R.id.viewAddress, "field 'showAddress'");
    unbinder.showAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.copyCard, "field 'copyCard' and method 'onButton3Click'");
    target.copyCard = finder.castView(view, R.id.copyCard, "field 'copyCard'");
    unbinder.copyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.deleteCard, "field 'deleteCard' and method 'onButton4Click'");
    target.deleteCard = finder.castView(view, R.id.deleteCard, "field 'deleteCard'");
    unbinder.deleteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.imvStamp, "field 'stamp'");
    target.stamp = finder.castView(view, R.id.imvStamp, "field 'stamp'");
    view = finder.findRequiredView(source, R.id.postcard_back_map, "field 'mapImage'");
    target.mapImage = finder.castView(view, R.id.postcard_back_map, "field 'mapImage'");
    view = finder.findRequiredView(source, R.id.postcard_back_map_info, "field 'mapText'");
    target.mapText = finder.castView(view, R.id.postcard_back_map_info, "field 'mapText'");
    view = finder.findRequiredView(source, R.id.postcard_back_handwriting_layout, "field 'handwritingLayout'");
    target.handwritingLayout = finder.castView(view, R.id.postcard_back_handwriting_layout, "field 'handwritingLayout'");
    view = finder.findRequiredView(source, R.id.postcard_back_handwriting_error, "field 'handwritingError'");
    target.handwritingError = finder.castView(view, R.id.postcard_back_handwriting_error, "field 'handwritingError'");
    view = finder.findRequiredView(source, R.id.postcard_back_handwriting_progress, "field 'handwritingProgress'");
    target.handwritingProgress = finder.castView(view, R.id.postcard_back_handwriting_progress, "field 'handwritingProgress'");
    view = finder.findRequiredView(source, R.id.postcard_back_handwriting_image, "field 'handwritingImage'");
    target.handwritingImage = finder.castView(view, R.id.postcard_back_handwriting_image, "field 'handwritingImage'");
    // Resources come from the source's context and are read once per bind; getDimensionPixelSize
    // converts each dimension to whole pixels and rounds so that a nonzero size yields at least
    // one pixel.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.collageWidthInPx = res.getDimensionPixelSize(R.dimen.collage_container_width);
    target.collageHeightInPx = res.getDimensionPixelSize(R.dimen.collage_container_height);
    target.paddingSmall = res.getDimensionPixelSize(R.dimen.view_padding_small);
    target.paddingMedium = res.getDimensionPixelSize(R.dimen.view_padding_medium);
    target.paddingLarge = res.getDimensionPixelSize(R.dimen.view_padding_large);
    target.minMessageFontSize = res.getDimensionPixelSize(R.dimen.min_text_size_card_message_home);
    // These two are plain integers and are not converted: one is the flip duration and the other
    // is the message line limit.
    target.animationDuration = res.getInteger(R.integer.card_flip_time_full);
    target.messageMaxLinesCount = res.getInteger(R.integer.max_lines_for_card_message);
    return unbinder;
  }

  /**
   * This is the override point for a subclass binder that needs its own InnerUnbinder subtype; the
   * object returned holds the target until unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener; views without listeners need no
   * record, because unbinding them only nulls the holder's field.
   */
  protected static class InnerUnbinder<T extends HistoryPostcardHolder> implements Unbinder {
    private T target;

    View cardLayoutView;
    View messageView;
    /**
     * The watcher instance is stored because removeTextChangedListener removes only the same
     * object that was added.
     */
    TextWatcher messageViewTextWatcher;
    View prevAddressView;
    View nextAddressView;
    View continueCardView;
    View showAddressView;
    View copyCardView;
    View deleteCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload lets a subclass clear extra bindings while the final method keeps
      // the once-only check.
      unbind(target);
      // Dropping the reference also stops the unbinder from keeping the holder alive.
      target = null;
    }

    protected void unbind(T target) {
      target.icon = null;
      target.line1 = null;
      target.line2 = null;
      target.container = null;
      target.buttonsLayout = null;
      // Listeners are removed through the views recorded at bind time, so the views stop calling
      // into the holder even though the holder's fields are being nulled.
      cardLayoutView.setOnClickListener(null);
      target.cardLayout = null;
      target.frontOfCard = null;
      target.backOfCard = null;
      // All three message listeners come off the one view, matching the three attached in bind.
      messageView.setOnClickListener(null);
      ((android.view.View) messageView).setOnFocusChangeListener(null);
      ((TextView) messageView).removeTextChangedListener(messageViewTextWatcher);
      target.message = null;
      target.addressPlaceHolder = null;
      target.addressView = null;
      target.multipleAddressesLayout = null;
      prevAddressView.setOnClickListener(null);
      target.prevAddress = null;
      nextAddressView.setOnClickListener(null);
      target.nextAddress = null;
      target.totalAddresses = null;
      continueCardView.setOnClickListener(null);
      target.continueCard = null;
      showAddressView.setOnClickListener(null);
      target.showAddress = null;
      copyCardView.setOnClickListener(null);
      target.copyCard = null;
      deleteCardView.setOnClickListener(null);
      target.deleteCard = null;
      target.stamp = null;
      target.mapImage = null;
      target.mapText = null;
      target.handwritingLayout = null;
      target.handwritingError = null;
      target.handwritingProgress = null;
      target.handwritingImage = null;
    }
  }
}
