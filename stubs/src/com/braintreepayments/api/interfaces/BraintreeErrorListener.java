// Stand-in for Braintree's v2 BraintreeErrorListener (braintree; see BraintreeFragment).
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
