/*
 * Hosts the handwriting upgrade flow as the view half of a presenter. onCreate binds views, builds
 * the formatter and one shared progress dialog, then creates the presenter with its four
 * repositories, binds it and calls init. The presenter drives the screen by calling the show, set
 * and start methods. Every dialog button, the back click, the sign-in result and payment
 * completion is routed back to a presenter method. The three progress setters reuse the single
 * ProgressDialog, so at most one spinner is shown. finishActivity reports RESULT_OK or
 * RESULT_CANCELED to the caller.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.dialogs.NoConnectionDialog;
import com.jalmevel.android.ui.payment.PaymentFragment;

public class HandwritingUpgradeActivity extends TNBaseActivity implements HandwritingUpgradeView, PaymentFragment.PaymentCompletedListener {
    private HandwritingUpgradePresenter presenter;
    private HandwritingUpgradeFormatter formatter;
    private ProgressDialog progress;
    /**
     * Marks the sign-in request so onActivityResult can tell its result apart from other requests.
     */
    private static final int REQUEST_CODE_SIGN_IN = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handwriting_upgrade);
        ButterKnife.bind(this);
        // The formatter and progress dialog are built before the presenter because the view
        // methods the presenter calls use both fields.
        initFormatter();
        initProgressDialog();
        initPresenter();
    }

    private void initPresenter() {
        HandwritingRepository handwritingRepository = new HandwritingRepository();
        PaymentRepository paymentRepository = new PaymentRepository();
        AccountRepository accountRepository = new AccountRepository();
        CreditsRepository creditsRepository = new CreditsRepository();
        presenter = new HandwritingUpgradePresenter(handwritingRepository, paymentRepository, accountRepository, creditsRepository);
        // The view is bound before init so any callback made during init reaches this activity.
        presenter.bindView(this);
        presenter.init();
    }

    private void initFormatter() {
        formatter = new HandwritingUpgradeFormatter(this);
    }

    private void initProgressDialog() {
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.alert_check_credits)); // Default to checking credits
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            // Any result other than RESULT_OK, including the user backing out of sign-in, is
            // treated as a cancel.
            if (resultCode == Activity.RESULT_OK) {
                presenter.signInComplete();
            } else {
                presenter.cancel();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unbinding stops the presenter from calling into a destroyed activity. Dismissing the
        // progress dialog keeps its window from outliving the activity.
        presenter.unbindView(this);
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    void onBackClick() {
        presenter.cancel();
    }

    @Override
    public void showUpgradeDialog(int credits, int duration) {
        // The formatter picks the singular or plural deal text from credits. Positive continues to
        // presenter.upgrade, negative cancels the flow.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.handwriting_payment_upgrade_title)
                .setMessage(formatter.getUpgradeMessage(credits, duration))
                .setPositiveButton(R.string.handwriting_payment_upgrade_positive, (d, which) -> presenter.upgrade())
                .setNegativeButton(R.string.handwriting_payment_upgrade_negative, (d, which) -> presenter.cancel())
                .create();
        dialog.show();
    }

    @Override
    public void showConfirmDialog(int credits) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.handwriting_payment_confirm_title)
                .setMessage(formatter.getConfirmMessage(credits))
                .setPositiveButton(R.string.handwriting_payment_confirm_positive, (d, which) -> presenter.confirm())
                .setNegativeButton(R.string.handwriting_payment_confirm_negative, (d, which) -> presenter.cancel())
                .create();
        dialog.show();
    }

    @Override
    public void showDoneDialog(int days) {
        // There is only a positive button, so leaving this dialog through that button goes through
        // presenter.done.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.handwriting_payment_done_title)
                .setMessage(formatter.getDoneMessage(days))
                .setPositiveButton(R.string.handwriting_payment_done_neutral, (d, which) -> presenter.done())
                .create();
        dialog.show();
    }

    @Override
    public void showConnectionErrorDialog() {
        // The positive action retries by calling presenter.upgrade again, and the negative one
        // cancels.
        new NoConnectionDialog(this)
                .setPositiveAction((d, which) -> presenter.upgrade())
                .setNegativeAction((d, which) -> presenter.cancel())
                .show();
    }

    @Override
    public void setCheckingCreditsDialogVisible(boolean visible) {
        if (progress != null) {
            if (visible) {
                // The message is reset on every show because the other two setters leave their own
                // text on the shared dialog.
                progress.setMessage(getString((R.string.alert_check_credits)));
                progress.show();
            } else {
                progress.dismiss();
            }
        }
    }

    @Override
    public void setCompletingPurchaseDialogVisible(boolean visible) {
        if (visible) {
            // This setter and the next skip the null check on progress, which relies on onCreate
            // having created it.
            progress.setMessage(getString((R.string.handwriting_payment_spinner)));
            progress.show();
        } else {
            progress.dismiss();
        }
    }

    @Override
    public void setCheckingYourAccountDialogVisible(boolean visible) {
        if (visible) {
            progress.setMessage(getString((R.string.handwriting_payment_checking)));
            progress.show();
        } else {
            progress.dismiss();
        }
    }

    @Override
    public void startPaymentFragment() {
        PaymentFragment paymentFragment = new PaymentFragment();
        // The fragment is tagged "PaymentFragment" so onPaymentCompleted can find it, and it is
        // added to the back stack so back pops it.
        getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
                            .replace(R.id.fragment_container, paymentFragment, "PaymentFragment")
                            .addToBackStack("TNBaseActivity")
                            .commit();
    }

    @Override
    public void startSignInActivity() {
        Intent i = new Intent(this, SignActivity.class);
        startActivityForResult(i, REQUEST_CODE_SIGN_IN);
    }

    @Override
    public void finishActivity(boolean success) {
        // The result is set before finish so the calling activity receives it.
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPaymentCompleted(int numCredits) {
        // The fragment is looked up by the tag from startPaymentFragment and removed before the
        // presenter is told the payment succeeded.
        PaymentFragment paymentFragment = (PaymentFragment) getFragmentManager().findFragmentByTag("PaymentFragment");
        getFragmentManager().beginTransaction().remove(paymentFragment).commit();
        presenter.paymentComplete();
    }
}
