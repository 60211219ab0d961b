/*
 * Connects a PCAddMessageFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the fragment. For interactive views
 * it also attaches click listeners or a text watcher that call back into fragment methods. Views
 * that carry a listener are also recorded on an InnerUnbinder, which bind returns. Calling unbind
 * on it once detaches those listeners and nulls the fragment's bound fields; a second call throws.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.ThreeLinesView;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;

public class PCAddMessageFragment$$ViewBinder<T extends PCAddMessageFragment> implements ViewBinder<T> {
  /**
   * Each lookup runs against source, the inflated root view. The quoted strings only name the
   * field or method, for the finder's error messages when a required view is missing or has the
   * wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded on it as it
    // is bound. It is protected so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.postcard_back_message_placeholder, "field 'mMessageEditText'");
    target.mMessageEditText = finder.castView(view, R.id.postcard_back_message_placeholder, "field 'mMessageEditText'");
    view = finder.findRequiredView(source, R.id.postcard_back_container, "field 'container'");
    target.container = finder.castView(view, R.id.postcard_back_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.postcard_back_card, "field 'postcard'");
    target.postcard = finder.castView(view, R.id.postcard_back_card, "field 'postcard'");
    // The address flipper is both a bound field and a click target, so the raw view is also kept
    // on the unbinder for clearing its listener later.
    view = finder.findRequiredView(source, R.id.postcard_back_address_flipper, "field 'addresses' and method 'onAddressesClick'");
    target.addresses = finder.castView(view, R.id.postcard_back_address_flipper, "field 'addresses'");
    unbinder.addressesView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick only forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddressesClick();
      }
    });
    // The previous and next buttons both call onMoveAddressClick. castParam turns the clicked view
    // into an ImageView so the fragment can tell the two apart by id.
    view = finder.findRequiredView(source, R.id.postcard_back_prev_address, "field 'prevAddressButton' and method 'onMoveAddressClick'");
    target.prevAddressButton = finder.castView(view, R.id.postcard_back_prev_address, "field 'prevAddressButton'");
    unbinder.prevAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoveAddressClick(
          finder.<ImageView>castParam(p0, "doClick", 0, "onMoveAddressClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_next_address, "field 'nextAddressButton' and method 'onMoveAddressClick'");
    target.nextAddressButton = finder.castView(view, R.id.postcard_back_next_address, "field 'nextAddressButton'");
    unbinder.nextAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoveAddressClick(
          finder.<ImageView>castParam(p0, "doClick", 0, "onMoveAddressClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_address_count, "field 'addressesIndicatorText'");
    target.addressesIndicatorText = finder.castView(view, R.id.postcard_back_address_count, "field 'addressesIndicatorText'");
    view = finder.findRequiredView(source, R.id.postcard_back_address_buttons, "field 'addressesIndicatorLayout'");
    target.addressesIndicatorLayout = finder.castView(view, R.id.postcard_back_address_buttons, "field 'addressesIndicatorLayout'");
    // The empty-address placeholder opens the same address picker as the flipper does.
    view = finder.findRequiredView(source, R.id.postcard_back_address_placeholder, "field 'addressPlaceholder' and method 'onAddressesClick'");
    target.addressPlaceholder = finder.castView(view, R.id.postcard_back_address_placeholder, "field 'addressPlaceholder'");
    unbinder.addressPlaceholderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddressesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imvStamp, "field 'stamp' and method 'onStampClick'");
    target.stamp = finder.castView(view, R.id.imvStamp, "field 'stamp'");
    unbinder.stampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStampClick();
      }
    });
    // The map image and the map info text below both route to onMapClick.
    view = finder.findRequiredView(source, R.id.postcard_back_map, "field 'map' and method 'onMapClick'");
    target.map = finder.castView(view, R.id.postcard_back_map, "field 'map'");
    unbinder.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_map_mask, "field 'mapMask'");
    target.mapMask = finder.castView(view, R.id.postcard_back_map_mask, "field 'mapMask'");
    view = finder.findRequiredView(source, R.id.postcard_back_map_pin, "field 'mapPin'");
    target.mapPin = finder.castView(view, R.id.postcard_back_map_pin, "field 'mapPin'");
    view = finder.findRequiredView(source, R.id.postcard_back_map_info, "field 'mapInfo' and method 'onMapClick'");
    target.mapInfo = finder.castView(view, R.id.postcard_back_map_info, "field 'mapInfo'");
    unbinder.mapInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.postcard_back_map_date, "field 'mapDate'");
    target.mapDate = finder.castView(view, R.id.postcard_back_map_date, "field 'mapDate'");
    view = finder.findRequiredView(source, R.id.overlayEditorLayout, "field 'mOverlayLayout'");
    target.mOverlayLayout = finder.castView(view, R.id.overlayEditorLayout, "field 'mOverlayLayout'");
    view = finder.findRequiredView(source, R.id.overlayEditor, "field 'mOverlayEditor'");
    target.mOverlayEditor = finder.castView(view, R.id.overlayEditor, "field 'mOverlayEditor'");
    // The corner masks are declared as plain View fields, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.stampRoundedCorners, "field 'stampRoundedCornersMask'");
    target.stampRoundedCornersMask = view;
    view = finder.findRequiredView(source, R.id.overlayCorners, "field 'mBigCornersView'");
    target.mBigCornersView = view;
    // The grey overlay covers the stamp; a tap on it goes to onBlockedStampClick instead of the
    // stamp.
    view = finder.findRequiredView(source, R.id.greyOverlay, "field 'mGreyOverlay' and method 'onBlockedStampClick'");
    target.mGreyOverlay = view;
    unbinder.greyOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlockedStampClick();
      }
    });
    // The message field gets a text watcher instead of a click listener.
    view = finder.findRequiredView(source, R.id.fake_zoomed_edit_text, "field 'fakeEditText' and method 'afterMessageChanged'");
    target.fakeEditText = finder.castView(view, R.id.fake_zoomed_edit_text, "field 'fakeEditText'");
    unbinder.fakeEditTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.fakeEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterMessageChanged(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds every view that received a listener during bind, plus the text watcher, so unbind can
   * detach exactly those.
   */
  protected static class InnerUnbinder<T extends PCAddMessageFragment> implements Unbinder {
    View addressesView;

    View prevAddressView;

    View nextAddressView;

    View addressPlaceholderView;

    View stampView;

    View mapView;

    View mapInfoView;

    View greyOverlayView;

    View fakeEditTextView;

    TextWatcher fakeEditTextViewTextWatcher;

    /**
     * The target doubles as the bound flag: non-null means bindings are live, and unbind sets it
     * to null.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard stays in place; subclasses override unbind(T) instead. A
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled. The stored view references are used for
     * this, because the fragment fields are being set to null here. After this, every bound
     * fragment field is null, so fragment code that runs after onDestroyView has to check for
     * null.
     */
    protected void unbind(T target) {
      target.mMessageEditText = null;
      target.container = null;
      target.postcard = null;
      addressesView.setOnClickListener(null);
      target.addresses = null;
      prevAddressView.setOnClickListener(null);
      target.prevAddressButton = null;
      nextAddressView.setOnClickListener(null);
      target.nextAddressButton = null;
      target.addressesIndicatorText = null;
      target.addressesIndicatorLayout = null;
      addressPlaceholderView.setOnClickListener(null);
      target.addressPlaceholder = null;
      stampView.setOnClickListener(null);
      target.stamp = null;
      mapView.setOnClickListener(null);
      target.map = null;
      target.mapMask = null;
      target.mapPin = null;
      mapInfoView.setOnClickListener(null);
      target.mapInfo = null;
      target.mapDate = null;
      target.mOverlayLayout = null;
      target.mOverlayEditor = null;
      target.stampRoundedCornersMask = null;
      target.mBigCornersView = null;
      greyOverlayView.setOnClickListener(null);
      target.mGreyOverlay = null;
      ((TextView) fakeEditTextView).removeTextChangedListener(fakeEditTextViewTextWatcher);
      target.fakeEditText = null;
    }
  }
}
