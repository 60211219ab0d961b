/*
 * Restyles CreditsFormatter for a promotional credit sale. It swaps the saving text, credit-count
 * text, titles, step count and sign-in image for promo resources. Price, total and currency
 * strings still come from the base class.
 */
package com.jalmevel.android.ui.credits;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.utils.StringUtils;

public class PromoCreditsFormatter extends CreditsFormatter {

    public PromoCreditsFormatter(Resources resources, TNAccountManager account) {
        super(resources, account);
    }

    public Spanned getAmountSavedString(AddCreditViewModel data) {
        String text = resources.getString(R.string.promo_credit_sale_saving);
        return Html.fromHtml(text);
    }

    public Spanned getNumberOfCreditsString(AddCreditViewModel data) {
        int displayCredits = data.getNumberOfCredits();
        // The free count arrives as a string and is subtracted from the total shown as bought: 10
        // credits with "2" free reads as 8 bought plus 2 free. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(data.getFreeCredits())) {
            displayCredits = data.getNumberOfCredits() - Integer.valueOf(data.getFreeCredits());
        }
        return Html.fromHtml(StringUtils.isEmpty(data.getFreeCredits())
                ? resources.getString(R.string.promo_credit_sale_buying_no_free, displayCredits)
                : resources.getString(R.string.promo_credit_sale_buying, displayCredits, data.getFreeCredits()));
    }

    /**
     * The count is ignored; the line always shows the sale title, the same text that getTitle
     * returns.
     */
    public String getCurrentCreditsString(int currentUserCredits) {
        return resources.getString(R.string.promo_credit_sale_title);
    }

    /**
     * The sale offers three slider steps instead of the base five.
     */
    public int getSteps() {
        return 3;
    }

    public String getSubTitle() {
        return resources.getString(R.string.promo_credit_sale_subtitle);
    }

    public String getTitle() {
        return resources.getString(R.string.promo_credit_sale_title);
    }

    public String getSignInText() {
        return resources.getString(R.string.promo_credit_sale_sign_in);
    }

    @DrawableRes
    public int getSignInImage() {
        return R.drawable.black_friday_circle;
    }
}
