package com.jalmevel.android.utils.creditcard;

import com.jalmevel.android.R;

import java.util.Locale;

/**
 * The logo drawable of a card scheme; -1 when the app has none for it.
 */
public class CreditCardLogo {

	public int getLogoFromCardType(CardType cardType) {
		if (cardType == null) {
			return -1;
		}
		switch (cardType) {
			case VISA:
				return R.drawable.credit_card_logo_visa;
			case MASTERCARD:
				return R.drawable.credit_card_logo_mastercard;
			case AMEX:
				return R.drawable.credit_card_logo_amex;
			default:
				return -1;
		}
	}

	/**
	 * The scheme as the backend names it, in any letter case.
	 */
	public int getLogoFromServerString(String cardType) {
		if (cardType == null) {
			return -1;
		}
		switch (cardType.toLowerCase(Locale.ROOT)) {
			case "visa":
				return R.drawable.credit_card_logo_visa;
			case "mastercard":
				return R.drawable.credit_card_logo_mastercard;
			case "amex":
			case "american express":
				return R.drawable.credit_card_logo_amex;
			default:
				return -1;
		}
	}
}
