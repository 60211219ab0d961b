/*
 * Checks a card number held as a string with a character filter, a mod-10 checksum, a two-digit
 * prefix lookup for names, and a static regex match from a digits-only number to a brand name.
 */
package com.jalmevel.android.ui.constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditValidator {

    String creditCard;

    public CreditValidator(String creditCard) {
        this.creditCard = creditCard;
    }

    /**
     * Returns true once any character other than a digit, whitespace, dot or hyphen is found:
     * "4111 1111" gives false, "4111a" gives true.
     */
    public boolean checkInputNumberValid() {
        Pattern p = Pattern.compile("[^\\d\\s.-]");
        Matcher m = p.matcher(creditCard);

        return m.find();
    }


    /**
     * Mod-10 check that doubles every second digit counting from the right, e.g. 7 -> 14 -> 5.
     * A non-digit throws NumberFormatException, and an empty string sums to 0 and passes.
     */
    public boolean validate() {
        int sum = 0;
        for (int len = creditCard.length(), i = len; i > 0; i--) {
            // len - i is the position from the right, starting at 0, so odd positions are doubled;
            // for "59" the 9 adds 9, the 5 adds 10 - 9 = 1, and the sum 10 passes.
            if ((len - i) % 2 == 1) {
                int n = Integer.valueOf(String.valueOf(creditCard.charAt(i - 1))) * 2;
                if (n > 9) {
                    n -= 9;
                }
                sum += n;
            } else {
                int n =  Integer.valueOf(String.valueOf(creditCard.charAt(i - 1)));
                sum += n;
            }
        }
        return (sum % 10) == 0;
    }
    public String getUnsupportedCardNameOrNull() {
        String unsupportedCardName = null;
        // Needs at least two characters; a shorter string throws StringIndexOutOfBoundsException.
        String substr = creditCard.substring(0, 2);
        if (substr.equals("34") || substr.equals("37")) {
            unsupportedCardName = "American Express";
        } else if (substr.equals("36")) {
            unsupportedCardName = "Diners Club";
        }
        return unsupportedCardName;
    }

    /**
     * Patterns are tried in order and the first match wins; they accept digits only, so spaces,
     * hyphens or no match give the empty string.
     */
    public static  String getCCType(String ccNum){
        if(ccNum.matches("^5[1-5][0-9]{14}$")){
            return "Mastercard";
        }
        if(ccNum.matches("^4[0-9]{12}([0-9]{3})?$")){
            return "Visa";
        }
        if(ccNum.matches("^3[47][0-9]{13}$")){
            return "Amex";
        }
        if(ccNum.matches("^3(0[0-5]|[68][0-9])[0-9]{11}$")){
            return "Diners";
        }
        if(ccNum.matches("^6011[0-9]{12}$")){
            return "Discover";
        }
        if(ccNum.matches("^(3[0-9]{4}|2131|1800)[0-9]{11}$")){
            return "JCB";
        }
        return "";
    }
}
