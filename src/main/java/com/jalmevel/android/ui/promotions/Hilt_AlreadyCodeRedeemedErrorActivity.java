/*
 * Injects the activity's dependencies once a Context is available. The constructor registers a
 * listener, and the listener calls inject. inject casts this activity to reach its component,
 * views that component as the entry point, and passes the activity in to be filled. A flag lets
 * injection happen only once.
 */
package com.jalmevel.android.ui.promotions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlreadyCodeRedeemedErrorActivity extends BaseActivity  {

    private boolean injected = false;

    public Hilt_AlreadyCodeRedeemedErrorActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registering in the constructor means injection runs when a Context appears rather than
        // at construction, so no member access can happen earlier.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the component call, so if that call throws, a later inject call
        // returns early and does not retry.
        injected = true;
        ((AlreadyCodeRedeemedErrorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<AlreadyCodeRedeemedErrorActivity>unsafeCast(this)).generatedComponent()).injectAlreadyCodeRedeemedErrorActivity(UnsafeCasts.<AlreadyCodeRedeemedErrorActivity>unsafeCast(this));
    }
}
