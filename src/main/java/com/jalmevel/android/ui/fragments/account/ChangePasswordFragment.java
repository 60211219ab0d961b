/*
 * Shows an alert dialog with current, new and confirm password fields and sends a password change
 * request to the engine when the user confirms. Each edit posts a short delayed message to a
 * handler that checks the fields again. It shows a warning icon when the new and confirm fields
 * differ, and enables the confirm button only when both passwords reach the minimum length and
 * match. The confirm button's click listener is replaced once the dialog is up, so a tap starts
 * the request instead of closing the dialog. The response goes to a static listener that holds the
 * currently attached fragment, hands the result over on the main thread, and keeps it pending when
 * no fragment is attached, delivering it on the next attach.
 */
package com.jalmevel.android.ui.fragments.account;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.views.RequiredHintEditText;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;

import java.lang.ref.WeakReference;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.DialogFragment;
import org.holoeverywhere.widget.EditText;
import org.holoeverywhere.widget.Toast;

public class ChangePasswordFragment extends BaseDialogFragment {

	private RequiredHintEditText mCurrentPassword;
	private RequiredHintEditText mNewPassword;
	private RequiredHintEditText mNewPasswordConfirm;
	private TNEngine mEngine;

	/**
	 * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive.
	 */
	private PasswordsMatchHandler mPasswordsHandler = new PasswordsMatchHandler(this);
	private ChangePasswordListener mListener;
	private ImageView mNewPasswordConfirmIcon;

	private static final String FRAGMENT_TAG_PROGRESS = ChangePasswordFragment.class.getSimpleName() + ".FRAGMENT_TAG_PROGRESS";

	/**
	 * Delay, in milliseconds, before the fields are checked again after an edit.
	 */
	private static final long TIME_UPDATE_MSEC = 100;
	private static final int PASSWORD_MIN_LENGTH = 6;

	/**
	 * Static, so a response that arrives while the fragment is being recreated still reaches the
	 * new instance; onAttach and onDetach keep its fragment reference current.
	 */
	static PasswordChangeResponseListener sResponseListener = new PasswordChangeResponseListener();

	public interface ChangePasswordListener {

	}

	public static ChangePasswordFragment newInstance() {
		ChangePasswordFragment frag = new ChangePasswordFragment();
		Bundle b = new Bundle();
		frag.setArguments(b);
		return frag;
	}

	public void setListener(ChangePasswordListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(BaseFragment.getListener(ChangePasswordListener.class, this));
		// Attaching also delivers any result that arrived while no fragment was attached.
		sResponseListener.setFragment(this);
		mEngine = TNEngine.getInstance(activity);

	}

