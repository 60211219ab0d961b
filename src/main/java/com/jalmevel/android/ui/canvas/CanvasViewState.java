/*
 * Keeps a serializable copy of the canvas flow's current step and controls mode by implementing
 * the same CanvasView interface as the live screen, so the same view calls can be made on it. Move
 * methods set the step and usually the matching ControlsUseCase. show/hideImagePicker flip a flag,
 * and every other view call is an empty body. apply() later replays the recorded step onto a real
 * CanvasView. Because the class is Serializable, its fields and the nested enum are what survive
 * serialization.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.core.base.view.BlockUi;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.orders.OrderProposition;
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions;
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions;
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions;
import com.jalmevel.android.ui.base.ViewState;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData;
import com.jalmevel.android.ui.controls.ControlsUseCase;
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel;
import com.jalmevel.android.utils.share.RAFShare;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CanvasViewState implements ViewState<CanvasView>, CanvasView, Serializable {

	/**
	 * Current step of the flow; starts at ADD_IMAGE and is the only field that apply() reads.
	 */
	private STATE state;
	/**
	 * Controls mode shown for the step. Most move methods set it together with state, but
	 * moveToProgress, moveToOrderCompleted, moveToPayment, moveFromAddAddressToCrossSell and
	 * setState leave it as the previous step set it.
	 */
	private ControlsUseCase controlsUseCase;

	/**
	 * Changed only by showImagePicker and hideImagePicker; apply() does not replay it.
	 */
	private boolean isImagePickerVisible;

	/**
	 * Defaults match what moveToAddImage sets, so a fresh instance and one moved to ADD_IMAGE hold
	 * the same values.
	 */
	public CanvasViewState() {
		controlsUseCase = ControlsUseCase.CV_ADD_IMAGE;
		isImagePickerVisible = false;
		state = STATE.ADD_IMAGE;
	}

	public ControlsUseCase getControlsUseCase() {
		return controlsUseCase;
	}

	public STATE getState() {
		return state;
	}

	public boolean isImagePickerVisible() {
		return isImagePickerVisible;
	}

	/**
	 * Empty: one-off view actions such as dialogs, payments and navigation are not recorded here,
	 * so apply() cannot replay them.
	 */
	@Override
	public void setDoneVisible(Boolean visible) {

	}

	@Override
	public void setInfoVisible(boolean visible) {

	}

	@Override
	public void startFreeTrialPaywall(FreeTrialPaywallActivityOptions options) {

	}

	@Override
	public void payWithGoogle(@NotNull String currencyCode, @NotNull BigDecimal totalPrice, @NotNull String brainTreeToken) {

	}

	@Override
	public void payWithPayPal(@NotNull String currencyCode, @NotNull BigDecimal totalPrice, @NotNull String brainTreeToken, boolean isMembership, boolean isChangePayment, boolean isMembershipUpgrade) {

	}

	@Override
	public void cancelActivity() {

	}

	@Override
	public void cancelActivity(@Nullable String goTo) {

	}

	@Override
	public void startCreditsPacksUpsellActivity() {

	}

	@Override
	public void showSwitchPaymentMethodFragment(boolean show, PaymentMethod creditCard, boolean isMembership, PaymentMethodViewModel paymentMethodViewModel) {

	}

	@Override
	public void setConfirmationData(FlowConfirmationControlsData data) {

	}

	@Override
	public void showGiftBoxOutOfStockForUS() {

	}

	@Override
	public void successSendAgain() {

	}

	@Override
	public void startRequestPermissionDialog() {

	}

	@Override
	public void setAddressScreenGiftBoxPackaging(boolean show) {

	}

	@Override
	public void initImagePicker() {

	}

	@Override
	public void showImagePicker() {
		// Only the flag changes here; no picker is shown by this object.
		isImagePickerVisible = true;
	}

	@Override
	public void hideImagePicker() {
		isImagePickerVisible = false;
	}

	@Override
	public void startErrorDialog(String cause) {

	}

	@Override
	public void initBraintreeFraudDetection() {

	}

	@Override
	public void showCheckoutScreen(boolean show, @Nullable List<? extends BlockUi> params) {

	}

	@Override
	public void moveFromPaymentToCompletingOrder() {

	}

	@Override
	public void launchAddPaymentMethodActivity(boolean isPaymentChange, String subscriptionId) {

	}

	@Override
	public void moveFromAddAddressToAddImage() {
		state = STATE.ADD_IMAGE;
		controlsUseCase = ControlsUseCase.CV_ADD_IMAGE;
	}

	@Override
	public void moveFromAddAddressToEditGiftBox() {
		state = STATE.EDIT_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_EDIT_GIFT_BOX;
	}

	@Override
	public void moveFromAddAddressToAddGiftBox(Runnable onBoxAnimationEnd) {
		// Records the same step and controls as the overload without a Runnable.
		state = STATE.ADD_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_ADD_GIFT_BOX;
	}

	@Override
	public void moveFromAddAddressToAddGiftBox() {
		state = STATE.ADD_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_ADD_GIFT_BOX;
	}

	@Override
	public void moveFromAddAddressToChooseSize() {
		state = STATE.CHOOSE_SIZE;
		controlsUseCase = ControlsUseCase.CV_CHOOSE_SIZE;
	}

	@Override
	public void moveFromAddAddressToCrossSell(OrderProposition.Payload crossSell) {
		// Only the step changes, and the payload is not kept; controlsUseCase stays whatever the
		// previous move left.
		state = STATE.POP_CROSSSELL;
	}

	@Override
	public void moveFromAddImageToAddGiftBox() {
		state = STATE.ADD_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_ADD_GIFT_BOX;
	}

	@Override
	public void moveFromAddImageToEditGiftBox() {
		state = STATE.EDIT_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_EDIT_GIFT_BOX;
	}

	@Override
	public void moveFromAddImageToChooseSize() {
		state = STATE.CHOOSE_SIZE;
		controlsUseCase = ControlsUseCase.CV_CHOOSE_SIZE;
	}

	@Override
	public void moveFromAddImageToAddAddress() {
		state = STATE.ADD_ADDRESS;
		controlsUseCase = ControlsUseCase.CV_ADD_ADDRESS;
	}

	@Override
	public void moveFromEditGiftBoxToAddImage() {
		state = STATE.ADD_IMAGE;
		controlsUseCase = ControlsUseCase.CV_ADD_IMAGE;
	}

	@Override
	public void moveToProgress() {
		// Step only; the controls of the step before progress are kept.
		state = STATE.PROGRESS;
	}

	@Override
	public void moveToAddImage() {
		state = STATE.ADD_IMAGE;
		controlsUseCase = ControlsUseCase.CV_ADD_IMAGE;
	}

	@Override
	public void moveToAddAddress() {
		state = STATE.ADD_ADDRESS;
		controlsUseCase = ControlsUseCase.CV_ADD_ADDRESS;
	}

	@Override
	public void moveToOrderCompleted() {
		state = STATE.COMPLETED;
	}

	/**
	 * Not an override, so this is reachable only through a CanvasViewState reference; the controls
	 * are left unchanged.
	 */
	public void moveToPayment() {
		state = STATE.PAYMENT;
	}

	@Override
	public void moveFromAddGiftBoxToEditGiftBox() {
		state = STATE.EDIT_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_EDIT_GIFT_BOX;
	}

	@Override
	public void moveFromAddGiftBoxToAddImage() {
		state = STATE.ADD_IMAGE;
		controlsUseCase = ControlsUseCase.CV_ADD_IMAGE;
	}

	@Override
	public void moveFromAddGiftBoxToAddAddress() {
		state = STATE.ADD_ADDRESS;
		controlsUseCase = ControlsUseCase.CV_ADD_ADDRESS;
	}

	@Override
	public void moveFromAddGiftBoxToChooseSize() {
		state = STATE.CHOOSE_SIZE;
		controlsUseCase = ControlsUseCase.CV_CHOOSE_SIZE;
	}

	@Override
	public void moveFromEditGiftBoxToAddGiftBox() {
		state = STATE.ADD_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_ADD_GIFT_BOX;
	}

	@Override
	public void moveFromEditGiftBoxToEditGiftBoxNote() {
		state = STATE.EDIT_GIFT_BOX_NOTE;
		// The note step reuses the edit-gift-box controls, so here state and controlsUseCase name
		// different steps.
		controlsUseCase = ControlsUseCase.CV_EDIT_GIFT_BOX;
	}

	@Override
	public void moveFromEditGiftBoxNoteToEditGiftBox() {
		state = STATE.EDIT_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_EDIT_GIFT_BOX;
	}

	@Override
	public void moveFromEditGiftBoxToAddAddress() {
		state = STATE.ADD_ADDRESS;
		controlsUseCase = ControlsUseCase.CV_ADD_ADDRESS;
	}

	@Override
	public void moveFromEditGiftBoxToChooseSize() {
		state = STATE.CHOOSE_SIZE;
		controlsUseCase = ControlsUseCase.CV_CHOOSE_SIZE;
	}

	@Override
	public void moveFromChooseSizeToAddImage() {
		state = STATE.ADD_IMAGE;
		controlsUseCase = ControlsUseCase.CV_ADD_IMAGE;
	}

	@Override
	public void moveFromChooseSizeToEditGiftBox() {
		state = STATE.EDIT_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_EDIT_GIFT_BOX;
	}

	@Override
	public void moveFromChooseSizeToAddAddress() {
		state = STATE.ADD_ADDRESS;
		controlsUseCase = ControlsUseCase.CV_ADD_ADDRESS;
	}

	@Override
	public void moveFromChooseSizeToAddGiftBox() {
		state = STATE.ADD_GIFT_BOX;
		controlsUseCase = ControlsUseCase.CV_ADD_GIFT_BOX;
	}

	@Override
	public void showNoInternetDialog() {

	}

	@Override
	public void showSlowNetworkDialog() {

	}

	@Override
	public void hideProgress() {

	}

	public void setState(STATE state) {
		// Sets the step alone, so state and controlsUseCase can disagree after this call.
		this.state = state;
	}

	@Override
	public void showInfo(String infoUrl) {

	}

	@Override
	public void startSelectPostageDateDialog(Long postageDate, Calendar[] validPostageDatesList) {

	}

	@Override
	public void hideKeyboard() {

	}

	@Override
	public void startSignInActivity() {

	}

	@Override
	public void showAddGiftBoxDialog() {

	}

	@Override
	public void startAddressActivity(@NotNull AddressBookOptions options) {
	}

	@Override
	public void startMembershipPaywallV4(@NotNull MembershipActivityOptions options) {
	}

	@Override
	public void startNewActivityInstance() {

	}

	@Override
	public void shareRAF(@NotNull RAFShare data) {

	}

	@Override
	public void showRafDialog(@NotNull Function0<Unit> positiveClickListener) {

	}

	@Override
	public List<TNViewPort> getViewPorts() {
		// Holds no viewports and returns null.
		return null;
	}

	// Only the image and address steps are restored on the view
	@Override
	public void apply(CanvasView view) {
		// Example: a state saved as CHOOSE_SIZE falls to default and leaves the view untouched;
		// controlsUseCase and the picker flag are never pushed to the view here.
		switch (state) {
			case ADD_IMAGE:
				view.moveToAddImage();
				break;
			case ADD_ADDRESS:
				view.moveToAddAddress();
				break;
			default:
				break;
		}
	}

	/**
	 * Each constant is passed an explicit int, currently equal to its position, that getValue
	 * returns; the numbers come from the constructor arguments, so reordering the constants keeps
	 * them.
	 */
	public enum STATE {
		ADD_IMAGE(0),
		ADD_ADDRESS(1),
		PAYMENT(2),
		PROGRESS(3),
		ADD_GIFT_BOX(4),
		EDIT_GIFT_BOX(5),
		EDIT_GIFT_BOX_NOTE(6),
		COMPLETED(7),
		PAYMENT_FRAGMENT(8),
		POP_CROSSSELL(9),
		CHOOSE_SIZE(10);

		private final int value;

		STATE(final int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
