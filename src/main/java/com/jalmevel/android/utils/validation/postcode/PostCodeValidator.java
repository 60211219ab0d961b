/*
 * One check of a postcode string, chosen per country by the factory.
 */
package com.jalmevel.android.utils.validation.postcode;

public interface PostCodeValidator {

    boolean isValid(String postCode);

}
