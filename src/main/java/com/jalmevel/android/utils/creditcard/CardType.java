package com.jalmevel.android.utils.creditcard;

/**
 * The card schemes the app takes, told apart by the first digits of the number.
 */
public enum CardType {
	VISA(16, 3, "4"),
	MASTERCARD(16, 3, "51", "52", "53", "54", "55", "22", "23", "24", "25", "26", "27"),
	AMEX(15, 4, "34", "37"),
	UNKNOWN(-1, 3);

	private final int numberLength;
	private final int cvvLength;
	private final String[] prefixes;

	CardType(int numberLength, int cvvLength, String... prefixes) {
		this.numberLength = numberLength;
		this.cvvLength = cvvLength;
		this.prefixes = prefixes;
	}

	/**
	 * Digits in a full number of this scheme; -1 when the scheme is not known yet.
	 */
	public int numberLength() {
		return numberLength;
	}

	public int cvvLength() {
		return cvvLength;
	}

	public static CardType fromNumber(String digits) {
		if (digits != null) {
			for (CardType type : values()) {
				for (String prefix : type.prefixes) {
					if (digits.startsWith(prefix)) {
						return type;
					}
				}
			}
		}
		return UNKNOWN;
	}
}
