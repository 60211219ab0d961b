/*
 * Base class for ManageMembershipActivity that runs field injection once the activity's context
 * becomes available. It casts itself to GeneratedComponentManagerHolder, takes its component and
 * calls the injectManageMembershipActivity entry point on it.
 */
package com.jalmevel.android.ui.paywall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.base.PaymentFlowActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManageMembershipActivity extends PaymentFlowActivity {
    /**
     * Guards against injecting twice if inject is reached more than once.
     */
    private boolean injected = false;

    public Hilt_ManageMembershipActivity() {
        super();
        // Registering the listener in the constructor makes injection happen as soon as the
        // context is attached.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before the injection call, so a repeated call to inject does nothing.
        if (!injected) {
            injected = true;
            ((ManageMembershipActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectManageMembershipActivity(UnsafeCasts.<ManageMembershipActivity>unsafeCast(this));
        }
    }
}
