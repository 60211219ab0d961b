// Stand-in for Braintree's v2 BraintreeListener marker (braintree; see BraintreeFragment).
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
