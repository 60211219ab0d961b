// Stand-in for Braintree's v2 InvalidArgumentException (braintree; see BraintreeFragment).
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
