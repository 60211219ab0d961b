// Stand-in for Braintree's v2 BraintreeFragment (com.braintreepayments.api:braintree). Braintree's
// gateway cannot be reached, so no payment sheet is shown: a request is answered with a cancel, unless a
// test has called setTestPaid(true); then the listeners get a fresh single-use nonce of the requested
// kind, which the app's backend stand-in accepts. Answers arrive on the main thread.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {
    private static volatile boolean paid;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment() {
    }

    /** For tests only: whether the user completes the payments asked for. Off unless a test turns it on. */
    public static void setTestPaid(boolean value) {
        paid = value;
    }

    public static BraintreeFragment newInstance(Fragment host, String authorization) throws InvalidArgumentException {
        if (host == null || authorization == null || authorization.trim().isEmpty()) {
            throw new InvalidArgumentException("A host fragment and a client token or tokenization key are required");
        }
        return new BraintreeFragment();
    }

    public static BraintreeFragment newInstance(android.app.Activity host, String authorization) throws InvalidArgumentException {
        if (host == null || authorization == null || authorization.trim().isEmpty()) {
            throw new InvalidArgumentException("A host activity and a client token or tokenization key are required");
        }
        return new BraintreeFragment();
    }

    public void addListener(BraintreeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BraintreeListener listener) {
        listeners.remove(listener);
    }

    /** Hands over the nonce the given maker builds if the user pays, else reports a cancel. */
    void answer(int requestCode, NonceMaker maker) {
        boolean userPays = paid;
        MAIN.post(() -> {
            if (userPays) {
                PaymentMethodNonce nonce = maker.make();
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof PaymentMethodNonceCreatedListener) {
                        ((PaymentMethodNonceCreatedListener) l).onPaymentMethodNonceCreated(nonce);
                    }
                }
            } else {
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof BraintreeCancelListener) {
                        ((BraintreeCancelListener) l).onCancel(requestCode);
                    }
                }
            }
        });
    }

    interface NonceMaker {
        PaymentMethodNonce make();
    }
}
