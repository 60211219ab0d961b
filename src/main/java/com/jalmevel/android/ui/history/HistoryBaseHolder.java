/*
 * Base list holder for one order in the history list. It keeps the order, a context, the keyboard
 * state and a click callback, and builds the HistoryBaseView toasts, dialogs and intents on that
 * context. Subclasses implement bindData and flipToBack and assign order and context themselves,
 * since this class sets neither; every dialog and toast method needs context set before it runs.
 * The two progress dialogs are created on first use and then reused, so repeated calls update one
 * dialog instead of stacking new ones.
 */
package com.jalmevel.android.ui.history;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.ui.dialogs.CancelProductConfirmDialog;
import com.jalmevel.android.ui.dialogs.CancelProductFailedDialog;
import com.jalmevel.android.ui.dialogs.CancelProductSuccessDialog;
import com.jalmevel.android.ui.dialogs.EditAddressFailedDialog;
import com.jalmevel.android.ui.dialogs.EditProductFailedDialog;
import com.jalmevel.android.ui.dialogs.EditProductSuccessDialog;
import com.jalmevel.android.ui.dialogs.NoConnectionDialog;
import com.jalmevel.android.utils.ProductNameHelper;
import com.jalmevel.android.utils.StringUtils;

import java.util.Date;

public abstract class HistoryBaseHolder<T extends Order2> extends RecyclerView.ViewHolder implements HistoryBaseView {

	/**
	 * Status codes for showCopyProductStatus, each choosing one progress message; any other value
	 * shows an empty message.
	 */
	public static final int COPY_STATUS_COPYING = 0;
	public static final int COPY_STATUS_IMAGES = 1;
	public static final int COPY_STATUS_STAMP = 2;

	protected Order2 order;

	protected Context context;

	protected boolean isKeyboardShown = false;

	/**
	 * Created by showUpdateOrderDialog on its first call and reused afterwards.
	 */
	private ProgressDialog updateOrderDialog;
	private ProgressDialog copyProductStatus;

	protected View mMessageView;

	final protected int DELAY_CANCEL_CARD = 1800;

	/**
	 * Callback set through setInterface, through which the owner handles clicks and the start and
	 * end of editing the back message, keyed by adapter position.
	 */
	public interface OverrideClickInterface {
		void onOverrideClick(int position);

		/**
		 * Called when the editing of the text on the back of the card has started
		 */
		void onEditMessageStarted(EditText editText, HistoryBaseHolder viewHolder, int position);

		void onEditMessageEnded(int position, HistoryBaseHolder viewHolder, EditText editText);
	}

	protected OverrideClickInterface mInterface;

	protected HistoryBus bus;

	public HistoryBaseHolder(View itemView) {
		super(itemView);

		bus = HistoryBus.get();
	}

