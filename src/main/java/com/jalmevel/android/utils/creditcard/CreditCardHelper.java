package com.jalmevel.android.utils.creditcard;

/**
 * Follows a card number and security code as they are typed: the scheme, the number grouped as it
 * is printed on the card, and whether both are complete and the number passes the Luhn check.
 */
public class CreditCardHelper {

	private String cardNumber = "";
	private String cvv = "";
	private CardType cardType = CardType.UNKNOWN;

	/**
	 * Anything but digits is dropped, so a formatted number can be given back.
	 */
	public void setCardNumber(String number) {
		cardNumber = number == null ? "" : number.replaceAll("\\D", "");
		cardType = CardType.fromNumber(cardNumber);
	}

	public void setCvv(String cvv) {
		this.cvv = cvv == null ? "" : cvv.replaceAll("\\D", "");
	}

	public CardType getCardType() {
		return cardType;
	}

	/**
	 * Groups of four digits; an Amex number goes 4-6-5.
	 */
	public String getFormattedCardNumber() {
		int[] groups = cardType == CardType.AMEX ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4, 4};
		StringBuilder formatted = new StringBuilder();
		int start = 0;
		for (int i = 0; i < groups.length && start < cardNumber.length(); i++) {
			int end = i == groups.length - 1 ? cardNumber.length() : Math.min(start + groups[i], cardNumber.length());
			if (formatted.length() > 0) {
				formatted.append(' ');
			}
			formatted.append(cardNumber, start, end);
			start = end;
		}
		return formatted.toString();
	}

	public boolean isFullCardLength() {
		return cardType.numberLength() != -1 && cardNumber.length() == cardType.numberLength();
	}

	public boolean isCardNumberValid() {
		return isFullCardLength() && passesLuhn(cardNumber);
	}

	public boolean isFullCvvLength() {
		return cvv.length() == cardType.cvvLength();
	}

	private static boolean passesLuhn(String digits) {
		int sum = 0;
		boolean doubled = false;
		for (int i = digits.length() - 1; i >= 0; i--) {
			int digit = digits.charAt(i) - '0';
			if (doubled) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
			doubled = !doubled;
		}
		return sum % 10 == 0;
	}
}
