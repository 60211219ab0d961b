/*
 * Base activity that adds Hilt member injection to the themes screen. The constructor registers a
 * context-available listener that calls inject. inject casts this activity to its component
 * holder, gets the themes injector and passes this activity to it, at most once per instance.
 */
package com.jalmevel.android.ui.themes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThemesActivity extends BaseActivity {

    /**
     * Set before injection runs, so any later inject call, from the listener or elsewhere, returns
     * immediately.
     */
    private boolean injected = false;

    public Hilt_ThemesActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context because before then the activity cannot reach its
        // component.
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
        ((ThemesActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)
                .generatedComponent()).injectThemesActivity(UnsafeCasts.<ThemesActivity>unsafeCast(this));
    }
}
