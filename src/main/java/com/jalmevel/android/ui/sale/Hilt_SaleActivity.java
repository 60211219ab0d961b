/*
 * Makes SaleActivity inject itself. The constructor registers a context-available listener. When
 * the activity's context becomes available, the listener calls inject(), which casts the component
 * to SaleActivity_GeneratedInjector and fills the activity's fields.
 */
package com.jalmevel.android.ui.sale;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SaleActivity extends BaseActivity {
    private boolean injected = false;

    public Hilt_SaleActivity() {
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
        // The flag limits injection to one run per instance even if inject() is invoked again. It
        // is set before the injector call, so a throwing injection is not retried on a later call.
        if (!injected) {
            injected = true;
            ((SaleActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent())
                    .injectSaleActivity(UnsafeCasts.<SaleActivity>unsafeCast(this));
        }
    }
}
