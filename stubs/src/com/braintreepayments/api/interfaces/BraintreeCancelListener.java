// Stand-in for Braintree's v2 BraintreeCancelListener (braintree; see BraintreeFragment).
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
