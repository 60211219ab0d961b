/*
 * Runs a multi-step canvas order flow in one activity. It swaps between screen views that already
 * sit in its layout: add image, choose size, add address, gift box, gift box note, cross-sale,
 * progress and confirmation. A bottom ControlsFragment has its flow step kept in line with the
 * visible screen. The injected CanvasPresenter drives the flow: toolbar, back, keyboard and
 * activity-result events are forwarded to it, and it calls back the move methods of CanvasView.
 * Those methods run the view transitions, starting the incoming screen and stopping the outgoing
 * one, and record the step on a serializable CanvasViewState that is saved with the instance state
 * and handed back through apply in onCreate. Checkout, confirmation and payment dialogs are shown
 * as fragments, the image picker lives in a sliding-up panel, and presenter payment subscriptions
 * are open only between onResume and onPause.
 */
package com.jalmevel.android.ui.canvas;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.TNSlidingUpPanelLayout;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.core.base.view.BlockUi;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.core.utils.PermissionManager;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.orders.OrderProposition;
import com.jalmevel.android.ui.activities.WebViewActivity;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity;
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions;
import com.jalmevel.android.ui.base.PaymentFlowActivity;
import com.jalmevel.android.ui.base.ProductFlowCheckoutV2View;
import com.jalmevel.android.ui.base.reactive.KeyboardState;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen;
import com.jalmevel.android.ui.canvas.gift_box.CanvasGiftBoxScreen;
import com.jalmevel.android.ui.canvas.gift_box.add_box_dialog.AddGiftBoxDialog;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.ui.controls.ControlsFragment;
import com.jalmevel.android.ui.controls.ControlsUseCase;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment;
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment;
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleScreen;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.TNPermissionsActivity;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;
import com.jalmevel.android.views.Toolbar;
import com.jalmevel.android.views.imageManipulation.TNViewPort;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the CanvasView driven by the presenter, as the checkout view for the payment fragments,
 * and as the image picker's click and scroll listener.
 */
