/*
 * Turns a PaymentDetails into the localized sentences for the Android Pay confirm, product choice
 * and credit choice screens. It fills string resources with counts, with names that
 * ProductNameHelper picks for a given count, and with a price prefixed by its currency symbol.
 */
package com.jalmevel.android.ui.payment.android_pay;

import android.content.Context;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.utils.ProductNameHelper;

import java.util.Currency;

public class AndroidPayProductsFormatter {
    private Context context;
    private ProductNameHelper helper;

    public AndroidPayProductsFormatter(Context context) {
        this.context = context;
        helper = new ProductNameHelper(context);
    }

    public String getConfirmInfoString(PaymentDetails details) {
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217,
        // and getSymbol uses the default locale, so GBP may show as £ in one locale and as GBP in
        // another.
        String currencySymbol = Currency.getInstance(details.getCurrencyCode()).getSymbol();
        String creditString = helper.getCreditString(details.getCredits());
        // toPlainString never uses exponent notation and keeps the scale, so a price of 4.99 in
        // GBP gives £4.99 and 5.00 stays 5.00.
        String priceString = currencySymbol + details.getPrice().toPlainString();

        return context.getString(R.string.ap_credits_confirm,
                details.getCredits(), creditString, priceString);
    }

    public String getChooseSendingString(PaymentDetails details) {
        String sendingProductName =
                helper.getProductName(details.getProductType(), details.getNumberOfProducts());

        return context.getString(R.string.ap_sending,
                details.getNumberOfProducts(), sendingProductName);
    }

    /**
     * Builds the price exactly as getConfirmInfoString does; only the resource template differs.
     */
    public String getChooseCreditsString(PaymentDetails details) {
        String currencySymbol = Currency.getInstance(details.getCurrencyCode()).getSymbol();
        String creditString = helper.getCreditString(details.getCredits());
        String priceString = currencySymbol + details.getPrice().toPlainString();

        return context.getString(R.string.ap_credits_choose,
                details.getCredits(), creditString, priceString);
    }

}
