/*
 * Implements Request.Callbacks with Object parameters and forwards each call to the wrapped
 * delegate. Success arguments are cast to RequestResponse and failure arguments to Throwable, so
 * an argument of another type throws ClassCastException.
 */
package com.instabug.library.session;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

public final class CallbacksDelegate implements Request.Callbacks {
    public final Request.Callbacks delegate;

    public CallbacksDelegate(Request.Callbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSucceeded(Object requestResponse) {
        delegate.onSucceeded((RequestResponse) requestResponse);
    }

    @Override
    public final void onFailed(Object throwable) {
        delegate.onFailed((Throwable) throwable);
    }
}
