package com.jalmevel.android.network;

import com.braintreepayments.api.data.BraintreeEnvironment;

/**
 * Network constants of the older payment screens: the Braintree environment their fraud-prevention
 * device data is collected for (the production app's).
 */
public final class TNConstants {

    public static final BraintreeEnvironment BRAINTREE_ENV = BraintreeEnvironment.PRODUCTION;

    private TNConstants() {
    }
}