	protected String getDate(long uts) {
		// Without a context there is no locale date format to use, so an empty string is returned
		// instead of throwing.
		if (context == null) return "";
		java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context);
		// uts is in seconds and Date takes milliseconds, so 90 becomes 90,000.
		Date date = new Date(uts * 1000);
		return dateFormat.format(date);
	}

	/**
	 * Joins first and last name with a space when both are present and returns the last name alone
	 * when only it is set. Otherwise it returns the first name, which is empty or null when
	 * neither is set. For example, first "A" and last "B" give "A B", while an empty first and
	 * last "B" give "B".
	 */
	protected String getAddressName(Address address) {
		boolean hasFirstName = !StringUtils.isEmpty(address.getFirstName());
		boolean hasLastName = !StringUtils.isEmpty(address.getLastName());

		String line = "";
		if(hasFirstName && hasLastName) {
			line = address.getFirstName() + " " + address.getLastName();
		} else if(!hasFirstName && hasLastName) {
			line = address.getLastName();
		} else {
			line = address.getFirstName();
		}
		return line;
	}

	public void setKeyboardChange(boolean keyboardShown) {
		isKeyboardShown = keyboardShown;
	}

	public void setInterface(OverrideClickInterface callback) {
		mInterface = callback;
	}

	public View getMessageView() {
		return mMessageView;
	}

	public abstract void flipToBack();

	protected abstract void bindData(T order);

	public Order2 getOrder() {
		return order;
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void startContactUsEmailIntent() {
		// Fills a send intent with the builder's addresses, subject and body, then wraps it in a
		// chooser titled contact_jalmevel so the user picks the app that sends it.
		HistoryContactUsEmailBuilder emailBuilder = new HistoryContactUsEmailBuilder(context, new TNAccountManager(), null, null);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, emailBuilder.getEmails());
		intent.putExtra(Intent.EXTRA_SUBJECT, emailBuilder.getSubject());
		intent.putExtra(Intent.EXTRA_TEXT, emailBuilder.getBody());

		Intent mailer = Intent.createChooser(intent, context.getString(R.string.contact_jalmevel));
		context.startActivity(mailer);
	}

	@Override
	public void showUpdateOrderDialog(boolean show) {
		// The dialog is built on the first call, so a first call with show false still creates it
		// and then dismisses it.
		if (updateOrderDialog == null) {
			initUpdateOrderDialog();
		}

		if(show) {
			updateOrderDialog.show();
		} else {
			updateOrderDialog.dismiss();
		}
	}

	@Override
	public void showEditProductSuccessDialog() {
		EditProductSuccessDialog dialog = new EditProductSuccessDialog(context);
		dialog.show();
	}

	@Override
	public void showEditProductFailedDialog(
			DialogInterface.OnClickListener onPositiveClickListener) {
		EditProductFailedDialog failedDialog = new EditProductFailedDialog(context);
		failedDialog.setPositiveAction(onPositiveClickListener).show();
	}

	@Override
	public void showEditAddressFailDialog(
			DialogInterface.OnClickListener onPositiveClickListener) {
		EditAddressFailedDialog failedDialog = new EditAddressFailedDialog(context);
		failedDialog.setPositiveAction(onPositiveClickListener).show();
	}

	@Override
	public void showNoConnectionDialog(NoConnectionDialog.OnRetryListener onRetryListener) {
		NoConnectionDialog dialog = new NoConnectionDialog(context, onRetryListener);
		dialog.show();
	}

	private void initUpdateOrderDialog() {
		updateOrderDialog = new ProgressDialog(context);
		updateOrderDialog.setTitle(context.getString(R.string.update_order_loading_title));
		updateOrderDialog.setMessage(context.getString(R.string.update_order_loading_message));
	}

	@Override
	public void showCancelOrderConfirmDialog(Order2 order,
	                                         int credits,
	                                         DialogInterface.OnClickListener positiveListener) {

		ProductNameHelper productNameHelper = new ProductNameHelper(context);
		// The dialog title uses a display name looked up from the order's product type, and it
		// shows the credits figure passed in.
		String name = productNameHelper.getProductNameFromType(order.getProductType());

		CancelProductConfirmDialog cancelProductConfirmDialog =
				new CancelProductConfirmDialog(context);
		cancelProductConfirmDialog.setDetails(name, credits)
				.setPositiveAction(positiveListener)
				.show();
	}

	@Override
	public void showCancelProductFailedDialog(String productType,
	                                          DialogInterface.OnClickListener positiveListner) {

		ProductNameHelper productNameHelper = new ProductNameHelper(context);
		String name = productNameHelper.getProductNameFromType(productType);

		CancelProductFailedDialog dialog = new CancelProductFailedDialog(context);
		dialog.setProductName(name)
				.setPositiveAction(positiveListner)
				.show();
	}

	@Override
	public void showCancelProductSuccessDialog(String productType, int credits) {

		ProductNameHelper productNameHelper = new ProductNameHelper(context);
		String name = productNameHelper.getProductNameFromType(productType);

		CancelProductSuccessDialog successDialog =
				new CancelProductSuccessDialog(context);
		successDialog.setDetails(name, credits).show();
	}

	@Override
	public void showCopyProductStatus(int status) {
		// Reusing one dialog means each new status replaces the message of the dialog already on
		// screen.
		if (copyProductStatus == null) {
			copyProductStatus = new ProgressDialog(context);
		}
		String message = "";
		// An unknown status leaves the message empty, and the dialog is still shown.
		switch (status) {
			case COPY_STATUS_COPYING:
				message = context.getString(R.string.prompt_copying_product);
				break;
			case COPY_STATUS_IMAGES:
				message = context.getString(R.string.prompt_downloading_your_image);
				break;
			case COPY_STATUS_STAMP:
				message = context.getString(R.string.prompt_downloading_your_stamp);
				break;
		}
		copyProductStatus.setMessage(message);
		copyProductStatus.show();
	}

	@Override
	public void hideCopyProductStatus() {
		// Creating the dialog here means a hide before any show dismisses a fresh dialog instead
		// of failing on a null field.
		if (copyProductStatus == null) {
			copyProductStatus = new ProgressDialog(context);
		}
		copyProductStatus.dismiss();
	}
}
