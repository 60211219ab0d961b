/*
 * Base activity that adds Hilt member injection to the splash screen. The constructor registers a
 * context-available listener, the listener calls inject, and inject asks this activity's component
 * for the splash injector and passes this activity to it. The injected flag makes that happen at
 * most once per instance.
 */
package com.jalmevel.android.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashScreenActivity extends BaseActivity {

    /**
     * Set before the injector runs so that a second context callback, or an explicit inject call,
     * returns early instead of injecting again.
     */
    private boolean injected = false;

    public Hilt_SplashScreenActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires once the activity has a context, and before that there is no route to
        // its component; injecting in the constructor instead would be too early.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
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
        injected = true;
        ((SplashScreenActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)
                .generatedComponent()).injectSplashScreenActivity(UnsafeCasts.<SplashScreenActivity>unsafeCast(this));
    }
}
