/*
 * Base for OnBoardingActivity that injects its dependencies once a context is available. The
 * constructor registers a listener, and that listener calls inject, which asks this activity's
 * component to fill the subclass's fields.
 */
package com.jalmevel.android.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnBoardingActivity extends BaseActivity {
    private boolean injected = false;

    public Hilt_OnBoardingActivity() {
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
        // The flag makes inject run only once, so a repeated context callback or an explicit call
        // cannot inject twice.
        if (!injected) {
            injected = true;
            ((OnBoardingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOnBoardingActivity(UnsafeCasts.<OnBoardingActivity>unsafeCast(this));
        }
    }
}
