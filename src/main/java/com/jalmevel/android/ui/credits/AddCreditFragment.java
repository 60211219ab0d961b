/*
 * Screen where the user picks a credit bundle on a slider and chooses how to pay. onCreate builds
 * an AddCreditPresenter and binds to it, onCreateView binds the layout's views, and onViewCreated
 * installs the default formatter and the slider listener before presenter.init starts the streams
 * that call back through the AddCreditView methods. Slider moves go to the presenter as steps, the
 * presenter answers with a view model rendered through the current CreditsFormatter, and payment
 * and sign-in taps go to the presenter or to SignActivity. Views are unbound in onDestroyView,
 * while the presenter stays bound until onDestroy.
 */
package com.jalmevel.android.ui.credits;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Bus;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatterFactory;

import dagger.hilt.EntryPoints;

public class AddCreditFragment extends Fragment implements AddCreditView {

    @BindView(R.id.smiley)
    ImageView smiley;
    @BindView(R.id.current_credits)
    TextView currentCredits;
    @BindView(R.id.saveText)
    TextView amountSaved;
    @BindView(R.id.totalCredits)
    TextView totalCredits;
    @BindView(R.id.eachJust)
    TextView eachJust;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.tvPay)
    TextView payButton;
    @BindView(R.id.slider)
    CreditsSlider slider;
    @BindView(R.id.add_credits_sign)
    LinearLayout signInView;
    @BindView(R.id.add_credits_main)
    LinearLayout mainView;
    @BindView(R.id.add_credits_sign_caption)
    TextView signInTextView;
    @BindView(R.id.add_credits_sign_image)
    ImageView signInImageView;
    @BindView(R.id.add_credits_android_pay)
    ImageView androidPayButton;
    @BindView(R.id.add_credits_other_payment)
    TextView otherPaymentButton;

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;
    AddCreditPresenter presenter;
    /**
     * Replaced by setFormatter; every shown text and the slider's step count come from it, so it
     * must be set before any content callback.
     */
    CreditsFormatter creditsFormatter;
    /**
     * Forwards only the step index to the presenter; maxSteps is not used.
     */
    CreditsSlider.OnSliderChangedListener slideListener = (step, maxSteps) -> presenter.slideChanged(step);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies are built here, once per fragment instance, and handed to the presenter;
        // the account repository comes from the application's Hilt entry point.
        CreditsRepository creditsRepository = new CreditsRepository();
        AccountRepository accountRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).accountRepository();
        PaymentRepository paymentRepository = new PaymentRepository();
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        Bus bus = ApplicationController.getBus();
        presenter = new AddCreditPresenter(creditsRepository, accountRepository, paymentRepository, analyticsRepository, bus);
        // Binding in onCreate means the presenter outlives each view hierarchy and is released
        // only in onDestroy.
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_credits, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Format 0 is installed before the listener and init, so creditsFormatter and the slider
        // steps exist when the first content callback arrives.
        setFormatter(0);
        slider.setOnSliderChangedListener(slideListener);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Animates the slider only while it still sits on step 0, e.g. not when a preselected
        // bundle has already moved it to step 3.
        if (slider.getCurrentStep() == 0) {
            slider.startSeekBarAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the view fields and click listeners before the view hierarchy is released.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbindView(this);
    }

    /**
     * Both the main pay button and the other-payment button lead to presenter.doPay.
     */
    @OnClick({R.id.tvPay, R.id.add_credits_other_payment})
    void onPayClick() {
        presenter.doPay();
    }

    @OnClick(R.id.add_credits_android_pay)
    void onAndroidPayClick() {
        presenter.androidPay();
    }

    @OnClick(R.id.add_credits_sign_in)
    void onSignInClick() {
        // Sign-in and sign-up open the same SignActivity and differ only in the extra_sign_state
        // value, 1 here and 2 for sign-up.
        Intent i = new Intent(getContext(), SignActivity.class);
        i.putExtra("extra_sign_state", 1);
        startActivity(i);
    }

    @OnClick(R.id.add_credits_sign_up)
    void onSignUpClick() {
        Intent i = new Intent(getContext(), SignActivity.class);
        i.putExtra("extra_sign_state", 2);
        startActivity(i);
    }

    @Override public void setContentUi(AddCreditViewModel data) {
        // Moves the slider only when the model's level differs from the shown step, leaving it
        // alone when the change came from the slider itself.
        if (slider.getCurrentStep() != data.getLevel()) {
            slider.setCurrentStep(data.getLevel());
        }
        // The currency code is set on the formatter before any string is built, so every amount
        // below uses it.
        creditsFormatter.setCurrencyCode(data.getCurrencyCode());
        Spanned numberOfCreditsString = creditsFormatter.getNumberOfCreditsString(data);
        String totalString = creditsFormatter.getTotalString(data);
        String eachString = creditsFormatter.getEachString(data);
        Spanned savedString = creditsFormatter.getAmountSavedString(data);

        // The smiley drawable is picked by image level, which follows the bundle step.
        smiley.setImageLevel(data.getLevel());
        totalCredits.setText(numberOfCreditsString);
        totalAmount.setText(totalString);
        amountSaved.setText(savedString);
        eachJust.setText(eachString);
        signInTextView.setText(creditsFormatter.getSignInText());
        signInImageView.setImageResource(creditsFormatter.getSignInImage());
    }

    @Override public void setCurrentCreditsUi(int currentCredits) {
        String currentCreditsString = creditsFormatter.getCurrentCreditsString(currentCredits);
        this.currentCredits.setText(currentCreditsString);
    }

    /**
     * true shows the sign-in panel and hides the main panel, false does the reverse, so exactly
     * one of the two is visible.
     */
    @Override public void setSignInView(boolean visible) {
        signInView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mainView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override public void setFormatter(int format) {
        // Swapping the formatter also resets the slider to the number of steps that formatter
        // offers.
        creditsFormatter = CreditsFormatterFactory.getFormatter(format, getResources());
        slider.setSteps(creditsFormatter.getSteps());
    }

    @Override
    public void setAndroidPayVisible(boolean isVisible) {
        // With Android Pay available the plain pay button is hidden and the Android Pay and
        // other-payment buttons are shown; otherwise only the plain pay button shows.
        payButton.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        androidPayButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        otherPaymentButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
