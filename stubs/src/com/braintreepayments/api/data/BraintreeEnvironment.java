// Stand-in for the older Braintree data collector's BraintreeEnvironment (braintree-data 1.x, not served):
// which Braintree environment device data is collected for.
package com.braintreepayments.api.data;

public enum BraintreeEnvironment {
    QA,
    SANDBOX,
    PRODUCTION
}