	@Override
	public void onDetach() {
		sResponseListener.setFragment(null);
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getArgumentsOrThrow();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Both handlers are empty: the positive button gets its real listener in
		// updateDialogButtons, and the negative one just lets the dialog close.
		AlertDialog dlg = new AlertDialog.Builder(getActivity())
			.setTitle(R.string.Account_ChangePassword)
			.setPositiveButton(R.string.Account_ChangePassword, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// empty handler. onResume will set up proper code
				}
			})
			.setNegativeButton(R.string.Generic_Cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// empty handler. it will just close dialog
				}
			})
			.create();
		return dlg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_change_password, container, false);
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);

		// In dialog mode the inflated layout becomes the alert's content; when embedded, it stays
		// a normal view.
		if (getShowsDialog()) {
			((AlertDialog)getDialog()).setView(view);
		}

		mCurrentPassword = (RequiredHintEditText)view.findViewById(R.id.Fragment_ChangePassword_CurrentPassword);
		mNewPassword = (RequiredHintEditText)view.findViewById(R.id.Fragment_ChangePassword_NewPassword);
		mNewPasswordConfirm =(RequiredHintEditText)view.findViewById(R.id.Fragment_ChangePassword_NewPasswordConfirm);

		mNewPasswordConfirmIcon = (ImageView)view.findViewById(R.id.Fragment_ChangePassword_NewPasswordConfirm_Warning);

		if (mCurrentPassword != null) {
			mCurrentPassword.addTextChangedListener(new PasswordFieldWatcher(mCurrentPassword));
			mCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
		}
		if (mNewPassword != null) {
			mNewPassword.addTextChangedListener(new PasswordFieldWatcher(mNewPassword));
			mNewPassword.setTransformationMethod(new PasswordTransformationMethod());
		}
		if (mNewPasswordConfirm!= null) {
			mNewPasswordConfirm.addTextChangedListener(new PasswordFieldWatcher(mNewPasswordConfirm));
			mNewPasswordConfirm.setTransformationMethod(new PasswordTransformationMethod());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The alert's buttons exist only once the dialog is shown, so they are set up here and not
		// in onCreateDialog.
		updateDialogButtons(getDialog());
		updateConfirmPasswordWarning();
	}

	boolean isValid() {
		return validateLength() &&
			   validateConfirmPassword();
	}

	/**
	 * Fields missing from the layout are skipped and count as valid. With PASSWORD_MIN_LENGTH at
	 * 6, "abcde" fails and "abcdef" passes. The confirm field gets no length check, since it must
	 * equal the new one.
	 */
	boolean validateLength() {
		boolean result = true;

		if (mCurrentPassword != null) {
			result = result && mCurrentPassword.getText().toString().length() >= PASSWORD_MIN_LENGTH;
		}

		if (mNewPassword != null) {
			result = result && mNewPassword.getText().toString().length() >= PASSWORD_MIN_LENGTH;
		}

		return result;
	}

	boolean validateConfirmPassword() {
		boolean result = true;

		if (mNewPassword != null && mNewPasswordConfirm != null) {
			result = mNewPassword.getText().toString().equals(mNewPasswordConfirm.getText().toString());
		}

		return result;
	}

	void updateConfirmPasswordWarning() {
		if (mNewPasswordConfirmIcon != null) {
			int currentVisibility = mNewPasswordConfirmIcon.getVisibility();
			// The icon shows when the new and confirm fields differ; two empty fields count as
			// matching.
			int newVisibility = validateConfirmPassword() ? View.GONE : View.VISIBLE;
			if (currentVisibility != newVisibility) {
				mNewPasswordConfirmIcon.setVisibility(newVisibility);
			}
		}
	}

	void updateDialogButtons(Dialog dialog) {
		if (dialog != null && getShowsDialog()) {
			AlertDialog dlg = (AlertDialog)dialog;
			Button posButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
			dlg.getButton(DialogInterface.BUTTON_NEGATIVE);

			// Runs again after each edit through the handler, so the button's state follows the
			// fields.
			posButton.setEnabled(isValid());

			// Setting the button's View listener directly replaces the dialog's own handler, which
			// would dismiss the dialog. A tap now leaves it open; it closes on a successful
			// response or on cancel.
			posButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onPositiveButton();
				}
			});
		}
	}

	void onPositiveButton() {
		if (mCurrentPassword != null && mNewPassword != null) {
			String currentPass = mCurrentPassword.getText().toString();
			String newPass = mNewPassword.getText().toString();
			startChangePassword(currentPass, newPass);
		}
	}

	private class PasswordFieldWatcher implements TextWatcher {
		private final EditText mField;

		PasswordFieldWatcher(EditText field) {
			mField = field;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// empty
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// empty
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Fields with text use a monospace face; an empty field goes back to the default face.
			if (mField != null) {
				if (s.length() > 0) {
					mField.setTypeface(Typeface.MONOSPACE);
				} else {
					mField.setTypeface(Typeface.DEFAULT);
				}
			}
			// Every edit queues one more message. Each runs the same check, so extra messages only
			// repeat the work.
			mPasswordsHandler.sendEmptyMessageDelayed(0, TIME_UPDATE_MSEC);
		}
	}

	private static class PasswordsMatchHandler extends Handler {

		WeakReference<ChangePasswordFragment> mFragment;

		PasswordsMatchHandler(ChangePasswordFragment frag) {
			mFragment = new WeakReference<ChangePasswordFragment>(frag);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mFragment != null && mFragment.get() != null) {
				ChangePasswordFragment frag = mFragment.get();
				frag.updateConfirmPasswordWarning();
				frag.updateDialogButtons(frag.getDialog());
			}
		}
	}

	void showProgressDialog() {
		ProgressDialogFragment frag = ProgressDialogFragment.newInstance(getResources().getString(R.string.Generic_Loading));

		// A new progress dialog is built each time but shown only if none with this tag is already
		// in the child manager, so repeated taps show just one.
		if (getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS) == null) {
			frag.show(getChildFragmentManager(), FRAGMENT_TAG_PROGRESS);
		}
	}

	void hideProgressDialog() {
		Fragment frag = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS);
		if (frag != null) {
			((DialogFragment)frag).dismissAllowingStateLoss();
		}
	}

	private void startChangePassword(String currentPassword, String newPassword) {
		showProgressDialog();
		// Only the two password arguments carry values; the other account fields are null, and the
		// static listener receives the result.
		mEngine.enqueueUpdateAccountRequest(
			null,
			currentPassword,
			newPassword,
			null,
			null,
			null,
			true,
			sResponseListener);
	}

	void onChangePasswordResponse(boolean response) {
		hideProgressDialog();
		// On failure the dialog stays open, so the user can correct the input and try again.
		if (response) {
			Toast.makeText(getActivity(), R.string.Account_PasswordChanged, Toast.LENGTH_LONG).show();
			dismissAllowingStateLoss();
		} else {
			Toast.makeText(getActivity(), R.string.Account_ChangePassword_Message_Incorrect, Toast.LENGTH_LONG).show();
		}
	}

	public static class PasswordChangeResponseListener implements TNSRequest.ResponseListener {

		private ChangePasswordFragment mFragment = null;
		private boolean mShouldDeliver = false;
		private boolean mResponseToDeliver = false;

		void setFragment(ChangePasswordFragment fragment) {
			mFragment = fragment;
			// A pending result is handed over once and then cleared.
			if (mFragment != null && mShouldDeliver) {
				mFragment.onChangePasswordResponse(mResponseToDeliver);
				mShouldDeliver = false;
			}
		}

		@Override
		public void onGotResponse(TNSResponse res) {
			boolean result = false;
			// A missing response counts as a failure.
			if (res == null) {
				result = false;
			} else {
				// The payload is taken to be a TNSCreditResponse.
				TNSCreditResponse response = (TNSCreditResponse)res.getPayload();
				if (!response.isSuccess()) {
					result = false;
					TNLog.e("Jalmevel", "ChangePassword - request failed!");
				} else {
					result = true;

					StringBuffer buf = new StringBuffer();
					response.getString(buf);
					TNLog.d("Jalmevel", "ChangePassword onGotResponse: \n" + buf.toString());
				}
			}

			final boolean finalResult = result;

			// The check is repeated inside the runnable because the fragment may detach between
			// posting and running on the main thread; in that case the result is kept as pending.
			if (mFragment != null && !mFragment.isInvalidFragment()) {
				RunOn.mainThread(new Runnable() {
					@Override
					public void run() {
						if (mFragment != null && !mFragment.isInvalidFragment()) {
							mFragment.onChangePasswordResponse(finalResult);
						} else {
							// the fragment went away before this ran; keep the result pending
							mShouldDeliver = true;
							mResponseToDeliver = finalResult;
						}
					}
				});
			} else {
				// no usable fragment now; deliver once one is attached again
				mShouldDeliver = true;
				mResponseToDeliver = finalResult;
			}

		}
	}
}
