/*
 * Screen shown after a purchase. It shows the user's new credit total at once; if the payment
 * repository then reports free credits, it replaces that text with a sale-success message and
 * swaps the icon. Views are bound before any text is set, each creation also logs a
 * confirmation-viewed analytics event, and the Done button just closes the screen.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.android.schedulers.AndroidSchedulers;

public class PurchaseSuccessfulActivity extends TNBaseActivity
{
    @BindView(R.id.tvMessage2)
    TextView creditBalanceView;

    @BindView(R.id.imvIcon)
    ImageView badge;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_successful);
        ButterKnife.bind(this);

        TNAccountManager accountManager = new TNAccountManager();
        int credits = accountManager.getUserCredits();
        // The count picks the plural form and also fills the placeholder; in English, for example,
        // 1 selects the "one" form and 5 the "other" form.
        String creditBalance = getResources().getQuantityString(R.plurals.new_credit_balance, credits, credits);
        creditBalanceView.setText(creditBalance);

        PaymentRepository paymentRepository = new PaymentRepository();
        // Empty values are skipped and only the first non-empty value is used, so later emissions
        // never overwrite the message.
        paymentRepository.getFreeCredits()
                .filter(free -> !StringUtils.isEmpty(free))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        free ->
                        {
                            // free must be numeric text. Only a count of exactly 1 takes the
                            // singular string, so "0" and "3" both use the plural one.
                            int freeCount = Integer.valueOf(free);
                            String s;
                            if (freeCount == 1)
                            {
                                s = getString(R.string.credit_sale_success_single, credits, free);
                            }
                            else
                            {
                                s = getString(R.string.credit_sale_success_plural, credits, free);
                            }
                            creditBalanceView.setText(s);
                            badge.setImageResource(R.drawable.badge_sale_success);
                        },
                        new RxErrorHandler()
                );

        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        AnalyticsReport report = new SimpleAnalyticsReport("paymentConfirmationViewed");
        analyticsRepository.reportAnalyticsEvent(report);
    }

    @OnClick(R.id.tvDone)
    void onDoneClick()
    {
        finish();
    }
}