@SuppressWarnings({"WeakerAccess", "unused", "OptionalUsedAsFieldOrParameterType", "NullableProblems", "MissingPermission"})
public class CanvasActivity extends PaymentFlowActivity implements CanvasView, ProductFlowCheckoutV2View, ImagePickerFragment.ImagePickerInterface,
        ImagePickerFragment.ScrollableViewListener {

    /** The application component's members injection for this CanvasActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(CanvasActivity activity);
    }

    // Key under which viewState is written in onSaveInstanceState and read back in initViewState.
    public static final String EXTRA_VIEW_STATE = "extra_view_state";
    // Passed to TNPermissionsActivity in startRequestPermissionDialog; an OK result with this code
    // opens the image picker in onActivityResult.
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 14;
    // An OK result carrying this code tells the presenter through signInComplete that sign-in
    // finished.
    private static final int REQUEST_CODE_SIGN_IN = 15;

    // Builds a plain launch intent; onCreate reads no extras, since its state comes from the saved
    // bundle and the presenter.
    public static Intent getActivityIntent(Context context) {
        return new Intent(context, CanvasActivity.class);
    }

    // Injected rather than bound; initialised with this activity in onCreate and returned by
    // getStripeHelper.
    @Inject
    public StripeHelper stripeHelper;
    // Holds the image picker; its anchor point is recomputed each time showImagePicker runs, and
    // its slide callbacks resize the picker.
    @BindView(R.id.canvas_panel)
    TNSlidingUpPanelLayout panel;
    @BindView(R.id.canvas_add_image_screen)
    CanvasAddImageScreen addImageScreen;
    @BindView(R.id.canvas_add_address_screen)
    CanvasAddAddressScreen addAddressScreen;
    @BindView(R.id.canvas_choose_size_screen)
    CanvasChooseSizeScreen chooseSizeScreen;
    @BindView(R.id.canvas_choose_size_controls_screen)
    CanvasChooseSizeControlsScreen canvasSizeControls;
    // Shown by moveToOrderCompleted and filled through setConfirmationData; hidden again by
    // successSendAgain.
    @BindView(R.id.canvas_success)
    FlowConfirmationControlsScreen confirmationControlsScreen;
    // Shown by moveToProgress while the bottom controls are hidden; hideProgress,
    // moveToOrderCompleted and successSendAgain set it to GONE.
    @BindView(R.id.postcard_progress)
    FlowProgressScreen progressScreen;
    @BindView(R.id.canvas_cross_sale_screen)
    CrossSaleScreen crossSaleScreen;
    @BindView(R.id.canvas_gift_box_screen)
    CanvasGiftBoxScreen editGiftBoxScreen;
    @BindView(R.id.canvas_gift_box_note_screen)
    CanvasGiftBoxNoteScreen giftBoxNoteScreen;
    // Hosts the ControlsFragment; its layout height is also used as the panel's anchor height in
    // showImagePicker.
    @BindView(R.id.rlBottomControls)
    ConstraintLayout bottomControlsView;
    @BindView(R.id.canvas_toolbar)
    Toolbar toolbar;
    @BindView(R.id.canvas_container)
    FrameLayout canvasContainer;
    // Bound in initPresenter and unbound in onDestroy; most view events are forwarded to it
    // together with viewState.
    @Inject
    public CanvasPresenter presenter;
    // Found or created in initImagePicker; showImagePicker dereferences it directly, so
    // initImagePicker must have run before the picker is shown.
    private ImagePickerFragment imagePickerFragment;
    // Created in onCreate and, after recreation, replaced by the instance the FragmentManager
    // restored; setControls skips the update while it is null.
    private ControlsFragment controlsFragment;
    // Set to a restored or new instance in initViewState, so it is non-null from then on; the move
    // methods record each step change on it.
    private CanvasViewState viewState;
    private Bundle bundle;

    // region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas);
        // Views must be bound first because initViewState (through apply), initToolbar and the
        // presenter callbacks all use the @BindView fields.
        ButterKnife.bind(this);
        // Injection must precede stripeHelper.init and initPresenter, which both dereference
        // injected fields.
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        stripeHelper.init(this);
        bundle = savedInstanceState;
        // viewState is set up before the presenter is bound, because goBack, onDoneTapped and the
        // keyboard handler pass it to the presenter.
        initViewState(savedInstanceState);
        initToolbar();
        initPresenter();
        subscribeToKeyboardStateEvent();
        // A fresh fragment is built on every create; on recreation it is replaced below by the
        // restored one, so only one ControlsFragment sits in rlBottomControls.
        controlsFragment = new ControlsFragment();
        // The product type is set only on this freshly built instance; a restored instance found
        // by tag later is not given it here.
        controlsFragment.setProductType("CV");
        // First launch: the controls start at the add-image step without animation before being
        // attached.
        if (savedInstanceState == null) {
            if (controlsFragment != null) {
                controlsFragment.setFlowStep(ControlsUseCase.CV_ADD_IMAGE, false);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlBottomControls, controlsFragment, "ControlsFragment")
                    .commitAllowingStateLoss();
        } else {
            // After recreation the FragmentManager has re-added the fragment under this tag, so
            // reusing it avoids adding a second copy.
            if (getSupportFragmentManager().findFragmentByTag("ControlsFragment") != null) {
                controlsFragment = (ControlsFragment) getSupportFragmentManager().findFragmentByTag("ControlsFragment");
            } else {
                controlsFragment = new ControlsFragment();
            }
            // Adds the fragment only when it is not already attached, whichever instance was
            // chosen above.
            if (!controlsFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.rlBottomControls, controlsFragment, "ControlsFragment")
                        .commitAllowingStateLoss();
            }
            // Puts the controls back on the step saved in the view state, without animation.
            controlsFragment.setFlowStep(viewState.getControlsUseCase(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Payment subscriptions are opened here and cleared in onPause, so presenter payment
        // events only reach the activity while it is in the foreground.
        presenter.startPaymentSubscriptions();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.clearPaymentSubscriptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the analytics id and unbinds the presenter first, so later presenter callbacks no
        // longer reach this destroyed view.
        presenter.resetAnalyticsId();
        presenter.unbindView(this);
        // Each screen's stop pairs with the start calls made by the move methods.
        confirmationControlsScreen.stop();
        addImageScreen.stop();
        addAddressScreen.stop();
        crossSaleScreen.stop();
        editGiftBoxScreen.stop();
        giftBoxNoteScreen.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Stored as Serializable, so CanvasViewState and everything it holds must be serializable
        // for the state save to succeed.
        bundle.putSerializable(EXTRA_VIEW_STATE, viewState);
        super.onSaveInstanceState(bundle);
    }
    // endregion

    // region onClicks
    @Override
    public void onBackPressed() {
        // Back is not the default finish; the presenter gets the current view state and picks the
        // matching move method.
        goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item goes back, but true is returned for every item, so any menu event is
        // consumed here.
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 6000 (startAddressActivity) and 313 (startAddressBookFlow) return the chosen
        // recipients as a raw Set under "selected_recipients". The early return skips the other
        // checks and super.
        if ((requestCode == 6000 || requestCode == 313) && resultCode == RESULT_OK) {
            // The set is raw and unchecked; it is handed straight to presenter.addAddress.
            Set addresses = (Set) data.getSerializableExtra("selected_recipients");
            presenter.addAddress(addresses);
            return;
        } else if (requestCode == REQUEST_CODE_STORAGE_PERMISSION && resultCode == RESULT_OK) {
            // Storage permission was granted, so the picker can now be opened.
            showImagePicker();
        } else if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == RESULT_OK) {
            presenter.signInComplete();
        }
        // Checked on its own and without regard to the result code, so request 1000 completes free
        // postage whether the user confirmed or cancelled, and then also reaches super.
        if (requestCode == 1000) {
            presenter.freePostageComplete();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClicked(ImagePickerItem info) {
        // After telling the presenter, the panel is forced to COLLAPSED and then asked for
        // ANCHORED, so the anchored request always starts from a collapsed state.
        presenter.imageSelected(info);
        panel.forceState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
        panel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
    }

    // Left empty; the panel's scrollable view is assigned in showImagePicker.
    @Override
    public void onScrollableViewChanged(View view) {}
    // endregion

    // region onClicks helpers
    private void goBack() {
        // Passing viewState lets the presenter know which step is on screen when deciding where
        // back leads.
        presenter.back(viewState);
    }

    // Shaped as a View listener so it can be given to the toolbar as a method reference; the view
    // argument is not used.
    private void onDoneTapped(View view) {
        presenter.onDonePressed(viewState);
    }

    private void onInfoTapped(View view) {
        presenter.onInfoClick();
    }

    private void onAddGiftBoxTapped(View view) {
        presenter.onAddGiftBoxTap();
    }

    private void onDismissGiftBoxTapped(View view) {
        presenter.onDismissGiftBoxTap();
    }

    // Static and shaped like DialogInterface.OnClickListener so it can be passed as a method
    // reference to any dialog button.
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Used as the OK action of the no-internet dialog: it closes the dialog, then cancels the
    // whole activity.
    private void cancelAfterNoInternet(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelActivity();
    }

    private void onPostageDateSelected(DatePickerDialog dialog, int year, int monthOfYear,
                                       int dayOfMonth) {
        // Calendar.getInstance starts from now, so only the date changes and the time of day is
        // kept; picking the same day twice gives different millisecond values.
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        // monthOfYear uses Calendar's zero-based months, the same convention used to open the
        // dialog in startSelectPostageDateDialog.
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        long selectedTime = myCalendar.getTimeInMillis();
        presenter.setPostageDate(selectedTime);
    }

    //endregion
    private void initPresenter() {
        // Binding before init means any view calls the presenter makes during init have a target.
        presenter.bindView(this);
        presenter.init(getActivityLink());
    }

    private void initToolbar() {
        toolbar.setShadowVisible(false);
        // Back, done and info on the toolbar all route to the presenter through the private
        // handlers above.
        toolbar.setBackListener(this::goBack);
        toolbar.setDoneListener(this::onDoneTapped);
        toolbar.setInfoListener(this::onInfoTapped);
    }

    /**
     * Handle any bundle initialisation here
     */
    private void initViewState(Bundle savedInstanceState) {
        // A bundle without the key, or with a null value under it, falls through to a new state
        // below.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIEW_STATE)) {
            viewState = (CanvasViewState) savedInstanceState.getSerializable(EXTRA_VIEW_STATE);
        }
        if (viewState == null) {
            viewState = new CanvasViewState();
        }
        // apply is given this activity, so it can call view methods; it runs after ButterKnife
        // binding and before initPresenter.
        viewState.apply(this);
    }

    private void subscribeToKeyboardStateEvent() {
        // Only Closed events pass the filter; they are observed on the main thread and the
        // subscription is added to the activity's composite disposable instead of being held here.
        Disposable disposable = getActivityLink().keyboardState()
                .filter(CanvasActivity::isKeyboardClosed)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(this::onKeyboardStateClosed, new RxV2ErrorHandler());
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void cancelActivity() {
        // Delegates to the overload with null.
        cancelActivity(null);
    }

    @Override
    public void startNewActivityInstance() {
        // Starts a clean instance and finishes this one, so the new flow replaces the current one.
        startActivity(new Intent(this, CanvasActivity.class));
        finish();
    }

    @Override
    @NonNull
    public StripeHelper getStripeHelper() {
        return stripeHelper;
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void showCheckoutScreen(boolean animated, List<? extends BlockUi> blocks) {
        // The non-animated case closes checkout: it hides the progress screen and removes the
        // checkout fragment if one is present under its tag.
        if (!animated) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("ProductFlowCheckoutFragment");
            hideProgress();

            if (fragment instanceof ProductFlowCheckoutFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

        } else {
            // The payment step is recorded on the view state before the checkout fragment is
            // added.
            viewState.moveToPayment();

            ProductFlowCheckoutFragment checkoutFragment = new ProductFlowCheckoutFragment();
            // The callback is a Kotlin function type, hence the explicit Unit.INSTANCE return; it
            // moves to the big-product confirmation once the order succeeds.
            checkoutFragment.setOrderSuccessCallback(() -> {
                showOrderConfirmationForBigProducts();
                return Unit.INSTANCE;
            });

            Bundle args = new Bundle();
            // The cast needs a serializable list at runtime, such as an ArrayList; any other List
            // implementation throws ClassCastException here.
            args.putSerializable("checkout_blocks", (Serializable) blocks);
            checkoutFragment.setArguments(args);

            // Replaces everything in canvas_root; commitAllowingStateLoss avoids an exception if
            // state was already saved, at the cost of losing this change on restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.canvas_root, checkoutFragment, "ProductFlowCheckoutFragment")
                    .commitAllowingStateLoss();
        }
    }

    public void showOrderConfirmationForBigProducts() {
        // Records completion on the view state and hides every toolbar action while the
        // confirmation fragment replaces canvas_root.
        viewState.moveToOrderCompleted();
        toolbar.setDoneVisible(false);
        toolbar.setInfoVisible(false);
        toolbar.setBackButtonVisible(false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.canvas_root, new ProductFlowConfirmationV2Fragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void showCreditUpsell(boolean proceedToPayment) {
        Bundle args = new Bundle();
        // Tells the upsell fragment whether to continue into payment once it is dismissed.
        args.putBoolean("proceed_with_payment", proceedToPayment);
        CreditUpsellFragment fragment = new CreditUpsellFragment();
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "CreditUpsellFragment");
    }

    @Override
    public void initImagePicker() {
        // The tag is reused, so after recreation the restored picker is taken instead of adding a
        // second one.
        imagePickerFragment = (ImagePickerFragment) getSupportFragmentManager().findFragmentByTag("TagPickerFragment");
        if (imagePickerFragment == null) {
            imagePickerFragment = new ImagePickerFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.canvas_image_picker, imagePickerFragment, "TagPickerFragment")
                    .commitAllowingStateLoss();
        }
        // Every slide and state callback funnels into adjustPickerHeight, so the picker's height
        // keeps following the on-screen part of the panel.
        panel.setPanelSlideListener(new TNSlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                adjustPickerHeight(panel);
            }

            @Override
            public void onPanelCollapsed(View panel) {
                adjustPickerHeight(panel);
            }

            @Override
            public void onPanelExpanded(View panel) {
                adjustPickerHeight(panel);
            }

            @Override
            public void onPanelAnchored(View panel) {
                adjustPickerHeight(panel);
            }

            @Override
            public void onPanelHidden(View panel) {
                adjustPickerHeight(panel);
            }

            // Uses the visible rectangle, not the full view; a panel 1200 px tall with 400 px on
            // screen passes 400 to adaptHeight.
            private void adjustPickerHeight(View panel) {
                if (imagePickerFragment != null) {
                    Rect rect = new Rect();
                    panel.getGlobalVisibleRect(rect);
                    imagePickerFragment.adaptHeight(rect.height());
                }
            }

        });
    }

    @Override
    public void showImagePicker() {
        // Each opening resets the picker to illustrations with no selection and its default view.
        imagePickerFragment.setMode(ArtworkType.Illustrations.INSTANCE);
        imagePickerFragment.resetSelection();
        imagePickerFragment.refreshWithDefaultView();
        // The anchor is the bottom bar's share of the total height: a bar 200 px tall over a 1000
        // px container gives 200 / 1200, about 0.17; the float cast keeps this from becoming 0
        // through integer division.
        int bottomHeight = bottomControlsView.getLayoutParams().height;
        int totalHeight = canvasContainer.getMeasuredHeight() + bottomHeight;
        float anchorHeight = ((float) bottomHeight) / totalHeight;
        panel.setAnchorPoint(anchorHeight);
        // Drag and scroll views come from the picker, so dragging its handle moves the panel while
        // its list still scrolls.
        panel.setDragView(imagePickerFragment.getDragView());
        panel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
        panel.setScrollableView(imagePickerFragment.getScrollableView());
        viewState.showImagePicker();
    }

    @Override
    public void hideImagePicker() {
        // Mirrors onItemClicked in reverse: it forces ANCHORED, then asks for COLLAPSED, so the
        // collapse always starts from the anchored position.
        panel.forceState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
        panel.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
        viewState.hideImagePicker();
    }

    @Override
    public void moveFromAddImageToChooseSize() {
        // The size controls are shown here; the choose-size step keeps the main controls fragment
        // on its current step.
        canvasSizeControls.setVisibility(View.VISIBLE);
        addImageScreen.setVisibility(View.INVISIBLE);
        addImageScreen.stop();
        chooseSizeScreen.doTransition().inForwards(null);
        chooseSizeScreen.setVisibility(View.VISIBLE);
        chooseSizeScreen.start();
        viewState.moveFromAddImageToChooseSize();
    }

    @Override
    public void moveToAddImage() {
        setControls(ControlsUseCase.CV_ADD_IMAGE);
        addImageScreen.setVisibility(View.VISIBLE);
        addImageScreen.start();
        addAddressScreen.setVisibility(View.INVISIBLE);
        addAddressScreen.stop();
        canvasSizeControls.setVisibility(View.INVISIBLE);
        chooseSizeScreen.setVisibility(View.INVISIBLE);
        chooseSizeScreen.stop();
        viewState.moveToAddImage();
    }

    @Override
    public void moveFromAddImageToAddAddress() {
        setControls(ControlsUseCase.CV_ADD_ADDRESS);
        // Address appears only once the image screen has animated out; the image screen is hidden
        // and stopped after the address screen finishes coming in.
        addImageScreen.animateOut(() -> {
            addAddressScreen.setVisibility(View.VISIBLE);
            addAddressScreen.start();
            addAddressScreen.doTransition().inForwards(() -> {
                addImageScreen.setVisibility(View.INVISIBLE);
                addImageScreen.stop();
            });
        });
        // The view state changes at once, not after the animations, so a state save during a
        // transition records the target step.
        viewState.moveFromAddImageToAddAddress();
    }

    @Override
    public void moveFromAddAddressToAddImage() {
        setControls(ControlsUseCase.CV_ADD_IMAGE);
        // The image screen is started and made visible before the address screen slides back, so
        // it sits ready underneath.
        addImageScreen.start();
        addImageScreen.setVisibility(View.VISIBLE);
        addAddressScreen.doTransition().outBackwards(() -> {
            addImageScreen.animateIn(null);
            // GONE here, unlike the INVISIBLE used on forward moves, so the address screen also
            // stops taking layout space.
            addAddressScreen.setVisibility(View.GONE);
            addAddressScreen.stop();
        });
        viewState.moveFromAddAddressToAddImage();
    }

    @Override
    public void moveFromAddImageToAddGiftBox() {
        // Only the controls and state change; the add-gift-box step is shown on the add-image
        // screen, which stays on screen.
        setControls(ControlsUseCase.CV_ADD_GIFT_BOX);
        viewState.moveFromAddImageToAddGiftBox();
    }

    @Override
    public void moveFromAddAddressToAddGiftBox() {
        moveFromAddAddressToAddGiftBox(null);
    }

    @Override
    public void moveFromAddAddressToAddGiftBox(Runnable andThen) {
        // The add-image screen is shown and started first, because it is the screen used by the
        // gift-box step.
        addImageScreen.setVisibility(View.VISIBLE);
        addImageScreen.start();
        addAddressScreen.doTransition()
                .outBackwards(() -> {
                    setControls(ControlsUseCase.CV_ADD_GIFT_BOX);
                    addImageScreen.animateIn(() -> {
                        addAddressScreen.setVisibility(View.INVISIBLE);
                        addAddressScreen.stop();
                        // The caller's action runs only after both animations finish and the
                        // address screen has been stopped; the same action is also handed to the
                        // view state.
                        if (andThen != null) {
                            andThen.run();
                        }
                    });
                });
        viewState.moveFromAddAddressToAddGiftBox(andThen);
    }

    @Override
    public void moveFromAddImageToEditGiftBox() {
        setControls(ControlsUseCase.CV_EDIT_GIFT_BOX);
        addImageScreen.animateOut(() -> {
            editGiftBoxScreen.setVisibility(View.VISIBLE);
            editGiftBoxScreen.start();
            editGiftBoxScreen.doTransition().inForwards(() -> {
                addImageScreen.setVisibility(View.INVISIBLE);
                addImageScreen.stop();
            });
        });
        viewState.moveFromAddImageToEditGiftBox();
    }

    @Override
    public void moveFromChooseSizeToAddAddress() {
        chooseSizeScreen.doTransition()
                .outForwards(() -> {
                    // The controls switch only after the size screen has moved out, unlike most
                    // moves, which switch them first.
                    setControls(ControlsUseCase.CV_ADD_ADDRESS);
                    canvasSizeControls.setVisibility(View.INVISIBLE);
                    addAddressScreen.setVisibility(View.VISIBLE);
                    addAddressScreen.doTransition().inForwards(() -> {
                        chooseSizeScreen.setVisibility(View.INVISIBLE);
                        chooseSizeScreen.stop();
                    });
                    // Started after its forward transition has been triggered, while the size
                    // screen is still being hidden.
                    addAddressScreen.start();
                });
        viewState.moveFromChooseSizeToAddAddress();
    }

    @Override
    public void moveFromChooseSizeToAddGiftBox() {
        setControls(ControlsUseCase.CV_ADD_GIFT_BOX);
        canvasSizeControls.setVisibility(View.INVISIBLE);
        // Gift-box selection returns to the add-image screen, so this uses a backward transition
        // even though the step moves forward.
        chooseSizeScreen.doTransition().outBackwards(() -> {
            addImageScreen.start();
            addImageScreen.setVisibility(View.VISIBLE);
            chooseSizeScreen.setVisibility(View.INVISIBLE);
            chooseSizeScreen.stop();
        });
        viewState.moveFromChooseSizeToAddGiftBox();
    }

    @Override
    public void moveFromChooseSizeToAddImage() {
        // Started before the transition so the image screen is live when it becomes visible in the
        // callback.
        addImageScreen.start();
        chooseSizeScreen.doTransition()
                .outBackwards(() -> {
                    canvasSizeControls.setVisibility(View.INVISIBLE);
                    addImageScreen.setVisibility(View.VISIBLE);
                    chooseSizeScreen.setVisibility(View.GONE);
                    chooseSizeScreen.stop();
                });
        viewState.moveFromChooseSizeToAddImage();
    }

    @Override
    public void moveFromChooseSizeToEditGiftBox() {
        setControls(ControlsUseCase.CV_EDIT_GIFT_BOX);
        canvasSizeControls.setVisibility(View.INVISIBLE);
        chooseSizeScreen.doTransition()
                .outForwards(() -> {
                    editGiftBoxScreen.setVisibility(View.VISIBLE);
                    editGiftBoxScreen.start();
                    editGiftBoxScreen.doTransition().inForwards(() -> {
                        chooseSizeScreen.setVisibility(View.INVISIBLE);
                        chooseSizeScreen.stop();
                    });
                });
        viewState.moveFromChooseSizeToEditGiftBox();
    }

    @Override
    public void moveFromAddAddressToChooseSize() {
        chooseSizeScreen.setVisibility(View.VISIBLE);
        addAddressScreen.doTransition()
                .outBackwards(() -> {
                    canvasSizeControls.setVisibility(View.VISIBLE);
                    // The choose-size step uses the add-image controls step together with the
                    // separate size controls made visible just above.
                    setControls(ControlsUseCase.CV_ADD_IMAGE);
                    chooseSizeScreen.doTransition().inBackwards(() -> {
                        chooseSizeScreen.start();
                        addAddressScreen.setVisibility(View.GONE);
                        addAddressScreen.stop();
                    });
                });
        viewState.moveFromAddAddressToChooseSize();
    }

    @Override
    public void showGiftBoxOutOfStockForUS() {
        // Title and message come from translation keys, while the button label is an app string
        // resource.
        Translator translator = ApplicationController.instance.getTranslationManagerObject();
        new AlertDialog.Builder(this)
                .setTitle(translator.translate("CV_GIFT_BOX_OUT_OF_STOCK_TITLE"))
                .setMessage(translator.translate("CV_GIFT_BOX_OUT_OF_STOCK_DESC"))
                .setPositiveButton(getString(R.string.base_ok), CanvasActivity::dismissDialog)
                .create()
                .show();
    }

    @Override
    public void showAddGiftBoxDialog() {
        // Accepting or dismissing the gift box is reported to the presenter, which then picks the
        // next move.
        new AddGiftBoxDialog(this)
                .setPositiveBtnListener(this::onAddGiftBoxTapped)
                .setNegativeBtnListener(this::onDismissGiftBoxTapped)
                .show();
    }

    @Override
    public void moveFromEditGiftBoxToChooseSize() {
        // Shown before the backward transition so the size screen is already in place; it is
        // started only after it has come back in.
        chooseSizeScreen.setVisibility(View.VISIBLE);
        editGiftBoxScreen.doTransition()
                .outBackwards(() -> {
                    canvasSizeControls.setVisibility(View.VISIBLE);
                    setControls(ControlsUseCase.CV_ADD_IMAGE);
                    editGiftBoxScreen.setVisibility(View.GONE);
                    editGiftBoxScreen.stop();
                    chooseSizeScreen.doTransition().inBackwards(() -> chooseSizeScreen.start());
                });
        viewState.moveFromEditGiftBoxToChooseSize();
    }

    @Override
    public void moveFromEditGiftBoxToAddGiftBox() {
        setControls(ControlsUseCase.CV_ADD_GIFT_BOX);
        addImageScreen.start();
        addImageScreen.setVisibility(View.VISIBLE);
        editGiftBoxScreen.doTransition().outBackwards(() -> {
            addImageScreen.animateIn(null);
            editGiftBoxScreen.setVisibility(View.GONE);
            editGiftBoxScreen.stop();
        });
        viewState.moveFromEditGiftBoxToAddGiftBox();
    }

    @Override
    public void moveFromEditGiftBoxToAddImage() {
        setControls(ControlsUseCase.CV_ADD_IMAGE);
        addImageScreen.start();
        addImageScreen.setVisibility(View.VISIBLE);
        editGiftBoxScreen.doTransition().outBackwards(() -> {
            addImageScreen.animateIn(null);
            editGiftBoxScreen.setVisibility(View.GONE);
            editGiftBoxScreen.stop();
        });
        viewState.moveFromEditGiftBoxToAddImage();
    }

    @Override
    public void moveFromEditGiftBoxToAddAddress() {
        setControls(ControlsUseCase.CV_ADD_ADDRESS);
        editGiftBoxScreen.doTransition().outForwards(() -> {
            addAddressScreen.setVisibility(View.VISIBLE);
            addAddressScreen.start();
            addAddressScreen.doTransition().inForwards(() -> {
                editGiftBoxScreen.setVisibility(View.INVISIBLE);
                editGiftBoxScreen.stop();
            });
        });
        viewState.moveFromEditGiftBoxToAddAddress();
    }

    @Override
    public void moveFromAddGiftBoxToAddImage() {
        setControls(ControlsUseCase.CV_ADD_IMAGE);
        viewState.moveFromAddGiftBoxToAddImage();
    }

    @Override
    public void moveFromAddGiftBoxToChooseSize() {
        // No outgoing animation here: add image is hidden at once, and the edit gift box screen is
        // also removed and stopped.
        chooseSizeScreen.setVisibility(View.VISIBLE);
        addImageScreen.setVisibility(View.INVISIBLE);
        addImageScreen.stop();
        chooseSizeScreen.doTransition().inBackwards(() -> chooseSizeScreen.start());
        canvasSizeControls.setVisibility(View.VISIBLE);
        setControls(ControlsUseCase.CV_ADD_IMAGE);
        editGiftBoxScreen.setVisibility(View.GONE);
        editGiftBoxScreen.stop();
        viewState.moveFromAddGiftBoxToChooseSize();
    }

    @Override
    public void moveFromAddGiftBoxToEditGiftBox() {
        setControls(ControlsUseCase.CV_EDIT_GIFT_BOX);
        addImageScreen.animateOut(() -> {
            editGiftBoxScreen.setVisibility(View.VISIBLE);
            editGiftBoxScreen.start();
            editGiftBoxScreen.doTransition().inForwards(() -> {
                addImageScreen.setVisibility(View.INVISIBLE);
                addImageScreen.stop();
            });
        });
        viewState.moveFromAddGiftBoxToEditGiftBox();
    }

    @Override
    public void moveFromEditGiftBoxNoteToEditGiftBox() {
        // The edit screen fades in while the note screen slides back; the note screen is hidden
        // and stopped only when its transition ends.
        editGiftBoxScreen.setVisibility(View.VISIBLE);
        editGiftBoxScreen.start();
        editGiftBoxScreen.doTransition().fadeIn(null);
        giftBoxNoteScreen.doTransition()
                .outBackwards(() -> {
                    giftBoxNoteScreen.setVisibility(View.INVISIBLE);
                    giftBoxNoteScreen.stop();
                });
        setControls(ControlsUseCase.CV_EDIT_GIFT_BOX);
        viewState.moveFromEditGiftBoxNoteToEditGiftBox();
    }

    @Override
    public void moveFromEditGiftBoxToEditGiftBoxNote() {
        // The note screen slides in forward while the edit screen fades out and is stopped when
        // the fade completes.
        giftBoxNoteScreen.setVisibility(View.VISIBLE);
        giftBoxNoteScreen.start();
        giftBoxNoteScreen.doTransition().inForwards(null);
        editGiftBoxScreen.doTransition()
                .fadeOut(() -> {
                    editGiftBoxScreen.setVisibility(View.INVISIBLE);
                    editGiftBoxScreen.stop();
                });
        viewState.moveFromEditGiftBoxToEditGiftBoxNote();
    }

    @Override
    public List<TNViewPort> getViewPorts() {
        // The add-image screen owns the viewports, so the presenter reads image placement from
        // there.
        return addImageScreen.getViewPorts();
    }

    @Override
    public void moveFromPaymentToCompletingOrder() {}

    @Override
    public void moveToAddAddress() {
        // Unlike the animated moves, this only switches the controls and starts the address
        // screen, without touching visibility.
        setControls(ControlsUseCase.CV_ADD_ADDRESS);
        addAddressScreen.start();
        viewState.moveToAddAddress();
    }

    @Override
    public void moveToProgress() {
        // Progress hides the bottom controls; hideProgress and successSendAgain bring them back.
        bottomControlsView.setVisibility(View.INVISIBLE);
        progressScreen.setVisibility(View.VISIBLE);
        viewState.moveToProgress();
    }

    @Override
    public void hideProgress() {
        progressScreen.setVisibility(View.GONE);
        bottomControlsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveToOrderCompleted() {
        // Swaps progress for the confirmation controls screen; the bottom controls stay hidden.
        progressScreen.setVisibility(View.GONE);
        confirmationControlsScreen.setVisibility(View.VISIBLE);
        viewState.moveToOrderCompleted();
    }

    @Override
    public void startAddressBookFlow(AddressBookOptions object) {
        // Request code 313 is matched in onActivityResult, which reads the chosen recipients from
        // the result.
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("address_book_options", object);
        startActivityForResult(intent, 313);
    }

    @Override
    public void moveFromAddAddressToCrossSell(OrderProposition.Payload payload) {
        // Falls back to an empty image when the proposition has no item.
        String productImage = "";
        if (payload.getPropositionItem() != null) {
            productImage = payload.getPropositionItem().productImage;
        }
        crossSaleScreen.setImage(productImage);
        crossSaleScreen.start();
        crossSaleScreen.setVisibility(View.VISIBLE);
        // The address screen is stopped while its visibility is left as it was; the cross-sale
        // screen is shown and started.
        addAddressScreen.stop();
        viewState.moveFromAddAddressToCrossSell(payload);
    }

    @Override
    public void moveFromAddAddressToEditGiftBox() {
        setControls(ControlsUseCase.CV_EDIT_GIFT_BOX);
        // The edit screen is started and shown first, then comes in backwards once the address
        // screen has moved out.
        editGiftBoxScreen.start();
        editGiftBoxScreen.setVisibility(View.VISIBLE);
        addAddressScreen.doTransition().outBackwards(() -> {
            editGiftBoxScreen.doTransition().inBackwards(() -> {
                addAddressScreen.setVisibility(View.GONE);
                addAddressScreen.stop();
            });
        });
        viewState.moveFromAddAddressToEditGiftBox();
    }

    @Override
    public void moveFromAddGiftBoxToAddAddress() {
        setControls(ControlsUseCase.CV_ADD_ADDRESS);
        // Same sequence as moveFromAddImageToAddAddress, since the gift-box step is displayed on
        // the add-image screen.
        addImageScreen.animateOut(() -> {
            addAddressScreen.setVisibility(View.VISIBLE);
            addAddressScreen.start();
            addAddressScreen.doTransition().inForwards(() -> {
                addImageScreen.setVisibility(View.INVISIBLE);
                addImageScreen.stop();
            });
        });
        viewState.moveFromAddGiftBoxToAddAddress();
    }

    @Override
    public void moveBackFromCheckout() {
        // Goes through onBackPressed, so checkout's back is decided by the presenter just like the
        // hardware back key.
        onBackPressed();
    }

    @Override
    public void setInfoVisible(boolean visible) {
        toolbar.setInfoVisible(visible);
    }

    @Override
    public void setDoneVisible(Boolean visible) {
        toolbar.setDoneVisible(visible);
    }

    @Override
    public void onPaymentCompleted() {}

    @Override
    public void setConfirmationData(FlowConfirmationControlsData confirmationData) {
        confirmationControlsScreen.setType(confirmationData);
    }

    @Override
    public void successSendAgain() {
        confirmationControlsScreen.setVisibility(View.GONE);
        progressScreen.setVisibility(View.GONE);
        bottomControlsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void restartProductFlow() {
        presenter.sendAnotherOne();
    }

    @Override
    public void startWebView(@NonNull String title, @NonNull String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url);
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, title);
        startActivity(intent);
    }

    @Override
    public void startSignInActivity() {

    }

    @Override
    public void finishFlow() {
        finish();
    }

    @Override
    public void setAddressScreenGiftBoxPackaging(boolean addingGiftBox) {
        // Envelope unless a gift box is being added; the update is skipped while the address
        // screen is not bound.
        CanvasAddAddressScreen.PackagingLayout packagingLayout = CanvasAddAddressScreen.PackagingLayout.Envelope;
        if (addingGiftBox) {
            packagingLayout = CanvasAddAddressScreen.PackagingLayout.GiftBox;
        }
        if (addAddressScreen != null) {
            addAddressScreen.setPackagingType(packagingLayout);
        }
    }

    @Override
    public void startPaymentMethodPicker(boolean isMembershipFlow, @NotNull PaymentMethodPickerFragment.PaymentMethodListener paymentMethodListener) {
        Bundle args = new Bundle();
        // Tells the picker whether it is part of a membership purchase.
        args.putBoolean("is_membership_flow", isMembershipFlow);

        PaymentMethodPickerFragment fragment = new PaymentMethodPickerFragment();
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "PaymentMethodPickerFragment");
        // The listener is attached right after show, which only schedules the fragment transaction
        // rather than running it immediately.
        fragment.setSelectPaymentListener(paymentMethodListener);
    }

    @Override
    public void startSelectPostageDateDialog(Long currentSelectedDate, Calendar[] dates) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the presenter's currently chosen day, with Calendar's zero-based
        // month, and only the given dates can be picked.
        calendar.setTimeInMillis(currentSelectedDate);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dp = DatePickerDialog.newInstance(this::onPostageDateSelected, year, monthOfYear, dayOfMonth);
        dp.setSelectableDays(dates);
        dp.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void startErrorDialog(String errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle("Oh No")
                .setMessage(errorMessage)
                .setPositiveButton("OK", null)
                .create()
                .show();
    }

    @Override
    public void showAddCardScreen() {
        // remove payment screen if open
        Fragment paymentScreen = getSupportFragmentManager().findFragmentByTag("PaymentMethodPickerFragment");
        // Any open payment method picker is removed first, so the add-card sheet is not shown on
        // top of it.
        if (paymentScreen != null) {
            getSupportFragmentManager().beginTransaction().remove(paymentScreen).commit();
        }

        AddCardPaymentMethodFragment fragment = new AddCardPaymentMethodFragment();
        fragment.show(getSupportFragmentManager(), "AddCardPaymentMethodFragment");
    }

    @Override
    public void showInfo(String data) {
        // The info content goes in under the web view's HTML data key, with the canvas title from
        // resources.
        Intent webViewIntent = new Intent(this, WebViewActivity.class);
        webViewIntent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, data);
        webViewIntent.putExtra(WebViewActivity.INTENT_KEY_TITLE, getResources().getString(R.string.canvas_title));
        startActivity(webViewIntent);
    }

    private void setControls(ControlsUseCase useCase) {
        // Flow-step changes animate by default; only onCreate sets the step without animation, by
        // calling the fragment directly.
        setControls(useCase, true);
    }

    private void setControls(ControlsUseCase useCase, boolean animate) {
        // Skipped when the controls fragment is null.
        if (controlsFragment != null) {
            controlsFragment.setFlowStep(useCase, animate);
        }
    }

    @Override
    public void startRequestPermissionDialog() {
        // The image permission names are turned into an array; the outcome comes back to
        // onActivityResult under REQUEST_CODE_STORAGE_PERMISSION.
        TNPermissionsActivity.startActivityForResult(this, REQUEST_CODE_STORAGE_PERMISSION, PermissionManager.Companion.getImagesPermissionHandle().toArray(new String[0]));
    }

    @Override
    public void showNoInternetDialog() {
        // OK dismisses and cancels the activity, while cancel only dismisses and leaves the flow
        // open.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_no_internet_txt))
                .setMessage(getString(R.string.internet_connection_require_msg_canvas))
                .setPositiveButton(getString(R.string.base_ok), this::cancelAfterNoInternet)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    // The event itself is ignored; the presenter gets the current view state to decide what a
    // closed keyboard means for this step.
    private void onKeyboardStateClosed(KeyboardState ignored) throws Exception {
        presenter.onKeyboardClosed(viewState);
    }

    // Declared with throws Exception to match the RxJava predicate shape used by the filter in
    // subscribeToKeyboardStateEvent.
    private static boolean isKeyboardClosed(KeyboardState state) throws Exception {
        return state == KeyboardState.Closed;
    }
}
