/*
 * Builds the display strings for a credit-purchase screen from string resources, the user's
 * currency and the counts and prices in an AddCreditViewModel. The currency code comes from
 * TNAccountManager at construction and can be replaced with setCurrencyCode. When the code is
 * null, getCurrencySymbol() falls back to GBP. Subclasses override single strings, the step count
 * and the sign-in image to restyle the same screen.
 */
package com.jalmevel.android.ui.credits;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;

import java.math.BigDecimal;
import java.util.Currency;

public class CreditsFormatter {

    Resources resources;
    String currencyCode;

    public CreditsFormatter(Resources resources, TNAccountManager account) {
        this.resources = resources;
        this.currencyCode = account.getUserCurrencyString();
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Writes GBP back into the field, so later calls keep using GBP until setCurrencyCode is
     * called.
     */
    public String getCurrencySymbol() {
        if (currencyCode == null) {
            currencyCode = "GBP";
        }
        return getCurrencySymbol(currencyCode);
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217; the
     * symbol returned depends on the default locale.
     */
    public String getCurrencySymbol(String currencyCode) {
        final Currency currency = Currency.getInstance(currencyCode);
        return currency.getSymbol();
    }

    public String getEachString(AddCreditViewModel data){
        String each = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.getPricePerCredit());
        return resources.getString(R.string.each_just, each);
    }

    public String getTotalString(AddCreditViewModel data){
        String each = resources.getString(R.string.payment_text_cost, getCurrencySymbol(), data.getTotalPrice());
        return resources.getString(R.string.total, each);
    }

    public Spanned getNumberOfCreditsString(AddCreditViewModel data) {
        // The count picks the plural form and is then formatted into it; the result is parsed as
        // HTML so the resource may hold markup.
        String fmt = resources.getQuantityString(R.plurals.slider_number_of_credits_plurals, data.getNumberOfCredits());
        return Html.fromHtml(String.format(fmt, data.getNumberOfCredits()));
    }

    public String getTotalPriceWithCurrency(BigDecimal total, String currencyCode) {
        final String currencySymbol = getCurrencySymbol(currencyCode);
        return resources.getString(R.string.payment_text_cost, currencySymbol, total);
    }

    public Spanned getAmountSavedString(AddCreditViewModel data) {
        int savingQuip = getSavingSuffix(data.getLevel());
        final String savingQuipString = resources.getString(savingQuip);
        // The no-argument overload is used, so the GBP fallback of getCurrencySymbol() applies
        // here.
        String toFormat = resources.getString(R.string.save, getCurrencySymbol(), data.getAmountSaved(), savingQuipString);
        return Html.fromHtml(toFormat);
    }

    /**
     * Zero and negative counts both fall to the zero string, since getQuantityString is used only
     * for positive counts.
     */
    public String getCurrentCreditsString(int currentUserCredits) {
        return currentUserCredits > 0
                ? resources.getQuantityString(R.plurals.current_credits, currentUserCredits, currentUserCredits)
                : resources.getString(R.string.current_credits_plurals_zero);
    }

    public String getPaymentInfoString(int credits, BigDecimal total) {
        // The symbol is joined directly to BigDecimal's toString with no locale formatting: "£"
        // and 12.50 give "£12.50".
        String priceWithCurrency = getCurrencySymbol() + total;
        String creditString = resources.getQuantityString(R.plurals.card_number_of_credits_plurals, credits, credits);
        String priceString = String.format(resources.getString(R.string.total_price), priceWithCurrency);
        return creditString + " " + priceString;
    }

    public int getSavingSuffix(int step) {
        int stringRes;
        // Level 1 shares the default branch, so levels such as 0 or 5 also get the popular quip;
        // only 2, 3 and 4 have their own strings.
        switch (step) {
            case 1:
            default:
                stringRes = R.string.popular;
                break;
            case 2:
                stringRes = R.string.huge_saving;
                break;
            case 3:
                stringRes = R.string.more_happinness;
                break;
            case 4:
                stringRes = R.string.best_value;
                break;
        }

        return stringRes;
    }

    /**
     * Number of slider steps; the promo subclass uses 3.
     */
    public int getSteps() {
        return 5;
    }

    public String getSubTitle() {
        return resources.getString(R.string.slider_dialog_add_postcard_credits);
    }

    public String getTitle() {
        return resources.getString(R.string.slider_dialog_want_save_money);
    }

    public String getSignInText() {
        return resources.getString(R.string.sign_in_up_select_flow_caption);
    }

    @DrawableRes
    public int getSignInImage() {
        return R.drawable.sign_in_up_icon_xmas;
    }
}
