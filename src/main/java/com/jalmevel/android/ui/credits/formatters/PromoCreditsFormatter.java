/*
 * Builds the credit-sale text for a promotional purchase. The count shown as bought is the total
 * minus the free credits. The string resource is chosen by whether a free-credit value is present,
 * and getTitle supplies the sale title.
 */
package com.jalmevel.android.ui.credits.formatters;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.ui.credits.AddCreditViewModel;
import com.jalmevel.android.utils.StringUtils;

public class PromoCreditsFormatter extends CreditsFormatter {

	public PromoCreditsFormatter(Resources resources, TNAccountManager accountManager) {
		super(resources, accountManager);
	}

	@Override
	public Spanned getNumberOfCreditsString(AddCreditViewModel data) {
        int actualPurchasedCredits = data.getNumberOfCredits();
        // Example: a total of 120 with free credits "20" gives 100 bought. An empty value leaves
        // the total as is. A non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(data.getFreeCredits())) {
	        actualPurchasedCredits = data.getNumberOfCredits() - Integer.valueOf(data.getFreeCredits());
        }
		// The free count goes into the format as the original string, not the parsed number;
		// Html.fromHtml turns the formatted markup into a Spanned.
		return Html.fromHtml(StringUtils.isEmpty(data.getFreeCredits())
                ? resources.getString(R.string.promo_credit_sale_buying_no_free, actualPurchasedCredits)
                : resources.getString(R.string.promo_credit_sale_buying, actualPurchasedCredits, data.getFreeCredits()));
	}

	@Override
	public String getTitle() {
		return resources.getString(R.string.promo_credit_sale_title);
	}
}
