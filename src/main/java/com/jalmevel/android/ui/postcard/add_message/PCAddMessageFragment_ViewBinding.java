/*
 * Binds the add-message fragment's views and listeners from an inflated layout, and removes them
 * again. The constructor looks up each required view by id and casts it into the matching fragment
 * field. For the interactive views it also attaches a listener that forwards the event to a
 * fragment method, and it keeps those views in private fields. unbind then nulls every fragment
 * field the constructor set and detaches each listener through the saved references; calling it a
 * second time throws.
 */
package com.jalmevel.android.ui.postcard.add_message;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.BlockableFrameLayout;
import com.jalmevel.android.views.EditTextWithBackListener;
import com.jalmevel.android.views.ThreeLinesView;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;

public class PCAddMessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private PCAddMessageFragment target;

  /**
   * Private copies of the views that carry listeners, so unbind can detach the listeners after the
   * fragment's own fields have been cleared.
   */
  private View messageEditTextView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher messageTextWatcher;

  private View containerView;

  private View addressesView;

  private View prevAddressButtonView;

  private View nextAddressButtonView;

  private View addressPlaceholderView;

  private View stampView;

  private View mapView;

  private View mapInfoView;

  private View postcardMapButtonView;

  /**
   * Must run on the UI thread. Each findRequiredView throws if its id is absent from source, and
   * the quoted description names the field and methods affected, so the layout must contain every
   * id listed here.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public PCAddMessageFragment_ViewBinding(final PCAddMessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.postcard_back_message_placeholder, "field 'messageEditText', method 'beforeMessageChanged', method 'afterMessageChanged', and method 'onMessageClicked'");
    target.messageEditText = Utils.castView(view, R.id.postcard_back_message_placeholder, "field 'messageEditText'", EditTextWithBackListener.class);
    messageEditTextView = view;
    // onTextChanged forwards the current text to beforeMessageChanged through castParam,
    // beforeTextChanged does nothing, and afterTextChanged passes the Editable to
    // afterMessageChanged, so each edit reaches the fragment twice.
    messageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeMessageChanged(Utils.castParam(p0, "onTextChanged", 0, "beforeMessageChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterMessageChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(messageTextWatcher);
    // The fragment's boolean is returned unchanged; true consumes the touch, so the edit text's
    // own touch handling does not run for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onMessageClicked(p0, p1);
      }
    });
    target.fakeResizingText = Utils.findRequiredViewAsType(source, R.id.fake_autoresizing_text, "field 'fakeResizingText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.postcard_back_container, "field 'container' and method 'onScreenClicked'");
    target.container = Utils.castView(view, R.id.postcard_back_container, "field 'container'", BlockableFrameLayout.class);
    containerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a fast double tap calls onScreenClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenClicked();
      }
    });
    target.postcard = Utils.findRequiredViewAsType(source, R.id.postcard_back_card, "field 'postcard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.postcard_back_address_flipper, "field 'addresses' and method 'onAddressesClick'");
    target.addresses = Utils.castView(view, R.id.postcard_back_address_flipper, "field 'addresses'", TextView.class);
    addressesView = view;
    // The address placeholder bound below routes to this same onAddressesClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postcard_back_prev_address, "field 'prevAddressButton' and method 'onMoveAddressClick'");
    target.prevAddressButton = Utils.castView(view, R.id.postcard_back_prev_address, "field 'prevAddressButton'", ImageView.class);
    prevAddressButtonView = view;
    // Previous and next share onMoveAddressClick; the clicked view, cast by castParam, is the only
    // argument that differs between the two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveAddressClick(Utils.castParam(p0, "doClick", 0, "onMoveAddressClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.postcard_back_next_address, "field 'nextAddressButton' and method 'onMoveAddressClick'");
    target.nextAddressButton = Utils.castView(view, R.id.postcard_back_next_address, "field 'nextAddressButton'", ImageView.class);
    nextAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveAddressClick(Utils.castParam(p0, "doClick", 0, "onMoveAddressClick", 0));
      }
    });
    target.addressesIndicatorText = Utils.findRequiredViewAsType(source, R.id.postcard_back_address_count, "field 'addressesIndicatorText'", TextView.class);
    target.addressesIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.postcard_back_address_buttons, "field 'addressesIndicatorLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.postcard_back_address_placeholder, "field 'addressPlaceholder' and method 'onAddressesClick'");
    target.addressPlaceholder = Utils.castView(view, R.id.postcard_back_address_placeholder, "field 'addressPlaceholder'", ThreeLinesView.class);
    addressPlaceholderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvStamp, "field 'stamp' and method 'onStampClick'");
    target.stamp = Utils.castView(view, R.id.imvStamp, "field 'stamp'", ImageView.class);
    stampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStampClick();
      }
    });
    // stampBorder and sharecardBg are bound as plain View with no cast, so any view type at those
    // ids is accepted.
    target.stampBorder = Utils.findRequiredView(source, R.id.stampRoundedCorners, "field 'stampBorder'");
    target.stampImageEditorLayout = Utils.findRequiredViewAsType(source, R.id.overlayEditorLayout, "field 'stampImageEditorLayout'", ConstraintLayout.class);
    target.stampImageEditor = Utils.findRequiredViewAsType(source, R.id.overlayEditor, "field 'stampImageEditor'", GCImageEditor2.class);
    target.stampLock = Utils.findRequiredViewAsType(source, R.id.stamp_lock, "field 'stampLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.postcard_back_map, "field 'map' and method 'onMapClick'");
    target.map = Utils.castView(view, R.id.postcard_back_map, "field 'map'", ImageView.class);
    mapView = view;
    // The map image and the map info text both call onMapClick, while the separate map button
    // bound below calls onMapButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postcard_back_map_info, "field 'mapInfo' and method 'onMapClick'");
    target.mapInfo = Utils.castView(view, R.id.postcard_back_map_info, "field 'mapInfo'", TextView.class);
    mapInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.mapLock = Utils.findRequiredViewAsType(source, R.id.map_lock, "field 'mapLock'", ImageView.class);
    target.mapLock2 = Utils.findRequiredViewAsType(source, R.id.map_lock_2, "field 'mapLock2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.postcard_map_button, "field 'mapButton' and method 'onMapButtonClicked'");
    target.mapButton = Utils.castView(view, R.id.postcard_map_button, "field 'mapButton'", ImageView.class);
    postcardMapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapButtonClicked();
      }
    });
    target.mapInfoText = Utils.findRequiredViewAsType(source, R.id.postcard_back_map_info_text, "field 'mapInfoText'", TextView.class);
    target.mapButtonView = Utils.findRequiredViewAsType(source, R.id.map_button_view, "field 'mapButtonView'", ConstraintLayout.class);
    target.sharecardBg = Utils.findRequiredView(source, R.id.sharecard_background, "field 'sharecardBg'");
    target.postcardInside = Utils.findRequiredViewAsType(source, R.id.postcard_back_inside, "field 'postcardInside'", ConstraintLayout.class);
    target.topGuideline = Utils.findRequiredViewAsType(source, R.id.pc_inside_top, "field 'topGuideline'", Guideline.class);
    target.leftGuideline = Utils.findRequiredViewAsType(source, R.id.pc_inside_left, "field 'leftGuideline'", Guideline.class);
    target.bottomGuideline = Utils.findRequiredViewAsType(source, R.id.pc_inside_bottom, "field 'bottomGuideline'", Guideline.class);
    target.rightGuideline = Utils.findRequiredViewAsType(source, R.id.pc_inside_right, "field 'rightGuideline'", Guideline.class);
    target.stampShimmerAnimation = Utils.findRequiredViewAsType(source, R.id.stampShimmerAnimation, "field 'stampShimmerAnimation'", LottieAnimationView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.boc_floating_action_button, "field 'fab'", FloatingActionButton.class);
  }

  /**
   * Clearing this.target first makes any second call throw IllegalStateException; because of
   * CallSuper, a subclass that overrides this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PCAddMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment stops holding references to the
    // unbound views.
    target.messageEditText = null;
    target.fakeResizingText = null;
    target.container = null;
    target.postcard = null;
    target.addresses = null;
    target.prevAddressButton = null;
    target.nextAddressButton = null;
    target.addressesIndicatorText = null;
    target.addressesIndicatorLayout = null;
    target.addressPlaceholder = null;
    target.stamp = null;
    target.stampBorder = null;
    target.stampImageEditorLayout = null;
    target.stampImageEditor = null;
    target.stampLock = null;
    target.map = null;
    target.mapInfo = null;
    target.mapLock = null;
    target.mapLock2 = null;
    target.mapButton = null;
    target.mapInfoText = null;
    target.mapButtonView = null;
    target.sharecardBg = null;
    target.postcardInside = null;
    target.topGuideline = null;
    target.leftGuideline = null;
    target.bottomGuideline = null;
    target.rightGuideline = null;
    target.stampShimmerAnimation = null;
    target.fab = null;

    ((TextView) messageEditTextView).removeTextChangedListener(messageTextWatcher);
    // After the watcher is removed with its saved instance, the touch and click listeners are
    // cleared on each saved view, so none of them keeps calling into the fragment.
    messageTextWatcher = null;
    messageEditTextView.setOnTouchListener(null);
    messageEditTextView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    addressesView.setOnClickListener(null);
    addressesView = null;
    prevAddressButtonView.setOnClickListener(null);
    prevAddressButtonView = null;
    nextAddressButtonView.setOnClickListener(null);
    nextAddressButtonView = null;
    addressPlaceholderView.setOnClickListener(null);
    addressPlaceholderView = null;
    stampView.setOnClickListener(null);
    stampView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    mapInfoView.setOnClickListener(null);
    mapInfoView = null;
    postcardMapButtonView.setOnClickListener(null);
    postcardMapButtonView = null;
  }
}
