/*
 * Checks card number strings with a test for characters other than digits, whitespace, dots and
 * dashes, a Luhn checksum, a two-digit prefix test and a static prefix-to-brand lookup. The
 * instance methods all read the string given to the constructor.
 */
package com.jalmevel.android.utils.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Luhn algorithm for CC validation.
public class CreditCardValidator {

    String creditCard;
    public CreditCardValidator(String _creditCard){
        creditCard = _creditCard;
    }

    public boolean checkInputNumberValid()  {
        Pattern p = Pattern.compile("[^\\d\\s.-]");
        Matcher m = p.matcher(creditCard);
        // Returns true when at least one disallowed character is present, e.g. "4111-1111" gives
        // false and "41a1" gives true.
        return m.find();
    }

    /**
     * Runs the Luhn check from the rightmost digit, doubling every second one. For "59", 9 stays 9
     * and 5 doubles to 10, which folds to 1, so the sum is 10 and the result is true. An empty
     * string sums to 0 and passes, and any non-digit character, including spaces or dashes, makes
     * parseInt throw NumberFormatException.
     */
    public boolean validate() {

        int digit, ds, i;
        boolean twoDrop = false;

        ds = 0;
        for (i = creditCard.length() - 1; i >= 0; i--){

            digit = Integer.parseInt(creditCard.substring(i,i + 1));
            if (twoDrop){
                digit *= 2;
                if (digit > 9) {
                    // For doubled values 10 to 18 this equals subtracting 9, the sum of the two
                    // digits.
                    digit = digit % 10 + 1;
                }
            }
            ds += digit;
            if (!twoDrop) {
                twoDrop = true;
            } else {
                twoDrop = false;
            }
        }

        return ds % 10 == 0;
    }

    public String getUnsupportedCardNameOrNull(){
        // Throws StringIndexOutOfBoundsException for strings shorter than two characters.
        String firstTwo = creditCard.substring(0,2);

        if (firstTwo.equals("36")){
            return "Diners Club";
        } else {
            return null;
        }
    }

    /**
     * Tests the patterns in order and returns the first match's name, or an empty string when none
     * matches, so a 34 or 37 prefix yields "American Express".
     */
    public static String getCCType(String ccNum) {
        if(ccNum.matches("^5[1-5].*")) {
            return "Mastercard";
        }
        if(ccNum.matches("^4.*")) {
            return "Visa";
        }
        if(ccNum.matches("^3[47].*")) {
            return "American Express";
        }


        if(ccNum.matches("^3[47][0-9]{13}$")) { //amex
            return "Amex";
        }
        if(ccNum.matches("^3(?:0[0-5]|[68][0-9]).*")) { //diners
            return "Diners";
        }
        if(ccNum.matches("^6(?:011|5[0-9]{2}).*")) { //discover
            return "Discover";
        }
        if(ccNum.matches("^(?:2131|1800|35[0-9]{3}).*")) { //jcb
            return "JCB";
        }
        return "";
    }
}
